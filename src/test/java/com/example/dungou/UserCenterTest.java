/*
 * Tests the user center: profile fields and avatar upload, the name change round trip, and the
 * update prompt of the version check. open sets the user id, enters from home and waits until the
 * name loaded from the backend shows.
 */
package com.example.dungou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.example.dungou.app.MyApplication;
import com.example.dungou.util.HttpUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class UserCenterTest extends BackendCase {
	static User_info open(String userId, String name) throws Exception {
		MyApplication.userInfo.setUserId(userId);
		User_info user = fromHome(R.id.user, User_info.class);
		waitFor(() -> name.equals(user.usernameView.getText().toString()));
		return user;
	}

	@Test
	public void profileAndAvatarUpload() throws Exception {
		User_info user = open("1", "zhangsan");
		assertEquals("13800000001", user.userphoneView.getText().toString());
		// User 1's avatar is a packaged drawable, checked by the resource it was created from.
		assertEquals(R.drawable.touxiang_03, shadowOf(user.headImage.getDrawable()).getCreatedFromResId());
		user.findViewById(R.id.headphoto).performClick();
		// Item 0 of the avatar chooser asks for a picture with ACTION_GET_CONTENT.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(user).getNextStartedActivity().getAction());
		// The crop result is a fake 40×30 bitmap under data, fed to onActivityResult with request
		// code 2, so no real picker or cropper runs.
		Intent crop = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
		user.onActivityResult(2, Activity.RESULT_OK, crop);
		waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
		String url = MyApplication.userInfo.getUserPic();
		// The upload is saved as img/avatar_1.jpg under baseUrl, both in userInfo and in the
		// backend record.
		assertEquals(baseUrl + "img/avatar_1.jpg", url);
		assertEquals(url, new JSONObject(HttpUtil.get(baseUrl + "userinfo?id=1")).getString("userPic"));
	}

	@Test
	public void nameChange() throws Exception {
		User_info user = open("2", "lisi");
		user.findViewById(R.id.username_rl).performClick();
		// Opening the name editor finishes User_info, so saving opens a new User_info.
		assertTrue(user.isFinishing());
		UpdateUserNameActivity update = next(user, UpdateUserNameActivity.class);
		((EditText) update.findViewById(R.id.value)).setText("zhangsan2");
		update.findViewById(R.id.save).performClick();
		User_info back = next(update, User_info.class);
		// The new User_info reloads the profile and shows the saved name.
		waitFor(() -> "zhangsan2".equals(((TextView) back.findViewById(R.id.username)).getText().toString()));
	}

	@Test
	public void versionCheckOffersUpdate() throws Exception {
		User_info user = open("1", "zhangsan");
		user.findViewById(R.id.version_rl).performClick();
		// The prompt appears only after the version check answers.
		waitFor(() -> "检测到新版本，立即更新吗?".equals(
				String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(user).peekNextStartedActivity() != null);
		Intent download = shadowOf(user).getNextStartedActivity();
		// The positive button starts a view Intent whose data is the apk URL under baseUrl.
		assertEquals(baseUrl + "img/dungou-2.apk", download.getDataString());
	}
}
