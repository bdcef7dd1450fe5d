/*
 * Shows and edits the logged-in user's profile. onCreate finds the views, starts UserInfoTask to
 * fill them and makes this activity the click listener. Tapping the head photo opens a dialog
 * whose choices start the gallery (request 0) or the camera (request 1). onActivityResult sends
 * either image into a 1:1 crop (request 2). The cropped result is made circular, written to
 * faceImage.jpg on external storage and uploaded through NetManager. The version row posts the
 * installed versionCode, and VersionCheckHandler decides whether to offer an update.
 */
package com.example.dungou;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.dungou.app.MyApplication;
import com.example.dungou.util.ApiUrls;
import com.example.dungou.util.NetManager;
import com.example.dungou.util.SdCardUtil;
import com.example.dungou.view.CircleImageView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class User_info extends BaseActivity implements View.OnClickListener {

    /**
     * Package-private because UserInfoTask writes these views.
     */
    TextView usernameView;
    TextView userphoneView;
    private ImageView backButton;
    private RelativeLayout usernameLayout;
    private RelativeLayout phoneLayout;
    private RelativeLayout versionLayout;
    /**
     * The order matters: index 0 and index 1 are the cases AvatarDialogListener switches on.
     */
    private String[] dialogItems = {"选择本地图片", "拍一张"};
    /**
     * Written both by UserInfoTask and by saveAvatar.
     */
    CircleImageView headImage;
    private Context context;
    ImageLoader imageLoader;
    
    /**
     * 保存用户选择的头像 
     * @param data 剪切过后的头像数据
     */
    private void saveAvatar(Intent data) {
    	Bundle bundle = data.getExtras();
    	  if (bundle != null) {
    	    // startCrop asks for return-data, and the cropped bitmap is read from the "data"
    	    // extra.
    	    Bitmap photo = bundle.getParcelable("data");
    	    Bitmap img = toCircleBitmap(photo);
    	    // The same path the camera wrote to for request 1, so the camera photo is overwritten
    	    // by the cropped circle.
    	    File file = new File(Environment.getExternalStorageDirectory() + "/faceImage.jpg");
    	    BufferedOutputStream bos = null;

    	    try {
    	      bos = new BufferedOutputStream(new FileOutputStream(file));
    	      img.compress(Bitmap.CompressFormat.JPEG, 100, bos);
    	      bos.flush();
    	      bos.close();
    	    } catch (IOException e) {
    	      e.printStackTrace();
    	      showToast("头像保存失败");
    	      // If the write fails, the view is left unchanged and nothing is uploaded.
    	      return;
    	    }
    	    BitmapDrawable drawable = new BitmapDrawable(toCircleBitmap(photo));
    	    // The view is updated before the upload is started.
    	    headImage.setImageDrawable(drawable);
    	    uploadAvatar(file);
    	  }
    }
    
    /**
     * Sends the file as the "lc_pic" part together with the user id to ApiUrls.getUrl(context, 4).
     * The listener is set on the NetManager instance before uploadFile so that
     * AvatarUploadCallback receives this upload's result.
     */
    private void uploadAvatar(File file) {
    	Map<String, Object> paramsMap = new HashMap<String, Object>();
    	paramsMap.put("id", MyApplication.userInfo.getUserId());
    	paramsMap.put("lc_pic", file);
    	System.out.println(paramsMap.toString());
		NetManager.getInstance().setUploadListener(new AvatarUploadCallback(this));
		NetManager.getInstance().uploadFile(file, "lc_pic", ApiUrls.getUrl(context, 4), paramsMap);
    }
    
    void showToast(String str) {
		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * 显示用户点击头像后出现的对话框
     */
    private void showAvatarDialog() {
    	// Only the list items go to AvatarDialogListener. The cancel button just dismisses the
    	// dialog.
    	new AlertDialog.Builder(this).setTitle("设置头像").setItems(dialogItems, new AvatarDialogListener(this)).setNegativeButton("取消", new DialogInterface.OnClickListener() {
    		@Override
    		public void onClick(DialogInterface dialog, int which) {
    			dialog.dismiss();
    		}
    	}).show();
    }

    
    /**
     * Crops to a square of side min(width, height) and masks it to a circle. For example, 400×300
     * gives side 300 and left=(400-300)/2=50, so source 50..350 × 0..300 is drawn into a 300×300
     * square. For width ≤ height the square is taken from the top: 300×400 uses rows 0..300.
     */
    public Bitmap toCircleBitmap(Bitmap bitmap) {
      int x, y;
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();

      float left = 0;
      float top = 0;
      float right = 0;
      float bottom = 0;

      float dst_left = 0;
      float dst_top = 0;
      float dst_right = 0;
      float dst_bottom = 0;

      if (width <= height) {
		x = y = width;
		dst_right = width;
		right = width;
		bottom = width;
		dst_bottom = width;
      } else {
		x = y = height;
		left = (width - height) / 2;
		right = width - left;
		top = 0;
		bottom = height;
		dst_bottom = height;
		dst_right = height;
      }
      Bitmap output = Bitmap.createBitmap(x, y, Bitmap.Config.ARGB_8888);

      final Canvas canvas = new Canvas(output);

      final Paint paint = new Paint();
      final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
      final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right,
          (int) dst_bottom);
      final RectF rectF = new RectF(dst);
      paint.setAntiAlias(true);

      canvas.drawARGB(0, 0, 0, 0);
      // Radii of half the side make the rounded rectangle a circle. SRC_IN then keeps bitmap
      // pixels only where the circle was drawn, and the rest stays transparent from drawARGB.
      canvas.drawRoundRect(rectF, x/2, y/2, paint);

      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
      canvas.drawBitmap(bitmap, src, dst, paint);
      return output;
    }
    
    public void loadUserInfo() {
    	// Sets imageLoader before the task starts, because UserInfoTask's result handler draws the
    	// head image with it.
    	imageLoader = MyApplication.initImageLoader(this, imageLoader, "dungou");
		String url = ApiUrls.getUserInfoUrl(this);
        new UserInfoTask(this).execute(url);
    }

    /**
     * 裁剪图片方法实现
     */
    public void startCrop(Uri uri) {
      Intent intent = new Intent("com.android.camera.action.CROP");
      intent.setDataAndType(uri, "image/*");
      intent.putExtra("crop", "true");
      // Asks for a 1:1 crop at 320×320 pixels. return-data makes the crop app send the bitmap back
      // in the intent, and request code 2 routes it to saveAvatar.
      intent.putExtra("aspectX", 1);
      intent.putExtra("aspectY", 1);
      intent.putExtra("outputX", 320);
      intent.putExtra("outputY", 320);
      intent.putExtra("return-data", true);
      startActivityForResult(intent, 2);
    }

    public void bindClickListeners() {
    	backButton.setOnClickListener(this);
    	usernameLayout.setOnClickListener(this);
    	phoneLayout.setOnClickListener(this);
    	headImage.setOnClickListener(this);
    	versionLayout.setOnClickListener(this);

    }
    /**
     * 点击头像时的点击事件处理
     */
    public void onHeadPhotoClick() {
    	showAvatarDialog();
    }
    
    /**
     * 版本更新，检测新版本
     */
    public void checkVersion() {
    	PackageManager pm = getPackageManager();
    	try {
			// The installed versionCode is sent as "version_id", and VersionCheckHandler
			// interprets the reply.
			int currentVersionCode = pm.getPackageInfo(this.getPackageName(), 0).versionCode;
			String url = ApiUrls.getVersionUrl(context);
			RequestParams requestParams = new RequestParams();
			requestParams.addBodyParameter("version_id", String.valueOf(currentVersionCode));
			HttpUtils requester = new HttpUtils();
			requester.send(HttpRequest.HttpMethod.POST, url, requestParams, new VersionCheckHandler(this));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Cancelled results are ignored for all three request codes, but super is still called.
      if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case 0:
				// The gallery result carries the picked image's URI in data.
				startCrop(data.getData());
				break;
			case 1:
				if (SdCardUtil.hasSdcard()) {
					// The camera wrote to this file through EXTRA_OUTPUT, so the file is cropped
					// instead of data. The storage check mirrors the one in AvatarDialogListener.
					startCrop(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/faceImage.jpg")));
				} else {
					Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
				}
				break;
			case 2:
				if (data != null) {
					saveAvatar(data);
				}
				break;
			}
      }
      super.onActivityResult(requestCode, resultCode, data);
    }
      
      
    @Override
    protected void onResume() {
    	super.onResume();
    }
    
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.username_rl:
			// After opening the name or phone editor, this screen finishes, so going back from the
			// editor does not return here.
			startActivity(new Intent(this, UpdateUserNameActivity.class));
			finish();
			break;
		case R.id.phone_rl:
			startActivity(new Intent(this, UpdateUserPhoneActivity.class));
			finish();
			break;
		case R.id.headphoto:
			onHeadPhotoClick();
			break;
		case R.id.version_rl:
			checkVersion();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_center);	
		usernameView = (TextView) findViewById(R.id.username);
		userphoneView = (TextView) findViewById(R.id.userphone);
		backButton = (ImageView) findViewById(R.id.back);
		usernameLayout = (RelativeLayout) findViewById(R.id.username_rl);
		phoneLayout = (RelativeLayout) findViewById(R.id.phone_rl);
		headImage = (CircleImageView) findViewById(R.id.headphoto);
		versionLayout = (RelativeLayout) findViewById(R.id.version_rl);
		// checkVersion and showToast use this context field.
		context = User_info.this;
		loadUserInfo();
		bindClickListeners();
	}

}
