/*
 * Asks for the interview question list of the job whose id comes from the intent, and shows it in
 * a list view. initView binds the adapter to the shared list before initData starts the proxy
 * request and the busy state. onResponse clears the busy state, then either shows the error or
 * appends the returned questions and refreshes the adapter. The headbar's right button closes the
 * screen.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.adapter.JobInterviewQuestionListAdapter;
import com.dortefen.bangjob.job.model.vo.JobInterviewQuestionVo;
import com.dortefen.bangjob.job.proxy.JobInterviewProxy;
import com.dortefen.cf.view.annotation.ContentView;
import com.dortefen.cf.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@ContentView(R.layout.activity_job_interview_question_list)
public class JobInterviewQuestionActivity extends BaseActivity implements IMHeadBar.IOnRightBtnClickListener {
	
	@ViewInject(R.id.job_interview_question_list_headbar)
	private IMHeadBar mHeaderBar;
	@ViewInject(R.id.job_interview_question_list_view)
	private IMListView mListView;

	/**
	 * The adapter holds this same list instance, so adding to it and then calling
	 * notifyDataSetChanged updates the view; final keeps that link fixed.
	 */
	private final List<JobInterviewQuestionVo> list = new ArrayList<>();
	
	private JobInterviewQuestionListAdapter mAdapter;
	
	public static final String JOB_ID = "job_id";
	
	/**
	 * Stays "" only when there is no intent; getStringExtra returns null for a missing extra, so
	 * the proxy may receive null.
	 */
	private String jobId = "";
	
	private JobInterviewProxy mProxy;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initView();
		initListener();
		initData();
	}
	
	private void initView(){
		mAdapter = new JobInterviewQuestionListAdapter(this , list);
		mListView.setAdapter(mAdapter);
		mHeaderBar.enableDefaultBackEvent(this);
	}

	private void initListener(){
		mHeaderBar.setOnRightBtnClickListener(this);
	}
	
	private void initData(){
		Intent intent = getIntent();
		if (intent != null) {
			jobId = intent.getStringExtra(JOB_ID);
		}

		mProxy = new JobInterviewProxy(getProxyCallbackHandler() , this);
		mProxy.getQuestionlist(jobId);
		
		// The busy state is cleared in onResponse, whatever the response is.
		setOnBusy(true);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onResponse(ProxyEntity entity) {
		super.onResponse(entity);
		setOnBusy(false);
		// Any non-zero error code shows the entity's data as alert text, so on failure the data
		// holds the message rather than a list.
		if (entity.getErrorCode() != 0) {
			Crouton.makeText(this , entity.getData().toString(), Style.ALERT).show();
		}else if("action_get_question_list".equals(entity.getAction())){
			// The unchecked cast expects the data for this action to be a collection of questions.
			// Items are appended rather than replacing what is already there.
			list.addAll((Collection<? extends JobInterviewQuestionVo>) entity.getData());
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRightBtnClick(View view) {
		finish();
	}
}
