/*
 * Handles the JSON reply to an info submission for DownLoadPayFinishActivity. On HTTP 200 with a
 * non-empty body, state 1 shows a success toast and closes the activity, and state 0 shows a
 * failure toast.
 */
package com.example.dungou;

import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class InfoSubmitResponseHandler extends JsonHttpResponseHandler {
	final DownLoadPayFinishActivity activity;

	InfoSubmitResponseHandler(DownLoadPayFinishActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		try {
			if (statusCode == 200) {
				if (response.length() > 0) {
					// Any other state, or an empty object, leaves the activity open and shows no
					// message.
					if (response.optInt("state") == 1) {
						Toast.makeText(activity.context, "信息提交成功 ", Toast.LENGTH_SHORT).show();
						activity.finish();
					}

					else if (response.optInt("state") == 0) {
						Toast.makeText(activity.context, "网络异常，信息提交失败",
								Toast.LENGTH_SHORT).show();
					}

				}
			}
		} catch (Exception e2) {
			// malformed responses are ignored
		} 
	}

}
