/*
 * Edits one user field. onCreate fills the box from the shared user info. A tap posts the user id,
 * the field name and the trimmed value to path 17; on state 1 the value is stored locally,
 * User_info opens and this page finishes. UpdateUserPhoneActivity overrides field, currentValue
 * and store to edit the phone instead.
 */
package com.example.dungou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.dungou.app.MyApplication;
import com.example.dungou.util.ApiUrls;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 修改用户名，保存成功后回到个人中心
 */
public class UpdateUserNameActivity extends Activity implements View.OnClickListener {
	private EditText valueEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_user);
		valueEdit = (EditText) findViewById(R.id.value);
		valueEdit.setText(currentValue());
		findViewById(R.id.save).setOnClickListener(this);
	}

	String field() {
		return "userName";
	}

	String currentValue() {
		return MyApplication.userInfo.getUserName();
	}

	void store(String value) {
		MyApplication.userInfo.setUserName(value);
	}

	@Override
	public void onClick(View view) {
		// Final so that the reply callback stores exactly the value that was sent, even if the box
		// changes meanwhile.
		final String value = valueEdit.getText().toString().trim();
		RequestParams params = new RequestParams("id", MyApplication.userInfo.getUserId(), field(), value);
		new AsyncHttpClient().post(ApiUrls.getUrl(this, 17), params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
				if (json.optInt("state") == 1) {
					// The local info changes only after the server confirms, so a failure keeps
					// the old value.
					store(value);
					// Starts a new User_info rather than returning to an earlier one, so the page
					// shows the stored value.
					startActivity(new Intent(UpdateUserNameActivity.this, User_info.class));
					finish();
				} else {
					Toast.makeText(UpdateUserNameActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
