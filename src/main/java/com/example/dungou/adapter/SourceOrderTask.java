/*
 * Fetches the order URL in the background and reads the reply on the main thread. On state 1 the
 * reply's result is the new order id, and the email form or the payment page opens. State 0 shows
 * a request failure toast, and other states do nothing.
 */
package com.example.dungou.adapter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.example.dungou.DownLoadPayFinishActivity;
import com.example.dungou.PayWayActivity;
import com.example.dungou.model.SourceItem;
import com.example.dungou.util.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Orders a source: paid sources go to payment, free ones straight to the info form.
 */
class SourceOrderTask extends AsyncTask<String, Object, String> {
	final SourceAdapter adapter;
	private final SourceItem source;

	SourceOrderTask(SourceAdapter sourceAdapter, SourceItem item) {
		adapter = sourceAdapter;
		source = item;
	}

	@Override
	protected String doInBackground(String... params) {
		return HttpUtil.get(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		try {
			JSONObject json = new JSONObject(result);
			if (json.optInt("state") == 1) {
				Bundle bundle = new Bundle();
				// optString gives an empty string when result is absent.
				bundle.putString("orderid", json.optString("result"));
				// Defaults to the email form. The paid branch only retargets the intent, so both
				// cases share the same bundle.
				Intent intent = new Intent(adapter.context, DownLoadPayFinishActivity.class);
				// A free flag of 0 marks a paid source, as in SourceListLoader.
				if (source.getFreeFlag() == 0) {
					intent.setClass(adapter.context, PayWayActivity.class);
					bundle.putString("id", source.getId());
					bundle.putString("name", source.getName());
					bundle.putString("money", source.getPrice());
					// Type 1 makes PayWayActivity continue to the email form after payment.
					bundle.putInt("type", 1);
				}
				intent.putExtras(bundle);
				adapter.context.startActivity(intent);
				// The shared dialog closes only when an order opens a page; on failure it stays
				// up.
				adapter.dialog.dismiss();
			} else if (json.optInt("state") == 0) {
				Toast.makeText(adapter.context, "请求数据失败", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			Toast.makeText(adapter.context, "服务器响应超时!", Toast.LENGTH_SHORT).show();
		}
	}
}
