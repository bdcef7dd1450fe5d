/*
 * Loads one page of source items off the UI thread and merges it into a Down_source screen.
 * doInBackground fetches the URL in params[0] with HttpUtil.get, parses the JSON into SourceItem
 * objects and writes the server total into downSource. onPostExecute appends the items to
 * downSource.sources, then either builds a new SourceAdapter for page 1 or refreshes the existing
 * one. The shared LoadingDialog is shown before the request and dismissed once the result is
 * applied, even when it is null or empty.
 */
package com.example.dungou;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.example.dungou.adapter.SourceAdapter;
import com.example.dungou.model.SourceItem;
import com.example.dungou.util.HttpUtil;
import com.example.dungou.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SourceListLoader extends AsyncTask<String, Integer, List<SourceItem>> {

	/**
	 * SourceListLoader 后台异步读取网络内容的类
	 */

	final Down_source downSource;
	private Context context;

	public SourceListLoader(Down_source down_source, Context context) {
		downSource = down_source;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		LoadingDialog.INSTANCE.show(context);
	}

	@Override
	protected List<SourceItem> doInBackground(String... params) {
		List<SourceItem> sources = null;
		try {
			sources = loadSources(params);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sources;
	}

	@Override
	protected void onPostExecute(List<SourceItem> result) {
		updateSourceList(result);
	}

	protected void updateSourceList(List<SourceItem> items) {
		if (items != null && items.size() > 0) {
			downSource.sources.addAll(items);
			// Page 1 needs a fresh adapter bound to the list. Later pages only point the existing
			// adapter at the grown list, so page 1 must be loaded before any other page.
			if (downSource.page == 1) {
				downSource.adapter = new SourceAdapter(context, downSource.sources,
						downSource.dialog);
				downSource.listView.setAdapter(downSource.adapter);
			} else {
				downSource.adapter.setItems(downSource.sources);
				downSource.adapter.notifyDataSetChanged();
			}

		}
		LoadingDialog.INSTANCE.dismiss();
	}

	protected List<SourceItem> loadSources(String... params) throws IOException {
		return parseSources(params[0]);
	}

	public List<SourceItem> parseSources(String url) {
		List<SourceItem> res = new ArrayList<SourceItem>();
		String sre = HttpUtil.get(url);
		if (sre != null) {
			try {
				JSONObject object = new JSONObject(sre);
				int state = object.optInt("state");
				// A state other than 1 returns null, which updateSourceList treats like an empty
				// page. A null HTTP body returns an empty list, and a JSONException returns the
				// items parsed so far.
				if (state == 1) {
					downSource.total = object.optInt("total");
					JSONArray source = object.optJSONArray("result");
					for (int i = 0; i < source.length(); i++) {
						JSONObject source_item = source.getJSONObject(i);
						SourceItem item = new SourceItem();
						item.setId(source_item.optString("sourceId"));
						item.setName(source_item.optString("sourceName"));
						item.setPrice(source_item.optString("sourcePrice"));
						String freea = source_item.optString("sourcePrice");
						item.setAuthor(source_item.optString("author"));
						// A price that parses above zero marks the item paid (flag 0), and an
						// empty price or "0" marks it free (flag 1); for example "12.5" gives flag
						// 0.
						if (freea != null && !freea.equals("")
								&& Double.valueOf(freea) > 0) {
							item.setFreeFlag(0);
						} else {
							item.setFreeFlag(1);
						}
						res.add(item);
					}

				} else {
					return null;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		Log.e("total", res.size() + "个");
		return res;
	}

}
