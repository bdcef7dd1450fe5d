/*
 * Receives the QQ profile after login and takes the nickname and the "figureurl_qq_2" avatar URL.
 * It URL-encodes the nickname as UTF-8 and builds the third-party login URL with QqLogin's openId.
 * It then hands that URL and the avatar to a new QqLoginTask. Cancel and error do nothing, so the
 * chain stops there.
 */
package com.example.dungou;

import com.example.dungou.util.ApiUrls;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

class QqUserInfoListener implements IUiListener {

	@Override
	public void onCancel() {

	}

	@Override
	public void onError(UiError uie) {

	}

	@Override
	public void onComplete(Object response) {
		String userName = null;
		String userPic = null;
		try {
			userName = ((JSONObject) response).getString("nickname");
			userPic = ((JSONObject) response).getString("figureurl_qq_2");
		} catch(JSONException e) {
			e.printStackTrace();
		}
		try {
			// Encoding is needed because the nickname goes into a request URL. For example, a
			// space becomes "+".
			userName = URLEncoder.encode(userName, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			userName = null;
		}
		
		//获取请求地址
		String requestUrl = ApiUrls.getThirdLoginUrl(qqLogin.context, userName, qqLogin.openId);
		
		new QqLoginTask(qqLogin).execute(requestUrl, userPic);
	}
	
	final QqLogin qqLogin;

	QqUserInfoListener(QqLogin qqlogin) {
		super();
		qqLogin = qqlogin;
	}

}
