/*
 * Shows a paged list of job-seeker resume cards for one job position, loaded by pulling up. The
 * same dataList also holds guide cards, smart-invite entries, a location-permission row and a
 * promotion item, and the adapter renders all of them. A load runs getData, which copies the
 * filters from a view model shared with the host activity, then getListData, whose result passes
 * through InviteOrderDataObserver and a font download into loadInviteOrderData. currentPage is the
 * paging state: page 1 replaces the list, later pages append to it, and a failed later page rolls
 * the counter back. RxBus subscriptions made in onCreate patch or reload the list when other
 * screens report changes, and onResume starts the first load while the list is still empty.
 */
package com.dortefen.bangjob.job.talents;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.ILoadingLayout;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.bus.event.PositionEvent;
import com.dortefen.bangjob.common.rx.task.job.GetInviteListDataTask;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.activity.JobResumeDetailActivity;
import com.dortefen.bangjob.job.adapter.JobInviteListAdapter;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.helper.JobResumeDetailHelper;
import com.dortefen.bangjob.job.helper.JobResumeDetailWebviewManager;
import com.dortefen.bangjob.job.helper.SAMonitorHelper;
import com.dortefen.bangjob.job.interfaces.IJobInviteInterface;
import com.dortefen.bangjob.job.jobaction.action.InviteResumeNextAction;
import com.dortefen.bangjob.job.model.vo.BusinessPromoteInviteListVo;
import com.dortefen.bangjob.job.model.vo.JobInviteVO;
import com.dortefen.bangjob.job.model.vo.JobSmartEnterVO;
import com.dortefen.bangjob.job.proxy.JobTalentProxy;
import com.dortefen.bangjob.job.smartinvite.SmartInviteGuide;
import com.dortefen.bangjob.job.talents.viewmodel.TalentListViewModel;
import com.dortefen.bangjob.job.task.JobInviteGuideCloseTask;
import com.dortefen.bangjob.job.vo.JobPositionListBean;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.bangjob.common.rx.fun.subscriber.NonNullSubscriber;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.Permission;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.ViewModelHelper;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.miit.MiitManager;
import com.dortefen.client.framework.mvp.RxActionFragment;
import com.dortefen.client.framework.protoconfig.module.font.IFontManager;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.protoconfig.module.jobinvite.JobInviteEmptyVo;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteGuideInterface;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteGuideTagItem;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteGuideVo;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.ListChangedObj;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.client.framework.utils.PermissionAllowDialog;
import com.dortefen.client.framework.utils.ZCMPermissionTextUtils;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.client.framework.utils.exposure.JobInfoCollectionManager;
import com.dortefen.client.framework.utils.exposure.calculator.SingleListViewItemActiveCalculator;
import com.dortefen.client.framework.utils.exposure.scroll.ListViewItemPositionGetter;
import com.dortefen.hrg.envcheck.EnvReport;
import com.dortefen.hrg.realexp.PageRealExpCalculator;
import com.dortefen.hrg.sam.ScreenAnomalyMonitor;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.resume.detail.ResumeDetailhelper;
import com.dortefen.zpb.resume.detail.manager.IResumeDetailCallback;
import com.dortefen.zpb.resume.detail.vo.ResumeDetailVo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rx.Subscription;

/**
 * The fragment is also the list's item-click listener, and because adapter rows mix several types,
 * each handler checks an element's type before casting it.
 */
public class JobInviteListFragment extends RxActionFragment implements AdapterView.OnItemClickListener {
    public static final String TAG = "JobInviteListFragment";
    /**
     * Argument key under which newInstance stores the serialized position bean; onAttach reads it
     * back to set currentJobId.
     */
    public static final String JOB_POSITION_KEY = "job_position_key";
    public static final String TAG_LAZY = "tag_lazy_jobinvitelistfragment";

    public PullToRefreshListView listView;

    private JobInviteListAdapter adapter;
    JobMainInterfaceActivity activity;
    private String pageSource = "";
    /**
     * List type sent with every invite-list request.
     */
    private int currentType = 3;
    private String currentSort = "0";//排序
    /**
     * These filter values, like the sort, attention and card-coupon filters, are overwritten from
     * the shared view model on each getData(int) call. The defaults apply only while the view
     * model has no filter data.
     */
    private String currentSex = "-1";
    private String currentExperience = "-1";
    private String currentEducation = "0";
    private int currentAtterntion = 0; // 简历关注筛选
    private int cInviteLimitFilter = 0; // 简历卡券筛选
    private String currentJobId = "";
    /**
     * Page number of the last requested page, starting at 1. Pull-up pre-increments it, and
     * loadInviteOrderData treats 1 as a full reload.
     */
    private int currentPage = 1;
    private int refreshTimes = 0;
    private boolean isClickCommunication = false;
    private boolean isFirstShow = true;

    private Runnable hideAction;

    /**
     * Backing list shared by reference with the adapter, so each change here must be followed by
     * notifyDataSetChanged. Besides JobInviteOrderVo cards it can hold a marker String, guide
     * items, smart-invite DetailBeans and the promotion vo.
     */
    private List<Object> dataList;

    private TextView mEmptyTips;

    /**
     * Refresh codes compared with the response's refresh code in loadInviteOrderData. They take
     * effect only when the response also carries a non-empty refresh message.
     */
    private int FIND_RESUME = 201;
    private int HOLD_ON = 202;
    private int NO_REFRESH_RESUME = 203;
    private int FOOTER_NO_DATA = 301;
    /**
     * Set when an invite-success event arrives, and cleared again only if the matching card was
     * found and removed locally.
     */
    boolean isNeedReLoad = false;
    /**
     * Starts true so the first checkLocationPermission call runs the permission request. Either
     * permission callback turns it off, and after that only the list guide row is added.
     */
    boolean isShowGuidePermissionDialog = true;
    private JobPositionListBean.JobPositionBean mJobPositionBean;
    /**
     * Set by the watched event so that onResume repaints once, instead of every event repainting.
     */
    private boolean isInviteDataChanged = false;
    /**
     * Hands the exposure item of each row that scrolls off screen to JobInfoCollectionManager. It
     * is created in initView, so onResume and onPause depend on the view having been built.
     */
    private SingleListViewItemActiveCalculator mCalculator;

