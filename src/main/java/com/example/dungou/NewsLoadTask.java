/*
 * Loads one page of news for Xinwen_center off the main thread. onPreExecute shows the shared
 * loading dialog, and doInBackground fetches the URL and parses the JSON into NewsItem objects.
 * onPostExecute then appends them to the activity's newsList. On page 1 a new NewsAdapter is bound
 * to the list view, while later pages only notify the existing adapter, so page 1 must be loaded
 * first. Parsing also writes the server's total count into activity.total.
 */
package com.example.dungou;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.example.dungou.adapter.NewsAdapter;
import com.example.dungou.model.NewsItem;
import com.example.dungou.util.HttpUtil;
import com.example.dungou.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NewsLoadTask extends AsyncTask<String, Object, List> {
	private Context context;
	
	public NewsLoadTask(Xinwen_center xinwen_center, Context context) {
		super();
		activity = xinwen_center;
		this.context = context;
	}

	/**
	 * Returns an empty list when the body is null, when state isn't 1, or when "result" is
	 * missing. With state 1 it builds one NewsItem per array element, and optString turns any
	 * missing field into an empty string.
	 */
	public List parseNews(String url) throws IOException {
		List<NewsItem> list = new ArrayList<NewsItem>();

		String data = HttpUtil.doGet(url);

		try {

			if (data != null) {
				JSONObject jsonObject = new JSONObject(data);

				if (jsonObject.optInt("state") == 1) {
					activity.total = jsonObject.optInt("total");
					JSONArray myArray = jsonObject.optJSONArray("result");

					if (myArray != null) {
						// A malformed element throws JSONException, and the catch falls through to
						// return the items already added before it.
						for (int i = 0; i < myArray.length(); i++) {
							JSONObject jsonNews = myArray.getJSONObject(i);

							NewsItem item = new NewsItem();
							item.setNewsId(jsonNews.optString("newsid"));
							item.setContent(jsonNews.optString("newscontent"));
							item.setTitle(jsonNews.optString("newsTitle"));
							item.setTime(jsonNews.optString("newstime"));
							item.setImgUrl(jsonNews.optString("newImgUrl"));
							list.add(item);
						}
						return list;
					}
				}
			} else {
				Log.e("msg", "网络异常");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	protected List doInBackground(String... params) {
		List<NewsItem> list = null;
		try {
			list = parseNews(params[0]);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	protected void onPreExecute() {
		LoadingDialog.INSTANCE.show(context);
	}

	/**
	 * Items accumulate in newsList across pages. For example, page 2's rows are added after page
	 * 1's, and only notifyDataSetChanged is called on the adapter made for page 1.
	 */
	protected void showNews(List result) {
		activity.newsList.addAll(result);

		if (activity.page == 1) {
			activity.newsAdapter = new NewsAdapter(activity, activity.newsList);
			activity.listView.setAdapter(activity.newsAdapter);
		} else {
			activity.newsAdapter.notifyDataSetChanged();
		}

		// Closes the dialog opened in onPreExecute.
		LoadingDialog.INSTANCE.dismiss();
	}

	@Override
	protected void onPostExecute(List result) {
		showNews(result);
	}
	
	final Xinwen_center activity;
}
