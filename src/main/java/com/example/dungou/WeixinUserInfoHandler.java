/*
 * Takes the WeChat user-info response and reads openid, nickname and headimgurl from it. It builds
 * the third-party login URL with the encoded nickname and starts a WeixinLoginTask with that URL
 * and the avatar. A missing field throws JSONException and ends the chain, and a failed request
 * does nothing.
 */
package com.example.dungou;

import android.net.Uri;

import com.example.dungou.util.ApiUrls;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class WeixinUserInfoHandler extends AsyncHttpResponseHandler {

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
		// Decodes the bytes with the platform default charset, which on Android is UTF-8.
		String json = new String(binaryData);
		JSONObject jsonObj;
		try {
			jsonObj = new JSONObject(json);
			String openId = jsonObj.getString("openid");
			String nickname = jsonObj.getString("nickname");
			String headimgurl = jsonObj.getString("headimgurl");

			
			// Uri.encode percent-encodes the nickname. For example, a space becomes "%20", unlike
			// the "+" produced by URLEncoder in the QQ path.
			String requestUrl = ApiUrls.getThirdLoginUrl(parent.context, Uri.encode(nickname), openId);
			
			new WeixinLoginTask(parent).execute(requestUrl, headimgurl);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
        Throwable error) {
    }

	final WeixinLogin parent;

	WeixinUserInfoHandler(WeixinLogin weixinLogin) {
		super();
		parent = weixinLogin;
	}

}
