/*
 * Covers sign-up and password reset, both driven by verification codes from the backend, each
 * ending in a successful login with the new password.
 */
package com.example.dungou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.example.dungou.util.HttpUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegistResetTest extends BackendCase {

	static void type(Regist form, int field, String text) {
		((EditText) form.findViewById(field)).setText(text);
	}

	/**
	 * Waits until the latest toast has exactly this text.
	 */
	static void toast(String text) throws InterruptedException {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void registerThenLogin() throws Exception {
		Regist regist = Robolectric.setupActivity(Regist.class);
		regist.sendCodeButton.performClick();
		toast("请输入手机号");
		type(regist, R.id.phone, "13900000009");
		regist.sendCodeButton.performClick();
		toast("验证码发送成功");
		// Once a code is sent the button shows a countdown ending in 秒 and takes no clicks until
		// it runs out.
		assertTrue(regist.sendCodeButton.getText().toString().endsWith("秒"));
		assertFalse(regist.sendCodeButton.isClickable());
		// The registration code is read from the backend's regcode endpoint, under key yzm, for
		// this phone.
		String code = new JSONObject(HttpUtil.get(baseUrl + "regcode?phone=13900000009")).getString("yzm");
		type(regist, R.id.code, code);
		type(regist, R.id.password, "pw9");
		regist.findViewById(R.id.submit).performClick();
		toast("注册成功");
		assertTrue(regist.isFinishing());
		// The phone number works as the user name at login.
		next(LoginTest.submit("13900000009", "pw9"), Main1Activity.class);
	}

	@Test
	public void resetThenLogin() throws Exception {
		Reset_psw reset = Robolectric.setupActivity(Reset_psw.class);
		// An unregistered number gets 该手机号未注册 and no code.
		type(reset, R.id.phone, "13999999999");
		reset.sendCodeButton.performClick();
		toast("该手机号未注册");
		type(reset, R.id.phone, "13800000002");
		reset.sendCodeButton.performClick();
		toast("验证码发送成功");
		assertFalse(reset.sendCodeButton.isClickable());
		// verifyCode holds the code the activity received, so appending 0 gives a code that cannot
		// match.
		type(reset, R.id.code, reset.verifyCode + "0");
		type(reset, R.id.password, "newpw");
		reset.findViewById(R.id.submit).performClick();
		toast("验证码不正确");
		type(reset, R.id.code, reset.verifyCode);
		reset.findViewById(R.id.submit).performClick();
		toast("密码重置成功");
		// The reset phone 13800000002 belongs to account lisi, which now logs in with the new
		// password.
		next(LoginTest.submit("lisi", "newpw"), Main1Activity.class);
	}
}
