/*
 * Lets the user report a state: the list of report reasons is loaded on creation, one reason is
 * chosen, and it is submitted for the state id given in the intent. Requests go through
 * JobCircleProxy, and onResponse either fills the list or, when loading fails, shows a no-data
 * group whose button retries. Item clicks keep a single selection in curvo, and the report button
 * sends it. A successful report shows a crouton and closes the screen.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.adapter.JobReportStateAdapter;
import com.dortefen.bangjob.job.model.vo.JobReporStateVo;
import com.dortefen.bangjob.job.proxy.JobCircleProxy;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class JobCircleReportStateActivity extends BaseActivity implements AdapterView.OnItemClickListener,View.OnClickListener{
	private IMListView mListLv;
	private IMButton mNoDataButton;
	private IMLinearLayout mNoDataGroup;
	private IMLinearLayout mTopGroup;
	private IMTextView reportButton;
	private IMTextView cancelButton;
	private JobReportStateAdapter mAdapter;
	private JobCircleProxy mJobCircleProxy;
	/**
	 * Stays "" when the intent has no stateid extra or reading it throws.
	 */
	private String stateid="";
	/**
	 * Selected reason; null until an item is clicked, and the report button does nothing while it
	 * is null.
	 */
	private JobReporStateVo curvo;
	/**
	 * Cleared and refilled on each list reply and then handed to the adapter, so the adapter and
	 * this list hold the same items.
	 */
	private ArrayList<JobReporStateVo> mArrayList;
	@Override
	public void onClick(View view) {
		WmdaAgent.onViewClick(view);
		super.onClick(view);
		switch (view.getId()) {
		case R.id.job_report_cancel_button:
			finish();
			break;
		case R.id.job_report_state_button:
			if(curvo!=null){
				mJobCircleProxy.pushReportState(curvo.reportid,stateid);
				setOnBusy(true);
			}
			break;
		// Retries loading the reason list after a failed load.
		case R.id.job_report_state_nodata_button:
			mJobCircleProxy.getReportStateList();
			setOnBusy(true);
			break;
			default:break;
		}
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Views are set up before the load request is sent, because onResponse changes their
		// visibility and adapter.
		initView();
		initData();
	}
	
	private void initData() {
		Intent intent = getIntent();
		if(intent.hasExtra("stateid")){
			// Any exception while reading the extra is swallowed and stateid keeps "".
			try{
				stateid =intent.getStringExtra("stateid");
			}catch (Exception e) {
			}
		}
		mJobCircleProxy = new JobCircleProxy(getProxyCallbackHandler(), this);
		mArrayList = new ArrayList<JobReporStateVo>();
		mJobCircleProxy.getReportStateList();
		setOnBusy(true);
	}

	private void initView() {
		setContentView(R.layout.job_report_state_activity);
		mTopGroup = (IMLinearLayout) findViewById(R.id.job_report_state_toplayer_layout);
		mNoDataGroup = (IMLinearLayout) findViewById(R.id.job_report_state_nodata_group);
		mNoDataButton = (IMButton) findViewById(R.id.job_report_state_nodata_button);
		mNoDataButton.setOnClickListener(this);
		cancelButton = (IMTextView) findViewById(R.id.job_report_cancel_button);
		cancelButton.setOnClickListener(this);
		reportButton = (IMTextView) findViewById(R.id.job_report_state_button);
		reportButton.setOnClickListener(this);
		mListLv = (IMListView) findViewById(R.id.job_report_state_list);
		// The adapter starts empty and gets mArrayList once a list reply arrives.
		mAdapter = new JobReportStateAdapter(this, new ArrayList<JobReporStateVo>());
		mListLv.setAdapter(mAdapter);
		mListLv.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		WmdaAgent.onItemClick(parent, view, position, id);
		if(position>=0){
			// Clears isselect on every item, then sets it on the clicked one, keeping a single
			// selection; the report button's color changes once a reason is chosen.
			curvo = (JobReporStateVo)mAdapter.getmArrayList().get(position);
			for(int i=0;i<mArrayList.size();i++){
				((JobReporStateVo)mArrayList.get(i)).isselect=false;
			}
			curvo.isselect=true;
			reportButton.setTextColor(getResources().getColor(R.color.yellow_text));
			mAdapter.notifyDataSetChanged();
		}
	}
	@Override
	protected void onResponse(ProxyEntity entity) {
		setOnBusy(false);
		// On error the reply data is shown as text, and a failed list load swaps the list for the
		// no-data group with its retry button.
		if(entity.getErrorCode()!=0){
			Crouton.makeText(this, entity.getData().toString(), Style.ALERT).show();
			if(entity.getAction().equals("action_get_reportstatelist_data")){
				mNoDataGroup.setVisibility(View.VISIBLE);
				mTopGroup.setVisibility(View.GONE);
				mListLv.setVisibility(View.GONE);
			}
		}else{
			if(entity.getAction().equals("action_get_reportstatelist_data")){
				// The list reply replaces all reasons and makes the list visible again.
				ArrayList data = (ArrayList)entity.getData();
				mArrayList.clear();
				mArrayList.addAll(data);
				mNoDataGroup.setVisibility(View.GONE);
				mTopGroup.setVisibility(View.VISIBLE);
				mListLv.setVisibility(View.VISIBLE);
				mAdapter.setmArrayList(mArrayList);
				mAdapter.notifyDataSetChanged();
			}else if(entity.getAction().equals("action_push_reportstate")){
				Crouton.makeText(this, getResources().getString(R.string.job_report_state_tip_success), Style.SUCCESS).show();
				finish();
			}
		}
	}
}
