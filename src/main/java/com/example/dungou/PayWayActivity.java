/*
 * Shows the item name and amount from the extras. On tap it calls PayClient.pay with the order id
 * and the amount; on success it opens the next step and finishes itself.
 */
package com.example.dungou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.pay.PayClient;

/**
 * 支付页：extras 为 id、name、money、type（1 资源，3 专家）和 orderid
 */
public class PayWayActivity extends Activity implements View.OnClickListener {
	private Bundle extras;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_way);
		extras = getIntent().getExtras();
		((TextView) findViewById(R.id.pay_name)).setText(extras.getString("name"));
		((TextView) findViewById(R.id.pay_money)).setText("￥" + extras.getString("money"));
		findViewById(R.id.pay).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		String orderid = extras.getString("orderid");
		if (!PayClient.pay(orderid, extras.getString("money"))) {
			Toast.makeText(this, "支付未成功，请重试", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this,
				extras.getInt("type") == 1 ? DownLoadPayFinishActivity.class : ForwardExpActivity.class);
		intent.putExtra("orderid", orderid);
		startActivity(intent);
		// Finishing removes the payment page, so back does not lead to paying again.
		finish();
	}
}
