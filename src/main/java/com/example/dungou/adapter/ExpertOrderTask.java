/*
 * Sends an expert order request off the UI thread and acts on the reply on the UI thread. The URL
 * is the first argument to execute. The body from HttpUtil.get is checked for the literal ERROR
 * and then parsed as JSON. State 1 opens PayWayActivity with the order id for a paid expert, or
 * ForwardExpActivity for a free one. States 0 and 2 show toasts.
 */
package com.example.dungou.adapter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.example.dungou.ForwardExpActivity;
import com.example.dungou.PayWayActivity;
import com.example.dungou.model.ExpertItem;
import com.example.dungou.util.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

 class ExpertOrderTask extends AsyncTask<Object, Object, String> {
	private ExpertItem expert;
	private String requestUrl;
	final ExpertAdapter adapter;

	public ExpertOrderTask(ExpertAdapter expertAdapter, ExpertItem item) {
		super();
		adapter = expertAdapter;
		expert = item;
	}

	protected String requestOrder(Object... object) {
		// Only the first argument is used, and it must be a String.
		requestUrl = (String) object[0];
		return HttpUtil.get(requestUrl);
	}

	protected void handleOrderResponse(String result) {

		if (result.toString().trim().equals("ERROR")) {
			Toast.makeText(adapter.context, "服务器响应超时!", Toast.LENGTH_SHORT)
					.show();
		} else {
			try {
				JSONObject json = new JSONObject(result);
				if (json.optInt("state") == 1) {
					// An expert counts as paid when the price parses above zero; TalkClickListener
					// applies the same test to decide whether the talk dialog shows first.
					if (expert.getPrice() != null && !expert.getPrice().equals("")
							&& Double.valueOf(expert.getPrice()) > 0) {
						Intent intent = new Intent(adapter.context,
								PayWayActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("id", expert.getId());
						bundle.putString("name", expert.getName());
						bundle.putString("money", expert.getPrice());
						bundle.putInt("type", 3);
						bundle.putString("money", expert.getPrice());
						// The order id is the string in the reply's result field.
						bundle.putString("orderid", json.optString("result"));
						intent.putExtras(bundle);
						adapter.context.startActivity(intent);
						// Only the paid path dismisses the shared dialog.
						adapter.dialog.dismiss();
					} else {
						Intent intent = new Intent(adapter.context,
								ForwardExpActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("orderid", json.optString("result"));
						intent.putExtras(bundle);
						adapter.context.startActivity(intent);
					}
				} else if (json.optInt("state") == 0) {
					Toast.makeText(adapter.context, "请求数据失败", Toast.LENGTH_SHORT)
							.show();
				} else if (json.optInt("state") == 2) {
					Toast.makeText(adapter.context, "您预约过该专家",
							Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				// A reply that is not valid JSON is only logged, and no toast appears.
				e.printStackTrace();
			}

			
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(Object... params) {
		return requestOrder(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleOrderResponse(result);
	}
}
