/*
 * Turns the login reply for LoginActivity into UI and session changes. On HTTP 200 it reads the
 * integer state. State 1 marks the MyApplication userInfo as logged in, stores userId, userName
 * and userTel, opens Main1Activity and finishes the login screen. State 2 and any other state only
 * show a toast. Within the 200 branch the shared LoadingDialog is dismissed on every path and
 * again in finally; other status codes leave it alone.
 */
package com.example.dungou;

import android.content.Intent;
import android.widget.Toast;

import com.example.dungou.app.MyApplication;
import com.example.dungou.util.LoadingDialog;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class LoginResponseHandler extends JsonHttpResponseHandler {
	final LoginActivity activity;

	LoginResponseHandler(LoginActivity loginActivity) {
		super();
		activity = loginActivity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
		super.onSuccess(statusCode, headers, json);
		if (statusCode == 200) {
			try {
				if (json.length() > 0) {
					if (json.optInt("state") == 1) {
						LoadingDialog.INSTANCE.dismiss();
						Toast.makeText(activity, "登录成功 ", Toast.LENGTH_SHORT)
								.show();
						MyApplication instance = MyApplication.getInstance();
						instance.userInfo.setLoggedIn(true);
						// userId is read as an int and stored as its decimal string, so a missing
						// key is stored as "0".
						instance.userInfo.setUserId(String.valueOf(json
								.optInt("userId")));
						instance.userInfo.setUserName(json.optString("userName"));
						instance.userInfo.setUserTel(json.optString("userTel"));
						Intent intent = new Intent();
						intent.setClass(activity.getApplicationContext(),
								Main1Activity.class);
						activity.startActivity(intent);
						activity.finish();
					} else if (json.optInt("state") == 2) {
						LoadingDialog.INSTANCE.dismiss();
						Toast.makeText(activity, "用户不存在",
								Toast.LENGTH_SHORT).show();
					} else {
						LoadingDialog.INSTANCE.dismiss();
						Toast.makeText(activity, "用户名或密码不正确",
								Toast.LENGTH_SHORT).show();
					}

				} else {
					// An empty JSON object takes this branch and never reaches the state checks.
					LoadingDialog.INSTANCE.dismiss();
					Toast.makeText(activity, "密码不正确", Toast.LENGTH_SHORT).show();
				}

			} catch (Exception e) {
				LoadingDialog.INSTANCE.dismiss();
				Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
			} finally {
				LoadingDialog.INSTANCE.dismiss();
			}

		}
	}
}
