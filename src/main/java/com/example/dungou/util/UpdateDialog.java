/*
 * Shows a two-button update prompt: the positive button hands apkUrl to whatever app handles
 * ACTION_VIEW for it, and the negative button only closes the dialog.
 */
package com.example.dungou.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 新版本提示框，确认后打开 apk 地址下载
 */
public class UpdateDialog {
	private final Context context;
	private final String apkUrl;

	public UpdateDialog(Context context, String apkUrl) {
		this.context = context;
		this.apkUrl = apkUrl;
	}

	public void show(String message) {
		new AlertDialog.Builder(context).setTitle("版本更新").setMessage(message)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// No download happens here; the app the system picks for this URI fetches
						// the file.
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
					}
				}).setNegativeButton("以后再说", null).show();
	}
}
