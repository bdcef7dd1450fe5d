/*
 * Builds every server URL from a path index plus query parameters appended by hand. Several
 * builders read the current user id from MyApplication.userInfo, so they need the application to
 * have been created.
 */
package com.example.dungou.util;

import android.content.Context;

import com.example.dungou.R;
import com.example.dungou.app.MyApplication;

/**
 * 接口地址：基础地址 R.string.base_url 加上 R.array.api_paths 中的路径
 */
public class ApiUrls {

	/**
	 * An index past the end of the array throws ArrayIndexOutOfBoundsException. Activities also
	 * pass indices 9 and 13 to 17 here directly.
	 */
	public static String getUrl(Context context, int index) {
		return context.getString(R.string.base_url)
				+ context.getResources().getStringArray(R.array.api_paths)[index];
	}

	public static String getLoginUrl(Context context) {
		return getUrl(context, 0);
	}

	public static String getThirdLoginUrl(Context context, String name, String openId) {
		// Example: name a and openId b give the path at index 1 followed by ?name=a&openId=b.
		return getUrl(context, 1) + "?name=" + name + "&openId=" + openId;
	}

	public static String getUserInfoUrl(Context context) {
		// A user id that is still null is appended as the text null.
		return getUrl(context, 2) + "?id=" + MyApplication.userInfo.getUserId();
	}

	public static String getVersionUrl(Context context) {
		return getUrl(context, 3);
	}

	public static String getNewsUrl(Context context, int page) {
		// Example: page 2 gives path 5 followed by ?page=2; the list screens start at page 1.
		return getUrl(context, 5) + "?page=" + page;
	}

	public static String getSourceUrl(Context context, int page) {
		return getUrl(context, 6) + "?page=" + page;
	}

	public static String getBriefUrl(Context context, String sourceId) {
		return getUrl(context, 7) + "?id=" + sourceId;
	}

	/**
	 * 下单地址，type 1 为资源，3 为专家
	 */
	public static String getOrderUrl(Context context, String id, String price, int type) {
		// Example: expert 7 at price 100 for user 3 gives path 8 followed by
		// ?id=7&price=100&type=3&userId=3.
		return getUrl(context, 8) + "?id=" + id + "&price=" + price + "&type=" + type
				+ "&userId=" + MyApplication.userInfo.getUserId();
	}

	public static String getTypesUrl(Context context) {
		return getUrl(context, 10);
	}

	public static String getTypeUrl(Context context, String typeId) {
		return getUrl(context, 11) + "?typeId=" + typeId;
	}

	/**
	 * 详情地址，id 1 为专家，2 为新闻
	 */
	public static String getDetailUrl(Context context, int id, String infoId) {
		return getUrl(context, 12) + "?id=" + id + "&infoId=" + infoId;
	}

	public static String getImageBaseUrl(Context context) {
		return getUrl(context, 18);
	}
}
