/*
 * Requests the WeChat user info URL held in a string resource and hands the reply to
 * WeixinUserInfoHandler, which receives this object.
 */
package com.example.dungou;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

/**
 * 微信登录：取微信用户信息后交给 WeixinUserInfoHandler 登录
 */
public class WeixinLogin {
	Context context;

	public WeixinLogin(Context context) {
		this.context = context;
	}

	public void login() {
		new AsyncHttpClient().get(context.getString(R.string.weixin_userinfo_url),
				new WeixinUserInfoHandler(this));
	}
}
