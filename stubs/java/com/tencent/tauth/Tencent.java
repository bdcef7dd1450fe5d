package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ sign-in SDK (a sign-in service, not rebuilt). It holds one account and
 * signs in to it at once: the listener gets its openid and access token.
 */
public class Tencent {
	public static final String OPEN_ID = "qq-openid-10001";
	private final QQToken token = new QQToken();

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public void login(Activity activity, String scope, IUiListener listener) {
		try {
			// Signs in at once with no QQ screen, unlike the SDK, whose login opens QQ
			// authorization.
			token.openId = OPEN_ID;
			token.accessToken = "qq-token-" + System.currentTimeMillis();
			listener.onComplete(new JSONObject().put("openid", token.openId)
					.put("access_token", token.accessToken));
		} catch (JSONException e) {
			listener.onError(new UiError());
		}
	}

	/** The token of the signed-in account. */
	public QQToken getQQToken() {
		return token;
	}
}
