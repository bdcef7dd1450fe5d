/*
 * Confirms an expert booking by showing one text view with the orderid extra; a missing extra
 * prints as null.
 */
package com.example.dungou;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 预约专家成功页，显示订单号
 */
public class ForwardExpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView orderView = new TextView(this);
		orderView.setText("预约成功，订单号：" + getIntent().getStringExtra("orderid"));
		setContentView(orderView);
	}
}
