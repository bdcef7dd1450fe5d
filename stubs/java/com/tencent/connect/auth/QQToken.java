package com.tencent.connect.auth;

/** Stand-in for the QQ sign-in SDK (a sign-in service, not rebuilt): the sign-in token. */
public class QQToken {
	public String openId;
	public String accessToken;
}
