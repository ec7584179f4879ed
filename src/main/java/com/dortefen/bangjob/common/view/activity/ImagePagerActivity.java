/*
 * Shows a pager of the image URLs passed in the "images" extra, starting at the "position" extra
 * (default 0), and closes on a tap.
 */
package com.dortefen.bangjob.common.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.v2.custom.IMImagePager;
import com.dortefen.bangjob.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class ImagePagerActivity extends Activity implements View.OnClickListener {

	public static final String EXTRA_DATA_KEY = "images";

	private IMImagePager mIMImagePager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.common_image_pager_activity);

		mIMImagePager = (IMImagePager) findViewById(R.id.common_image_pager_activity_imagepager);

		ArrayList<String> imageUrlArray = getIntent().getStringArrayListExtra(EXTRA_DATA_KEY);
		int current = getIntent().getIntExtra("position", 0);
		// A missing or empty list shows a toast and finishes before the pager is filled or given a
		// listener.
		if (imageUrlArray == null || imageUrlArray.size() == 0) {
			IMCustomToast.makeText(getApplicationContext(), getString(R.string.image_pager_noimage), 1).show();
			finish();
			return;
		}

		mIMImagePager.setImages(imageUrlArray);
		mIMImagePager.setImagePosition(current);
		mIMImagePager.setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Clears the click listener so the pager no longer refers to this activity.
		if (mIMImagePager != null) {
			mIMImagePager.setOnClickListener(null);
		}
	}

	@Override
	public void onClick(View view) {
		// A click anywhere on the pager closes the viewer.
		WmdaAgent.onViewClick(view);
		finish();
	}
}
