/*
 * Login screen that routes five buttons through one click handler. Password login shows
 * LoadingDialog and then posts the credentials, with LoginResponseHandler taking the reply. The
 * register and reset buttons open their screens, and the QQ and WeChat buttons start third-party
 * login through QqLogin and WeixinLogin.
 */
package com.example.dungou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.example.dungou.util.ApiUrls;
import com.example.dungou.util.LoadingDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class LoginActivity extends Activity implements View.OnClickListener {
	private EditText usernameEdit;
	private EditText passwordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		usernameEdit = (EditText) findViewById(R.id.username);
		passwordEdit = (EditText) findViewById(R.id.password);
		for (int id : new int[] { R.id.login, R.id.regist, R.id.reset, R.id.qq_login, R.id.weixin_login }) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.login:
			LoadingDialog.INSTANCE.show(this);
			RequestParams params = new RequestParams("userName", usernameEdit.getText().toString().trim(),
					"password", passwordEdit.getText().toString());
			new AsyncHttpClient().post(ApiUrls.getLoginUrl(this), params, new LoginResponseHandler(this));
			break;
		case R.id.regist:
			startActivity(new Intent(this, Regist.class));
			break;
		case R.id.reset:
			startActivity(new Intent(this, Reset_psw.class));
			break;
		case R.id.qq_login:
			QqLogin qqLogin = new QqLogin(this);
			// The new QqLogin is passed as the listener to the static tencent client, with scope
			// all.
			QqLogin.tencent.login(this, "all", qqLogin);
			break;
		case R.id.weixin_login:
			new WeixinLogin(this).login();
			break;
		}
	}
}
