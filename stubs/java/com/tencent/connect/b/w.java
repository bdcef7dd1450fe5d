package com.tencent.connect.b;

/** Stand-in for the QQ sign-in SDK (a sign-in service, not rebuilt): the sign-in token. */
public class w {
	public String openId;
	public String accessToken;
}
