/*
 * Fetches a URL with a blocking HTTP GET and returns the body decoded as UTF-8, or the string
 * "ERROR" for any non-200 status or I/O failure; get simply forwards to doGet.
 */
package com.example.dungou.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {

	/**
	 * GET 请求，返回响应内容，请求失败时返回 "ERROR"
	 */
	public static String doGet(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// A connect over 5 s or a read stall over 10 s throws SocketTimeoutException, an
			// IOException, so it also ends as "ERROR".
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "ERROR";
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			// All bytes are gathered before decoding, so a multi-byte UTF-8 character split across
			// two 4096-byte reads still decodes whole.
			return out.toString("UTF-8");
		} catch (IOException e) {
			return "ERROR";
		}
	}

	public static String get(String url) {
		return doGet(url);
	}
}
