/*
 * On a tap, builds an order URL with ApiUrls.getOrderUrl from the captured SourceItem's id and
 * price and a last argument of 1, then runs a SourceOrderTask for that URL.
 */
package com.example.dungou.adapter;

import android.view.View;

import com.example.dungou.model.SourceItem;
import com.example.dungou.util.ApiUrls;

class DownloadClickListener implements View.OnClickListener {
	final SourceAdapter adapter;
	private final SourceItem source;

	DownloadClickListener(SourceAdapter sourceAdapter, SourceItem item) {
		adapter = sourceAdapter;
		source = item;
	}

	@Override
	public void onClick(View v) {
		String requestUrl = ApiUrls.getOrderUrl(adapter.context, source.getId(),
				source.getPrice(), 1);
		new SourceOrderTask(adapter,source).execute(requestUrl);
	}
}
