/*
 * Receives the avatar upload result from NetManager and parses its JSON body. When state is 1, it
 * stores the returned url on the shared user info; either way it then shows a toast.
 */
package com.example.dungou;

import com.example.dungou.app.MyApplication;
import com.example.dungou.util.NetManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 头像上传结果：成功时保存新头像地址
 */
class AvatarUploadCallback implements NetManager.UploadListener {
	final User_info activity;

	AvatarUploadCallback(User_info useInfoActivity) {
		activity = useInfoActivity;
	}

	@Override
	public void onUploadDone(int statusCode, String response) {
		String url = null;
		try {
			// A null response parses as an empty object, so state reads 0, url stays null and the
			// failure toast shows.
			JSONObject json = new JSONObject(response == null ? "{}" : response);
			if (json.optInt("state") == 1) {
				url = json.getString("url");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (url == null) {
			activity.showToast("头像上传失败");
		} else {
			MyApplication.userInfo.setUserPic(url);
			activity.showToast("头像上传成功");
		}
	}
}
