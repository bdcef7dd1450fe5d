/*
 * Tests the resource download list as user 1: rows mark paid and free items, an idle scroll loads
 * a fourth, and ordering from the brief dialog sends a free item to the info form and a paid one
 * to payment. Each test opens Down_source from home and waits for three rows first.
 */
package com.example.dungou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.dungou.app.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SourceTest extends BackendCase {
	Down_source sources;

	@Before
	public void openSources() throws Exception {
		MyApplication.userInfo.setUserId("1");
		sources = fromHome(R.id.source, Down_source.class);
		waitFor(() -> sources.listView.getCount() == 3);
	}

	/**
	 * A new row view each call, bound to the item now at that position.
	 */
	View row(int position) {
		return sources.adapter.getView(position, null, sources.listView);
	}

	/** Opens the brief of a source, then orders it from the dialog. */
	Intent order(int position) throws Exception {
		row(position).findViewById(R.id.breif_btn).performClick();
		// The brief dialog appears after an async load, so the wait is on the latest dialog
		// showing.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog's author has to match the model and its name the row's name text, suffix
		// included.
		assertEquals(sources.sources.get(position).getAuthor(),
				((TextView) dialog.findViewById(R.id.down_source_author)).getText().toString());
		assertEquals(((TextView) row(position).findViewById(R.id.source_name)).getText().toString(),
				((TextView) dialog.findViewById(R.id.down_source_name)).getText().toString());
		dialog.findViewById(R.id.download_btn).performClick();
		waitFor(() -> shadowOf(sources).peekNextStartedActivity() != null);
		assertFalse(dialog.isShowing());
		// Peeked, not taken, so next can still take this Intent afterwards.
		return shadowOf(sources).peekNextStartedActivity();
	}

	@Test
	public void listMarksPriceAndPages() throws Exception {
		// The name text gets a suffix by price: 付费下载 for paid items, 免费下载 for free ones.
		assertEquals("图纸合集(付费下载)", ((TextView) row(0).findViewById(R.id.source_name)).getText().toString());
		assertEquals("入门教程(免费下载)", ((TextView) row(1).findViewById(R.id.source_name)).getText().toString());
		assertEquals("材料清单(免费下载)", ((TextView) row(2).findViewById(R.id.source_name)).getText().toString());
		waitFor(() -> sources.listView.getLastVisiblePosition() == 2);
		// The idle scroll is sent by hand once the list shows its last row; it loads the fourth
		// item.
		sources.onScrollStateChanged(sources.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitFor(() -> sources.listView.getCount() == 4);
	}

	@Test
	public void freeSourceGoesToInfoForm() throws Exception {
		// Item 1 is free, so ordering leads to the info form instead of payment.
		order(1);
		DownLoadPayFinishActivity form = next(sources, DownLoadPayFinishActivity.class);
		form.findViewById(R.id.submit).performClick();
		// Submitting with no email ends in this failure toast.
		waitFor(() -> "网络异常，信息提交失败".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) form.findViewById(R.id.email)).setText("me@example.com");
		form.findViewById(R.id.submit).performClick();
		// With an email filled in, the form submits and finishes.
		waitFor(form::isFinishing);
	}

	@Test
	public void paidSourceGoesToPayment() throws Exception {
		// Item 0 is paid at 9.9, so it goes to PayWayActivity with type 1 and an order id starting
		// with DG.
		Intent pay = order(0);
		assertEquals(PayWayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(1, pay.getIntExtra("type", 0));
		assertEquals("9.9", pay.getStringExtra("money"));
		assertTrue(pay.getStringExtra("orderid").startsWith("DG"));
	}
}
