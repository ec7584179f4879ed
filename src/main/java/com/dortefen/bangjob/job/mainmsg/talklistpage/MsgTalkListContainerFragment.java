/*
 * Hosts the chat list tab of the main screen. It inflates a layout with a talk list widget, a
 * filter bar, a tip banner, a bottom media slot and an invite guide image, binds a TalkListAdapter
 * to the RecyclerView, and renders what MsgTalkListVM publishes. Data flows from the view model's
 * live data, observed in onObserveVM, into the adapter, the filter unread badge and the workbench
 * header. RxBus events, tab callbacks from JobMainInterfaceActivity and onResume ask the view
 * model to reload. Lifecycle callbacks also drive exposure tracking, page timing through a session
 * made in onCreate, the push agreement dialog and tips, and the IM login tip.
 */
package com.dortefen.bangjob.job.mainmsg.talklistpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.business.model.OperationsImpl;
import com.dortefen.bangjob.common.im.core.IMLoginCheckRouter;
import com.dortefen.bangjob.common.im.core.IMLoginHelper;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.interfaces.IMLoginStatusListener;
import com.dortefen.bangjob.common.im.userinfo.IMUserTokenPool;
import com.dortefen.bangjob.common.im.utils.IMTrace;
import com.dortefen.bangjob.common.im.vo.ChatRemarkDisplay;
import com.dortefen.bangjob.common.operations.video.OpVideoManager;
import com.dortefen.bangjob.common.push.PushHelper;
import com.dortefen.bangjob.common.rx.task.im.CheckInterestmeStatus;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.common.utils.NetworkPromptUtil;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.activity.JobMsgFlowActivity;
import com.dortefen.bangjob.job.dialog.JobWeekListDialog;
import com.dortefen.bangjob.job.helper.BeehiveOpData;
import com.dortefen.bangjob.job.helper.BeehiveOperateHelper;
import com.dortefen.bangjob.job.helper.BeehiveResult;
import com.dortefen.bangjob.job.mainmsg.IMsgPageOpen;
import com.dortefen.bangjob.job.mainmsg.talklistpage.item.BaseAssistantTalkItemVO;
import com.dortefen.bangjob.job.mainmsg.talklistpage.item.BaseTalkItemVO;
import com.dortefen.bangjob.job.mainmsg.talklistpage.item.JobTalkVO;
import com.dortefen.bangjob.job.model.vo.JobHonorWeekVo;
import com.dortefen.bangjob.job.proxy.JobTalentProxy;
import com.dortefen.bangjob.job.task.JobHonourWeekShowTask;
import com.dortefen.bangjob.job.task.UploadConfTaskTask;
import com.dortefen.bangjob.job.widgets.MediaResPreviewView;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.RxLazyLoadFragment;
import com.dortefen.client.framework.base.ViewModelHelper;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.constant.JobSwitchUtil;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.protoconfig.module.bangjob.MsgPageCodeHelper;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.roll.RollManager;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.util.realexp.PageDefine;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.OpenSystemBrowserUtils;
import com.dortefen.client.framework.utils.exposure.calculator.SingleListViewItemActiveCalculator;
import com.dortefen.client.framework.utils.exposure.scroll.RecyclerViewItemPositionGetter;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.hrg.realexp.PageRealExpCalculator;
import com.dortefen.hrg.sam.ScreenAnomalyMonitor;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.imchatquick.greetings.tasks.bean.ChatWorkBenchBean;
import com.dortefen.zpb.imchatquick.resprate.RespRateDataSource;
import com.dortefen.zpb.imchatquick.resprate.RespRateWidget;

import io.reactivex.disposables.Disposable;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements IMsgPageOpen so the host can report which message page opened, and
 * IViewScreenAnomalyMonitor so an anomaly check can scan the root view returned by getView.
 */
public class MsgTalkListContainerFragment extends RxLazyLoadFragment implements IMsgPageOpen, IViewScreenAnomalyMonitor {

    public static final String TAG = "MsgTalkListContainerFragment";

    private TalkListWidget mTalkWidget;

    private TalkListFilterWidget mFilterWidget;

    private TalkListTipWidget tipWidget;

    private TalkListAdapter messageAdapter;

    private RecyclerView recyclerView;

    private OperationHelper mOperationHelper;

    /**
     * Page session key created once in onCreate; every PageRealExpCalculator call here passes it,
     * so the create, data start and end, resume and break marks belong to one session.
     */
    private String session;

