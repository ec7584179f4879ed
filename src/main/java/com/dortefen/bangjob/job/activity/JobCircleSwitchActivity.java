/*
 * Shows an on/off switch for the circle feature and keeps it in step with the flag stored through
 * JobSharedPrefencesUtil. initView sets the toggle from the stored flag, and each toggle change
 * writes the new state back and then refreshes the status label. onStart records that the circle
 * screen has been visited.
 */
package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.togglebutton.IMToggleButton;
import com.dortefen.bangbang.uicomponents.togglebutton.listener.IOnToggleStateChangeListener;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.utils.JobSharedPrefencesUtil;

public class JobCircleSwitchActivity extends BaseActivity {
	private IMTextView circleStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job_circle_switch);

		initView();

	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, not just the first, so any visit to this screen clears the
		// first-time flag.
		JobSharedPrefencesUtil.getInstance().setCircleIsNotFirst();
	}

	private void initView() {

		IMHeadBar headBar = (IMHeadBar) findViewById(R.id.my_circle_headbar);
		headBar.enableDefaultBackEvent(this);

		circleStatus = (IMTextView) findViewById(R.id.my_circle_status);
		IMToggleButton toggleBtn = (IMToggleButton) findViewById(R.id.toggleBtn);

		toggleBtn.setIOnToggleStateChangeListener(new IOnToggleStateChangeListener() {
			@Override
			public void onToggleStateChange(View view, boolean state) {
				// Write first, because updateStatus reads the flag back from preferences rather
				// than taking the toggle's state.
				JobSharedPrefencesUtil.getInstance().configCircleSwitch(state);
				updateStatus();
			}
		});

		if (JobSharedPrefencesUtil.getInstance().checkCircleOpen()) {
			toggleBtn.setToggleState(true);
		} else {
			toggleBtn.setToggleState(false);
		}

	}

	/**
	 * Called only from the toggle listener, so the label changes only when the toggle reports a
	 * state change.
	 */
	private void updateStatus() {
		if (JobSharedPrefencesUtil.getInstance().checkCircleOpen()) {
			circleStatus.setText("开启");
		} else {
			circleStatus.setText("关闭");
		}
	}

}
