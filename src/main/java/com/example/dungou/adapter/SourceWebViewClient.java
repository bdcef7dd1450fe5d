/*
 * Keeps link taps inside the brief WebView by loading each URL there and returning true to skip
 * the default handling.
 */
package com.example.dungou.adapter;

import android.webkit.WebView;
import android.webkit.WebViewClient;

 class SourceWebViewClient extends WebViewClient {
	final SourceAdapter adapter;

	SourceWebViewClient(SourceAdapter sourceAdapter) {
		super();
		adapter = sourceAdapter;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
