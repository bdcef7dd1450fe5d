/*
 * Sends the WeChat third-party login request to the app server and handles the reply on the main
 * thread. The params must be the request URL followed by the avatar URL, both Strings. On state
 * "1" or "2" it stores the user id and avatar in MyApplication.userInfo and starts Main1Activity.
 * It then finishes the WeixinLogin context, which must be an Activity for that cast. An "ERROR"
 * body, any other state or bad JSON shows the timeout toast.
 */
package com.example.dungou;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.example.dungou.app.MyApplication;
import com.example.dungou.util.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

class WeixinLoginTask extends AsyncTask<Object, Object, String>{
	private String requestUrl;
	private String avatarUrl;
	
	@Override
	protected String doInBackground(Object... params) {
		// The avatar URL is kept in a field so handleResponse can store it once the request
		// finishes.
		requestUrl = (String) params[0];
		avatarUrl = (String) params[1];
		return HttpUtil.doGet(requestUrl);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		handleResponse(result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	private void handleResponse(String result) {
		if (result.trim().equals("ERROR")) {
			Toast.makeText(parent.context, "服务器响应超时!", Toast.LENGTH_SHORT)
					.show();
		} else {
			JSONObject jsnObj;
			try {
				jsnObj = new JSONObject(result);
				String state = jsnObj.optString("state");
				if (state.equals("1") || state.equals("2")) {
					String userId = jsnObj.optString("userId");
					MyApplication.userInfo.setUserId(userId);
					MyApplication.userInfo.setUserPic(avatarUrl);
					
					Intent intent = new Intent();
					intent.setClass(parent.context, Main1Activity.class);
					parent.context.startActivity(intent);
					((Activity) parent.context).finish();
				} else {
					Toast.makeText(parent.context, "服务器响应超时!", Toast.LENGTH_SHORT)
							.show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(parent.context, "服务器响应超时!", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	final WeixinLogin parent;
	WeixinLoginTask(WeixinLogin weixinLogin) {
		super();
		parent = weixinLogin;
	}

}
