/*
 * Cancel action for the talk dialog. It closes the adapter's dialog, which is shared across the
 * expert screen.
 */
package com.example.dungou.adapter;

import android.view.View;

/**
 * Closes the shared talk dialog.
 */
class TalkCancelClickListener implements View.OnClickListener {
	final ExpertAdapter adapter;

	TalkCancelClickListener(ExpertAdapter expertAdapter) {
		adapter = expertAdapter;
	}

	@Override
	public void onClick(View v) {
		adapter.dialog.dismiss();
	}
}
