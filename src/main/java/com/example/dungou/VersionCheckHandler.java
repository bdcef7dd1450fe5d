/*
 * Interprets the version-check reply for User_info using the JSON "message" field. For "0" and "2"
 * it shows the server's "err" text. For "1" it reads the first element of "data". If is_upload is
 * "1" it opens an UpdateDialog for apk_url, and if it is "0" it reports that the app is up to
 * date. A network failure shows a timeout toast, and a null or unparseable body is ignored.
 */
package com.example.dungou;

import android.widget.Toast;

import com.example.dungou.util.UpdateDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckHandler extends RequestCallBack<String> {

	@Override
	public void onStart() {
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.showToast("网络请求超时，请重新请求");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String response = responseInfo.result;
		if (response != null) {
			JSONObject datas = null;
			try {
				datas = new JSONObject(response);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// An unparseable body makes datas stay null, and the method returns without any
			// message.
			if (datas == null) {
				return;
			}
			String message = datas.optString("message");
			if (message.equals("0")) {
				Toast.makeText(activity, datas.optString("err"), Toast.LENGTH_LONG).show();
			} else if (message.equals("2")) {
				Toast.makeText(activity, datas.optString("err"), Toast.LENGTH_LONG).show();
			} else if (message.equals("1")) {
				JSONArray array = datas.optJSONArray("data");
				// Only the first element is used. An empty array, or an is_upload other than "0"
				// or "1", shows nothing.
				if (array != null && array.length() > 0) {
					JSONObject data = array.optJSONObject(0);
					String is_upload = data.optString("is_upload");
					if (is_upload.equals("1")) {
						new UpdateDialog(activity, data.optString("apk_url")).show("检测到新版本，立即更新吗?");
					} else if (is_upload.equals("0")) {
						Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}
	
	final User_info activity;
	VersionCheckHandler(User_info useInfoActivity) {
		super();
		activity = useInfoActivity;
	}

}
