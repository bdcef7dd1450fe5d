/*
 * Builds an order URL from this row's expert id and price and runs an ExpertOrderTask on it for
 * that expert. The URL also carries the current user id from the shared user info.
 */
package com.example.dungou.adapter;

import android.view.View;

import com.example.dungou.model.ExpertItem;
import com.example.dungou.util.ApiUrls;

/**
 * Books the paid expert shown in the talk dialog, with order type 3.
 */
class TalkConfirmClickListener implements View.OnClickListener {
	final ExpertAdapter adapter;
	private final ExpertItem expert;

	TalkConfirmClickListener(ExpertAdapter expertAdapter, ExpertItem item) {
		adapter = expertAdapter;
		expert = item;
	}

	@Override
	public void onClick(View v) {
		String requestUrl = ApiUrls.getOrderUrl(adapter.context, expert.getId(), expert.getPrice(), 3);
		new ExpertOrderTask(adapter, expert).execute(new String[] { requestUrl });
	}
}
