/*
 * Tests the expert screen as user 1: booking a free expert, confirming and paying for a paid one,
 * opening an expert's detail, and row recycling in the adapter. Setup opens the screen from home,
 * waits for two expert types, checks the expert panel stays hidden until a type is tapped, then
 * taps type 1 and back to type 0 so each test starts on type 0's list.
 */
package com.example.dungou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.dungou.adapter.ExpertAdapter;
import com.example.dungou.app.MyApplication;
import com.example.dungou.model.ExpertItem;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ExpertTest extends BackendCase {
	ExpertLevelActivity experts;

	@Before
	public void openDesignExperts() throws Exception {
		// The user id is set before opening so bookings belong to user 1; the repeat-booking toast
		// in freeExpertBookedOnce depends on the same user booking twice.
		MyApplication.userInfo.setUserId("1");
		experts = fromHome(R.id.expert, ExpertLevelActivity.class);
		waitFor(() -> experts.typeAdapter.getCount() == 2);
		assertEquals(View.GONE, experts.expertLayout.getVisibility());
		((ListView) experts.findViewById(R.id.type_list)).performItemClick(null, 1, 1);
		// Tapping position 1 has to place the indicator at a top margin of 80 and reveal the panel
		// that was GONE.
		assertEquals(80, ((RelativeLayout.LayoutParams) experts.indicatorView.getLayoutParams()).topMargin);
		assertEquals(View.VISIBLE, experts.expertLayout.getVisibility());
		waitFor(() -> experts.expertListView.getCount() == 1);
		((ListView) experts.findViewById(R.id.type_list)).performItemClick(null, 0, 0);
		waitFor(() -> "11".equals(((ExpertItem) experts.expertListView.getItemAtPosition(0)).getId()));
	}

	/**
	 * Builds a new row with no convertView on every call, so clicks reach listeners bound to that
	 * position's current item.
	 */
	View row(int position, int id) {
		return experts.expertListView.getAdapter().getView(position, null, experts.expertListView).findViewById(id);
	}

	@Test
	public void freeExpertBookedOnce() throws Exception {
		// Row 0 is a free expert: the click books at once and opens ForwardExpActivity with no
		// dialog.
		row(0, R.id.talk1).performClick();
		ForwardExpActivity done = next(experts, ForwardExpActivity.class);
		String orderid = done.getIntent().getStringExtra("orderid");
		assertTrue(orderid.startsWith("DG"));
		// The first child of the content view is the text that carries the order number.
		TextView text = (TextView) ((ViewGroup) done.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("预约成功，订单号：" + orderid, text.getText().toString());
		// Booking the same expert again is refused by the backend with this toast.
		row(0, R.id.talk1).performClick();
		waitFor(() -> "您预约过该专家".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void paidExpertConfirmedThenPaid() throws Exception {
		// Row 1 is a paid expert: the click opens a confirm dialog showing its price, 50, instead
		// of booking.
		row(1, R.id.talk1).performClick();
		Dialog dialog = experts.dialog;
		assertTrue(dialog.isShowing());
		assertEquals("50", ((TextView) dialog.findViewById(R.id.expert_price)).getText().toString());
		dialog.findViewById(R.id.exp_no).performClick();
		assertFalse(dialog.isShowing());
		// The second click is confirmed on the dialog reference saved above, so the activity has
		// to show the same Dialog object again.
		row(1, R.id.talk1).performClick();
		dialog.findViewById(R.id.exp_ok).performClick();
		waitFor(() -> shadowOf(experts).peekNextStartedActivity() != null);
		Intent pay = shadowOf(experts).getNextStartedActivity();
		assertEquals(PayWayActivity.class.getName(), pay.getComponent().getClassName());
		// Type 3 marks an expert payment; PayTest shows type 3 ends at ForwardExpActivity after
		// paying.
		assertEquals(3, pay.getIntExtra("type", 0));
		assertEquals("50", pay.getStringExtra("money"));
	}

	@Test
	public void detailShowsExpertText() throws Exception {
		// The detail link of row 0 opens DetailActivity, which loads the expert's text
		// asynchronously.
		row(0, R.id.ll_export_detail).performClick();
		DetailActivity detail = next(experts, DetailActivity.class);
		waitFor(() -> "周老师擅长空间设计。".equals(((TextView) detail.findViewById(R.id.content)).getText().toString()));
	}

	@Test
	public void recycledRowDropsOldResumeAndPhoto() throws Exception {
		// shown has a resume and a head URL, bare has neither, so binding bare into shown's row
		// must clear both.
		ExpertItem shown = new ExpertItem(), bare = new ExpertItem();
		shown.setResume("十年设计经验");
		shown.setHeadUrl("drawable://" + R.drawable.touxiang_03);
		ExpertAdapter adapter = (ExpertAdapter) experts.expertListView.getAdapter();
		// Sets the adapter's items directly, bypassing the backend.
		adapter.setItems(Arrays.asList(shown, bare));
		View row = adapter.getView(0, null, experts.expertListView);
		ImageView head = (ImageView) row.findViewById(R.id.head_url);
		// Waits until the image load replaces the head_photo placeholder, so the later check
		// proves rebinding resets it.
		waitFor(() -> shadowOf(head.getDrawable()).getCreatedFromResId() != R.drawable.head_photo);
		// Passing row as convertView makes the adapter rebind that same view for bare.
		adapter.getView(1, row, experts.expertListView);
		assertEquals("", ((TextView) row.findViewById(R.id.expertor_resume)).getText().toString());
		assertEquals(R.drawable.head_photo, shadowOf(head.getDrawable()).getCreatedFromResId());
	}
}
