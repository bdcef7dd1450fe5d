/*
 * Handles a talk-button tap for one expert. A price that parses above zero opens the adapter's
 * talk dialog; otherwise an order is placed at once through ExpertOrderTask, with 3 as
 * getOrderUrl's last argument.
 */
package com.example.dungou.adapter;

import android.view.View;

import com.example.dungou.model.ExpertItem;
import com.example.dungou.util.ApiUrls;

 class TalkClickListener implements View.OnClickListener {
	ExpertItem expert;
	final ExpertAdapter adapter;

	public TalkClickListener(ExpertAdapter expertAdapter, ExpertItem item) {
		adapter = expertAdapter;
		expert = item;
	}

	@Override
	public void onClick(View v) {
		if (expert.getPrice() != null && !expert.getPrice().equals("")
				&& Double.valueOf(expert.getPrice()) > 0) {
			adapter.showTalkDialog(expert);
		} else {
			String requestUrl = ApiUrls.getOrderUrl(adapter.context,
					expert.getId(), expert.getPrice(), 3);
			new ExpertOrderTask(adapter, expert).execute(new String[] { requestUrl });
		}
	}
}
