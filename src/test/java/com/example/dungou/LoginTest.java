/*
 * Checks account login against the backend: a wrong password and an unknown user each end in their
 * own toast, and the right password opens Main1Activity and fills MyApplication.userInfo.
 */
package com.example.dungou;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.example.dungou.app.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends BackendCase {

	/**
	 * Builds a new LoginActivity each call, fills both fields and taps login; it returns without
	 * waiting, so callers wait for a toast or the next screen.
	 */
	static LoginActivity submit(String name, String password) {
		LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
		((EditText) activity.findViewById(R.id.username)).setText(name);
		((EditText) activity.findViewById(R.id.password)).setText(password);
		activity.findViewById(R.id.login).performClick();
		return activity;
	}

	static void refused(String name, String password, String toast) throws InterruptedException {
		submit(name, password);
		waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void accountLogin() throws Exception {
		refused("zhangsan", "bad", "用户名或密码不正确");
		refused("nobody", "123456", "用户不存在");
		// next waits for the Main1Activity intent; by then userInfo holds the account's record
		// from the backend.
		next(submit("zhangsan", "123456"), Main1Activity.class);
		assertEquals("1", MyApplication.userInfo.getUserId());
		assertEquals("zhangsan", MyApplication.userInfo.getUserName());
		assertEquals("13800000001", MyApplication.userInfo.getUserTel());
	}
}
