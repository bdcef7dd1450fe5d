/*
 * Sends the QQ third-party login request to the app server and reacts to the reply. doInBackground
 * fetches the URL, and onPostExecute handles the body on the main thread. The params must be the
 * request URL followed by the QQ avatar URL, both Strings. On state "1" or "2" the returned user
 * id and the avatar are stored in MyApplication.userInfo, and Main1Activity is started from the
 * QqLogin context.
 */
package com.example.dungou;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.example.dungou.app.MyApplication;
import com.example.dungou.util.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginTask extends AsyncTask<Object, Object, String>{
	private String requestUrl;
	private String avatarUrl;
	
	@Override
	protected String doInBackground(Object... params) {
		// avatarUrl is kept in a field so handleResponse can store it once the request finishes.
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
		// A trimmed body of "ERROR" is treated as a timeout. Any state other than "1" or "2", or
		// unparseable JSON, shows the same toast.
		if (result.trim().equals("ERROR")) {
			Toast.makeText(qqLogin.context, "服务器响应超时!", Toast.LENGTH_SHORT)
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
					intent.setClass(qqLogin.context, Main1Activity.class);
					qqLogin.context.startActivity(intent);
				} else {
					Toast.makeText(qqLogin.context, "服务器响应超时!", Toast.LENGTH_SHORT)
							.show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(qqLogin.context, "服务器响应超时!", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	final QqLogin qqLogin;
	QqLoginTask(QqLogin qqlogin) {
		super();
		qqLogin = qqlogin;
	}
}
