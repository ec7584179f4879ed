/*
 * Shows one list that merges several message sources: team messages, system messages, two
 * job-reminder items, a resume item and assistant entries. Taps on the list open the matching
 * screen. A JobMsgFlowProxy fetches the data, and each reply comes back through onResponse, which
 * stores it in its own field and calls updateListData. That method rebuilds msgflowVos from every
 * field, sorts it newest-first and hands it to the adapter. System messages are fetched again on
 * each resume and on each system-message update event from the bus. When the activity is started
 * with a "url" extra, the first rebuild that contains an item with that URL (query ignored) opens
 * that item as if it were tapped, and the list is not refreshed on that pass.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.msg.sysmsg.ResumeHelper;
import com.dortefen.bangjob.common.view.activity.SystemMessageDetailActivity;
import com.dortefen.bangjob.job.adapter.JobMsgFlowAdapter;
import com.dortefen.bangjob.job.model.vo.JobMsgflowVo;
import com.dortefen.bangjob.job.proxy.JobMsgFlowProxy;
import com.dortefen.bangjob.job.utils.JobSharedPrefencesUtil;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.core.ZPRouterResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobInterfaceConfig;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.OpFromHelper;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 消息流
 */
public class JobMsgFlowActivity extends RxActivity implements JobMsgFlowAdapter.OnConvertViewSomeBtnListener{

	/**
	 * Intent extra key under which a tapped team item is passed to JobBangTeamMsgActivity.
	 */
	public static final String JOBMSGFLOWVO = "JobMsgFlowActivity";
	private IMHeadBar job_msgflow_headbar;
	private IMListView job_lv_msg_flow;
	private LinearLayout job_ll_msgflow_error;
	private JobMsgFlowAdapter msgFlowAdapter;
	private JobMsgFlowProxy msgFlowProxy;
	private Context mContext;
	/**
	 * The merged list is rebuilt in place, and this same instance goes to the adapter through
	 * setDataArray. Item clicks index into it by position.
	 */
	private ArrayList<JobMsgflowVo> msgflowVos = new ArrayList<JobMsgflowVo>();