    /**
     * Set true in onResume and false in onPause; OperationHelper asks for the operation video
     * dialog only while it is true. It starts true, so the check made from onCreateView, which
     * runs before the first onResume, passes.
     */
    boolean isFragmentShowing = true;

    /**
     * Guards the push agreement dialog in onResume so this instance shows it at most once.
     */
    boolean hasSown = false;

    /**
     * Main-thread handler used only to hide the invite guide image after a delay.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Cursor for showTopUnread: the position last scrolled to, from which the next unread search
     * continues; it is reset to 0 once it reaches the end of the real items.
     */
    private int first = 0;

    /**
     * Registered with the host activity in onAttach; the workbench reloads only when the clicked
     * tab is the message tab.
     */
    private final JobMainInterfaceActivity.OnTabClickListener onTabClickListener = tabName -> {
        if (TextUtils.equals(tabName, "message")) {
            getVM().getWorkBeach();
        }
    };

    /**
     * Same tab filter as the click listener, but a visible message tab also requests a
     * response-rate sync.
     */
    private final JobMainInterfaceActivity.OnTabVisiableListener onPageVisiableListener = tabName -> {
        if (TextUtils.equals(tabName, "message")) {
            getVM().getWorkBeach();
            RespRateDataSource.reqSync();
        }
    };

    /**
     * Created lazily by getVM; read it only through getVM so page info is set before first use.
     */
    private MsgTalkListVM talklistVM;

    private ImageView guideInviteImg;

