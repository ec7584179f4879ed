/*
 * Shows the talents the user has grabbed, fetched through JobDateTalentProxy and listed newest
 * grab first. A fetch starts from lazyLoad once the view is built, and again on pull-to-refresh,
 * and on onResume or an "over_tanlent" broadcast while the static flag mRobSucess is set.
 * onResponse replaces the shared list, sorts it and calls onControlView to choose between the list
 * and the empty-state views. A tap on a row opens the resume detail page or a chat, and
 * onSkiptoChatview attaches intro messages only on the first contact with each user, tracked in
 * shared preferences.
 */
package com.dortefen.bangjob.job.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dortefen.bangjob.common.view.activity.ChatActivity;
import com.dortefen.client.framework.base.RxLazyLoadFragment;
import com.dortefen.bangjob.job.activity.JobResumeDetailActivity;
import com.dortefen.bangjob.job.activity.JobResumeFilterActivity;
import com.dortefen.bangjob.job.activity.JobSearchResumeActivity;
import com.dortefen.bangjob.job.adapter.JobDateTalentAdapter;
import com.dortefen.bangjob.job.model.vo.JobDateTalentVO;
import com.dortefen.bangjob.job.proxy.JobDateTalentProxy;
import com.dortefen.bangjob.job.utils.JobChatInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Implements the head bar's back listener so that a back tap closes the whole host activity.
 */
