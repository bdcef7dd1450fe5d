/*
 * Per-row listener that starts DetailActivity through the adapter's context, with the id and
 * infoId extras DetailActivity reads.
 */
package com.example.dungou.adapter;

import android.content.Intent;
import android.view.View;

import com.example.dungou.DetailActivity;
import com.example.dungou.model.ExpertItem;

/**
 * Opens the expert's detail: id 1 marks an expert, infoId is the expert's id.
 */
class ExpertDetailClickListener implements View.OnClickListener {
	final ExpertAdapter adapter;
	private final ExpertItem expert;

	ExpertDetailClickListener(ExpertAdapter expertAdapter, ExpertItem item) {
		adapter = expertAdapter;
		expert = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, DetailActivity.class);
		intent.putExtra("id", 1);
		intent.putExtra("infoId", expert.getId());
		// The adapter's context must be able to start activities. When ExpertListTask builds the
		// adapter, that context is ExpertLevelActivity.
		adapter.context.startActivity(intent);
	}
}
