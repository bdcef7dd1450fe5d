/*
 * Fetches a source's brief off the UI thread and then opens the adapter's detail dialog. execute
 * must receive the URL as a String and the SourceItem as the second argument. On state 1, the
 * sourceBreif field is stored on the item before showSourceDialog runs. A body equal to the
 * literal ERROR shows a timeout toast, and unparsable JSON shows a failure toast.
 */
package com.example.dungou.adapter;

import android.os.AsyncTask;
import android.widget.Toast;

import com.example.dungou.model.SourceItem;
import com.example.dungou.util.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

 class SourceDetailTask extends AsyncTask<Object,Object,String> {
	 private String requestUrl;
	 /**
	  * Set in the background step and read in onPostExecute, which runs after it.
	  */
	 SourceItem source;
	 final SourceAdapter adapter;
	 SourceDetailTask(SourceAdapter sourceAdapter) {
		super();
		adapter = sourceAdapter;
	}

	protected String requestBrief(Object... params) {
		requestUrl = (String) params[0];
		source = (SourceItem) params[1];
		return HttpUtil.get(requestUrl);
	}

	protected void handleBriefResponse(String result) {
		if (result.trim().equals("ERROR")) {
			Toast.makeText(adapter.context, "服务器响应超时!", Toast.LENGTH_SHORT)
					.show();
		} else {
			JSONObject json;
			try {
				json = new JSONObject(result);
				if (json != null) {
					int state = json.optInt("state");
					// The dialog opens only for state 1. Other states show nothing.
					if (state == 1) {
						source.setBrief(json.optString("sourceBreif"));
						adapter.showSourceDialog(source);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(adapter.context, "请求数据失败", Toast.LENGTH_SHORT).show();
			}
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(Object... params) {
		return requestBrief(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleBriefResponse(result);
	}

	
}
