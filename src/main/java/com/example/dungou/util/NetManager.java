/*
 * Uploads a file as a multipart POST through async-http and reports the outcome to the one
 * listener held by the singleton. setUploadListener has to be called before uploadFile, because
 * uploadFile reads the listener once at its start and calls it with no null check. A later
 * setUploadListener does not redirect an upload already under way.
 */
package com.example.dungou.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

import org.apache.http.Header;

public class NetManager {

	/**
	 * 上传结束时回调，statusCode 为 0 表示请求未发出
	 */
	public interface UploadListener {
		void onUploadDone(int statusCode, String response);
	}

	private static final NetManager INSTANCE = new NetManager();
	private UploadListener uploadListener;

	public static NetManager getInstance() {
		return INSTANCE;
	}

	public void setUploadListener(UploadListener listener) {
		uploadListener = listener;
	}

	/**
	 * multipart 方式上传文件：文件放在 fileKey 字段，params 的其它项作为普通字段
	 */
	public void uploadFile(File file, String fileKey, String url, Map<String, Object> params) {
		// Captured in a final local, so every callback of this upload reaches the listener that
		// was set when it started.
		final UploadListener listener = uploadListener;
		RequestParams request = new RequestParams();
		try {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				// An entry under fileKey is skipped so the file alone fills that field; other
				// values are sent as their String.valueOf text, so a null value goes out as
				// "null".
				if (!entry.getKey().equals(fileKey)) {
					request.put(entry.getKey(), String.valueOf(entry.getValue()));
				}
			}
			request.put(fileKey, file);
		} catch (FileNotFoundException e) {
			// Status 0 tells the listener no request was sent because the file could not be
			// opened.
			listener.onUploadDone(0, null);
			return;
		}
		new AsyncHttpClient().post(url, request, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] body) {
				listener.onUploadDone(statusCode, new String(body));
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
				// The response argument is always null on failure, so the body of an error reply
				// is dropped.
				listener.onUploadDone(statusCode, null);
			}
		});
	}
}
