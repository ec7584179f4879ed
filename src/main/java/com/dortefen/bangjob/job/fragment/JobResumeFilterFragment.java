/*
 * Shows paged resume search results under a row of filter tabs (sort, area, category, more) and
 * two checkbox filters, with an optional promotional banner that floats in from the bottom. Every
 * filter change writes into the shared mFilterVo, resets page p to 1 and calls searchResumeList.
 * That method fetches the promotion template first and then, whether that succeeds or fails, calls
 * getData to request the list page. loadSearchResumeList then replaces or appends rows depending
 * on p. Filter options arrive later through onActionCallBack from the actions started in initData,
 * and the tab bar is built only when the more-filter result lands. RxBus subscriptions keep rows
 * and the auth banner in step with other screens, and upward scroll distance decides when the
 * banner slides in, with a per-day show count kept in MMKV.
 */
package com.dortefen.bangjob.job.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mmkv.MMKV;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMExFilterComponent;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMFilterListView;
import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.common.view.component.filter.BaseFilterDoubleListView;
import com.dortefen.bangjob.common.view.component.filter.BaseMutliFilterListData;
import com.dortefen.bangjob.common.view.component.filter.DoubleListSelectedData;
import com.dortefen.bangjob.common.view.component.filter.FilterDoubleListViewData;
import com.dortefen.bangjob.common.view.component.filter.IFilterDoubleListerListener;
import com.dortefen.bangjob.common.view.component.filter.IMutliFilterListener;
import com.dortefen.bangbang.uicomponents.v2.adapter.MutliFilterData;
import com.dortefen.bangjob.common.view.component.filter.BaseMutliFilterView;
import com.dortefen.bangjob.job.component.JobLayerTextView;
import com.dortefen.bangjob.job.component.JobLayerView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.bus.event.PositionEvent;
import com.dortefen.bangjob.common.rx.task.job.GetSearchResumeList;
import com.dortefen.bangjob.common.rx.task.job.SearchResumeListResponse;
import com.dortefen.bangjob.job.adapter.JobResumeFilterAdapter;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.helper.JobResumeDetailHelper;
import com.dortefen.bangjob.job.interfaces.IJobSearchInfoInterface;
import com.dortefen.bangjob.job.jobaction.action.GetDistrictAction;
import com.dortefen.bangjob.job.jobaction.action.GetMoreFilterAction;
import com.dortefen.bangjob.job.jobaction.action.InviteResumeNextAction;
import com.dortefen.bangjob.job.model.vo.AtterntionFilterVo;
import com.dortefen.bangjob.job.model.vo.BusinessPromoteIntentDeliverVo;
import com.dortefen.bangjob.job.model.vo.BusinessPromoteInviteListVo;
import com.dortefen.bangjob.job.model.vo.JobMoreFilterVo;
import com.dortefen.bangjob.job.model.vo.JobSearchFilterVo;
import com.dortefen.bangjob.job.model.vo.JobSearchResumeConditionVo;
import com.dortefen.bangjob.job.model.vo.LocalInfos;
import com.dortefen.bangjob.job.model.vo.TreeMetaData;
import com.dortefen.bangjob.job.view.JobFilterCategoryRecyclerView;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.mvp.RxActionFragment;
import com.dortefen.client.framework.protoconfig.module.font.IFontManager;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.ListChangedObj;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.util.realexp.PageDefine;
import com.dortefen.hrg.realexp.Page;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.exposure.JobInfoCollectionManager;
import com.dortefen.client.framework.utils.exposure.calculator.SingleListViewItemActiveCalculator;
import com.dortefen.client.framework.utils.exposure.scroll.ListViewItemPositionGetter;
import com.dortefen.client.module.job.detail.task.BusinessPromoteTask;
import com.dortefen.hrg.envcheck.EnvReport;
import com.dortefen.hrg.realexp.PageRealExpCalculator;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.functions.Action1;

/**
 * Also serves as the search-info interface. City and keyword calls go to the host activity when it
 * implements the same interface, and otherwise fall back to fixed defaults. The fragment itself
 * handles row clicks and pull-to-refresh.
 */
