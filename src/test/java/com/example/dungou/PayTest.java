/*
 * Runs PayWayActivity with no backend, through the plain Robolectric runner rather than
 * BackendCase, and with payment decided by the PayClient stub. An unpaid attempt toasts and keeps
 * the screen, a paid one finishes it and forwards the order id to a screen chosen by type.
 */
package com.example.dungou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.pay.PayClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

	/**
	 * Extras as an order screen sends them; type picks the screen that follows payment.
	 */
	static PayWayActivity payScreen(int type) {
		Intent intent = new Intent().putExtra("name", "图纸合集").putExtra("money", "9.9").putExtra("type", type)
				.putExtra("orderid", "DG0007");
		return Robolectric.buildActivity(PayWayActivity.class, intent).setup().get();
	}

	@After
	public void unpaid() {
		// PayClient keeps paid in a static field, so it is reset after each test or it would carry
		// into the next.
		PayClient.setPaid(false);
	}

	@Test
	public void payment() throws Exception {
		PayWayActivity pay = payScreen(1);
		pay.findViewById(R.id.pay).performClick();
		assertEquals("支付未成功，请重试", ShadowToast.getTextOfLatestToast());
		assertFalse(pay.isFinishing());
		PayClient.setPaid(true);
		pay.findViewById(R.id.pay).performClick();
		assertTrue(pay.isFinishing());
		// Type 1 leads to DownLoadPayFinishActivity with the order id passed through.
		assertEquals("DG0007", BackendCase.next(pay, DownLoadPayFinishActivity.class).getIntent().getStringExtra("orderid"));
		// paid is still true here, so this type 3 payment succeeds and leads to
		// ForwardExpActivity.
		pay = payScreen(3);
		pay.findViewById(R.id.pay).performClick();
		assertEquals("DG0007", BackendCase.next(pay, ForwardExpActivity.class).getIntent().getStringExtra("orderid"));
	}
}
