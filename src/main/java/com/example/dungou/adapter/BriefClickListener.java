/*
 * For one source row, builds the brief URL from the source id and hands it, with the source, to a
 * SourceDetailTask on the row's adapter.
 */
package com.example.dungou.adapter;

import android.view.View;

import com.example.dungou.model.SourceItem;
import com.example.dungou.util.ApiUrls;

/**
 * Fetches the brief of the row's source, then opens its dialog.
 */
class BriefClickListener implements View.OnClickListener {
	final SourceAdapter adapter;
	private final SourceItem source;

	BriefClickListener(SourceAdapter sourceAdapter, SourceItem item) {
		adapter = sourceAdapter;
		source = item;
	}

	@Override
	public void onClick(View v) {
		String requestUrl = ApiUrls.getBriefUrl(adapter.context, source.getId());
		new SourceDetailTask(adapter).execute(requestUrl, source);
	}
}
