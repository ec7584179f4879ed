/*
 * Shows the resumes delivered to job posts as a pull-to-refresh list, with three empty-state
 * views, an optional banner header, a bottom promotion float and item exposure tracking. When the
 * view is created, the promotion config request runs first. Whether it succeeds or fails, it then
 * starts the first page request. Each page response waits for a font download before it is merged
 * into the shared arrayList, which the adapter, the exposure calculator and the detail screens all
 * read. refreshPage chooses what is visible from the size of that list and the promotion data,
 * pulls do nothing until the first request has finished, and RxBus events update or scroll to rows
 * in place.
 */
package com.dortefen.bangjob.job.mainmsg.intentpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.msg.sysmsg.ResumeHelper;
import com.dortefen.bangjob.common.rx.task.job.ResumeGetApplyList;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.adapter.JobResumeDeliverListAdapter;
import com.dortefen.bangjob.job.adapter.JobResumeDeliverListAdapterNew;
import com.dortefen.bangjob.job.helper.BeehiveOperateHelper;
import com.dortefen.bangjob.job.helper.BeehiveResult;
import com.dortefen.bangjob.job.helper.JobResumeDetailHelper;
import com.dortefen.bangjob.job.helper.JobResumeDetailWebviewManager;
import com.dortefen.bangjob.job.helper.JobResumeMarkHelper;
import com.dortefen.bangjob.job.helper.OpenResumeDetailByListHelper;
import com.dortefen.bangjob.job.helper.OperateBannerViewHolder;
import com.dortefen.bangjob.job.helper.SAMonitorHelper;
import com.dortefen.bangjob.job.jobaction.action.InviteResumeNextAction;
import com.dortefen.bangjob.job.mainmsg.IPageUserVisible;
import com.dortefen.bangjob.job.mainmsg.unread.MainMsgUpdateManger;
import com.dortefen.bangjob.job.model.vo.BusinessPromoteIntentDeliverVo;
import com.dortefen.bangjob.job.model.vo.JobRichResumeListVo;
import com.dortefen.bangjob.job.model.vo.JobSearchResumeConditionVo;
import com.dortefen.bangjob.job.model.vo.JobVideoGuideVo;
import com.dortefen.bangjob.job.model.vo.ResumeFeedbackStateVo;
import com.dortefen.bangjob.job.proxy.JobResumeDelTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.mvp.RxActionFragment;
import com.dortefen.client.framework.protoconfig.constant.config.DomainConfig;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.module.font.IFontManager;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.protoconfig.module.jobresume.InfoIdExposureItem;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.ListChangedObj;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.util.realexp.PageDefine;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.exposure.calculator.SingleListViewItemActiveCalculator;
import com.dortefen.client.framework.utils.exposure.scroll.ListViewItemPositionGetter;
import com.dortefen.client.module.job.detail.task.BusinessPromoteTask;
import com.dortefen.client.module.job.publish.common.JobCheckPublishHelper;
import com.dortefen.hrg.clickcheck.ClickEventType;
import com.dortefen.hrg.clickcheck.view.ClickEventCaptureView;
import com.dortefen.hrg.envcheck.EnvReport;
import com.dortefen.hrg.realexp.PageRealExpCalculator;
import com.dortefen.hrg.sam.ScreenAnomalyMonitor;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.resume.detail.ResumeDetailhelper;
import com.dortefen.zpb.resume.detail.manager.IResumeDetailCallback;
import com.dortefen.zpb.resume.detail.vo.ResumeDetailVo;

import java.util.ArrayList;
import java.util.Calendar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 职位投递 listview  列表
 */
public class IntentDeliverPageFragment extends RxActionFragment implements PullToRefreshBase.OnRefreshListener2,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        IPageUserVisible, IViewScreenAnomalyMonitor {
    //集合用于关闭简历或删除简历时刷新列表
    private final ArrayList<JobResumeListItemVo> arrayList = new ArrayList<>();

    /**
     * Built in initListView around the shared arrayList, so every edit to that list only shows
     * after notifyDataSetChanged, either directly or through refreshPage.
     */
    private JobResumeDeliverListAdapter resumeDeliverListAdapter;
    private PullToRefreshListView pullToRefreshListView;
    /**
     * Last loaded page number. A pull-down load sets it to 1 and each pull-up load adds 1, so
     * pullUpToGetData asks for pageIndex + 1; after the first page and one pull-up it is 2 and the
     * next request is for page 3.
     */
    private int pageIndex = 0;
    /**
     * Gate for both pull directions: until the first list request succeeds or fails,
     * onPullDownToRefresh and onPullUpToRefresh only end the refresh and return.
     */
    private boolean initRequestIsFinish = false;
    /**
     * Real-exposure session key created in onCreateView; every PageRealExpCalculator call in the
     * lifecycle and data callbacks passes it, so it must be set before initView starts any
     * request.
     */
    private String session;
    private ViewGroup noJobView = null;
    private ViewGroup noResumeView = null;
    private ViewGroup noBusinessView = null;
    /**
     * Search condition taken from the latest first-page response when it carries the jlssguide
     * flag; the no-resume button opens a search with it, or a plain search while it is null.
     */
    private JobSearchResumeConditionVo jobSearchResumeConditionVo = null;

    private IMTextView mBottomLayoutTitle, mBottomLayoutContent, mBottomLayoutButton;
    private IMTextView mEmptyBusinessTitle, mEmptyBusinessSubtitle, mEmptyBusinessButton;
    private IMImageView mBottomLayoutClose;
    /**
     * Auto-hide task posted by showBottomViewAnim, kept so onDestroy can remove it from
     * mBottomLayout.
     */
    private Runnable hideAction;
    private SimpleDraweeView mBottomLayoutIcon;
    private RelativeLayout mBottomLayout;
    /**
     * Promotion config parsed in initBusinessPromoteData, null until that request succeeds; its
     * bottomFloatData, emptyViewData and listBottomItem parts decide the float, the empty view and
     * the list-end row.
     */
    private BusinessPromoteIntentDeliverVo mBusinessPromoteVo;
    /**
     * Operating banner shown as a ListView header; replaced on every banner load and removed and
     * nulled by removeOpBannerView.
     */
    private OperateBannerViewHolder mListHeaderBanner;

