/*
 * Shows a job's detail page in a web view, built from the JobInterviewCandiJobVo passed as a
 * serializable extra. Tapping either the invited view or the candidate view opens
 * JobInterviewerListActivity. Both paths send the same title and id, so the list screen gets
 * identical extras whichever view is tapped.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.bangjob.job.model.vo.JobInterviewCandiJobVo;
import com.dortefen.cf.view.annotation.ContentView;
import com.dortefen.cf.view.annotation.ViewInject;
import com.dortefen.wmda.autobury.WmdaAgent;

@ContentView(R.layout.activity_job_interview_job_detail)
public class JobInterviewJobDetailActivity extends BaseActivity {

	/**
	 * Key for the serialized JobInterviewCandiJobVo. Callers must supply it, because initData and
	 * onClick use the object directly.
	 */
	public static final String PARAM_ENTITY = "JobInterviewJobDetailActivity.PARAM_ENTITY";
	
	@ViewInject(R.id.headbar)
	private IMHeadBar headbar;
	@ViewInject(R.id.invited)
	private View invitedView;
	@ViewInject(R.id.candidate)
	private View candidateView;
	@ViewInject(R.id.webView)
	private RichWebView webView;
	
	private JobInterviewCandiJobVo candiJobVo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.trace("bjob_kzzw_xq_show");
		initView();
		initData();
	}
	
	private void initView() {
		headbar.enableDefaultBackEvent(this);
		invitedView.setOnClickListener(this);
		candidateView.setOnClickListener(this);
		webView.init(this);
	}
	
	private void initData() {
		// The URL is loaded only when it is non-empty; otherwise the web view stays blank.
		candiJobVo = (JobInterviewCandiJobVo) getIntent().getSerializableExtra(PARAM_ENTITY);
		if (!TextUtils.isEmpty(candiJobVo.joburl)) {
			webView.ppuLoadUrl(candiJobVo.joburl);
		}
	}
	
	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);
		super.onClick(v);
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.invited:
			intent.setClass(this, JobInterviewerListActivity.class);
			intent.putExtra("GET_TITLE", candiJobVo.jobtitle);
			// The numeric job id is sent as a String under "GET_ID", and the receiving screen
			// reads these literal keys.
			intent.putExtra("GET_ID", String.valueOf(candiJobVo.jobid));
			startActivity(intent);
			
			break;
		case R.id.candidate:
			intent.setClass(this, JobInterviewerListActivity.class);
			intent.putExtra("GET_TITLE", candiJobVo.jobtitle);
			intent.putExtra("GET_ID", String.valueOf(candiJobVo.jobid));
			startActivity(intent);
			
			break;
		default:
			break;
		}
	}
}