    private SimpleDraweeView mBottomLayoutIcon;
    private IMTextView mBottomLayoutTitle;
    private IMTextView mBottomLayoutContent;
    private IMTextView mBottomLayoutButton;
    private IMImageView mBottomLayoutClose;
    private ViewGroup noBusinessLayout = null;

    private RelativeLayout bottom_layout;

    private int mTotalDy = 0;
    private int listHeight = 0;
    private int lastItemHeight = 0;
    private int lastVisiableItem = 0;
    private int lastTopY = 0;
    private int MIN_DISTANCE = 30;
    private BusinessPromoteInviteListVo mBusinessPromoteVo;

    /**
     * Keeps the promotion item from being appended more than once between page-1 reloads.
     */
    private boolean mHasAddBussPro = false;
    private JobTalentProxy inviteGuideProxy;
    private int mScrollState;
    private BusinessPromoteInviteListVo.BottomFloatData.TriggerEntity mTriggerEntity;

    private LinearLayout filterExpandLayout;
    private IMTextView filterExpandText;

    private TalentListViewModel mTalentListViewModel;

    private ViewGroup emptyVG;
    private ShapeTextView tvNoDataStvBtn;
    private TextView tvNoDataContent;
    private OnListScrollInterface mOnListScrollInterface;
    private boolean mGuideAuth;
    private int times;

