/*
 * Shows a paged list of resumes and keeps it in sync with detail pages and events from elsewhere
 * in the app. Every pull-to-refresh, first lazy load and load-more goes through initToGetData. It
 * first fetches promotion config with BusinessPromoteTask, then always calls getData, which waits
 * for a font download before loadResumeGetApplyList fills the adapter. The promotion result drives
 * three optional views: a bottom float shown after enough downward scrolling (capped per day
 * through MMKV user storage), an item appended after the last page, and an empty-state panel.
 * RxBus subscriptions refresh rows, update feedback state or scroll to the resume reported by a
 * detail page.
 */
package com.dortefen.bangjob.job.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.msg.sysmsg.ResumeHelper;
import com.dortefen.bangjob.common.rx.task.job.GetRemainDataTask;
import com.dortefen.bangjob.common.rx.task.job.ResumeGetApplyList;
import com.dortefen.bangjob.job.adapter.JobResumeDeliverListAdapterNew;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.helper.JobResumeDetailHelper;
import com.dortefen.bangjob.job.helper.JobResumeDetailWebviewManager;
import com.dortefen.bangjob.job.helper.JobResumeMarkHelper;
import com.dortefen.bangjob.job.helper.OpenResumeDetailByListHelper;
import com.dortefen.bangjob.job.helper.SAMonitorHelper;
import com.dortefen.bangjob.job.jobaction.action.InviteResumeNextAction;
import com.dortefen.bangjob.job.model.vo.BusinessPromoteIntentDeliverVo;
import com.dortefen.bangjob.job.model.vo.JobResumeRemainVo;
import com.dortefen.bangjob.job.model.vo.JobRichResumeListVo;
import com.dortefen.bangjob.job.model.vo.JobSearchResumeConditionVo;
import com.dortefen.bangjob.job.model.vo.RemainDataVO;
import com.dortefen.bangjob.job.model.vo.ResumeFeedbackStateVo;
import com.dortefen.bangjob.job.proxy.JobResumeDelTask;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.loadrecyclerview.ILoadMore;
import com.dortefen.client.framework.base.loadrecyclerview.RecyclerLoadMoreHelper;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.mvp.RxActionFragment;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.module.font.IFontManager;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.protoconfig.module.jobresume.InfoIdExposureItem;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.ListChangedObj;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.exposure.calculator.SingleListViewItemActiveCalculator;
import com.dortefen.client.framework.utils.exposure.scroll.RecyclerViewItemPositionGetter;
import com.dortefen.client.module.job.detail.task.BusinessPromoteTask;
import com.dortefen.hrg.sam.ScreenAnomalyMonitor;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor;
import com.dortefen.hrg.utils.ColorTools;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.resume.detail.ResumeDetailhelper;
import com.dortefen.zpb.resume.detail.manager.IResumeDetailCallback;
import com.dortefen.zpb.resume.detail.vo.ResumeDetailVo;

