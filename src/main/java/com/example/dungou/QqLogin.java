/*
 * Starts the QQ login chain and receives its auth result. The constructor creates one Tencent
 * instance shared by all QqLogin objects. onComplete stores the openid, then asks the SDK for the
 * user's profile through QqUserInfoListener. That listener passes this object on to QqLoginTask,
 * which reads context and openId from it.
 */
package com.example.dungou;

import android.content.Context;
import android.widget.Toast;

import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QqLogin implements IUiListener{
    /**
     * Static, so the first constructor call creates it and every later instance reuses it.
     */
    public static Tencent tencent = null;
    Context context;
    String accessToken = null;
    String openId;
    
    
    public QqLogin(Context context) {
    	this.context = context;
    	if (tencent == null) {
    		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
    	}
    }

	@Override
	public void onCancel() {
		Toast.makeText(context, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(UiError uie) {
		Toast.makeText(context, R.string.auth_failure, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(Object response) {
		if(null == response){
			Toast.makeText(context, R.string.auth_failure, Toast.LENGTH_SHORT).show();
		    return;
		}
		JSONObject jsonResponse = (JSONObject) response;
		// An empty JSON object counts as a failure, the same as a null response.
		if (null != jsonResponse && jsonResponse.length() == 0) {
			Toast.makeText(context, R.string.auth_failure, Toast.LENGTH_SHORT).show();
			return;
		}
	
		openId = null;
		// If "openid" is missing, openId stays null and the profile request still goes ahead.
		try {
			openId = jsonResponse.getString("openid");
			jsonResponse.getString("access_token");
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		QQToken qqtoken = tencent.getQQToken();
	    UserInfo info = new UserInfo(context, qqtoken);
	    info.getUserInfo(new QqUserInfoListener(this));
	}
}
