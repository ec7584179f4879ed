/*
 * Lets the user edit a job description and hands it back to the caller. onCreate reads the
 * JobMiniRelJobListVo extra first, because initalizeView fills the text field from its job info.
 * The complete button then checks that the text is not blank and shows an alert if it is. When the
 * text is accepted, it is returned under MINI_JOBREL_DESC with result code 102 and the activity
 * finishes.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobMiniRelJobListVo;

public class JobMiniRelDescActivity extends BaseActivity implements
		View.OnClickListener {
	private IMHeadBar job_minirele_jobdesc_headbar;
	private IMEditText job_tv_minirel_desc;
	private IMButton job_bt_complete;
	/**
	 * 返回结果中附带的职位描述参数名
	 */
	public final static String MINI_JOBREL_DESC = "JobMiniRelDescActivity.mini_jobrel_desc";
	
	/**
	 * 返回结果码
	 */
	public final static int RESULT_MINI_JOBREL_DESC_CODE = 102;
	private JobMiniRelJobListVo jobVo;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.job_minirelease_jobdesc);
		// Must run before initalizeView, which reads jobVo.
		initializeData();
		initalizeView();
		setListener();
		User.getInstance();
	}

	private void setListener() {
		job_minirele_jobdesc_headbar.enableDefaultBackEvent(this);
		
		job_bt_complete.setOnClickListener(this);
	}

	// 初始化控件
	private void initalizeView() {
		job_minirele_jobdesc_headbar = (IMHeadBar) this
				.findViewById(R.id.job_minirele_jobdesc_headbar);
		job_tv_minirel_desc = (IMEditText) this.findViewById(R.id.job_tv_minirel_desc);
		job_bt_complete = (IMButton)findViewById(R.id.job_bt_complete);
		
		
		job_tv_minirel_desc.setText(jobVo.getJobInfo());
	}

	private void initializeData() {
		jobVo = (JobMiniRelJobListVo) this.getIntent().getSerializableExtra(
				"JobMiniReleaseActivity.job_list_vo");
	}

	private boolean checkInfo() {
		String alertText = "";

		String inputJobDesc = job_tv_minirel_desc.getText().toString();
		// Both empty and whitespace-only text are rejected with the job_publish_info_info_pattern
		// message.
		if (StringUtils.isEmpty(inputJobDesc)
				|| StringUtils.isBlank(inputJobDesc)) {
			alertText = getResources().getString(
					R.string.job_publish_info_info_pattern);
		}

		if (!StringUtils.isNullOrEmpty(alertText)) {
			Crouton.makeText(JobMiniRelDescActivity.this, alertText,
					Style.ALERT).show();
		}

		// Input is valid exactly when no alert text was set.
		return StringUtils.isNullOrEmpty(alertText);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.job_bt_complete:
			User.getInstance();
			String description = job_tv_minirel_desc
					.getText().toString();
			// When the check fails, the activity stays open with the alert shown.
			if (checkInfo()) {
				Intent dataIntent = new Intent();
				dataIntent.putExtra(
						JobMiniRelDescActivity.MINI_JOBREL_DESC, description);
				// The caller has to match this custom code, not RESULT_OK, to read the
				// description.
				JobMiniRelDescActivity.this.setResult(
						RESULT_MINI_JOBREL_DESC_CODE, dataIntent);
				JobMiniRelDescActivity.this.finish();
			}
			break;
		default:
			break;
		}
	}
}
