/*
 * Same edit flow as UpdateUserNameActivity, but it posts the userTel field and reads and stores
 * the phone on the shared user info.
 */
package com.example.dungou;

import com.example.dungou.app.MyApplication;

/**
 * 修改手机号，保存成功后回到个人中心
 */
public class UpdateUserPhoneActivity extends UpdateUserNameActivity {

	@Override
	String field() {
		return "userTel";
	}

	@Override
	String currentValue() {
		return MyApplication.userInfo.getUserTel();
	}

	@Override
	void store(String value) {
		MyApplication.userInfo.setUserTel(value);
	}
}
