/*
 * Presents salary levels in a single-list action sheet and returns the chosen one. The job VO
 * passed in supplies the salary id to preselect, and JobSimplePublishProxy is asked for the
 * levels. onResponse routes a successful salary reply to handleSalaryLevel, which builds display
 * labels and loads the list into mActionSheet at the preselected position. mActionSheet must be
 * set by onCreateActionSheet before that happens. Tapping an item returns that JobSalaryVo under
 * CHOSE_SALARY with code 100 and finishes; the proxy is destroyed in onDestroy.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dortefen.bangbang.uicomponents.actionsheets.ActionSheetType;
import com.dortefen.bangbang.uicomponents.actionsheets.ViewActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.singlelist.SingleListActionSheet;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.view.activity.BaseActionSheetActivity;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobMiniRelJobListVo;
import com.dortefen.bangjob.job.model.vo.JobSalaryVo;
import com.dortefen.bangjob.job.proxy.JobSimplePublishProxy;

import java.util.ArrayList;

public class JobMiniRelSaLevelActivity extends BaseActionSheetActivity {
	private ArrayList<JobSalaryVo> jobMiniSalayLevelVos;
	/**
	 * 返回结果中附带的薪资参数名
	 */
	public final static String CHOSE_SALARY =  "JobMiniRelSaLevelActivity.chose_salary";
	
	/**
	 * 返回结果码
	 */
	public final static int RESULT_SALARY_LEVEL_CODE = 100;
	private JobMiniRelJobListVo jobVo;
	private SingleListActionSheet mActionSheet;
	private JobSimplePublishProxy  miniRelProxy;
	private String selectedId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initializeData();
	}
	private void initializeData(){
		jobVo = (JobMiniRelJobListVo) this.getIntent().getSerializableExtra("JobMiniReleaseActivity.job_list_vo");
		if(jobVo != null){
			// With no job VO, selectedId stays null, so no item can match in getCurrentPos.
			selectedId = jobVo.getSalayrId();
		}
		miniRelProxy = new JobSimplePublishProxy(getProxyCallbackHandler(),this);
		miniRelProxy.getSalaryLevel();
	}
	
	@Override
    protected void onResponse(ProxyEntity response) {
       super.onResponse(response);
	   int errorCode = response.getErrorCode();
	   // On any error code, the reply data's text is shown as an alert and no list is loaded.
	   if (errorCode != 0) {
	   	Crouton.makeText(JobMiniRelSaLevelActivity.this,response.getData().toString(), Style.ALERT).show();
		}else{
		  if (response.getAction().equals("JobSimplePublishProxy.action_job_get_salayleel")){
			  handleSalaryLevel(response.getData());
		  }
	   }
	}
	
    private void handleSalaryLevel(Object obj){
    	jobMiniSalayLevelVos = (ArrayList<JobSalaryVo>) obj;
		// The sheet is filled only when a job VO was passed in and the list is non-empty.
		if(jobVo != null && jobMiniSalayLevelVos != null && jobMiniSalayLevelVos.size() > 0){
			for (int j = 0; j < jobMiniSalayLevelVos.size(); j++) {
				JobSalaryVo vo = jobMiniSalayLevelVos.get(j);
				if(vo != null && vo.getSalaryStr() != null){
					// An entry equal to this literal is shown as is; every other entry gets "/月"
					// added, so "3000-5000" becomes "3000-5000/月".
					if("面议".equals(vo.getSalaryStr()))
						vo.setSalaryDisplay(vo.getSalaryStr());
					else
						vo.setSalaryDisplay(vo.getSalaryStr() + "/月");
				}
			}
			// The same list object later backs onItemClick, so sheet positions index it directly.
			mActionSheet.loadListData(jobMiniSalayLevelVos, getCurrentPos());
		}
    }

	private int getCurrentPos(){
		// Stays -1 when nothing matches, and that value is passed to loadListData as the
		// selection.
		int pos = -1;
    	if(jobMiniSalayLevelVos != null ){
    		for(int i=0;i<jobMiniSalayLevelVos.size();i++){
    			JobSalaryVo salayLevelVo = jobMiniSalayLevelVos.get(i);
    			// The first entry whose id equals selectedId is chosen.
    			if(salayLevelVo != null  && salayLevelVo.getSalaryId().equals(selectedId)){
    				pos = i;
    				break;
    			}
    		}
    	}
		return pos;
    }
	
	@Override
	protected void onCreateActionSheet(ViewActionSheet actionSheet) {
		mActionSheet = (SingleListActionSheet) actionSheet;
		mActionSheet.setOnActionSheetListener(mSingleOnActionSheetListener);
		// Points the sheet at the salaryDisplay labels set in handleSalaryLevel.
		mActionSheet.setDisplayField("salaryDisplay");
	}
	
	@Override
	protected String getDefaultTitleName() {
		return getResources().getString(R.string.job_selary_level);
	}
	@Override
	protected ActionSheetType getActionSheetType() {
		return ActionSheetType.SingleList;
	}
	
	private SingleListActionSheet.OnActionSheetListener mSingleOnActionSheetListener  = new SingleListActionSheet.OnActionSheetListener(){
    	@Override
		public void onItemClick(int position) {
			JobSalaryVo cur = jobMiniSalayLevelVos.get(position);
            Intent dataIntent = new Intent();
            dataIntent.putExtra(JobMiniRelSaLevelActivity.CHOSE_SALARY , cur);
            JobMiniRelSaLevelActivity.this.setResult(RESULT_SALARY_LEVEL_CODE,dataIntent);
            JobMiniRelSaLevelActivity.this.finish();
		}
	};
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Destroys the proxy after the base class has finished its own teardown.
		miniRelProxy.destroy();
	}
}
