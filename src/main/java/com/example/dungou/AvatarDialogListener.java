/*
 * Handles the choice made in the avatar dialog that User_info builds. Item 0 opens a content
 * picker for images with request code 0, and item 1 opens the camera with request code 1.
 * User_info.onActivityResult routes both results into cropping, so these request codes must stay
 * in step with its switch.
 */
package com.example.dungou;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.example.dungou.util.SdCardUtil;

import java.io.File;

class AvatarDialogListener implements android.content.DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
	      case 0:
	        Intent getImage = new Intent();
	        getImage.setType("image/*");
	        getImage.setAction(Intent.ACTION_GET_CONTENT);
	        activity.startActivityForResult(getImage, 0);
	        break;
	      case 1:
	        Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	        // The camera writes to faceImage.jpg at the external storage root, the same path
	        // User_info reads back for request 1. When there is no card, no output extra is set.
	        if (SdCardUtil.hasSdcard()) {
	          getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
	            Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "faceImage.jpg")));
	        }
	        activity.startActivityForResult(getImageByCamera, 1);
	        
	        break;
	      default:
	        break;
		}
	}
	
	final User_info activity;
	AvatarDialogListener(User_info useInfoActivity) {
		super();
		activity = useInfoActivity;
	}
	
}
