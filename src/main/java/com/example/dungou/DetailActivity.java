/*
 * Shows one expert or news detail. onCreate builds the detail URL from the intent extras, fetches
 * it asynchronously and, on a successful reply, fills the title, content and image list. The
 * adapter is created and bound before the request, so the callback only has to hand it new items
 * and refresh.
 */
package com.example.dungou;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.example.dungou.adapter.CommentImageAdapter;
import com.example.dungou.util.ApiUrls;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 详情页：extras 中 id 为 1 是专家，2 是新闻；infoId 为其编号
 */
public class DetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		final TextView titleView = (TextView) findViewById(R.id.title);
		final TextView contentView = (TextView) findViewById(R.id.content);
		final CommentImageAdapter imageAdapter = new CommentImageAdapter(this);
		((ListView) findViewById(R.id.images)).setAdapter(imageAdapter);
		Bundle extras = getIntent().getExtras();
		// Extras must be present. A missing id key reads as 0 through Bundle.getInt.
		String url = ApiUrls.getDetailUrl(this, extras.getInt("id"), extras.getString("infoId"));
		new AsyncHttpClient().get(url, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
				// Any state other than 1 leaves the page empty and shows no message.
				if (json.optInt("state") != 1) {
					return;
				}
				titleView.setText(json.optString("title"));
				contentView.setText(json.optString("content"));
				List<String> images = new ArrayList<String>();
				JSONArray array = json.optJSONArray("images");
				// A missing images array gives an empty list, which is still passed to the
				// adapter.
				for (int i = 0; array != null && i < array.length(); i++) {
					images.add(array.optString(i));
				}
				imageAdapter.setItems(images);
				imageAdapter.notifyDataSetChanged();
			}
		});
	}
}