    //单列表item 曝光计算调用
    private SingleListViewItemActiveCalculator mCalculator;

    /**
     * mTotalDy sums upward scroll distance since the float was last shown or hidden by the
     * promotion row; listHeight is the first positive list height, so the show threshold is
     * listHeight * trigger1, e.g. 1200 * 2 = 2400.
     */
    private int mTotalDy = 0, listHeight = 0;
    /**
     * Keeps the promotion row from being appended to the list end more than once between pull-down
     * loads.
     */
    private boolean mHasAddBussPro = false;
    /**
     * Today's float show count, seeded from storage in onScrollUpDistance and written back
     * incremented each time the float is shown.
     */
    private int times;
    private RelativeLayout bottom_layout;
    /**
     * Trigger rules of the bottom float, set only once setBottomLayoutView has built the float;
     * onScrollUpDistance does nothing while this is null or trigger1 is 0.
     */
    private BusinessPromoteIntentDeliverVo.BottomFloatData.TriggerEntity mTriggerEntity;

    private ScreenAnomalyMonitor screenAnomalyMonitor;
    /**
     * The monitor is built with the fragment itself, before any view exists, and the same object
     * is returned by getMonitorAction and getWhiteScreenMonitor.
     */
    public IntentDeliverPageFragment() {
        screenAnomalyMonitor = ScreenAnomalyMonitor.create("msg_deliver_page", this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_msg_intent_deliver_page, container, false);
        // The inflated layout is wrapped in a click-capture view and the wrapper is what gets
        // returned, while initView still finds the original children inside it by id.
        view = ClickEventCaptureView.Companion.generateWrapperView(requireContext(), view, ClickEventType.DELIVER_PAGE.getType(), "");
        // The session must exist before pageCreate and before initView, because initView starts
        // the promotion request that reports its data start and end against it.
        session = PageDefine.mainMsgIntentDeliver.createSession(this);
        PageRealExpCalculator.pageCreate(session);
        initView(view);
        initEvent();
        // Runs after initView because the calculator is built from the adapter and the inner
        // ListView that initListView creates.
        initListExposure();
        EnvReport.checkAndReport(getContext(), 10012);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with pageBreak in onStop, so the page's exposure time counts only between resume
        // and stop.
        PageRealExpCalculator.pageResume(session);
        screenAnomalyMonitor.countDownCheck();
    }

    @Override
    public void onStop() {
        super.onStop();
        PageRealExpCalculator.pageBreak(session);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to visible is handled; hiding the page does nothing here.
        if (isVisibleToUser) {
            onPageUserVisible();
        }
    }

