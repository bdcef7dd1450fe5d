/*
 * Registration form, also extended by Reset_psw. The send-code button requests an SMS code for the
 * phone and starts a countdown; any other click calls submit. Subclasses override sendCode and
 * submit and reuse post, text and the package-visible fields.
 */
package com.example.dungou;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.dungou.util.ApiUrls;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

public class Regist extends Activity implements View.OnClickListener {
	Button sendCodeButton;
	EditText phoneEdit;
	EditText codeEdit;
	EditText passwordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regist);
		sendCodeButton = (Button) findViewById(R.id.send_code);
		phoneEdit = (EditText) findViewById(R.id.phone);
		codeEdit = (EditText) findViewById(R.id.code);
		passwordEdit = (EditText) findViewById(R.id.password);
		sendCodeButton.setOnClickListener(this);
		findViewById(R.id.submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Only the two buttons are registered, so any view other than the send button means
		// submit.
		if (view != sendCodeButton) {
			submit();
		} else if (text(phoneEdit).length() == 0) {
			Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
		} else {
			sendCode();
		}
	}

	/**
	 * Trims the text, so a phone made only of spaces counts as empty.
	 */
	String text(EditText edit) {
		return edit.getText().toString().trim();
	}

	void sendCode() {
		// API path 13 sends a registration code. The reply only selects which toast shows.
		new AsyncHttpClient().post(ApiUrls.getUrl(this, 13), new RequestParams("phone", text(phoneEdit)),
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
						boolean sent = json.optInt("state") == 1;
						Toast.makeText(Regist.this, sent ? "验证码发送成功" : "验证码发送失败", Toast.LENGTH_SHORT).show();
					}
				});
		// Started with 60000 and 1000 right after the request is queued, not after the reply, so
		// it starts even when sending fails.
		new CodeCountDownTimer(this, 60000, 1000).start();
	}

	void submit() {
		// Posts phone, code and password to API path 14.
		post(14, new RequestParams("phone", text(phoneEdit), "code", text(codeEdit), "password",
				text(passwordEdit)), "注册成功", "注册失败，请检查验证码");
	}

	/**
	 * 提交表单，state 为 1 时提示成功并关闭页面
	 */
	void post(int urlIndex, RequestParams params, final String success, final String failure) {
		new AsyncHttpClient().post(ApiUrls.getUrl(this, urlIndex), params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
				// Any state but 1, including a missing state, shows the failure text and keeps the
				// form open.
				boolean ok = json.optInt("state") == 1;
				Toast.makeText(Regist.this, ok ? success : failure, Toast.LENGTH_SHORT).show();
				if (ok) {
					finish();
				}
			}
		});
	}
}
