/*
 * Lists the talents the recruiter has already claimed, newest first, with pull-to-refresh. The
 * list is requested through JobDateTalentProxy on create, on pull, and on resume when the static
 * mRobSucess flag is set. Results come back in onResponse, which refills the shared list, sorts it
 * and switches between list and empty-state views. Tapping a card opens resume detail when the
 * talent has a resume, otherwise a chat seeded with intro messages on the first chat with that
 * user. Back, by key or head bar, returns to the main interface with CLEAR_TOP instead of simply
 * popping.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.ReportLogData;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.common.view.activity.ChatActivity;
import com.dortefen.bangjob.job.adapter.JobDateTalentAdapter;
import com.dortefen.bangjob.job.model.vo.JobDateTalentVO;
import com.dortefen.bangjob.job.proxy.JobDateTalentProxy;
import com.dortefen.bangjob.job.utils.JobChatInfoUtil;
import com.dortefen.cf.utils.DensityUtil;
import com.dortefen.cf.view.annotation.ContentView;
import com.dortefen.cf.view.annotation.Event;
import com.dortefen.cf.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

@ContentView(R.layout.activity_job_robbedtalent)
public class JobRobbedTalentsActivity extends BaseActivity implements
        IMHeadBar.IOnBackClickListener {
	@ViewInject(R.id.mRobbedTalentsHB)
	private IMHeadBar mRobbedTalentsHB;

	@ViewInject(R.id.date_tanlent_over_list)
	private PullToRefreshListView mListView;

	private JobDateTalentAdapter mJobDateTalentAdapter;
	private JobDateTalentProxy mJobDateTalentProxy;
	/**
	 * The same list object is handed to the adapter, so it is changed in place (clear and addAll)
	 * and never replaced; a new list would not reach the adapter.
	 */
	private ArrayList<JobDateTalentVO> mArrayList;
	private AdapterClickListener mAdapterClickListener;
	/**
	 * The last tapped item, read later by onSkiptoChatview and onActivityResult.
	 */
	private JobDateTalentVO voCurrent;
    private SharedPreferencesUtil spUtil;

	//未投递简历的优化简历的提示
	@ViewInject(R.id.date_tanlent_over_noresume_icon)
	private IMImageView mNoresumeImage;
	@ViewInject(R.id.date_tanlent_over_noresume_down)
	private IMTextView mNoresumeDown;
	@ViewInject(R.id.date_tanlent_over_noresume_optimize_button)
	private IMButton mOptimizeButton;
	@ViewInject(R.id.date_tanlent_over_more_talents_layout)
	private IMRelativeLayout mBottomMoreLayout;
	@ViewInject(R.id.date_tanlent_over_other_layer_layout)
	private IMLinearLayout mLayerLayout;
	/**
	 * Static, so it is shared by all instances; when it is true at onResume the list is reloaded
	 * and the flag cleared.
	 */
	public static boolean mRobSucess = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.trace(ReportLogData.BJOB_YRC_YIQD_SHOW, "","from","100");
		initView();
		initListener();
	}

	private void initView() {
		// The busy state is cleared at the top of onResponse, for any action and result.
		setOnBusy(true);
		mBottomMoreLayout.setVisibility(View.GONE);
		mArrayList = new ArrayList<JobDateTalentVO>();
		mAdapterClickListener = new AdapterClickListener();

		mJobDateTalentAdapter = new JobDateTalentAdapter(this,
				R.layout.job_date_talent_list_item, mArrayList,
				mAdapterClickListener,true);
		mListView.setAdapter(mJobDateTalentAdapter);
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		mJobDateTalentProxy = new JobDateTalentProxy(getProxyCallbackHandler(),
				this);
		// Cleared before the first load so the onResume that follows onCreate does not request the
		// list a second time.
		mRobSucess = false;
		mJobDateTalentProxy.getDateTalentsList(true, "");
	}

	private void initListener() {
		mListView.setOnRefreshListener(new RefreshListener());
		mRobbedTalentsHB.setOnBackClickListener(this);
	}
	
	@Event(R.id.date_tanlent_over_noresume_optimize_button)
	private void optimezeClick(View v) {
		// Sets the job cache flag, then leaves by the same route as back.
		User.getInstance().getJobCache().mSkiptoManage = true;
		onBackClick(null);
	}

	@Override
	public void onResume(){
		super.onResume();
		if(mRobSucess){
			mJobDateTalentProxy.getDateTalentsList(true, "");
			mRobSucess = false;
		}	
	}
	
	@Override
	protected void onResponse(ProxyEntity entity) {
		String action = entity.getAction();
		int code = entity.getErrorCode();
		setOnBusy(false);
		// Only the list action is handled here; every response still passes to super afterwards.
		if (action.equals("jobdatetalentproxy.action_get_date_talentslist")) {
			if (code == 0) {
				@SuppressWarnings("unchecked")
				ArrayList<JobDateTalentVO> mTalentList = (ArrayList<JobDateTalentVO>) ((HashMap<String, Object>) entity
						.getData()).get("talentList");
				// Clear then addAll keeps the adapter's list instance; a refresh replaces the old
				// items instead of appending.
				if (mArrayList.size() != 0) {
					mArrayList.clear();
				}
				mArrayList.addAll(mTalentList);
				Collections.sort(mArrayList, new JobDateTalentCompator());
				mListView.setVisibility(View.VISIBLE);
				mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				// false means unfiltered mode: the list shows if it has items, otherwise the
				// empty-state prompt shows.
				onControlView(false);
				mJobDateTalentAdapter.notifyDataSetChanged();
				mListView.onRefreshComplete();
			} else {
				// onRefreshComplete runs on success and failure alike, so the pull header always
				// stops.
				mListView.onRefreshComplete();
				Crouton.makeText(this, ResultCode.getError(800002), Style.ALERT)
				.show();
			}
		}

		super.onResponse(entity);
	}

	private class AdapterClickListener implements View.OnClickListener {

		public void onClick(View v) {
			// The adapter stores each item's position in the view tag as text, which indexes
			// mArrayList here.
			int position = Integer.parseInt(v.getTag().toString());
			voCurrent = mArrayList.get(position);

			switch (v.getId()) {
			case R.id.job_date_tanlent_item_group:
				// A positive resumeid opens detail with request code 0, answered in
				// onActivityResult; otherwise the card leads to chat, except when ruserid is the
				// user's own uid, which shows an error and returns before the trace below.
				if (voCurrent.resumeid > 0) {

					Intent intent = new Intent(JobRobbedTalentsActivity.this,
							JobResumeDetailActivity.class);
					intent.putExtra("detail", voCurrent);
					intent.putExtra("fromReport", "10602");
					startActivityForResult(intent, 0);
				} else {
					User user = User.getInstance();
					if (Long.parseLong(voCurrent.ruserid) == user.getUid()) {
						Crouton.makeText(JobRobbedTalentsActivity.this, ResultCode.getError(800002), Style.ALERT).show();
						return;
					}

					onSkiptoChatview();
				}
				// Logged after the detail open or the chat jump, not after the own-uid early
				// return.
				Logger.trace(ReportLogData.BJOB_NEWQRC_QIANGDAO_KAPIAN_CLICK, "");
				break;
			}
		}

	}

	@Event(R.id.date_tanlent_over_noresume_button)
	private void searchButtonClick(View v) {
		Logger.trace(ReportLogData.BJOB_NEWQRC_JIEGUO_CHAZHAOGENGDUO_CLICK, "");

		Intent resultIntent = new Intent(this,
				JobTalentSearchActivity.class);
		this.startActivity(resultIntent);
	}

	/**
	 * With isFilt true the empty-state prompt never shows; the list and bottom layout show only
	 * when there are items. With isFilt false and an empty list the prompt shows instead. Every
	 * branch sets a 60dp bottom margin on the layer layout except the unfiltered empty one, which
	 * sets 0.
	 */
	public void onControlView(boolean isFilt) {

		if (isFilt) {
			if (mArrayList == null || mArrayList.size() <= 0) {
				mNoresumeImage.setVisibility(View.GONE);
				mNoresumeDown.setVisibility(View.GONE);
				mOptimizeButton.setVisibility(View.GONE);
				mListView.setVisibility(View.GONE);
				mBottomMoreLayout.setVisibility(View.GONE);
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLayerLayout.getLayoutParams();
				lp.bottomMargin = DensityUtil.dip2px(this, 60);
				mLayerLayout.setLayoutParams(lp);
			} else {
				mNoresumeImage.setVisibility(View.GONE);
				mNoresumeDown.setVisibility(View.GONE);
				mOptimizeButton.setVisibility(View.GONE);
				mListView.setVisibility(View.VISIBLE);
				mBottomMoreLayout.setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLayerLayout.getLayoutParams();
				lp.bottomMargin = DensityUtil.dip2px(this, 60);
				mLayerLayout.setLayoutParams(lp);
			}
		} else {
			if (mArrayList != null && mArrayList.size() > 0) {
				mNoresumeImage.setVisibility(View.GONE);
				mNoresumeDown.setVisibility(View.GONE);
				mOptimizeButton.setVisibility(View.GONE);
				mListView.setVisibility(View.VISIBLE);
				mBottomMoreLayout.setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLayerLayout.getLayoutParams();
				lp.bottomMargin = DensityUtil.dip2px(this, 60);
				mLayerLayout.setLayoutParams(lp);
			} else {
				mNoresumeImage.setVisibility(View.VISIBLE);
				mNoresumeDown.setVisibility(View.VISIBLE);
				mOptimizeButton.setVisibility(View.VISIBLE);
				mListView.setVisibility(View.GONE);
				mBottomMoreLayout.setVisibility(View.GONE);
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLayerLayout.getLayoutParams();
				lp.bottomMargin = 0;
				mLayerLayout.setLayoutParams(lp);
			}
		}
	}

	private class RefreshListener implements
			PullToRefreshBase.OnRefreshListener<IMListView> {

		public void onRefresh(PullToRefreshBase<IMListView> refreshView) {
			// Same request as the first load, so a pull reloads the whole list.
			mJobDateTalentProxy.getDateTalentsList(true, "");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 跳转到聊天页面。
	 */
	public void onSkiptoChatview() {
		Intent intent = new Intent(this, ChatActivity.class);
		intent.putExtra("TOUID", Long.parseLong(voCurrent.ruserid));
		intent.putExtra("NICKNAME", voCurrent.name);
		intent.putExtra("TYPE", 3);
		// Sent on every chat jump, before the first-chat check below.
		JobChatInfoUtil.sentAddInfoNotify(voCurrent.applyJob, Long.parseLong(voCurrent.ruserid));
		spUtil = SharedPreferencesUtil.getInstance(this);
		// The key is per talent, e.g. ruserid "42" gives "rob_tanlent_chat42"; the first chat
		// stores "1" and attaches two intro messages with ACTION 2, and later chats with that
		// talent open without them.
		String str = spUtil.getString("rob_tanlent_chat"+Long.parseLong(voCurrent.ruserid)+"");
		if(StringUtils.isNullOrEmpty(str)){
			spUtil.setString("rob_tanlent_chat"+Long.parseLong(voCurrent.ruserid)+"", "1");
			String exp = "";
			String ms1;
			String ms2 ;
			if (voCurrent.resumeid > 0) {
				// Experience is appended with a leading slash only when non-empty, e.g. "x" gives
				// "/x".
				if(!voCurrent.experience.equals("")){
					exp = "/"+voCurrent.experience;
				}else{
					exp = "";
				}
				ms1 =  "您已成功邀请求职者\""+voCurrent.name.toString()+"\"！Ta可能通过电话或即时消息联系您";
				ms2 =  "Ta在"+voCurrent.business.toString()+"/"+voCurrent.sex.toString()+"/"+voCurrent.educational.toString()+exp+"，正在找"+voCurrent.applyJob.toString()+"相关工作。2分钟内只有您能联系Ta，抓住这个机会说点什么吧，提高Ta的求职意向，免得被其他招聘方抢走哦！";
			} else {
				ms1 =  "您已成功邀请\""+voCurrent.name.toString()+"\"！Ta可能通过电话或即时消息联系您";
				ms2 =  "Ta正在找"+voCurrent.applyJob.toString()+"工作。2分钟内只有您能联系Ta，抓住这个机会说点什么吧，提高Ta的求职意向，免得被其他招聘方抢走哦！";
			}
			
			
			ArrayList<String> strArr = new ArrayList<String>();
			strArr.add(ms1);
			strArr.add(ms2);
			intent.putExtra("ACTION", 2);
			intent.putStringArrayListExtra("DATA", strArr);
		}
		startActivity(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result code 2 from the detail screen carries an invited resume; its phone is copied to
		// the first entry with the same ruserid, and an empty phone leaves the entry unchanged.
		if (resultCode == 2) {
			JobDateTalentVO inviteReusmeVo = (JobDateTalentVO) data.getSerializableExtra("JobResumeDetailActivity.invite_resume");
			if(voCurrent!=null && inviteReusmeVo!=null&&mArrayList!=null && mArrayList.size() > 0){
				for(int i=0;i<mArrayList.size();i++){
					if(mArrayList.get(i).ruserid.equals(inviteReusmeVo.ruserid)){
						if(!StringUtils.isNullOrEmpty(inviteReusmeVo.phone)){
							mArrayList.get(i).phone = inviteReusmeVo.phone;
						}
						break;
					}
				}
			}
		}
	}

	public void onBackClick(View v) {
		Intent intent = new Intent();
		intent.setClass(JobRobbedTalentsActivity.this,JobMainInterfaceActivity.class);
		// CLEAR_TOP brings back an existing main interface instance and drops the activities above
		// it instead of stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(intent);
		finish();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is routed to onBackClick; every other key gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackClick(null);
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}

	/**
	 * Orders by robtime, largest first; equal times give 0. Comparing instead of subtracting
	 * avoids overflow when a long difference is cast to int.
	 */
	private class JobDateTalentCompator implements Comparator<JobDateTalentVO> {

		public int compare(JobDateTalentVO msgflowVo1, JobDateTalentVO msgflowVo2) {
			long i1 = msgflowVo1.robtime;
			long i2 = msgflowVo2.robtime;
			int result=0;
			if(i1>i2){
				result= -1;
			}else if(i1<i2){
				result= 1;
			}   
			return result;
		}

	}

}
