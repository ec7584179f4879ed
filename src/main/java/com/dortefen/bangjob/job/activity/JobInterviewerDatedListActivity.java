/*
 * Shows the candidates already booked for interviews on one job, with a pull-to-refresh list that
 * reloads or appends pages and a line of booked and remaining interview counts. The job id comes
 * from the launching intent, and JobInterviewProxy requests are tagged with an action string that
 * onResponse matches to either replace or extend mArrayList. Two NewNotify keys are registered in
 * initData and removed in onDestroy; their callbacks go through mHandler to reload the list or
 * update a single row. Row taps open a detail page whose returned result updates the matching
 * row's isdate, and failed rows instead get a call dialog.
 */
package com.dortefen.bangjob.job.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.newnotify.NewNotify;
import com.dortefen.bangjob.common.model.newnotify.NotifyEntity;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.adapter.JobInterviewerListAdapter;
import com.dortefen.bangjob.job.model.vo.JobInterviewerVo;
import com.dortefen.bangjob.job.proxy.JobInterviewProxy;
import com.dortefen.cf.view.annotation.ContentView;
import com.dortefen.cf.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

@ContentView(R.layout.activity_job_interviewer_list_layout)
public class JobInterviewerDatedListActivity extends BaseActivity implements IMHeadBar.IOnBackClickListener, AdapterView.OnItemClickListener, JobInterviewerListAdapter.IInterviewerListItemOnClickListener{

	/**
	 * Intent extra keys; only GET_ID is read, in onCreate, as the job id.
	 */
	public static final String GET_TITLE = "GET_TITLE";
	public static final String GET_ID = "GET_ID";
	/**
	 * Request code for the detail page, matched in onActivityResult.
	 */
	public static final int DETAIL_BACK = 2;
	
	@ViewInject(R.id.job_interviewer_list_headbar)
	private IMHeadBar mHeaderBar;
	@ViewInject(R.id.job_interviewer_noresume_msg_group)
	private IMLinearLayout mNoresumeMsgGroup;
	@ViewInject(R.id.job_interviewer_list_view)
	private PullToRefreshListView mListView;
	@ViewInject(R.id.job_interviewer_list_txt)
	private IMTextView mTextView;

	private JobInterviewerListAdapter mAdapter;
	/**
	 * Rows on screen; once handed to the adapter through setListData it is kept as the same
	 * instance and cleared rather than replaced.
	 */
	private ArrayList<JobInterviewerVo> mArrayList;
	
	private JobInterviewProxy mProxy;
	
	/**
	 * Counts from the last successful response, shown by refreshText; they start as "0" so the
	 * text is valid before any response arrives.
	 */
	private String datenum = "0";
	private String leftnum = "0";
	/**
	 * Stays empty when the intent has no GET_ID, and is sent with every list request.
	 */
	private String jobid = "";
	
	/**
	 * Candidate id taken from the last not-interview notification; while empty, setInterviewResult
	 * changes nothing.
	 */
	private String did = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if(intent.hasExtra(GET_ID)){
			jobid = bundle.getString(GET_ID);
		}