    /**
     * Invite-button handler. The adapter stores the row's JobInviteOrderVo in the view tag; a
     * missing tag ends the click right after the environment report.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            isClickCommunication = true;
            EnvReport.checkAndReport(getContext(), 10010);

            JobInviteOrderVo mJobInviteOrderVo = (JobInviteOrderVo) v.getTag();
            if (mJobInviteOrderVo == null) {
                return;
            }
            ZCMTrace.traceMapFire(pageInfo(), "zcm_resume_nearby_item_invite_btn_click", pageSource, mJobInviteOrderVo.getUserId(),
                    getBuriedMap(mJobInviteOrderVo));

            // The card is converted to the resume-item form the action expects. Its position comes
            // from dataList.indexOf, which gives -1 if the item is no longer in the list.
            JobResumeListItemVo resumeItemVo = JobInviteOrderVo.changto(mJobInviteOrderVo);
            execNewAction(new InviteResumeNextAction((RxActivity) getIMActivity(), dataList.indexOf(mJobInviteOrderVo), resumeItemVo, 101));
        }
    };

    private JobInviteListAdapter.OnGuideTagListener mOnGuideTagListener = new JobInviteListAdapter.OnGuideTagListener() {

        @Override
        public void onCloseClick(int pos) {
            // Rapid repeat taps are dropped, so one close cannot remove two rows.
            if (AndroidUtil.isFastClick()) {
                return;
            }
            // The row is removed locally before the close request is sent, and the request result
            // never puts it back. A pos outside the list skips only the removal, not the request.
            if (dataList != null && pos < dataList.size()) {
                dataList.remove(pos);
                adapter.notifyDataSetChanged();
            }
            JobInviteGuideCloseTask closeTask = new JobInviteGuideCloseTask();
            // The request runs with the busy indicator shown, and its subscription is registered
            // so it is released together with the fragment.
            Subscription subscribe = submitForObservableWithBusy(closeTask).subscribe(new SimpleSubscriber<Wrapper02>() {
                @Override
                public void onNext(Wrapper02 wrapper02) {
                    super.onNext(wrapper02);
                    Logger.d(TAG, "inviteguid close success");
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ErrorResultHelper.showErrorMsg(e);
                }
            });
            addSubscription(subscribe);
        }

        @Override
        public void onCardClick(long jobId) {
            try {
                if (AndroidUtil.isFastClick()) {
                    return;
                }
                // Builds a router URI whose data parameter is URL-encoded text carrying the job
                // id; for example, jobId 42 sends {infoId:42} encoded. UTF-8 is always available
                // on the JVM, so the empty catch does not fire in practice.
                String param = "bangjob://zcmclient/bjob:fill_label?data=" + URLEncoder.encode("{infoId:" + jobId + "}", "UTF-8");
                ZPRouter.jump(mActivity, param);
            } catch (UnsupportedEncodingException ignored) {
            }
        }

        @Override
        public void onTagClick(JobInviteGuideTagItem.JobInviteGuideTag tag, long jobId) {
            try {
                if (AndroidUtil.isFastClick()) {
                    return;
                }
                // Same route as onCardClick, with the tapped tag's id added as selLabel next to
                // infoId.
                String param = "bangjob://zcmclient/bjob:fill_label?data=" + URLEncoder.encode("{infoId:" + jobId + ",selLabel:" + tag.tagId + "}", "UTF-8");
                ZPRouter.jump(mActivity, param);
            } catch (UnsupportedEncodingException ignored) {
            }
        }
    };

    /**
     * Requests the location permission group. Both outcomes clear isShowGuidePermissionDialog, so
     * this instance shows the request once; on denial, a dialog lists the missing permissions
     * through ZCMPermissionTextUtils.
     */
    public void checkShowDialogPermission() {
        ZCMPermissions.with(activity)
                .permission(Permission.Group.LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission() {
                        isShowGuidePermissionDialog = false;
                    }

                    @Override
                    public void noPermission(List<PermissionState> permissionStateList) {
                        isShowGuidePermissionDialog = false;
                        PermissionAllowDialog.enqueueApply(activity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When the dialog reports a null view, the system permission
                                // settings open first. In both cases the guide row is then added
                                // to the top of the list.
                                if (v == null) {
                                    ZCMPermissions.gotoPermissionSettings(activity);
                                }
                                addPermisssionListView();
                            }
                        }, ZCMPermissionTextUtils.getPermissionStr(permissionStateList));
                    }
                });
    }

    /**
     * Inserts the host activity's smart-invite entries into dataList, pairing nums[i] with
     * detail[i]. A missing config, missing lists or lists of different lengths leave dataList
     * untouched. The method does not notify the adapter, so both callers repaint afterwards.
     */
    private void checkSmartInviteEntry(){
        JobMainInterfaceActivity activity = (JobMainInterfaceActivity) getActivity();
        if(activity != null){
            JobSmartEnterVO jobSmartEnterVO = activity.getJobSmartEnterVO();
            if(jobSmartEnterVO == null){
                return;
            }
            JobSmartEnterVO.ListconfigBean listconfig = jobSmartEnterVO.getListconfig();
            if(listconfig == null){
                return;
            }
            List<Integer> nums = listconfig.getNums();
            List<JobSmartEnterVO.ListconfigBean.DetailBean> detail = listconfig.getDetail();
            if(nums == null || detail == null || nums.size() != detail.size()){
                return;
            }
            // nums are read as 1-based positions in the list before any insertion: index starts at
            // -1 and grows by one per insert. For example, with six items and nums [3, 5], the
            // first entry goes to 2, index becomes 0, and the second goes to 5. An entry already
            // in the list, or one whose target is at or past the end, is skipped and does not move
            // index.
            int index = -1;
            for (int i = 0; i < nums.size(); i++) {
                Integer num = nums.get(i);
                JobSmartEnterVO.ListconfigBean.DetailBean detailBean = detail.get(i);
                if(!dataList.contains(detailBean)) {
                    if (num + index < dataList.size()) {
                        dataList.add(num + index, detailBean);
                        index ++;
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each attach resets part of the filter state before arguments are read.
        initDefaultValue();
        if (context instanceof JobMainInterfaceActivity) {
            // Show time is recorded at attach, and again on every tab click that leaves the
            // nearby-job tab current.
            inviteGuideProxy = new JobTalentProxy(this.getProxyCallbackHandler(), getActivity());
            inviteGuideProxy.recordInviteTabShowTime();
            activity = (JobMainInterfaceActivity) context;
            activity.addOnTabClickListener(new JobMainInterfaceActivity.OnTabClickListener() {
                @Override
                public void onClick(String clickType) {
                    // 当前处于附近tab时记录展示时间
                    if (activity.mTabIndicator.isCurTabNearbyJob()) {
                        inviteGuideProxy.recordInviteTabShowTime();
                    }
                }
            });
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            mJobPositionBean = (JobPositionListBean.JobPositionBean) bundle.getSerializable(JOB_POSITION_KEY);
            // Without a bean, currentJobId stays empty and requests go out with an empty job id.
            if (mJobPositionBean != null) {
                currentJobId = mJobPositionBean.infoId;
            } else {
                Logger.d(TAG, "JobInviteListFragment mJobPositionBean null !!!");
            }
        } else {
            Logger.d(TAG, "JobInviteListFragment arguments null !!!");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The event subscriptions are made here, before any view exists, and are released through
        // addSubscription. Several handlers therefore check dataList or adapter for null before
        // touching them.
        super.onCreate(savedInstanceState);
        initPositionChangeEvent();
        initUpdateResumeEvent();
        initIviteSuccessDeleteData();
        initFillTagMsg();
        addInviteWatchedReceiver();
        refreshDataEvent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.job_invite_list_fragment_layout,
                container, false);
        initView(mView);
        return mView;
    }

    private void initView(View mView) {
        listView = mView.findViewById(R.id.listview);
        listView.setNestedScrollingEnabled(true);
        listView.getRefreshableView().setNestedScrollingEnabled(true);
        // Each new view gets a fresh empty dataList and adapter, so cards from an earlier view are
        // dropped and onResume reloads them.
        dataList = new ArrayList<Object>();
        adapter = new JobInviteListAdapter(mActivity, dataList, pageInfo());
        adapter.setInviteListFragment(this);
        adapter.setOnClickListener(mOnClickListener);
        adapter.setOnGuideTagListener(mOnGuideTagListener);
        filterExpandLayout = mView.findViewById(R.id.filter_expand_layout);
        filterExpandText = mView.findViewById(R.id.filter_expand_text);
        emptyVG = mView.findViewById(R.id.job_talent_fragment_no_data_layout);
        mEmptyTips = mView.findViewById(R.id.job_talent_fragment_no_data_txt);
        tvNoDataContent = (TextView) mView.findViewById(R.id.tv_no_data_content);
        tvNoDataStvBtn = (ShapeTextView) mView.findViewById(R.id.tv_no_data_stv_btn);
        listView.setAdapter(adapter);
        // Only pull-from-end is enabled, so pulling up loads further pages; the empty labels hide
        // the loading text.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ILoadingLayout proxy = listView.getLoadingLayoutProxy(false, true);
        proxy.setPullLabel("");
        proxy.setRefreshingLabel("");
        proxy.setReleaseLabel("");

        // 上拉刷新
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<IMListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<IMListView> refreshView) {
                // Pull-down only resets the page and traces; it starts no request, and no mode set
                // in this class enables it.
                currentPage = 1;
                ZCMTrace.trace(pageInfo(), "refresh_pull_from_start");
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<IMListView> refreshView) {
                // Pre-increment: the page requested equals the new currentPage, and onError rolls
                // it back if the request fails.
                getData(++currentPage);
            }
        });
        listView.setOnItemClickListener(this);
        // Tapping the empty view, which also serves as the error view, retries from page 1.
        emptyVG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ZCMTrace.trace(pageInfo(), "zcm_nearby_nodata_b_click");
                currentPage = 1;
                getData(currentPage);
            }
        });
        emptyVG.setVisibility(ViewGroup.GONE);
        isPrepared = true;

        // Only exits are used: an item leaving the visible area is stored for exposure logging,
        // and entering items are ignored.
        mCalculator = new SingleListViewItemActiveCalculator(new SingleListViewItemActiveCalculator.OnScrollStatusListener() {
            @Override
            public void onSelectExitPosition(ExposureBaseItem exposureBean, int lastPosition) {
                JobInfoCollectionManager.getInstance().put(exposureBean);
            }

            @Override
            public void onSelectEnterPosition(ExposureBaseItem exposureBean, int firstPosition) {
            }
        }, adapter, new ListViewItemPositionGetter(listView.getMListView()));
        // Waits for the first layout with a non-zero height, stores it in listHeight, then removes
        // itself so it runs only once.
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
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mScrollState = scrollState;
                Logger.d(TAG, "onScrollStateChanged:" + scrollState);

                // Both idle and fling notify the scroll interface and restart the parent's task
                // tip. Only idle also asks the host activity to check its present and clears the
                // last-position tracking.
                if (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING) {
                    if (mOnListScrollInterface != null) {
                        mOnListScrollInterface.onScroll();
                    }
                    if (getCurrentParent() != null)
                        getCurrentParent().taskTipCtrStart();
                }

                if (scrollState == SCROLL_STATE_IDLE) {
                    if (AndroidUtil.isActive(getActivity()) && getActivity() instanceof JobMainInterfaceActivity) {
                        ((JobMainInterfaceActivity) getActivity()).checkGjPresent();
                    }

                    lastVisiableItem = 0;
                    lastTopY = 0;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Every scroll callback feeds the calculator the state last saved by
                // onScrollStateChanged.
                mCalculator.onScrolled(mScrollState);
            }
        });
        noBusinessLayout = (ViewGroup) mView.findViewById(R.id.empty_business_layout);
        bottom_layout = (RelativeLayout) mView.findViewById(R.id.bottom_layout);
    }

    /**
     * Resets type, sex, education and page source. Sort, experience and the other filters keep
     * their values until getCurrentFilter overwrites them.
     */
    private void initDefaultValue() {
        pageSource = "";
        currentType = 3;
        currentSex = "-1";
        currentEducation = "0";
    }

    private void initFillTagMsg() {
        // Reloads page 1 whenever the fill-job-tag event arrives on the main thread.
        Subscription eventSubscription = RxBus.getInstance().toObservableOnMain("fill_job_tag_msg").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                currentPage = 1;
                getData(currentPage);
            }
        });
        addSubscription(eventSubscription);
    }

    private void initPositionChangeEvent() {

        // Scrolls to the card whose resume id, as text, equals the event's id, using only the
        // first match. The list position passed to setSelection is the dataList index plus one,
        // and it runs 200 ms later through the proxy handler.
        Subscription eventSubscription = RxBus.getInstance().toObservableOnMain("resume_list_position_update").subscribe(new SimpleSubscriber<Event>(){
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                if(event instanceof SimpleEvent){
                    Object object = ((SimpleEvent)event).getAttachObj();
                    if(object instanceof ListChangedObj){
                        String id = ((ListChangedObj)object).id;
                        if(dataList != null){
                            int count = dataList.size();
                            for (int i = 0; i < count; i++) {
                                Object model = dataList.get(i);
                                if(model instanceof JobInviteOrderVo){
                                    if(id.equals(String.valueOf(((JobInviteOrderVo) model).getResumeId()))){
                                        final int finalIndex = i;
                                        getProxyCallbackHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                listView.getRefreshableView().setSelection(finalIndex + 1);
                                            }
                                        }, 200);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        addSubscription(eventSubscription);
    }

    /**
     * 监听更新
     */
    private void initUpdateResumeEvent() {
        // Copies invite state, phone, protected phone and session info from the updated resume
        // onto the first card with the same resume id, repaints, and stops. A null attached item
        // is ignored.
        Subscription eventSubscription = RxBus.getInstance().toObservableOnMain("resume_detial_update").subscribe(new SimpleSubscriber<Event>(){
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                if(event instanceof PositionEvent){
                    JobResumeListItemVo resumeItem = (JobResumeListItemVo) ((PositionEvent)event).getAttachObj();
                    if(resumeItem == null){
                        return;
                    }
                    for (Object data:dataList){
                        if(data instanceof JobInviteOrderVo){
                            JobInviteOrderVo item = (JobInviteOrderVo) data;
                            if(StringUtils.equals(resumeItem.resumeID, item.getResumeId())){
                                item.setInvited(resumeItem.isInvited);
                                item.setPhone(resumeItem.phone);
                                item.setPhoneProtected(resumeItem.protectphone);
                                item.setSessionInfo(resumeItem.sessionInfo);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                }
            }
        });
        addSubscription(eventSubscription);
    }

    private void initIviteSuccessDeleteData() {
        final Subscription eventSubscription = RxBus.getInstance().toObservableOnMain("invite_scuess_delete_data_notify")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        // Removes the card whose user id, or whose resume creation time as text,
                        // equals the event string. isNeedReLoad is set first and cleared only
                        // after a removal, so it stays true when the list is empty or nothing
                        // matches.
                        SimpleEvent simpleEvent = (SimpleEvent) event;
                        String userId = (String) simpleEvent.getAttachObj();
                        isNeedReLoad = true;
                        if (adapter != null && dataList != null && dataList.size() > 0) {
                            try {
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (dataList.get(i) instanceof JobInviteOrderVo) {
                                        JobInviteOrderVo jobOrderInviteVo = (JobInviteOrderVo) dataList.get(i);
                                        if (userId.equals(jobOrderInviteVo.getUserId()) || userId.equals(jobOrderInviteVo.getResumeCreateTime() + "")) {
                                            dataList.remove(i);
                                            adapter.notifyDataSetChanged();
                                            isNeedReLoad = false;
                                            // Only the first match is removed, and breaking right
                                            // after remove(i) avoids stepping over the element
                                            // that shifted into slot i.
                                            break;
                                        }
                                    }
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        addSubscription(eventSubscription);
    }

    private void addInviteWatchedReceiver() {
        // Marks every card of the watched user as watched, but does not repaint:
        // isInviteDataChanged defers that to onResume. An empty list, a non-String payload and an
        // empty uid are all ignored.
        Subscription eventSubscription = RxBus.getInstance().toObservableOnMain("invite_user_watched").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);

                if (dataList == null || dataList.isEmpty() || !(event instanceof SimpleEvent)) {
                    return;
                }
                final SimpleEvent simpleEvent = (SimpleEvent) event;
                Object objUid = simpleEvent.getAttachObj();
                if (!(objUid instanceof String)) {
                    return;
                }

                final String uid = (String) objUid;
                if (TextUtils.isEmpty(uid)) {
                    return;
                }

                for (Object objData : dataList) {
                    if (!(objData instanceof JobInviteOrderVo)) {
                        continue;
                    }
                    JobInviteOrderVo inviteOrderVo = (JobInviteOrderVo) objData;
                    if (!uid.equals(inviteOrderVo.getUserId())) {
                        continue;
                    }
                    inviteOrderVo.isWatched = true;
                    isInviteDataChanged = true;
                }
            }
        });
        addSubscription(eventSubscription);
    }

    /**
     * 刷新列表数据
     */
    private void refreshDataEvent(){
        // A refresh event reloads the list from page 1.
        Subscription eventSubscription = RxBus.getInstance().toObservableOnMain("refresh_invite_list_and_card_data").subscribe(new SimpleSubscriber<Event>(){
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                currentPage = 1;
                getData(currentPage);
            }
        });
        addSubscription(eventSubscription);
        // The variable is reused for the second subscription; the first one is already registered,
        // so both are released with the fragment.
        eventSubscription = RxBus.getInstance().toObservableOnMain("update_smart_invite_entry").subscribe(new SimpleSubscriber<Event>(){
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                // Replaces the smart-invite entries in the current list without reloading any
                // cards.
                updateSmartInviteEntry();
            }
        });
        addSubscription(eventSubscription);
    }

    private void checkLocationPermission() {
        // The first call goes through the permission request. After that, if location permission
        // is still missing, only the guide row is added.
        if (isShowGuidePermissionDialog) {
            checkShowDialogPermission();
        } else if (!ZCMPermissions.isHasPermission(activity, Permission.Group.LOCATION)) {
            addPermisssionListView();
        }
    }

    /**
     * Inserts the marker String at the top of a non-empty list. A String already at index 0 counts
     * as the existing guide row, so it is never added twice; an empty list gets no row.
     */
    private void addPermisssionListView() {
        if (adapter != null) {
            if (dataList != null && dataList.size() > 0) {
                if (!(dataList.get(0) instanceof String)) {
                    dataList.add(0, "GUIDE_LOCATION_PERMISSION");
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        // The item comes from the ListView's own adapter, so position already accounts for any
        // header views the list adds. Promotion rows ignore clicks.
        Object clickInviteOrderVo = parent.getAdapter().getItem(position);

        if (clickInviteOrderVo instanceof BusinessPromoteInviteListVo) {
            return;
        } else if (clickInviteOrderVo instanceof JobInviteOrderVo) {
            JobInviteOrderVo clickInviteOrder = (JobInviteOrderVo) clickInviteOrderVo;
            clickInviteOrder.isWatched = true;
            // Traces a type one above currentType; for example, the default 3 is sent as "4".
            String typeStr = String.valueOf(currentType + 1);
            String infoStr = String.valueOf(clickInviteOrder.getGood());
            ZCMTrace.trace(pageInfo(), "zcm_invite_card_click", typeStr, infoStr);


            // 区别打开详情页
            if (TextUtils.isEmpty(clickInviteOrder.getDetailNewUrl())) { // 优先展示新网页详情
                // An empty new-detail URL opens the native detail activity with the whole dataList
                // to page through. Otherwise the web-based detail opens, with the list converted
                // to detail vos.
                JobResumeDetailActivity.startActivityFromInviteList(getIMActivity(), "133", 1004, dataList, clickInviteOrder, 101);
            } else {
                ResumeDetailhelper.openResumeDetail(getIMActivity(), JobResumeDetailHelper.toDetailVo(clickInviteOrder), JobResumeDetailHelper.JobInviteOrderVoListToResumeDetailVoList(dataList), 1004, JobResumeDetailWebviewManager.class, new IResumeDetailCallback() {
                    @Override
                    public void CurrentShow(ResumeDetailVo currentDetailVo, int detailTo) {
                        Logger.d(TAG, JsonUtils.toJson(currentDetailVo));
                    }
                });
            }

            ZCMTrace.traceMap(pageInfo(), "zcm_resume_nearby_list_item_click",
                    clickInviteOrder.getInviteDataKey(), UserHelper.getUid(), pageSource,
                    String.valueOf(clickInviteOrder.isSkillCert),
                    clickInviteOrder.getUserId(), getBuriedMap(clickInviteOrder));
        } else if (clickInviteOrderVo instanceof JobSmartEnterVO.ListconfigBean.DetailBean){
            LogProxy.d(mTag, "onItemClick: ");
            String jump = ((JobSmartEnterVO.ListconfigBean.DetailBean)clickInviteOrderVo).getJump();
            // Smart-invite entries route by jump code: "1" opens the smart invitation flow, "2"
            // the task page, and "3" the points-shop web page. Any other value does nothing.
            if ("1".equals(jump)) {
                ZCMTrace.trace(pageInfo(), "bangjob_smartInvite_click_from_list");
                SmartInviteGuide.startSmartInvitation(activity, "3");
            } else  if ("2".equals(jump)){
                ZCMTrace.trace(pageInfo(), "zcm_tasksystem_click_from_fujinqiuzhizhelist");
                ZPRouterPacket.buildByPath("bjob:task").navigation();
            } else if ("3".equals(jump)){
                ZCMTrace.trace(pageInfo(), "zcm_taskmall_click_from_fujinqiuzhizhelist");
                CommonWebViewActivity.startActivity(mActivity, getResources().getString(R.string.integral_shop),
                        "https://points.example?bizLine=10020202&utm_source=zcmapp", true);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public static JobInviteListFragment newInstance(JobPositionListBean.JobPositionBean jobPositionBean) {
        // Stores the position bean as a Serializable argument, so it comes back through
        // getArguments when the system recreates the fragment, and onAttach reads it there.
        Bundle bundle = new Bundle();
        bundle.putSerializable(JOB_POSITION_KEY, jobPositionBean);
        JobInviteListFragment jobRecommendFragment = new JobInviteListFragment();
        jobRecommendFragment.setArguments(bundle);
        return jobRecommendFragment;
    }

    /**
     * Does nothing; the first load comes from onResume while dataList is empty.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        mCalculator.onResume();
        // Applies the watched flags collected while the fragment was away, then clears the flag in
        // both cases.
        if (isInviteDataChanged && adapter != null) {
            adapter.notifyDataSetChanged();
        }
        isInviteDataChanged = false;
        changeGJWelfareStatus("tanlent");
        ZCMTrace.trace(pageInfo(), "zcm_nearby_p_show");
        // An empty list, whether on first show, after cleanData or after an empty result, triggers
        // a page-1 load on every resume.
        if (CollectionUtils.isEmpty(dataList)) {
            lazyLoadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: the calculator pauses and the welfare status is cleared with an
        // empty string.
        mCalculator.onPause();
        changeGJWelfareStatus("");
    }

    public void lazyLoadData() {
        currentPage = 1;
        getData(currentPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstShow = true;
    }

    private void changeGJWelfareStatus(String status){
        // Forwards the status only when the host is an active JobMainInterfaceActivity; onResume
        // passes "tanlent".
        if(AndroidUtil.isActive(getActivity()) && getActivity() instanceof JobMainInterfaceActivity){
            ((JobMainInterfaceActivity)getActivity()).onGjWelfareStatueChanged(status);
        }
    }

    private void addFootView(String title, String btnTitle, final String url, final String logParam) {
        // The footer is inflated and filled once, then reused. Later calls add the same view with
        // its first title, button and url, and the view trace fires only on that first inflate. An
        // empty button title hides the button.
        if (footerView == null) {
            footerView = View.inflate(getActivity(), R.layout.layout_job_invite_list_footer, null);

            TextView contentTV = (TextView) footerView.findViewById(R.id.footer_content_tv);
            contentTV.setText(title);

            TextView contentBtn = footerView.findViewById(R.id.footer_btn);
            if (TextUtils.isEmpty(btnTitle)) {
                contentBtn.setVisibility(View.GONE);
            } else {
                contentBtn.setVisibility(View.VISIBLE);
                contentBtn.setText(btnTitle);
                contentBtn.setOnClickListener(v -> {
                    ZCMTrace.trace(pageInfo(), "zp_b_load_no_more_bt_click", logParam);

                    if (!TextUtils.isEmpty(url)) {
                        ZPRouter.navigation(this, url);
                    }
                });
            }

            ZCMTrace.trace(pageInfo(), "zp_b_load_no_more_bt_view", logParam);
        }

        // The only caller removes the footer just before this, so it is never attached twice.
        listView.getRefreshableView().addFooterView(footerView);
    }

    private View footerView;

    private void removeFootView() {
        // Does nothing until the footer has been built once.
        if (footerView != null) {
            listView.getRefreshableView().removeFooterView(footerView);
        }
    }

    public void setOnListScrollInterface(OnListScrollInterface onListScrollInterface){
        this.mOnListScrollInterface = onListScrollInterface;
    }

    public void getData(int page) {
        // Copies the current filters from the view model before requesting, so filter changes
        // apply on the next load. Direct callers of getData(int, boolean) reuse the values copied
        // last time.
        getCurrentFilter();
        getData(page, false);
    }

    public void getIsGuideAuth(boolean isDel) {
        // Asks whether an auth guide should show and keeps only the isGuide flag; errors leave
        // mGuideAuth unchanged. Without an activity it returns at once.
        if (getIMActivity() == null) return;

        JobAuthGuide.getIsAuthGuide((RxActivity) getIMActivity(), 10, new JobAuthGuideShowListener() {
            @Override
            public void showJobAuthGuide(final JobGuideAuthVo jobGuideAuthVo, boolean isGuide) {
                mGuideAuth = isGuide;
            }

            @Override
            public void showError() {
            }
        }, isDel);
    }

    private void getCurrentFilter() {
        TopFilterCurrent filterData = getVM().getFilterData();
        // A null filter from the view model keeps the previous values.
        if (filterData != null) {
            this.currentSort = filterData.currentSort;
            this.currentSex = filterData.currentSex;
            this.currentExperience = filterData.currentExperience;
            this.currentEducation = filterData.currentEducation;
            this.currentAtterntion = filterData.currentAtterntion;
            this.cInviteLimitFilter = filterData.currentLimit;
        }
    }

    private boolean filterIsChange(TopFilterCurrent filterCurrent) {
        // True when any of the six filter values differs from the fragment's copy. Strings are
        // compared null-aware through Objects.equals.
        return !Objects.equals(currentSort, filterCurrent.currentSort)
                || !Objects.equals(currentSex, filterCurrent.currentSex)
                || !Objects.equals(currentExperience, filterCurrent.currentExperience)
                || !Objects.equals(currentEducation, filterCurrent.currentEducation)
                || currentAtterntion != filterCurrent.currentAtterntion
                || cInviteLimitFilter != filterCurrent.currentLimit;
    }

    private TalentListViewModel getVM() {
        // Created lazily and scoped to the host activity, so fragments in that activity share one
        // instance and its filter data.
        if (mTalentListViewModel == null) {
            mTalentListViewModel = ViewModelHelper.getVM((FragmentActivity) getIMActivity(), TalentListViewModel.class);
        }
        Logger.d(TAG, "current mTalentListViewModel is:" + String.valueOf(mTalentListViewModel.hashCode()));
        return mTalentListViewModel;
    }

    public void getData(int page, boolean isDel) {
        // Checks currentPage rather than page, so the auth query runs only while the stored page
        // is 1.
        if (currentPage == 1) {
            getIsGuideAuth(isDel);
        }
        getListData(page);
    }

    private void getListData(final int page) {
        PageRealExpCalculator.dataStart(JobInviteConFragment.mainJobPageSession, "resume_list");
        // Each request carries the current type, page, filters and job id, and the subscription is
        // tracked so it ends with the fragment. pageSource becomes "nearby" with the first
        // request, and the click traces send it.
        GetInviteListDataTask getInviteListDataTask = new GetInviteListDataTask(currentType, page, currentSort, currentSex, currentExperience, currentEducation, currentJobId,
                currentAtterntion, cInviteLimitFilter);
        addSubscription(submitForObservable(getInviteListDataTask).subscribe(new InviteOrderDataObserver()));
        pageSource = "nearby";
    }

    /**
     * 清除当前数据
     */
    public void cleanData() {
        // Does nothing before initView has built the list and adapter.
        if (dataList != null && adapter != null) {
            dataList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    public JobInviteFragment getCurrentParent() {
        // Returns null unless the fragment is nested in a JobInviteFragment, so callers must check
        // the result.
        Fragment parent = getParentFragment();
        if (parent instanceof JobInviteFragment) {
            return (JobInviteFragment) parent;
        }
        return null;
    }

    private Map<String, Object> getBuriedMap(JobInviteOrderVo vo) {
        // Builds the trace extras for a card; a null card gives an empty map. hasAdvantages and
        // hasPreferences are true when their lists are non-empty.
        Map<String, Object> map = new HashMap<>();
        if (vo == null) {
            return map;
        }
        map.put("ganjiShow", vo.ganjiShow);
        map.put("bUid", UserHelper.getUid());
        map.put("hasAdvantages", CollectionUtils.isNotEmpty(vo.advantages));
        map.put("letter", vo.getSelfEvaluation());
        map.put("hasPreferences", CollectionUtils.isNotEmpty(vo.preferences));
        map.put("cateId", vo.resumeCateId);
        map.put("recommend", vo.getReason());
        map.put("resumeId", vo.getResumeId());
        map.put("logParam", vo.logParam);
        return map;
    }

    /**
     * Receives one page. Both error and success clear the busy state and close the real-exposure
     * timing, with 1 for failure and 0 for success.
     */
    class InviteOrderDataObserver extends NonNullSubscriber<JobInviteVO> {

        @Override
        public void onError(Throwable e) {
            setOnBusy(false);
            PageRealExpCalculator.dataEnd(JobInviteConFragment.mainJobPageSession, "resume_list", 1);
            // A failed later page is asked for again on the next pull-up instead of being skipped.
            if (currentPage > 1) {
                currentPage--;
            }

            // The empty view doubles as the error view, and tapping it retries page 1.
            if (emptyVG != null && listView != null) {
                emptyVG.setVisibility(ViewGroup.VISIBLE);
                listView.onRefreshComplete();

                noBusinessLayout.setVisibility(ViewGroup.GONE);
            }

            showErrormsg(e);

            if (getParentFragment() instanceof IJobInviteInterface) {
                ((IJobInviteInterface) getParentFragment()).updateExpireatcoin();
            }

            // getCurrentParent can return null, and the empty catch absorbs the resulting
            // exception along with any thrown by the monitor cast.
            try {
                SAMonitorHelper.markUrlRequestError((ScreenAnomalyMonitor) getCurrentParent().getWhiteScreenMonitor(), e,  "/near/resumeList");
            } catch (Exception e1) {

            }
        }

        @Override
        public void nonNullNext(final JobInviteVO jobInviteVos) {
            setOnBusy(false);
            PageRealExpCalculator.dataEnd(JobInviteConFragment.mainJobPageSession, "resume_list", 0);
            ZCMTrace.traceDev("dev_oaid", MiitManager.getInstance().getOAID());
            // The page is applied only in the font download callback, whether or not the download
            // succeeded. It is dropped if the fragment has detached or lost its activity by then.
            Docker.getGlobalVisitor()
                    .getFontManager()
                    .downloadFont(jobInviteVos.getFontBean(), new IFontManager.IFontDownloadCallback() {
                        @Override
                        public void onFontDownloadCompleted(boolean isSuccess) {
                            if (JobInviteListFragment.this.isDetached() || getActivity() == null) {
                                return;
                            }
                            loadInviteOrderData(jobInviteVos);
                        }
                    });
        }
    }

    public void loadInviteOrderData(JobInviteVO jobInviteVO) {
        // Applies one page in this order: exposure setup, refresh mode and footer, filter hint,
        // list contents, guide cards, sort switch, then scroll position.
        JobInfoCollectionManager.getInstance().setup(jobInviteVO.getExposureLog());
        // A refresh code counts only when a message comes with it; an empty message keeps paging
        // on and drops the footer. A code outside the four known ones leaves the mode and footer
        // as they were.
        if (jobInviteVO.getRefreshmsg() == null || "".equals(jobInviteVO.getRefreshmsg())) {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            removeFootView();
        } else if (jobInviteVO.getRefreshcode() == FIND_RESUME || jobInviteVO.getRefreshcode() == HOLD_ON) {
            listView.setHeaderLabel(jobInviteVO.getRefreshmsg(), true, false, 3000);
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            removeFootView();
        } else if (jobInviteVO.getRefreshcode() == NO_REFRESH_RESUME) {
            listView.setHeaderLabel(jobInviteVO.getRefreshmsg(), false, true, 3000);
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            removeFootView();
        } else if (jobInviteVO.getRefreshcode() == FOOTER_NO_DATA) {
            // Last page: the footer shows the message and an optional button. The DISABLED mode
            // stops further pull-up loads until a later response sets PULL_FROM_END again.
            removeFootView();
            addFootView(jobInviteVO.getRefreshmsg(), jobInviteVO.btnText, jobInviteVO.refreshurl, jobInviteVO.logParam);
            listView.onRefreshComplete();
            listView.setMode(PullToRefreshBase.Mode.DISABLED);
            setOnBusy(false);
            ZCMTrace.trace(pageInfo(), "refresh_no_more_data");
        }

        // Ends the pull-up indicator for every applied response.
        listView.onRefreshComplete();

        // A non-empty extra message shows the filter hint. Otherwise the hint hides and the
        // parent's updateExpireatcoin is called.
        if (!TextUtils.isEmpty(jobInviteVO.getExtdatamsg())) {
            filterExpandLayout.setVisibility(View.VISIBLE);
            filterExpandText.setText(jobInviteVO.getExtdatamsg());
            ZCMTrace.trace(pageInfo(), "refresh_show_least_resume_tips");
        } else {
            filterExpandLayout.setVisibility(View.GONE);
            if (getParentFragment() instanceof IJobInviteInterface) {
                ((IJobInviteInterface) getParentFragment()).updateExpireatcoin();
            }
        }

        if (jobInviteVO.getmJobInviteOrderVos() != null && jobInviteVO.getmJobInviteOrderVos().size() > 0){
            emptyVG.setVisibility(ViewGroup.GONE);
            noBusinessLayout.setVisibility(ViewGroup.VISIBLE);
            // Page 1 replaces the list, resets the promotion guard and sets the adapter's
            // bannerSource to 1; later pages append.
            if (currentPage == 1) {
                dataList.clear();
                mHasAddBussPro = false;
                if (adapter != null) {
                    adapter.bannerSource = 1;
                }
            }
            dataList.addAll(jobInviteVO.getmJobInviteOrderVos());

            // On the last-page code, the promotion item, once loaded with a bottom item, goes
            // after the cards a single time.
            if (jobInviteVO.getRefreshcode() == FOOTER_NO_DATA && mBusinessPromoteVo != null &&
                    mBusinessPromoteVo.listBottomItem != null) {
                if (!mHasAddBussPro) {
                    mHasAddBussPro = true;
                    dataList.add(mBusinessPromoteVo);
                }
            }

            // Smart-invite entries are mixed in only when the parent is a JobInviteFragment.
            if (getParentFragment() instanceof JobInviteFragment) {
                checkSmartInviteEntry();
            }
            adapter.notifyDataSetChanged();
            ZCMTrace.trace(pageInfo(), "refresh_get_new_data");
        } else if (CollectionUtils.isEmpty(jobInviteVO.getmJobInviteOrderVos()) && currentPage == 1) {
            // An empty first page shows the server's empty texts and optional button, or falls
            // back to the forbid tip when no empty vo came back.
            final JobInviteEmptyVo jobInviteEmptyVo = jobInviteVO.jobInviteEmptyVo;
            if (jobInviteEmptyVo != null) {
                ZCMTrace.trace(pageInfo(), "zcm_invite_emptyList", "nearby", jobInviteEmptyVo.logParam);
                mEmptyTips.setText(jobInviteEmptyVo.title);
                tvNoDataContent.setText(jobInviteEmptyVo.subTitle);
                if (!TextUtils.isEmpty(jobInviteEmptyVo.buttonTitle)) {
                    tvNoDataStvBtn.setVisibility(View.VISIBLE);
                    tvNoDataStvBtn.setText(jobInviteEmptyVo.buttonTitle);
                    tvNoDataStvBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            ZCMTrace.trace(pageInfo(), "zcm_invite_emptyList_guide_click", "nearby", jobInviteEmptyVo.logParam);
                            ZPRouter.navigation(RouterSourceHelper.of(getIMActivity()), jobInviteEmptyVo.buttonAction);
                        }
                    });
                } else {
                    tvNoDataStvBtn.setVisibility(View.GONE);
                }
            } else {
                if (mEmptyTips != null && !TextUtils.isEmpty(jobInviteVO.getForbidtip())) {
                    mEmptyTips.setText(jobInviteVO.getForbidtip());
                }
            }
            // The list is cleared after the texts are set, so an empty first page also drops guide
            // rows and entries left from earlier pages.
            dataList.clear();
            adapter.notifyDataSetChanged();
            emptyVG.setVisibility(ViewGroup.VISIBLE);
            noBusinessLayout.setVisibility(ViewGroup.GONE);

            SAMonitorHelper.onErrMark("invi.getinvitelistv4", "数据为空");
        } else if (CollectionUtils.isEmpty(jobInviteVO.getmJobInviteOrderVos()) && currentPage != 1) {
            // An empty later page keeps the existing cards and adds only the promotion item on the
            // last-page code.
            if (jobInviteVO.getRefreshcode() == FOOTER_NO_DATA && mBusinessPromoteVo != null &&
                    mBusinessPromoteVo.listBottomItem != null) {
                if (!mHasAddBussPro) {
                    mHasAddBussPro = true;
                    dataList.add(mBusinessPromoteVo);
                }
            }
            adapter.notifyDataSetChanged();
        }

        // Guide cards are placed after the list contents are final, positioned relative to the
        // first card.
        if (jobInviteVO.mGuideList != null && jobInviteVO.mGuideList.size() > 0) {
            insertGuideCard(sortGuideList(jobInviteVO.mGuideList));
        }

        //设置排序tab的锁或者开通部分
        if (jobInviteVO != null && jobInviteVO.getRecswitch() > -1) {
            if (getParentFragment() instanceof JobInviteFragment) {
                ((JobInviteFragment) getParentFragment()).onSortSwitchChanged(jobInviteVO.getRecswitch());
            }

        }

        if (currentPage == 1) {
            // Page 1 jumps back to the top of the list.
            listView.getRefreshableView().setSelection(0);
        }
    }

    private List<JobInviteGuideInterface> sortGuideList(List<JobInviteGuideVo> mGuideList) {
        // Flattens the data of every non-null group into one list and sorts it by index, highest
        // first. Inserting in that order means each lower index is still measured against the
        // unshifted list. For example, with the first card at 0 and indexes 5 and 2, the item for
        // 5 lands at 5; the item for 2 then lands at 2 and pushes the first one to 6.
        List<JobInviteGuideInterface> result = new ArrayList<>();
        for (JobInviteGuideVo vo : mGuideList) {
            if (vo != null) {
                result.addAll(vo.data);
            }
        }
        Collections.sort(result, new Comparator<JobInviteGuideInterface>() {
            @Override
            public int compare(final JobInviteGuideInterface first, final JobInviteGuideInterface second) {
                return second.index >= first.index ? 1 : -1;
            }
        });
        return result;
    }

    private int getListFirstCard() {
        // Returns the index of the first card in dataList, skipping leading rows such as the
        // permission guide, or -1 for an empty list or one without cards.
        if (CollectionUtils.isEmpty(dataList)) {
            return -1;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof JobInviteOrderVo) {
                return i;
            }
        }
        return -1;
    }

    private void insertGuideCard(List<JobInviteGuideInterface> guideList) {
        // Each guide item goes to its index plus the first card's position; for example, with the
        // first card at 1 behind the permission row, index 3 gives 4. No card means nothing is
        // inserted.
        int first = getListFirstCard();
        if (first == -1) {
            return;
        }
        if (guideList != null && guideList.size() > 0 && dataList != null && dataList.size() > 0) {
            for (int i = 0; i < guideList.size(); i++) {
                JobInviteGuideInterface data = guideList.get(i);
                int realIndex = data.index + first;
                // A target equal to the list size appends. Targets outside 0 to size, and items
                // already in the list, are skipped.
                if (!dataList.contains(data) && realIndex >= 0 && realIndex <= dataList.size()) {
                    dataList.add(realIndex, data);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void listScrollToPosition(int pos, boolean isImmediately) {
        // isImmediately true scrolls smoothly, while false jumps straight there with setSelection.
        if (isImmediately) {
            listView.getRefreshableView().smoothScrollToPosition(pos);
        } else {
            listView.getRefreshableView().setSelection(pos);
        }
    }

    public void updatePermissionListView() {
        // Removes the top guide row once location permission is granted; a String at index 0 is
        // taken to be that row.
        if (ZCMPermissions.isHasPermission(activity, Permission.Group.LOCATION) && adapter != null) {
            if (dataList != null && dataList.size() > 0 && dataList.get(0) instanceof String) {
                dataList.remove(0);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void updateSmartInviteEntry(){
        LogProxy.e("dev_user", "updateSmartInviteEntry");
        if(dataList != null && dataList.size() > 0){
            // Walks backward so that removing an entry does not shift the positions still to be
            // visited. Every smart-invite entry goes before fresh ones are inserted from the
            // host's current config.
            for (int i = dataList.size() - 1; i >= 0; i--) {
                Object data = dataList.get(i);
                if (data instanceof JobSmartEnterVO.ListconfigBean.DetailBean){
                    dataList.remove(data);
                }
            }
        }
        checkSmartInviteEntry();
        adapter.notifyDataSetChanged();
    }

    /**
     * Notified when the list becomes idle or starts flinging; register it with
     * setOnListScrollInterface.
     */
    public interface OnListScrollInterface{
        void onScroll();
    }
}
