/*
 * Shows a pull-to-refresh list of candidate invite cards under either a JobInviteFragment or a
 * SuperJobInviteFragment parent, mixing server rows with inserted rows such as banners, a shelving
 * guide, guide cards, smart-invite entries, a promo card and a permission row. A load runs as a
 * chain: getInviteData, an optional offer and font step, getData for the promo data, getListData
 * for the shelving guide on page 1, loadList, InviteOrderDataObserver, then loadInviteOrderData,
 * which rebuilds dataList. dataList is the same list the adapter reads, so every change is
 * followed by notifyDataSetChanged. RxBus handlers registered in onCreate patch rows in place, and
 * scroll tracking drives a bottom promo float capped per day.
 */
package com.dortefen.bangjob.job.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.ILoadingLayout;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.bus.event.PositionEvent;
import com.dortefen.bangjob.common.rx.task.job.GetInviteOrderVoListData;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.activity.JobResumeDetailActivity;
import com.dortefen.bangjob.job.adapter.JobInviteListAdapter;
import com.dortefen.bangjob.job.adapter.JobResumeDeliverListAdapterNew;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.helper.NewOperationPopHelper;
import com.dortefen.bangjob.job.helper.TransienTaskHelper;
import com.dortefen.bangjob.job.interfaces.IJobInviteGetData;
import com.dortefen.bangjob.job.interfaces.IJobInviteInterface;
import com.dortefen.bangjob.job.jobaction.action.InviteResumeNextAction;
import com.dortefen.bangjob.job.model.vo.BusinessPromoteInviteListVo;
import com.dortefen.bangjob.job.model.vo.JobInviteVO;
import com.dortefen.bangjob.job.model.vo.JobSmartEnterVO;
import com.dortefen.bangjob.job.model.vo.NewOperationVo;
import com.dortefen.bangjob.job.proxy.JobTalentProxy;
import com.dortefen.bangjob.job.smartinvite.SmartInviteGuide;
import com.dortefen.bangjob.job.task.GetGuideShelvingTask;
import com.dortefen.bangjob.job.task.JobInviteGuideCloseTask;
import com.dortefen.bangjob.job.task.NewOperationTask;
import com.dortefen.bangjob.job.task.SuperJobInviteListDataTask;
import com.dortefen.bangjob.job.task.TransientactiTask;
import com.dortefen.bangjob.job.vm.TalentViewModel;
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
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.RouterManager;
import com.dortefen.client.framework.miit.MiitManager;
import com.dortefen.client.framework.mvp.RxActionFragment;
import com.dortefen.client.framework.protoconfig.module.font.IFontManager;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.protoconfig.module.jobdetail.service.JobDetailService;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteGuideInterface;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteGuideTagItem;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteGuideVo;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.GuideShelving;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.LimitedTimeOfferVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.ListChangedObj;
import com.dortefen.client.framework.protoconfig.module.router.RouterType;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.PermissionAllowDialog;
import com.dortefen.client.framework.utils.ZCMPermissionTextUtils;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.client.framework.utils.exposure.JobInfoCollectionManager;
import com.dortefen.client.framework.utils.exposure.calculator.SingleListViewItemActiveCalculator;
import com.dortefen.client.framework.utils.exposure.scroll.ListViewItemPositionGetter;
import com.dortefen.client.module.job.detail.task.BusinessPromoteTask;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Receives filter choices from the parent through IJobInviteGetData, row clicks through
 * OnItemClickListener, and shelving-card clicks from the adapter through OnUpShelfClickListener.
 */