		// Views and adapter are set up before initData sends the first request, so a response or
		// notification always finds them ready.
		initView();
		mHeaderBar.setTitle("已约候选人");
		if(intent.hasExtra(GET_TITLE)){
		}
		initListener();
		initData();
	}

	private void initView() {
		
		refreshText();
		
		// The activity is passed both as context and as the row listener that receives itemClick.
		mAdapter = new JobInterviewerListAdapter(this, this);
		mListView.setAdapter(mAdapter);
		// Starts in BOTH; onResponse narrows it to PULL_FROM_START once a short page comes back.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.setOnItemClickListener(this);
		mListView.setOnRefreshListener(new RefreshListener());
	}

	private void initListener(){
		mHeaderBar.setOnBackClickListener(this);
	}
	
	private void initData(){
		NewNotify.getInstance().registerNotify("notify_interview_datedata_success", this);
		NewNotify.getInstance().registerNotify("notify_not_interview_success", this);
		mProxy = new JobInterviewProxy(getProxyCallbackHandler(), this);
		// The action string comes back on the response and picks the replace branch in onResponse.
		mProxy.refreshInterviewList(jobid, 1, "action_interview_list_data");
		// Cleared at the top of onResponse, on success and on error alike.
		setOnBusy(true);
	}
	
    private final int MSG_WHAT_UPDATE_NUM = 1100;
    private final int MSG_WHAT_UPDATE_VIEW = 1101;

    /**
     * Notification work is posted here so it runs in handleMessage on this handler's looper rather
     * than inside the notify call.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_UPDATE_NUM:
                    //刷新数据
                	mProxy.refreshInterviewList(jobid, 0, "action_interview_list_data");
                    break;

                case MSG_WHAT_UPDATE_VIEW:
                    //刷新当前view
                    did = (String) msg.obj;
                    // Marks every row whose did matches with isdate 2.
                    setInterviewResult(2);
                    break;

            }
        }
    };
    
	@Override
	public void notifyCallback(NotifyEntity entity) {
		super.notifyCallback(entity);
		// The datedata key only triggers a reload; its payload is not used.
		if(entity.getKey().equals("notify_interview_datedata_success")){
			HashMap <String,Object> talentMap =  (HashMap <String,Object>)entity.getObject();
			mHandler.sendEmptyMessage(MSG_WHAT_UPDATE_NUM);
		}else if(entity.getKey().equals("notify_not_interview_success")){
			// did travels with its own message, so each notification marks its own candidate.
			String notifyDid = ((HashMap <String,Object>)entity.getObject()).get("did").toString();
			mHandler.obtainMessage(MSG_WHAT_UPDATE_VIEW, notifyDid).sendToTarget();
		}
	}
	
	@Override
	protected void onResponse(ProxyEntity entity) {
		setOnBusy(false);
		
		// On any nonzero error code the spinner stops, a message is shown if present, and the list
		// and counts stay as they were.
		if(entity.getErrorCode() != 0){
			mListView.onRefreshComplete();
			if(entity.getData() != null){
				Crouton.makeText(this, entity.getData().toString(), Style.ALERT).show();
			}
			return;
		}
		
		if( "action_interview_list_data".equals(entity.getAction()) ){
			
			mListView.onRefreshComplete();
			if(entity.getData() != null){

				HashMap<String, Object> talentMap = (HashMap<String, Object>) entity.getData();
				datenum = talentMap.get("datenum").toString();
				leftnum = talentMap.get("leftnum").toString();
				
				refreshText();
				ArrayList<JobInterviewerVo> data = (ArrayList<JobInterviewerVo>) talentMap.get("interviewerList");
				
				// Clearing instead of making a new list keeps the adapter holding the same
				// instance.
				if(mArrayList == null){
					mArrayList = new ArrayList<JobInterviewerVo>();
				}else{
					mArrayList.clear();
				}
				mArrayList.addAll(data);
				mAdapter.setListData(mArrayList);
				
				// 20 acts as the page size: 12 rows allows only pull-to-refresh, so the footer
				// stops asking for more; 20 rows keeps load-more available.
				if(mArrayList.size() < 20){
					mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}else{
					mListView.setMode(PullToRefreshBase.Mode.BOTH);
				}
				
				// An empty result hides the list and shows the no-resume group instead.
				if(mArrayList != null && mArrayList.size() > 0){
					mNoresumeMsgGroup.setVisibility(View.GONE);
					mListView.setVisibility(View.VISIBLE);
				} else {
					mNoresumeMsgGroup.setVisibility(View.VISIBLE);
					mListView.setVisibility(View.GONE);
				}
			}
		}else if("action_interview_more_data".equals(entity.getAction())){//加载更多数据
			
			mListView.onRefreshComplete();
			if(entity.getData() != null){

				HashMap<String, Object> talentMap = (HashMap<String, Object>) entity.getData();
				// Counts are refreshed from a load-more response too, not only from a full reload.
				datenum = talentMap.get("datenum").toString();
				leftnum = talentMap.get("leftnum").toString();
				
				refreshText();
				ArrayList<JobInterviewerVo> data = (ArrayList<JobInterviewerVo>) talentMap.get("interviewerList");
				// The adapter holds mArrayList itself after setListData, so appended rows reach it
				// and row lookups here and in setInterviewResult/setDetailResult see every shown row.
				if(mArrayList == null){
					mArrayList = new ArrayList<JobInterviewerVo>();
					mAdapter.setListData(mArrayList);
				}
				mAdapter.addListData(data);
				// This checks the new page, not the total: after a page of 5 the footer is
				// disabled even if 45 rows are shown.
				if(data.size() < 20){
					mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}else{
					mListView.setMode(PullToRefreshBase.Mode.BOTH);
				}
			}
		}
	}
	
	public void refreshText(){
		
		// Builds HTML with leftnum inside a coloured font span; datenum 3 and leftnum 7 give
		// "已约见3位候选人，剩余7次可面试机会" with the 7 in colour.
		StringBuffer buffer = new StringBuffer(); 
		
		buffer.append("已约见" + datenum + "位候选人，剩余<font color = '#ff704f'>");

		buffer.append(leftnum);
		
		buffer.append("</font>");
		
		buffer.append("次可面试机会");
		
		mTextView.setText(Html.fromHtml(buffer.toString()));
	}
	
	private void setInterviewResult(int value){
		// The loop does not stop at the first match, so every row with that did is updated, and
		// the adapter is notified once per match.
		if(!"".equals(did) && mArrayList != null){
			for(int i = 0; i < mArrayList.size(); i++){
				JobInterviewerVo temp = mArrayList.get(i);
				if(temp.did.equals(did)){
					temp.isdate = value;
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// 对应位置的vo数据
		Logger.trace("bjob_kzhxr_lbx_click", "");
		// Subtracts one from the reported position before indexing mArrayList.
		JobInterviewerVo interviewerVo = (JobInterviewerVo) mArrayList.get(position - 1);
		if (interviewerVo == null) {
			return;
		}
		// 面试失败处理
		if (interviewerVo.isdate == 3) {
			
			Logger.trace("bjob_kzfb_hxrlist_failitem_click", "");
			//显示电话
			initializeAlert(getResources().getString(R.string.job_interview_fail_title),
					getResources().getString(R.string.job_interview_fail_content),
					getResources().getString(R.string.job_circle_phone),
					getResources().getString(R.string.cancel), null, interviewerVo);
			return;
		}

		// 进入面试者详情页面
		startDetailView(interviewerVo);
	}

	// 启动面试者详情页面
	private void startDetailView(JobInterviewerVo vo) {
		
		Intent intent = new Intent(this, JobInterviewerDetailsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("GET_TITLE", vo.jname);
		bundle.putSerializable("GET_VO", vo);
		intent.putExtras(bundle);
		// Uses a result launch so the detail page's returned vo reaches setDetailResult through
		// DETAIL_BACK.
		startActivityForResult(intent, DETAIL_BACK);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	
		// resultCode is not checked; any return with DETAIL_BACK, including a null intent, goes to
		// setDetailResult, which ignores null.
		if(requestCode == DETAIL_BACK){
			setDetailResult(data);
		}
	}
	
	private void setDetailResult(Intent data){
		// Only isdate is copied from the returned vo, onto every row with the same did.
		if(data != null && data.getSerializableExtra("invitationvo") != null){
			JobInterviewerVo result = (JobInterviewerVo) data.getSerializableExtra("invitationvo");
			if(mArrayList != null){
				for(int i = 0; i < mArrayList.size(); i++){
					JobInterviewerVo temp = mArrayList.get(i);
					if(temp.did.equals(result.did)){
						temp.isdate = result.isdate;
						mAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}
	
	@Override
	public void onBackClick(View v) {
		finish();
	}
	
	private void initializeAlert(String title, String msg, String postTitle,
			String negativeTitle, View contentVeiw, final JobInterviewerVo vo) {
	
		IMAlert.Builder builder = new IMAlert.Builder(this);
		builder.setEditable(false);
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setMessageGravity(17);
		builder.setContentView(contentVeiw);
		builder.setPositiveButton(postTitle, new IMAlert.IOnClickListener() {
	
			@Override
			public void onClick(View paramView, int which) {
				// Calls the number in vo.cphone; with a null vo the button does nothing.
				if(vo != null){
					//直接打电话
					AndroidUtil.call(vo.cphone,JobInterviewerDatedListActivity.this);
				}
			}
		});
		// The negative button is added only for a non-blank title and hidden otherwise; its
		// listener does nothing, so tapping it just closes the dialog.
		if (StringUtils.isNotBlank(negativeTitle) && StringUtils.isNotEmpty(negativeTitle)) {
			builder.setNegativeButton(negativeTitle,
					new IMAlert.IOnClickListener() {
	
						@Override
						public void onClick(View paramView, int paramInt) {
	
						}
					});
		} else {
			builder.setIsShowNegativeButton(View.GONE);
		}
		IMAlert imAlert = builder.create();
	
		// 返回键关闭弹窗
		imAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {
	
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// The first back press dismisses the dialog; returning false in both branches lets
				// the key's default handling continue.
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& event.getRepeatCount() == 0) {
					dialog.dismiss();
					return false;
				} else {
					return false;
				}
			}
		});
	
		imAlert.show();
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
		// Destroying the proxy and unregistering both keys keeps responses and notifications from
		// reaching this finished activity.
		if(mProxy != null)
			mProxy.destroy();
		NewNotify.getInstance().removeNotify("notify_interview_datedata_success", this);
		NewNotify.getInstance().removeNotify("notify_not_interview_success", this);
	}

	@Override
	public void itemClick(JobInterviewerVo data) {
		
		if(data != null){
			//进入免费电话页面
			Intent intent = new Intent(this, JobInterviewerFreePhoneActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("GET_VO", data);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}
	
	private class RefreshListener implements PullToRefreshBase.OnRefreshListener<IMListView> {

		@Override
		public void onRefresh(PullToRefreshBase<IMListView> refreshView) {
			// Pulling the header reloads the list from the start; pulling the footer asks for the
			// next page, handled as the more-data action.
			if (refreshView.isHeaderShown()) {
				mProxy.refreshInterviewList(jobid, 1, "action_interview_list_data");		// 加载最新数据
			} else {
				mProxy.getMoreInterviewList(jobid, 1, "action_interview_more_data");	// 加载更多数据
			}
		}
	}
}
