/*
 * Checks QQ and WeChat login through the stub SDK classes: each ends in Main1Activity with a
 * backend account tied to the third-party id.
 */
package com.example.dungou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.dungou.app.MyApplication;
import com.example.dungou.util.HttpUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ThirdLoginTest extends BackendCase {

	/**
	 * Taps a third-party button on a new login screen, waits for the home screen and returns the
	 * signed-in user id.
	 */
	static String click(int button) throws Exception {
		LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
		activity.findViewById(button).performClick();
		next(activity, Main1Activity.class);
		return MyApplication.userInfo.getUserId();
	}

	@Test
	public void qqLogin() throws Exception {
		String first = click(R.id.qq_login);
		// Ids 1 and 2 belong to the seeded accounts, so a new QQ account gets a larger id.
		assertTrue(Integer.parseInt(first) > 2);
		// A second QQ login with the same openid reaches the same account instead of creating
		// another.
		assertEquals(first, click(R.id.qq_login));
		// The avatar path is the figureurl_qq_2 value the stub builds from OPEN_ID.
		assertEquals("qq/" + com.tencent.tauth.Tencent.OPEN_ID + ".png", MyApplication.userInfo.getUserPic());
	}

	@Test
	public void weixinLogin() throws Exception {
		LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
		activity.findViewById(R.id.weixin_login).performClick();
		next(activity, Main1Activity.class);
		// The login screen finishes once home is open.
		assertTrue(activity.isFinishing());
		assertEquals("wx/20001.png", MyApplication.userInfo.getUserPic());
		// The backend record, read directly, holds the WeChat display name.
		JSONObject info = new JSONObject(HttpUtil.get(baseUrl + "userinfo?id=" + MyApplication.userInfo.getUserId()));
		assertEquals("微信 用户", info.getString("userName"));
	}
}
