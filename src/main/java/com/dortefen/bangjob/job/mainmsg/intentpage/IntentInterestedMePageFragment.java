/*
 * A pull-to-refresh list page that shows a count of people interested in the user and a paged list
 * of those entries, with promotional extras and recommended resumes merged into the same list.
 * Loading runs as a chain: lazyLoadOnce calls initData, which fetches a promotion config, then
 * recommended resumes, then the first interest page. Each page waits for a font download before
 * updateInterestMeListView merges it into the shared list and updatePageView picks the list or an
 * empty state. The field isRefreshing keeps the page loads from overlapping, and
 * interestMeListTask carries the paging state between calls. A bottom promotion float appears
 * after enough upward scrolling, with a daily cap stored in MMKV.
 */
package com.dortefen.bangjob.job.mainmsg.intentpage;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.pulltorefresh.ILoadingLayout;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.helper.IMChatHelper;
import com.dortefen.bangjob.common.invite.callback.YCInviteListener;
import com.dortefen.bangjob.common.invite.helper.YCInviteHelper;
import com.dortefen.bangjob.common.invite.task.YCInviteCheckTask;
import com.dortefen.bangjob.common.rx.task.im.GetInterestMeList;
import com.dortefen.bangjob.common.rx.task.im.SetInterestmeStatus;
import com.dortefen.bangjob.common.rx.task.job.GetInviteListDataTask;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.adapter.IntersetMeBeehiveView;
import com.dortefen.bangjob.job.adapter.JobInterestMeAdapterV2;
import com.dortefen.bangjob.job.dialog.PromoteInterDialog;
import com.dortefen.bangjob.job.helper.BeehiveForTextOperateHelper;
import com.dortefen.bangjob.job.helper.BeehiveForTextResult;
import com.dortefen.bangjob.job.helper.BeehiveOperateHelper;
import com.dortefen.bangjob.job.helper.BeehiveResult;
import com.dortefen.bangjob.job.helper.CombinedResult;
import com.dortefen.bangjob.job.helper.JobResumeDetailHelper;
import com.dortefen.bangjob.job.helper.SAMonitorHelper;
import com.dortefen.bangjob.job.jobaction.action.InviteAction;
import com.dortefen.bangjob.job.mainmsg.IPageUserVisible;
import com.dortefen.bangjob.job.mainmsg.unread.MainMsgUpdateManger;
import com.dortefen.bangjob.job.model.vo.BusinessPromoteInterestedVo;
import com.dortefen.bangjob.job.model.vo.JobInterestMeVo;
import com.dortefen.bangjob.job.model.vo.JobInviteBeforeCheckVo;
import com.dortefen.bangjob.job.model.vo.JobInviteVO;
import com.dortefen.bangjob.job.model.vo.JobRequestInviteResultVo;
import com.dortefen.bangjob.job.model.vo.PromoteAlert;
import com.dortefen.bangjob.job.widgets.MsgTabTipView;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.bangjob.common.rx.fun.subscriber.NonNullSubscriber;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.constant.JobSwitchUtil;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.mvp.RxActionFragment;
import com.dortefen.client.framework.protoconfig.api.APIFactory;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.module.bangjob.APIBangjob;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.util.realexp.PageDefine;
import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.WeakCache;
import com.dortefen.client.framework.utils.exposure.JobInfoCollectionManager;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Serves as the item click listener, the pull-to-refresh listener, the visibility callback for the
 * message tab and the provider of the screen anomaly monitor for this page.
 */
public class IntentInterestedMePageFragment extends RxActionFragment implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2, IPageUserVisible, IViewScreenAnomalyMonitor {

    /**
     * Page index a response is compared with: a response for this page replaces the list, and any
     * other page is appended.
     */
    public final static int START_PAGE = 1;
    public static final String TAG = "IntentInterestedMePageFragment";
    private IMTextView mBottomLayoutTitle;
    private IMTextView mBottomLayoutContent;
    private IMTextView mBottomLayoutButton;
    private IMImageView mBottomLayoutClose;
    private RelativeLayout mBottomLayout;
    private RelativeLayout bottom_layout;
    private SimpleDraweeView mBottomLayoutIcon;
    private IMTextView mEmptyBusinessTitle;
    private IMTextView mEmptyBusinessSubtitle;
    private IMTextView mEmptyBusinessButton;
    private PullToRefreshListView listView;
    private Button noInterestBtnView;
    private ViewGroup noJobView = null;
    private ViewGroup noInterestView = null;
    private ViewGroup noBusinessView = null;
    private ViewGroup noBusinessLayout = null;
    private View noTopView = null;
    private ViewStub noTopViewStub = null;
    private MsgTabTipView top_view;
    private JobInterestMeAdapterV2 adapter;
    private List<JobInterestMeVo> list = new ArrayList<>();
    /**
     * Total count from the server, shown in the header text and compared with the list size to
     * decide whether pull-up loading stays enabled.
     */
    private int total = 0;
    /**
     * Day span shown in the header text, for example "3天内有 12 人对您感兴趣" when total is 12.
     */
    private int day = 3;
    /**
     * Count from the latest response; with an empty list a value above zero shows the stub view,
     * and a zero value lets the set-top guide item be inserted.
     */
    private int topnum = 0;
    private int canVisitorNum = -1;
    /**
     * Starts at -1 until the first response; on an empty list, 0 shows the no-job view and 1 shows
     * the no-interest view.
     */
    private int postionEffect = -1;
    /**
     * Single task instance reused for every page request, so its page index and timestamp carry
     * the paging state from one call to the next.
     */
    private GetInterestMeList interestMeListTask = new GetInterestMeList();
    private GetInterestMeList.BusinessGuidVo mBusinessGuidVo;
    public PromoteAlert mPromoteAlert;
    public String operationid;
    private SingleListViewItemActiveCalculator mCalculator;
    private int mScrollState;
    /**
     * Recommended resume rows built by cacheInviteOrderData and appended to the list only after
     * the last interest page has loaded.
     */
    private List<JobInterestMeVo> recommendDataList = new ArrayList<>();
    private String session;
    /**
     * List height captured on the first layout with a non-zero height; it is the unit for the
     * scroll distance that triggers the bottom float.
     */
    private int listHeight;
    private IntersetMeBeehiveView mListHeaderBanner;
    private Runnable hideAction;

    /**
     * True from refreshInterestList until the next list update ends, so some one-time traces fire
     * only on that first update.
     */
    private boolean init = true;
    private BusinessPromoteInterestedVo mBusinessPromoteVo;
    /**
     * Upward scroll in pixels gathered since the float was last shown or hidden by scrolling.
     */
    private int mTotalDy = 0;
    private JobInterestMeVo mJobInterestMeVo;
    private BusinessPromoteInterestedVo.BottomFloatData.TriggerEntity mTriggerEntity;
    /**
     * Keeps the list-bottom promotion item from being added more than once per first-page load;
     * cleared when page one replaces the list.
     */
    private boolean mHasAddBussPro = false;
    /**
     * Set when a page load starts and cleared on update, error or completion, so refresh paths
     * skip while a load is running.
     */
    private boolean isRefreshing = false;
    private String INVITE_BEFORE_TYPE_INTEREST = "102";