	/**
	 * Static, so it is shared across instances. Its items are appended to the team data and can be
	 * removed by the delete dialog, and each change is saved as JSON through
	 * JobSharedPrefencesUtil.
	 */
	public static List<JobMsgflowVo> uniquelyVo;
	/**
	 * 职位变化提醒数据
	 */
	private JobMsgflowVo miscMsg;
	/**
	 * 职位新增提醒
	 */
	private JobMsgflowVo miscCreateMsg;
	/**
	 * Per-source caches: null means no reply yet. Each handler replaces one cache and rebuilds the
	 * whole list.
	 */
	private ArrayList<JobMsgflowVo> assistants;
	private JobMsgflowVo freeResume;
	private ArrayList<JobMsgflowVo> bangbang;
	private ArrayList<JobMsgflowVo> systemMsgs;
	/**
	 * Non-empty means the matching item is opened automatically once; it is cleared after the
	 * first match.
	 */
	private String skipurl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.job_msg_flow);
		// Views are found first because setListener and the adapter use them. initializeData must
		// run before initRxEvent because it creates msgFlowProxy, which the bus subscriber calls.
		initializeVeiw();
		initializeData();
		initRxEvent();
		setListener();

		ZCMTrace.trace(pageInfo(), "assistant_page_create");

	}

	private void initRxEvent() {
		initloadSystemMessage();
	}

	private void initloadSystemMessage(){
		// Each update event posted on the main thread asks for system messages again; the reply
		// arrives through onResponse.
		addSubscription(RxBus.getInstance().toObservableOnMain("NOTIFY_CONVERSATION_SYSTEM_MESSAGE_UPDATE").subscribe(new SimpleSubscriber<Event>() {
			@Override
			public void onNext(Event event) {
				super.onNext(event);
				msgFlowProxy.getSystemMsg();
			}
		}));
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Also runs right after onCreate. This is where system messages are first requested,
			// since initializeData loads every other source.
			msgFlowProxy.getSystemMsg();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		msgFlowProxy.destroy();
		// The adapter is created only when the first non-empty list arrives, so it may still be
		// null here.
		if(msgFlowAdapter!=null){
			msgFlowAdapter.destroy();
		}
	}

	private void initializeData() {
		skipurl = getIntent().getStringExtra("url");
		msgFlowProxy = new JobMsgFlowProxy(getProxyCallbackHandler(),this);
		msgFlowProxy.getAllMsgFlowDataWithoutSys();
	}

	private void initializeVeiw() {
		job_msgflow_headbar = (IMHeadBar) findViewById(R.id.job_msgflow_headbar);
		job_lv_msg_flow = (IMListView) findViewById(R.id.job_lv_msg_flow);
		job_ll_msgflow_error = (LinearLayout) findViewById(R.id.job_ll_msgflow_error);
	}

	private void setListener() {
		job_msgflow_headbar.enableDefaultBackEvent(this);
		job_lv_msg_flow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				WmdaAgent.onItemClick(parent, view, position, id);
				// Ignores positions beyond the current list and null entries.
				if (msgflowVos == null || position >= msgflowVos.size()  || msgflowVos.get(position) == null) {
					return;
				}
				final JobMsgflowVo vo = msgflowVos.get(position);
                // The op-from value is recorded and a trace is sent when either the report id or
                // the op-from is present.
                if(!TextUtils.isEmpty(vo.getReportId()) || !TextUtils.isEmpty(vo.getOpFrom())){  //写入opfrom
                    OpFromHelper.setOpFrom(vo.getOpFrom());
                    ZCMTrace.trace(pageInfo(), "zcm_report_id", vo.getReportId(), "onclick", vo.getOpFrom());
                }
				handleItemClick(vo);
			}
		});
	}

	/**
	 * 点击事件
	 */
	private void handleItemClick(final JobMsgflowVo vo){
		ZCMTrace.trace(pageInfo(), "assistant_page_cell_clk");
		final JobMsgflowVo.MsgFlowDataType dataType = vo.getMsgFlowDataType();
		// Cases that open a screen fill this intent. Cases that navigate some other way set it to
		// null so the final startActivity is skipped, and TYPE_NEW_SYSTEM_MSG returns early for
		// its special types.
		Intent intent = new Intent();

		switch (dataType) {
			case TYPE_BANGBANGTEAM: // 邦邦团队

				intent.putExtra(JOBMSGFLOWVO, vo);
				intent.setClass(mContext, JobBangTeamMsgActivity.class);
				break;
			case TYPE_ASSIANTANT:
				ResumeHelper.startResumeSearchActivity(this);
				intent = null;
				break;
			case TYPE_ASSIANTANT_ERROR: {
				intent = null;
				break;
			}
			case TYPE_SYSTEM_MSG:
			case TYPE_ANNOUNCEMENT:
				intent.putExtra("systemmsg", vo.toSystMsg(vo));
				intent.setClass(mContext, SystemMessageDetailActivity.class);
				break;
			case TYPE_MISC_RECU_CREATE: // 职位新增推荐人才
				ZCMTrace.trace(pageInfo(), "bjob_weizp_assistant_click");
				ZPRouter.jump(mContext, getMiscCreateAppendUrl(vo.getMsgUrl()), RouterSourceType.SYSMSG);
				intent = null;
				break;
			case TYPE_MISC_RECU_UPDATE: // 职位变化提醒

				ZCMTrace.trace(pageInfo(), "bjob_weizp_assistant_click");
				ZPRouter.jump(mContext, getMiscUpdateAppendUrl(vo.getMsgUrl()), RouterSourceType.SYSMSG);
				intent = null;
				break;
			case TYPE_NEW_SYSTEM_MSG:
				// Type 11 does nothing, 24 goes through native routing, and 21 or 31 opens the URL
				// as a web page. Any other type opens JobSysMsgDetailActivity with the item.
				if(vo.getMsgType() == 11){
					return;
				}
				if(vo.getMsgType() == 24){
					newSystemMsgNativeSkip(vo.getMsgUrl());
					return;
				}
				if(vo.getMsgType() == 21 || vo.getMsgType() == 31){
					newSystemMsgWebSkip(vo.getMsgUrl());
					return;
				}

				intent.putExtra("param_model", vo);
				intent.setClass(mContext, JobSysMsgDetailActivity.class);
				break;
			case TYPE_JOB_MODIFY:
				intent.setClass(mContext,JobMainInterfaceActivity.class);
				// "management_job" is stored in JobCache before the main activity starts, and
				// CLEAR_TOP brings an existing instance to the front.
				JobCache.getInstance().mainAcitivtySkipPath = "management_job";
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				String propertyName = JobSharedKey.JOB_MODIFY_REASON_FIRST_CLICK + UserHelper.getUid();
				String propertyMessage = SpManager.getSP().getString(propertyName);
				// The per-user first-click flag is written as "1" only if it is empty or missing;
				// later clicks leave it unchanged.
				if(propertyMessage == null || "".equals(propertyMessage)){
					SpManager.getSP().setString(propertyName, "1");

				}
				break;
			default:
				break;
		}
		if(intent != null){
			startActivity(intent);


		}
			
	}

	/**
	 * Expects a non-null URL. The config parameter is joined with "?" or "&" depending on whether
	 * a query already exists: "p" becomes "p?" plus the parameter, while "p?a=1" becomes "p?a=1&"
	 * plus the parameter.
	 */
	private String getMiscCreateAppendUrl(String orgUrl) {
		String url = orgUrl;
		url += orgUrl.indexOf("?") < 0 ? "?" : "&";
		url += JobInterfaceConfig.MISC_CREATE_APPEND;

		return url;
	}

	private String getMiscUpdateAppendUrl(String orgUrl) {
		String url = orgUrl;
		url += orgUrl.indexOf("?") < 0 ? "?" : "&";
		url += JobInterfaceConfig.MISC_UPDATE_APPEND;

		return url;
	}

	private void newSystemMsgNativeSkip(String url){
		// The packet is tagged as a system-message source. The callback shows an alert toast when
		// the result is null or marked as a failure.
		ZPRouterPacket packet = ZPRouterPacket.build(url);
		packet.setSourceType(RouterSourceType.SYSMSG);
		ZPRouter.navigation(this, packet, new Function1<ZPRouterResult, Unit>() {
			@Override
			public Unit invoke(ZPRouterResult zpRouterResult) {
				if (zpRouterResult == null || zpRouterResult.isFailure()) {
					IMCustomToast.makeText(App.getApp(), "请到高版本查看", IMCustomToast.TYPE_ALERT).show();
				}
				return null;
			}
		});
	}

	private void newSystemMsgWebSkip(String url){
		// An empty URL shows an alert toast instead of navigating.
		if(!TextUtils.isEmpty(url)){
			ZPRouter.jump(mContext, url, RouterSourceType.SYSMSG);
		}else{
			IMCustomToast.makeText(App.getApp(), "无效M页地址", IMCustomToast.TYPE_ALERT).show();
		}
	}

	private String getInfoId(String url){
		String infoId = "";
		// Returns everything after the last "?infoId=", so "x?infoId=42" gives "42". It gives ""
		// when the marker is missing, and "&infoId=" is not matched.
		int start = url.lastIndexOf("?infoId=");
		if(-1 != start){
			infoId = url.substring(start+"?infoId=".length());
		}
		return infoId;

	}

	/**
	 * 工作台
	 */
	private void gotoWorkbench() {
		// CLEAR_TOP brings an existing main activity to the front instead of stacking a new one.
		Intent intent = new Intent(this, JobMainInterfaceActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onResponse(ProxyEntity response) {
		super.onResponse(response);
		// Each action is checked separately. The two misc replies are used only when their data is
		// a single JobMsgflowVo, while the list replies are cast without checking.
		String action = response.getAction();
		if (action.equals("JobMsgFlowProxy.job_action_get_msg_flow_bangbang_team")) {
			handleBangbangTeamData((ArrayList<JobMsgflowVo>) response.getData());
		}
		if (action.equals("JobMsgFlowProxy.job_action_msg_flow_system_msg")) {
			handleSystemMsgData((ArrayList<JobMsgflowVo>) response.getData());
		}
		if (action.equals("JobMsgFlowProxy.job_action_msg_flow_misc_msg")) {
			if (response.getData() instanceof JobMsgflowVo) {
				handleMiscMsgData((JobMsgflowVo) response.getData());
			}
		}
		if (action.equals("JobMsgFlowProxy.job_action_msg_flow_misc_create_msg")) {
			if (response.getData() instanceof JobMsgflowVo) {
				handleMiscMsgCreateData((JobMsgflowVo) response.getData());
			}
		}
		if (action.equals("job_action_msg_assistant")) {
			handleAssistantData((ArrayList<JobMsgflowVo>) response.getData());
		}
		
	}

	private void handleSystemMsgData(ArrayList<JobMsgflowVo> response) {
		/** 处理新系统消息统计数据 */
		newSysMsgDataStatistics(response);
		// Statistics run before the list is stored, so the unread counts they clear are already
		// zero when the list is shown.
		systemMsgs = response;
		updateListData();
		return;
	}

	private void newSysMsgDataStatistics(ArrayList<JobMsgflowVo> sysMsgs) {
		Logger.d("JobMsgFlowActivity", "newSysMsgDataStatistics");
		// Every new-style system item with a report id and unread messages is traced, reported
		// read through the proxy and set to zero unread locally. This way a later rebuild of the
		// same objects does not trace them again.
		for (JobMsgflowVo msg : sysMsgs) {
			if (msg.getMsgFlowDataType() != JobMsgflowVo.MsgFlowDataType.TYPE_NEW_SYSTEM_MSG) {
				continue;
			}

			String reportId = msg.getReportId();
			int unread = msg.getUnRead();
			Logger.d("JobMsgFlowActivity", "newSysMsgDataStatistics reportId = " + reportId);
			Logger.d("JobMsgFlowActivity", "newSysMsgDataStatistics unread = " + unread);
			if (!TextUtils.isEmpty(reportId) && unread != 0) {
				ZCMTrace.trace(pageInfo(), "bjob_xtxx_xitxxym_show",reportId,msg.getMsgTitle());
				msgFlowProxy.updateSystemMsgRead(msg.getMsgId());
				msg.setUnRead(0);
			}
		}

	}

	private void handleMiscMsgData(JobMsgflowVo miscMsg) {
		this.miscMsg = miscMsg;
		updateListData();
	}

	private void handleMiscMsgCreateData(JobMsgflowVo miscCreateMsg) {
		this.miscCreateMsg = miscCreateMsg;
		updateListData();
	}

	private void handleAssistantData(ArrayList<JobMsgflowVo> response) {
		assistants = response;
		updateListData();
	}

	/**
	 * 处理团队消息
	 * 
	 * @param result
	 */
	private void handleBangbangTeamData(ArrayList<JobMsgflowVo> result) {
		bangbang = result;
		// The local items are appended to the team reply in place and marked read. They are then
		// saved back so the stored copy also shows them as read.
		if (uniquelyVo != null && uniquelyVo.size() > 0) {
			bangbang.addAll(uniquelyVo);
			for (JobMsgflowVo msgFlowBangBangTeamVo : uniquelyVo) {
				msgFlowBangBangTeamVo.setUnRead(0);
			}
			JobSharedPrefencesUtil.getInstance().setUniquelyMsgListData(JsonUtils.toJson(uniquelyVo));
		}
		updateListData();
	}

	/**
	 * 更新列表数据
	 */
	private void updateListData() {
		// Sources are added in a fixed order: team, system, job change, job creation, resume,
		// assistants. Collections.sort is stable, so items with equal timestamps keep this order.
		msgflowVos.clear();
		if (bangbang != null && bangbang.size() > 0) {
			msgflowVos.addAll(bangbang);
		}
		if(systemMsgs != null && systemMsgs.size() > 0){
			msgflowVos.addAll(systemMsgs);
		}
		if (miscMsg != null) {
			msgflowVos.add(miscMsg);
		}
		if (miscCreateMsg != null) {
			msgflowVos.add(miscCreateMsg);
		}
		if (freeResume != null) {
			msgflowVos.add(freeResume);
		}
		if (assistants != null) {
			msgflowVos.addAll(assistants);
		}
		// Each item's URL is compared with its query removed, so "h/p?a=1" matches a skipurl of
		// "h/p". On a match the item is opened, skipurl is cleared so later rebuilds refresh
		// normally, and this pass returns before notifyDataRefresh.
		if(!TextUtils.isEmpty(skipurl)){
			for (JobMsgflowVo msgFlowBangBangTeamVo : msgflowVos) {
				String urlTmp = msgFlowBangBangTeamVo.getMsgUrl();
				int start = urlTmp.indexOf("?");
				if(start == -1){
					urlTmp = msgFlowBangBangTeamVo.getMsgUrl();
				}else{
					urlTmp = msgFlowBangBangTeamVo.getMsgUrl().substring(0, start);
				}
				if(urlTmp.equals(skipurl)){
					if(!TextUtils.isEmpty(msgFlowBangBangTeamVo.getReportId())){
						ZCMTrace.trace(pageInfo(), "zcm_report_id", msgFlowBangBangTeamVo.getReportId(), "skip");
					}
					handleItemClick(msgFlowBangBangTeamVo);
					msgflowVos.indexOf(msgFlowBangBangTeamVo);
					skipurl = "";
					return;
				}
			}
		}
		notifyDataRefresh();
	}

	private void notifyDataRefresh() {
		// An empty result only refreshes an adapter that already exists.
		if (msgflowVos.size() > 0) {
			// Newest first, using JobMsgFlowCompator.
			Collections.sort(msgflowVos, new JobMsgFlowCompator());
		// The first non-empty list creates and attaches the adapter; later lists go through
		// updateData.
		if (msgFlowAdapter == null) {
			msgFlowAdapter = new JobMsgFlowAdapter(mContext, pageInfo());
			msgFlowAdapter.setOnConvertViewSomeBtnListener(this);
			msgFlowAdapter.setDataArray(msgflowVos);
			job_lv_msg_flow.setAdapter(msgFlowAdapter);
		} else {
				msgFlowAdapter.updateData(msgflowVos, true);
			}

		} else if (msgFlowAdapter != null) {
			msgFlowAdapter.updateData(msgflowVos, true);
		}
	}

	/**
	 * 排序比较类
	 * 
	 */
	private class JobMsgFlowCompator implements Comparator<JobMsgflowVo> {
		@Override
		public int compare(JobMsgflowVo o1, JobMsgflowVo o2) {
			// Compares the timestamps instead of subtracting them, so a long difference is never
			// cut down to an int. For example, 5 against 3 returns -1, which puts o1 first.
			long value1 = o1.getMsgTimestamp();
			long value2 = o2.getMsgTimestamp();
			if (value1 > value2) {
				return -1;
			} else if (value1 < value2) {
				return 1;
			} else {
				return 0;
			}

		}
	}

	/**
	 * Kept in a field so the button listeners can dismiss the dialog they belong to.
	 */
	IMAlert dialog = null;
	@Override
	public void onDeleteSysMsg(final JobMsgflowVo vo) {
		dialog = new IMAlert.Builder(JobMsgFlowActivity.this)
				.setEditable(false)
				.setTitle("您确定要删除该消息吗?")
				.setPositiveButton(R.string.ok,
						new IMAlert.IOnClickListener() {
							@Override
							public void onClick(View v, int which) {
								if (dialog != null) {
									dialog.dismiss();
								}
								// Local-only items are removed from the static list, which is then
								// saved, and from the team cache, and the list is rebuilt at once.
								// Other items are deleted through the proxy, and the list is not
								// rebuilt here.
								if (vo.isUniquely()) {
									if (uniquelyVo != null
											&& uniquelyVo.contains(vo)) {
										uniquelyVo.remove(vo);
										JobSharedPrefencesUtil
												.getInstance()
												.setUniquelyMsgListData(
														JsonUtils.toJson(uniquelyVo));
									}
									if (bangbang != null
											&& bangbang.contains(vo)) {
										bangbang.remove(vo);
									}
									updateListData();
								} else {
									msgFlowProxy.deleteSystemMsg(vo.getMsgId());
								}
								if(!TextUtils.isEmpty(vo.getReportId())){
                                    ZCMTrace.trace(pageInfo(), "zcm_report_id", vo.getReportId(), "delete");
                                }
							}
						})
				.setNegativeButton(R.string.cancel,
						new IMAlert.IOnClickListener() {

							@Override
							public void onClick(View v, int which) {
								if (dialog != null) {
									dialog.dismiss();
								}

							}
						}).create();
		// The dialog is not shown on an activity that is already finishing.
		if (!isFinishing()) {
			dialog.show();
		}
	}
}