    @Override
    public void onPageUserVisible() {
        ZCMTrace.trace(pageInfo(), "zcm_msg_intention_post_show");
        // Registers page code 210 as the current message page before checking for unread updates
        // under the same code.
        MainMsgUpdateManger.getInstance().setMsgPageCode(210);
        if (pullToRefreshListView != null) {
            //未读消息不存在时 直接return 不执行刷新
            if (!MainMsgUpdateManger.getInstance().hasRecdCount(210)) {
                return;
            }

            // The refresh is delayed by 300 ms and the count is checked again inside the runnable;
            // cleanRecdCountIfExist clears the count and returns it, so a refresh starts only if
            // it was still above 0 at that moment.
            pullToRefreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //有更新，去刷新页面
                    if (MainMsgUpdateManger.getInstance().cleanRecdCountIfExist(210) > 0) {
                        pullToRefreshListView.setRefreshing();
                    }
                }
            }, 300);
        }
    }

    /**
     * 初始化曝光计算
     */
    private void initListExposure() {
        // Exposure is reported when an item leaves its position, not when it enters; the enter
        // callback is empty.
        mCalculator = new SingleListViewItemActiveCalculator(new SingleListViewItemActiveCalculator.OnScrollStatusListener() {
            @Override
            public void onSelectEnterPosition(ExposureBaseItem object, int position) {
            }

            @Override
            public void onSelectExitPosition(ExposureBaseItem object, int position) {
                //此处曝光了当前列表所有item，咱们业务只需要曝光我们要曝光的item，进行一下判断，只曝光当前infoid
                InfoIdExposureItem exposureItem = null;
                if (object instanceof InfoIdExposureItem) {
                    exposureItem = (InfoIdExposureItem) object;
                }

                int unDeal = 0;
                String buryJson = "";
                // The position indexes arrayList; when it is out of range or the row is null,
                // unDeal stays 0 and the default bury data is sent.
                if (arrayList != null && position >= 0 && position < arrayList.size()) {
                    JobResumeListItemVo cur = arrayList.get(position);
                    if (cur != null) {
                        unDeal = cur.unDeal ? 1 : 0;
                        buryJson = cur.buryJson;
                    }
                }
                // Only items that carry an infoId are traced, with the bury data, the info id and
                // 1 for an unhandled resume or 0 otherwise.
                if (exposureItem != null) {
                    String infoid = String.valueOf(exposureItem.infoId());
                    ZCMTrace.trace(pageInfo(),
                            "zcm_msg_intention_exposure",
                            buryJson, infoid, String.valueOf(unDeal));
                }
            }
        }, resumeDeliverListAdapter, new ListViewItemPositionGetter(pullToRefreshListView.getMListView()));

        // 停留3s，可见区域80%，则为曝光
        mCalculator.setTimes(3000);
        mCalculator.setPercents(80);
    }

    private void initView(View view) {
        // Container for the bottom float; initBottomFloatLayout inflates into it later, and only
        // when promotion data arrives.
        bottom_layout = view.findViewById(R.id.bottom_layout);
        initListView(view);
        initNoJobView(view);
        initNoResumeView(view);
        initNoBusinessPromoteView(view);
        // Starts the promotion request. The first list request is chained from its callbacks
        // rather than started here, so the list load always waits for the promotion result.
        initBusinessPromoteData();
        initHeadIconUpdateBusEvent();
    }

    private void initBottomFloatLayout(BusinessPromoteIntentDeliverVo.BottomFloatData bottomFloatData) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // styleType 1 selects the alternative float layout and any other value the default one;
        // both are inflated without attaching, then added, and both must contain the view ids read
        // below.
        if (bottomFloatData.guideStrategyTemplate.styleType == 1) {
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
     * 获取商家动态化文案的数据
     */
    private void initBusinessPromoteData() {
        PageRealExpCalculator.dataStart(session, "business_strategy");
        String[] scenes = {"C", "D", "E"};
        addSubscription(new BusinessPromoteTask(scenes, "2").exeForObservable()
                .subscribe(new SimpleSubscriber<Wrapper02>() {
                    @Override
                    public void onNext(Wrapper02 wrapper02) {
                        // Only a response with resultcode 0 and a result is parsed; a parse
                        // exception is caught, so the list request below still starts.
                        if (wrapper02 != null && wrapper02.result != null && wrapper02.resultcode == 0) {
                            try {
                                mBusinessPromoteVo = JsonUtils.getDataFromJson(wrapper02.result.toString(), BusinessPromoteIntentDeliverVo.class);
                                if (mBusinessPromoteVo != null && mBusinessPromoteVo.bottomFloatData != null && mBusinessPromoteVo.bottomFloatData.triggerEntity != null)
                                    setBottomLayoutView(mBusinessPromoteVo.bottomFloatData);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached after a parsed response and after a non-zero result alike, so
                        // the list load and the data-end mark with status 0 follow every completed
                        // promotion request.
                        initToGetData();
                        PageRealExpCalculator.dataEnd(session, "business_strategy", 0);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A failed promotion request still starts the list load, and records the
                        // data end with status 1.
                        initToGetData();
                        PageRealExpCalculator.dataEnd(session, "business_strategy", 1);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending auto-hide so it cannot run after the fragment is destroyed; skipped
        // when the float was never built or shown.
        if (hideAction != null && mBottomLayout != null)
            mBottomLayout.removeCallbacks(hideAction);
    }

    /**
     * 设置底部文案部分功能
     *
     * @param bottomFloatData
     */
    private void setBottomLayoutView(final BusinessPromoteIntentDeliverVo.BottomFloatData bottomFloatData) {
        // Both parts are required. Without them no float view is inflated and mTriggerEntity stays
        // null, which keeps the scroll trigger off.
        if (bottomFloatData.guideStrategyTemplate == null || bottomFloatData.triggerEntity == null) return;

        initBottomFloatLayout(bottomFloatData);
        // Setting mTriggerEntity is what turns on the scroll-driven show logic in
        // onScrollUpDistance.
        mTriggerEntity = bottomFloatData.triggerEntity;
        //点击跳转数据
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
                if (mBusinessPromoteVo.bottomFloatData != null)
                    ZCMTrace.trace(pageInfo(), "zcm_dibufuchuang_click", "2", mBusinessPromoteVo.bottomFloatData.bsType + "");
            }
        });

        mBottomLayoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Stores trigger2 as the show count, so the same-day check show_times < trigger2
                // in onScrollUpDistance fails and the float stays hidden while the saved date
                // matches the current day.
                MMKVHelper.getUserKV().encode(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES + "intent_deliver_page", mTriggerEntity.trigger2);
                hideBottomViewAnim();
                if (mBusinessPromoteVo.bottomFloatData != null)
                    ZCMTrace.trace(pageInfo(), "zcm_dibufuchuang_close", "2", mBusinessPromoteVo.bottomFloatData.bsType + "");
            }
        });
    }

    /**
     * 初始化无投递简历视图
     */
    private void initNoResumeView(View rootView) {
        noResumeView = rootView.findViewById(R.id.no_resume_view);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.job_no_resume_deliver_view, noResumeView);
        View viewById = noResumeView.findViewById(R.id.apply_job_noresume_search_button);
        IMImageView icon = noResumeView.findViewById(R.id.image_view);
        icon.setImageResource(R.drawable.icon_ranking_list_no_data);
        IMTextView textView = noResumeView.findViewById(R.id.apply_job_noresume_up);
        textView.setText("老板，暂无简历投递哦～");
        IMTextView imTextView = noResumeView.findViewById(R.id.apply_job_noresume_down);
        imTextView.setText("尝试主动搜索简历，联系海量求职者");
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // With no condition from the last response the plain search screen opens; with
                // one, the search opens with those parameters.
                if (jobSearchResumeConditionVo == null) {
                    ResumeHelper.startResumeSearchActivity(getIMActivity());
                } else {
                    ResumeHelper.startSearchPageWithParameters(getIMActivity(), jobSearchResumeConditionVo);
                }
                ZCMTrace.trace(pageInfo(), "zcm_imresume_noresume_inviteclick");
            }
        });
    }

    /**
     * 初始化业务动态文案相关
     *
     * @param rootView
     */
    private void initNoBusinessPromoteView(View rootView) {
        noBusinessView = rootView.findViewById(R.id.no_business_promote_view);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.job_no_business_deliver_view, noBusinessView);
        mEmptyBusinessTitle = noBusinessView.findViewById(R.id.empty_business_title);
        mEmptyBusinessSubtitle = noBusinessView.findViewById(R.id.empty_business_subtitle);
        mEmptyBusinessButton = noBusinessView.findViewById(R.id.empty_business_button);
    }

    /**
     * 初始化无职位视图
     */
    private void initNoJobView(View rootView) {
        noJobView = rootView.findViewById(R.id.no_job_view);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.job_list_nodata_new_view, noJobView);
        IMTextView tipsUp = noJobView.findViewById(R.id.new_tips_up);
        IMTextView tipsDown = noJobView.findViewById(R.id.new_tips_down);
        tipsUp.setText("您还没有在招职位哦");
        tipsDown.setText("先发布职位吧~");
        Button button = noJobView.findViewById(R.id.new_btn);
        button.setText("立即发布");
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                new JobCheckPublishHelper(getContext(), pageInfo(), "SourceIntentDeliverPage").jobPublishLoadData();
                ZCMTrace.trace(pageInfo(), "zcm_imresume_nojob_publishclick");
            }
        });
    }

    /**
     * 初始化列表
     *
     * @param view
     */
    private void initListView(View view) {
        pullToRefreshListView = view.findViewById(R.id.apply_resume_list);
        // Records the list height on the first layout pass with a positive height, then
        // unregisters. Until then listHeight is 0, so the float threshold is 0.
        pullToRefreshListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = pullToRefreshListView.getHeight();
                if (height > 0) {
                    listHeight = height;
                    pullToRefreshListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        resumeDeliverListAdapter = new JobResumeDeliverListAdapter(getContext(), arrayList, 7, pageInfo());
        resumeDeliverListAdapter.setPageSource("2");
        // The resume click and the closed-resume click both go through itemOnClick, which chooses
        // between the detail page and a toast.
        resumeDeliverListAdapter.setOnResumeClickListener(new JobResumeDeliverListAdapterNew.OnResumeClickListener() {
            @Override
            public void onClick(View v, JobResumeListItemVo cur, int pos) {
                itemOnClick(cur);
            }
        });

        resumeDeliverListAdapter.setOnCloseResumeClickListener(new JobResumeDeliverListAdapterNew.OnCloseResumeClickListener() {
            @Override
            public void onClick(View v, JobResumeListItemVo cur, int pos) {
                itemOnClick(cur);
            }
        });

        resumeDeliverListAdapter.setOnResumeMsgClickListener(new JobResumeDeliverListAdapterNew.OnResumeMsgClickListener() {
            @Override
            public void onMsgClick(View v, JobResumeListItemVo cur, int pos) {
                // unDeal is read before it is cleared below, so the trace reports the state at
                // click time, 1 if unhandled.
                int unDeal = cur != null && cur.unDeal ? 1 : 0;
                InviteResumeNextAction action = new InviteResumeNextAction((RxActivity)getIMActivity(), pos, cur, 130);
                execNewAction(action);
                cur.unDeal = false;
                resumeDeliverListAdapter.notifyDataSetChanged();

                ZCMTrace.trace(pageInfo(), "zcm_intention_post_chat_click", cur.buryJson, cur.applypositionid, String.valueOf(unDeal));
            }

            @Override
            public void onFlagClick(View v, JobResumeListItemVo cur, int pos) {
                new JobResumeMarkHelper(mActivity, cur, 0).showBottomMenu();

                int unDeal = cur != null && cur.unDeal ? 1 : 0;
                ZCMTrace.trace(pageInfo(), "zcm_intention_post_feedback_click", cur.resumeID, cur.applypositionid,  String.valueOf(unDeal));
            }
        });
        pullToRefreshListView.setAdapter(resumeDeliverListAdapter);
        pullToRefreshListView.setOnRefreshListener(this);
        pullToRefreshListView.setOnItemClickListener(this);
        pullToRefreshListView.setOnItemLongClickListener(this);
        // Starts with pulls from both ends. A load switches to pull-from-start only when a page
        // comes back empty, and back to both ends when a page has items.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.setScrollListener(new PullToRefreshListView.scrollDirectionListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrolled(int dy) {
                if (mCalculator != null)
                    mCalculator.onScrolled(dy);
            }

            @Override
            public void onScrollUpDistance(int distance) {
                // Only upward scrolls count. With trigger2 = 3, a stored count of 2 on the same
                // day sets times to 2, adds the distance and may show the float; once the stored
                // count reaches 3 nothing more accumulates that day.
                if (mTriggerEntity != null && mTriggerEntity.trigger1 != 0 && distance > 0) {
                    int show_times = MMKVHelper.getUserKV().decodeInt(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES + "intent_deliver_page", 0);
                    int date = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);//当前日期
                    int saveDate = MMKVHelper.getUserKV().decodeInt(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_DATE + "intent_deliver_page", 0);
                    if (date == saveDate) {
                        if (show_times < mTriggerEntity.trigger2) {
                            times = show_times;
                            mTotalDy += distance;
                            showOrHideBottomFloatView(date);
                        }
                    } else {
                        // The saved day of year differs from today, so the count restarts at 0;
                        // the stored count and date are overwritten the next time the float shows.
                        times = 0;
                        mTotalDy += distance;
                        showOrHideBottomFloatView(date);
                    }
                }
            }

            @Override
            public void onScrollDown() {

            }
        });
    }

    //简历item点击处理
    private void itemOnClick(JobResumeListItemVo cur) {
        // The promotion list-end object is a subclass of the row type, so it passes the type check
        // in onItemClick and has to be rejected here.
        if (cur == null || cur instanceof BusinessPromoteIntentDeliverVo) {
            return;
        }

        // Rows without a new detail URL use the list-based detail, which shows a toast instead for
        // closed resumes. Rows with the URL open the new detail in any state and pass the whole
        // list, converted, for paging.
        if (TextUtils.isEmpty(cur.getDetailNewUrl())) {
            if (!cur.isClose) {
                setResumeRead(cur);
                // The same "108010" string is what initPositionChangeEvent requires in fromReport
                // before it scrolls this list.
                OpenResumeDetailByListHelper.openDetailByList(getIMActivity(), arrayList, cur, "108010", 1014, 0, "delivery-detail");
            } else {
                IMCustomToast.show(mActivity, "求职者已关闭简历，不再找工作");
            }
        } else {
            setResumeRead(cur);
            ResumeDetailhelper.openResumeDetail(getIMActivity(), JobResumeDetailHelper.toDetailVo(cur), JobResumeDetailHelper.toDetailVoListFromResume(arrayList), 1014, JobResumeDetailWebviewManager.class, new IResumeDetailCallback() {
                @Override
                public void CurrentShow(ResumeDetailVo resumeDetailVo, int i) {
                }
            });
        }

        // Traced for every non-null row, including closed resumes that only got a toast.
        int unDeal = cur != null && cur.unDeal ? 1 : 0;
        ZCMTrace.trace(pageInfo(), "zcm_imresume_resumeclick", cur.buryJson,cur.applypositionid, "delivery-list", "delivery", String.valueOf(cur.resumeBrand), String.valueOf(unDeal));
    }

    //隐藏底部动画
    private void hideBottomViewAnim() {
        if (mBottomLayout == null)
            return;
        Animation downAnim = AnimationUtils.loadAnimation(mActivity, R.anim.business_promote_down);
        // The animation is attached and the view set GONE in the same step, so the GONE state that
        // showOrHideBottomFloatView checks applies at once.
        mBottomLayout.setAnimation(downAnim);
        mBottomLayout.setVisibility(View.GONE);
    }

    //显示底部动画
    private void showBottomViewAnim() {
        if (mBottomLayout == null)
            return;
        Animation upAnim = AnimationUtils.loadAnimation(mActivity, R.anim.business_promote_up);
        mBottomLayout.setVisibility(View.VISIBLE);
        if (mBusinessPromoteVo.bottomFloatData != null)
            ZCMTrace.trace(pageInfo(), "zcm_dibufuchuang_show", "2", mBusinessPromoteVo.bottomFloatData.bsType + "");
        mBottomLayout.setAnimation(upAnim);
        if (mTriggerEntity != null) {
            //3s后 执行隐藏动画
            hideAction = new Runnable() {
                @Override
                public void run() {
                    hideBottomViewAnim();
                }
            };
            // Auto-hides 3000 ms after each show; hideAction keeps only the latest runnable.
            mBottomLayout.postDelayed(hideAction, 3000);
        }
    }

    //判断底部布局是否显示或隐藏
    private void showOrHideBottomFloatView(int date) {
        if (mBottomLayout == null)
            return;

        // If the last visible row is the promotion list-end object while the float is visible, the
        // float is hidden and the distance reset, so the two are not shown together.
        int lastPosition = pullToRefreshListView.getLastVisiblePosition();
        Object object = resumeDeliverListAdapter.getListItem(lastPosition);
        if (object instanceof BusinessPromoteIntentDeliverVo && mBottomLayout.getVisibility() == View.VISIBLE) {
            hideBottomViewAnim();
            mTotalDy = 0;
        }
        // Shows only from the hidden state, once the summed distance reaches listHeight *
        // trigger1; with listHeight 1000 and trigger1 3 that takes 3000 of upward scrolling.
        if (mTotalDy >= listHeight * mTriggerEntity.trigger1 && mBottomLayout.getVisibility() == View.GONE) {
            showBottomViewAnim();//达到一定滚动距离 展示
            mTotalDy = 0;
            // The pre-increment stores the new count, e.g. times 1 is saved as 2, together with
            // today's day of year, which onScrollUpDistance compares against.
            MMKVHelper.getUserKV().encode(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES + "intent_deliver_page", ++times);
            MMKVHelper.getUserKV().encode(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_DATE + "intent_deliver_page", date);
        }
    }

    /**
     * 初始化页面数据
     */
    private void initToGetData() {
        PageRealExpCalculator.dataStart(session, "deliver_download_list");
        // Always asks for page 1 and hands the result to FirstSimpleSubscriber, like a pull-down;
        // the banner load starts right after without waiting for it.
        ResumeGetApplyList resumeGetApplyList = new ResumeGetApplyList(1);
        resumeGetApplyList.setSourceType("1");
        addSubscription(submitForObservableWithBusy(resumeGetApplyList).observeOn(
                AndroidSchedulers.mainThread())
                .subscribe(new FirstSimpleSubscriber()));
        loadOpBannerData();
    }

    /**
     * 下拉刷新加载数据
     *
     * @param resumeVo
     */
    private void pullDownToLoadListData(JobRichResumeListVo resumeVo) {
        // A pull-down replaces everything: the page goes back to 1, the list is cleared and the
        // list-end promotion is allowed again before the new rows are added.
        pageIndex = 1;
        arrayList.clear();
        mHasAddBussPro = false;
        arrayList.addAll(resumeVo.getList());
        // Only the first row of the fresh page feeds the update record time.
        updateRedRecord(resumeVo, 0);
        if (resumeVo.isJlssguide()) {//无效简历绿色引导卡片添加
            JobResumeListItemVo cur = new JobResumeListItemVo();
            cur.jlssguide = true;
            resumeDeliverListAdapter.setJobSearchResumeConditionVo(resumeVo.getCondition());
            jobSearchResumeConditionVo = resumeVo.getCondition();
            // The jlssguide card is added only when effectDeliver is 1 to 5. With fewer than 3
            // resumes it goes at the end, otherwise at index 3, so with 10 resumes it is the
            // fourth row.
            if (resumeVo.getEffectDeliver() > 5 || resumeVo.getEffectDeliver() == 0) {
                //不处理
            } else {
                if (resumeVo.getList().size() < 3) {
                    arrayList.add(cur);
                } else {
                    arrayList.add(3, cur);
                }
            }
        }
        // The video card is added after the guide card, so its index also counts the guide card
        // when that card is present.
        addVideoGuideCard(resumeVo.jobVideoGuideVo);
        // The mode is chosen from the server list size, not from arrayList, which may hold guide
        // cards even when no resumes came back.
        if (null != pullToRefreshListView && resumeVo.getList().size() <= 0) {
            pullToRefreshListView.onRefreshComplete();
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        refreshPage();
        pullToRefreshListView.onRefreshComplete();
        // Set here after a loaded response, or in FirstSimpleSubscriber.onError; either way it
        // unlocks both pull directions.
        initRequestIsFinish = true;
    }

    //如果有更新用最新的时间戳
    private void updateRedRecord(JobRichResumeListVo resumeVo, int position) {
        // Returns without recording when position is past the end. A null row or a sortDate of 0
        // or less also records nothing, and the next row is not tried.
        if (resumeVo == null || resumeVo.getList() == null || resumeVo.getList().isEmpty() || position > resumeVo.getList().size() - 1) {
            return;
        }
        JobResumeListItemVo item = resumeVo.getList().get(position);
        if (item != null && item.sortDate > 0) {
            try {
                MainMsgUpdateManger.updateRecordTime(210, String.valueOf(item.sortDate));
            } catch (Exception e) {
                e.printStackTrace();
                // When recording fails, the next row's sortDate is tried: if row 0 throws, row 1
                // is used. When the last row fails, an empty string is recorded.
                if (position < resumeVo.getList().size() - 1) {
                    updateRedRecord(resumeVo, position + 1);
                } else {
                    MainMsgUpdateManger.updateRecordTime(210, "");
                }
            }
        }
    }

    /**
     * 下拉刷新
     */
    private void pullDownToGetData() {
        // Unlike the first load this uses submitForObservable rather than the busy variant, but it
        // shares FirstSimpleSubscriber, so the data-end mark and the list replacement happen here
        // too.
        ResumeGetApplyList resumeGetApplyList = new ResumeGetApplyList(1);
        resumeGetApplyList.setSourceType("1");
        addSubscription(submitForObservable(resumeGetApplyList).observeOn(
                AndroidSchedulers.mainThread())
                .subscribe(new FirstSimpleSubscriber()));
    }

    /**
     * 上拉刷新获取数据
     */
    private void pullUpToGetData() {
        // Asks for the page after the last loaded one; pageIndex itself only advances when the
        // response is merged.
        ResumeGetApplyList resumeGetApplyList = new ResumeGetApplyList(pageIndex + 1);
        resumeGetApplyList.setSourceType("1");
        addSubscription(submitForObservable(resumeGetApplyList).observeOn(
                AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JobRichResumeListVo>() {
                    //拿到数据之后，先下载字体再刷新页面
                    @Override
                    public void onNext(final JobRichResumeListVo resumeVo) {
                        super.onNext(resumeVo);
                        // The merge waits for the font download, and runs whether or not the
                        // download succeeded.
                        IFontManager fontManager = Docker.getGlobalVisitor().getFontManager();
                        fontManager.downloadFont(resumeVo.fontBean, new IFontManager.IFontDownloadCallback() {
                            @Override
                            public void onFontDownloadCompleted(boolean isSuccess) {
                                pullUpToLoadListData(resumeVo);
                            }
                        });
                    }

                    //上拉取数据异常页面处理
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrormsg(e);
                        pullToRefreshListView.onRefreshComplete();
                    }
                }));
    }

    /**
     * 上拉加载数据
     *
     * @param resumeListVo
     */
    private void pullUpToLoadListData(JobRichResumeListVo resumeListVo) {
        // Appends to the existing rows. A page with no items switches to pull-from-start and, when
        // listBottomItem data is present, adds the promotion object once as the last row.
        pageIndex += 1;
        arrayList.addAll(resumeListVo.getList());
        if (null != pullToRefreshListView && resumeListVo.getList().size() <= 0) {
            pullToRefreshListView.onRefreshComplete();
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            if (mBusinessPromoteVo != null && mBusinessPromoteVo.listBottomItem != null) {
                if (!mHasAddBussPro) {
                    mHasAddBussPro = true;
                    arrayList.add(mBusinessPromoteVo);
                }
            }
        } else {
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        refreshPage();
        pullToRefreshListView.onRefreshComplete();
    }

    /**
     * 页面刷新,对应处理各种页面状态
     */
    private void refreshPage() {
        // Any row counts as content and shows the list, including guide cards and the promotion
        // row.
        if (arrayList.size() > 0) {
            pullToRefreshListView.setVisibility(View.VISIBLE);
            noResumeView.setVisibility(View.GONE);
            noJobView.setVisibility(View.GONE);
            noBusinessView.setVisibility(View.GONE);
            resumeDeliverListAdapter.notifyDataSetChanged();
            ZCMTrace.trace(pageInfo(), "zcm_imresume_getresume_show");
        } else {//这里要加判断，无数据的时候显示 与 无数据没有招聘信息的显示
            // Empty-state priority: the promotion empty view when its template exists, else the
            // no-job view when the user has no effective job, else the no-resume view.
            if (mBusinessPromoteVo != null && mBusinessPromoteVo.emptyViewData != null && mBusinessPromoteVo.emptyViewData.guideStrategyTemplate != null) {
                pullToRefreshListView.setVisibility(View.GONE);
                noBusinessView.setVisibility(View.VISIBLE);
                ZCMTrace.trace(pageInfo(), "zcm_yemianweikong_show", "2", mBusinessPromoteVo.emptyViewData.bsType + "");

                final BusinessPromoteIntentDeliverVo.EmptyViewData.GuideStrategyTemplateX guideStrategyTemplate = mBusinessPromoteVo.emptyViewData.guideStrategyTemplate;
                mEmptyBusinessTitle.setText(guideStrategyTemplate.title);
                mEmptyBusinessSubtitle.setText(guideStrategyTemplate.subtitle);
                mEmptyBusinessButton.setText(guideStrategyTemplate.buttonName);
                mEmptyBusinessButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        ZPRouter.jump(getActivity(), guideStrategyTemplate.buttonJumpUrl, RouterSourceType.CHAT);
                        ZCMTrace.trace(pageInfo(), "zcm_yemianweikong_click", "2", mBusinessPromoteVo.emptyViewData.bsType + "");
                    }
                });
                // Returns before the job check, so the promotion empty view wins over the other
                // two.
                return;
            }

            // When getInstance returns null, the no-resume view is shown.
            JobUserInfo jobInfo = JobUserInfo.getInstance();
            if (jobInfo != null && !jobInfo.isHasEffectJob()) {
                pullToRefreshListView.setVisibility(View.GONE);
                noResumeView.setVisibility(View.GONE);
                noJobView.setVisibility(View.VISIBLE);
                ZCMTrace.trace(pageInfo(), "zcm_imresume_nojob_show");
            } else {
                pullToRefreshListView.setVisibility(View.GONE);
                noResumeView.setVisibility(View.VISIBLE);
                noJobView.setVisibility(View.GONE);
                ZCMTrace.trace(pageInfo(), "zcm_imresume_noresume_show");
            }
        }
    }

    /**
     * 列表点击事件
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An exception while reading the row is printed and swallowed; itemOnClick then gets null
        // and ignores it, and non-resume rows also arrive as null.
        WmdaAgent.onItemClick(parent, view, position, id);
        JobResumeListItemVo infoItem = null;
        try {
            Object object = parent.getAdapter().getItem(position);
            if (object instanceof JobResumeListItemVo) {
                infoItem = (JobResumeListItemVo) object;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        itemOnClick(infoItem);
    }

    /**
     * 下拉刷新
     *
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Before the first load completes, the pull is ended at once, so the refresh indicator
        // does not stay.
        if (!initRequestIsFinish) {
            pullToRefreshListView.onRefreshComplete();
            return;
        }
        pullDownToGetData();
    }

    /**
     * Detaches the header from the inner ListView and forgets it; does nothing when no banner is
     * present.
     */
    private void removeOpBannerView() {
        if (mListHeaderBanner != null) {
            pullToRefreshListView.getRefreshableView().removeHeaderView(mListHeaderBanner.getRoot());
            mListHeaderBanner = null;
        }
    }

    private void loadOpBannerData() {
        addSubscription(BeehiveOperateHelper.getBeehiveWithCfg("zcm_chat_tab_resume_banner")
                .subscribe(new SimpleSubscriber<BeehiveResult>() {
                    @Override
                    public void onNext(final BeehiveResult data) {
                        super.onNext(data);
                        // Any old banner is removed first, so repeated loads do not stack headers.
                        removeOpBannerView();
                        mListHeaderBanner = new OperateBannerViewHolder(getActivity(), null);
                        // Closing removes the banner and records a close time for the banner key
                        // with the config of the data being shown; the lambda returns null to meet
                        // the callback's return type.
                        mListHeaderBanner.setOnClose(() -> {
                            removeOpBannerView();
                            BeehiveOperateHelper.setCloseTimeFlag("zcm_chat_tab_resume_banner", data.getConfig());
                            return null;
                        });
                        mListHeaderBanner.update(data);
                        pullToRefreshListView.getRefreshableView().addHeaderView(mListHeaderBanner.getRoot());
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load removes any earlier banner, so an old one does not stay in
                        // the list.
                        removeOpBannerView();
                    }
                }));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Same gate as the pull-down; pageIndex stays as it is when the pull is skipped.
        if (!initRequestIsFinish) {
            pullToRefreshListView.onRefreshComplete();
            return;
        }
        pullUpToGetData();
    }

    //当用户点击某一条数据时，该数据设为已读
    private void setResumeRead(JobResumeListItemVo curVo) {
        if (curVo == null) {
            return;
        }
        // Only the first open of an unread row marks it read and handled, commits task "1024" and
        // redraws; later opens change nothing.
        if (!curVo.isRead) {
            curVo.isRead = true;
            curVo.unDeal = false;
            TaskManager.commitTask("1024");
            refreshPage();
        }
    }

    /**
     * 监听用户信息更新的事件
     * 刷新 姓名和头像
     */
    private void initHeadIconUpdateBusEvent() {
        // This event only redraws the current rows; no data is reloaded.
        addSubscription(RxBus.getInstance().toObservableOnMain("im_friendinfo_update").subscribe(new Action1<Event>() {
            @Override
            public void call(Event event) {
                refreshPage();
            }
        }));
    }

    /**
     * Returns true after showing the confirm dialog, which consumes the long press; returns false
     * for non-resume rows so the press is not consumed.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        JobResumeListItemVo infoItem = null;
        try {
            Object object = adapterView.getAdapter().getItem(i);
            if (object instanceof JobResumeListItemVo) {
                infoItem = (JobResumeListItemVo) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (infoItem == null) {
            return false;
        }

        // Copied to a final local so the dialog's click listener can use it.
        final JobResumeListItemVo finalCur = infoItem;
        IMAlert.Builder builder = new IMAlert.Builder(getContext());
        builder.setEditable(false);
        builder.setTitle(R.string.job_resume_delete_tips);
        builder.setPositiveButton(R.string.ok, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View btn, int which) {
                deleteResume(finalCur);
            }
        });
        builder.setNegativeButton(R.string.cancel, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View btn, int which) {

            }
        });
        IMAlert imAlert = builder.create();
        imAlert.show();
        return true;
    }

    //调用删除简历接口
    private void deleteResume(final JobResumeListItemVo cur) {
        // The busy state set here is cleared in both onNext and onError.
        setOnBusy(true);
        addSubscription(submitForObservable(new JobResumeDelTask(cur)).subscribe
                (new SimpleSubscriber<Wrapper02>() {
                    @Override
                    public void onNext(Wrapper02 wrapper02) {
                        super.onNext(wrapper02);
                        setOnBusy(false);
                        if (mActivity != null) {
                            IMCustomToast.makeText(mActivity, "删除成功！", IMCustomToast.TYPE_SUCCESS).show();
                        }

                        // The row is removed by object equality from the shared list and the page
                        // redrawn, which can switch to an empty view when it was the last row.
                        if (!arrayList.isEmpty() && arrayList != null && cur != null) {
                            arrayList.remove(cur);
                            refreshPage();
                        }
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
     * 对视频卡片添加显示处理
     *
     * @param videoGuideVo
     */
    private void addVideoGuideCard(JobVideoGuideVo videoGuideVo) {
        // Adds a card only when showVideoGuide is set and the list has at least videoGuideIndex
        // rows. An index N above 0 goes to position N - 1, so 2 puts the card second; 0 or below
        // puts it first.
        if (videoGuideVo == null) return;
        if (videoGuideVo.showVideoGuide && arrayList.size() >= videoGuideVo.videoGuideIndex) {
            JobResumeListItemVo cur = new JobResumeListItemVo();
            cur.videoGuide = true;
            if (videoGuideVo.videoGuideIndex > 0) {
                arrayList.add(videoGuideVo.videoGuideIndex - 1, cur);
            } else {
                arrayList.add(0, cur);
            }
        }
    }

    private void initEvent() {
        // Feedback changes made elsewhere update the matching row in place, matched by id ==
        // bizId: the feedback type is copied, unDeal cleared and the adapter notified. Only the
        // first match changes.
        addSubscription(RxBus.getInstance().toObservableOnMain("job_resume_operate_feedback_update_state").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                if (event instanceof SimpleEvent) {
                    ResumeFeedbackStateVo stateVo = (ResumeFeedbackStateVo) ((SimpleEvent) event).getAttachObj();
                    if (stateVo != null) {
                        if (resumeDeliverListAdapter != null && arrayList.size() > 0) {
                            for (JobResumeListItemVo itemVo : arrayList) {
                                if (stateVo.bizId == itemVo.id) {
                                    itemVo.feedbacktype = stateVo.feedbackType;
                                    itemVo.unDeal = false;
                                    resumeDeliverListAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }));

        // Both bus subscriptions are set up from onCreateView after initView, so the adapter and
        // list already exist when events arrive.
        initPositionChangeEvent();
    }

    /**
     * Scrolls to a resume chosen elsewhere. Only events whose fromReport is "108010" are handled,
     * and a row must match both resumeID and infoId.
     */
    private void initPositionChangeEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("resume_list_position_update").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                if (event instanceof SimpleEvent) {
                    Object tmpObj = ((SimpleEvent) event).getAttachObj(); //获取event携带的数据 （id）
                    if (tmpObj != null && tmpObj instanceof ListChangedObj) {
                        ListChangedObj listChangedObj = (ListChangedObj) tmpObj;
                        if (!"108010".equals(listChangedObj.fromReport)) {
                            return;
                        }
                        final String resumeId = listChangedObj.id;
                        if (arrayList != null) {
                            int listSize = arrayList.size();
                            for (int i = 0; i < listSize; i++) {
                                JobResumeListItemVo cur = arrayList.get(i);
                                if (cur != null && resumeId.equals(String.valueOf(cur.resumeID))) {
                                    if (cur.infoId == listChangedObj.infoId) { //找到被定位的那一项 保存index （i）
                                        final int index = i;
                                        // post 处理滚动
                                        getProxyCallbackHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The ListView position is the array index plus one,
                                                // so the row at index 4 is scrolled to position 5 at
                                                // the top edge; the 200 ms delay posts the scroll
                                                // after this event handler returns.
                                                pullToRefreshListView.getRefreshableView().smoothScrollToPositionFromTop(index + 1, 0);
                                            }
                                        }, 200);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }));
    }

    /**
     * Both monitor getters return the instance built in the constructor.
     */
    @Override
    public IScreenAnomalyAction getMonitorAction() {
        return screenAnomalyMonitor;
    }

    /**
     * Scans the fragment's root view, which is the click-capture wrapper returned from
     * onCreateView.
     */
    @Override
    public View getScreenScanView() {
        return getView();
    }

    @Override
    public IScreenAnomalyAction getWhiteScreenMonitor() {
        return screenAnomalyMonitor;
    }

    /**
     * 页面首次加载与下拉刷新
     */
    private class FirstSimpleSubscriber extends SimpleSubscriber<JobRichResumeListVo> {
        /**
         * Shared by the first load and by pull-downs. The data end is marked with status 0 when
         * the response arrives, before the font download, and the list is replaced once the
         * download finishes, whether or not it succeeded.
         */
        @Override
        public void onNext(JobRichResumeListVo resumeListVo) {
            super.onNext(resumeListVo);
            PageRealExpCalculator.dataEnd(session, "deliver_download_list", 0);
            IFontManager fontManager = Docker.getGlobalVisitor().getFontManager();
            fontManager.downloadFont(resumeListVo.fontBean, new IFontManager.IFontDownloadCallback() {
                @Override
                public void onFontDownloadCompleted(boolean isSuccess) {
                    pullDownToLoadListData(resumeListVo);
                }
            });
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showErrormsg(e);
            pullToRefreshListView.onRefreshComplete();
            // Unlocks pulls even after a failed first load, so pulling can retry. The error is
            // also reported to the screen monitor together with the list request URL.
            initRequestIsFinish = true;
            PageRealExpCalculator.dataEnd(session, "deliver_download_list", 1);
            SAMonitorHelper.markUrlRequestError(screenAnomalyMonitor, e, DomainConfig.getDomain(37) + JobRetrofitEncrptyInterfaceConfig.VISITOR_GET_INTEREST_ME_LIST);
        }
    }
}