public class JobOverTalentsFragment extends RxLazyLoadFragment implements
		View.OnClickListener, IMHeadBar.IOnBackClickListener {
	
	// 数据代理类
	private JobDateTalentProxy mJobDateTalentProxy;
	// 本地数据源
	private ArrayList<JobDateTalentVO> mArrayList;
	// 视图
	private View mLayoutRoot;
	// 线性适配器
	private JobDateTalentAdapter mJobDateTalentAdapter;
	// 当前选中VO
	private JobDateTalentVO voCurrent;
	// 对话页面信息存储
	private SharedPreferencesUtil spUtil;
	// 下拉控件
	private PullToRefreshListView mListView;
	private FragmentManager mFragmentManager;
	private FragmentTransaction mFragmentTransaction;

	/**
	 * Registered in onCreate and unregistered in onDestroy, so it stays live for the fragment's
	 * whole create-to-destroy span, even while the view is gone.
	 */
	private LayerBroadcastReceiver mLayerReceiver;

	/**
	 * Overlay layer, hidden when the view is built and on a "close_layer" broadcast; onControlView
	 * sets its bottom margin to match the bottom bar.
	 */
	private IMLinearLayout mLayerLayout;

	private IMRelativeLayout mBottomMoreLayout;
	/**
	 * Static, so every instance of this fragment and any other class share one value; when it is
	 * true, the next onResume or "over_tanlent" broadcast refetches and resets it to false.
	 */
	public static boolean mRobSucess = false;

	// 无简历提示文字
	private IMTextView mNoresumeDown;
	// 无简历图标
	private IMImageView mNoresumeImage;
	// 无简历按钮
	private IMButton mOptimizeButton;
	// 搜索人才
	private IMTextView mSearchButton;

	// 累计抢到几个人
	private int totalnum = 0;


	/**
	 * The log trace and the reset of robfrom to "100" run before the guard, so they happen on
	 * every call, even when no fetch follows.
	 */
	@Override
	protected void lazyLoad() {
		User user=User.getInstance();
		Logger.trace(ReportLogData.BJOB_YRC_YIQD_SHOW, "", "from", user.getJobCache().robfrom);
		user.getJobCache().robfrom = "100";

		// isPrepared is set true only at the end of onCreateView; isVisible is not declared here
		// and comes from the base class.
		if(!isPrepared||!isVisible) {
			return;
		}
		setOnBusy(true);
		mJobDateTalentProxy.getDateTalentsList(true, "");
		mRobSucess = false;
		// Clearing isPrepared makes later calls skip the fetch until onCreateView runs again.
		isPrepared=false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only a copy of the cached count is taken; later changes to the cache do not reach this
		// field.
		totalnum = User.getInstance().getJobCache().mRobTotalnum;
		// 初始化数组
		mArrayList = new ArrayList<JobDateTalentVO>();
		// 初始化Porxy
		mJobDateTalentProxy = new JobDateTalentProxy(getProxyCallbackHandler(),
				getIMActivity());

		// 初始化FragmentManager
		mFragmentManager = getChildFragmentManager();
		// 创建一个 FragmentTransaction事务
		mFragmentTransaction = mFragmentManager.beginTransaction();
		mRobSucess = false;
		
		mLayerReceiver = new LayerBroadcastReceiver();
		// One receiver handles two actions; onReceive tells them apart by the intent's action
		// string.
		getIMActivity().registerReceiver(mLayerReceiver,new IntentFilter("close_layer"));
		getIMActivity().registerReceiver(mLayerReceiver,new IntentFilter("over_tanlent"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 初始化布局
		mLayoutRoot = inflater.inflate(R.layout.job_date_tanlent_over_list,
				container, false);

		// 下拉控件
		mListView = (PullToRefreshListView) mLayoutRoot
				.findViewById(R.id.date_tanlent_over_list);

		mLayerLayout = (IMLinearLayout) mLayoutRoot
				.findViewById(R.id.date_tanlent_over_other_layer_layout);
		mLayerLayout.setVisibility(View.GONE);

		// 缺省页面控件
		mNoresumeImage = (IMImageView) mLayoutRoot
				.findViewById(R.id.date_tanlent_over_noresume_icon);
		mNoresumeDown = (IMTextView) mLayoutRoot
				.findViewById(R.id.date_tanlent_over_noresume_down);
		mOptimizeButton = (IMButton) mLayoutRoot
				.findViewById(R.id.date_tanlent_over_noresume_optimize_button);

		mNoresumeImage.setVisibility(View.GONE);
		mNoresumeDown.setVisibility(View.GONE);
		mOptimizeButton.setVisibility(View.GONE);
		// Every content view starts hidden, and the first response decides through onControlView
		// what becomes visible.
		mListView.setVisibility(View.GONE);

		mOptimizeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The empty-state button does no navigation itself; it records mSkiptoManage in
				// the shared job cache and then closes the host activity.
				User.getInstance().getJobCache().mSkiptoManage=true;				
				mActivity.finish();
			}
		});

		// 底部显示更多人才按钮
		mBottomMoreLayout = (IMRelativeLayout) mLayoutRoot
				.findViewById(R.id.date_tanlent_over_more_talents_layout);
		mSearchButton = (IMTextView) mLayoutRoot
				.findViewById(R.id.date_tanlent_over_more_talents_label);
		mBottomMoreLayout.setVisibility(View.GONE);
		
		mSearchButton.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				skipToSearch();
			}
		});

		// 初始化单击事件监听器
		mAdapterClickListener = new AdapterClickListener();
		// 初始化适配器
		mJobDateTalentAdapter = new JobDateTalentAdapter(getIMActivity(),
				R.layout.job_date_talent_list_item, mArrayList,
				mAdapterClickListener, true);
		// The adapter holds the same mArrayList instance, so rows change only by mutating that
		// list and calling notifyDataSetChanged; reassigning the field would detach the adapter.
		mListView.setAdapter(mJobDateTalentAdapter);
		// 设置下拉刷新模式为start
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// 设置下拉监听
		mListView.setOnRefreshListener(new RefreshListener());

		// Must be set before the lazyLoad call below, or its guard returns at once and nothing
		// loads.
		isPrepared=true;

		lazyLoad();

		return mLayoutRoot;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refetches if a grab succeeded while this fragment was in the background.
		if (mRobSucess) {
			mJobDateTalentProxy.getDateTalentsList(true, "");
			mRobSucess = false;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onResponse(ProxyEntity entity) {
		// 获取Action
		String action = entity.getAction();
		// 获取错误码
		int code = entity.getErrorCode();

		// Busy state is cleared for every response, including actions this method does not handle.
		setOnBusy(false);

		// 人才邀请列表查询
		if (action.equals("jobdatetalentproxy.action_get_date_talentslist")) {
			// Error code 0 means success; any other code stops the refresh spinner and shows the
			// fixed message for 800002, leaving the current list untouched.
			if (code == 0) {

				// 获取返回报文
				ArrayList<JobDateTalentVO> mTalentList = (ArrayList<JobDateTalentVO>) ((HashMap<String, Object>) entity
						.getData()).get("talentList");
				// 清空数组
				if (mArrayList.size() != 0) {
					// Each response replaces the list instead of appending, so a refresh never
					// duplicates rows.
					mArrayList.clear();
				}
				// 刷新本地数组
				mArrayList.addAll(mTalentList);
				// Sorted by robtime descending, for example robtimes 5, 9, 7 become 9, 7, 5.
				Collections.sort(mArrayList, new JobDateTalentCompator());
				mListView.setVisibility(View.VISIBLE);

				// 设置下拉刷新模式
				mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				// 控制显示
				onControlView(false);
				// 刷新适配器
				mJobDateTalentAdapter.notifyDataSetChanged();

				// 下拉刷新关闭
				mListView.onRefreshComplete();
			} else {

				mListView.onRefreshComplete();
				Crouton.makeText(getIMActivity(),
						ResultCode.getError(800002),
						Style.ALERT).show();
			}
		}

		// The base class receives the response only after it has been handled here.
		super.onResponse(entity);
	}

	/**
	 * 
	 * 描述：搜索简历.
	 */
	private void skipToSearch() {

		// 上报log
		Logger.trace(ReportLogData.BJOB_NEWQRC_JIEGUO_CHAZHAOGENGDUO_CLICK, "");

		// A remembered search key sends the user to the filter page; without one, the user goes to
		// the search page.
		boolean isHaveRemSearchKey = User.getInstance().getJobCache().getJobSearch();
		if (isHaveRemSearchKey) {
			// 进入简历筛选页
			Intent searchIntent = new Intent(getActivity(),
					JobResumeFilterActivity.class);
			startActivity(searchIntent);
		} else {
			// 进入简历搜索页
			Intent resultIntent = new Intent(getActivity(),
					JobSearchResumeActivity.class);
			startActivity(resultIntent);
		}
	}
	
	/**
	 * 描述：控制界面显示内容.
	 * 
	 * @param isOpenFloat
	 */
	public void onControlView(boolean isOpenFloat) {
		// With data, both branches show the list and the bottom bar and give the overlay a 60dp
		// margin. Without data, true hides everything, while false shows the empty-state icon,
		// text and button and sets the margin to 0. onResponse always passes false.
		if(isOpenFloat){
			if (this.mArrayList != null && this.mArrayList.size() > 0) {
				mNoresumeImage.setVisibility(View.GONE);
				mNoresumeDown.setVisibility(View.GONE);
				mOptimizeButton.setVisibility(View.GONE);
				mListView.setVisibility(View.VISIBLE);
				mBottomMoreLayout.setVisibility(View.VISIBLE);
				// The cast requires the overlay's parent to be a RelativeLayout; any other parent
				// type throws a ClassCastException here.
				RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) mLayerLayout.getLayoutParams();
				layoutParams.bottomMargin=dp2px(60);
				mLayerLayout.setLayoutParams(layoutParams);
			}
			//无数据
			else{
				// 界面控制
				mNoresumeImage.setVisibility(View.GONE);
				mNoresumeDown.setVisibility(View.GONE);
				mOptimizeButton.setVisibility(View.GONE);
				mListView.setVisibility(View.GONE);
				mBottomMoreLayout.setVisibility(View.GONE);
				RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) mLayerLayout.getLayoutParams();
				layoutParams.bottomMargin=dp2px(60);
				mLayerLayout.setLayoutParams(layoutParams);
			}
			
		}else{
			if (this.mArrayList != null && this.mArrayList.size() > 0) {
				mNoresumeImage.setVisibility(View.GONE);
				mNoresumeDown.setVisibility(View.GONE);
				mOptimizeButton.setVisibility(View.GONE);
				mListView.setVisibility(View.VISIBLE);
				mBottomMoreLayout.setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) mLayerLayout.getLayoutParams();
				layoutParams.bottomMargin=dp2px(60);
				mLayerLayout.setLayoutParams(layoutParams);
			}
			//无数据
			else{
				// 界面控制
				mNoresumeImage.setVisibility(View.VISIBLE);
				mNoresumeDown.setVisibility(View.VISIBLE);
				mOptimizeButton.setVisibility(View.VISIBLE);
				mListView.setVisibility(View.GONE);
				mBottomMoreLayout.setVisibility(View.GONE);
				RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) mLayerLayout.getLayoutParams();
				// Margin 0 occurs only in the empty-state branch, where the bottom bar is hidden.
				layoutParams.bottomMargin=0;
				mLayerLayout.setLayoutParams(layoutParams);
			}
		}
	}
	
	private int dp2px(int dp){
		// Scales by screen density and truncates; for example, 60dp at density 2.0 gives 120px,
		// and at 1.5 gives 90px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	private class LayerBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent != null) {
				// Also clears the static mShowLayer flag on JobDateTalentsFragment, so that class
				// can read that the layer was closed.
				if(intent.getAction().equals("close_layer")) {
					mLayerLayout.setVisibility(View.GONE);
					JobDateTalentsFragment.mShowLayer = false;
				} else if(intent.getAction().equals("over_tanlent")) {
					// The broadcast alone does not refetch; a fetch happens only when a grab
					// success is flagged.
					if (mRobSucess) {
						mJobDateTalentProxy.getDateTalentsList(true, "");
						mRobSucess = false;
					}
				}
			}
		}
		
	}

	// 单击事件监听
	private AdapterClickListener mAdapterClickListener;

	private class AdapterClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// 获取索引
			int position = Integer.parseInt(v.getTag().toString());

			// 获取当前单击事件vo
			voCurrent = mArrayList.get(position);

			switch (v.getId()) {
			case R.id.job_date_tanlent_item_group:
				//人才参与时，跳转人才详情
				if(voCurrent.resumeid>0)
				{
				    // Request code 0; onActivityResult handles the result and copies back the
				    // phone number.
				    Intent intent = new Intent(getIMActivity(),JobResumeDetailActivity.class);
				    intent.putExtra("from", 0);
				    intent.putExtra("detail", voCurrent);
				    intent.putExtra("fromReport", "10602");
				    startActivityForResult(intent, 0);
				}else{
					User user = User.getInstance();
					// ruserid must parse as a long; if it matches the user's own uid, an alert is
					// shown and the break skips the log trace below.
					if (Long.parseLong(voCurrent.ruserid) == user.getUid()) {
						Crouton.makeText(
								getIMActivity(),
								getString(R.string.job_chat_is_self),
								Style.ALERT).show();
						break;
					} else {
						// 跳转会话页，邀请通知
						onSkiptoChatview(getActivity());
					}
				}
				
				// 上报log
				Logger.trace(ReportLogData.BJOB_NEWQRC_QIANGDAO_KAPIAN_CLICK, "");

				// The click is logged only after a detail or chat screen was opened.
				break;

			default:
				break;
			}
		}
	}


	private class RefreshListener implements
			PullToRefreshBase.OnRefreshListener<IMListView> {
		@Override
		public void onRefresh(PullToRefreshBase<IMListView> refreshView) {
			// Pull-to-refresh makes the same request as the first load, so onResponse replaces the
			// whole list.
			mJobDateTalentProxy.getDateTalentsList(true, "");
		}
	}

	@Override
	public void onBackClick(View v) {
		mActivity.finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate; leaving it out would leak the receiver past the
		// fragment.
		getIMActivity().unregisterReceiver(mLayerReceiver);
	}

	/**
	 * 描述：邀请后，直接跳转会话页
	 * 
	 */
	public void onSkiptoChatview(FragmentActivity fragmentActivity) {
		// 创建Intent
		Intent intent = new Intent(fragmentActivity, ChatActivity.class);
		// 吧本地id转换到到Intent传递
		intent.putExtra("TOUID", Long.parseLong(voCurrent.ruserid));
		// Extras for ChatActivity: TOUID is the parsed user id, NICKNAME is the row's name, and
		// TYPE is fixed at 3.
		intent.putExtra("NICKNAME", voCurrent.name);
		intent.putExtra("TYPE", 3);

		// 发送一条无痕跟进
		JobChatInfoUtil.sentAddInfoNotify(voCurrent.applyJob,  Long.parseLong(voCurrent.ruserid));
		
		// 获取信息持久化类
		spUtil = SharedPreferencesUtil.getInstance(fragmentActivity);
		// 取键值key=rob_tanlent_chat+被联系人uid
		String firstValue = spUtil.getString("rob_tanlent_chat"
				+ Long.parseLong(voCurrent.ruserid));

		// 没有记录则是第一次
		if (StringUtils.isNullOrEmpty(firstValue)) {

			// The key is per contacted user, for example "rob_tanlent_chat12345"; once it is
			// stored, later chats with that user open without the ACTION and DATA extras.
			spUtil.setString("rob_tanlent_chat"
					+ Long.parseLong(voCurrent.ruserid), "1");

			// 有简历
			if (voCurrent.resumeid > 0) {
				String exp = "";
				// Experience is appended with a leading slash only when it is non-empty, so an
				// empty value leaves no trailing slash.
				if (!voCurrent.experience.equals("")) {
					exp = "/" + voCurrent.experience;
				}
				String item1 = "您已成功邀请求职者\"" + voCurrent.name.toString()
						+ "\"！Ta可能通过电话或即时消息联系您";
				// The second message joins business, sex and education with slashes, then the
				// optional experience and the job applied for.
				String item2 = "Ta在" + voCurrent.business.toString() + "/"
						+ voCurrent.sex.toString() + "/"
						+ voCurrent.educational.toString() + exp + "，正在找"
						+ voCurrent.applyJob.toString()
						+ "相关工作。2分钟内只有您能联系Ta，抓住这个机会说点什么吧，提高Ta的求职意向，免得被其他招聘方抢走哦！";
				// 定义字符串集合，发送信息
				ArrayList<String> strArr = new ArrayList<String>();
				strArr.add(item1);
				strArr.add(item2);
				// 跳转类型
				intent.putExtra("ACTION", 2);
				// 邀请信息内容列表数据
				intent.putStringArrayListExtra("DATA", strArr);
			} else {
				String item1 = "您已成功邀请\"" + voCurrent.name.toString()
						+ "\"！Ta可能通过电话或即时消息联系您";
				// Rows without a resume describe the person by distance instead of resume fields.
				String item2 = "Ta（" + voCurrent.distance.toString()
						+ "），正在找" + voCurrent.applyJob.toString()
						+ "工作。2分钟内只有您能联系Ta，抓住这个机会说点什么吧，提高Ta的求职意向，免得被其他招聘方抢走哦！";
				// 定义字符串集合，发送信息
				ArrayList<String> strArr = new ArrayList<String>();
				strArr.add(item1);
				strArr.add(item2);
				// 跳转类型
				intent.putExtra("ACTION", 2);
				// 邀请信息内容列表数据
				intent.putStringArrayListExtra("DATA", strArr);
			}
	   }
       // The chat starts in every case; only the first contact carries the intro messages.
       startActivity(intent);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Result code 2 carries the updated row; its phone is copied into the first row with the
		// same ruserid, and only when the phone is non-empty.
		if(resultCode==2)
		{
			JobDateTalentVO inviteReusmeVo=(JobDateTalentVO) data.getSerializableExtra("JobResumeDetailActivity.invite_resume");
			if(voCurrent!=null&&inviteReusmeVo!=null&&mArrayList!=null&&mArrayList.size()>0)
			{
				for(int i=0;i<mArrayList.size();i++)
				{
					if(mArrayList.get(i).ruserid.equals(inviteReusmeVo.ruserid)&&!StringUtils.isNullOrEmpty(inviteReusmeVo.phone))
					{
						mArrayList.get(i).phone=inviteReusmeVo.phone;
						break;
					}
				}
			}
			
		}
	}
	
	/**
	 * 
	 * 描述：时间排序
	 * 
	 */
	private class JobDateTalentCompator implements
			Comparator<JobDateTalentVO> {
		@Override
		public int compare(JobDateTalentVO msgflowVo1,
				JobDateTalentVO msgflowVo2) {
			 long time1 = msgflowVo1.robtime;
			 long time2 = msgflowVo2.robtime;
			// Descending by robtime; comparing instead of subtracting keeps large long values from
			// overflowing an int result.
			return (time1 > time2) ? -1 : ((time1 < time2) ? 1 : 0);
		}

	}

}
