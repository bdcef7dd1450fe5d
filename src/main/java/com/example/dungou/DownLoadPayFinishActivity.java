/*
 * Collects the email for an order whose id arrives as the orderid extra. Each tap on the submit
 * button posts the order id and the trimmed email to API path 9, and InfoSubmitResponseHandler
 * gets the reply.
 */
package com.example.dungou;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.example.dungou.util.ApiUrls;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * 下单完成：填写接收资源的邮箱并提交
 */
public class DownLoadPayFinishActivity extends Activity implements View.OnClickListener {
	Context context;
	private String orderid;
	private EditText emailEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.download_pay_finish);
		context = this;
		orderid = getIntent().getStringExtra("orderid");
		emailEdit = (EditText) findViewById(R.id.email);
		findViewById(R.id.submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Nothing checks the field first, so an empty box is posted as an empty string.
		RequestParams params = new RequestParams("orderid", orderid, "email",
				emailEdit.getText().toString().trim());
		new AsyncHttpClient().post(ApiUrls.getUrl(this, 9), params, new InfoSubmitResponseHandler(this));
	}
}