public class JobInviteListFragment extends RxActionFragment implements AdapterView.OnItemClickListener,
        IJobInviteGetData, JobResumeDeliverListAdapterNew.OnUpShelfClickListener {

    /**
     * Set in onAttach only when the host is a JobMainInterfaceActivity and null otherwise; the
     * permission checks and the smart-invite and tab hooks use it.
     */
    JobMainInterfaceActivity activity;

    private JobInviteListAdapter adapter;

    private PullToRefreshListView listView;

    private TextView mEmptyTips;
    private ViewGroup emptyVG;
    private View footerView;
    private LinearLayout filterExpandLayout;
    private IMTextView filterExpandText;
    /**
     * Created in onCreateView and handed to the adapter, so both read one list and it stays null
     * until then. It holds mixed row types: the banner list itself, the limited-time offer, the
     * shelving guide, JobInviteOrderVo rows, guide cards, smart-entry beans, the promo card and a
     * String permission marker.
     */
    private List<Object> dataList;
    /**
     * Sent to both list tasks and traced on item click as currentType + 1, which is "4" for the
     * starting value.
     */
    private int currentType = 3;
    /**
     * Filled in by loadList with the parent kind and passed in click traces; it stays empty until
     * the first list request.
     */
    private String pageSource = "";
    /**
     * The filter fields keep these starting values and go to the list tasks unchanged until
     * getInviteData replaces them.
     */
    private String currentSort = "0";
    private String currentSex = "-1";
    private String currentExperience = "-1";
    private String currentEducation = "0";
    private String currentJobId = "";
    /**
     * A 1-based page number. Page 1 clears and rebuilds dataList. A pull-up increments it before
     * the request, and InviteOrderDataObserver.onError decrements it again, so a failed page can
     * be asked for again.
     */
    private int currentPage = 1;
    private int refreshTimes = 0;
    private boolean isClickCommunication = false;
    /**
     * trigger1 is the number of list heights of forward scrolling needed before the bottom float
     * shows. trigger2 is the largest number of shows allowed on one day. A trigger1 of 0 turns the
     * float off.
     */
    private BusinessPromoteInviteListVo.BottomFloatData.TriggerEntity mTriggerEntity;
    private String currentSortName = "";
    private String currentSexName = "";
    private String currentExperienceName = "";
    private String currentEducationName = "";
    private String currentJobName = "";
    /**
     * This list object itself is added to dataList as a single row, so clearing or refilling it
     * changes what that row shows at the next notify.
     */
    private List<NewOperationVo.Result.BannerNearby> mBannerVo = new ArrayList<>();
    /**
     * Filled in asynchronously by getIsGuideAuth; when true, page 1 is rebuilt without the banner
     * row.
     */
    private boolean mGuideAuth;
    private JobTalentProxy inviteGuideProxy;
    private LimitedTimeOfferVo mLimitedTimeOfferVo;
    /**
     * dataList finds the card by contains, indexOf and remove, so this reference must be the
     * object that was added.
     */
    private GuideShelving mShelving;// 上架引导
    public static final String TAG = "JobInviteListFragment";

    private RelativeLayout bottom_layout;
    private RelativeLayout mBottomLayout;
    private IMImageView mBottomLayoutClose;
    private SimpleDraweeView mBottomLayoutIcon;
    private IMTextView mBottomLayoutTitle;
    private IMTextView mBottomLayoutContent;
    private IMTextView mBottomLayoutButton;
    private BusinessPromoteInviteListVo mBusinessPromoteVo;

    private SingleListViewItemActiveCalculator mCalculator;
    /**
     * The last state passed to onScrollStateChanged; showBottomFloat acts only during a touch
     * scroll or a fling.
     */
    private int mScrollState;

    /**
     * Refresh codes read from JobInviteVO; loadInviteOrderData picks the header label, the footer
     * and the pull mode by which code arrives.
     */
    private int FIND_RESUME = 201;
    private int HOLD_ON = 202;
    private int NO_REFRESH_RESUME = 203;
    private int FOOTER_NO_DATA = 301;
    /**
     * Set when an invite-success event arrives, and cleared when that event finds and removes its
     * row. If it stays set, the next "fragment_invite_list" state change reloads page 1.
     */
    boolean isNeedReLoad = false;
    /**
     * The first location check asks for the permission. Either result clears this flag, so later
     * checks only add the permission row.
     */
    boolean isShowGuidePermissionDialog = true;
    /**
     * Set by the watched event without redrawing; onResume redraws once and clears it.
     */
    private boolean isInviteDataChanged = false;
    /**
     * Visible while rows exist, hidden when the list is empty or the request failed.
     */
    private ViewGroup noBusinessLayout = null;

    private NewOperationPopHelper newOperationPopHelper;

    /**
     * Forward scroll distance, in pixels, added up since the float last showed or was hidden by
     * reaching the promo card. It is compared against listHeight * trigger1.
     */
    private int mTotalDy = 0;
    /**
     * Measured once by the global layout listener. While it is 0, the show threshold in
     * showOrHideBottomFloatView is also 0.
     */
    private int listHeight = 0;
    /**
     * Height of the first visible child, sampled when the first visible index changes, and used to
     * estimate the scroll offset in onScroll.
     */
    private int lastItemHeight = 0;
    private int lastVisiableItem = 0;
    /**
     * The last estimated scroll offset. A value of 0 means no baseline yet, so the next sample
     * only seeds it; it is reset whenever scrolling goes idle.
     */
    private int lastTopY = 0;
    /**
     * Scroll moves of this many pixels or less are ignored, so small jitter neither counts toward
     * nor resets the float distance.
     */
    private int MIN_DISTANCE = 30;
    /**
     * Keeps the promo card to at most one copy per page-1 cycle; it is reset when page 1 clears
     * the list.
     */
    private boolean mHasAddBussPro = false;// 是否已经加过商推卡片

    /**
     * Marks every row whose user id matches as watched, without stopping at the first match. The
     * adapter is not notified here; onResume redraws later through isInviteDataChanged.
     */
    private void addInviteWatchedReceiver() {
        addSubscription(RxBus.getInstance().toObservableOnMain("invite_user_watched").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                if (dataList == null || dataList.isEmpty()) {
                    return;
                }
                if (event instanceof SimpleEvent) {
                    Object attachObj = ((SimpleEvent) event).getAttachObj();
                    if (attachObj instanceof String) {
                        String userId = (String) attachObj;
                        if (!TextUtils.isEmpty(userId)) {
                            for (Object data : dataList) {
                                if (data instanceof JobInviteOrderVo) {
                                    JobInviteOrderVo inviteOrderVo = (JobInviteOrderVo) data;
                                    if (userId.equals(inviteOrderVo.getUserId())) {
                                        inviteOrderVo.isWatched = true;
                                        isInviteDataChanged = true;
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
     * The footer is inflated once and then reused, so its text is set only on the first call and
     * later calls keep that first message. Callers remove the footer before adding it again, so it
     * is not attached twice.
     */
    private void addNoDataFooterView(String hintTxt) {
        if (footerView == null) {
            footerView = View.inflate(getActivity(), R.layout.job_invite_refresh_footer, null);
            IMTextView tv = (IMTextView) footerView.findViewById(R.id.progressbar_text);
            tv.setText(hintTxt);
        }
        listView.getRefreshableView().addFooterView(footerView);
    }

    /**
     * Inserts the String marker at index 0 unless the first row is already a String, which keeps a
     * single marker in the list. An empty list gets no marker; updatePermissionListView removes it
     * again.
     */
    private void addPermisssionListView() {
        if (adapter != null && dataList != null && dataList.size() > 0) {
            if (!(dataList.get(0) instanceof String)) {
                dataList.add(0, "GUIDE_LOCATION_PERMISSION");
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Tells the host activity about the welfare state only while it is active. onResume passes
     * "tanlent" and onPause passes an empty string.
     */
    private void changeGJWelfareStatus(String type) {
        if (AndroidUtil.isActive(getActivity())) {
            if (getActivity() instanceof JobMainInterfaceActivity) {
                ((JobMainInterfaceActivity) getActivity()).onGjWelfareStatueChanged(type);
            }
        }
    }

    /**
     * Asks for the permission on the first call; after that it only adds the permission row when
     * location access is still missing.
     */
    private void checkLocationPermission() {
        if (isShowGuidePermissionDialog) {
            checkShowDialogPermission();
        } else {
            if (!ZCMPermissions.isHasPermission(activity, Permission.Group.LOCATION)) {
                addPermisssionListView();
            }
        }
    }

    /**
     * Inserts the smart-invite entries at the 1-based positions in nums, counted against the list
     * as it grows. For example, with nums [3, 6] and 10 rows, elementCount starts at -1: the first
     * bean goes to index 2 and elementCount becomes 0, then the second goes to index 6. A bean
     * that is skipped does not move elementCount. The host activity must be a
     * JobMainInterfaceActivity because of the cast.
     */
    private void checkSmartInviteEntry() {
        JobMainInterfaceActivity activity = (JobMainInterfaceActivity) getActivity();
        if (activity == null) {
            return;
        }
        JobSmartEnterVO jobSmartEnterVO = activity.getJobSmartEnterVO();
        if (jobSmartEnterVO == null) {
            return;
        }
        JobSmartEnterVO.ListconfigBean listconfig = jobSmartEnterVO.getListconfig();
        if (listconfig == null) {
            return;
        }
        List<Integer> nums = listconfig.getNums();
        List<JobSmartEnterVO.ListconfigBean.DetailBean> detail = listconfig.getDetail();
        // Beans are paired with positions by index, so lists of unequal length are ignored as a
        // whole.
        if (nums == null || detail == null || nums.size() != detail.size()) {
            return;
        }
        int elementCount = -1;
        for (int i = 0; i < nums.size(); i++) {
            Integer num = nums.get(i);
            JobSmartEnterVO.ListconfigBean.DetailBean detailBean = detail.get(i);
            // A bean already in the list, found by equals, is not inserted twice;
            // updateSmartInviteEntry relies on this after removing the old beans.
            if (!dataList.contains(detailBean)) {
                // A position past the current size is skipped. The check is strict, so an entry
                // can never be appended at the very end.
                if (num + elementCount < dataList.size()) {
                    dataList.add(num + elementCount, detailBean);
                    ++elementCount;
                }
            }
        }

    }

    /**
     * Removes the shelving card if present and redraws; the mShelving field itself is left
     * unchanged.
     */
    private void deleteUpShelfItem() {
        if (adapter != null && !CollectionUtils.isEmpty(dataList)) {
            if (dataList.contains(mShelving)) {
                dataList.remove(mShelving);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * On page 1, fetches the shelving guide first and stores it in mShelving, or null when the
     * code is not 0. The list load then goes ahead whether the guide call succeeds or fails. Later
     * pages skip straight to loadList.
     */
    private void getListData(final int page) {
        if (page == 1) {
            GetGuideShelvingTask task = new GetGuideShelvingTask();
            addSubscription(submitForObservable(task).subscribe(new SimpleSubscriber<GuideShelving>() {
                @Override
                public void onNext(GuideShelving shelving) {
                    super.onNext(shelving);
                    if (shelving != null && shelving.code == 0) {
                        mShelving = shelving;
                        // The adapter gets its up-shelf listener only once a guide exists, so
                        // clicks on the card reach onUpShelfClick.
                        adapter.setOnUpShelfClickListener(JobInviteListFragment.this);
                    } else {
                        mShelving = null;
                    }
                    loadList(page);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    loadList(page);
                }
            }));
        } else {
            loadList(page);
        }
    }

    /**
     * Hides the float at once and leaves the down animation attached to the view; it does nothing
     * before the float layout has been built.
     */
    private void hideBottomViewAnim() {
        if (mBottomLayout == null) {
            return;
        }
        Animation bottomOutAnim = AnimationUtils.loadAnimation(mActivity, R.anim.business_promote_down);
        mBottomLayout.setAnimation(bottomOutAnim);
        mBottomLayout.setVisibility(View.GONE);
    }

    /**
     * Clears and re-inflates the float container each time promo data arrives. A styleType of 1
     * picks the alternate layout. Every view field is rebound, so the old float views are dropped.
     */
    private void initBottomFloatLayout(BusinessPromoteInviteListVo.BottomFloatData data) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        bottom_layout.removeAllViews();
        int layoutId = R.layout.business_promote_bottom_float_layout;
        if (data.guideStrategyTemplate.styleType == 1) {
            layoutId = R.layout.business_promote_bottom_float_layout_ganji;
        }
        View contentView = inflater.inflate(layoutId, bottom_layout, false);
        bottom_layout.addView(contentView);

        mBottomLayout = (RelativeLayout) contentView.findViewById(R.id.job_promote_float);
        mBottomLayoutIcon = (SimpleDraweeView) contentView.findViewById(R.id.job_promote_icon);
        mBottomLayoutTitle = (IMTextView) contentView.findViewById(R.id.job_promote_title);
        mBottomLayoutContent = (IMTextView) contentView.findViewById(R.id.job_promote_content);
        mBottomLayoutButton = (IMTextView) contentView.findViewById(R.id.job_promote_btn);
        mBottomLayoutClose = (IMImageView) contentView.findViewById(R.id.job_promote_close);
    }

    /**
     * A tag-fill event reloads page 1, together with the banner that fits the parent kind.
     */
    private void initFillTagMsg() {
        addSubscription(RxBus.getInstance().toObservableOnMain("fill_job_tag_msg").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                currentPage = 1;
                selectDiffBannerAndRefresh();
            }
        }));
    }

    /**
     * Removes the first invite row whose user id, or whose resume create time as a string, equals
     * the event's payload. The payload must be a SimpleEvent carrying a String. If no row matches,
     * isNeedReLoad stays true and onStateChange reloads the list later.
     */
    private void initIviteSuccessDeleteData() {
        addSubscription(RxBus.getInstance().toObservableOnMain("invite_scuess_delete_data_notify").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                String userId = (String) ((SimpleEvent) event).getAttachObj();
                isNeedReLoad = true;
                if (adapter != null && dataList != null && dataList.size() > 0) {
                    try {
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i) instanceof JobInviteOrderVo) {
                                JobInviteOrderVo jobInviteOrderVo = (JobInviteOrderVo) dataList.get(i);
                                if (userId.equals(jobInviteOrderVo.getUserId()) ||
                                        userId.equals("" + jobInviteOrderVo.getResumeCreateTime())
                                ) {
                                    dataList.remove(i);
                                    adapter.notifyDataSetChanged();
                                    isNeedReLoad = false;
                                    break;
                                }
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
    }

    /**
     * Scrolls to the row whose resume id matches the changed id. The selection is the row index
     * plus one, the same offset onItemClick removes from adapter positions, and it is delayed by
     * 200 ms on the proxy handler. Only the first match is used.
     */
    private void initPositionChangeEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("resume_list_position_update").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(final Event event) {
                super.onNext(event);
                if (event instanceof SimpleEvent) {
                    Object attachObj = ((SimpleEvent) event).getAttachObj();
                    if (attachObj instanceof ListChangedObj) {
                        String changedId = ((ListChangedObj) attachObj).id;
                        if (dataList != null) {
                            int size = dataList.size();
                            for (int i = 0; i < size; i++) {
                                Object any = dataList.get(i);
                                if (any instanceof JobInviteOrderVo) {
                                    String resumeId = String.valueOf(((JobInviteOrderVo) any).getResumeId());
                                    final int pos = i;
                                    if (changedId.equals(resumeId)) {
                                        getProxyCallbackHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                listView.getRefreshableView().setSelection(pos + 1);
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
     * Copies the invited state, phone, protected phone and session info from the updated resume
     * onto the first matching row, then redraws. This handler reads dataList without a null check,
     * so it expects the view to exist.
     */
    private void initUpdateResumeEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("resume_detial_update").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                if (event instanceof PositionEvent) {
                    JobResumeListItemVo jobResumeListItemVo = (JobResumeListItemVo) ((PositionEvent) event).getAttachObj();
                    if (jobResumeListItemVo == null) {
                        return;
                    }
                    for (Object data : dataList) {
                        if (data instanceof JobInviteOrderVo) {
                            if (StringUtils.equals(jobResumeListItemVo.resumeID, ((JobInviteOrderVo) data).getResumeId())) {
                                ((JobInviteOrderVo) data).setInvited(jobResumeListItemVo.isInvited);
                                ((JobInviteOrderVo) data).setPhone(jobResumeListItemVo.phone);
                                ((JobInviteOrderVo) data).setPhoneProtected(jobResumeListItemVo.protectphone);
                                ((JobInviteOrderVo) data).setSessionInfo(jobResumeListItemVo.sessionInfo);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }
        }));
    }

    /**
     * Expects guideList sorted by index in descending order, so each index is a position in the
     * list before the lower-indexed cards go in. With indexes 5 and 2 in a 10-row list, the cards
     * end at 6 and 2. An index equal to the size appends; one out of range, or a card already
     * present, is skipped.
     */
    private void insertGuideCard(List<JobInviteGuideInterface> guideList) {
        if (guideList != null && guideList.size() > 0) {
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < guideList.size(); i++) {
                    JobInviteGuideInterface guideVo = guideList.get(i);
                    int target = guideVo.index;
                    if (!dataList.contains(guideVo) && target >= 0 && target <= dataList.size()) {
                        dataList.add(target, guideVo);
                    }
                }

                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces the banner list with the whole area-banner list when the two differ, and clears it
     * on an empty list. A missing result keeps the old banners. The list load goes ahead on
     * success and on error alike.
     */
    private void loadSuperJobBannerAndRefresh() {
        addSubscription(new NewOperationTask("gj_area_banner").exeForObservable().subscribe(new SimpleSubscriber<NewOperationVo>() {
            @Override
            public void onNext(NewOperationVo vo) {
                super.onNext(vo);
                if (vo != null && vo.result != null && vo.result.gjAreaBanner != null) {
                    ArrayList<NewOperationVo.Result.BannerNearby> list = vo.result.gjAreaBanner;
                    if (!list.isEmpty()) {
                        if (!CollectionUtils.isEqualCollection(mBannerVo, list)) {
                            mBannerVo.clear();
                            mBannerVo.addAll(list);
                        }
                    } else {
                        mBannerVo.clear();
                    }
                }
                getData(currentPage);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getData(currentPage);
            }
        }));
    }

    /**
     * The first event reloads page 1 without refreshing the banner; the second rebuilds only the
     * smart-invite entries.
     */
    private void refreshDataEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("refresh_invite_list_and_card_data").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                currentPage = 1;
                getData(currentPage);
            }
        }));
        addSubscription(RxBus.getInstance().toObservableOnMain("update_smart_invite_entry").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                updateSmartInviteEntry();
            }
        }));
    }

    /**
     * 判断轮播图取得不同的banner source
     */
    private void selectDiffBannerAndRefresh() {
        // Only these two parent kinds start a load, so under any other parent this method requests
        // nothing.
        if (getParentFragment() instanceof JobInviteFragment) {
            loadBannerAndRefresh();
        }
        if (getParentFragment() instanceof SuperJobInviteFragment) {
            loadSuperJobBannerAndRefresh();
        }
    }

    /**
     * Returns without touching the current float if the template or the trigger is missing.
     * Otherwise it rebuilds the float views, fills them and wires the button and close clicks.
     */
    private void setBottomLayoutView(BusinessPromoteInviteListVo.BottomFloatData bottomFloatData) {
        if (bottomFloatData.guideStrategyTemplate == null || bottomFloatData.triggerEntity == null) return;
        mTriggerEntity = bottomFloatData.triggerEntity;
        initBottomFloatLayout(bottomFloatData);

        BusinessPromoteInviteListVo.BottomFloatData.GuideStrategyTemplate guideStrategyTemplate = bottomFloatData.guideStrategyTemplate;

        mBottomLayoutIcon.setImageURI(guideStrategyTemplate.iconUrl);
        mBottomLayoutTitle.setText(guideStrategyTemplate.title);
        mBottomLayoutContent.setText(guideStrategyTemplate.subtitle);
        mBottomLayoutButton.setText(guideStrategyTemplate.buttonName);

        mBottomLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                RouterManager.getInstance().handRouter(getActivity(),
                        guideStrategyTemplate.buttonJumpUrl, RouterType.CHAT);

                if (mBusinessPromoteVo.bottomFloatData != null) {
                    ZCMTrace.trace(JobInviteListFragment.this.pageInfo(), "zcm_dibufuchuang_click", "5", "" + mBusinessPromoteVo.bottomFloatData.bsType);
                }
            }
        });
        mBottomLayoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Closing stores trigger2 as the show count. This stops further shows only while
                // the stored show date is today, because showBottomFloat resets the count on any
                // other day.
                MMKVHelper.getUserKV().encode(JobSharedKey
                        .JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES+"invite_list_page", mTriggerEntity.trigger2);
                hideBottomViewAnim();

                if (mBusinessPromoteVo.bottomFloatData != null) {
                    ZCMTrace.trace(JobInviteListFragment.this.pageInfo(), "zcm_dibufuchuang_close", "5", "" + mBusinessPromoteVo.bottomFloatData.bsType);
                }
            }
        });
    }

    /**
     * Acts only on user-driven scrolling; onScroll calls it with positive distances only. It reads
     * today's show count and the stored date from MMKV. On the same day-of-year it stops at the
     * trigger2 cap; on another day the count starts again at 0. The count stays in times for
     * showOrHideBottomFloatView to increase.
     */
    private void showBottomFloat(int dy){
        if (mScrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                || mScrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            if (mTriggerEntity == null || mTriggerEntity.trigger1 == 0)return;
            if (dy > 0 ) {
                int showTimes = MMKVHelper.getUserKV()
                        .decodeInt(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES+"invite_list_page",0);
                int dateOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                int lastDateOfYear = MMKVHelper.getUserKV()
                        .decodeInt(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_DATE+"invite_list_page",0);//上次浮窗弹出的日期

                if (dateOfYear == lastDateOfYear){
                    if (showTimes >= mTriggerEntity.trigger2)return;
                    // times keeps today's count so that showOrHideBottomFloatView can store count
                    // + 1 on the next show.
                    times = showTimes;
                }else {
                    times = 0;
                }
                mTotalDy += dy;
                showOrHideBottomFloatView(dateOfYear);
            }
        }
    }

    /**
     * Shows the float, traces the show, and schedules an automatic hide after 3000 ms. The
     * runnable is kept in hideAction so that onDestroy can cancel it.
     */
    private void showBottomViewAnim() {
        if (mBottomLayout == null) return;
        Animation bottomInAnim = AnimationUtils.loadAnimation(mActivity, R.anim.business_promote_up);
        mBottomLayout.setVisibility(View.VISIBLE);
        if (mBusinessPromoteVo != null && mBusinessPromoteVo.bottomFloatData != null){
            ZCMTrace.trace(this.pageInfo(), "zcm_dibufuchuang_show", "5", "" + mBusinessPromoteVo.bottomFloatData.bsType);
        }
        mBottomLayout.setAnimation(bottomInAnim);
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
     * If the last visible row is the promo card, a visible float is hidden and the distance
     * restarts. Once the distance reaches listHeight * trigger1 (for example 1600 px * 2 = 3200
     * px), a hidden float is shown, the distance is reset, and the raised count and today's date
     * are stored.
     */
    private void showOrHideBottomFloatView(int dateOfYear) {
        if (mBottomLayout == null) return;
        int lastVisibleItemPosition = listView.getLastVisiblePosition();
        Object item = adapter.getListItem(lastVisibleItemPosition);
        if (item instanceof BusinessPromoteInviteListVo) {
            if (mBottomLayout.getVisibility() == View.VISIBLE) {
                hideBottomViewAnim();
                mTotalDy = 0;
            }
        }
        if (mTotalDy >= listHeight * mTriggerEntity.trigger1) {
            if (mBottomLayout.getVisibility() == View.GONE) {
                showBottomViewAnim();
                mTotalDy = 0;
                MMKVHelper.getUserKV().encode(JobSharedKey
                        .JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES+"invite_list_page",++times);
                MMKVHelper.getUserKV().encode(JobSharedKey
                        .JOB_BUSINESS_PROMOTE_FLOAT_SHOW_DATE+"invite_list_page",dateOfYear);

            }
        }
    }

    /**
     * Flattens the guide data of each non-null response entry into one list and sorts it by index,
     * highest first, which is the order insertGuideCard expects.
     */
    private List<JobInviteGuideInterface> sortGuideList(List<JobInviteGuideVo> origin) {
        List<JobInviteGuideInterface> list = new ArrayList<>();
        for (JobInviteGuideVo jobInviteGuideVo : origin) {
            if (jobInviteGuideVo != null) {
                list.addAll(jobInviteGuideVo.data);
            }
        }
        // The comparator returns 1 when the indexes are equal, so cards with the same index keep
        // no fixed order.
        Collections.sort(list, (o1, o2) -> o2.index >= o1.index ? 1 : -1);
        return list;
    }

    /**
     * Walks backwards so that removing a bean does not skip the next one. It removes every
     * smart-entry bean, reinserts them from the current config and redraws.
     */
    private void updateSmartInviteEntry() {
        LogProxy.e("devuser", "updateSmartInviteEntry");
        if (dataList != null && dataList.size() > 0) {
            for (int i = dataList.size() - 1; i >= 0; i--) {
                final Object data = dataList.get(i);
                if (data instanceof JobSmartEnterVO.ListconfigBean.DetailBean) {
                    dataList.remove(data);
                }
            }
        }
        checkSmartInviteEntry();
        adapter.notifyDataSetChanged();
    }

    /**
     * Both callbacks clear isShowGuidePermissionDialog. A denial queues an explanation dialog
     * listing the denied permissions; when that dialog's callback gets a null view it opens the
     * system settings. The permission row is added in either case.
     */
    public void checkShowDialogPermission() {
        ZCMPermissions.with(activity).permission(Permission.Group.LOCATION).request(new OnPermission() {
            @Override
            public void hasPermission() {
                isShowGuidePermissionDialog = false;
            }

            @Override
            public void noPermission(List<PermissionState> deniedList) {
                isShowGuidePermissionDialog = false;
                PermissionAllowDialog.enqueueApply(activity, view -> {
                    if (view == null) {
                        ZCMPermissions.gotoPermissionSettings(activity);
                    }
                    addPermisssionListView();
                }, ZCMPermissionTextUtils.getPermissionStr(deniedList));
            }
        });
    }

    /**
     * These display names come from setInviteFilterData and are only read back by callers.
     */
    public String getCurrentEducationName() {
        return currentEducationName;
    }

    public String getCurrentExperienceName() {
        return currentExperienceName;
    }

    public String getCurrentJobName() {
        return currentJobName;
    }

    public String getCurrentSexName() {
        return currentSexName;
    }

    public String getCurrentSortName() {
        return currentSortName;
    }

    /**
     * Refreshes the guide-auth flag without waiting for it, then asks for the promo data. A
     * response with code 0 is parsed into mBusinessPromoteVo, and the bottom float is built when a
     * trigger is present. The list load goes ahead after a parse failure or a request error alike.
     */
    public void getData(final int page) {
        getIsGuideAuth();

        String[] model = new String[]{"C", "D"};
        BusinessPromoteTask task = new BusinessPromoteTask(model, "5");
        Subscription subscription = task.exeForObservable().subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onNext(Wrapper02 wrapper02) {
                if (wrapper02 != null && wrapper02.result != null && wrapper02.resultcode == 0) {
                    try {
                        mBusinessPromoteVo = JsonUtils.getDataFromJson(wrapper02.result.toString(), BusinessPromoteInviteListVo.class);
                        if (mBusinessPromoteVo != null
                                && mBusinessPromoteVo.bottomFloatData != null
                                && mBusinessPromoteVo.bottomFloatData.triggerEntity != null) {
                            setBottomLayoutView(mBusinessPromoteVo.bottomFloatData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                getListData(page);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getListData(page);
            }
        });
        addSubscription(subscription);
    }

    /**
     * Stores the filters and the page and shows the busy state. When TransienTaskHelper allows it,
     * it first fetches the limited-time offer and waits for its font download before getData.
     * Otherwise it calls getData directly, and an error in the offer request still goes on to
     * getData.
     */
    @Override
    public void getInviteData(String crentSort, String currentSex, String currentExperience, String currentEducation, String currentJobId, final int page) {

        this.currentExperience = currentExperience;
        this.currentJobId = currentJobId;
        this.currentPage = page;
        this.currentSex = currentSex;
        this.currentSort = crentSort;
        this.currentEducation = currentEducation;
        setOnBusy(true);
        boolean isShow = TransienTaskHelper.showRequestNet();
        if (isShow) {
            addSubscription(submitForObservable(new TransientactiTask()).subscribe(new NonNullSubscriber<LimitedTimeOfferVo>() {
                @Override
                public void nonNullNext(LimitedTimeOfferVo limitedTimeOfferVo) {
                    // The callback ignores the ok flag, so the list still loads when the font
                    // download fails.
                    Docker.getGlobalVisitor().getFontManager().downloadFont(limitedTimeOfferVo.getFontBean(), new IFontManager.IFontDownloadCallback() {
                        @Override
                        public void onFontDownloadCompleted(boolean ok) {
                            getData(page);
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    getData(page);
                }
            }));
        } else {
            getData(page);
        }
    }

    /**
     * Does nothing without an activity. showError leaves the previous mGuideAuth unchanged.
     */
    public void getIsGuideAuth() {
        if (getIMActivity() == null) {
            return;
        }
        JobAuthGuide.getIsAuthGuide((RxActivity) getIMActivity(), 10, new JobAuthGuideShowListener() {
            @Override
            public void showJobAuthGuide(JobGuideAuthVo jobGuideAuthVo, boolean isAuth) {
                mGuideAuth = isAuth;
            }

            @Override
            public void showError() {

            }
        });
    }

    /**
     * Has no body; onCreateView calls it after setting isPrepared, and loading is started instead
     * by getInviteData and the refresh events.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * Handles the invite button of a row. The view's tag must be the row's JobInviteOrderVo, and
     * nothing happens if it is null. The row's index in dataList, which counts any inserted rows
     * before it, goes to InviteResumeNextAction, with 121 under a SuperJobInviteFragment parent
     * and 0 otherwise.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            isClickCommunication = true;
            JobInviteOrderVo jobInviteOrderVo = (JobInviteOrderVo) v.getTag();
            if (jobInviteOrderVo == null) {
                return;
            }
            ZCMTrace.traceMap(pageInfo(), "zcm_resume_nearby_item_invite_btn_click", pageSource, jobInviteOrderVo.getUserId(), getBuriedMap(jobInviteOrderVo));
            JobResumeListItemVo resumeItem = JobInviteOrderVo.changto(jobInviteOrderVo);
            if (getParentFragment() instanceof SuperJobInviteFragment) {
                execNewAction(new InviteResumeNextAction((RxActivity) getIMActivity(),
                        dataList.indexOf(jobInviteOrderVo),
                        resumeItem, 121));
            } else {
                execNewAction(new InviteResumeNextAction((RxActivity) getIMActivity(),
                        dataList.indexOf(jobInviteOrderVo),
                        resumeItem, 0));
            }
        }
    };

    /**
     * Builds the extra trace fields for a row; a null row yields an empty map.
     */
    private Map<String, Object> getBuriedMap(JobInviteOrderVo jobInviteOrderVo) {
        Map<String, Object> map = new HashMap<>();
        if (jobInviteOrderVo == null) {
            return map;
        }

        map.put("ganjiShow", jobInviteOrderVo.ganjiShow);
        map.put("hasAdvantages", CollectionUtils.isNotEmpty(jobInviteOrderVo.advantages));
        map.put("letter", jobInviteOrderVo.getSelfEvaluation());
        map.put("hasPreferences", CollectionUtils.isNotEmpty(jobInviteOrderVo.preferences));
        map.put("cateId", jobInviteOrderVo.resumeCateId);
        map.put("recommend", jobInviteOrderVo.getReason());

        return map;
    }

    private JobInviteListAdapter.OnGuideTagListener mOnGuideTagListener = new JobInviteListAdapter.OnGuideTagListener() {

        // Treats the adapter position as a dataList index and skips positions past the end. Fast
        // repeat clicks are ignored. The card is removed before the close request, and it stays
        // removed even if the request fails; only an error message is shown.
        @Override
        public void onCloseClick(int position) {
            if (AndroidUtil.isFastClick()) {
                return;
            }
            if (dataList != null && position < dataList.size()) {
                dataList.remove(position);
                adapter.notifyDataSetChanged();
            }
            JobInviteGuideCloseTask task = new JobInviteGuideCloseTask();
            Subscription subscription = submitForObservableWithBusy(task).subscribe(new SimpleSubscriber<Wrapper02>() {
                @Override
                public void onNext(Wrapper02 wrapper) {
                    super.onNext(wrapper);
                    Logger.d(TAG, "inviteguid close success");
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ErrorResultHelper.showErrorMsg(e);
                }
            });
            addSubscription(subscription);
        }

        @Override
        public void onCardClick(long infoId) {
            if (AndroidUtil.isFastClick()) {
                return;
            }
            try {
                // The info id is wrapped in braces, URL-encoded and appended as the data
                // parameter; for example, 42 becomes the encoded form of {infoId:42}. UTF-8
                // encoding is always available, so the catch block is empty.
                String url = "bangjob://zcmclient/bjob:fill_label?data="
                        + URLEncoder.encode("{infoId:" + infoId + "}", "UTF-8");
                RouterManager.getInstance().handRouter(mActivity, url, RouterType.INVITE_GUIDE_CARD);
            } catch (UnsupportedEncodingException e) {
            }
        }

        @Override
        public void onTagClick(JobInviteGuideTagItem.JobInviteGuideTag tag, long infoId) {
            if (AndroidUtil.isFastClick()) {
                return;
            }
            try {
                // Same route as a card click, with the tapped tag's id added to the payload as
                // selLabel.
                String url = "bangjob://zcmclient/bjob:fill_label?data="
                        + URLEncoder.encode("{infoId:" + infoId + ",selLabel:" + tag.tagId + "}", "UTF-8");
                RouterManager.getInstance().handRouter(mActivity, url, RouterType.INVITE_GUIDE_CARD);
            } catch (UnsupportedEncodingException e) {
            }
        }
    };

    /**
     * Keeps only the first nearby banner. The stored banner is replaced only when the lists differ
     * and the new first banner differs from the stored one, so a changed tail alone leaves it
     * unchanged. An empty list clears it, and the list load goes ahead on success or error.
     */
    public void loadBannerAndRefresh() {

        NewOperationTask task1 = new NewOperationTask(NewOperationTask.BANNER_NEARBY);

        Subscription subscription = task1.exeForObservable().subscribe(new SimpleSubscriber<NewOperationVo>() {
            @Override
            public void onNext(NewOperationVo vo) {
                super.onNext(vo);
                if (vo != null && vo.result != null && vo.result.bannerNearby != null) {
                    ArrayList<NewOperationVo.Result.BannerNearby> list = vo.result.bannerNearby;
                    if (!list.isEmpty()) {
                        if (!CollectionUtils.isEqualCollection(mBannerVo, list)) {
                            NewOperationVo.Result.BannerNearby bannerVo = list.get(0);
                            NewOperationVo.Result.BannerNearby orgBanner = mBannerVo.isEmpty() ? null : mBannerVo.get(0);
                            if (orgBanner == null || !bannerVo.equals(orgBanner)) {
                                mBannerVo.clear();
                                mBannerVo.add(bannerVo);
                            }
                        }
                    } else {
                        mBannerVo.clear();
                    }
                }
                getData(currentPage);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getData(currentPage);
            }
        });
        addSubscription(subscription);
    }

    /**
     * Renders one page response. It sets up exposure logging, sets the pull mode, footer and
     * header label from the refresh code, and shows or hides the filter tip. It then rebuilds or
     * extends dataList, inserts guide cards and reports the sort switch and job list to the
     * parent.
     */
    public void loadInviteOrderData(JobInviteVO data, boolean isSuccess) {
        JobInfoCollectionManager.getInstance().setup(data.getExposureLog());
        // With a message, FIND_RESUME and HOLD_ON get one header-label style, NO_REFRESH_RESUME
        // gets the other, and FOOTER_NO_DATA swaps in the no-data footer and allows only
        // pull-from-start. Any other code leaves the mode and footer as they are. Without a
        // message, both pull directions are enabled and the footer is removed.
        if (data.getRefreshmsg() != null && !"".equals(data.getRefreshmsg())) {
            if (data.getRefreshcode() != FIND_RESUME && data.getRefreshcode() != HOLD_ON) {
                if (data.getRefreshcode() != NO_REFRESH_RESUME) {
                    if (data.getRefreshcode() == FOOTER_NO_DATA) {
                        if (footerView != null) {
                            listView.getRefreshableView().removeFooterView(footerView);
                        }
                        addNoDataFooterView(data.getRefreshmsg());
                        listView.onRefreshComplete();
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        setOnBusy(false);
                        ZCMTrace.trace(pageInfo(), "refresh_no_more_data");
                    }
                } else {
                    listView.setHeaderLabel(data.getRefreshmsg(), false, true, 3000);
                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                    if (footerView != null) {
                        listView.getRefreshableView().removeFooterView(footerView);
                    }
                }
            } else {
                listView.setHeaderLabel(data.getRefreshmsg(), true, false, 3000);
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                if (footerView != null) {
                    listView.getRefreshableView().removeFooterView(footerView);
                }
            }
        } else {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            if (footerView != null) {
                listView.getRefreshableView().removeFooterView(footerView);
            }
        }
        // Ends the refresh animation for every response, including the FOOTER_NO_DATA case that
        // already ended it.
        listView.onRefreshComplete();

        // A non-empty extdatamsg shows the tip about widening the filters. Otherwise the tip is
        // hidden and the parent is asked to refresh its coin display.
        if (!TextUtils.isEmpty(data.getExtdatamsg())) {
            filterExpandLayout.setVisibility(View.VISIBLE);
            filterExpandText.setText(data.getExtdatamsg());

            ZCMTrace.trace(pageInfo(), "refresh_show_least_resume_tips");
        } else {
            filterExpandLayout.setVisibility(View.GONE);
            // 刷新红米
            if (getParentFragment() instanceof IJobInviteInterface) {
                ((IJobInviteInterface) getParentFragment()).updateExpireatcoin();
            }
        }

        if (data.getmJobInviteOrderVos() != null && data.getmJobInviteOrderVos().size() > 0) {
            emptyVG.setVisibility(View.GONE);
            noBusinessLayout.setVisibility(View.VISIBLE);
            // Page 1 rebuilds the list from scratch in this order: the banner row (unless
            // mGuideAuth is set), then the shelving card, then the server rows.
            if (currentPage == 1) {
                dataList.clear();
                mHasAddBussPro = false;
                if (mBannerVo != null) {
                    //取出轮播图数据
                    if (!mGuideAuth) {
                        if (mBannerVo != null && !mBannerVo.isEmpty()) {
                            dataList.add(mBannerVo);
                        }
                    }
                    // The adapter's bannerSource is set to 1 under a JobInviteFragment parent and
                    // 2 under a SuperJobInviteFragment parent.
                    if (getParentFragment() instanceof JobInviteFragment && adapter != null) {
                        //附近牛人banner类型
                        adapter.bannerSource = 1;
                    }
                    if (getParentFragment() instanceof SuperJobInviteFragment && adapter != null) {
                        //附近G求职者banner类型
                        adapter.bannerSource = 2;
                    }
                } else {
                    if (TransienTaskHelper.showNearByTransienView()) {
                        mLimitedTimeOfferVo = TransientactiTask.limitedTimeOfferVo;
                        dataList.add(mLimitedTimeOfferVo);
                    }
                }
                if (mShelving != null) {
                    dataList.add(mShelving);
                }
            }
            dataList.addAll(data.getmJobInviteOrderVos());
            // FOOTER_NO_DATA marks the last page, so the promo list card is appended after the
            // rows, at most once per page-1 cycle.
            if (data.getRefreshcode() == FOOTER_NO_DATA) {
                if(mBusinessPromoteVo != null && mBusinessPromoteVo.listBottomItem != null){
                    if (!mHasAddBussPro){
                        mHasAddBussPro = true;
                        dataList.add(mBusinessPromoteVo);
                    }
                }
            }
            // Runs after every loaded page; entries already present are skipped, so each bean
            // appears once.
            if (getParentFragment() instanceof JobInviteFragment) {
                checkSmartInviteEntry();
            }
            adapter.notifyDataSetChanged();
            ZCMTrace.trace(pageInfo(), "refresh_get_new_data");
        } else if (CollectionUtils.isEmpty(data.getmJobInviteOrderVos()) && currentPage == 1) {
            ZCMTrace.trace(pageInfo(), "zcm_invite_emptyList");
            if (mEmptyTips != null && !TextUtils.isEmpty(data.getForbidtip())) {
                mEmptyTips.setText(data.getForbidtip());
            }
            emptyVG.setVisibility(View.VISIBLE);
            noBusinessLayout.setVisibility(View.GONE);
        } else if (CollectionUtils.isEmpty(data.getmJobInviteOrderVos()) && currentPage != 1) {
            // An empty later page adds no rows, but may still append the promo card at the end of
            // the list.
            if (data.getRefreshcode() == FOOTER_NO_DATA) {
                if (mBusinessPromoteVo != null &&  mBusinessPromoteVo.listBottomItem != null){
                    if (!mHasAddBussPro) {
                        mHasAddBussPro = true;
                        dataList.add(mBusinessPromoteVo);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }

        // Guide cards are inserted after the rows, so their indexes count every row already in the
        // list, banner and inserted rows included.
        if (data.mGuideList != null && data.mGuideList.size() > 0) {
            insertGuideCard(sortGuideList(data.mGuideList));
        }

        // A recswitch of -1 or less is not forwarded; other values go to a JobInviteFragment
        // parent.
        if (data != null && data.getRecswitch() > -1 && getParentFragment() instanceof JobInviteFragment) {
            ((JobInviteFragment) getParentFragment()).onSortSwitchChanged(data.getRecswitch());
        }

        // Page 1 scrolls back to the top so the rebuilt list starts at its first row.
        if (currentPage == 1) {
            listView.getRefreshableView().setSelection(0);
        }

        //更新职位筛选下拉
        if (getParentFragment() instanceof IJobInviteInterface) {
            ((IJobInviteInterface) getParentFragment()).updateJobList(data.getmJobInviteJobListVOs());
        }
        // The job filter dropdown is refreshed through IJobInviteInterface above and, for a
        // SuperJobInviteFragment parent, through its own method here.
        if (getParentFragment() instanceof SuperJobInviteFragment) {
            ((SuperJobInviteFragment) getParentFragment()).updateJobList(data.getmJobInviteJobListVOs());
        }
    }

    /**
     * Picks the list task by parent kind, with the same filters for both, and sets pageSource to
     * match. Under any other parent, no request is made.
     */
    public void loadList(final int page) {
        if (getParentFragment() instanceof JobInviteFragment) {
            addSubscription(submitForObservable(new GetInviteOrderVoListData(currentType, page, currentSort, currentSex
                    , currentExperience, currentEducation, currentJobId)).subscribe(new InviteOrderDataObserver()));
            pageSource = "nearby";
        }

        if (getParentFragment() instanceof SuperJobInviteFragment) {
            addSubscription(submitForObservable(new SuperJobInviteListDataTask(currentType, page, currentSort, currentSex
                    , currentExperience, currentEducation, currentJobId)).subscribe(new InviteOrderDataObserver()));

            pageSource = "superChat";
        }
    }

    /**
     * 重新获取上架引导的状态并更新列表
     */
    public void notifyShelvingState() {
        // On code 0, replaces the card in place only when it is already in the list and its infoId
        // has changed; when the card is absent, the new guide is not added and mShelving is
        // unchanged. Any other result removes the card. Errors are left to SimpleSubscriber.
        GetGuideShelvingTask task = new GetGuideShelvingTask();
        addSubscription(submitForObservable(task).subscribe(new SimpleSubscriber<GuideShelving>() {
            @Override
            public void onNext(GuideShelving shelving) {
                super.onNext(shelving);
                if (shelving != null && shelving.code == 0) {
                    if (!CollectionUtils.isEmpty(dataList)) {
                        if (dataList.contains(mShelving)) {
                            if (mShelving.infoId != shelving.infoId) {
                                int index = dataList.indexOf(mShelving);
                                mShelving = shelving;
                                dataList.set(index, mShelving);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    deleteUpShelfItem();
                }
            }
        }));
    }

    /**
     * When attached to a JobMainInterfaceActivity, it records the tab's show time now and again on
     * each tab click while the nearby-job tab is current. A new tab listener is registered on
     * every attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof JobMainInterfaceActivity) {
            inviteGuideProxy = new JobTalentProxy(getProxyCallbackHandler(), getActivity());
            inviteGuideProxy.recordInviteTabShowTime();
            activity = (JobMainInterfaceActivity) context;
            activity.addOnTabClickListener(new JobMainInterfaceActivity.OnTabClickListener() {
                @Override
                public void onClick(String tab) {
                    if (activity.mTabIndicator.isCurTabNearbyJob()) {
                        ZCMTrace.trace(JobInviteListFragment.this.pageInfo(), "zcm_nearby_p_show");
                        inviteGuideProxy.recordInviteTabShowTime();
                    }
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * These subscriptions start before any view exists, so handlers that touch dataList may fire
     * while it is still null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPositionChangeEvent();
        initUpdateResumeEvent();
        initIviteSuccessDeleteData();
        initFillTagMsg();
        addInviteWatchedReceiver();
        refreshDataEvent();
    }

    /**
     * Creates dataList and the adapter over it, then sets up pull-to-refresh, item clicks, the
     * empty view, exposure tracking, measurement of the list height and scroll tracking for the
     * float.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.job_invite_list_fragment_layout, container, false);
        listView = (PullToRefreshListView) view.findViewById(R.id.listview);
        dataList = new ArrayList<>();
        adapter = new JobInviteListAdapter(mActivity, dataList, pageInfo());
        adapter.setInviteListFragment(this);
        adapter.setOnClickListener(mOnClickListener);
        adapter.setOnGuideTagListener(mOnGuideTagListener);
        filterExpandLayout = (LinearLayout) view.findViewById(R.id.filter_expand_layout);
        filterExpandText = (IMTextView) view.findViewById(R.id.filter_expand_text);
        emptyVG = (ViewGroup) view.findViewById(R.id.job_talent_fragment_no_data_layout);
        mEmptyTips = (TextView) view.findViewById(R.id.job_talent_fragment_no_data_txt);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // Blanks the pull, refreshing and release labels on the loading layout proxy requested
        // with (false, true).
        ILoadingLayout loadingLayout = listView.getLoadingLayoutProxy(false, true);
        loadingLayout.setPullLabel("");
        loadingLayout.setRefreshingLabel("");
        loadingLayout.setReleaseLabel("");
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<IMListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<IMListView> refreshView) {
                // A pull-down resets to page 1 and reloads the banner for the parent kind before
                // the list.
                currentPage = 1;
                ZCMTrace.trace(JobInviteListFragment.this.pageInfo(), "refresh_pull_from_start");
                selectDiffBannerAndRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<IMListView> refreshView) {
                // The page is increased before the request; InviteOrderDataObserver.onError steps
                // it back if the request fails.
                getData(++currentPage);
            }
        });

        listView.setOnItemClickListener(this);
        // Tapping the empty view retries page 1 without reloading the banner.
        emptyVG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ZCMTrace.trace(JobInviteListFragment.this.pageInfo(), "zcm_nearby_nodata_b_click");
                currentPage = 1;
                getData(currentPage);
            }
        });
        emptyVG.setVisibility(View.GONE);
        isPrepared = true;
        lazyLoad();
        // Rows leaving the visible area are handed to JobInfoCollectionManager for exposure
        // logging; entering rows are ignored.
        mCalculator = new SingleListViewItemActiveCalculator(new SingleListViewItemActiveCalculator.OnScrollStatusListener() {
            @Override
            public void onSelectEnterPosition(ExposureBaseItem enterItem, int position) {

            }

            @Override
            public void onSelectExitPosition(ExposureBaseItem exitItem, int position) {
                JobInfoCollectionManager.getInstance().put(exitItem);
            }
        }, adapter, new ListViewItemPositionGetter(listView.getMListView()));
        ViewTreeObserver viewTreeObserver = listView.getViewTreeObserver();
        // The listener removes itself once a height greater than zero is seen, so listHeight is
        // measured once.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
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
            int lastVisibleItemPosition;
            boolean isFirst = true;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mScrollState = scrollState;
                // When scrolling goes idle, it lets the host activity check its present and clears
                // the scroll baseline, so the next gesture starts a new measurement.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (AndroidUtil.isActive(getActivity())) {
                        if(getActivity() instanceof  JobMainInterfaceActivity){
                            ((JobMainInterfaceActivity) getActivity()).checkGjPresent();
                        }
                    }
                    lastVisiableItem = 0;
                    lastTopY = 0;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The first callback only seeds lastVisibleItemPosition.
                if (isFirst) {
                    //忽略第一次
                } else if (firstVisibleItem > lastVisibleItemPosition) {
                    View item = view.getChildAt(0);
                    if (firstVisibleItem != lastVisiableItem || lastVisiableItem == 0) {
                        lastItemHeight = item.getHeight();
                    }

                    int itemTop = item.getTop();
                    // Estimates the scroll offset as the child's top minus height times index; for
                    // example, a top of -50 with a height of 300 at index 4 gives -1250.
                    int scrolledY = itemTop - lastItemHeight * firstVisibleItem;
                    //当前滑动距离
                    if (lastTopY == 0 || item.getId() == R.id.layout_pulltorefresh_empty_top) {
                        lastTopY = scrolledY;
                        return;
                    } else {
                        // A previous -950 and a current -1250 give 300, which is above
                        // MIN_DISTANCE, so the baseline moves and showBottomFloat(300) runs. A
                        // backward move only resets the baseline.
                        int margin = lastTopY - scrolledY;
                        if (margin > 0 && Math.abs(margin) > MIN_DISTANCE) {
                            lastTopY = scrolledY;
                            showBottomFloat(margin);
                        } else if (margin < 0 && Math.abs(margin) > MIN_DISTANCE) {
                            lastTopY = scrolledY;
                        }
                    }
                }
                lastVisibleItemPosition = firstVisibleItem;
                isFirst = false;

                // The exposure calculator gets every scroll callback, including the first one.
                mCalculator.onScrolled(mScrollState);

            }
        });

        newOperationPopHelper = new NewOperationPopHelper(mActivity);
        newOperationPopHelper.loadNewPopDialog(NewOperationTask.POPUP_NEARBY);

        // These containers are looked up last; loadInviteOrderData and initBottomFloatLayout use
        // them only after later network callbacks.
        noBusinessLayout = (ViewGroup) view.findViewById(R.id.empty_business_layout);
        bottom_layout = (RelativeLayout) view.findViewById(R.id.bottom_layout);
        return view;
    }

    /**
     * The pending auto-hide of the float, kept so that onDestroy can cancel it.
     */
    private Runnable hideAction;
    /**
     * Kept so that onResume subscribes to the dismiss event only once while the subscription is
     * active.
     */
    private Subscription mDismissSubscription;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending auto-hide so that it does not run after the fragment is destroyed.
        if (mBottomLayout != null && hideAction != null) {
            mBottomLayout.removeCallbacks(hideAction);
        }
    }

    /**
     * Takes the item from the parent's adapter, so position - 1 is passed as the dataList index.
     * Promo cards are ignored. An invite row is marked watched and opens the resume detail with
     * the whole list, using source 1004 or, under the super parent, 1003 with the flag 121. A
     * smart-entry bean routes by its jump type 1, 2 or 3.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        Object dataItem = parent.getAdapter().getItem(position);
        if (dataItem instanceof BusinessPromoteInviteListVo) {
            return;
        }
        if (dataItem instanceof JobInviteOrderVo) {
            final JobInviteOrderVo jobInviteOrderVo = (JobInviteOrderVo) dataItem;
            jobInviteOrderVo.isWatched = true;
            String currentTypeStr = String.valueOf(currentType + 1);
            String lableId = String.valueOf(jobInviteOrderVo.getGood());
            ZCMTrace.trace(pageInfo(), "zcm_invite_card_click", currentTypeStr, lableId);
            int source = 1004;
            int superInvite = 0;
            if (getParentFragment() instanceof SuperJobInviteFragment) {
                source = 1003;
                superInvite = 121;
            }
            JobResumeDetailActivity.startActivityFromInviteList(getIMActivity(), "133", source, dataList, position - 1, superInvite);
            ZCMTrace.traceMap(pageInfo(), "zcm_resume_nearby_list_item_click", jobInviteOrderVo.getInviteDataKey(), String.valueOf(User.getInstance().getUid()), pageSource, String.valueOf(jobInviteOrderVo.isSkillCert), jobInviteOrderVo.getUserId(), getBuriedMap(jobInviteOrderVo));
        } else if (dataItem instanceof JobSmartEnterVO.ListconfigBean.DetailBean) {
            LogProxy.d(mTag, "onItemClick: ");
            String jumpType = ((JobSmartEnterVO.ListconfigBean.DetailBean) dataItem).getJump();
            if ("1".equals(jumpType)) {
                ZCMTrace.trace(pageInfo(), "bangjob_smartInvite_click_from_list");
                SmartInviteGuide.startSmartInvitation(activity, "3");
            } else if ("2".equals(jumpType)) {
                ZCMTrace.trace(pageInfo(), "zcm_tasksystem_click_from_fujinqiuzhizhelist");
                ARouter.getInstance().build("/bangjob/job_integral_task_main").navigation();
            } else if ("3".equals(jumpType)) {
                ZCMTrace.trace(pageInfo(), "zcm_taskmall_click_from_fujinqiuzhizhelist");
                CommonWebViewActivity.startActivity(mActivity, getResources().getString(R.string.integral_shop),
                        "https://pointsmall.example?bizLine=10020202&utm_source=zcmapp", true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses exposure tracking and clears the welfare status on the host while the page is
        // hidden.
        mCalculator.onPause();
        changeGJWelfareStatus("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // 更新曝光器对象位置信息
        mCalculator.onResume();

        // Redraws once when the watched event changed rows while the page was hidden, then clears
        // the flag.
        if (isInviteDataChanged) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        isInviteDataChanged = false;
        changeGJWelfareStatus("tanlent");
        // Subscribes only when there is no active subscription, so repeated resumes do not add
        // duplicate handlers. The dismiss event removes the limited-time offer row.
        if (mDismissSubscription == null || mDismissSubscription.isUnsubscribed()) addSubscription(mDismissSubscription = RxBus.getInstance().toObservableOnMain("dismiss_all_transview").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                if (dataList != null && mLimitedTimeOfferVo != null) {
                    if (dataList.contains(mLimitedTimeOfferVo)) {
                        dataList.remove(mLimitedTimeOfferVo);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }));
        ZCMTrace.trace(pageInfo(), "zcm_nearby_p_show");
    }

    @Override
    public void onStateChange(String path) {
        // Reloads page 1 only for this path and only when an earlier invite-success event did not
        // find its row.
        if (path.equals("fragment_invite_list")) {
            if (isNeedReLoad) {
                setOnBusy(true);
                isNeedReLoad = false;
                currentPage = 1;
                getData(1);   //刷新列表,网络请求
            }
        }
    }

    @Override
    public void onUpShelfClick(GuideShelving shelving) {
        // Asks again for the shelving state whether the request succeeds or fails, so the card
        // follows the server.
        Docker.getModuleGlobalManager().getModuleApi(JobDetailService.class).upShelf(getIMActivity(), String.valueOf(shelving.infoId), 0, "2").subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                super.onNext(result);
                notifyShelvingState();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                notifyShelvingState();
            }
        });
    }

    /**
     * Refills the shared banner list, which changes the banner row only if page 1 added it.
     * Otherwise the banner appears at the next page-1 rebuild.
     */
    public void setBannerVo(NewOperationVo.Result.BannerNearby banner) {
        mBannerVo.clear();
        if (banner != null) {
            mBannerVo.add(banner);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The same as setBannerVo, but keeps every banner in the list.
     */
    public void setGjBannerVo(List<NewOperationVo.Result.BannerNearby> list) {
        mBannerVo.clear();
        if (CollectionUtils.isNotEmpty(list)) {
            mBannerVo.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores only the display names; no load is started here.
     */
    @Override
    public void setInviteFilterData(String crentSortName, String currentSexName, String currentExperienceName, String currentEducationName, String currentJobName) {
        this.currentSortName = crentSortName;
        this.currentSexName = currentSexName;
        this.currentExperienceName = currentExperienceName;
        this.currentEducationName = currentEducationName;
        this.currentJobName = currentJobName;
    }

    public void updatePermissionListView() {
        // Once location access is granted, removes the String marker at index 0 and redraws.
        if (ZCMPermissions.isHasPermission(activity, Permission.Group.LOCATION)) {
            if (adapter != null && dataList != null && dataList.size() > 0) {
                if (dataList.get(0) instanceof String) {
                    dataList.remove(0);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * A new observer is made for each list request. state starts true, is cleared by onError, and
     * is passed on as isSuccess.
     */
    class InviteOrderDataObserver extends NonNullSubscriber<JobInviteVO> {
        private boolean state = true;

        @Override
        public void onError(Throwable e) {
            setOnBusy(false);
            // Steps the page back after a failed later page, so the next pull-up asks for the same
            // page again.
            if (currentPage > 1) {
                currentPage--;
            }
            if (emptyVG != null && listView != null) {
                // Any failure shows the empty view and hides the content layout, including on
                // later pages, and ends the refresh animation.
                emptyVG.setVisibility(View.VISIBLE);
                listView.onRefreshComplete();
                noBusinessLayout.setVisibility(View.GONE);
            }
            state = false;
            showErrormsg(e);
            // 刷新红米
            if (getParentFragment() instanceof IJobInviteInterface) {
                ((IJobInviteInterface) getParentFragment()).updateExpireatcoin();
            }
        }

        @Override
        public void nonNullNext(final JobInviteVO jobInviteVos) {
            setOnBusy(false);
            ZCMTrace.traceDev("dev_oaid", MiitManager.getInstance().getOAID());
            if (getParentFragment() instanceof SuperJobInviteFragment) {
                // Under the super parent, a response without invite rights and not flagged
                // isGanjiB shows a message, clears the TALENT_GANJI_HOME flag and switches the
                // parent to the talent view. The page is still rendered below.
                if (!jobInviteVos.haveInviteRights && !jobInviteVos.isGanjiB) {
                    showMsg("暂无法使用赶集直招");
                    TalentViewModel.TALENT_GANJI_HOME = false;
                    ((SuperJobInviteFragment) getParentFragment()).switchToTalent();
                }
            }

            // Rendering waits for the font download; the callback ignores the ok flag, so a failed
            // download still renders the page.
            Docker.getGlobalVisitor().getFontManager().downloadFont(jobInviteVos.getFontBean(), new IFontManager.IFontDownloadCallback() {
                @Override
                public void onFontDownloadCompleted(boolean ok) {
                    loadInviteOrderData(jobInviteVos, state);
                }
            });
        }
    }
    /**
     * Today's show count for the bottom float, loaded by showBottomFloat and increased and stored
     * by showOrHideBottomFloatView.
     */
    private int times;

}
