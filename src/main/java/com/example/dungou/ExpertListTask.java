/*
 * Fetches a URL off the main thread and turns its result array into TypeItem or ExpertItem
 * objects, chosen by kind. It then updates ExpertLevelActivity on the main thread. Kind 1 refills
 * the shared type adapter; any other kind replaces the expert list's adapter with a new
 * ExpertAdapter built on the activity's dialog.
 */
package com.example.dungou;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.example.dungou.adapter.ExpertAdapter;
import com.example.dungou.model.ExpertItem;
import com.example.dungou.model.TypeItem;
import com.example.dungou.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 后台读取专家数据：kind 为 1 时读取专家类别，为 2 时读取某一类别的专家
 */
class ExpertListTask extends AsyncTask<String, Object, String> {
	final ExpertLevelActivity activity;
	private final Context context;
	/**
	 * 1 selects category rows; every other value is treated as expert rows.
	 */
	private final int kind;

	ExpertListTask(ExpertLevelActivity expertLevelActivity, Context context, int kind) {
		activity = expertLevelActivity;
		this.context = context;
		this.kind = kind;
	}

	@Override
	protected String doInBackground(String... params) {
		return HttpUtil.get(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		List items = new ArrayList();
		try {
			// A malformed body or a missing result key throws here. The catch shows a timeout
			// toast and leaves both lists untouched.
			JSONArray array = new JSONObject(result).getJSONArray("result");
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.getJSONObject(i);
				if (kind == 1) {
					TypeItem type = new TypeItem();
					type.setId(json.optString("typeId"));
					type.setName(json.optString("typeName"));
					items.add(type);
				} else {
					ExpertItem expert = new ExpertItem();
					expert.setId(json.optString("expertId"));
					expert.setName(json.optString("expertName"));
					expert.setPrice(json.optString("expertPrice"));
					expert.setResume(json.optString("resume"));
					expert.setHeadUrl(json.optString("headUrl"));
					items.add(expert);
				}
			}
		} catch (JSONException e) {
			Toast.makeText(context, "服务器响应超时!", Toast.LENGTH_SHORT).show();
			return;
		}
		if (kind == 1) {
			activity.typeAdapter.setItems(items);
			activity.typeAdapter.notifyDataSetChanged();
		} else {
			// A fresh adapter on every load, so earlier experts are dropped rather than merged.
			activity.expertListView.setAdapter(new ExpertAdapter(context, items, activity.dialog));
		}
	}
}
