/*
 * Fetches the current user's profile for User_info. onPreExecute shows the loading dialog, and
 * doInBackground performs a GET on the given URL. On the main thread, showUserInfo copies the
 * name, picture and phone into MyApplication.userInfo and onto the activity's views. The dialog is
 * dismissed in every branch, including an "ERROR" body and bad JSON.
 */
package com.example.dungou;

import android.os.AsyncTask;
import android.widget.Toast;

import com.example.dungou.app.MyApplication;
import com.example.dungou.util.HttpUtil;
import com.example.dungou.util.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoTask extends AsyncTask<Object, Object, String> {
	private String requestUrl;
	
	@Override
	protected String doInBackground(Object... params) {
		requestUrl = (String) params[0];
		return HttpUtil.doGet(requestUrl);
	}
	
	@Override
	protected void onPostExecute(String result) {
		showUserInfo(result);
		super.onPostExecute(result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		LoadingDialog.INSTANCE.show(activity);
	}
	
	protected void showUserInfo(String result) {
		if (result.trim().equals("ERROR")) {
			Toast.makeText(activity, "服务器响应超时!", Toast.LENGTH_SHORT).show();
		} else {
			JSONObject jsnObj;
			try {
				jsnObj = new JSONObject(result);
				
				MyApplication.userInfo.setUserName(jsnObj.optString("userName"));
				
				// An empty userPic from the server keeps whatever picture userInfo already holds,
				// such as the avatar stored by a third-party login.
				if ((jsnObj.optString("userPic") != null) && (!jsnObj.optString("userPic").equals(""))) {
					MyApplication.userInfo.setUserPic(jsnObj.optString("userPic"));
				}
				MyApplication.userInfo.setUserTel(jsnObj.optString("userTel"));
				

				activity.usernameView.setText(jsnObj.optString("userName"));
				activity.userphoneView.setText(jsnObj.optString("userTel"));
				// Uses the activity's imageLoader, so loadUserInfo sets it before starting this
				// task. With no picture, the built-in touxiang_03 drawable is shown.
				if ((MyApplication.userInfo.getUserPic() != null) && (!MyApplication.userInfo.getUserPic().equals(""))) {
					activity.imageLoader.displayImage(MyApplication.userInfo.getUserPic(), activity.headImage);
				} else {
					activity.headImage.setImageResource(R.drawable.touxiang_03);
				}	
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		LoadingDialog.INSTANCE.dismiss();
	}

	final User_info activity;
	UserInfoTask(User_info useInfoActivity) {
		super();
		activity = useInfoActivity;
	}
}