    private MediaResPreviewView mediaResPreviewView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session must exist before the view is created, since onResume, onStop and the list
        // observer all pass it to PageRealExpCalculator.
        session = PageDefine.main_msg.createSession(this);
        PageRealExpCalculator.pageCreate(session);
        initEvents();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a JobMainInterfaceActivity host gets the tab listeners; under any other activity,
        // workbench reloads come only from the bus, resume and page-open paths.
        if (context instanceof JobMainInterfaceActivity) {
            JobMainInterfaceActivity activity = (JobMainInterfaceActivity) context;
            activity.addOnTabClickListener(onTabClickListener);
            activity.addTabVisiableListener(onPageVisiableListener);
        }
    }

    /**
     * Called from onCreate, so these bus listeners are active before any view exists.
     */
    private void initEvents() {
        initRefreshViewEvent();

        // Any event on this key reloads the workbench; the event content is ignored.
        Subscription subscribe = RxBus.getInstance().toObservable("_workbench_refresh")
                .subscribe(event -> getVM().getWorkBeach());
        addSubscription(subscribe);
    }

    private void initRefreshViewEvent() {
        Subscription subscribe = RxBus.getInstance().
                toObservableOnMain("main_msg_listview_update_events")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        // The adapter is null until onCreateView, so an update event that arrives
                        // earlier is dropped. Otherwise it only redraws the current data and loads
                        // nothing.
                        if (messageAdapter != null) {
                            messageAdapter.notifyDataSetChanged();
                        }
                    }
                });
        addSubscription(subscribe);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: initView creates tipWidget, mFilterWidget and the adapter, and
        // onObserveVM needs them when it binds observers and the IM login listener.
        View contentView = inflater.inflate(R.layout.fragment_main_msg_talk_list_container, container, false);
        initView(contentView);
        mOperationHelper = new OperationHelper(contentView);
        // Must be assigned before onObserveVM, which calls loadOpData, whose callbacks show or
        // hide this view.
        mediaResPreviewView = contentView.findViewById(R.id.media_res_view);
        onObserveVM();
        return contentView;
    }

    /**
     * Fetches the operations config for the list bottom slot and shows its first activity in the
     * media preview view. With no activity, or on error, the slot is hidden.
     */
    private void loadOpData() {
        final Subscription subscribe = BeehiveOperateHelper.getBeehiveWithCfg("zcm_im_list_bottom")
                .subscribe(new SimpleSubscriber<BeehiveResult>() {
                    @Override
                    public void onNext(BeehiveResult result) {
                        super.onNext(result);
                        BeehiveOpData firstAct = result.getFirstAct();
                        if (firstAct == null) {
                            mediaResPreviewView.setVisibility(View.GONE);
                        } else {
                            mediaResPreviewView.setVisibility(View.VISIBLE);
                            mediaResPreviewView.setCloseBtnShow(result.getShowCloseBtn());
                            mediaResPreviewView.loadResUrl(firstAct.getPic());
                            ZCMTrace.trace(pageInfo(), firstAct.getTraceKeyShow(), firstAct.getTraceAdPlace(), firstAct.getTraceActionId());
                            // The click callback tells a close tap (isCover true) from a body tap.
                            // Closing hides the view and stores a close time flag for this slot
                            // with the returned config; a body tap routes to the activity's URL.
                            // Each sends its own trace key.
                            mediaResPreviewView.setOnItemClickListener((o, isCover) -> {
                                if (isCover) {
                                    ZCMTrace.trace(pageInfo(), firstAct.getTraceKeyCloseClick(), firstAct.getTraceAdPlace(), firstAct.getTraceActionId());
                                    mediaResPreviewView.setVisibility(View.GONE);
                                    BeehiveOperateHelper.setCloseTimeFlag("zcm_im_list_bottom", result.getConfig());
                                } else {
                                    ZCMTrace.trace(pageInfo(), firstAct.getTraceKeyClick(), firstAct.getTraceAdPlace(), firstAct.getTraceActionId());
                                    ZPRouter.jump(getActivity(), firstAct.getUrl());
                                }
                                return null;
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed config request leaves the slot hidden instead of showing stale
                        // content.
                        mediaResPreviewView.setVisibility(View.GONE);
                    }
                });
        addSubscription(subscribe);
    }

    @Override
    public void onDestroyView() {
        // onObserveVM registers the listener again on every onCreateView, so it is removed here to
        // pair with that registration when the view goes away.
        super.onDestroyView();
        IMSDKMgr.getInstance().unRegisterIMLoginStatusListener(imLoginStatusListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each cleanup step has its own try block, so a failure in clearing the show cache does
        // not skip cancelling login requests; failures are only logged.
        try {
            OperationsImpl.getOperationsManager().clearShowCache();
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }

        try {
            LoginClient.cancelNonUIRequests(getActivity());
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the im_list_load timing span; the talk list observer ends it when the view model
        // posts a list.
        isFragmentShowing = true;
        PageRealExpCalculator.dataStart(session, "im_list_load");
        // reqFireLoadData runs only on the first resume of this instance, while loadData and
        // loadDataOnResume run on every resume.
        if (!isInitFireLoadFinish) {
            isInitFireLoadFinish = true;
            getVM().reqFireLoadData();
        }
        getVM().loadData();
        // Posts empty refresh events on five workbench keys; listeners on those keys get no
        // payload.
        RxBus.getInstance().postEmptyEvent("job_workbench_task_rk");
        RxBus.getInstance().postEmptyEvent("job_workbench_intent_rk");
        RxBus.getInstance().postEmptyEvent("job_workbench_interactive_rk");
        RxBus.getInstance().postEmptyEvent("job_workbench_face_interview_rk");
        RxBus.getInstance().postEmptyEvent("job_workbench_boss_chosen_rk");
        getVM().loadDataOnResume();
        setMessageGuideInvite();
        changeGJWelfareStatus("message");

        // Shown only if this instance has not shown it, the stored shown flag is unset and push is
        // not agreed; the stored flag is then set so later instances skip it as well.
        if (!hasSown && !AgreePrivacyHelper.hasShownPushAgreeDialog() && !AgreePrivacyHelper.isPushAgree()) {
            hasSown = true;
            showDialog();
            AgreePrivacyHelper.setShowPushAgreeDialog(true);
        }
        // Resumes exposure tracking, which onPause stops; mCalculator is created in initView, so
        // the view must exist by now.
        mCalculator.onResume();
        PageRealExpCalculator.pageResume(session);
        // Starts the screen anomaly countdown check on each resume.
        screenAnomalyMonitor.countDownCheck();
        RespRateDataSource.reqSync();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes an empty source to the host, where onResume passes "message".
        isFragmentShowing = false;
        changeGJWelfareStatus("");
        mCalculator.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Response-rate sync is bracketed: begun in onStart and ended in onStop, with reqSync
        // calls in between from onResume and the tab listener.
        RespRateDataSource.setSyncBegin();
    }

    @Override
    public void onStop() {
        super.onStop();
        RespRateDataSource.setSyncEnd();
        // Closes the page session span that pageResume reopens on the next resume.
        PageRealExpCalculator.pageBreak(session);
    }

    /**
     * Left empty; the one-time workbench load is done in lazyLoadOnce.
     */
    @Override
    protected void lazyLoad() {

    }


    private void initView(View contentView) {
        mTalkWidget = contentView.findViewById(R.id.job_talk_widget);

        tipWidget = contentView.findViewById(R.id.talk_tip_layout);
        // For the push tip, a jump event opens the push dialog and any other event removes the
        // tip. For the IM login tip, only a jump acts, routing to the login check. Other tip types
        // do nothing.
        tipWidget.setOnTipClick((bean, eventType) -> {
            if (bean.getType() == TalkListTipWidget.Type.PUSH) {
                if (eventType == TalkListTipWidget.EventType.JUMP) {
                    showDialog();
                } else {
                    showPushTips(false);
                }
            } else if (bean.getType() == TalkListTipWidget.Type.IM_LOGIN) {
                if (eventType == TalkListTipWidget.EventType.JUMP) {
                    IMLoginCheckRouter.buildRouterPacket().navigation();
                }
            }
            return null;
        });

        mFilterWidget = contentView.findViewById(R.id.chat_list_filter);
        // Selected filter conditions go straight to the view model.
        mFilterWidget.setOnFilterSelected(filterConfigVOS -> {
            getVM().setFilterConditions(filterConfigVOS);
            return null;
        });
        RespRateWidget respRateWidget = mTalkWidget.findViewById(R.id.chat_list_resp_rate);
        // Entering the response-rate widget first checks IM login, or performs it.
        respRateWidget.setEnterCheckAction(() -> IMLoginHelper.checkOrLogin(getContext()));

        recyclerView = mTalkWidget.getTalkRv();

        mTalkWidget.setHeaderToDoView(contentView.findViewById(R.id.msg_header_todo_tv));

        messageAdapter = new TalkListAdapter(pageInfo(), mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(messageAdapter);
        // Assistant rows open the message flow screen, chat rows open the chat, and other row
        // types are ignored. Only chat rows get the long-press context menu; returning false for
        // the rest leaves the long press unconsumed.
        messageAdapter.setOnItemClickListener(new TalkListAdapter.OnItemClickListener() {
            @Override
            public void onClick(BaseTalkItemVO vo, int pos) {
                if (vo == null) {
                    return;
                }
                if (vo.talkType() == BaseTalkItemVO.Type.ASSISTANT) {
                    onAssistantItemClick((BaseAssistantTalkItemVO) vo, pos);
                } else if (vo instanceof JobTalkVO) {
                    onTalkItemClick((JobTalkVO) vo, pos);
                }
            }

            @Override
            public boolean onLongClick(BaseTalkItemVO baseItemVO) {
                if (baseItemVO instanceof JobTalkVO) {
                    TalkItemContextMenu.show(pageInfo(), getActivity(), (JobTalkVO) baseItemVO, messageAdapter);
                    return true;
                }
                return false;
            }
        });

        // Shows the network tip when the util reports true and removes it when it reports false.
        NetworkPromptUtil networkPromptUtil = new NetworkPromptUtil(this, currentStatus -> {
            if (currentStatus) {
                tipWidget.showTip(TalkListTipWidget.getNetworkTip());
            } else {
                tipWidget.removeTip(TalkListTipWidget.getNetworkTip());
            }
        });
        networkPromptUtil.initReceiver();

        // Users who have not agreed to push see the push tip as soon as the layout is built.
        if (!AgreePrivacyHelper.isPushAgree()) {
            showPushTips(true);
        }
        guideInviteImg = contentView.findViewById(R.id.guide_invite_img);
        // Exposure is reported only on exit. When a chat row leaves the tracked state, it traces
        // "1" or "0" for whether the row had unread messages, plus its remark label status. Entry,
        // and rows that are not chats, report nothing.
        mCalculator = new SingleListViewItemActiveCalculator(new SingleListViewItemActiveCalculator.OnScrollStatusListener() {
            @Override
            public void onSelectEnterPosition(ExposureBaseItem exposureBaseItem, int position) {

            }

            @Override
            public void onSelectExitPosition(ExposureBaseItem exposureBaseItem, int position) {
                if (exposureBaseItem != null) {
                    Object itemObj = exposureBaseItem.getItemObj();
                    if (itemObj instanceof JobTalkVO) {
                        JobTalkVO jobTalkVO = (JobTalkVO) itemObj;
                        String showLableStatus = jobTalkVO.getChat().getRemarkDisplay().getMarkStatusDesc();
                        String unReadNum = jobTalkVO.getUnreadNumber() > 0 ? "1" : "0";
                        ZCMTrace.trace(pageInfo(), "zcm_msg_chat_item_show", unReadNum, showLableStatus);
                    }
                }
            }
        }, messageAdapter, new RecyclerViewItemPositionGetter(layoutManager, recyclerView));
        //配置曝光时间，页面可见容器占比
        mCalculator.setTimes(2000);
        mCalculator.setPercents(75);

        // The scroll state is cached on each state change because onScrolled receives only
        // offsets, while the calculator needs the current state on every scroll step.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                mScrollState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                mCalculator.onScrolled(mScrollState);
            }
        });
    }

    /**
     * Latest RecyclerView scroll state, passed to the calculator on each scroll.
     */
    private int mScrollState;
    /**
     * Created in initView; onResume and onPause call it, so they rely on the view having been
     * created first.
     */
    private SingleListViewItemActiveCalculator mCalculator;

    private void onObserveVM() {
        // Observers are bound to the view lifecycle owner so they detach with the view. Each new
        // view binds them again, together with a fresh IM login listener.
        getVM().onTalkListData().observe(getViewLifecycleOwner(), list -> {
            updateListContent(list);
            // Each posted list ends the im_list_load span begun in onResume, passing 0.
            PageRealExpCalculator.dataEnd(session, "im_list_load", 0);
        });
        // The seven-day unread count goes to two places: the host, as an action_set_tab_unread
        // intent with the count under unreadNum when a listener is set, and the filter widget
        // badge.
        getVM().onUnReadNumRecord().observe(getViewLifecycleOwner(), unReadNumRecordBean -> {
            if (mListener != null) {
                Intent intent = new Intent();
                intent.setAction("action_set_tab_unread");
                intent.putExtra("unreadNum", unReadNumRecordBean.getUnReadMsgNumIn7Date());
                mListener.onFragmentCallback(intent);
            }
            mFilterWidget.setUnReadNum(unReadNumRecordBean.getUnReadMsgNumIn7Date());
        });
        getVM().getWorkBenchVoAliveData().observe(getViewLifecycleOwner(), zpbWorkBenchVo -> {
            // A null workbench value hides the workbench header; otherwise its old workbench bean
            // is shown.
            if (zpbWorkBenchVo == null) {
                updateWorkBench(null);
            } else {
                updateWorkBench(zpbWorkBenchVo.getOldWorkbenchNew());
            }
        });
        new MsgTalkListDialogHelper(getViewLifecycleOwner()).onIMGuideReplyDialog();
        // Requests data here as well as in onResume, so the first list load starts as soon as the
        // observers are in place.
        getVM().loadData();
        loadOpData();
        // All three IM login events re-evaluate the same tip, so the listener does not need to
        // know which event came.
        imLoginStatusListener = new IMLoginStatusListener() {

            @Override
            public void onLoginBefore() {
                switchTipImLoginCheck();
            }

            @Override
            public void onLoginSucceed() {
                switchTipImLoginCheck();
            }

            @Override
            public void onLogout(int error) {
                switchTipImLoginCheck();
            }
        };
        IMSDKMgr.getInstance().registerIMLoginStatusListener(imLoginStatusListener);
        // Checked once at once, so the tip matches the current login state without waiting for an
        // event.
        switchTipImLoginCheck();
    }

    private IMLoginStatusListener imLoginStatusListener;

    private void switchTipImLoginCheck() {

        // Skips work once the fragment has left its host. The post below runs the show or remove
        // on the main thread, even when the IM listener calls from another thread.
        if (isDestory()) {
            return;
        }

        tipWidget.post(() -> {
            if (IMSDKMgr.getInstance().isIMNotLogin()) {
                tipWidget.showTip(TalkListTipWidget.getImLoginTip());
            } else {
                tipWidget.removeTip(TalkListTipWidget.getImLoginTip());
            }
        });
    }

    /**
     * A null bean hides the workbench area; a non-null bean makes it visible and redraws it.
     */
    public void updateWorkBench(ChatWorkBenchBean bean) {
        if (bean != null) {
            mTalkWidget.setTalkWorkBenchVisible(true);
            //每次更新UI
            mTalkWidget.talkWorkBenchUpdateUI(bean);
        } else {
            mTalkWidget.setTalkWorkBenchVisible(false);
        }
    }

    public void updateListContent(List<BaseTalkItemVO> list) {
        // Replaces the adapter data and redraws every row; calls made before the adapter exists
        // are ignored.
        if (messageAdapter != null) {
            messageAdapter.setData(list);
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageOpen(int pageCode, Bundle bundle) {

        // Only chat page codes trigger the tab show work; other message pages are ignored.
        if (MsgPageCodeHelper.isChatPage(pageCode)) {
            onTabShow();
        }

    }

    /**
     * Asks for the operation video dialog, queues the weekly list dialog when no lottery is
     * flagged and checkComment returns false, checks interest-me status, and reloads the workbench
     * when an IM activity is available. Before onCreateView the helper is null and the dialog
     * steps are skipped.
     */
    private void onTabShow() {
        if (mOperationHelper != null) {
            mOperationHelper.showOperationVideoDialog();
            if (!mOperationHelper.isCanShowLottery && !JobTalentProxy.checkComment()) {
                showWeekListDialog();
            }
        }
        checkInterestMeStatus();

        if (getIMActivity() != null) {
            getVM().getWorkBeach();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ZCMTrace.trace(pageInfo(), "zcm_msg_chat_show");
        }
    }

    @Override
    protected void lazyLoadOnce() {
        super.lazyLoadOnce();
        Logger.d(TAG, "lazyLoadOnce");
        getVM().getWorkBeach();
    }

    private void checkInterestMeStatus() {
        // A switch value of 1 disables the check. Otherwise the task result goes to an empty
        // subscriber, so only the task's own side effects matter.
        if (1 == JobSwitchUtil.getInstance().getFlag("lable_workbench_interest_me_wran")) {
            return;
        }
        submitForObservable(new CheckInterestmeStatus()).subscribe(new SimpleSubscriber<Object>());
    }

    /**
     * Makes reqFireLoadData a once-per-instance call in onResume.
     */
    private boolean isInitFireLoadFinish = false;


    /**
     * Clears the assistant row's unread count both on the row and in the view model, redraws that
     * row, then opens the message flow activity.
     */
    private void onAssistantItemClick(BaseAssistantTalkItemVO vo, int pos) {
        IMTrace.trace(pageInfo(), "zcm_msg_assitant_click");
        if (vo != null) {
            vo.cleanUnRead();
        }
        getVM().setAssistantUnread();
        messageAdapter.notifyItemChanged(pos);
        startActivity(new Intent(getActivity(), JobMsgFlowActivity.class));
    }

    /**
     * Traces the click with the unread flag, label status and identifier state, records the chat's
     * mb in TaskManager if the row had unread messages, clears the row's unread count, and opens
     * the chat only after IM login is confirmed.
     */
    private void onTalkItemClick(JobTalkVO vo, int pos) {
        if (vo == null) {
            return;
        }
        String chatId = String.valueOf(vo.getChat().talkId());
        ZCMTrace.traceDev("zcm_msg_new_chat_click", chatId);

        ChatRemarkDisplay display = vo.getChat().getRemarkDisplay();

        String showLableStatus = display.getMarkStatusDesc();
        String unReadNum = vo.getUnreadNumber() > 0 ? "1" : "0";
        String markStatus = display.getJobIdentifierState();
        ZCMTrace.trace(pageInfo(), "zcm_msg_chat_click", unReadNum, showLableStatus, markStatus);

        // This test must run before setUnreadNumber(0) below, or every click would take the read
        // branch. For an unread row the mb is stored and resolved to a uid, which is passed to
        // commit1025; for a read row the stored value is cleared.
        if (vo.getUnreadNumber() > 0) {
            TaskManager.im_uid = String.valueOf(vo.getChat().getMb());
            addSubscription(
                    IMUserTokenPool.getMb(vo.getChat().getMb()).subscribe(uid -> TaskManager.commit1025(uid))
            );
        } else {
            TaskManager.im_uid = null;
        }

        vo.setUnreadNumber(0);
        messageAdapter.notifyItemChanged(pos);
        Context context = getContext();

        // The chat opens only when the login check emits true; false leaves the user on the list,
        // and errors are only printed. The disposable is added to the context only when that
        // context is an RxActivity.
        Disposable subscribe = IMLoginHelper.checkOrLogin(context).subscribe(aBoolean -> {
                    if (aBoolean) {
                        vo.getChat().openChatAct(mActivity);
                    }
                }
                , Throwable::printStackTrace);
        if (context instanceof RxActivity) {
            ((RxActivity) context).addSubscription(subscribe);
        }

        // Calls checkGjPresent on the host only while the activity is active and is the main
        // interface activity.
        if (AndroidUtil.isActive(getActivity())) {
            if (getActivity() instanceof JobMainInterfaceActivity) {
                ((JobMainInterfaceActivity) getActivity()).checkGjPresent();
            }
        }
    }


    /**
     * Built in onCreateView. Its constructor asks for the operation video dialog and may queue the
     * weekly list dialog; onTabShow repeats both steps on later tab shows.
     */
    private class OperationHelper {

        boolean isCanShowLottery = false;

        public OperationHelper(@NonNull View contentView) {
            initOperationView(contentView);
            if (!isCanShowLottery && !JobTalentProxy.checkComment()) {
                showWeekListDialog();
            }
        }


        private void initOperationView(@NonNull View contentView) {
            showOperationVideoDialog();
        }

        private void showOperationVideoDialog() {
            // Skipped while the fragment is paused.
            if (isFragmentShowing) {
                Subscription subscription = OpVideoManager.instance().checkShowVideoDialog(
                        getIMActivity()
                ).subscribe(new SimpleSubscriber());
                addSubscription(subscription);
            }
        }
    }


    /**
     * Creates the view model on first use and sets page info once; later calls reuse it. A bus
     * event can make the first call before any view exists.
     */
    private MsgTalkListVM getVM() {
        if (talklistVM == null) {
            talklistVM = ViewModelHelper.getVM(this, MsgTalkListVM.class);
            talklistVM.setPageInfo(pageInfo());
        }
        return talklistVM;
    }

    /**
     * Scrolls to the next unread row after first, wrapping to search from 0, and stores the hit in
     * first. Example with 8 adapter items, 7 real items and unread rows 2 and 5: starting at 0,
     * calls scroll to 2, then 5, then 2 again. On the third call the forward search reaches 7 and
     * stops, and the wrap search over 0 to 4 finds 2.
     */
    public void showTopUnread() {

        if (messageAdapter != null && messageAdapter.getItemCount() > 0) {
            // A cursor already past the real items is reset, and nothing scrolls on this call.
            if (first + 1 > messageAdapter.getRealItemCount()) {
                first = 0;
                return;
            }
            int next = first;

            // look for the next unread item after the current position, excluding the last adapter item
            while (true) {
                next += 1;
                // The forward search stops before the adapter's last item; -1 means nothing unread
                // lies ahead and starts the wrap-around search.
                if (next >= messageAdapter.getItemCount() - 1) {
                    next = -1;
                    break;
                }
                BaseTalkItemVO itemData = messageAdapter.getItemData(next);
                if (itemData.getUnreadNumber() > 0) {
                    break;
                }
            }

            if (next == -1) {
                // Searches from the top up to, but not including, first. The row at first is not
                // revisited, so a single unread row is scrolled to once and then not again until
                // first changes.
                for (int position = 0; position < first; position++) {
                    BaseTalkItemVO itemData = messageAdapter.getItemData(position);
                    if (itemData.getUnreadNumber() > 0) {
                        next = position;
                        break;
                    }
                }
            }

            if (next != -1) {
                // Puts the row found at the top of the list with zero offset; the cast relies on
                // the LinearLayoutManager set in initView.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(next, 0);
                first = next;

                // Reaching the last real item resets the cursor, so the next search starts from
                // the top.
                if (first >= messageAdapter.getRealItemCount() - 1) {
                    first = 0;
                }
            }

        }
    }


    /**
     * True when the fragment is detached or not added, or has no context or activity. Async
     * callbacks check it to skip UI work after the fragment has left its host.
     */
    public boolean isDestory() {
        return isDetached() || getContext() == null || !isAdded() || getActivity() == null;
    }

    /**
     * On the first call for this user's store, sets the flag, traces the guide show and hides the
     * guide image after 5000 ms. On later calls the image is hidden at once.
     */
    private void setMessageGuideInvite() {
        boolean guideShowed = MMKVHelper.getUserKV().decodeBool(JobSharedKey.JOB_MESSAGE_TOP_GUIDE_SHOW);
        if (!guideShowed) {
            MMKVHelper.getUserKV().encode(JobSharedKey.JOB_MESSAGE_TOP_GUIDE_SHOW, true);
            ZCMTrace.trace(pageInfo(), "zcm_msg_list_fast_positioning_show");
            mHandler.postDelayed(() -> {
                if (guideInviteImg != null) {
                    guideInviteImg.setVisibility(View.GONE);
                }
            }, 5000L);
        } else {
            guideInviteImg.setVisibility(View.GONE);
        }
    }

    /**
     * Skips users flagged by isRegistAgain. The per-user stored value is a timestamp, and the task
     * runs when none is stored (0) or that time has passed. A result with icon above 0 and
     * authState queues the dialog. Otherwise a non-zero timeStamp is stored, which holds off the
     * next request until then.
     */
    private void showWeekListDialog() {
        if (JobUserInfo.getInstance() != null && JobUserInfo.getInstance().isRegistAgain()) {
            return;
        }
        long time = SpManager.getSP().getLong(JobSharedKey.JOB_MESSAGE_WEEK_LIST_SHOW + UserHelper.getUid(), 0);
        if (0L == time || time < System.currentTimeMillis()) {
            addSubscription(new JobHonourWeekShowTask().
                    exeForObservable().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<JobHonorWeekVo>() {
                        @Override
                        public void onNext(JobHonorWeekVo weekVo) {
                            super.onNext(weekVo);
                            // The result comes back on the main thread after an io request,
                            // possibly after the fragment has left its host; then nothing is shown
                            // or stored.
                            if (isDestory()) {
                                return;
                            }
                            if (weekVo != null && weekVo.icon > 0 && weekVo.authState) {
                                JobWeekListDialog dialog = new JobWeekListDialog(getIMActivity(), R.style.dialog_goku, weekVo);
                                RollManager.enqueueApply(getIMActivity(), dialog.getRollHolder());
                            } else if (weekVo != null && 0L != weekVo.timeStamp) {
                                SpManager.getSP()
                                        .setLong(JobSharedKey.JOB_MESSAGE_WEEK_LIST_SHOW + UserHelper.getUid(), weekVo.timeStamp);
                            }
                        }
                    }));
        }
    }

    private void changeGJWelfareStatus(String from) {
        // Forwards the source tab only when the host is active and is the main interface activity.
        if (AndroidUtil.isActive(getIMActivity())) {
            if (getIMActivity() instanceof JobMainInterfaceActivity) {
                ((JobMainInterfaceActivity) getIMActivity()).onGjWelfareStatueChanged(from);
            }
        }
    }


    /**
     * Calls destory on RollManager.from(), then queues the dialog through RollManager. Accepting
     * stores both agreement flags, removes the push tip and registers push. Denying only uploads
     * the switch with -1. The privacy link opens the flavor's privacy page in the system browser.
     */
    private void showDialog() {
        RollManager.from().destory();

        PushTipsDialog dialog = new PushTipsDialog(getIMActivity(), R.style.Theme_Design_Light_BottomSheetDialog,
                new PushTipsDialog.UserProtocolClickListener() {

                    @Override
                    public void onPrivacyClick() {
                        OpenSystemBrowserUtils.openSystemBrowser(getIMActivity(), ServiceProvider.getService(IProductFlavorConfig.class).getPrivateProtectPage());
                    }

                    @Override
                    public void onAccept() {
                        AgreePrivacyHelper.setShowPushAgreeDialog(true);
                        AgreePrivacyHelper.setPushAgree(true);
                        showPushTips(false);
                        initPushSdk();
                    }

                    @Override
                    public void onDeny() {
                        uploadPushSwitch(true);
                    }
                });

        RollManager.enqueueApply(getIMActivity(), dialog.getRollHolder());
    }

    /**
     * Proceeds only after push has been agreed. It registers push with the application,
     * initialises it on the activity, then uploads the current switch value.
     */
    private void initPushSdk() {
        if (!AgreePrivacyHelper.isPushAgree()) {
            return;
        }

        PushHelper.register(App.getApp());
        PushHelper.initPush(getIMActivity());
        uploadPushSwitch(false);
    }

    /**
     * true sends -1, false sends the value from getAndPushSwitch. The response is ignored and
     * failures are only logged.
     */
    private void uploadPushSwitch(boolean controlStatus) {
        addSubscription(new UploadConfTaskTask(controlStatus ? -1 : UploadConfTaskTask.getAndPushSwitch())
                .exeForObservable()
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String pushSwitch) {
                        super.onNext(pushSwitch);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Logger.e(TAG, throwable.getMessage());
                    }
                })
        );
    }

    /**
     * The push tip is added or removed by the same key, so repeated calls just toggle its
     * presence.
     */
    private void showPushTips(boolean isShow) {
        if (isShow) {
            tipWidget.showTip(TalkListTipWidget.getPushTip());
        } else {
            tipWidget.removeTip(TalkListTipWidget.getPushTip());
        }
    }


    /**
     * Created when the field is initialised, so it exists before onResume calls countDownCheck.
     * The same instance serves as both the monitor action and the white screen monitor.
     */
    private final ScreenAnomalyMonitor screenAnomalyMonitor = ScreenAnomalyMonitor.create("msg_communicate_page", this);

    @Override
    public IScreenAnomalyAction getMonitorAction() {
        return screenAnomalyMonitor;
    }

    /**
     * Returns the fragment's root view, which is null before onCreateView and after the view is
     * destroyed.
     */
    @Override
    public View getScreenScanView() {
        return getView();
    }

    @Override
    public IScreenAnomalyAction getWhiteScreenMonitor() {
        return screenAnomalyMonitor;
    }

}
