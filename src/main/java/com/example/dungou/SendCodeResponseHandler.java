/*
 * Handles the server reply to a password-reset code request for Reset_psw. State 1 stores the
 * returned code in verifyCode and starts a countdown. State 2 means the send failed, and state 3
 * means the phone number is not registered. A null body shows a network-error toast, and any other
 * state shows nothing.
 */
package com.example.dungou;

import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class SendCodeResponseHandler extends JsonHttpResponseHandler {
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject jsonData) {
		super.onSuccess(statusCode, headers, jsonData);
		if (jsonData != null) {
			if (jsonData.optInt("state") == 1) {
				Toast.makeText(resetPsw, "验证码发送成功", Toast.LENGTH_SHORT).show();
				resetPsw.verifyCode = jsonData.optString("yzm");
				// Each success replaces the timer field. 120000 ms at 1000 ms intervals counts
				// down about 120 seconds on the button.
				resetPsw.countDownTimer = new ResetPswCountDownTimer(resetPsw, 120000,
						1000);
				resetPsw.countDownTimer.start();
			} else if (jsonData.optInt("state") == 2) {
				Toast.makeText(resetPsw, "验证码发送失败", Toast.LENGTH_SHORT)
						.show();
			} else if (jsonData.optInt("state") == 3) {
				Toast.makeText(resetPsw, "该手机号未注册", Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			Toast.makeText(resetPsw, "网络连接异常，请稍后重试", Toast.LENGTH_SHORT).show();
		}
	}

	final Reset_psw resetPsw;

	SendCodeResponseHandler(Reset_psw resetpsw) {
		super();
		resetPsw = resetpsw;
	}
}
