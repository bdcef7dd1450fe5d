/*
 * Keeps at most one progress dialog for the whole app: show closes any earlier one first, and
 * dismiss does nothing when none is showing.
 */
package com.example.dungou.util;

import android.app.ProgressDialog;
import android.content.Context;

public enum LoadingDialog {
	INSTANCE;

	private ProgressDialog dialog;

	public void show(Context context) {
		dismiss();
		dialog = ProgressDialog.show(context, null, "加载中...");
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}
}
