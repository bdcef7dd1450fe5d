package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the QQ sign-in SDK (a sign-in service, not rebuilt): the user-info call of its one account. */
public class UserInfo {
	public static final String NICKNAME = "QQ用户";
	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(IUiListener listener) {
		if (token.accessToken == null) {
			listener.onError(new UiError());
			return;
		}
		try {
			// Answers at once with a fixed profile; the QQ SDK fetches it over the network.
			listener.onComplete(new JSONObject().put("nickname", NICKNAME)
					.put("figureurl_qq_2", "qq/" + token.openId + ".png"));
		} catch (JSONException e) {
			listener.onError(new UiError());
		}
	}
}