import java.util.Calendar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class JobResumeDownloadedFragmentNew extends RxActionFragment implements
        IViewScreenAnomalyMonitor {
	
	private String TAG = JobResumeDownloadedFragmentNew.class.getSimpleName();
	
	/**
	 * Not read by any code in this class.
	 */
	private final static int COUNT = 0;
	
	/**
	 * Count of pages already rendered. getData(1) resets it to 0, loadResumeGetApplyList
	 * increments it once per response, and load-more requests pageIndex + 1; after the first page
	 * it is 1, so the next request is page 2.
	 */
	private int pageIndex = 0;

	private RecyclerView mListView;
	private ViewGroup noBusinessView = null;
	private ViewGroup noBusinessLayout = null;
	private View mFloatBtn;	

	private View mLayoutRoot;
	private View mErrorLayout;
	private ViewGroup mNoresumeMsgGroup;
	private Button mSearchButton;
	/** 适配器 */
	private JobResumeDeliverListAdapterNew mJobResumeDownloadAdapter;
	private JobManagementFragment mJobManagementFragment;

	/**
	 * Search condition from the latest list response, handed to the search page by the empty-state
	 * search button.
	 */
	private JobSearchResumeConditionVo mJobSearchResumeConditionVo;

	private SwipeRefreshLayout swipeRefreshLayout;

	private TextView downloadResumeResNum;
	private TextView downloadSkipBuyResume;
	/**
	 * Latest remaining-data result from onResume; onClick reads it again, so the link only works
	 * with the data currently shown.
	 */
	private RemainDataVO remainData;

	/**
	 * True while the list is dragged or settling; showOrHideBottomFloatView shows the float only
	 * during such a scroll.
	 */
	private boolean scrollFlag = false;// 标记是否滑动
	private boolean isFloatBtnClick; //是否点击了返回顶部
	private RecyclerLoadMoreHelper mLoadMoreHelper;
	private RelativeLayout bottom_layout;
	private IMTextView mBottomLayoutTitle;
	private IMTextView mBottomLayoutContent;
	private IMTextView mBottomLayoutButton;
	private IMImageView mBottomLayoutClose;
	private RelativeLayout mBottomLayout;
	private SimpleDraweeView mBottomLayoutIcon;

	private IMTextView mEmptyBusinessTitle;
	private IMTextView mEmptyBusinessSubtitle;
	private IMTextView mEmptyBusinessButton;

	/**
	 * Downward scroll in pixels since the float was last shown or hidden, compared with listHeight
	 * * trigger1.
	 */
	private int mTotalDy = 0;// 滑动距离
	/**
	 * Captured once by the global layout listener. Until then it is 0, which makes the show
	 * threshold in showOrHideBottomFloatView zero.
	 */
	private int listHeight = 0; //列表高度

	/**
	 * Number of float shows today. It is reloaded from user storage on each qualifying scroll,
	 * then incremented and written back when the float is shown.
	 */
	private int times;
	private SingleListViewItemActiveCalculator mCalculator;
	/**
	 * trigger1 multiplies the list height to give the scroll distance before a show (0 turns the
	 * float off), and trigger2 is the daily show cap.
	 */
	private BusinessPromoteIntentDeliverVo.BottomFloatData.TriggerEntity mTriggerEntity;
	/**
	 * Auto-hide task posted by showBottomViewAnim; onDestroy removes it from the float view.
	 */
	private Runnable hideAction;
	private BusinessPromoteIntentDeliverVo mBusinessPromoteVo;
	/**
	 * Makes sure the list-bottom promotion item is appended only once per refresh; getData(1)
	 * clears it.
	 */
	private boolean mHasAddBussPro = false;
	/**
	 * Last scroll state from the second scroll listener, passed to the exposure calculator on each
	 * scroll.
	 */
	private int mScrollState;//滑动状态

	/**
	 * Monitor for this page; getMonitorAction returns it and getScreenScanView supplies the root
	 * view for it to scan.
	 */
	private ScreenAnomalyMonitor screenAnomalyMonitor =
			ScreenAnomalyMonitor.create("mrg_download_page", this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Event subscriptions are made before any view exists, so their handlers null-check the
		// adapter and list.
		initEvent();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

		ZCMTrace.trace(pageInfo(), "bjob_qzzgl_xiaz_show");
		// The layout is inflated without attaching (false); the fragment framework adds the
		// returned root.
		mLayoutRoot = inflater.inflate(R.layout.job_download_resume_list_new, container,
				false);
		mListView =  mLayoutRoot.findViewById(R.id.download_resume_list);
		mNoresumeMsgGroup = mLayoutRoot
				.findViewById(R.id.download_noresume_msg_group);
		mSearchButton = mLayoutRoot.findViewById(R.id.download_job_noresume_search_button);
		mNoresumeMsgGroup.setVisibility(View.GONE);
		mSearchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				WmdaAgent.onViewClick(v);
				ZCMTrace.trace(pageInfo(), "bjob_search_resume_page_show", "5");
				ResumeHelper.startSearchPageWithParameters(getIMActivity(), mJobSearchResumeConditionVo);

			}
		});

		swipeRefreshLayout = mLayoutRoot.findViewById(R.id.swipe_refresh_layout);
		downloadResumeResNum = mLayoutRoot.findViewById(R.id.download_resume_res_num);
		downloadSkipBuyResume = mLayoutRoot
				.findViewById(R.id.download_skip_buy_resume);
		// Routed to this fragment's onClick override, which switches on the view id.
		downloadSkipBuyResume.setOnClickListener(this);
		mErrorLayout = mLayoutRoot
				.findViewById(R.id.download_resume_layout_error);
		mErrorLayout.setVisibility(View.GONE);
		mFloatBtn = mLayoutRoot.findViewById(R.id.bottom_float_btn);
		final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mListView.setLayoutManager(linearLayoutManager);
		mJobResumeDownloadAdapter = new JobResumeDeliverListAdapterNew(
				getActivity(),
				3,
				pageInfo());
		mJobResumeDownloadAdapter.setPageSource("8");
		mListView.setAdapter(mJobResumeDownloadAdapter);
		swipeRefreshLayout
				.setColorSchemeColors(ColorTools.parseColor("#09D57E"));
		// A refresh always asks for page 1, which makes getData reset pageIndex and the
		// promotion-item flag.
		swipeRefreshLayout.setOnRefreshListener(() -> initToGetData(1));

		mLoadMoreHelper = new RecyclerLoadMoreHelper<>(mListView, mJobResumeDownloadAdapter, new ILoadMore() {
			@Override
			public void loadMore() {
				initToGetData(pageIndex + 1);
			}
		});
		// Text the load-more footer shows once a page comes back empty.
		mLoadMoreHelper.moreViewHolder.setTextNoneMore("没有更多了");

		// Early layout passes can report a height of 0, so the listener stays registered until a
		// positive height is seen, then removes itself.
		mListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				int height = mListView.getHeight();
				if (height > 0) {
					listHeight = height;
					mListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			}
		});

		mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				// The back-to-top button is toggled only when the scroll state changes, not on
				// every scrolled pixel. It appears once the first visible row index exceeds 10.
				super.onScrollStateChanged(recyclerView, newState);
				//超过10列表时，FloatBtn显示
				if (linearLayoutManager.findFirstVisibleItemPosition() > 10) {
					mFloatBtn.setVisibility(View.VISIBLE);
				} else {
					mFloatBtn.setVisibility(View.GONE);
				}
				if (newState == RecyclerView.SCROLL_STATE_IDLE && isFloatBtnClick) {
					isFloatBtnClick = false;
				}

				switch (newState) {
					case RecyclerView.SCROLL_STATE_IDLE:
						scrollFlag = false;
						break;
					// Dragging and settling share one branch, so a fling still counts as active
					// scrolling.
					case RecyclerView.SCROLL_STATE_DRAGGING:case RecyclerView.SCROLL_STATE_SETTLING:
					scrollFlag = true;
				}

				}
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Only downward scrolls count, and only when a trigger was received with a nonzero
				// trigger1.
				if (mTriggerEntity != null && mTriggerEntity.trigger1 != 0) {
					if (dy > 0) {
						// Both the count and the date come from per-user storage. If the stored
						// day-of-year matches today, distance accumulates only while today's count
						// is below trigger2. Any other stored day restarts the count at 0.
						// Example: trigger2 = 2 and two shows stored today means no more
						// accumulation and no more shows today.
						int resultTimes = MMKVHelper.getUserKV().decodeInt(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES + "resume_download_list", 0);
						//获取当天日期
						int currentDate = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
						if (currentDate == MMKVHelper.getUserKV().decodeInt(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_DATE + "resume_download_list", 0)) {
							if (resultTimes < mTriggerEntity.trigger2) {
								times = resultTimes;
								mTotalDy += dy;
								showOrHideBottomFloatView(currentDate);
							}
						} else {
							times = 0;
							mTotalDy = mTotalDy + dy;
							showOrHideBottomFloatView(currentDate);
						}
					}
				}
			}
		});

		initListener();
		initHeadIconUpdateBusEvent();
		// The exit callback sends an exposure trace with the item's resumeId and infoId, only for
		// InfoIdExposureItem rows. The enter callback does nothing.
		mCalculator = new
				SingleListViewItemActiveCalculator(new SingleListViewItemActiveCalculator.OnScrollStatusListener() {
			@Override
			public void onSelectEnterPosition(ExposureBaseItem object, int viewPosition) {
			}

			@Override
			public void onSelectExitPosition(ExposureBaseItem object, int viewPosition) {
				InfoIdExposureItem vo;
				if (object instanceof InfoIdExposureItem) {
					vo = ((InfoIdExposureItem) object);
				} else {
					vo = null;
				}
				if (vo != null) {
					String infoId = String.valueOf(vo.infoId());
					String resumeId = vo.resumeId();
					ZCMTrace.trace(pageInfo(), "zcm_gl_download_exposure", resumeId, infoId);
				}
			}
		}, mJobResumeDownloadAdapter, new RecyclerViewItemPositionGetter(linearLayoutManager, mListView));
		mCalculator.setTimes(3 * 1000);
		mCalculator.setPercents(80);
		// setOnScrollListener fills RecyclerView's single legacy listener slot, separate from the
		// list used by addOnScrollListener, so this runs alongside the listener above.
		mListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				mScrollState = newState;
			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				mCalculator.onScrolled(mScrollState);
			}
		});
		// Empty container; initBottomFloatView inflates the float into it once promotion data
		// arrives.
		bottom_layout = mLayoutRoot.findViewById(R.id.bottom_layout);
		initNoBusinessPromoteView(mLayoutRoot);
		return mLayoutRoot;
	}

	/**
	 * 判断是否显示或隐藏
	 *
	 * @param date
	 */
	private void showOrHideBottomFloatView(int date) {
		// Nothing to show or hide until initBottomFloatView has inflated the float.
		if (mBottomLayout == null) {
			return;
		}
		int lastVisibleItemPosition =
				((LinearLayoutManager) mListView.getLayoutManager()).findLastVisibleItemPosition();
		// The promotion item is appended as the last adapter entry, so seeing it as the last
		// visible row hides the float and restarts the distance.
		Object object = mJobResumeDownloadAdapter.getListItem(lastVisibleItemPosition);
		if (object instanceof BusinessPromoteIntentDeliverVo
				&& mBottomLayout.getVisibility() == View.VISIBLE) {
			hideBottomViewAnim();
			mTotalDy = 0;
		}
		// Example: listHeight 1200 and trigger1 2 show the float after 2400 px of downward
		// scrolling during an active scroll, if it is hidden. Both today's count and today's date
		// are then stored.
		if (mTotalDy >= listHeight * mTriggerEntity.trigger1
				&& scrollFlag
				&& mBottomLayout.getVisibility() == View.GONE) {
			times++;
			showBottomViewAnim();
			mTotalDy = 0;
			MMKVHelper.getUserKV().encode(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES + "resume_download_list", times);
			MMKVHelper.getUserKV().encode(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_DATE + "resume_download_list", date);
		}
	}

	/**
	 * 创建底部浮层view
	 */
	private void initBottomFloatView(BusinessPromoteIntentDeliverVo.BottomFloatData data) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Clearing the container first means each promotion response replaces the float instead of
		// stacking another.
		bottom_layout.removeAllViews();
		View view;
		// styleType 1 selects the alternate layout. Both layouts must define the same view ids,
		// since the lookups below are shared.
		if (data.guideStrategyTemplate.styleType == 1) {
			view = inflater.inflate(R.layout.business_promote_bottom_float_layout_ganji, bottom_layout, false);
			bottom_layout.addView(view);
		} else {
			view = inflater.inflate(R.layout.business_promote_bottom_float_layout, bottom_layout, false);
			bottom_layout.addView(view);
		}
		mBottomLayout = view.findViewById(R.id.job_promote_float);
		mBottomLayoutIcon = view.findViewById(R.id.job_promote_icon);
		mBottomLayoutTitle = view.findViewById(R.id.job_promote_title);
		mBottomLayoutContent = view.findViewById(R.id.job_promote_content);
		mBottomLayoutButton = view.findViewById(R.id.job_promote_btn);
		mBottomLayoutClose = view.findViewById(R.id.job_promote_close);
	}

	/**
	 * noBusinessLayout is the list container that loadResumeGetApplyList swaps with the
	 * empty-state promotion panel.
	 */
	private void initNoBusinessPromoteView(View rootView) {
		noBusinessLayout = rootView.findViewById(R.id.list_layout);
		noBusinessView = rootView.findViewById(R.id.no_business_promote_view);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Inflating with a root and no attach flag attaches the panel to noBusinessView, so the
		// ids are found in that container.
		inflater.inflate(R.layout.job_no_business_deliver_view, noBusinessView);
		mEmptyBusinessTitle = noBusinessView.findViewById(R.id.empty_business_title);
		mEmptyBusinessSubtitle = noBusinessView.findViewById(R.id.empty_business_subtitle);
		mEmptyBusinessButton = noBusinessView.findViewById(R.id.empty_business_button);
	}


	@Override
	protected void lazyLoadOnce() {
		Logger.d(TAG, "lazyLoad");
		initToGetData(1);
		setOnBusy(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the remaining-data header reflects purchases made elsewhere. A
		// null result hides both header views.
		addSubscription(submitForObservable(
				new GetRemainDataTask(null, "zcm_guanliqiuzhizhe_czjltc")).subscribe(new SimpleSubscriber<JobResumeRemainVo>() {

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				showErrormsg(e);
				SAMonitorHelper.markUrlRequestError(screenAnomalyMonitor, e, "https://user.example/zcm/user/api/security");
			}

			@Override
			public void onNext(JobResumeRemainVo vo) {
				super.onNext(vo);
				if (vo != null) {
					setRemainData(vo.remainData);
				} else {
					setRemainData(null);
				}
			}
		}));
	}

	/**
	 * The title is rendered as HTML and hidden when empty. The purchase link shows only with a
	 * non-empty actionUrl, the same condition onClick checks before jumping.
	 */
	private void setRemainData(RemainDataVO vo) {
		remainData = vo;
		String title = "";
		if (remainData != null) {
			title = remainData.title;
		}
		if (!TextUtils.isEmpty(title)) {
			downloadResumeResNum.setText(Html.fromHtml(title));
			downloadResumeResNum.setVisibility(View.VISIBLE);
		} else {
			downloadResumeResNum.setVisibility(View.GONE);
		}
		if (remainData != null && !TextUtils.isEmpty(remainData.actionUrl)) {
			downloadSkipBuyResume.setText(remainData.actionTitle);
			downloadSkipBuyResume.setVisibility(View.VISIBLE);
			ZCMTrace.trace(pageInfo(), "DownloadedResumes_GuideProduct_show", remainData.actionUrl);
		} else {
			downloadSkipBuyResume.setVisibility(View.GONE);
		}
	}


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Each time the tab becomes visible the list returns to the top; mListView is null if this
		// runs before onCreateView.
		if (isVisibleToUser) {
			if (mListView != null) {
				mListView.scrollToPosition(0);
			}

			checkWhiteScreenOnVisible(screenAnomalyMonitor);
		}
	}

	/**
	 * Needs mFloatBtn and the adapter, so it is called from onCreateView after both exist.
	 */
	private void initListener() {
		mFloatBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				WmdaAgent.onViewClick(view);
				if (mListView != null) {
					mListView.smoothScrollToPosition(0);
					// Cleared by the first scroll listener when the smooth scroll reaches the idle
					// state.
					isFloatBtnClick = true;
				}
			}
		});
		mJobResumeDownloadAdapter
				.setOnResumeClickListener(new JobResumeDeliverListAdapterNew.OnResumeClickListener() {
					@Override
					public void onClick(View view, JobResumeListItemVo data,
                                        int position) {
						// Closed resumes are not opened or marked read here, but the click is
						// still traced below.
						if (!data.isClose) {
							setResumeRead(data);
							if (mJobResumeDownloadAdapter != null) {
								// With no new detail URL the list-based helper opens the detail.
								// Otherwise the detail pager gets the whole list and reports the
								// resume shown, so this list can scroll to it.
								if (TextUtils.isEmpty(data.getDetailNewUrl())) {
									OpenResumeDetailByListHelper.openDetailByList(getIMActivity(),
											mJobResumeDownloadAdapter.getData(), data,
											"10802", 1008,
											0, "manage-download-list");
								} else {
									ResumeDetailhelper.openResumeDetail(getIMActivity(),
											JobResumeDetailHelper.toDetailVo(data),
											JobResumeDetailHelper.toDetailVoListFromResume(mJobResumeDownloadAdapter.getData()),
											1008, JobResumeDetailWebviewManager.class, new IResumeDetailCallback() {
										@Override
										public void CurrentShow(ResumeDetailVo resumeDetailVo, int i) {
											handerPositionChanged(resumeDetailVo);
										}
									});
								}
							}
						}
						ZCMTrace.trace(pageInfo(), "bjob_qzz_download_list_click", data.resumeID, data.applypositionid, "manage-download-list", "download");
					}
				});
		mJobResumeDownloadAdapter
				.setOnResumeMsgClickListener(
						new JobResumeDeliverListAdapterNew.OnResumeMsgClickListener() {
							@Override
							public void onMsgClick(View view,
                                                   JobResumeListItemVo data,
                                                   int position) {
								InviteResumeNextAction action =
										new InviteResumeNextAction((RxActivity) getIMActivity(),
												position, data, 132);
								execNewAction(action);
								// The row is marked handled locally as soon as the chat action
								// starts; the outcome of the action is not awaited.
								data.unDeal = false;
								mJobResumeDownloadAdapter.notifyDataSetChanged();
								ZCMTrace.trace(pageInfo(), "zcm_gl_download_list_chat_click", data.resumeID, data.applypositionid);
							}

							@Override
							public void onFlagClick(View view,
                                                    JobResumeListItemVo data,
                                                    int position) {
								// A feedback choice made in this menu comes back through the RxBus
								// event handled in initEvent.
								new JobResumeMarkHelper(mActivity, data, 2).showBottomMenu();
								ZCMTrace.trace(pageInfo(), "zcm_gl_download_list_feedback_click", data.resumeID, data.applypositionid);
							}
						});
		mJobResumeDownloadAdapter
				.setOnResumeLongClickListener(new JobResumeDeliverListAdapterNew.OnResumeLongClickListener() {
					@Override
					public boolean onLongClick(View view, JobResumeListItemVo data,
                                               int position) {
						// A negative adapter position means the row is no longer bound; returning
						// false leaves the long press unconsumed.
						if (position < 0) {
							return false;
						}
						deleteResume(data, position);
						return true;
					}
				});
		mJobResumeDownloadAdapter
				.setOnCloseResumeClickListener(new JobResumeDeliverListAdapterNew.OnCloseResumeClickListener() {
					@Override
					public void onClick(View view, final JobResumeListItemVo data, int position) {
						// A closed resume opens the detail pager only when its detailNewUrl field
						// is non-empty; otherwise the tap does nothing.
						if (data != null && !TextUtils.isEmpty(data.detailNewUrl)) {
							if (TextUtils.isEmpty(data.getDetailNewUrl())) {
								IMCustomToast.show(getIMActivity(), "求职者已关闭简历，不再找工作");
							} else {
								ResumeDetailhelper.openResumeDetail(getIMActivity(),
										JobResumeDetailHelper.toDetailVo(data),
										JobResumeDetailHelper.toDetailVoListFromResume(mJobResumeDownloadAdapter.getData()),
										1008, JobResumeDetailWebviewManager.class, new IResumeDetailCallback() {
									@Override
									public void CurrentShow(ResumeDetailVo resumeDetailVo, int i) {
										handerPositionChanged(resumeDetailVo);
									}
								});
							}
						}
					}
				});
		mJobResumeDownloadAdapter
				.setOnCloseResumeLongClickListener(new JobResumeDeliverListAdapterNew.OnCloseResumeLongClickListener() {
					@Override
					public boolean onLongClick(View view, JobResumeListItemVo data,
                                               int position) {
						if (position < 0) {
							return false;
						}
						deleteResume(data, position);
						return true;
					}
				});
	}

	/**
	 * Deletion starts only after the user confirms; the cancel button only dismisses the dialog.
	 */
	private void deleteResume(final JobResumeListItemVo data,
                              final int position) {
		IMAlert.Builder builder = new IMAlert.Builder(getContext());
		builder.setEditable(false);
		builder.setTitle(R.string.job_resume_delete_tips);
		builder.setPositiveButton(
				R.string.ok, new IMAlert.IOnClickListener() {

					@Override
					public void onClick(View v, int which) {
						setOnBusy(true);
						deleteResumeTask(data, position);
						ZCMTrace.trace(pageInfo(), "bjob_qzz_download_delete_click", data.resumeID, data.applypositionid, "manage-download-list", "download");
					}
				});
		builder.setNegativeButton(R.string.cancel, new IMAlert.IOnClickListener() {

			@Override
			public void onClick(View v, int which) {

			}
		});
		builder.create().show();
	}

	/**
	 * On success the row at the captured position is removed locally, so that index must still
	 * refer to the same item when the server replies. On failure the list is left unchanged.
	 */
	private void deleteResumeTask(JobResumeListItemVo vo,
                                  final int deletePosition) {
		setOnBusy(true);
		addSubscription(submitForObservable(new JobResumeDelTask(vo)).subscribe(new SimpleSubscriber<Wrapper02>() {
			@Override
			public void onNext(Wrapper02 wrapper02) {
				super.onNext(wrapper02);
				setOnBusy(false);
				if (mActivity != null) {
					IMCustomToast.makeText(
							mActivity,
							"删除成功！",
							IMCustomToast.TYPE_SUCCESS).show();
				}
				if (mJobResumeDownloadAdapter == null) {
					return;
				}
				mJobResumeDownloadAdapter.getData().remove(deletePosition);
				mJobResumeDownloadAdapter.notifyDataSetChanged();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				setOnBusy(false);
				showErrormsg(e);
			}
		}));
	}

	/**
	 * super.onClick runs first so any handling in the base fragment still happens before the id
	 * switch.
	 */
	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);
		super.onClick(v);
		switch (v.getId()) {
			case R.id.download_skip_buy_resume:
				if (remainData != null && !TextUtils.isEmpty(remainData.actionUrl)) {
					RouterPacketHelper.jump(remainData.actionUrl,getIMActivity());
					ZCMTrace.trace(pageInfo(), "DownloadedResumes_GuideProduct_click", remainData.actionTitle);
				}
				break;
		}

	}

	/**
	 * Asks JobAuthGuide whether to show the auth guide; only when no guide is shown does it open
	 * the resume purchase web page.
	 */
	public void getIsGuideAuth() {
		JobAuthGuide.getIsAuthGuideDialog((RxActivity) getIMActivity(), 16, new JobAuthGuideShowListener() {

			@Override
			public void showJobAuthGuide(JobGuideAuthVo jobGuideAuthVo,
                                         boolean isGuild) {
				if (!isGuild) {
					CommonWebViewActivity.startActivity(getIMActivity(),
							"简历购买", Config.RESUME_PACKAGE_RESUME_DOWN_URL);
				}
			}

			@Override
			public void showError() {

			}

		});
	}

	/**
	 * The parameter shadows the field. Promotion config is refetched before every page, including
	 * load-more, and getData runs after success and error alike, so a failing promotion request
	 * never blocks the list.
	 */
	private void initToGetData(final int pageIndex) {
		String[] scroceChageTypes = new String[]{
				"C",
				"D",
				"E"
		};
		addSubscription(new BusinessPromoteTask(scroceChageTypes, "8").exeForObservable()
				.subscribe(new SimpleSubscriber<Wrapper02>() {
					@Override
					public void onNext(Wrapper02 wrapper02) {
						// Only a non-null result with resultcode 0 replaces mBusinessPromoteVo. If
						// JSON parsing throws, the previous value stays in place.
						if (wrapper02 != null && wrapper02.result != null && wrapper02.resultcode == 0) {
							try {
								mBusinessPromoteVo = JsonUtils.getDataFromJson(
										wrapper02.result.toString(), BusinessPromoteIntentDeliverVo.class);
								if (mBusinessPromoteVo != null
										&& mBusinessPromoteVo.bottomFloatData != null
										&& mBusinessPromoteVo.bottomFloatData.triggerEntity != null) {
									setBottomLayoutView(mBusinessPromoteVo.bottomFloatData);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						getData(pageIndex);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						getData(pageIndex);
					}
				}));
	}


	/**
	 * Returns early without template or trigger, which leaves mTriggerEntity and any existing
	 * float unchanged.
	 */
	private void setBottomLayoutView(final BusinessPromoteIntentDeliverVo.BottomFloatData bottomFloatData) {
		if (bottomFloatData.guideStrategyTemplate == null || bottomFloatData.triggerEntity == null) {
			return;
		}
		mTriggerEntity = bottomFloatData.triggerEntity;
		initBottomFloatView(bottomFloatData);
		final BusinessPromoteIntentDeliverVo.BottomFloatData.GuideStrategyTemplate guideStrategyTemplate = bottomFloatData.guideStrategyTemplate;
		mBottomLayoutIcon.setImageURI(guideStrategyTemplate.iconUrl);
		mBottomLayoutTitle.setText(guideStrategyTemplate.title);
		mBottomLayoutContent.setText(guideStrategyTemplate.subtitle);
		mBottomLayoutButton.setText(guideStrategyTemplate.buttonName);
		mBottomLayoutButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WmdaAgent.onViewClick(v);
				ZPRouter.jump(getActivity(), guideStrategyTemplate.buttonJumpUrl, RouterSourceType.CHAT);
				// mBusinessPromoteVo is read at click time, so the trace uses the latest promotion
				// response.
				if (mBusinessPromoteVo.bottomFloatData != null) {
					ZCMTrace.trace(pageInfo(), "zcm_dibufuchuang_click", "8", mBusinessPromoteVo.bottomFloatData.bsType + "");
				}
			}
		});

		mBottomLayoutClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Writing trigger2 as today's count stops onScrolled from accumulating again
				// today. The float is only visible after showOrHideBottomFloatView stored today's
				// date, so the same-day check applies.
				WmdaAgent.onViewClick(v);
				//不再出现展示该浮层
				MMKVHelper.getUserKV().encode(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES + "resume_download_list", mTriggerEntity.trigger2);
				hideBottomViewAnim();
				if (mBusinessPromoteVo.bottomFloatData != null) {
					ZCMTrace.trace(pageInfo(), "zcm_dibufuchuang_close",
							"8", mBusinessPromoteVo.bottomFloatData.bsType + "");
				}
			}
		});
	}

	private void hideBottomViewAnim() {
		if (null == mBottomLayout) {
			return;
		}
		// The animation is attached and the view hidden in the same step, so the view is already
		// GONE for visibility checks while the exit animation plays.
		Animation animationLeaveUp = AnimationUtils.loadAnimation(mActivity, R.anim.business_promote_down);
		mBottomLayout.setAnimation(animationLeaveUp);
		mBottomLayout.setVisibility(View.GONE);
	}

	private void showBottomViewAnim() {
		if (null == mBottomLayout) {
			return;
		}
		Animation animationLeaveUp = AnimationUtils.loadAnimation(mActivity, R.anim.business_promote_up);
		mBottomLayout.setVisibility(View.VISIBLE);
		if (mBusinessPromoteVo.bottomFloatData != null) {
			ZCMTrace.trace(pageInfo(), "zcm_dibufuchuang_show", "8", mBusinessPromoteVo.bottomFloatData.bsType + "");
		}
		mBottomLayout.setAnimation(animationLeaveUp);
		if (mTriggerEntity != null) {
			hideAction = new Runnable() {
				@Override
				public void run() {
					hideBottomViewAnim();
				}
			};
			// Hides the float again 3000 ms after it appears. Each show overwrites hideAction with
			// a new runnable.
			mBottomLayout.postDelayed(hideAction, 3000);
		}
	}

	private void getData(final int pageIndex) {
		// Page 1 zeroes the page counter so loadResumeGetApplyList treats the response as a first
		// page, and allows the promotion item to be appended again.
		if (pageIndex == 1) {
			JobResumeDownloadedFragmentNew.this.pageIndex = 0;
			mHasAddBussPro = false;
		}
		ResumeGetApplyList task = new ResumeGetApplyList(pageIndex, 1);
		task.setSourceType("2");
		// Results are observed on the main thread because both callbacks touch views.
		addSubscription(submitForObservable(task).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<JobRichResumeListVo>() {
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// On failure only the error layout stays visible. The load-more footer is told the
				// load failed and the refresh spinner stops.
				showErrormsg(e);
				mNoresumeMsgGroup.setVisibility(View.GONE);
				noBusinessLayout.setVisibility(View.GONE);
				noBusinessView.setVisibility(View.GONE);
				mErrorLayout.setVisibility(View.VISIBLE);
				mLoadMoreHelper.onFailed();
				setOnBusy(false);
				swipeRefreshLayout.setRefreshing(false);
				SAMonitorHelper.markUrlRequestError(screenAnomalyMonitor, e, JobRetrofitEncrptyInterfaceConfig.RESUME_SEND_LIST);
			}

			@Override
			public void onNext(final JobRichResumeListVo jrc) {
				super.onNext(jrc);
				setOnBusy(false);
				mErrorLayout.setVisibility(View.GONE);
				noBusinessView.setVisibility(View.GONE);
				// The list is filled only after the font download finishes, whether it succeeded
				// or not, so the new rows are first drawn after the font download attempt.
				Docker.getGlobalVisitor().getFontManager().downloadFont(jrc.fontBean, new IFontManager.IFontDownloadCallback() {
					@Override
					public void onFontDownloadCompleted(boolean success) {
						loadResumeGetApplyList(jrc);
					}
				});
			}
		}));
	}

	private void loadResumeGetApplyList(JobRichResumeListVo jrc) {
		boolean isFirst;
		// Post-increment: a counter of 0 marks the first page and becomes 1. Example: after a
		// refresh 0 gives isFirst = true; the next load-more sees 1, gives false and leaves 2.
		if (pageIndex++ == 0) {
			isFirst = true;
		} else {
			isFirst = false;
		}
		if (isFirst) {
			swipeRefreshLayout.setRefreshing(false);
		}
		noBusinessLayout.setVisibility(View.VISIBLE);
		mJobSearchResumeConditionVo = jrc.getCondition();
		// Any non-empty page counts as having more, so the end of the list is detected only when a
		// page comes back empty.
		boolean hasMore = jrc.getList().size() > 0;
		mLoadMoreHelper.onSucceed(jrc.getList(), isFirst, hasMore);
		if (mJobResumeDownloadAdapter.getData().size() > 0) {
			mNoresumeMsgGroup.setVisibility(View.GONE);
			noBusinessLayout.setVisibility(View.VISIBLE);
			// The promotion item is appended after the empty final page, only when rows already
			// exist and only once per refresh because of mHasAddBussPro.
			if (!hasMore
					&& mBusinessPromoteVo != null
					&& mBusinessPromoteVo.listBottomItem != null
					&& !mHasAddBussPro) {
				mHasAddBussPro = true;
				mJobResumeDownloadAdapter.getData().add(mBusinessPromoteVo);
			}
		} else {
			// With no rows, the promotion empty panel replaces the list if the response has one;
			// otherwise the plain no-resume message with its search button is shown.
			if (mBusinessPromoteVo != null
					&& mBusinessPromoteVo.emptyViewData != null
					&& mBusinessPromoteVo.emptyViewData.guideStrategyTemplate != null) {
				noBusinessLayout.setVisibility(View.GONE);
				noBusinessView.setVisibility(View.VISIBLE);
				ZCMTrace.trace(pageInfo(), "zcm_yemianweikong_show", "8", mBusinessPromoteVo.emptyViewData.bsType + "");
				final BusinessPromoteIntentDeliverVo.EmptyViewData.GuideStrategyTemplateX guideStrategyTemplate = mBusinessPromoteVo.emptyViewData.guideStrategyTemplate;
				mEmptyBusinessTitle.setText(guideStrategyTemplate.title);
				mEmptyBusinessSubtitle.setText(guideStrategyTemplate.subtitle);
				mEmptyBusinessButton.setText(guideStrategyTemplate.buttonName);
				mEmptyBusinessButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						WmdaAgent.onViewClick(v);
						ZPRouter.jump(getActivity(), guideStrategyTemplate.buttonJumpUrl, RouterSourceType.CHAT);
						ZCMTrace.trace(pageInfo(), "zcm_yemianweikong_click", "8", mBusinessPromoteVo.emptyViewData.bsType + "");
					}
				});
			} else {
				mNoresumeMsgGroup.setVisibility(View.VISIBLE);
				noBusinessLayout.setVisibility(View.GONE);
			}
		}
		// Called again because the promotion item may have been appended after the helper updated
		// the list.
		mJobResumeDownloadAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the pending auto-hide so it does not run on the float view after destruction.
		if (hideAction != null && mBottomLayout != null) {
			mBottomLayout.removeCallbacks(hideAction);
		}
	}

	/**
	 * 监听 头像下载完成后，用注册事件刷新列表
	 */
	private void initHeadIconUpdateBusEvent() {
		// Redraws the rows whenever this event arrives, so newly available avatars appear without
		// reloading data.
		addSubscription(RxBus.getInstance().toObservableOnMain("im_friendinfo_update").subscribe(new Action1<Event>() {

			@Override
			public void call(Event event) {
				if (mJobResumeDownloadAdapter != null) {
					mJobResumeDownloadAdapter.notifyDataSetChanged();
				}
			}
		}));
	}

	/**
	 * Only local flags change; the row is redrawn as read before the detail page opens.
	 */
	private void setResumeRead(final JobResumeListItemVo data) {
		data.isRead = true;
		data.unDeal = false;
		mJobResumeDownloadAdapter.notifyDataSetChanged();
	}

	/**
	 * Public entry point that reloads from page 1, the same path as pull-to-refresh.
	 */
	public void setOnRefresh() {
		initToGetData(1);
	}

	public void setJobManagementFragment(
			JobManagementFragment jobManagementFragment) {
		mJobManagementFragment = jobManagementFragment;
	}

	private void initEvent() {
		// The attached object is cast to ResumeFeedbackStateVo. The first row whose id equals
		// bizId gets the new feedback type and is marked handled, and the loop stops there.
		addSubscription(RxBus.getInstance().toObservableOnMain("job_resume_operate_feedback_update_state")
				.subscribe(new SimpleSubscriber<Event>() {
					@Override
					public void onNext(Event event) {
						super.onNext(event);
						if (null != event && event instanceof SimpleEvent) {
							ResumeFeedbackStateVo feedbackStateVo = (ResumeFeedbackStateVo) ((SimpleEvent) event).getAttachObj();
							if (null != feedbackStateVo && mJobResumeDownloadAdapter != null && mJobResumeDownloadAdapter.getData() != null && mJobResumeDownloadAdapter.getData().size() > 0) {
								for (Object obj : mJobResumeDownloadAdapter.getData()) {
									JobResumeListItemVo item = (JobResumeListItemVo) obj;
									if (feedbackStateVo.bizId == item.id) {
										item.feedbacktype = feedbackStateVo.feedbackType;
										item.unDeal = false;
										mJobResumeDownloadAdapter.notifyDataSetChanged();
										break;
									}
								}
							}
						}
					}
				}));
		// Registered here so both subscriptions exist from onCreate onward.
		initPositionChangeEvent();
	}

	/**
	 * 处理和当前操作完成之后定位到相应的位置
	 * @param currDetailVo
	 */
	private void handerPositionChanged(ResumeDetailVo currDetailVo) {
		// Requires both a URL and a resume id, since a row matches only when resumeId and
		// detailNewUrl both equal the shown detail.
		if (currDetailVo != null
				&& !TextUtils.isEmpty(currDetailVo.url)
				&& !TextUtils.isEmpty(currDetailVo.resumeId)
				&& mListView != null
				&& mJobResumeDownloadAdapter != null
				&& mJobResumeDownloadAdapter.getData() != null) {
			int size = mJobResumeDownloadAdapter.getData().size();
			for (int i = 0; i < size; i++) {
				JobResumeListItemVo vo =
						mJobResumeDownloadAdapter.getData().get(i);
				if (vo != null) {
					if (currDetailVo.resumeId.equals(vo.resumeID) &&
							currDetailVo.url.equals(vo.detailNewUrl)) {
						// The scroll is delayed 200 ms so it lands after the list finishes
						// updating; the first matching row is placed at the top.
						final int finalIndex = i;
						//延时等待ListView更新完毕
						getProxyCallbackHandler().postDelayed(new Runnable() {
							@Override
							public void run() {
								((LinearLayoutManager) mListView.getLayoutManager()).scrollToPositionWithOffset(finalIndex, 0);
							}
						},200L);
						break;
					}
				}
			}
		}
	}


	/**
	 * 初始化位置修改的事件通知
	 */
	private void initPositionChangeEvent() {
		addSubscription(RxBus.getInstance().toObservableOnMain("resume_list_position_update")
				.subscribe(new SimpleSubscriber<Event>() {
					@Override
					public void onNext(Event event) {
						super.onNext(event);
						if (null != event && event instanceof SimpleEvent) {
							Object obj = ((SimpleEvent) event).getAttachObj();
							if (null != obj && obj instanceof ListChangedObj) {
								ListChangedObj jobListVo = (ListChangedObj) obj;
								// Only events tagged with the same report value this list passes
								// to openDetailByList are handled, so scrolls reported by other
								// lists are ignored.
								if (!"10802".equals(jobListVo.fromReport)) {
									return;
								}
								String resumeId = jobListVo.id;
								if (mListView != null
										&& mJobResumeDownloadAdapter != null
										&& mJobResumeDownloadAdapter.getData() != null) {
									int size = mJobResumeDownloadAdapter.getData().size();
									for (int i = 0; i < size; i++) {
										JobResumeListItemVo vo =
												mJobResumeDownloadAdapter.getData().get(i);
										if (vo != null) {
											// A row matches when its resumeID as a string equals
											// the event id and its infoId equals the event's
											// infoId.
											if (resumeId.equals(String.valueOf(vo.resumeID)) &&
													vo.infoId == jobListVo.infoId) {
												// Same 200 ms delayed scroll as
												// handerPositionChanged, putting the first match at
												// the top.
												final int finalIndex = i;
												//延时等待ListView更新完毕
												getProxyCallbackHandler().postDelayed(new Runnable() {
													@Override
													public void run() {
														((LinearLayoutManager) mListView.getLayoutManager()).scrollToPositionWithOffset(finalIndex, 0);
													}
												},200L);
												break;
											}
										}
									}
								}
							}
						}
					}
				}));
	}


	@Override
	public IScreenAnomalyAction getMonitorAction() {
		return screenAnomalyMonitor;
	}

	@Override
	public View getScreenScanView() {
		// The fragment's root view, which is null before onCreateView or after the view is
		// destroyed.
		return getView();
	}

	@Override
	protected void lazyLoad() {
	}
}
