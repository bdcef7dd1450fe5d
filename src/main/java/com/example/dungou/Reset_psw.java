/*
 * Reuses the registration form. It sends the code request to path 15 and the new password to path
 * 16.
 */
package com.example.dungou;

import android.widget.Toast;

import com.example.dungou.util.ApiUrls;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * 重置密码：与注册同一表单，验证码由服务器返回后在本地比对
 */
public class Reset_psw extends Regist {
	String verifyCode;
	ResetPswCountDownTimer countDownTimer;

	@Override
	void sendCode() {
		new AsyncHttpClient().post(ApiUrls.getUrl(this, 15), new RequestParams("phone", text(phoneEdit)),
				new SendCodeResponseHandler(this));
	}

	@Override
	void submit() {
		// While verifyCode is null, equals returns false, so submit shows the mismatch toast.
		if (!text(codeEdit).equals(verifyCode)) {
			Toast.makeText(this, "验证码不正确", Toast.LENGTH_SHORT).show();
			return;
		}
		post(16, new RequestParams("phone", text(phoneEdit), "password", text(passwordEdit)), "密码重置成功",
				"密码重置失败");
	}
}