public class JobResumeFilterFragment extends RxActionFragment
		implements IJobSearchInfoInterface<JobSearchResumeConditionVo>, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<IMListView> {
	public static final String TAG = "JobResumeFilterFragment";
	/**
	 * Tab indexes used with setTitle; they must match the order in which selectJobListView adds
	 * the views: sort, area, category, more.
	 */
	private static final int POSITION_SORT = 0;
	private static final int POSITION_LOCAL = 1;
	private static final int POSITION_CATE = 2;
	private static final int POSITION_MORE = 3;
	/**
	 * MMKV user-store key that records that the featured checkbox was clicked at least once; once
	 * it is true, the unread dot stays hidden.
	 */
	private static final String SEARCH_LIST_ATTENTION_CLICK_KEY = "SEARCH_LIST_ATTENTION_CLICK_KEY";

	private PullToRefreshListView mResumeListView;
	private JobResumeFilterAdapter mJobResumeFilterAdapter;
	/**
	 * Backing list shared with the adapter by reference, so changes show after
	 * notifyDataSetChanged. It is cleared on a page-1 load and appended on later pages, and it may
	 * end with a BusinessPromoteIntentDeliverVo item.
	 */
	private ArrayList<JobResumeListItemVo> mArrayList = new ArrayList<JobResumeListItemVo>();
	private JobLayerTextView jobLayerTextView;
	private LinearLayout mNullTipsView;
	private LinearLayout errorLayout;
	/**
	 * The single mutable query. Every filter writes its fields here, p is the 1-based page number,
	 * and the same instance is handed to the adapter.
	 */
	JobSearchFilterVo mFilterVo = new JobSearchFilterVo();
	private IMExFilterComponent mFilterComponent;
	/**
	 * Pending tab titles, used once and then cleared by selectJobListView when the tab bar is
	 * built.
	 */
	private String mTempLocalName;
	private String mTempCateName;
	BaseFilterDoubleListView<TreeMetaData> localListView;
	BaseFilterDoubleListView<TreeMetaData> jobListView;
	BaseMutliFilterView moreListView;
	IMFilterListView sortListView;

	/**
	 * Index into mArrayList of the row last clicked or invited; -1 until the first click.
	 */
	private int clickPosition = -1;
	private JobGuideAuthVo mJobGuideAuthVo;
	private LinearLayout mAuthContainer;
	private IMTextView mAuthTitle;
	/**
	 * Remaining count from the last response, or -1 before any load. Once setInviteNum is true,
	 * initLayerView reads the count from JobCache instead.
	 */
	private int showInviteNum = -1;
	private boolean setInviteNum = false;
	/**
	 * Index of the tab popup last opened, or -1 when closed; onConfigurationChanged uses it to
	 * reopen the popup.
	 */
	private int lastShowenFilterIndex = -1;
	private ViewGroup noBusinessLayout = null;
	private RelativeLayout bottom_layout;
	private RelativeLayout mBottomLayout;
	private SimpleDraweeView mBottomLayoutIcon;
	private IMTextView mBottomLayoutTitle;
	private IMTextView mBottomLayoutContent;
	private IMTextView mBottomLayoutButton;
	private IMImageView mBottomLayoutClose;
	private LinearLayout layoutAtterntion;
	private ImageView actternIcon;
	private CheckBox attentionCheckBox;
	private AtterntionFilterVo atterntionVo = null;

	/**
	 * Latest scroll state from the list; showBottomFloat acts only while touch-scrolling or
	 * flinging.
	 */
	private int mScrollState;
	private SingleListViewItemActiveCalculator mCalculator;
	//数据埋点部分
	private String session;


	/**
	 * Upward scroll pixels counted since the banner was last shown or hidden; compared against
	 * listHeight times trigger1.
	 */
	private int mTotalDy = 0;
	/**
	 * List height measured once on the first layout with a non-zero height; 0 before that.
	 */
	private int listHeight = 0;
	/**
	 * Height of the top visible row and the row index and offset seen at the last sample, used to
	 * estimate scroll offset; lastVisiableItem and lastTopY reset to 0 when scrolling stops.
	 */
	private int lastItemHeight = 0;
	private int lastVisiableItem = 0;
	private int lastTopY = 0;
	/**
	 * Movements of this many pixels or fewer leave the baseline unchanged, so small deltas add up
	 * until they exceed it.
	 */
	private int MIN_DISTANCE = 30;      // 最小移动距离
	/**
	 * Keeps the promotion item from being appended more than once between page-1 loads.
	 */
	private boolean mHasAddBussPro = false;
	private ArrayList<String> titleArr;
	private ArrayList<View> mViewArray;
	//商机模版
	private BusinessPromoteIntentDeliverVo mBusinessPromoteVo;
	/**
	 * Banner trigger rules: trigger1 is the number of list heights of upward scroll before a show,
	 * and trigger2 is the cap on shows per day.
	 */
	private BusinessPromoteIntentDeliverVo.BottomFloatData.TriggerEntity mTriggerEntity;
	/**
	 * Delayed auto-hide posted after each banner show; onDestroy removes the one held here.
	 */
	private Runnable hideAction;
	/**
	 * Today's banner show count, loaded from MMKV before it is incremented and stored again.
	 */
	private int times;
	private View unreadView;
	private CheckBox limitCheckBox;
	private LinearLayout limitLayout;
	private ImageView limitIcon;
	private AtterntionFilterVo inviteLimitFilter = null;
	/**
	 * In-memory copy of the SEARCH_LIST_ATTENTION_CLICK_KEY flag.
	 */
	boolean readed = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Page templPage = PageDefine.talent_search_result_page;
		// The session ties this page's timing reports (dataStart, dataEnd, pageResume, pageBreak)
		// together.
		session = templPage.createSession(this);
		PageRealExpCalculator.pageCreate(session);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.job_fragment_resume_filter, container, false);
		// initData starts requests before initView looks up the views; their callbacks write to
		// those views, so they depend on initView having run.
		initData();
		initView(rootView);
		initBusEvent();
		initFilter();
		return rootView;
	}

	private void initData() {
		// A fresh screen always starts at the first page.
		mFilterVo.p = 1;
		searchResumeList(true);
		// District and more-filter data come back through onActionCallBack and fill the area list
		// and the tab bar.
		execNewAction(new GetDistrictAction((RxActivity) getIMActivity(), getSelectCityId(), getSelectCityName()));
		execNewAction(new GetMoreFilterAction((RxActivity) getIMActivity()));
		getIsGuideAuth();
	}

	private void initView(View rootView) {
		mResumeListView = (PullToRefreshListView) rootView.findViewById(R.id.fragment_resumeprof);
		mNullTipsView = (LinearLayout) rootView.findViewById(R.id.fragment_resume_list_zero_tip);
		errorLayout = (LinearLayout) rootView.findViewById(R.id.job_search_error_layout);
		mAuthContainer = (LinearLayout) rootView.findViewById(R.id.fragment_resumefilter_auth_container);
		mAuthTitle = (IMTextView) rootView.findViewById(R.id.fragment_resumefilter_title);
		jobLayerTextView = (JobLayerTextView) rootView.findViewById(R.id.job_layer_view);
		// Hidden below until the first list load makes it visible.
		jobLayerTextView.setText("");
		jobLayerTextView.setOnCloseBtnClickListener(new JobLayerView.OnCloseBtnClickListener() {
			@Override
			public void onClick() {
				ZCMTrace.trace(pageInfo(), "bjob_fjqzz_sjllb_bottom_close_click");
			}
		});
		mFilterComponent = (IMExFilterComponent) rootView.findViewById(R.id.fragment_resumefilter);
		// Invite button handler. The row index comes from the button's tag. A trace is sent only
		// for the resume_invite button on a row not yet invited. InviteResumeNextAction then gets
		// the index and the row.
		mJobResumeFilterAdapter = new JobResumeFilterAdapter(getIMActivity(), mArrayList, pageInfo(), new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				WmdaAgent.onViewClick(v);
				ZCMTrace.traceFire(pageInfo(), "resumeinvite_invite_button_click");
				EnvReport.checkAndReport(getContext(), 10010);
				//发出邀请
				try {
					// A null tag, a non-numeric tag or an out-of-range index throws here; the
					// catch below swallows it, so no action is started.
					clickPosition = Integer.valueOf(v.getTag().toString());
					JobResumeListItemVo mclickVo = mArrayList.get(clickPosition);
					if (v.getId() == R.id.resume_invite) {
						if(mFilterVo != null && (mclickVo != null && !mclickVo.isInvited)){
							ZCMTrace.traceFire(pageInfo(), "bjob_zxgt_search_click",mclickVo.resumeID, ""+mclickVo.applyjobid, mclickVo.ruserId);
						}
					}
					execNewAction(new InviteResumeNextAction((RxActivity) getIMActivity(), clickPosition, mclickVo, 134));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		mJobResumeFilterAdapter.setFilterVo(mFilterVo);
		mResumeListView.setAdapter(mJobResumeFilterAdapter);
		mResumeListView.setOnItemClickListener(this);
		// Pull only from the end, so the gesture loads the next page through onRefresh.
		mResumeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mResumeListView.setOnRefreshListener(this);
		// Exposure tracking: an item leaving the visible area is queued in
		// JobInfoCollectionManager; entering is ignored.
		mCalculator = new SingleListViewItemActiveCalculator(new SingleListViewItemActiveCalculator.OnScrollStatusListener() {
			@Override
			public void onSelectEnterPosition(ExposureBaseItem exposureBaseItem, int position) {
			}

			@Override
			public void onSelectExitPosition(ExposureBaseItem exposureBaseItem, int position) {
				JobInfoCollectionManager.getInstance().put(exposureBaseItem);
			}
		}, mJobResumeFilterAdapter, new ListViewItemPositionGetter(mResumeListView.getMListView()));
		// Listener that measures the height once and then removes itself. Until then listHeight is
		// 0, so the banner threshold listHeight * trigger1 is 0 and any counted scroll meets it.
		mResumeListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				int listViewHeight = mResumeListView.getHeight();
				if (listViewHeight > 0) {
					listHeight = listViewHeight;
					mResumeListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			}
		});

		// Turns list movement into pixel distances for showBottomFloat; the first callback only
		// records the index.
		mResumeListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			int lastVisibleItemPosition;//标记上次滑动位置
			boolean isFirst = true;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				mScrollState = scrollState;
				// When scrolling stops, the baseline is cleared so the next gesture starts from a
				// fresh sample.
				if (scrollState == SCROLL_STATE_IDLE) {//滑动停止时
					lastVisiableItem = 0;
					lastTopY = 0;
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				mCalculator.onScrolled(mScrollState);
				// A sample is taken only when the first visible index grew since the last
				// callback, meaning a new row reached the top.
				if (!isFirst && firstVisibleItem > lastVisibleItemPosition) {//向下滑动
					final View topView = view.getChildAt(0);
					// Row height is re-read when the top row changes, or after a reset left
					// lastVisiableItem at 0.
					if (lastVisiableItem != firstVisibleItem || lastVisiableItem == 0) {//是否变化了
						lastItemHeight = topView.getHeight();
					}
					//第一位具体滑动距离
					int topY = topView.getTop() - (lastItemHeight * firstVisibleItem);
					// The first sample after a reset, or one taken while the pull-to-refresh empty
					// header is on top, only sets the baseline.
					if (lastTopY == 0 || topView.getId() == R.id.layout_pulltorefresh_empty_top) {
						lastTopY = topY;
						return;
					}
					int distanceY = lastTopY - topY;
					// Forward movement over the threshold feeds the banner counter; backward
					// movement over the threshold only moves the baseline.
					if (distanceY > 0 && Math.abs(distanceY) > MIN_DISTANCE) { //检查滑动距离
						lastTopY = topY;
                        showBottomFloat(distanceY);
					} else if (distanceY < 0 && Math.abs(distanceY) > MIN_DISTANCE) { //检查滑动距离
						lastTopY = topY;
					}
				}
				lastVisibleItemPosition = firstVisibleItem;
				isFirst = false;
			}
		});
		// Both clicks go to this fragment's onClick override.
		mAuthContainer.setOnClickListener(this);
		errorLayout.setOnClickListener(this);
		errorLayout.setVisibility(View.GONE);
		// Sets the text now but hides the layer until loadSearchResumeList shows it.
		initLayerView();
		jobLayerTextView.setVisibility(View.GONE);

		mFilterComponent.setOnTabClickListener(new IMExFilterComponent.OnButtonClickListener() {
			@Override
			public void onClick(int index) {
				// Remembered so the popup can reopen after a configuration change; cleared to -1
				// whenever a popup is closed by a selection.
				lastShowenFilterIndex = index;
				switch (index){
					case 0:
						ZCMTrace.trace(pageInfo(), "bjob_fjqzz_sjllb_sort_ok_click");
						break;
					case 1:
						ZCMTrace.trace(pageInfo(), "bjob_fjqzz_sjllb_area_click");
						break;
					case 2:
						ZCMTrace.trace(pageInfo(), "bjob_fjqzz_sjllb_job_click");
						break;
					case 3:
						ZCMTrace.trace(pageInfo(), "bjob_fjqzz_sjllb_more_click");
						break;
				}
			}
		});
		mNullTipsView.setOnClickListener(null);
		noBusinessLayout = (ViewGroup) rootView.findViewById(R.id.empty_business_layout);
		bottom_layout = (RelativeLayout) rootView.findViewById(R.id.bottom_layout);
		initAtterntionView(rootView);
		initLimitView(rootView);
	}

	/**
	 * Wires the featured-resume checkbox. A checked change writes jingxuan as 1 or 0, reloads from
	 * page 1 and restyles the chip. A click also closes any open filter popup and clears the
	 * unread dot the first time, persisting that in MMKV.
	 */
	private void initAtterntionView(View rootView) {
		if (rootView == null) {
			return;
		}
		attentionCheckBox = (CheckBox) rootView.findViewById(R.id.attention_checkbox);
		layoutAtterntion = (LinearLayout) rootView.findViewById(R.id.layout_atterntion);
		actternIcon = (ImageView) rootView.findViewById(R.id.acttern_icon);
		unreadView = rootView.findViewById(R.id.attention_unread);
		attentionCheckBox.setOnClickListener(v -> {
			if (!readed) {
				readed = true;
				MMKVHelper.getUserKV().encode(SEARCH_LIST_ATTENTION_CLICK_KEY, true);
				unreadView.setVisibility(View.INVISIBLE);
			}
			mFilterComponent.onPressBack();
			ZCMTrace.trace(pageInfo(), "b_talents_search_result_excellent_resume_filter_click");
		});
		// Runs on any checked change, including one set in code, and each run starts a new page-1
		// search.
		attentionCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
			mFilterVo.jingxuan = isChecked ? 1 : 0;
			mFilterVo.p = 1;
			searchResumeList(true);
			setFilterLayoutBg(layoutAtterntion, actternIcon, isChecked);
		});
		actternIcon.setOnClickListener(v -> {
			if (atterntionVo != null) {
				RouterPacketHelper.jump(atterntionVo.url, getIMActivity());
				ZCMTrace.trace(pageInfo(), "b_talents_search_result_excellent_resume_filter_qmark_click");
			}
		});
		// If the MMKV store is unavailable, readed stays false and the dot shows.
		MMKV mmkv = MMKVHelper.getUserKV();
		if (mmkv != null) {
			readed = mmkv.decodeBool(SEARCH_LIST_ATTENTION_CLICK_KEY, false);
		}
		if (readed) {
			unreadView.setVisibility(View.INVISIBLE);
		} else {
			unreadView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same pattern as the featured filter, driving cInviteLimitFilter instead. The click handler
	 * sees the new state, because a CompoundButton toggles before it calls its click listener.
	 */
	private void initLimitView(View rootView) {
		if (rootView == null)
			return;
		limitCheckBox = (CheckBox) rootView.findViewById(R.id.limit_checkbox);
		limitLayout = (LinearLayout) rootView.findViewById(R.id.layout_limit);
		limitIcon = (ImageView) rootView.findViewById(R.id.limit_icon);

		limitCheckBox.setOnClickListener(v -> {
			int selected = limitCheckBox.isChecked() ? 1 : 0;
			// Builds a small JSON string for the trace, for example {"isChecked":"1"} when
			// checked.
			String meata = String.format("{\"isChecked\":\"%s\"}", selected);
			ZCMTrace.trace(pageInfo(), "b_talents_search_result_Chat_Today_filter_click", meata);
		});
		limitCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
			mFilterVo.cInviteLimitFilter = isChecked ? 1 : 0;
			mFilterVo.p = 1;
			searchResumeList(true);
			setFilterLayoutBg(limitLayout, limitIcon, isChecked);
		});
		limitIcon.setOnClickListener(v -> {
			if (inviteLimitFilter != null) {
				RouterPacketHelper.jump(inviteLimitFilter.url, getIMActivity());
				ZCMTrace.trace(pageInfo(), "b_talents_search_result_Chat_Today_filter_qmark_click");
			}
		});
	}

	/**
	 * Swaps the chip background and icon between the selected and plain drawables; both checkbox
	 * filters share the same icon pair.
	 */
	private void setFilterLayoutBg(LinearLayout layout, ImageView icon, boolean isChecked) {
		if (layout != null) {
			if (isChecked) {
				if (layout != null) {
					layout.setBackground(getContext().getDrawable(R.drawable.list_filter_selected_bg));
				}
				if (icon != null) {
					icon.setImageDrawable(getContext().getDrawable(R.drawable.attention_checked));
				}
			} else {
				if (layout != null) {
					layout.setBackground(getContext().getDrawable(R.drawable.search_list_filter_bg));
				}
				if (icon != null) {
					icon.setImageDrawable(getContext().getDrawable(R.drawable.attention));
				}
			}
		}
	}

	/**
	 * Banner gating: the scroll must be user-driven, trigger1 must be non-zero and the distance
	 * positive. On a new day the count restarts at 0. On the same day only a stored count below
	 * trigger2 proceeds; for example, with trigger2 = 2 and a stored count of 2, scrolling adds
	 * nothing.
	 */
	private void showBottomFloat(int disY) {
		if (mScrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL ||
				mScrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			if (mTriggerEntity != null && mTriggerEntity.trigger1 != 0) {
				if (disY > 0) {
					int num = MMKVHelper.getUserKV().decodeInt(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES + "resume_search_page", 0);
					// Days are compared by day-of-year only, with the value stored when the banner
					// was last shown.
					int currentday = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
					int lastday = MMKVHelper.getUserKV().decodeInt(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_DATE + "resume_search_page", 0);
					if (currentday == lastday) {
						if (num < mTriggerEntity.trigger2) {
							times = num;
							mTotalDy += disY;
							showOrHideBottomFloatView(currentday);
						}
					} else {
						times = 0;
						mTotalDy += disY;
						showOrHideBottomFloatView(currentday);
					}

				}
			}
		}
	}

	/**
	 * Hides the visible banner once the last visible row is the promotion list item. Otherwise
	 * shows it when the counted scroll reaches listHeight * trigger1; for example, 1500 * 2 = 3000
	 * px. Each show resets the counter and stores today's incremented count and day.
	 */
	private void showOrHideBottomFloatView(int currentday) {
		if (mBottomLayout == null)
			return;
		int lastPosition = mResumeListView.getLastVisiblePosition();
		Object object = mJobResumeFilterAdapter.getListItem(lastPosition);
		if (object instanceof BusinessPromoteInviteListVo && mBottomLayout.getVisibility() == View.VISIBLE) {//列表物理上滑到最底部之后
			hideBottomViewAnim();
			mTotalDy = 0;
		}
		if (mTotalDy >= listHeight * mTriggerEntity.trigger1) {
			if (mBottomLayout.getVisibility() == View.GONE) {
				showBottomViewAnim();
				mTotalDy = 0;
				// Pre-increment, so times and the stored count move together.
				MMKVHelper.getUserKV().encode(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES + "resume_search_page", ++times);
				MMKVHelper.getUserKV().encode(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_DATE + "resume_search_page", currentday);
			}
		}
	}

	private void hideBottomViewAnim() {
		if (mBottomLayout == null)
			return;
		// Animation is attached before the view is hidden so the slide-down plays.
		Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.business_promote_down);
		mBottomLayout.setAnimation(animation);
		mBottomLayout.setVisibility(View.GONE);
	}

	/**
	 * Shows with the slide-up animation and schedules an auto-hide 3000 ms later.
	 */
	private void showBottomViewAnim() {
		if (mBottomLayout == null)
			return;
		Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.business_promote_up);
		mBottomLayout.setVisibility(View.VISIBLE);
		// mBottomLayout exists only after setBottomLayoutView ran on a parsed mBusinessPromoteVo,
		// so that object is set by the time this line runs.
		if (mBusinessPromoteVo.bottomFloatData != null) {
			ZCMTrace.trace(pageInfo(), "zcm_dibufuchuang_show", "6", mBusinessPromoteVo.bottomFloatData.bsType + "");
		}
		mBottomLayout.setAnimation(animation);
		if (mTriggerEntity != null) {
			hideAction = new Runnable() {
				@Override
				public void run() {
					hideBottomViewAnim();
				}
			};
			mBottomLayout.postDelayed(hideAction, 3000);
		}
	}

	/**
	 * Rebuilds the banner from scratch on each call. It removes the old content, inflates the
	 * styleType 1 layout or else the default one, and re-points every banner field at the new
	 * views.
	 */
	private void initBottomFloatLayout(BusinessPromoteIntentDeliverVo.BottomFloatData mBottomFloatData) {
		LayoutInflater mInflater = LayoutInflater.from(getContext());
		View bottomLayoutView;
		bottom_layout.removeAllViews();
		if (mBottomFloatData.guideStrategyTemplate.styleType == 1) {
			bottomLayoutView = mInflater.inflate(R.layout.business_promote_bottom_float_layout_ganji, bottom_layout, false);
			bottom_layout.addView(bottomLayoutView);
		} else {
			bottomLayoutView = mInflater.inflate(R.layout.business_promote_bottom_float_layout, bottom_layout, false);
			bottom_layout.addView(bottomLayoutView);
		}
		mBottomLayout = (RelativeLayout) bottomLayoutView.findViewById(R.id.job_promote_float);
		mBottomLayoutIcon = (SimpleDraweeView) bottomLayoutView.findViewById(R.id.job_promote_icon);
		mBottomLayoutTitle = (IMTextView) bottomLayoutView.findViewById(R.id.job_promote_title);
		mBottomLayoutContent = (IMTextView) bottomLayoutView.findViewById(R.id.job_promote_content);
		mBottomLayoutButton = (IMTextView) bottomLayoutView.findViewById(R.id.job_promote_btn);
		mBottomLayoutClose = (IMImageView) bottomLayoutView.findViewById(R.id.job_promote_close);
	}

	/**
	 * Each subscription is registered through addSubscription.
	 */
	private void initBusEvent() {
		initAuthGuide();
		initInviteSuccessUpdate();
		initPositionChangeEvent();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops a pending auto-hide from running against the banner after destruction.
		if (mBottomLayout != null && hideAction != null)
			mBottomLayout.removeCallbacks(hideAction);
	}

	/**
	 * Builds the area, more and sort popup views; the category view and the tab bar are built
	 * later in selectJobListView. The lists start empty and are filled from onActionCallBack.
	 */
	private void initFilter() {
		titleArr = new ArrayList<String>();
		mViewArray = new ArrayList<View>();
		localListView = new BaseFilterDoubleListView<TreeMetaData>(getActivity());
		localListView.setDisplayField("name");
		localListView.setFilterField("id");
		localListView.setListener(new IFilterDoubleListerListener<TreeMetaData>() {

			@Override
			public void firstListOnclick(DoubleListSelectedData<TreeMetaData> result, int position) {
				Logger.td(TAG, result.getFirstData().toString() + "   position=" + position);
			}

			@Override
			public void callback(DoubleListSelectedData<TreeMetaData> result) {

				// The area choice is the second-level item when one was picked, else the
				// first-level one; its id becomes localid.
				if (result.getSecondData() == null) {
					Logger.td(TAG, result.getFirstData().toString() + "   最后点击的数据");
				} else {
					Logger.td(TAG, result.getSecondData().toString() + "   最后点击的数据");
				}
				mFilterComponent.onPressBack();
				lastShowenFilterIndex = -1;
				TreeMetaData temp = null;
				if (result.getSecondData() == null) {
					temp = result.getFirstData();
				} else {
					temp = result.getSecondData();
				}
				mFilterComponent.setTitle(temp.name, POSITION_LOCAL);
				mFilterVo.localid = temp.id;
				mFilterVo.localName = temp.name;
				mFilterVo.p = 1;
				searchResumeList(true);
			}
		});

		moreListView = new BaseMutliFilterView(getIMActivity());
		// The more popup applies every group's selection, then reloads from page 1.
		moreListView.setListener(new IMutliFilterListener() {
			@Override
			public void onConfirmClick(List<MutliFilterData> tempList) {
				ZCMTrace.trace(pageInfo(), "bjob_fjqzz_sjllb_more_ok_click");
				Logger.td("JobResumeFilterFragment", "onConfirmClick: " + tempList);
				onMutliFilterChange(POSITION_MORE, tempList);
				mFilterVo.p = 1;
				searchResumeList(true);

			}
		});

		sortListView = new IMFilterListView<BaseFilterEntity>(getIMActivity(), new ArrayList<BaseFilterEntity>());
		// A sort choice closes the popup, stores its id and name and updates the sort tab title.
		sortListView.setOnSelectListener(serializable -> {
			mFilterComponent.onPressBack();
			if (serializable instanceof BaseFilterEntity) {
				BaseFilterEntity filterEntity = (BaseFilterEntity) serializable;
				mFilterVo.resumeSortId = filterEntity.getmId();
				mFilterVo.resumeSortName = filterEntity.getmName();
				mFilterComponent.setTitle(filterEntity.getmName(), POSITION_SORT);
				//刷新数据
				mFilterVo.p = 1;
				searchResumeList(true);
			}
		});
	}

	/**
	 * Closes the popup, forgets the open tab, then applies each group in turn.
	 */
	private void onMutliFilterChange(int position, List<MutliFilterData> moreFilterData) {
		mFilterComponent.onPressBack();
		lastShowenFilterIndex = -1;
		for (MutliFilterData mutliFilterData: moreFilterData) {
			 getMoreParams(position, mutliFilterData);
		}
	}

	/**
	 * Maps a group's cateId to a query field: 1 to experience, 5 to gender, 2 to education, 3 to
	 * age, 4 to update time. Only the first selected label is applied, then it returns. A group
	 * with no selection keeps the previous value, and an unknown cateId writes nothing. Example:
	 * cateId "2" with label B selected sets edu to B's id.
	 */
	private void getMoreParams(int position, MutliFilterData mutliFilterData) {
		for (MutliFilterData.LabelInfo mLabelInfo: mutliFilterData.getTList()) {
			if (mLabelInfo.isSelect) {
				String mCateId = mutliFilterData.getCateId();
				int type = -1;
				switch (mCateId) {
					case "1" : type = 1; break;
					case "5" : type = 0; break;
					case "2" : type = 2; break;
					case "3" : type = 3; break;
					case "4" : type = 4; break;
				}
				switch (type) {
					case 0:
						mFilterVo.gender = mLabelInfo.id;
						mFilterVo.genderName = mLabelInfo.name;
						break;
					case 1:
						mFilterVo.exper = mLabelInfo.id;
						mFilterVo.experName = mLabelInfo.name;
						break;
					case 2:
						mFilterVo.edu = mLabelInfo.id;
						mFilterVo.eduName = mLabelInfo.name;
						break;
					case 3:
						mFilterVo.age = mLabelInfo.id;
						mFilterVo.ageName = mLabelInfo.name;
						break;
					case 4:
						mFilterVo.updatetime = mLabelInfo.id;
						mFilterVo.updateTimeName = mLabelInfo.name;
						break;
				}
				return;
			}
		}
	}

	@Override
	public String getSelectCityId() {
		if (getIMActivity() instanceof IJobSearchInfoInterface) {
			return ((IJobSearchInfoInterface) getIMActivity()).getSelectCityId();
		} else {
			// Fallback city when the host does not supply one; the name fallback below matches it.
			return "1";
		}
	}

	@Override
	public String getSelectCityName() {
		if (getIMActivity() instanceof IJobSearchInfoInterface) {
			return ((IJobSearchInfoInterface) getIMActivity()).getSelectCityName();
		} else {
			return "北京";
		}
	}

	@Override
	public String getKeyWord() {
		if (getIMActivity() instanceof IJobSearchInfoInterface) {
			return ((IJobSearchInfoInterface) getIMActivity()).getKeyWord();
		} else {
			return "";
		}
	}

	@Override
	public void setKeyWord(String mKeyword) {
		if (getIMActivity() instanceof IJobSearchInfoInterface) {
			((IJobSearchInfoInterface) getIMActivity()).setKeyWord(mKeyword);
		}
	}

	/**
	 * Applies a search request from the host. If the tab bar is not built yet, the category name
	 * is kept for selectJobListView to use as a title. With no list view yet, only mFilterVo
	 * changes, and the initial request in onCreateView picks those values up.
	 */
	@Override
	public void startSearch(JobSearchResumeConditionVo vo) {
		if (vo != null) {
			if (!TextUtils.isEmpty(vo.getCateId())) {
				mFilterVo.cateid = String.valueOf(vo.getCateId());
			}
			if (mFilterComponent != null) {
				if (!TextUtils.isEmpty(vo.getLocalName())) {
					mFilterComponent.setTitle(vo.getLocalName(), POSITION_LOCAL);
				}
				if (!TextUtils.isEmpty(vo.getCateName())) {
					mFilterComponent.setTitle(vo.getCateName(), POSITION_CATE);
				}
			} else {
				mTempCateName = vo.getCateName();

			}
		}
		mFilterVo.p = 1;
		if(mResumeListView != null){
			setOnBusy(true);
			searchResumeList(true);
		}
	}

	/**
	 * Reloads the districts and empties the area list for the new city. It resets localid to the
	 * city id and the area title to the default, then reloads from page 1.
	 */
	@Override
	public void onCityChange(String cityId, String cityName) {
		execNewAction(new GetDistrictAction((RxActivity) getIMActivity(), getSelectCityId(), getSelectCityName()));
		localListView.clear();
		mFilterVo.localid = cityId;
		mFilterComponent.setTitle("区域", POSITION_LOCAL);
		mFilterVo.p = 1;
		searchResumeList(true);
	}

	/**
	 * Receives the async filter data. get_local_info fills the area lists. get_more_filter_info
	 * builds the category view and the tab bar, fills the sort list, and sets the more groups in
	 * the fixed order 3, 5, 1, 2, 4, which getMoreParams maps to age, gender, experience,
	 * education and update time. It also configures both checkbox filters.
	 */
	@Override
	protected void onActionCallBack(String action, Intent intent) {
		super.onActionCallBack(action, intent);
		Serializable seriallizable;
		switch (action) {
			case "get_local_info":
				seriallizable = intent.getSerializableExtra("district_info_key");
				LocalInfos locals = (LocalInfos) seriallizable;
				FilterDoubleListViewData<TreeMetaData> localDatas = new FilterDoubleListViewData<TreeMetaData>();
				localDatas.setFirstListData(locals.mFirstTreeData);
				localDatas.setSecondDataList(locals.mSecendTreeData);
				localListView.setListsData(localDatas);
				break;
			case "get_more_filter_info":
				seriallizable = intent.getSerializableExtra("filter_info_key");
				JobMoreFilterVo moreFilterVo = (JobMoreFilterVo) seriallizable;
				FilterDoubleListViewData<TreeMetaData> cateDatas = new FilterDoubleListViewData<TreeMetaData>();
				cateDatas.setFirstListData(moreFilterVo.cateList.mFirstTreeData);
				cateDatas.setSecondDataList(moreFilterVo.cateList.mSecendTreeData);
				cateDatas.setThirdDataList(moreFilterVo.cateList.mThirdTreeData);
				selectJobListView(cateDatas);
				ArrayList<BaseFilterEntity> serializable = (ArrayList<BaseFilterEntity>) moreFilterVo.sortList;
				sortListView.updateData(serializable);

				List<MutliFilterData> mAllFilterList = new ArrayList<MutliFilterData>();
				mAllFilterList.add(moreFilterVo.mListMap.get("3"));
				mAllFilterList.add(moreFilterVo.mListMap.get("5"));
				mAllFilterList.add(moreFilterVo.mListMap.get("1"));
				mAllFilterList.add(moreFilterVo.mListMap.get("2"));
				mAllFilterList.add(moreFilterVo.mListMap.get("4"));

				BaseMutliFilterListData<MutliFilterData> listData = new BaseMutliFilterListData<>(mAllFilterList);
				///查询更多数据
				moreListView.setFilterData(listData);
				///初始化关注开关 精选
				initAtterntionView(moreFilterVo.jingxuan);
				///初始化限制筛选
				initLimitFilterView(moreFilterVo.inviteLimitFilter);
				break;
		}

	}

	/**
	 * Shows the featured chip only when the server sends a non-empty name. The object is kept so
	 * the question-mark icon can open its url.
	 */
	private void initAtterntionView(AtterntionFilterVo vo) {
		this.atterntionVo = vo;
		if (vo != null && !TextUtils.isEmpty(vo.name)) {
			layoutAtterntion.setVisibility(View.VISIBLE);
			ZCMTrace.trace(pageInfo(), "b_talents_search_result_excellent_resume_filter_show");
			attentionCheckBox.setText(vo.name);
		} else {
			layoutAtterntion.setVisibility(View.GONE);
		}
	}

	/**
	 * Same rule for the limit chip, keeping the object for its question-mark url.
	 */
	private void initLimitFilterView(AtterntionFilterVo vo) {
		this.inviteLimitFilter = vo;
		if (vo != null && !TextUtils.isEmpty(vo.name)) {
			limitLayout.setVisibility(View.VISIBLE);
			ZCMTrace.trace(pageInfo(), "b_talents_search_result_Chat_Today_filter_show");
			limitCheckBox.setText(vo.name);
		} else {
			limitLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills the tab bar in POSITION_* order: sort, area, category, more. The category tab uses a
	 * two-level list when there is no third-level data and a three-level view otherwise. Titles
	 * come from JobMoreFilterVo.filterName keys "6" and "0", a pending name, or fixed text.
	 */
	private void selectJobListView(FilterDoubleListViewData<TreeMetaData> cateDatas) {
		if (cateDatas == null) {
			return;
		}

		mViewArray.add(sortListView);
		mViewArray.add(localListView);
		if (cateDatas.getThirdDataList() == null || cateDatas.getThirdDataList().size() <= 0) {
			BaseFilterDoubleListView<TreeMetaData> cateListView = new BaseFilterDoubleListView<TreeMetaData>(getActivity());
			cateListView.setDisplayField("name");
			cateListView.setFilterField("id");
			cateListView.setListener(new IFilterDoubleListerListener<TreeMetaData>() {

				@Override
				public void firstListOnclick(DoubleListSelectedData<TreeMetaData> result, int position) {
					Logger.td(TAG, result.getFirstData().toString() + "   position=" + position);
				}

				@Override
				public void callback(DoubleListSelectedData<TreeMetaData> result) {
					if (result.getSecondData() == null) {
						Logger.td(TAG, result.getFirstData().toString() + "   最后点击的数据");
					} else {
						Logger.td(TAG, result.getSecondData().toString() + "   最后点击的数据");
					}
					mFilterComponent.onPressBack();
					lastShowenFilterIndex = -1;
					if (result.getSecondData() == null) {
						TreeMetaData firstMetaData = result.getFirstData();
						// Picking 不限 at the first level shows the default name found by the item's
						// pid, but still sends that item's own id.
						if ("不限".equals(firstMetaData.name)) {
							mFilterComponent.setTitle(JobMoreFilterVo.filterName.get(firstMetaData.pid), POSITION_CATE);
						} else {
							mFilterComponent.setTitle(firstMetaData.name, POSITION_CATE);
						}
						mFilterVo.cateid = result.getFirstData().id;
						mFilterVo.cateName = result.getFirstData().name;
					} else {
						// 不限 at the second level shows the parent's name while sending the 不限
						// item's id as cateid.
						if ("不限".equals(result.getSecondData().name)) {
							mFilterComponent.setTitle(result.getFirstData().name, POSITION_CATE);
						} else {
							mFilterComponent.setTitle(result.getSecondData().name, POSITION_CATE);
						}
						mFilterVo.cateid = result.getSecondData().id;
						mFilterVo.cateName = result.getSecondData().name;
					}
					mFilterVo.p = 1;
					searchResumeList(true);

				}
			});
			cateListView.setListsData(cateDatas);
			mViewArray.add(cateListView);
		} else {
			JobFilterCategoryRecyclerView jobFilterCategoryRecyclerView = new JobFilterCategoryRecyclerView(getActivity(), cateDatas);
			jobFilterCategoryRecyclerView.setNewCategoryListener(new IFilterDoubleListerListener<TreeMetaData>() {
				@Override
				public void firstListOnclick(DoubleListSelectedData<TreeMetaData> result, int position) {
					Logger.td(TAG, result.getFirstData().toString() + "   position=" + position);
				}

				@Override
				public void callback(DoubleListSelectedData<TreeMetaData> result) {
					// A null result returns early and leaves the popup open.
					if (result == null) {
						return;
					}
					if (result.getmThirdData() == null) {
						Logger.td(TAG, result.getFirstData().toString() + "   最后点击的数据");
					} else {
						Logger.td(TAG, result.getmThirdData().toString() + "   最后点击的数据");
					}
					mFilterComponent.onPressBack();
					lastShowenFilterIndex = -1;
					// If any of the three levels is missing, only the first level is used. If that
					// is null too, the filter is unchanged, but the search below still reruns from
					// page 1.
					if (result.getFirstData() == null || result.getSecondData() == null || result.getmThirdData() == null) {
						if (result.getFirstData() != null) {
							TreeMetaData firstMetaData = result.getFirstData();
							if ("不限".equals(firstMetaData.name)) {
								mFilterComponent.setTitle(JobMoreFilterVo.filterName.get(firstMetaData.pid), POSITION_CATE);
							} else {
								mFilterComponent.setTitle(firstMetaData.name, POSITION_CATE);
							}
							mFilterVo.cateid = result.getFirstData().id;
							mFilterVo.cateName = result.getFirstData().name;
						}
					} else {
						TreeMetaData thirdData = result.getmThirdData();
						// 不限 at the third level sends the second-level id and name instead of its
						// own.
						if ("不限".equals(thirdData.name)) {
							mFilterComponent.setTitle(result.getSecondData().name, POSITION_CATE);
							mFilterVo.cateid = result.getSecondData().id;
							mFilterVo.cateName = result.getSecondData().name;
						} else {
							mFilterComponent.setTitle(thirdData.name, POSITION_CATE);
							mFilterVo.cateid = thirdData.id;
							mFilterVo.cateName = thirdData.name;
						}
					}
					mFilterVo.p = 1;
					searchResumeList(true);
				}
			});
			mViewArray.add(jobFilterCategoryRecyclerView);
		}

		mViewArray.add(moreListView);

		// Title order must line up with the views added above.
		titleArr.add(JobMoreFilterVo.filterName.get("6"));
		if (TextUtils.isEmpty(mTempLocalName)) {
			titleArr.add("区域");
		} else {
			titleArr.add(mTempLocalName);
			mTempLocalName = null;
		}
		if (TextUtils.isEmpty(mTempCateName)) {
			titleArr.add(JobMoreFilterVo.filterName.get("0"));
		} else {
			titleArr.add(mTempCateName);
			mTempCateName = null;
		}
		titleArr.add("更多");
		mFilterComponent.setValue(titleArr, mViewArray);
	}

	/**
	 * 初始化实名需求认证引导弹层用到的监听
	 */
	private void initAuthGuide() {
		// Another screen can ask for the auth banner to be re-queried through this event.
		addSubscription(RxBus.getInstance().toObservableOnMain("REFRESH_AUTH_LIST").subscribe(new Action1<Event>() {
			@Override
			public void call(Event event) {
				getIsGuideAuth();
			}
		}));
	}

	/**
	 * Copies invite state and phone fields from a detail screen back into the row at the event's
	 * position. The position must be a valid index into mArrayList.
	 */
	private void initInviteSuccessUpdate() {
		addSubscription(RxBus.getInstance().toObservableOnMain("resume_detial_update").subscribe(new SimpleSubscriber<Event>() {
			@Override
			public void onNext(Event event) {
				super.onNext(event);
				PositionEvent positionEvent = (PositionEvent) event;
				int position = positionEvent.getPosition();
				JobResumeListItemVo vo = (JobResumeListItemVo) positionEvent.getAttachObj();
				if(vo == null){
					return;
				}
				updateSuccessData(position, vo);
			}
		}));
	}

	/**
	 * Scrolls to the row whose resumeID matches the event id, stopping at the first match. The
	 * selection is index + 1 because the list's position 0 is a header, as onItemClick also
	 * assumes; it is posted 200 ms later.
	 */
	private void initPositionChangeEvent(){
		addSubscription(RxBus.getInstance().toObservableOnMain("resume_list_position_update").subscribe(new SimpleSubscriber<Event>() {
			@Override
			public void onNext(Event event) {
				super.onNext(event);
				if(event instanceof SimpleEvent) {
					Object object = ((SimpleEvent<?>) event).getAttachObj();
					if(object instanceof ListChangedObj){
						String id = ((ListChangedObj) object).id;
						final int count;
						if(mArrayList == null || (count = mArrayList.size())<=0)return;
						for (int i = 0; i < count; i++) {
							JobResumeListItemVo vo = mArrayList.get(i);
							if (vo != null && id.equals(String.valueOf(vo.resumeID))) {
								final int finalI = i;
								getProxyCallbackHandler().postDelayed(new Runnable() {
									@Override
									public void run() {
										mResumeListView.getRefreshableView().setSelection(finalI + 1);
									}
								}, 200);
								break;
							}
						}
					}
				}
			}
		}));
	}
	/**
	 * Shows the auth banner with the server title when isShow is true, else hides it; errors leave
	 * the banner as it is.
	 */
	public void getIsGuideAuth() {
		JobAuthGuide.getIsAuthGuide((RxActivity) getIMActivity(), 6, new JobAuthGuideShowListener() {
			@Override
			public void showJobAuthGuide(JobGuideAuthVo mJobGuideAuthVo, boolean isShow) {
				JobResumeFilterFragment.this.mJobGuideAuthVo = mJobGuideAuthVo;
				if (isShow) {
					ZCMTrace.trace(pageInfo(), "auth_guide_topTip_show", "6");
					mAuthContainer.setVisibility(View.VISIBLE);
					mAuthTitle.setText(mJobGuideAuthVo.title);
				} else {
					mAuthContainer.setVisibility(View.GONE);
				}
			}

			@Override
			public void showError() {
			}
		});
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		WmdaAgent.onItemClick(parent, view, position, id);
		// Position 0 is the header, so row i of mArrayList sits at position i + 1; for example,
		// position 3 opens mArrayList[2].
		if (position < 1) {
			return;
		}
		ZCMTrace.trace(pageInfo(), "resumeinvite_cellclick");
		clickPosition = position - 1;
		JobResumeListItemVo mVo = mArrayList.get(clickPosition);
		// The appended promotion item is not a resume and opens nothing.
		if (mVo == null || mVo instanceof BusinessPromoteIntentDeliverVo) {
			return;
		}
		// Marked read before opening so the row redraws as read after notifyDataSetChanged.
		mVo.isRead = true;
		JobResumeDetailHelper.open(getIMActivity(), mVo, mArrayList, 1005);
		mJobResumeFilterAdapter.notifyDataSetChanged();
		ZCMTrace.trace(pageInfo(), "zcm_resume_search_list_item_click",mVo.inviteDataKey, UserHelper.getUid(), String.valueOf(mVo.isSkillCert));
	}

	@Override
	public void onRefresh(PullToRefreshBase<IMListView> refreshView) {
		// A header pull reloads page 1 and a footer pull asks for the next page. Neither shows the
		// busy overlay.
		if (refreshView.isHeaderShown()) {
			mFilterVo.p = 1;
			searchResumeList(false);
		} else {
			mFilterVo.p++;
			searchResumeList(false);
		}
	}

	/**
	 * Every list load starts with the promotion-template request. Both onNext and onError end in
	 * getData, so the list loads whatever that request returns. A non-zero resultcode or a parse
	 * failure keeps the previous mBusinessPromoteVo.
	 */
	private void searchResumeList(final boolean isbusy) {
		//商机模版
		PageRealExpCalculator.dataStart(session, "business_strategy");
		String[] templates = {"C", "D"};
		BusinessPromoteTask businessPromoteTask = new BusinessPromoteTask(templates, "6");
		addSubscription(businessPromoteTask.exeForObservable().subscribe(new SimpleSubscriber<Wrapper02>() {
			@Override
			public void onNext(Wrapper02 wrapper02) {
				if (wrapper02 != null && wrapper02.result != null && wrapper02.resultcode == 0) {
					try {
						PageRealExpCalculator.dataEnd(session, "business_strategy", 0);
						mBusinessPromoteVo = JsonUtils.getDataFromJson(wrapper02.result.toString(), BusinessPromoteIntentDeliverVo.class);
						if (mBusinessPromoteVo != null && mBusinessPromoteVo.bottomFloatData != null && mBusinessPromoteVo.bottomFloatData.triggerEntity != null) {
							setBottomLayoutView(mBusinessPromoteVo.bottomFloatData);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				getData(isbusy);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				PageRealExpCalculator.dataEnd(session, "business_strategy", 1);
				getData(isbusy);
			}
		}));
	}

	/**
	 * Needs both a template and a trigger. It stores the trigger, rebuilds the banner and binds
	 * its text and actions. Close writes trigger2 as today's count, so the num < trigger2 check in
	 * showBottomFloat blocks further shows that day; for example, with trigger2 = 3, the stored
	 * count becomes 3, and 3 < 3 is false.
	 */
	private void setBottomLayoutView(BusinessPromoteIntentDeliverVo.BottomFloatData mBottomFloatData) {
		if (mBottomFloatData.guideStrategyTemplate != null && mBottomFloatData.triggerEntity != null) {
			mTriggerEntity = mBottomFloatData.triggerEntity;
			initBottomFloatLayout(mBottomFloatData);
			BusinessPromoteIntentDeliverVo.BottomFloatData.GuideStrategyTemplate guideStrategyTemplate = mBottomFloatData.guideStrategyTemplate;
			mBottomLayoutIcon.setImageURI(guideStrategyTemplate.iconUrl);
			mBottomLayoutTitle.setText(guideStrategyTemplate.title);
			mBottomLayoutContent.setText(guideStrategyTemplate.subtitle);
			mBottomLayoutButton.setText(guideStrategyTemplate.buttonName);
			mBottomLayoutButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					WmdaAgent.onViewClick(v);
					// 跳转IM聊天页
					ZPRouter.jump(getActivity(), guideStrategyTemplate.buttonJumpUrl, RouterSourceType.CHAT);
					if (mBusinessPromoteVo.bottomFloatData != null) {
						ZCMTrace.trace(pageInfo(), "zcm_dibufuchuang_click", "6", mBusinessPromoteVo.bottomFloatData.bsType + "");
					}
				}
			});
			mBottomLayoutClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					WmdaAgent.onViewClick(v);
					MMKVHelper.getUserKV().encode(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES + "resume_search_page", mTriggerEntity.trigger2);
					hideBottomViewAnim();
					if (mBusinessPromoteVo.bottomFloatData != null) {
						ZCMTrace.trace(pageInfo(), "zcm_dibufuchuang_close", "6", mBusinessPromoteVo.bottomFloatData.bsType + "");
					}
				}
			});
		}
	}

	private void getData(boolean isbusy) {
		if (isbusy) {
			setOnBusy(true);
		}
		PageRealExpCalculator.dataStart(session, "task_talent_search_result_list");

		// Each request takes the current keyword from the host, asks for 30 rows per page and
		// falls back to the selected city id when no area is chosen.
		mFilterVo.keyword = getKeyWord();
		mFilterVo.ps = 30;
		if (TextUtils.isEmpty(mFilterVo.localid)) {
			mFilterVo.localid = getSelectCityId();
		}
		if (!TextUtils.isEmpty(getKeyWord())) {
			RxBus.getInstance().postEvent(new SimpleEvent<Object>("update_reseach_keys", getKeyWord()));
		}
		Logger.td(TAG, "searchResumeList mFilterVo:" + mFilterVo.toString());
		addSubscription(submitForObservable(new GetSearchResumeList(mFilterVo)).subscribe(new SimpleSubscriber<SearchResumeListResponse>() {
			@Override
			public void onNext(final SearchResumeListResponse listResponse) {
				setOnBusy(false);
				// Rows are applied only after the font download callback, which runs
				// loadSearchResumeList whether or not the download succeeded.
				Docker.getGlobalVisitor().getFontManager().downloadFont(listResponse.fontBean, new IFontManager.IFontDownloadCallback() {
					@Override
					public void onFontDownloadCompleted(boolean isSuccess) {
						loadSearchResumeList(listResponse);
						PageRealExpCalculator.dataEnd(session, "task_talent_search_result_list", 0);
					}
				});
			}

			@Override
			public void onError(Throwable e) {
				// On failure the empty and result layouts are hidden and the error layout shows;
				// tapping it retries through onClick.
				super.onError(e);
				showErrormsg(e);
				setOnBusy(false);
				mResumeListView.onRefreshComplete();
				mNullTipsView.setVisibility(View.GONE);
				noBusinessLayout.setVisibility(View.GONE);
				errorLayout.setVisibility(View.VISIBLE);

				PageRealExpCalculator.dataEnd(session, "task_talent_search_result_list", 1);
			}
		}));
	}

	/**
	 * A page-1 response clears the old rows and re-arms the promotion item. A page shorter than ps
	 * (30) counts as the last one, so the promotion item is appended once; for example, page 2
	 * with 12 rows appends it. A page-1 result with no rows plus the promotion item is not shown
	 * as empty.
	 */
	private void loadSearchResumeList(SearchResumeListResponse listResponse) {
		JobInfoCollectionManager.getInstance().setup(listResponse.traceLog);
		if (mFilterVo.p == 1) {
			mArrayList.clear();
			mHasAddBussPro = false;
		}
		showInviteNum = listResponse.leftnum;
		setInviteNum = true;
		// The remaining count is put in JobCache, which initLayerView reads.
		JobCache.getInstance().mInvitenum = showInviteNum;
		mArrayList.addAll(listResponse.resumeListItemVos);

		//商机模版
		if (listResponse.resumeListItemVos.size() < (mFilterVo.ps)) {
			if (mBusinessPromoteVo != null && mBusinessPromoteVo.listBottomItem != null && !mHasAddBussPro) {  //添加商机模版选词
				mHasAddBussPro = true;
				mBusinessPromoteVo.setLayoutType(2);
				mArrayList.add(mBusinessPromoteVo);
			}
		}

		mJobResumeFilterAdapter.notifyDataSetChanged();
		mResumeListView.onRefreshComplete();
		if (mArrayList.size() == 0) {
			mNullTipsView.setVisibility(View.VISIBLE);
			noBusinessLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.GONE);
		} else {
			mNullTipsView.setVisibility(View.GONE);
			// The layout behind noBusinessLayout shows only when the list has rows.
			noBusinessLayout.setVisibility(View.VISIBLE);
			errorLayout.setVisibility(View.GONE);
		}
		jobLayerTextView.setVisibility(View.VISIBLE);
		initLayerView();
	}

	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);
		super.onClick(v);
		// super.onClick runs first; only the auth banner and the error layout are handled here.
		switch (v.getId()) {
			case R.id.fragment_resumefilter_auth_container:
				ZCMTrace.trace(pageInfo(), "auth_guide_tipTip_click", "6");
				RouterPacketHelper.openAuthList(0).jump(getContext());
				break;
			case R.id.job_search_error_layout:
				searchResumeList(true);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		PageRealExpCalculator.pageResume(session);
		initLayerView();
		Logger.e(TAG, "页面可见！！！！！");
		// Exposure tracking pauses and resumes with the fragment's visibility.
		mCalculator.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		Logger.e(TAG, "页面不可见了！！！！！");
		mCalculator.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		PageRealExpCalculator.pageBreak(session);
	}

	/**
	 * Keeps the layer hidden once the user closed it; otherwise refreshes its text. After the
	 * first load the count comes from JobCache, so a value changed since the response still shows.
	 * This never makes the layer visible; only loadSearchResumeList does.
	 */
	private void initLayerView() {
		if (jobLayerTextView.isCickToClose()) {
			jobLayerTextView.setVisibility(View.GONE);
		} else {
			ZCMTrace.trace(pageInfo(), "bjob_fjqzz_sjllb_bottom_show");
			if (setInviteNum) {
				showInviteNum = JobCache.getInstance().mInvitenum;
			}
			jobLayerTextView.setText(Html.fromHtml("您今天还可在线沟通<font color = '#09D57E'>" + showInviteNum + "</font>位求职者"));
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Logger.td("chenming", mTag + " onConfigurationChanged");
		// Reopens the popup that was open before the configuration change, using the remembered
		// tab index.
		if(lastShowenFilterIndex >= 0 && mFilterComponent.isPopWindowShow()){
			mFilterComponent.ReopenWithDelayTime(lastShowenFilterIndex);
		}
	}

	/**
	 * Updates the row in place and refreshes the layer text, which reads the JobCache count.
	 */
	private void updateSuccessData(int position, JobResumeListItemVo vo) {
		mArrayList.get(position).isInvited = vo.isInvited;
		mArrayList.get(position).phone = vo.phone;
		mArrayList.get(position).protectphone = vo.protectphone;
		mJobResumeFilterAdapter.notifyDataSetChanged();
		initLayerView();
	}

	/**
	 * Lets the host close the open filter popup, with animation here and without it below; both
	 * clear the remembered tab index.
	 */
	public void filterClose() {
		if(mFilterComponent != null){
			mFilterComponent.onPressBack();
			lastShowenFilterIndex = -1;
		}
	}

	public void onPressBackNoAnim(){
		if(mFilterComponent != null){
			mFilterComponent.onPressBackNoAnim();
			lastShowenFilterIndex = -1;
		}
	}
}
