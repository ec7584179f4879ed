/*
 * Shows a fixed "no resume" screen for a job seeker. onCreate sets the layout, then initView wires
 * the header bar's back button and fills a placeholder container with an inflated empty-state view
 * whose texts, button visibility and icon are all set in code.
 */
package com.dortefen.bangjob.common.im.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxActivity;

public class IMJobResumeDetailActivity extends RxActivity {

	private ViewGroup noJobReumseView = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.im_activity_jobresume);
		
		initView();
		
	}
	@Override
	public void onBackPressed() {
		// Back only finishes the activity, so no result is set and nothing else runs before it
		// closes.
		finish();
	}

	private void initView(){
		IMHeadBar headBar = (IMHeadBar) findViewById(R.id.headerbar);
		headBar.enableDefaultBackEvent(this);
		
		initNoInterestView();

	}
	private void initNoInterestView() {
		noJobReumseView = (ViewGroup) findViewById(R.id.no_im_jobresume_view);
		// With a non-null root, inflate attaches the layout to noJobReumseView and returns that
		// container, so the lookups below search the whole container.
		final View addView = LayoutInflater.from(IMJobResumeDetailActivity.this).inflate(R.layout.job_no_resume_view, noJobReumseView);
		Button bn = (Button) addView.findViewById(R.id.apply_job_noresume_search_button);
		IMTextView up = (IMTextView) addView.findViewById(R.id.apply_job_noresume_up);
		IMTextView upDown = (IMTextView) addView.findViewById(R.id.apply_job_noresume_down);
		IMImageView img = (IMImageView) addView.findViewById(R.id.image_view);
		up.setText("该求职者暂无简历，");
		upDown.setText("聊一聊了解更多信息～");
		bn.setVisibility(View.GONE);
		img.setImageResource(R.drawable.client_framework_no_phone_number_icon);
	}
	
	}