    /**
     * Monitor for blank screens on this page; request failures are marked on it and it is returned
     * by the three monitor getters at the end.
     */
    private ScreenAnomalyMonitor screenAnomalyMonitor = ScreenAnomalyMonitor.create("msg_interest_page", this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new session is created for each view; every data start/end mark, pageResume and
        // pageBreak below uses it.
        String pageSession = PageDefine.mainMsgIntentInterestedMe.createSession(this);
        session = pageSession;
        PageRealExpCalculator.pageCreate(pageSession);
        return createView(inflater, container, savedInstanceState);
    }

    private View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_msg_intent_interested_me_page, container, false);
        // The inflated layout is wrapped, so the wrapper becomes the root; lookups by id in
        // initView still work because they search descendants.
        View clickEventCaptureView = ClickEventCaptureView.Companion.generateWrapperView(requireContext(), view, ClickEventType.INTERESTED_PAGE.getType(), "");
        initView(clickEventCaptureView);
        // Event subscriptions are made after initView because their handlers use the adapter and
        // the list view.
        initRxEvent();
        EnvReport.checkAndReport(getContext(), 10013);
        return clickEventCaptureView;
    }

    /**
     * Left empty: data loads once through lazyLoadOnce, and later reloads come from visibility,
     * pull-to-refresh or bus events.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void lazyLoadOnce() {
        initData();
    }

    /**
     * Starts two independent loads: the promotion config chain, which goes on to resumes and then
     * the interest list, and the header banner, which runs alongside it.
     */
    private void initData() {
        PageRealExpCalculator.dataStart(session, "business_strategy");

        String[] arrays = new String[]{"C", "D", "E"};
        addSubscription(new BusinessPromoteTask(arrays, "3").exeForObservable()
                .subscribe(new SimpleSubscriber<Wrapper02>() {
                    @Override
                    public void onNext(Wrapper02 wrapper02) {
                        // The config is parsed only for a zero result code; otherwise
                        // mBusinessPromoteVo keeps its previous value, and any parse exception is
                        // caught here.
                        if (wrapper02 != null && wrapper02.result != null && wrapper02.resultcode == 0) {
                            try {
                                mBusinessPromoteVo = JsonUtils.getDataFromJson(wrapper02.result.toString(), BusinessPromoteInterestedVo.class);

                                if (mBusinessPromoteVo != null) {
                                    if (mBusinessPromoteVo.bottomFloatData != null && mBusinessPromoteVo.bottomFloatData.triggerEntity != null) {
                                        setBottomLayoutView(mBusinessPromoteVo.bottomFloatData);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The chain goes on whether or not the config parsed, so the resume and
                        // interest lists still load.
                        requestRecommendResumeTask();
                        PageRealExpCalculator.dataEnd(session, "business_strategy", 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed config request still continues to the resume and list requests,
                        // marking the data step as failed with 1.
                        requestRecommendResumeTask();
                        PageRealExpCalculator.dataEnd(session, "business_strategy", 1);
                    }
                }));

        // Started without waiting for the config request, so the banner can appear before or after
        // the list.
        loadOpBannerData();
    }

    /**
     * Detaches the banner header and clears the field, so a second call does nothing.
     */
    private void removeOpBannerView() {
        if (mListHeaderBanner != null) {
            listView.getRefreshableView().removeHeaderView(mListHeaderBanner);
            mListHeaderBanner = null;
        }
    }

    private void loadOpBannerData() {
        // Zips the two banner sources; each maps its own error to null, so one failing source
        // gives a null half instead of ending the other.
        addSubscription(Observable.zip(BeehiveOperateHelper.getBeehiveWithCfg("zcm_chat_tab_intention_banner").onErrorReturn(new Func1<Throwable, BeehiveResult>() {
            @Override
            public BeehiveResult call(Throwable throwable) {
                return null;
            }
        }), BeehiveForTextOperateHelper.getBeehiveWithCfg("zcm_visitor_list_dynamic_text_operation_position").onErrorReturn(new Func1<Throwable, BeehiveForTextResult>() {
            @Override
            public BeehiveForTextResult call(Throwable beehiveForTextResult) {
                return null;
            }
        }), new Func2<BeehiveResult, BeehiveForTextResult, CombinedResult>() {
            @Override
            public CombinedResult call(BeehiveResult beehiveResult, BeehiveForTextResult beehiveForTextResult) {
                return new CombinedResult(beehiveResult, beehiveForTextResult);
            }
        }).subscribe(new SimpleSubscriber<CombinedResult>() {
            @Override
            public void onNext(CombinedResult result) {
                super.onNext(result);
                // Any earlier banner is removed first, so repeated initData calls from bus events
                // never stack two header views.
                removeOpBannerView();

                if (result != null && !result.isInValid()) {
                    mListHeaderBanner = new IntersetMeBeehiveView(getActivity());
                    // Closing the banner from inside its own view removes the header through the
                    // same path.
                    mListHeaderBanner.setiAllCloseListener(() -> removeOpBannerView());
                    mListHeaderBanner.setBeehiveResult(result.getBeehiveResult());
                    mListHeaderBanner.setBeehiveForTextResult(result.getBeehiveForTextResult());

                    listView.getRefreshableView().addHeaderView(mListHeaderBanner);
                    mListHeaderBanner.upBeehiveView();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                removeOpBannerView();
            }
        }));
    }

    /**
     * Builds and wires the bottom float; it returns early when the template or trigger is missing,
     * since the caller checks only the trigger.
     */
    private void setBottomLayoutView(BusinessPromoteInterestedVo.BottomFloatData bottomFloatData) {
        if (bottomFloatData.guideStrategyTemplate == null || bottomFloatData.triggerEntity == null) {
            return;
        }
        // Must run before the fields below are used, because it rebuilds the float views and
        // replaces every mBottomLayout* reference.
        initBottomFloatLayout(bottomFloatData);

        // Kept for onScrollUpDistance, whose scroll threshold and daily cap come from this entity.
        mTriggerEntity = bottomFloatData.triggerEntity;

        BusinessPromoteInterestedVo.BottomFloatData.GuideStrategyTemplate guideStrategyTemplate = bottomFloatData.guideStrategyTemplate;
        mBottomLayoutIcon.setImageURI(guideStrategyTemplate.iconUrl);
        mBottomLayoutTitle.setText(guideStrategyTemplate.title);
        mBottomLayoutContent.setText(guideStrategyTemplate.subtitle);
        mBottomLayoutButton.setText(guideStrategyTemplate.buttonName);
        mBottomLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ZPRouter.jump(getActivity(), guideStrategyTemplate.buttonJumpUrl, RouterSourceType.CHAT);
                if (mBusinessPromoteVo.bottomFloatData != null) {
                    ZCMTrace.trace(pageInfo(), "zcm_dibufuchuang_click", "3", mBusinessPromoteVo.bottomFloatData.bsType + "");
                }
            }
        });
        mBottomLayoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Stores trigger2, the daily cap, as the show count; when the stored date is today
                // this makes the times < trigger2 check fail, so the float stays hidden for the
                // rest of that day.
                MMKVHelper.getUserKV().encode(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES + "intent_interested_page", mTriggerEntity.trigger2);
                hideBottomViewAnim();
                if (mBusinessPromoteVo.bottomFloatData != null) {
                    ZCMTrace.trace(pageInfo(), "zcm_dibufuchuang_close", "3", mBusinessPromoteVo.bottomFloatData.bsType + "");
                }
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView(View view) {
        // Container that initBottomFloatLayout empties and refills when a float config arrives.
        bottom_layout = view.findViewById(R.id.bottom_layout);

        // The list is set up first, because setItemActiveCalculator below needs both the adapter
        // and the list view.
        initListView(view);
        initNoJobView(view);
        initNoInterestView(view);
        initNoBusinessPromoteView(view);
        // Kept as a stub and inflated only when updatePageView first needs the view for topnum >
        // 0.
        noTopViewStub = view.findViewById(R.id.bo_has_top_view);

        top_view = view.findViewById(R.id.top_view);
        top_view.setOnClickListener(this);
        // Must follow initListView, since the calculator wraps the adapter and the inner ListView.
        setItemActiveCalculator();
    }

    private void initBottomFloatLayout(BusinessPromoteInterestedVo.BottomFloatData bottomFloatData) {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Cleared before inflating, so a reload replaces the float instead of adding a second one.
        bottom_layout.removeAllViews();
        View floatView;
        if (bottomFloatData.guideStrategyTemplate.styleType == 1) { // 赶集弹窗
            floatView = inflater.inflate(R.layout.business_promote_bottom_float_layout_ganji, bottom_layout, false);
            bottom_layout.addView(floatView);
        } else {
            floatView = inflater.inflate(R.layout.business_promote_bottom_float_layout, bottom_layout, false);
            bottom_layout.addView(floatView);
        }

        // Both float layouts must provide these ids, since the same lookups serve either style.
        mBottomLayout = floatView.findViewById(R.id.job_promote_float);
        mBottomLayoutIcon = floatView.findViewById(R.id.job_promote_icon);
        mBottomLayoutTitle = floatView.findViewById(R.id.job_promote_title);
        mBottomLayoutContent = floatView.findViewById(R.id.job_promote_content);
        mBottomLayoutButton = floatView.findViewById(R.id.job_promote_btn);
        mBottomLayoutClose = floatView.findViewById(R.id.job_promote_close);
    }

    /**
     * 商业推广的空页面
     */
    private void initNoBusinessPromoteView(View mView) {
        noBusinessLayout = mView.findViewById(R.id.empty_business_layout);
        noBusinessView = mView.findViewById(R.id.no_business_promote_view);

        // Inflated with a root, so the empty-business content is attached inside noBusinessView
        // before its children are looked up.
        LayoutInflater.from(getContext()).inflate(R.layout.job_no_business_deliver_view, noBusinessView);

        mEmptyBusinessTitle = noBusinessView.findViewById(R.id.empty_business_title);
        mEmptyBusinessSubtitle = noBusinessView.findViewById(R.id.empty_business_subtitle);
        mEmptyBusinessButton = noBusinessView.findViewById(R.id.empty_business_button);
    }

    /**
     * @Description 设置曝光的回调计算类
     */
    private void setItemActiveCalculator() {
        // Only exits are handled: an item leaving view is put into JobInfoCollectionManager, and
        // entries are ignored.
        mCalculator = new SingleListViewItemActiveCalculator(new SingleListViewItemActiveCalculator.OnScrollStatusListener() {
            @Override
            public void onSelectExitPosition(ExposureBaseItem exposureData, int view) {
                JobInfoCollectionManager.getInstance().put(exposureData);
            }

            @Override
            public void onSelectEnterPosition(ExposureBaseItem exposureData, int view) {

            }
        }, adapter, new ListViewItemPositionGetter(listView.getMListView()));

        // The scroll state is saved on each change and passed to the calculator on every scroll
        // callback.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mScrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                mCalculator.onScrolled(mScrollState);
            }
        });
    }

    /**
     * 初始化没有人感兴趣的页面
     *
     * @param mView
     */
    private void initNoInterestView(View mView) {
        noInterestView = mView.findViewById(R.id.no_interest_view);

        LayoutInflater.from(getContext()).inflate(R.layout.job_interest_list_nodata_new_view, noInterestView);

        noInterestBtnView = noInterestView.findViewById(R.id.new_btn);

        // Jumps to the management tab of the main activity and traces the click.
        IMTextView go_manage_tab = noInterestView.findViewById(R.id.go_manage_tab);
        go_manage_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                JobMainInterfaceActivity.startActivity(getActivity(), "management");
                ZCMTrace.trace(pageInfo(), "zcm_iminterested_nojob_manageclick");
            }
        });

        // Uses getBusinessGuidVo, so the click still works with DEFAULT values when no valid guide
        // data has arrived.
        noInterestBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The third trace value is "1" when total > 0 and "0" otherwise.
                ZCMTrace.trace(pageInfo(), "bjob_interest_business_click", getBusinessGuidVo().bsType + "", getBusinessGuidVo().busishowtype + "", total > 0 ? "1" : "0", getBusinessGuidVo().bsGraySrouce);
                APIFactory.api(APIBangjob.class).gotoJobPromotionAct(new JobPromotionVo(getBusinessGuidVo().bsType, getBusinessGuidVo().busisource, getBusinessGuidVo().openType));
            }
        });
    }

    /**
     * 初始化没有职位的页面
     */
    private void initNoJobView(View mView) {
        noJobView = mView.findViewById(R.id.no_job_view);
        LayoutInflater.from(getActivity()).inflate(R.layout.job_interest_list_nojob_view, noJobView);
        Button noJobPublishNewBtnView = noJobView.findViewById(R.id.new_btn);

        noJobPublishNewBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // A new publish helper is created on each click and starts its own load.
                JobCheckPublishHelper mPublishHelper = new JobCheckPublishHelper(getContext(), pageInfo(), "SourceIntentInterestedMePage");
                mPublishHelper.jobPublishLoadData();
                ZCMTrace.trace(pageInfo(), "zcm_iminterested_nojob_publishclick");
            }
        });
    }

    /**
     * 初始化列表属性等
     */
    private void initListView(View mView) {
        listView = mView.findViewById(R.id.listView);
        adapter = new JobInterestMeAdapterV2(pageInfo(), getActivity(), list);
        listView.setAdapter(adapter);
        // Starts with both pulls enabled; setPullDropViewShow switches to PULL_FROM_START once
        // every item has loaded.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        // Only the pull-up loading layout gets empty labels; the pull-down layout keeps its own.
        ILoadingLayout loadingLayout = listView.getLoadingLayoutProxy(false, true);
        loadingLayout.setPullLabel("");
        loadingLayout.setRefreshingLabel("");
        loadingLayout.setReleaseLabel("");

        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);

        // The listener removes itself after the first positive height; until then listHeight is 0,
        // which makes the float threshold 0.
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = listView.getHeight();
                if (height > 0) {
                    listHeight = height;
                    listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        listView.setScrollListener(new PullToRefreshListView.scrollDirectionListener() {
            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrolled(int dy) {
            }

            // Shows the float only when a trigger with non-zero trigger1 exists, and only for
            // positive dy. Example: trigger1 2, listHeight 800 and trigger2 3 mean 1600 px of
            // upward scroll per show, with at most 3 shows on the same day.
            @Override
            public void onScrollUpDistance(int dy) {
                // 向上滚动，累计滑动距离，超过阈值展示底部浮窗
                if (mTriggerEntity != null && mTriggerEntity.trigger1 != 0) {
                    if (dy > 0) {
                        int times = MMKVHelper.getUserKV().decodeInt(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES + "intent_interested_page", 0);
                        // Only the day of the year is compared with the stored value, not the
                        // year.
                        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                        int date = MMKVHelper.getUserKV().decodeInt(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_DATE + "intent_interested_page", 0);
                        if (day == date) {
                            if (times < mTriggerEntity.trigger2) {
                                // Copies the stored count into the field so
                                // showOrHideBottomFloatView increments from it when it persists.
                                IntentInterestedMePageFragment.this.times = times;
                                mTotalDy += dy;
                                showOrHideBottomFloatView(day);
                            }
                        } else { // 不是同一天，交互次数重置
                            // The count starts from 0 in memory; the new count and date are
                            // written only once the float is actually shown.
                            IntentInterestedMePageFragment.this.times = 0;
                            mTotalDy += dy;
                            showOrHideBottomFloatView(day);
                        }
                    }
                }
            }
        });
    }

    /**
     * Show count for the current day, loaded from MMKV before each check and incremented when the
     * float is shown.
     */
    private int times;

    /**
     * 下滑超过邀请控件，隐藏底部浮窗
     */
    private void showOrHideBottomFloatView(int date) {
        // Takes the stored day number as date; does nothing until initBottomFloatLayout has
        // created the float.
        if (mBottomLayout == null) {
            return;
        }
        int lastVisiblePosition = listView.getLastVisiblePosition();
        // When the last visible row is the promotion item, a visible float is hidden and the
        // distance reset, so the float and that row are not shown together.
        if (adapter.getListItem(lastVisiblePosition) instanceof BusinessPromoteInterestedVo) {
            if (mBottomLayout.getVisibility() == View.VISIBLE) {
                hideBottomViewAnim();
                mTotalDy = 0;
            }
        }
        // mTriggerEntity is non-null here because the only caller checks it. Example: listHeight
        // 800 and trigger1 2 need mTotalDy of at least 1600.
        if (mTotalDy >= listHeight * mTriggerEntity.trigger1) {
            if (mBottomLayout.getVisibility() == View.GONE) {
                showBottomViewAnim();
                mTotalDy = 0;
                // The incremented count and today's day are saved together, so the next check can
                // apply the daily cap.
                MMKVHelper.getUserKV().encode(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES + "intent_interested_page", ++times);
                MMKVHelper.getUserKV().encode(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_DATE + "intent_interested_page", date);
            }
        }
    }

    // 隐藏底部浮窗
    private void hideBottomViewAnim() {
        if (mBottomLayout == null) {
            return;
        }
        Animation hideAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.business_promote_down);
        mBottomLayout.setAnimation(hideAnimation);
        // The animation is attached and the view is hidden right after, so the slide-down plays on
        // the now-gone view.
        mBottomLayout.setVisibility(View.GONE);
    }

    // 显示底部浮窗
    private void showBottomViewAnim() {
        if (mBottomLayout == null) {
            return;
        }
        Animation showAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.business_promote_up);
        mBottomLayout.setVisibility(View.VISIBLE);
        if (mBusinessPromoteVo.bottomFloatData != null) {
            ZCMTrace.trace(pageInfo(), "zcm_dibufuchuang_show", "3", mBusinessPromoteVo.bottomFloatData.bsType + "");
        }
        mBottomLayout.setAnimation(showAnimation);
        // Each show replaces hideAction, so onDestroy can cancel only the latest pending hide; the
        // float hides itself after 3000 ms.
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
     * 更新页面
     */
    private void updatePageView() {
        // Chooses between the list and one of the empty states from the current list, config,
        // topnum and postionEffect.
        Logger.d(TAG, String.format("updatePageView:mBusinessPromoteVo:%s, topnum:%s, postionEffect:%s, list:%s", mBusinessPromoteVo, topnum, postionEffect, list));
        if (list.size() > 0) {
            top_view.setVisibility(View.VISIBLE);
            // The count is wrapped in a font color tag and rendered with Html.fromHtml.
            top_view.setCenterText(Html.fromHtml(day + "天内有<font color = #09D57E> " + (total) + " </font>人对您感兴趣"));
            top_view.autoHide();
            noBusinessLayout.setVisibility(View.VISIBLE);
            noInterestView.setVisibility(View.GONE);
            noJobView.setVisibility(View.GONE);
            noBusinessView.setVisibility(View.GONE);
            if (noTopView != null) {
                noTopView.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            ZCMTrace.trace(pageInfo(), "zcm_iminterested_view_show");
        } else {
            top_view.setVisibility(View.GONE);
            // Empty-state priority: a promotion empty template first, then topnum > 0, then
            // postionEffect 0, then 1; when none match, the empty views keep their previous
            // visibility.
            if (mBusinessPromoteVo != null && mBusinessPromoteVo.emptyViewData != null && mBusinessPromoteVo.emptyViewData.guideStrategyTemplate != null) {
                noBusinessLayout.setVisibility(View.GONE);
                noBusinessView.setVisibility(View.VISIBLE);
                noInterestView.setVisibility(View.GONE);
                noJobView.setVisibility(View.GONE);

                ZCMTrace.trace(pageInfo(), "zcm_yemianweikong_show", "3", mBusinessPromoteVo.emptyViewData.bsType + "");

                BusinessPromoteInterestedVo.EmptyViewData.GuideStrategyTemplateX guideStrategyTemplate = mBusinessPromoteVo.emptyViewData.guideStrategyTemplate;
                mEmptyBusinessTitle.setText(guideStrategyTemplate.title);
                mEmptyBusinessSubtitle.setText(guideStrategyTemplate.subtitle);
                mEmptyBusinessButton.setText(guideStrategyTemplate.buttonName);
                mEmptyBusinessButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        ZPRouter.jump(getActivity(), guideStrategyTemplate.buttonJumpUrl, RouterSourceType.CHAT);
                        // The click trace reads emptyViewData from the field, which may have been
                        // replaced since the listener was set.
                        ZCMTrace.trace(pageInfo(), "zcm_yemianweikong_click", "3", mBusinessPromoteVo.emptyViewData.bsType + "");
                    }
                });
            } else if (topnum > 0) {
                noBusinessLayout.setVisibility(View.GONE);
                noBusinessView.setVisibility(View.GONE);
                noInterestView.setVisibility(View.GONE);
                noJobView.setVisibility(View.GONE);
                // A ViewStub can be inflated only once, so the inflated view is cached and reused
                // afterwards.
                if (noTopView == null) {
                    noTopView = noTopViewStub.inflate();
                }
                noTopView.setVisibility(View.VISIBLE);
            } else if (postionEffect == 0) {
                noBusinessLayout.setVisibility(View.GONE);
                noBusinessView.setVisibility(View.GONE);
                noInterestView.setVisibility(View.GONE);
                noJobView.setVisibility(View.VISIBLE);

                if (noTopView != null) {
                    noTopView.setVisibility(View.GONE);
                }
                ZCMTrace.trace(pageInfo(), "zcm_iminterested_nojob_show");
            } else if (postionEffect == 1) {
                noBusinessLayout.setVisibility(View.GONE);
                noBusinessView.setVisibility(View.GONE);
                noInterestView.setVisibility(View.VISIBLE);
                // The button text comes from the guide data, or from DEFAULT when that data is
                // missing or fails check().
                noInterestBtnView.setText(getBusinessGuidVo().novisitorbtntext);
                noJobView.setVisibility(View.GONE);
                if (noTopView != null) {
                    noTopView.setVisibility(View.GONE);
                }
                ZCMTrace.trace(pageInfo(), "zcm_iminterested_noview_show", getBusinessGuidVo().bsGraySrouce);
                // This trace repeats the click-side values; the third is "1" only when total > 0.
                ZCMTrace.trace(pageInfo(), "bjob_interest_business_show", getBusinessGuidVo().bsType + "", getBusinessGuidVo().busishowtype + "", total > 0 ? "1" : "0");
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs the visibility work and a blank-screen check each time the page becomes visible to
        // the user.
        if (isVisibleToUser) {
            onPageUserVisible();
            checkWhiteScreenOnVisible(screenAnomalyMonitor);
        }
    }

    @Override
    public void onPageUserVisible() {
        ZCMTrace.trace(pageInfo(), "zcm_msg_intention_interest_show");
        MainMsgUpdateManger.getInstance().setMsgPageCode(220);
        if (listView != null) {
            // Returns without reloading when there is no new-item count for this page and the list
            // already has data.
            if (!MainMsgUpdateManger.getInstance().hasRecdCount(220) && CollectionUtils.isNotEmpty(list)) {
                return;
            }
            // After 300 ms the count is cleared; a refresh starts if there was a count or the list
            // is still empty, and is skipped if a load began meanwhile.
            listView.postDelayed(() -> {
                if (MainMsgUpdateManger.getInstance().cleanRecdCountIfExist(220) > 0
                        || CollectionUtils.isEmpty(list)) {
                    Logger.e(TAG, "onPageUserVisible");
                    if (!isRefreshing) {
                        listView.setRefreshing();
                    }
                }
            }, 300);
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.recommend_resume_invite_btn) {
            // Falls back to getContext when the fragment has no activity.
            Context context = getActivity();
            if (context == null) {
                context = getContext();
            }
            JobMainInterfaceActivity.startActivity(context, "tanlent");
        } else if (id == R.id.top_view) {
            ZCMTrace.trace(pageInfo(), "job_interest_topInfo_click");
            DynamicUpdateRouter.startGZInterestMeInfoActivity(getContext(), true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        JobInterestMeVo jobInterestMeVo = (JobInterestMeVo) parent.getItemAtPosition(position);
        Logger.e(TAG, String.format("[onItemClick] jobInterestMeVo:%s", jobInterestMeVo));
        if (jobInterestMeVo == null) {
            return;
        }
        // Type 12 opens promotion through the fragment's guide data, and checks the row's own
        // guide data only for null and the trace; types 0 and 3 are handled below, and any other
        // type is ignored.
        if (jobInterestMeVo.getShowType() == 12) {
            GetInterestMeList.BusinessGuidVo businessGuidVo = jobInterestMeVo.mBusinessGuidVo;

            if (businessGuidVo == null) {
                return;
            }
            APIFactory.api(APIBangjob.class).gotoJobPromotionAct(new JobPromotionVo(getBusinessGuidVo().bsType, getBusinessGuidVo().busisource, getBusinessGuidVo().openType));
            ZCMTrace.trace(pageInfo(), "bjob_interest_me_settop_click");
            ZCMTrace.trace(pageInfo(), "bjob_interest_business_click", businessGuidVo.bsType + "", businessGuidVo.busishowtype + "", total <= 0 ? "0" : "1", getBusinessGuidVo().bsGraySrouce);

        } else if (jobInterestMeVo.getShowType() == 0) {
            // Rows with bizType 1 only show the promote dialog and are not marked as read.
            if(1 == jobInterestMeVo.bizType){ //异业逻辑
                ZCMTrace.trace(pageInfo(), "zcm_dwgxq_imlock_click");
                PromoteInterDialog.show(getIMActivity(), mPromoteAlert);
                return;

            }
            JobInviteOrderVo jobResumeHeadVo = new JobInviteOrderVo();

            copyFromInterestMeVo(jobResumeHeadVo, jobInterestMeVo);

            // The server is told only for unread rows, while the local row is marked read every
            // time so the adapter redraws it as read.
            if (jobInterestMeVo.getIsread() == 0) {
                setInterestedMeStatus(jobInterestMeVo, jobInterestMeVo.getUid());
            }
            jobInterestMeVo.setIsread(1);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            // resumeBrand 3 goes through the check-then-chat invite path; every other brand uses
            // InviteAction with the copied order data.
            if (3 == jobInterestMeVo.resumeBrand) {
                openYCInvite(jobInterestMeVo);
            } else {
                openInvite(jobResumeHeadVo, jobInterestMeVo);
            }

            ZCMTrace.traceFire(pageInfo(), "zcm_iminterested_viewclick", jobInterestMeVo.resumeBrand == 3 ? "53" : "2");
            ZCMTrace.trace(pageInfo(), "bjob_interest_me_visitor_click", "1");

        } else if (jobInterestMeVo.getShowType() == 3) {
            ZCMTrace.trace(pageInfo(), "zcm_msg_intention_interest_recommend_list_click");
            if (jobInterestMeVo.getJobInviteOrderVo() == null) {
                return;
            }
            // The row is stored in WeakCache and its key set on the order, so the detail page
            // opens with a reference to the same row.
            jobInterestMeVo.getJobInviteOrderVo().key = WeakCache.put(jobInterestMeVo);
            JobResumeDetailHelper.open(getActivity(), jobInterestMeVo.getJobInviteOrderVo(), null,1015);
        }

    }

    /**
     * Copies a row into the invite order used by openInvite, tagging it with this page's operation
     * id and source type.
     */
    private void copyFromInterestMeVo(JobInviteOrderVo jobResumeHeadVo, JobInterestMeVo jobInterestMeVo) {
        jobResumeHeadVo.setUserId(jobInterestMeVo.getUid());
        jobResumeHeadVo.setUserName(jobInterestMeVo.getUname());
        jobResumeHeadVo.setUserIcon(jobInterestMeVo.getIcon());
        jobResumeHeadVo.setSid(jobInterestMeVo.sid);
        jobResumeHeadVo.setType(jobInterestMeVo.getShowType());
        jobResumeHeadVo.setDescList(jobInterestMeVo.desc);
        jobResumeHeadVo.setResumeId(jobInterestMeVo.resumeid);
        jobResumeHeadVo.setUrl(jobInterestMeVo.url);
        jobResumeHeadVo.setOperationId(operationid);
        jobResumeHeadVo.setUserAge(jobInterestMeVo.age);
        jobResumeHeadVo.setUserSex(String.valueOf(jobInterestMeVo.gender));
        jobResumeHeadVo.setSalary(jobInterestMeVo.idsal); // 期望薪资
        jobResumeHeadVo.setWorkExperience(jobInterestMeVo.experience); // 工作年限
        jobResumeHeadVo.setBusiness(jobInterestMeVo.business); // 行业大类
        jobResumeHeadVo.setEducational(jobInterestMeVo.educational); // 学历
        try {
            // A creation time that does not parse leaves the order's default; Long.parseLong also
            // throws NumberFormatException for null, so null is caught too.
            jobResumeHeadVo.setResumeCreateTime(Long.parseLong(jobInterestMeVo.resumeCreateTime)); // 创建时间
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        jobResumeHeadVo.setIsdate(jobInterestMeVo.isinvited);
        // The invited flag is true only when isinvited equals 1.
        jobResumeHeadVo.setInvited(jobInterestMeVo.isinvited == 1);
        jobResumeHeadVo.consumeState = jobInterestMeVo.consumeState;
        jobResumeHeadVo.sourceType = INVITE_BEFORE_TYPE_INTEREST;
        // Defaults to 2 when the source does not parse; for example "abc" or null both make
        // parseInt throw, so source stays 2.
        int source = 2;
        try {
            source = Integer.parseInt(jobInterestMeVo.getSource());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        jobResumeHeadVo.setSource(source);
        try {
            jobResumeHeadVo.setAppJobId(jobInterestMeVo.getJobId());
            jobResumeHeadVo.setApplyJob(jobInterestMeVo.getJobname());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        jobResumeHeadVo.key = WeakCache.put(jobInterestMeVo);
    }

    /**
     * Subscribes to three bus events; each subscription is added to the fragment's subscription
     * list.
     */
    private void initRxEvent() {
        initDataUpdateEvent();
        initTipUpdateEvent();
        initNetWorkEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets a shared switch flag to -1 and posts an event so listeners of that flag can
        // update.
        JobSwitchUtil.getInstance().setFlag("lable_workbench_interest_me_wran", -1);
        RxBus.getInstance().postEmptyEvent("workbench_interest_me_wran_change");
        // Cancels a pending auto-hide so it cannot run on the float after the fragment is
        // destroyed.
        if (hideAction != null && mBottomLayout != null) {
            mBottomLayout.removeCallbacks(hideAction);
        }
        PageRealExpCalculator.pageBreak(session);
    }

    /**
     * 初始化数据，更新事件
     */
    private void initDataUpdateEvent() {
        addSubscription(RxBus.getInstance()
                .toObservableOnMain("checkphone_receive_new_item", "footprint_receive_new_item")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event o) {
                        super.onNext(o);
                        initData();
                    }
                }));
    }

    private void initNetWorkEvent() {
        addSubscription(RxBus.getInstance()
                .toObservableOnMain("job_network_verification_success")
                .subscribe(new SimpleSubscriber<Event>() {

                    @Override
                    public void onNext(Event o) {
                        super.onNext(o);
                        Logger.e(TAG, "initNetWorkEvent:" + isVisible);
                        // Reloads only while the fragment is marked visible, so a hidden page
                        // ignores the event.
                        if (isVisible) {
                            initData();
                        }
                    }
                }));
    }

    private void initTipUpdateEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("interestme")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event o) {
                        super.onNext(o);
                        // Assumes every "interestme" event is a SimpleEvent whose attachment is an
                        // invite result.
                        SimpleEvent simpleEvent = (SimpleEvent) o;
                        JobRequestInviteResultVo result = (JobRequestInviteResultVo) simpleEvent.getAttachObj();
                        if (result != null) {
                            //邀请面试成功
                            if (result.isinvited == 1) {
                                String ruserid = result.getRuserid();
                                // Marks only the first row whose uid matches the invited user,
                                // then redraws.
                                for (JobInterestMeVo interestMeVo : list) {
                                    if (!TextUtils.isEmpty(interestMeVo.getUid())) {
                                        if (interestMeVo.getUid().equals(ruserid)) {
                                            interestMeVo.isinvited = 1;
                                            break;
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }
                }));
    }

    public void openInvite(final JobInviteOrderVo vo, final JobInterestMeVo interestMeVo) {
        if (null == vo) {
            return;
        }

        FragmentActivity activity = getActivity();
        // Runs the invite only when the host activity is an RxActivity; otherwise the tap does
        // nothing.
        if (activity instanceof RxActivity) {
            InviteAction inviteAction = new InviteAction((RxActivity) activity, getProxyCallbackHandler(), vo, "0");
            inviteAction.setPathSource(1);
            inviteAction.isSkipGuide(true);
            execNewAction(inviteAction);
        }
    }

    public void openYCInvite(final JobInterestMeVo vo) {
        if (null == vo) {
            return;
        }

        if (getIMActivity() instanceof RxActivity) {
            YCInviteCheckTask inviteCheckTask = new YCInviteCheckTask(vo.getUid(), vo.getJobId(), vo.resumeid, vo.seriesId, 1);
            // Both callbacks clear the busy state; on success a non-empty title is shown as a
            // toast and a chat opens with the returned session info.
            YCInviteHelper.ycInvite((RxActivity) getIMActivity(), inviteCheckTask, new YCInviteListener() {
                @Override
                public void inviteCheckOnError() {
                    setOnBusy(false);
                }

                @Override
                public void ycInviteSuccess(JobInviteBeforeCheckVo jobInviteBeforeCheckVo) {
                    setOnBusy(false);
                    if (null == jobInviteBeforeCheckVo) {
                        return;
                    }
                    ZCMTrace.trace(pageInfo(), "zcm_chinahr_invite_success");
                    if (StringUtils.isNotEmpty(jobInviteBeforeCheckVo.title)) {
                        IMCustomToast.makeText(getIMActivity(), jobInviteBeforeCheckVo.title, 2000, 1);
                    }
                    IMChatHelper.openChatWithSession(getIMActivity(), JsonUtils.toJson(jobInviteBeforeCheckVo.sessionInfo));
                }
            });
        }
    }

    @Override
    public void onPullDownToRefresh(final PullToRefreshBase refreshView) {
        Logger.d(TAG, "interestdata onPullDownToRefresh");
        // Ends the pull gesture at once when a load is running, so the spinner does not wait for a
        // refresh that will not start.
        if (isRefreshing) {
            Logger.d(TAG, "interestdata onPullDownToRefresh: already refreshing, skip");
            listView.onRefreshComplete();
            return;
        }
        // Reloads resumes first; the list refresh follows on completion or error.
        requestRefreshRecommendResumeTask();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadMoreInterestList();
    }

    /**
     * Reloads page one with the timestamp set to now; unlike refreshInterestList it keeps init and
     * page size and marks no data timing.
     */
    public void pullRefreshInterstList() {
        Logger.d(String.format("interestdata pullRefreshInterstList:%s", isRefreshing));
        if (isRefreshing) {
            Logger.d(TAG, "interestdata pullRefreshInterstList: already refreshing, skip");
            return;
        }
        isRefreshing = true;
        interestMeListTask.setPageIndex(IntentInterestedMePageFragment.START_PAGE);
        interestMeListTask.setTimestamp(System.currentTimeMillis());
        addSubscription(submitForObservable(interestMeListTask).subscribe(new InterestListSubscriber()));
    }

    /**
     * Reloads page one with a page size of 20 and sets init so first-load traces fire on the
     * result.
     */
    private void refreshInterestList() {
        PageRealExpCalculator.dataStart(session, "visitor_interests");
        Logger.d(String.format("interestdata refreshInterestList,isRefreshing:%s", isRefreshing));
        if (isRefreshing) {
            Logger.d(TAG, "interestdata refreshInterestList: already refreshing, skip");
            return;
        }
        isRefreshing = true;
        init = true;
        interestMeListTask.setPageIndex(IntentInterestedMePageFragment.START_PAGE);
        interestMeListTask.setPageSize(20);
        addSubscription(submitForObservable(interestMeListTask).subscribe(new InterestListSubscriber()));
    }

    /**
     * Sends the time of the last non-null row as the paging timestamp; the page index was already
     * advanced by the previous response. An empty list sends 0.
     */
    private void loadMoreInterestList() {
        Logger.d("interestdata loadMoreInterestList");
        int pos = list.size();
        long timeStamp = 0;
        if (pos > 0) {
            for (int i = pos - 1; i >= 0; i--) {
                JobInterestMeVo tempmMvo = list.get(i);
                if (tempmMvo != null) {
                    timeStamp = tempmMvo.getTime();
                    break;
                }
            }
        }
        interestMeListTask.setTimestamp(timeStamp);

        addSubscription(submitForObservable(interestMeListTask).subscribe(new InterestListSubscriber()));
    }

    /**
     * Returns the latest guide data only when it exists and passes check(); otherwise DEFAULT, so
     * callers never get null.
     */
    private GetInterestMeList.BusinessGuidVo getBusinessGuidVo() {
        if (mBusinessGuidVo != null && mBusinessGuidVo.check()) {
            return mBusinessGuidVo;
        }
        return GetInterestMeList.BusinessGuidVo.DEFAULT;
    }

    /**
     * Each page result goes through here; onNext waits for the font download before merging, and
     * both onError and onCompleted end the pull and clear isRefreshing.
     */
    private class InterestListSubscriber extends SimpleSubscriber<GetInterestMeList.DataHolder> {
        @Override
        public void onNext(GetInterestMeList.DataHolder holder) {
            super.onNext(holder);
            PageRealExpCalculator.dataEnd(session, "visitor_interests", 0);
            Logger.d(TAG, "InterestList:" + holder);
            Docker.getGlobalVisitor().getFontManager().downloadFont(holder.fontBean, b -> updateInterestMeListView(holder));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Logger.d(TAG, "InterestList error:" + e);
            listView.onRefreshComplete();
            isRefreshing = false;
            // On failure the current list is still shown through updatePageView, so a failed first
            // load falls into the empty states.
            showErrormsg(e);
            updatePageView();
            PageRealExpCalculator.dataEnd(session, "visitor_interests", 1);
            SAMonitorHelper.markUrlRequestError(screenAnomalyMonitor, e, JobRetrofitEncrptyInterfaceConfig.VISITOR_GET_INTEREST_ME_LIST);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            Logger.d(TAG, "InterestList:completed:" + list);
            listView.onRefreshComplete();
            isRefreshing = false;
        }
    }

    /**
     * Merges one page into the shared list: it stores response fields, replaces or appends rows,
     * inserts guide and promotion items, adds recommended resumes on the last page, advances the
     * page index and redraws.
     */
    private void updateInterestMeListView(GetInterestMeList.DataHolder holder) {
        isRefreshing = false;
        JobInfoCollectionManager.getInstance().setup(holder.exposureLog);
        operationid = holder.operationid;
        postionEffect = holder.postionEffect;
        mBusinessGuidVo = holder.businessGuidVo;
        mPromoteAlert = holder.promoteAlert;
        total = holder.total;
        // A page-one response drops all old rows, including earlier guide, promotion and
        // recommended rows, and allows the promotion item again.
        if (interestMeListTask.getPageIndex() == IntentInterestedMePageFragment.START_PAGE) { //首页清除缓存的数据。刷新数据。
            list.clear();
            mHasAddBussPro = false;
        }
        if (null != holder.jobInterestMeVoList && !holder.jobInterestMeVoList.isEmpty()) { // 更新最新一条记录的时间
            if (interestMeListTask.getPageIndex() == IntentInterestedMePageFragment.START_PAGE) {
                // Only page one records the newest row time as the read baseline for this page's
                // new-item count.
                updateRedRecord(holder.jobInterestMeVoList, 0);
            }
        }
        list.addAll(holder.jobInterestMeVoList);
        topnum = holder.topnum;
        // Runs before the guide and promotion items are added, so the mode is decided from the
        // server rows plus the guide adjustment.
        setPullDropViewShow(holder);
        listView.onRefreshComplete();
        // The guide goes in only on page one when topnum is 0 and the server asks for it. Example:
        // with 1 row it is appended at index 1; with 10 rows it becomes the third row at index 2.
        if (interestMeListTask.getPageIndex() == IntentInterestedMePageFragment.START_PAGE && topnum == 0 && holder.showSetTopGuide) {
            JobInterestMeVo jobInterestMeVo = JobInterestMeVo.createBusinessGuid(getBusinessGuidVo());
            if (list.size() <= 2) { // 人数不超过两个，放在后面
                list.add(jobInterestMeVo);
            } else {
                list.add(2, jobInterestMeVo);
            }
            ZCMTrace.trace(pageInfo(), "bjob_interest_business_show", getBusinessGuidVo().bsType + "", getBusinessGuidVo().busishowtype + "", total > 0 ? "1" : "0");
            if (init) ZCMTrace.trace(pageInfo(), "bjob_interest_me_settop_show", getBusinessGuidVo().bsGraySrouce);
        }

        if (init && holder.showSetTopGuide && topnum > 0) {
            ZCMTrace.trace(pageInfo(), "zcm_iminterested_top_notenough_show");
        }

        // PULL_FROM_START means every row has loaded, so the promotion item and recommended
        // resumes are appended only at the end of the data.
        if (listView != null && listView.getMode() == PullToRefreshBase.Mode.PULL_FROM_START && !list.isEmpty()) {
            if (mBusinessPromoteVo != null && mBusinessPromoteVo.listBottomItem != null) {
                if (!mHasAddBussPro) {
                    mHasAddBussPro = true;
                    // Tagged with show type 6 before it is added as the list-bottom item.
                    mBusinessPromoteVo.setShowType(6);
                    list.add(mBusinessPromoteVo);
                }
            }
            addRecommendResume();
        }
        Logger.d(TAG, String.format("updateInterestMeListView:total:%s, pageIndex:%s, init:%s, list:%s", total, interestMeListTask.getPageIndex(), init, list));
        init = false;
        // The index moves only when a page brought rows, so an empty page is asked for again with
        // the same index.
        if (null != holder.jobInterestMeVoList && !holder.jobInterestMeVoList.isEmpty()) {
            interestMeListTask.nextPageIndex();
        }
        canVisitorNum = holder.canVisitorsNum;
        updatePageView();
    }

    /**
     * Saves the time of the row at index; if saving throws, it tries the next row, and if no row
     * is left it saves an empty string. A null row or a time <= 0 stops without trying further
     * rows.
     */
    private void updateRedRecord(List<JobInterestMeVo> jobInterestMeVoList, int index) {
        if (jobInterestMeVoList == null || index > jobInterestMeVoList.size() - 1) {
            return;
        }
        JobInterestMeVo vo = jobInterestMeVoList.get(index);
        if (vo != null && vo.getTime() > 0) {
            try {
                MainMsgUpdateManger.updateRecordTime(220, String.valueOf(vo.getTime()));
            } catch (Exception e) {
                e.printStackTrace();
                if (index < jobInterestMeVoList.size() - 1) {
                    updateRedRecord(jobInterestMeVoList, ++index);
                } else {
                    MainMsgUpdateManger.updateRecordTime(220, "");
                }
            }
        }
    }

    /**
     * Sets pull-up mode from the loaded count; a null holder keeps both pulls.
     */
    private void setPullDropViewShow(GetInterestMeList.DataHolder holder) {
        if (holder == null) {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            return;
        }
        if (!TextUtils.isEmpty(holder.dropDownMsg)) {
            // Shows the drop-down message as an HTML header label for 3000 ms.
            listView.setHeaderLabel(Html.fromHtml(holder.dropDownMsg), true, false, 3000, null);
            ZCMTrace.trace(pageInfo(), "interest_me_guide_drop_show");
        }
        // Local copy so the guide adjustment does not change the field. Example: total 25, 20 rows
        // and a guide gives 21 < 26, so both pulls stay; total 5 with 5 rows and a guide gives 6
        // vs 6, so pull-up is turned off.
        int total = IntentInterestedMePageFragment.this.total;
        int listSizeTotal = list.size();
        if (holder.showSetTopGuide) {
            total++; //显示设置引导页
            listSizeTotal++; //加上一个引导页
        }
        if (list == null || listSizeTotal < total) {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            listView.onRefreshComplete();
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * 添加推荐简历
     */
    private void addRecommendResume() {
        list.addAll(recommendDataList);
    }

    /**
     * Receives recommended resumes; results are cached only after the font download, and errors
     * clear the busy state.
     */
    private class InviteOrderDataObserver extends NonNullSubscriber<JobInviteVO> {


        @Override
        public void onError(Throwable e) {
            setOnBusy(false);
            Logger.d("inviteorder error:" + e);
        }

        @Override
        public void nonNullNext(JobInviteVO jobInviteVO) {
            Docker.getGlobalVisitor().getFontManager().downloadFont(jobInviteVO.getFontBean(), b -> cacheInviteOrderData(jobInviteVO));
        }
    }

    /**
     * 提交感兴趣记录的状态
     *
     * @param job
     * @param userId
     */
    private void setInterestedMeStatus(JobInterestMeVo job, String userId) {
        if (job == null) {
            return;
        }
        submitForObservable(new SetInterestmeStatus(userId, job.resumeBrand)).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                TaskManager.commitTask("1026");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Loads recommended resumes with timing marks; the interest list refresh starts when that
     * stream completes or fails, so the list loads either way.
     */
    public void requestRecommendResumeTask() {
        PageRealExpCalculator.dataStart(session, "resume_list");
        addSubscription(submitForObservable(new GetInviteListDataTask(1))
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        Logger.d(TAG, "interestdata complete");
                        refreshInterestList();
                        PageRealExpCalculator.dataEnd(session, "resume_list", 0);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends JobInviteVO>>() {
                    @Override
                    public Observable<? extends JobInviteVO> call(Throwable throwable) {
                        Logger.d(TAG, "interestdata resumenext");
                        refreshInterestList();
                        showErrormsg(throwable);
                        PageRealExpCalculator.dataEnd(session, "resume_list", 1);
                        // Marks the failed resume list request on the screen monitor under the
                        // resume list address.
                        SAMonitorHelper.markUrlRequestError(screenAnomalyMonitor, throwable, "https://api.example/zcm/near/resumeList");
                        return null;
                    }
                })
                .subscribe(new InviteOrderDataObserver()));
    }

    /**
     * Same resume load for pull-down, but it continues with pullRefreshInterstList and records no
     * timing marks.
     */
    public void requestRefreshRecommendResumeTask() {
        addSubscription(submitForObservable(new GetInviteListDataTask(1))
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        Logger.d(TAG, "interestdata recommend compelete");
                        pullRefreshInterstList();
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends JobInviteVO>>() {
                    @Override
                    public Observable<? extends JobInviteVO> call(Throwable throwable) {
                        Logger.d(TAG, "interestdata recommend ResumeNext");
                        pullRefreshInterstList();
                        showErrormsg(throwable);
                        return null;
                    }
                })
                .subscribe(new InviteOrderDataObserver()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes lifecycle to the exposure calculator created in initView, then resumes the page
        // timing session.
        mCalculator.onResume();
        PageRealExpCalculator.pageResume(session);
    }

    @Override
    public void onPause() {
        super.onPause();
        mCalculator.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Rebuilds the recommended rows: a show type 2 row, up to 5 resume rows of type 3, then a type
     * 4 row. Example: 8 orders give 7 rows. An empty response keeps the previous rows.
     */
    private void cacheInviteOrderData(JobInviteVO jobInviteVO) {
        setOnBusy(false);
        if (jobInviteVO.getmJobInviteOrderVos() == null || jobInviteVO.getmJobInviteOrderVos().size() <= 0) {
            return;
        }
        recommendDataList.clear();
        recommendDataList.add(JobInterestMeVo.create(2));
        List<JobInviteOrderVo> list = new ArrayList<>();
        if (jobInviteVO.getmJobInviteOrderVos().size() > 5) {
            list.addAll(jobInviteVO.getmJobInviteOrderVos().subList(0, 5));
        } else {
            list.addAll(jobInviteVO.getmJobInviteOrderVos());
        }
        for (JobInviteOrderVo inviteOrderVo : list) {
            JobInterestMeVo jobInterestMeVo = new JobInterestMeVo();
            jobInterestMeVo.setShowType(3);
            // Tags each order with this page's source type before it is wrapped.
            inviteOrderVo.sourceType = INVITE_BEFORE_TYPE_INTEREST;
            jobInterestMeVo.setJobInviteOrderVo(inviteOrderVo);
            recommendDataList.add(jobInterestMeVo);
        }
        recommendDataList.add(JobInterestMeVo.create(4));
    }

    @Override
    public IScreenAnomalyAction getMonitorAction() {
        return screenAnomalyMonitor;
    }

    @Override
    public View getScreenScanView() {
        return getView();
    }

    @Override
    public IScreenAnomalyAction getWhiteScreenMonitor() {
        return screenAnomalyMonitor;
    }
}
