/*
 * Drives a swipeable stack of candidate cards for sending job invitations. Pages are fetched with
 * the current sort, sex, experience and job filters into dataList, which backs an
 * InviteCardAdapter shown in a CardSlidePanel. Panel callbacks (onShow, onCardVanish, onScroll,
 * onHandleView, onVisible) and the adapter's button callbacks turn card actions into server calls:
 * flyType 0 posts a not-fit record, flyType 1 runs an invite action, and confirm taps post a
 * confirm record and raise a running confirm count that is broadcast on the RxBus. RxBus listeners
 * registered in onCreate let other screens remove, reset or reload cards, and onShow prefetches
 * the next page until an empty page sets leftNum to 0. On a first run, a three-card demo guide
 * animates a left and a right swipe while real results wait in tempList, and they are swapped in
 * when the guide ends.
 */
package com.dortefen.bangjob.job.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMFrameLayout;
import com.dortefen.bangbang.uicomponents.slidingcard.CardAdapterView;
import com.dortefen.bangbang.uicomponents.slidingcard.CardSlidePanel;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.AppLike;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.conf.event.BaseOnChatPageEvent;
import com.dortefen.bangjob.common.im.helper.IMChatHelper;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.OnChatPageEvent;
import com.dortefen.bangjob.common.rx.task.job.GetInviteOrderVoCardData;
import com.dortefen.bangjob.common.rx.task.job.GetIsFreeInviteTask;
import com.dortefen.bangjob.job.activity.JobInviteConfirmListActivity;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.activity.JobResumeDetailActivity;
import com.dortefen.bangjob.job.adapter.InviteCardAdapter;
import com.dortefen.bangjob.job.dialog.JobCatCoinInvitationDialog;
import com.dortefen.bangjob.job.dialog.JobFreeInviteDialog;
import com.dortefen.bangjob.job.interfaces.IJobInviteGetData;
import com.dortefen.bangjob.job.interfaces.IJobInviteInterface;
import com.dortefen.bangjob.job.jobaction.ActionFractory;
import com.dortefen.bangjob.job.model.vo.CardVanishReqVo;
import com.dortefen.bangjob.job.model.vo.FreeInviteVo;
import com.dortefen.bangjob.job.model.vo.JobInviteCardResultVo;
import com.dortefen.bangjob.job.model.vo.JobInviteCardVo;
import com.dortefen.bangjob.job.model.vo.JobInviteOrderCardVo;
import com.dortefen.bangjob.job.model.vo.JobInviteOrderVo;
import com.dortefen.bangjob.job.model.vo.JobManageCatCoinIsOpenWindowVo;
import com.dortefen.bangjob.job.model.vo.JobSmartEnterVO;
import com.dortefen.bangjob.job.proxy.CardVanishTask;
import com.dortefen.bangjob.job.proxy.JobCatCoinIsOpenWindowTask;
import com.dortefen.bangjob.job.smartinvite.SmartInviteGuide;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.MapEvent;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.Permission;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.core.xmpermission.XMPermissions;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.constant.JobSwitchUtil;
import com.dortefen.client.framework.mvp.RxActionFragment;
import com.dortefen.client.framework.mvp.impl.IAction;
import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.recommendlog.RecLog;
import com.dortefen.client.framework.roll.RollHolder;
import com.dortefen.client.framework.roll.RollManager;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.client.framework.utils.PermissionAllowDialog;
import com.dortefen.job.dynamicupdate.utils.Logger;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements the panel's swipe and last-item callbacks, the filter interface the parent uses to
 * request data, and the adapter's per-card button callbacks, so card events from all of these
 * arrive in this class.
 */
public class JobInviteCardFragment extends RxActionFragment implements CardSlidePanel.CardSwitchListener, CardSlidePanel.OnLastItemVisible, IJobInviteGetData, InviteCardAdapter.OnCardActionListener {
    /**
     * Action codes sent as actionType in the card-vanish request and as the list type when opening
     * JobInviteConfirmListActivity; "1" goes with the not-fit side and "2" with confirm.
     */
    public final static String ACTION_INAPPROPRIATE= "1";
    public final static String ACTION_CONFIRM= "2";
    public static final String TAG = "JobInviteCardFragment";

    private IMFrameLayout mContentContainer;
    private CardSlidePanel mInviteCardContainer;

    private ImageView mFolderClose,mFolderOpen;

    private LinearLayout mNoFitLayout,mConfirmLayout;
    private TextView mFitText, mConfirmText;

    private View smartInviteEntryLayout;
    private View smartInviteEntryView;

    JobMainInterfaceActivity activity;

    ViewGroup successContainer;
    TextView inviteMsgView;
    TextView inviteSTitleView;
    Button inviteView;
    TextView chatNowView;
    SimpleDraweeView myHeadView;
    SimpleDraweeView joberHeadView;
    private InviteCardAdapter mInviteCardAdapter;
    /**
     * Cards in the stack, indexed by the panel's view id. The list is handed to the adapter in
     * initView, and each change here is followed by a notify call so the panel redraws.
     */
    List<JobInviteOrderCardVo> dataList = new ArrayList<>();
    /**
     * Holds pages that arrive while the demo guide is showing, so the three sample cards are left
     * alone; showRightAnim appends these cards to dataList when the guide ends.
     */
    List<JobInviteOrderCardVo> tempList = new ArrayList<>();
    private LinearLayout errorLayout;
    private LinearLayout overLayout;
    /**
     * Filter values sent with every page request; getInviteData replaces them, while the *Name
     * fields below only feed the recommendation logs.
     */
    private String currentSort = "0";
    private String currentSex = "-1";
    private String currentExperience = "-1";
    private String currentJobId = "";
    /**
     * 1-based page number; onShow increments it to prefetch, and the reload paths set it back to 1
     * so getData rebuilds the stack.
     */
    private int currentPage = 1;

    private String currentSortName = "";
    private String currentSexName = "";
    private String currentExperienceName = "";
    private String currentJobName = "";
    /**
     * Count of confirmed candidates. It is taken from each response's allconfirm, raised by
     * onConfirmClick and zeroed by the delete-all event, and each change is broadcast as
     * invite_confirm_num.
     */
    private int currentConfrim = 0;
    /**
     * Drag distance in pixels at which the center indicator in showCenterAnim reaches full size;
     * onCreate sets it to a fifth of the screen width, e.g. 216 on a 1080 px screen.
     */
    private int scrollDistance = 0;
    /**
     * Data for the success overlay; the chat button reads it, and the continue button and back
     * press reset it to null.
     */
    private JobInviteCardResultVo successVo = null;
    /**
     * ViewStubs for the three guide pages, plus the containers that showCardGuide looks up after
     * inflating them.
     */
    private ViewStub leftGuide, rightGuide, lastGuide;
    private ViewGroup leftGuideContainer, rightGuideContainer, lastGuideContainer;
    /**
     * 1 while more pages may exist, 0 once a later page has come back empty; onShow prefetches
     * only while this is above 0, and getData restores it to 1 for page 1.
     */
    private int leftNum = 1;
    AdapterView cardAdapterView;
    /**
     * Position of a card whose invite failed while it was still the current card, or -1 when none
     * is pending; onHandleView applies it and clears it once handling ends.
     */
    int resetPosition = -1;
    int displayWidth;
    /**
     * RollHolder for the guide, kept so the guide's final button can dismiss it.
     */
    RollHolder helper;
    private View mBackGroundView;

