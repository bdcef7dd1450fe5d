/*
 * Adds nothing to CodeCountDownTimer; it only narrows the constructor to take a Reset_psw.
 */
package com.example.dungou;

/**
 * 重置密码页的验证码倒计时，与注册页相同
 */
class ResetPswCountDownTimer extends CodeCountDownTimer {

	ResetPswCountDownTimer(Reset_psw resetPsw, long millisInFuture, long countDownInterval) {
		super(resetPsw, millisInFuture, countDownInterval);
	}
}
