/*
 * Drives the send-code button on the Regist screen while a countdown runs. Each tick disables the
 * button, greys it and shows the whole seconds remaining. On finish it turns blue again, shows a
 * resend label and becomes clickable. Regist's sendCodeButton must exist before start() is called.
 */
package com.example.dungou;

import android.os.CountDownTimer;

public class CodeCountDownTimer extends CountDownTimer {
	
	@Override
	public void onFinish() {
		regist.sendCodeButton.setBackgroundColor(regist.sendCodeButton.getResources().getColor(R.color.blue_btn_bg));
		regist.sendCodeButton.setText("重新发送");
		regist.sendCodeButton.setClickable(true);
	}
	
	@Override
	public void onTick(long millisUntilFinished) {
		regist.sendCodeButton.setClickable(false);
		regist.sendCodeButton.setBackgroundColor(regist.sendCodeButton.getResources().getColor(R.color.gray_bg));
		// Integer division truncates, so 59,400 ms left shows as 59.
		regist.sendCodeButton.setText(millisUntilFinished / 1000 + "秒");
	}
	
	final Regist regist;
	public CodeCountDownTimer(Regist regist, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.regist = regist;
	}

}