    @Override
    protected void lazyLoad() {
        displayWidth = DensityUtil.gettDisplayWidth(App.getApp());
        // The guide flag becomes -1 once showCardGuide has run, so the busy indicator appears only
        // on later visits; on a first visit the demo guide covers the stack instead.
        if (JobSwitchUtil.getInstance().getFlag("show_card_invite_guide") == -1)
            setOnBusy(true);
        getData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof JobMainInterfaceActivity) {
            this.activity = (JobMainInterfaceActivity) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the first page request and the bus listeners before onCreateView has built any
        // views; the response handlers use views built there.
        lazyLoad();
        initBusEvent();
        scrollDistance = DensityUtil.gettDisplayWidth(getIMActivity()) / 5;
    }

    /**
     * Registers the RxBus listeners through which other screens adjust this stack, and hands each
     * subscription to addSubscription.
     */
    private void initBusEvent() {
        Subscription sub1 = RxBus.getInstance().toObservableOnMain("invite_card_confrim_delete_all").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event o) {
                super.onNext(o);
                // A delete-all from the confirm list resets the local count without a reload; the
                // next page response overwrites it again with allconfirm.
                currentConfrim = 0;
            }

        });
        addSubscription(sub1);

        Subscription sub2 = RxBus.getInstance().toObservableOnMain("dialog_buy_coin_success").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event o) {
                super.onNext(o);
                MapEvent event = (MapEvent) o;
                // A coin purchase event with attach key "1" completes the pending invite. The top
                // card flies out with type 1 only if its index is in range, it still has isdate 0,
                // and its user id equals the one the event carries.
                if("1".equals(event.getAttachKey())) {
                    int index = mInviteCardContainer.getCurrentViewId();
                    if(index >= 0 && index < dataList.size()) {
                        String inviteuid = (String) event.getAttachObj();
                        JobInviteOrderCardVo vo = dataList.get(index);
                        if(vo.getIsdate() != 0)return;
                        if(vo.getUserId().equals(inviteuid))
                            mInviteCardContainer.vanishOnBtnClick(1);
                    }

                }
            }
        });
        addSubscription(sub2);

        initIviteSuccessDeleteData();

        Subscription sub3 = RxBus.getInstance().toObservableOnMain("invite_card_failed").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event o) {
                super.onNext(o);
                if ( o instanceof SimpleEvent) {
                    SimpleEvent se = (SimpleEvent) o;
                    int position =(Integer) se.getAttachObj();
                    // Failed invites are handled one at a time: while resetPosition holds a value,
                    // or when the event carries -1, the event is ignored. If the failed card is
                    // still the current card, the reset waits for onHandleView; otherwise the card
                    // is restored at once.
                    if(resetPosition == -1 && position != -1){
                        if(mInviteCardContainer.getCurrentViewId() == position){
                            resetPosition = position;
                        }else{
                            mInviteCardContainer.resetViewToPostion(position);
                        }
                    }
                }
            }

        });
        addSubscription(sub3);
        refreshDataEvent();
    }

    /**
     * Reacts to a successful invite made elsewhere. It refreshes the free-invite quota, then
     * removes the matching card or marks that a reload is needed.
     */
    private void initIviteSuccessDeleteData() {
        // doOnNext runs before the subscriber. Clearing isGetGanjiFree makes isFreeInvite query
        // the server again instead of reusing tempInviteVo, so the quota is read afresh for the
        // card last shown.
        Subscription sub4 = RxBus.getInstance().toObservableOnMain("invite_scuess_delete_data_notify").doOnNext(new Action1<Event>() {
            @Override
            public void call(Event event) {
                if(currentPositon > -1 && currentPositon < dataList.size()){
                    isGetGanjiFree = false;
                    isFreeInvite(currentPositon,dataList.get(currentPositon).getSource());
                }
            }
        }).subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event o) {
                SimpleEvent<String> event = (SimpleEvent<String>) o;
                String uid = event.getAttachObj();
                if(mInviteCardContainer !=null){
                    isNeedReLoad = true;
                    int currentId = mInviteCardContainer.getCurrentViewId();
                    JobInviteOrderCardVo topvo = currentId >= 0 && currentId < dataList.size() ? dataList.get(currentId) : null;
                    // The event's id can match either the top card's user id or its resume create
                    // time written as a string. On a match, the card is marked isdate 1 and flown
                    // out with type 2, and no reload is needed.
                    if(topvo != null && (topvo.getUserId().equals(uid) || (topvo.getResumeCreateTime()+"").equals(uid))){
                        isNeedReLoad = false;
                        topvo.setIsdate(1);
                        mInviteCardContainer.vanishOnBtnClick(2);
                    }
                    // If the top card did not match, the card just before it (already swiped) is
                    // checked, and a match there also cancels the reload. Otherwise isNeedReLoad
                    // stays true, and onStateChange reloads page 1 when this tab is shown again.
                    if(isNeedReLoad && mInviteCardContainer.getCurrentViewId() > 0 && mInviteCardContainer.getCurrentViewId() <= dataList.size()){
                        JobInviteOrderCardVo lastvo = dataList.get(mInviteCardContainer.getCurrentViewId() -1 );
                        if(lastvo.getUserId().equals(uid))isNeedReLoad = false;
                    }
                }
            }

        });
        addSubscription(sub4);
    }
    /**
     * Lets another screen force a full reload; paging restarts at 1, which getData treats as
     * clearing the stack.
     */
    private void refreshDataEvent() {
        Subscription sub5 = RxBus.getInstance().toObservableOnMain("refresh_invite_list_and_card_data").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event o) {
                super.onNext(o);
                currentPage = 1;
                getData();
            }
        });
        addSubscription(sub5);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.job_invite_card_fragment_layout, container, false);
        rootView = view;
        initView(view);
        initListener();
        return view;
    }

    View rootView;

    /**
     * Looks up every view and connects the adapter to the panel; the three guide ViewStubs stay
     * uninflated until showCardGuide runs.
     */
    private void initView(View view) {
        smartInviteEntryLayout = view.findViewById(R.id.smart_invite_layout);
        smartInviteEntryView = view.findViewById(R.id.smart_invite_entry);
        mInviteCardContainer = (CardSlidePanel) view.findViewById(R.id.image_slide_panel);
        errorLayout = (LinearLayout) view.findViewById(R.id.job_invite_card_fragment_fail_layout);
        overLayout = (LinearLayout) view.findViewById(R.id.job_invite_card_fragment_over_layout);
        mNoFitLayout = (LinearLayout) view.findViewById(R.id.invite_card_nodata_fit);
        mFitText = (TextView) view.findViewById(R.id.invite_card_nodata_fit_text);
        mConfirmLayout = (LinearLayout) view.findViewById(R.id.invite_card_nodata_confirm);
        mConfirmText = (TextView) view.findViewById(R.id.invite_card_nodata_confirm_text);
        mContentContainer = (IMFrameLayout) view.findViewById(R.id.invite_card_content_container);
        mFolderClose = (ImageView) view.findViewById(R.id.invite_card_folder_close);
        mFolderOpen = (ImageView) view.findViewById(R.id.invite_card_folder_open);
        successContainer = (ViewGroup) view.findViewById(R.id.invite_success_container);
        inviteMsgView = (TextView) view.findViewById(R.id.invite_msg);
        inviteSTitleView = (TextView) view.findViewById(R.id.invite_success_title);
        inviteView = (Button) view.findViewById(R.id.invite_continue);
        chatNowView = (TextView) view.findViewById(R.id.chat_now);
        myHeadView = (SimpleDraweeView) view.findViewById(R.id.my_header_icon);
        joberHeadView = (SimpleDraweeView) view.findViewById(R.id.jober_header_icon);
        cardAdapterView = (CardAdapterView) view.findViewById(R.id.card_adapter_view);
        leftGuide = (ViewStub) view.findViewById(R.id.invite_card_guide_left);
        rightGuide = (ViewStub) view.findViewById(R.id.invite_card_guide_right);
        lastGuide = (ViewStub) view.findViewById(R.id.invite_card_guide_last);

        mBackGroundView = view.findViewById(R.id.card_background);

        // The adapter is built over dataList and the background view; showGuideSmartInviteView
        // later reads the adapter's measured card size and position.
        mInviteCardAdapter = new InviteCardAdapter(getContext(), dataList,mBackGroundView);
        mInviteCardContainer.setViewCahce(3);
        mInviteCardContainer.setAdapter(mInviteCardAdapter);

        // Starting state: the card stack is visible, the end view, error view and success overlay
        // are hidden, and the folder icon shows closed.
        mContentContainer.setVisibility(View.VISIBLE);
        overLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        mFolderClose.setVisibility(View.VISIBLE);
        mFolderOpen.setVisibility(View.GONE);
        successContainer.setVisibility(View.GONE);

        leftGuide.setVisibility(View.GONE);
        rightGuide.setVisibility(View.GONE);
        lastGuide.setVisibility(View.GONE);

        //适配高度较小的手机
        if(DensityUtil.gettDisplayHeight(getIMActivity())<=800&&mBackGroundView!=null){
            ViewGroup.MarginLayoutParams params= (ViewGroup.MarginLayoutParams) mBackGroundView.getLayoutParams();
            params.leftMargin= DensityUtil.dip2px(getIMActivity(),7);
            params.rightMargin= DensityUtil.dip2px(getIMActivity(),7);
            params.bottomMargin= DensityUtil.dip2px(getIMActivity(),6);
            mBackGroundView.setLayoutParams(params);

            ViewGroup.MarginLayoutParams params2= (ViewGroup.MarginLayoutParams) inviteView.getLayoutParams();
            params2.topMargin= DensityUtil.dip2px(getIMActivity(),10);
            inviteView.setLayoutParams(params2);
        }

        // Queues the first-run guide if it has not been shown yet. It needs the stubs looked up
        // above and rootView, which onCreateView assigns before calling initView.
        checkShowGaraGuide();
    }

    /**
     * The fragment is the click listener for its own views, and onClick dispatches on the view id.
     */
    private void initListener() {
        mNoFitLayout.setOnClickListener(this);
        mConfirmLayout.setOnClickListener(this);
        errorLayout.setOnClickListener(this);
        chatNowView.setOnClickListener(this);
        inviteView.setOnClickListener(this);

        mInviteCardContainer.setCardSwitchListener(this);
        mInviteCardContainer.setOnLastItemVisible(this);
        mInviteCardAdapter.setListener(this);
        successContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        switch (v.getId()) {
            // Continue hides the success overlay and drops the success data.
            case R.id.invite_continue:
                successVo = null;
                successContainer.setVisibility(View.GONE);
                ZCMTrace.trace(pageInfo(), "bjob_invite_success_continue");
                break;
            // Chat opens a chat with the successful candidate and hides the overlay 2000 ms later
            // through the callback handler; with no success data, the overlay simply closes.
            case R.id.chat_now:
                if(successVo != null) {
                    openChatFromInvite(getIMActivity(),successVo.getSource(),successVo.getUserId(),successVo.getUserName(), successVo.getUserIcon());
                    getProxyCallbackHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            successContainer.setVisibility(View.GONE);
                        }
                    },2000);

                    ZCMTrace.trace(pageInfo(), "bjob_invite_success_chat");
                }else {
                    successContainer.setVisibility(View.GONE);
                    break;
                }
                break;
            case R.id.invite_card_nodata_fit:
                JobInviteConfirmListActivity.startActivityType(getIMActivity(), ACTION_INAPPROPRIATE);
                break;
            case R.id.invite_card_nodata_confirm:
                JobInviteConfirmListActivity.startActivityType(getIMActivity(), ACTION_CONFIRM);
                break;
            // Tapping the error view retries from the first page.
            case R.id.job_invite_card_fragment_fail_layout:
                currentPage = 1;
                getData();
                break;
            // The button on the last guide page closes that page and dismisses the guide's
            // RollHolder, if there is one.
            case R.id.card_guide_know:
                lastGuideContainer.setVisibility(View.GONE);
                if(helper != null)
                helper.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * True once the free-invite quota for source 3 has been fetched; while it is true,
     * isFreeInvite reuses tempInviteVo instead of asking the server.
     */
    boolean isGetGanjiFree = false;
    /**
     * Index of the card last reported by onShow, or -1 before any card has been shown; the
     * invite-success listener uses it to refresh the quota.
     */
    int currentPositon = -1;

    /**
     * Called when a card becomes the top card. It closes the folder icon, may prefetch, plays the
     * red-package hint, logs an impression and updates the free-invite label.
     */
    @Override
    public void onShow(AdapterView<?> parent, int index) {
        Log.d(TAG, "onShow: ");
        isOpenFolder(false);
        currentPositon = index;
        Logger.d(TAG, "onShow() called with: index = [" + index + "]");
        // Prefetch fires only when the shown index equals the size minus 8, so each loaded size
        // triggers one request: with 20 cards, showing index 12 asks for page 2; once there are
        // 40, index 32 asks again.
        if (index == dataList.size() - 8 && leftNum > 0) {
            currentPage++;
            getData();
        }
        if (parent != null) {
            JobInviteOrderCardVo currentVo = (JobInviteOrderCardVo) parent.getAdapter().getItem(index);
            try {
                // The top card is the panel's last child. Lookup and cast failures are caught and
                // printed, so a missing hint view does not stop the rest of onShow.
                View image = parent.getChildAt(parent.getChildCount() - 1).findViewById(R.id.resume_red_package_iv);
                if (JobInviteOrderVo.RESUME_RED_PACKAGE_ID.equals(currentVo.getOperationId())) {
                    image.setVisibility(View.VISIBLE);
                    image.setAlpha(1.0f);
                    // Fades the hint in from 0.1 to full opacity over 350 ms.
                    Animation animation = new AlphaAnimation(0.1f, 1.0f);
                    animation.setDuration(350);
                    image.startAnimation(animation);
                } else {
                    image.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Impression log: the position is 1-based, and the four filter names go in as JSON
            // under selectparam, with "-" passed as the fallback for empty names.
            if (currentVo != null) {
                Map<String, String> selectParam = new HashMap<>();
                selectParam.put("sorttype", StringUtils.getSafeStringFromEmpty(currentSortName, "-"));
                selectParam.put("sex", StringUtils.getSafeStringFromEmpty(currentSexName, "-"));
                selectParam.put("jobtype", StringUtils.getSafeStringFromEmpty(currentJobName, "-"));
                selectParam.put("exper", StringUtils.getSafeStringFromEmpty(currentExperienceName, "-"));
                JSONObject json = new JSONObject(selectParam);

                Map<String, String> param = new HashMap<>();
                param.put("pos", String.valueOf(index + 1));
                param.put("selectparam", json.toString());
                RecLog.traceShowLog(currentVo.getRecommendData(), currentVo.getInfoRecommendData(), param);
            }
        }

        // Runs for every shown card; isFreeInvite itself returns early for sources other than 3.
        isFreeInvite(index, dataList.get(index).getSource());
    }

    /**
     * Called after a card flies off. flyType 0 records the candidate as not fit on the server;
     * flyType 1 builds an INVITE action from ActionFractory with the card and its index and runs
     * it. Other values send nothing here but are still counted.
     */
    @Override
    public void onCardVanish(AdapterView<?> parent, View view, int index, int flyType, int type) {
        Log.d(TAG, "onCardVanish: ");
        Logger.d(TAG, "onCardVanish() called with: index = [" + index + "], flyType = [" + flyType + "], type = [" + type + "]");
        // Demo-card swipes during the guide send nothing and are not counted, and out-of-range
        // indexes are dropped the same way.
        if (isGuideShowing) return;
        if(dataList == null || index <0 || index >=dataList.size()) return;
        if (flyType == 0) {
            postAction(dataList.get(index),ACTION_INAPPROPRIATE);
        } else if (flyType == 1) {
            IAction action = ActionFractory.getManagerInstance().createAction((RxActivity) getIMActivity(), getProxyCallbackHandler(), ActionFractory.ActionName.INVITE,
                    dataList.get(index), "1", index);
            execNewAction(action);
        }

        // Counts real swipes since the fragment was created; the count drives the smart-invite
        // prompt.
        operationCounter++;
        checkSmartInviteDialogCondition(operationCounter);
    }

    private int operationCounter;
    @Override
    public void onItemClick(int index) {
        ZCMTrace.trace(pageInfo(), "bjob_invite_card_item_click");
        JobResumeDetailActivity.startActivityFromInvite(getIMActivity(), "135", 11, dataList.get(index), true);
        JobInviteOrderVo data = dataList.get(index);
        if (data != null) {
            Map<String, String> selectParam = new HashMap<>();
            selectParam.put("sorttype", StringUtils.getSafeStringFromEmpty(currentSortName, "-"));
            selectParam.put("sex", StringUtils.getSafeStringFromEmpty(currentSexName, "-"));
            selectParam.put("jobtype", StringUtils.getSafeStringFromEmpty(currentJobName, "-"));
            selectParam.put("exper", StringUtils.getSafeStringFromEmpty(currentExperienceName, "-"));
            JSONObject json = new JSONObject(selectParam);

            Map<String, String> param = new HashMap<>();
            param.put("pos", String.valueOf(index + 1));
            param.put("selectparam", json.toString());
            param.put("clickbehavior", String.valueOf(100));
            RecLog.traceClickLog(data.getRecommendData(), data.getInfoRecommendData(), param);

        }

    }

    /**
     * Called while a card is dragged, with dx as the horizontal offset. It fades the red-package
     * hint, grows a yes or no indicator once the drag passes a dead zone, and on the first
     * leftward drag in the process asks whether to show the coin invitation dialog.
     */
    @Override
    public void onScroll(View view,int dy, int dx) {
        Logger.d(TAG, "onScroll() called with: dy = [" + dy +"], dx = ["+dx+"]");
        View redPackageGudieView = view.findViewById(R.id.resume_red_package_iv);
        if (redPackageGudieView.getVisibility() == View.VISIBLE && dx != 0) {//有红包
            // Alpha drops by twice the drag as a fraction of the screen width: on a 1080 px
            // screen, dx 270 gives alpha 0.5 and dx 540 gives 0.
            float diff = Math.abs(dx)*2f / (displayWidth);
            redPackageGudieView.setAlpha(1-diff);
        }

        // Drags within 34 px either way show no indicator. Past that, the size starts from dx
        // minus 32 (or -32 minus dx going left), so dx 100 or -100 with scrollDistance 216 gives
        // 68/216, about 0.31.
        if (dx > 34) {
            showCenterAnim(view, dx-32, scrollDistance, R.drawable.anim_yes);
        } else if (dx < -34) {
            showCenterAnim(view, -32-dx, scrollDistance, R.drawable.anim_no);
            // AppLike.hasOpenedWindows is set right after subscribing, not when the response
            // arrives, so later left drags never repeat the request, even while the first one is
            // still pending.
            if (!AppLike.hasOpenedWindows) {
                Subscription baseSub = submitForObservable(new JobCatCoinIsOpenWindowTask(0, AndroidUtil.getDeviceId(getApp()))).subscribe(new SimpleSubscriber<JobManageCatCoinIsOpenWindowVo>() {
                    @Override
                    public void onNext(JobManageCatCoinIsOpenWindowVo jobManageCatCoinIsOpenWindowVo) {
                        super.onNext(jobManageCatCoinIsOpenWindowVo);
                        if(jobManageCatCoinIsOpenWindowVo != null && JobManageCatCoinIsOpenWindowVo.isIsShow()){

                            ZCMTrace.trace(pageInfo(), "zcm_mbal_hdrk_show");

                            final JobCatCoinInvitationDialog jobCatCoinInvitationDialog = new JobCatCoinInvitationDialog(getIMActivity(), R.style.dialog_goku);
                            // Dismissing the dialog opens the response's web page only when its
                            // url is non-empty, and only then logs the click trace.
                            jobCatCoinInvitationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    if (!TextUtils.isEmpty(JobManageCatCoinIsOpenWindowVo.getUrl())) {
                                        CommonWebViewActivity.startActivity(getIMActivity(), "", JobManageCatCoinIsOpenWindowVo.getUrl());
                                        dialogInterface.cancel();

                                        ZCMTrace.trace(pageInfo(), "zcm_mbal_hdrk_click");
                                    }

                                }
                            });
                            jobCatCoinInvitationDialog.setCanceledOnTouchOutside(false);
                            if (!jobCatCoinInvitationDialog.isShowing()) {
                                jobCatCoinInvitationDialog.show();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
                addSubscription(baseSub);
                AppLike.hasOpenedWindows = true;
            }
        }
    }

    /**
     * When ishandle is true, the folder icon shows open and the indicator is made visible at alpha
     * 0 for onScroll to grow; when it is false, both revert.
     */
    @Override
    public void onHandleView(View view, boolean ishandle) {
        Logger.d(TAG, "onHandleView()  ishandle = [" + ishandle + "]");
        isOpenFolder(ishandle);
        if(view != null) {
            goneAnim(view, !ishandle);
        }

        // A reset deferred by the invite_card_failed listener is applied only once handling ends;
        // then the confirm count is rebroadcast and the pending slot is freed for the next
        // failure.
        if(!ishandle && resetPosition !=-1){
            mInviteCardContainer.resetViewToPostion(resetPosition);
            RxBus.getInstance().postEvent(new SimpleEvent<Integer>("invite_confirm_num", currentConfrim));
            resetPosition = -1;
        }
    }

    /**
     * The panel's last-item callback: the end view replaces the stack, and the confirm and not-fit
     * counts are requested.
     */
    @Override
    public void onVisible() {
        Logger.d(TAG, "onVisible() called");
        Log.d(TAG, "onVisible() called");
        isOpenFolder(false);
        overLayout.setVisibility(View.VISIBLE);
        mContentContainer.setVisibility(View.GONE);
        mNoFitLayout.setVisibility(View.GONE);
        getConfirm();
    }

    /**
     * Loads the given drawable, then scales and fades the indicator by dx over maxdx, clamped to
     * 0..1.
     */
    void showCenterAnim(View view, int dx, int maxdx, int resid) {
        float percent = Math.max(Math.min((float)dx/maxdx, 1.0f),0.0f);
        View v = view.findViewById(R.id.anim_imageview);
        if(v != null){
            ((ImageView) v).setImageResource(resid);
            v.setAlpha(percent);
            v.setScaleX(percent);
            v.setScaleY(percent);
        }
    }

    /**
     * Always resets the indicator to transparent, and changes its visibility only when the target
     * state differs.
     */
    void goneAnim(View view, boolean isGone) {
        View v = view.findViewById(R.id.anim_imageview);
        if(v != null){
            v.setAlpha(0);
            int state = isGone ? View.GONE : View.VISIBLE;
            if(v.getVisibility() != state){
                v.setVisibility(state);
            }
        }else
            Logger.d(TAG, "don't find anim_iamgeview");
    }

    @Override
    public void onNofitClick(int position) {
        Logger.d(TAG, "onNofitClick() called with: position = [" + position + "]");
        //执行不合适
        mInviteCardContainer.vanishOnBtnClick(0);
    }

    /**
     * Confirm flies the card out with type 2, which onCardVanish has no branch for, so the confirm
     * request and the count increase happen here. The pre-increment means the posted value already
     * includes this card: a count of 4 before the tap posts 5.
     */
    @Override
    public void onConfirmClick(int position) {
        Logger.d(TAG, "onConfirmClick() called with: position = [" + position + "]");
        // 执行确认操作
        mInviteCardContainer.vanishOnBtnClick(2);
        SimpleEvent<Integer> event = new SimpleEvent<Integer>("invite_confirm_num", ++currentConfrim);
        RxBus.getInstance().postEvent(event);
        postAction(dataList.get(position),ACTION_CONFIRM);
    }

    /**
     * Invite uses type 1, the value onCardVanish maps to an invite action.
     */
    @Override
    public void onInviteClick(int position) {
        Logger.d(TAG, "onInviteClick() called with: position = [" + position + "]");
        mInviteCardContainer.vanishOnBtnClick(1);

    }

    /**
     * Shows the smart-invite entry when the host activity's card config is switched on and its
     * nums list contains the current swipe count; e.g. nums [5, 20] prompts after the 5th and 20th
     * swipes. Returns quietly when the fragment is detached or any config level is null.
     */
    private void checkSmartInviteDialogCondition(int operationCounter) {
        if (!isAdded()) return;
        JobMainInterfaceActivity activity = (JobMainInterfaceActivity) getActivity();
        if (activity != null) {
            JobSmartEnterVO jobSmartEnterVO = activity.getJobSmartEnterVO();
            if (jobSmartEnterVO != null) {
                JobSmartEnterVO.CardconfigBean cardconfig = jobSmartEnterVO.getCardconfig();
                if (cardconfig != null) {
                    boolean isShow = cardconfig.isIsShow();
                    if (isShow) {
                        List<Integer> nums = cardconfig.getNums();
                        if (nums != null && nums.size() > 0) {
                            if(nums.indexOf(operationCounter)!=-1){
                                showGuideSmartInviteView();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sizes and places the smart-invite entry over the top card from the adapter's measured card
     * metrics; any metric that is still 0 leaves the matching layout value unchanged.
     */
    private void showGuideSmartInviteView() {
        // 设置dialog的动态横纵坐标以及宽高
        ViewGroup.LayoutParams smartInviteGuideParams = smartInviteEntryView.getLayoutParams();
        if(smartInviteGuideParams != null){
            int dp2 = DensityUtil.dip2px(activity, 2);
            int divSize = (int) getIMResources().getDimension(R.dimen.div_size);
            // The height is the card height less 1.5 dp and the width the card width less 2 dp;
            // e.g. a 900 px card at density 2 gives a height of 897 px.
            if(mInviteCardAdapter.getAdaptedCardHeight()!=0){
                smartInviteGuideParams.height = mInviteCardAdapter.getAdaptedCardHeight()- DensityUtil.dip2px(activity,1.5f);
            }
            if (mInviteCardAdapter.getAdaptedCardWidth() != 0) {
                smartInviteGuideParams.width = mInviteCardAdapter.getAdaptedCardWidth() - dp2;
            }
            if (mInviteCardAdapter.getAdaptedCardY() != 0 && smartInviteGuideParams instanceof ViewGroup.MarginLayoutParams) {
                //需要减去标题栏区域的高度和顶部电量通知区域的高度
                ((ViewGroup.MarginLayoutParams) smartInviteGuideParams).topMargin = mInviteCardAdapter.getAdaptedCardY() - (int) getIMResources().getDimension(R.dimen.head_bar_height) - DensityUtil.getStatusBarHeight(activity);
            }

            // The left margin is the card X plus div_size.
            if (mInviteCardAdapter.getAdaptedCardX() != 0 && smartInviteGuideParams instanceof ViewGroup.MarginLayoutParams) {
                //需要加上两边的margin距离
                ((ViewGroup.MarginLayoutParams) smartInviteGuideParams).leftMargin = mInviteCardAdapter.getAdaptedCardX() + divSize;
            }
        }
        // The entry is shown even when its layout params are null, and both buttons get fresh
        // listeners each time it appears.
        smartInviteEntryLayout.setVisibility(View.VISIBLE);


        smartInviteEntryView.findViewById(R.id.tv_smart_invite_setting_btn_ignore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                smartInviteEntryLayout.setVisibility(View.GONE);
            }
        });
        // Starts the smart invitation flow with "0", hides the entry and logs the click.
        smartInviteEntryView.findViewById(R.id.tv_smart_invite_setting_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                SmartInviteGuide.startSmartInvitation(activity, "0");
                smartInviteEntryLayout.setVisibility(View.GONE);

                ZCMTrace.trace(pageInfo(), "bangjob_smartInvite_click_from_card");
            }
        });
    }

    /**
     * The all-confirm button opens the confirmed list, the same screen the end view's confirm row
     * opens.
     */
    @Override
    public void onAllConfirmClick(int position) {
        Logger.d(TAG, "onAllConfirmClick: " + position);
        ZCMTrace.trace(pageInfo(), "bjob_invite_card_allconfirm_click");
        JobInviteConfirmListActivity.startActivityType(getIMActivity(), ACTION_CONFIRM);
    }

    /**
     * Stores the filter display names that onShow and onItemClick write into the recommendation
     * logs; getInviteData sets the request values separately.
     */
    @Override
    public void setInviteFilterData(String currentSortName, String currentSexName, String currentExperienceName, String currentJobName) {
        this.currentSortName = currentSortName;
        this.currentSexName = currentSexName;
        this.currentExperienceName = currentExperienceName;
        this.currentJobName = currentJobName;
    }


    /**
     * Fetches page currentPage with the current filters. Any other result shows the stack, sets
     * the confirm count, appends the cards (or buffers them during the guide), passes the job list
     * to the parent and rebroadcasts the count.
     */
    private void getData() {
        // A reload from page 1 turns paging back on after an earlier empty page.
        if (currentPage == 1) {
            leftNum = 1;
        }
        Subscription baseSub = submitForObservable(new GetInviteOrderVoCardData(3, currentPage, currentSort, currentSex, currentExperience, currentJobId)).subscribe(new SimpleSubscriber<JobInviteCardVo>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                setOnBusy(false);
                // Only a failed first page changes the screen; a failed prefetch leaves the
                // current stack as it is. During the guide, the failure is recorded in isError and
                // shown when the guide ends.
                if (currentPage == 1) {
                    if (isGuideShowing) {
                        isError = true;
                    } else {
                        showErrorLayout(true);
                    }
                }
            }

            @Override
            public void onNext(JobInviteCardVo jobInviteVos) {
                super.onNext(jobInviteVos);
                setOnBusy(false);
                // An empty later page only stops paging. Views and the confirm count are left untouched.
                if (currentPage != 1 && (jobInviteVos.datalist == null || jobInviteVos.datalist.size() == 0)) {
                    leftNum = 0;
                } else {
                    errorLayout.setVisibility(View.GONE);
                    mContentContainer.setVisibility(View.VISIBLE);
                    mInviteCardContainer.setVisibility(View.VISIBLE);
                    overLayout.setVisibility(View.GONE);
                    // The server's allconfirm overwrites any confirms counted locally.
                    currentConfrim = jobInviteVos.allconfirm;
                    if (currentPage == 1) {
                        // During the guide, page 1 does not clear dataList, because that would
                        // drop the demo cards; showRightAnim clears them later.
                        if (!isGuideShowing) {
                            dataList.clear();
                            mInviteCardAdapter.notifyDataSetInvalidated();
                        }
                        // An empty first page shows the error view (or defers it during the guide)
                        // and returns before the count is broadcast or the parent is updated.
                        if (jobInviteVos.datalist == null || jobInviteVos.datalist.size() == 0) {
                            if (isGuideShowing) {
                                isError = true;
                                return;
                            }
                            showErrorLayout(true);
                            return;
                        }

                    }
                    // While the guide runs, cards go to tempList, and showRightAnim appends them
                    // to dataList afterwards.
                    if (jobInviteVos.datalist != null && jobInviteVos.datalist.size() != 0) {
                        if (isGuideShowing) {
                            tempList.addAll(jobInviteVos.datalist);
                        } else {
                            dataList.addAll(jobInviteVos.datalist);
                            mInviteCardAdapter.notifyDataSetChanged();
                        }
                    }

                    // When the parent fragment implements IJobInviteInterface, it receives the job
                    // list from every response that gets this far.
                    if (getParentFragment() instanceof IJobInviteInterface) {
                        ((IJobInviteInterface) getParentFragment()).updateJobList(jobInviteVos.mJobListVOs);
                    }

                    SimpleEvent<Integer> event = new SimpleEvent<Integer>("invite_confirm_num", currentConfrim);
                    RxBus.getInstance().postEvent(event);
                    // Each first-page load checks the location permission again until a grant or a
                    // dialog tap clears isShowGuidePermissionDialog.
                    if (currentPage == 1 && isShowGuidePermissionDialog) {
                        checkLocationPermission();
                    }
                }
            }

        });
        addSubscription(baseSub);
    }

    /**
     * Reports a not-fit or confirm decision for one card: logs the matching trace, then sends the
     * user id, resume id, job id, action type and source while the busy indicator shows; the
     * result is not used.
     */
    private void postAction(JobInviteOrderCardVo vo,String actiontype) {
        if(actiontype.equals(ACTION_CONFIRM)){
            ZCMTrace.trace(pageInfo(), "bjob_invite_confirm_click");
        }else{
            ZCMTrace.trace(pageInfo(), "bjob_invite_nofit_click");
        }
        CardVanishReqVo reqVo = new CardVanishReqVo();
        reqVo.setRuid(vo.getUserId()).setResumeid(vo.getResumeId()).setJobid(vo.getAppJobId()).setActionType(actiontype).setSource(vo.getSource());
        Subscription baseSub = submitForObservableWithBusy(new CardVanishTask(reqVo)).subscribe(new SimpleSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
        addSubscription(baseSub);

    }

    /**
     * Hides the end title, both count rows and both dividers first, so they stay hidden if the
     * request fails, then shows each part the response supports.
     */
    private void getConfirm() {
        overLayout.findViewById(R.id.end_title).setVisibility(View.GONE);
        mConfirmLayout.setVisibility(View.GONE);
        overLayout.findViewById(R.id.end_divier_1).setVisibility(View.GONE);
        mNoFitLayout.setVisibility(View.GONE);
        overLayout.findViewById(R.id.end_divier_2).setVisibility(View.GONE);
        Subscription baseSub = submitForObservable(new RetrofitTask<Wrapper02>() {
            @Override
            public Observable<Wrapper02> exeForObservable() {
                return api(ZpbbApi.class).getConfirmFitCount(mUser.getUid()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }).subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }

            @Override
            public void onNext(Wrapper02 wrapper) {
                super.onNext(wrapper);
                // Counts arrive as strings, and an empty string or "0" means none. E.g. nofit "3"
                // with confirm "0" shows the title and the not-fit row with 3 and its divider,
                // while the confirm row and its divider stay hidden.
                if (wrapper.resultcode == 0 && wrapper.result != null) {

                    JSONObject jsondata = (JSONObject) wrapper.result;
                    String nofit = jsondata.optString("nofit");
                    String confirm = jsondata.optString("confirm");
                    // The title appears when at least one of the two counts is non-zero.
                    if ((TextUtils.isEmpty(nofit) || "0".equals(nofit)) && (TextUtils.isEmpty(confirm) || "0".equals(confirm))) {
                        overLayout.findViewById(R.id.end_title).setVisibility(View.GONE);
                    } else {
                        overLayout.findViewById(R.id.end_title).setVisibility(View.VISIBLE);
                    }

                    if (TextUtils.isEmpty(confirm) || "0".equals(confirm)) {
                        mConfirmLayout.setVisibility(View.GONE);
                        overLayout.findViewById(R.id.end_divier_1).setVisibility(View.GONE);
                    } else {
                        mConfirmText.setText(confirm + "名");
                        mConfirmLayout.setVisibility(View.VISIBLE);
                        overLayout.findViewById(R.id.end_divier_1).setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(nofit) || "0".equals(nofit)) {
                        mNoFitLayout.setVisibility(View.GONE);
                        overLayout.findViewById(R.id.end_divier_2).setVisibility(View.GONE);
                    } else {
                        mFitText.setText(nofit + "名");
                        mNoFitLayout.setVisibility(View.VISIBLE);
                        overLayout.findViewById(R.id.end_divier_2).setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-zero result code or a missing result is thrown as ErrorResult,
                    // carrying the server's code and message.
                    throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                }
            }
        });
        addSubscription(baseSub);
    }

    /**
     * Called with new filter values and a page number. It stores them, raises the busy indicator
     * and fetches; passing page 1 clears the stack when the response arrives.
     */
    @Override
    public void getInviteData(String sort, String sex, String experience, String jobid, int currentPage) {
        this.currentExperience = experience;
        this.currentJobId = jobid;
        this.currentPage = currentPage;
        this.currentSex = sex;
        this.currentSort = sort;
        setOnBusy(true);
        getData();
    }

    /**
     * Reloads page 1 only if an invite-success event found no matching card.
     */
    @Override
    public void onStateChange(String tab) {
        // Only the invite-card tab key acts here, and the flag is cleared before fetching, so
        // repeated tab switches do not queue extra reloads.
        if (tab.equals("fragment_invite_card")) {
            if (isNeedReLoad) {
                setOnBusy(true);
                isNeedReLoad = false;
                currentPage = 1;
                getData();
            }
        }
    }

    /**
     * Set by the invite-success listener when the invited user is neither the top card nor the
     * card just before it.
     */
    boolean isNeedReLoad = false;

    /**
     * Shows exactly one of the two folder icons.
     */
    void isOpenFolder(boolean isopen) {
        if (isopen) {
            mFolderOpen.setVisibility(View.VISIBLE);
            mFolderClose.setVisibility(View.GONE);
        } else {
            mFolderOpen.setVisibility(View.GONE);
            mFolderClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing for an empty user id. The chat's back click sets the main activity's skip path
     * to PATH_TANLENT and returns false.
     */
    void openChatFromInvite(Context context,int source, String usrid,String uesrName , String userIcon) {
        if (!TextUtils.isEmpty(usrid)) {
            OnChatPageEvent onChatPageEvent = new BaseOnChatPageEvent(){
                @Override
                public boolean onBackClick(ChatPage chatPage) {
                    JobCache.getInstance().mainAcitivtySkipPath = JobMainInterfaceActivity.PATH_TANLENT;
                    return false;
                }
            };
            IMChatHelper.openChatWithOutResume(context, "", source, usrid,uesrName,userIcon, 4,onChatPageEvent);
        }
    }


    /**
     * Back closes the last guide page first, then the success overlay, and falls through to the
     * default handling only when neither is visible; returning true consumes the press.
     */
    @Override
    public boolean onAcitvityBackPressed() {
        if(lastGuideContainer != null && lastGuideContainer.getVisibility() == View.VISIBLE) {
            lastGuideContainer.setVisibility(View.GONE);
        } else if(successContainer!=null&&successContainer.getVisibility()==View.VISIBLE){
            successVo=null;
            successContainer.setVisibility(View.GONE);
        }else{
            return super.onAcitvityBackPressed();
        }
        return true;
    }

    /**
     * Runs from the RollHolder queued by checkShowGaraGuide. It sets isGuideShowing, pushes three
     * demo cards and inflates the three stubs, then plays the left guide, whose end starts the
     * right guide through showRightAnim.
     */
    private void showCardGuide() {
        isGuideShowing = true;
        dataList.addAll(createVo(3));
        mInviteCardAdapter.notifyDataSetChanged();

        // ViewStub.inflate may be called only once per stub, so this method must run at most once
        // per view hierarchy.
        leftGuide.inflate();
        rightGuide.inflate();
        lastGuide.inflate();

        leftGuideContainer = (ViewGroup) rootView.findViewById(R.id.invite_card_guide_left_container);
        leftGuideContainer.setOnClickListener(this);
        leftGuideContainer.setVisibility(View.GONE);
        lastGuideContainer = (ViewGroup) rootView.findViewById(R.id.invite_card_guide_last_container);
        lastGuideContainer.setOnClickListener(this);
        lastGuideContainer.setVisibility(View.GONE);
        rightGuideContainer = (ViewGroup) rootView.findViewById(R.id.invite_card_guide_right_container);
        rightGuideContainer.setOnClickListener(this);
        rightGuideContainer.setVisibility(View.GONE);
        rootView.findViewById(R.id.card_guide_know).setOnClickListener(this);

        // The left hint stays for 1500 ms and fades over 300 ms, then the top demo card flies out
        // with type 0; 600 ms later the hint is removed and the right hint starts.
        leftGuideContainer.setVisibility(View.VISIBLE);
        Animation anim = createAnim();
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mInviteCardContainer.vanishOnBtnClick(0);
                leftGuideContainer.setAlpha(0);
                getProxyCallbackHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        leftGuideContainer.setVisibility(View.GONE);
                        showRightAnim();
                    }
                }, 600);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        leftGuideContainer.startAnimation(anim);
        // Marks the guide as shown, so checkShowGaraGuide will not queue it again and lazyLoad
        // shows the busy indicator on later loads.
        JobSwitchUtil.getInstance().setFlag("show_card_invite_guide", -1);
    }

    /**
     * Queues the guide unless its flag is -1; RollManager decides when show runs, and this holder
     * has priority 8.
     */
    private void checkShowGaraGuide() {
        int flag = JobSwitchUtil.getInstance().getFlag("show_card_invite_guide");
        if (flag != -1) {
            helper = new RollHolder() {

                @Override
                public void show(Context context) {
                    super.show(context);
                    showCardGuide();
                }

                @Override
                public int priority() {
                    return 8;
                }
            };
            RollManager.enqueueApply(getIMActivity(), helper);
        }
    }

    /**
     * Second guide step: same timing, but with a type-1 fly-out. Afterwards the last guide page
     * appears and the real data replaces the demo cards.
     */
    private void showRightAnim() {
        rightGuideContainer.setVisibility(View.VISIBLE);
        Animation anim = createAnim();
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mInviteCardContainer.vanishOnBtnClick(1);
                rightGuideContainer.setAlpha(0);
                getProxyCallbackHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rightGuideContainer.setVisibility(View.GONE);
                        lastGuideContainer.setVisibility(View.VISIBLE);
                        // dataList is cleared only when it holds exactly three cards, the number
                        // createVo(3) added; any buffered real cards are appended after that.
                        if (dataList.size() == 3) {
                            dataList.clear();
                            mInviteCardAdapter.notifyDataSetInvalidated();
                        }
                        if (tempList.size() > 0) {
                            dataList.addAll(tempList);
                            mInviteCardAdapter.notifyDataSetChanged();
                        }
                        SimpleEvent<Integer> event = new SimpleEvent<Integer>("invite_confirm_num", currentConfrim);
                        RxBus.getInstance().postEvent(event);
                        // The guide flag is cleared only after the swap, so page responses that
                        // arrive before this point still go to tempList. A first-page failure or
                        // empty result recorded during the guide is shown now.
                        isGuideShowing = false;
                        if (isError) {
                            showErrorLayout(true);
                        }
                    }
                }, 600);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rightGuideContainer.startAnimation(anim);
    }

    /**
     * Fade-out used by both guide steps: fully visible for a 1500 ms start offset, then 1 to 0
     * over 300 ms, played once, so it ends about 1800 ms after it starts.
     */
    private Animation createAnim() {
        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(300);
        fadeOut.setStartOffset(1500);
        fadeOut.setRepeatCount(0);
        fadeOut.setRepeatMode(Animation.RESTART);
        return fadeOut;
    }

    /**
     * Builds size demo cards by parsing the same fixed JSON profile each time, so each card is a
     * separate object. If parsing throws, the list keeps the cards already built and adds one card
     * made from an empty JSON object.
     */
    private List<JobInviteOrderCardVo> createVo(int size) {
        Log.d(TAG, "createVo: ");
        String data = "{"
                + "\n\t\"age\": 24,"
                + "\n\t\"addtime\": 1494744079000,"
                + "\n\t\"isdate\": 0,"
                + "\n\t\"distance\": \"石家庄\","
                + "\n\t\"phone\": \"\","
                + "\n\t\"userid\": \"\","
                + "\n\t\"business\": \"石家庄\","
                + "\n\t\"resumeid\": \"\","
                + "\n\t\"sex\": 0,"
                + "\n\t\"sid\": \"\","
                + "\n\t\"experience\": \"3-5年\","
                + "\n\t\"applyjobid\": 0,"
                + "\n\t\"debug\": \"5|15 0 4 0 20 0 0 2 1|3\","
                + "\n\t\"applyjob\": \"酒吧服务员/装修装横设计/服务员\","
                + "\n\t\"sortid\": 1495004748000,"
                + "\n\t\"educational\": \"高中以下\","
                + "\n\t\"idsal\": \"3000-5000元\","
                + "\n\t\"updateday\": \"1天内更新\","
                + "\n\t\"url\": \"\","
                + "\n\t\"name\": \"王小颗\","
                + "\n\t\"isgood\": 0,"
                + "\n\t\"image\": \"asset:///card_guide_head.png\","
                + "\n\t\"recommend\": \"浏览过您的职位\","
                + "\n\t\"explocal\": \"邯郸/北京/苏州/石家庄\","
                + "\n\t\"browsecount\": \"214\""
                + "\n}";

        List<JobInviteOrderCardVo> vos = new ArrayList<>();
        try {
            for (int i = 0; i < size; i++) {
                vos.add(new JobInviteOrderCardVo(new JSONObject(data)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            vos.add(new JobInviteOrderCardVo(new JSONObject()));
        }
        return vos;

    }

    /**
     * True from showCardGuide until the right guide step finishes; while it is set, swipes are
     * ignored and loaded pages are buffered.
     */
    boolean isGuideShowing = false;
    /**
     * Records a first-page failure or empty result during the guide, so the error view can be
     * shown once the guide ends.
     */
    boolean isError = false;
    /**
     * Only true has an effect: the folder shows open and the error view replaces the content. A
     * later successful getData hides the error view again.
     */
    private void showErrorLayout(boolean isshow) {
        if (isshow) {
            isOpenFolder(true);
            errorLayout.setVisibility(View.VISIBLE);
            mContentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the free state to the adapter, then updates cards already laid out in
     * cardAdapterView: each invite label tagged 3 gets the free text with a 28 dp right margin, or
     * the normal text with 44 dp, and then requests layout.
     */
    private void setInviteFree(boolean isfree) {
        mInviteCardAdapter.hasFreeInviteGanji(isfree);
        int c = cardAdapterView.getChildCount();
        for (int i = 0; i < c; i++) {
            TextView tv = (TextView) cardAdapterView.getChildAt(i).findViewById(R.id.card_user_invite_tv);
            if (tv.getTag() != null && ((Integer) tv.getTag() == 3)) {
                if (isfree) {
                    tv.setText(R.string.free_invite);
                    ((RelativeLayout.LayoutParams) tv.getLayoutParams()).rightMargin = DensityUtil.dip2px(getContext(),28);
                } else {
                    ((RelativeLayout.LayoutParams) tv.getLayoutParams()).rightMargin = DensityUtil.dip2px(getContext(),44);
                    tv.setText(R.string.invite);
                }
                tv.requestLayout();
            }
        }
    }

    /**
     * Last free-invite quota response; isFreeInvite reuses it while isGetGanjiFree is true.
     */
    FreeInviteVo tempInviteVo;

    /**
     * Updates the invite labels for the card at index. Indexes past the end and sources other than
     * 3 are skipped. The quota is fetched once and reused until the invite-success listener clears
     * isGetGanjiFree, and a remain above 0 means free.
     */
    private void isFreeInvite(int index, int source) {
        if (index >= dataList.size()) return;
        if (source != 3) return;
        if (isGetGanjiFree) {
            if(tempInviteVo != null) {
                setInviteFree(Integer.valueOf(tempInviteVo.remain) > 0);
            }
        } else {
            Subscription baseSub = submitForObservable(new GetIsFreeInviteTask(source)).subscribe(new SimpleSubscriber<FreeInviteVo>() {
                @Override
                public void onNext(FreeInviteVo freeInviteVo) {
                    super.onNext(freeInviteVo);
                    tempInviteVo = freeInviteVo;
                    isGetGanjiFree = true;
                    int total = Integer.valueOf(freeInviteVo.total);
                    int remain = Integer.valueOf(freeInviteVo.remain);
                    // When isfirst is "1", a free-invite dialog is queued with the total quota;
                    // e.g. total "3" with remain "1" queues the dialog with 3 and shows the labels
                    // as free.
                    if("1".equals(freeInviteVo.isfirst)) {
                        JobFreeInviteDialog.enqueueShow(getIMActivity(), total);
                    }
                    setInviteFree(remain > 0);
                }
            });
            addSubscription(baseSub);
        }

    }

    /**
     * Stays true until the location permission is found granted or the user taps the permission
     * dialog; while it is true, every first-page load checks again.
     */
    boolean isShowGuidePermissionDialog = true;

    /**
     * Requests the location permission group for the host activity; on denial it logs a trace and
     * queues PermissionAllowDialog with a rationale message.
     */
    public void checkLocationPermission() {
        Logger.d("perm_check", "checkLocationPermission");
        XMPermissions.with(activity)
                .permission(Permission.Group.LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission() {
                        isShowGuidePermissionDialog = false;
                    }

                    @Override
                    public void noPermission(List<PermissionState> denied) {
                        ZCMTrace.trace(pageInfo(), "dev_zcm_permission_dialog_show_location", "invitecard");
                        PermissionAllowDialog.enqueueApply(activity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WmdaAgent.onViewClick(v);
                                isShowGuidePermissionDialog = false;
                                // A null view takes the settings branch and any other view takes
                                // the cancel branch; both clear isShowGuidePermissionDialog first.
                                if (v == null) {
                                    ZCMTrace.trace(pageInfo(), "dev_zcm_permission_dialog_gosetting_location", "invitecard");
                                    XMPermissions.gotoPermissionSettings(activity);
                                } else {
                                    ZCMTrace.trace(pageInfo(), "dev_zcm_permission_dialog_cancel_location", "invitecard");
                                }

                            }
                        }, "开启定位权限，享受最精准的附近求职者推荐及定位服务~");
                    }
                });
    }

    /**
     * Checks the location permission again only after the automatic check has cleared the flag.
     */
    public void showLocationPermission() {
        if (!isShowGuidePermissionDialog) {
            checkLocationPermission();
        }
    }

}
