/*
 * Runs a voice-only AI interview call. onCreate reads a serialized bean from the launch intent and
 * finishes at once if it is absent. Otherwise it initializes the shared RTC manager, asks for
 * audio permission and joins the room only if permission is granted. IM signaling events from
 * RxBus then drive the screen: welcome text, an asking/listening indicator, a list of extracted
 * points, and a remote close. A 30-second timeout, a 10-second network-loss countdown and an IM
 * logout callback all end in currentHangUp, which a flag limits to a single hang-up request
 * followed by finish.
 */
package com.dortefen.jobb.information.interview.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.api.zp.permission.IPermissionCallback;
import com.dortefen.api.zp.permission.ZpPermission;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.CollectionUtil;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.BaseActivity;
import com.dortefen.jobb.information.common.BInfoPermissionScene;
import com.dortefen.jobb.information.interfaces.ZpBAiVideoProxy;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.information.interfaces.ZpbImLogoutListener;
import com.dortefen.jobb.information.interview.bean.AiVoiceBeforeBean;
import com.dortefen.jobb.information.interview.bean.command.ModifyDimenEventInfo;
import com.dortefen.jobb.information.interview.bean.command.OpeningRemarkEventInfo;
import com.dortefen.jobb.information.interview.bean.command.PromptStatusInfo;
import com.dortefen.jobb.information.interview.utils.TraceMapJsonUtil;
import com.dortefen.jobb.information.interview.view.adapter.VoiceRoomTextAdapter;
import com.dortefen.jobb.information.interview.view.manager.AiRoomNetWorkManagerState;
import com.dortefen.jobb.information.interview.view.manager.ZpbWorkHandler;
import com.dortefen.jobb.information.interview.view.vm.AiInterVoiceViewModel;
import com.dortefen.jobb.information.interview.view.widget.lottie.ZpbLottieView;
import com.dortefen.jobb.information.interview.wrtc.AiState;
import com.dortefen.jobb.information.interview.wrtc.AiStateSubscriber;
import com.dortefen.jobb.information.interview.wrtc.AiWRTCConfig;
import com.dortefen.jobb.information.interview.wrtc.AiWRTCManager;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.jobb.information.utils.rxbus.Event;
import com.dortefen.jobb.information.utils.rxbus.RxBus;
import com.dortefen.jobb.information.utils.rxbus.SimpleEvent;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AI面试-语音房
 */
public class AiInterVoiceRoomActivity extends BaseActivity implements AiRoomNetWorkManagerState.INetworkStateChangeCB {
    /**
     * Log tag for every Logger call here, including the static launcher.
     */
    private static final String TAG = AiInterVoiceRoomActivity.class.getSimpleName();
    // 顶部
    private ImageView ivBack;
    private TextView tvTitle;
    // 面试工作流程中
    private Group groupWelcome;
    private SimpleDraweeView sdWelcome;
    private TextView tvWelcome;
    private Group groupOngoing;
    private SimpleDraweeView sdOngoing;
    private TextView tvOngoingQuestion;
    // 已经提取的信息点
    private RecyclerView rvRequirements;
    /**
     * Wraps mListTextItemList itself, so the list is changed in place and the adapter is then
     * notified.
     */
    private VoiceRoomTextAdapter mVoiceRoomTextAdapter;
    // 播放・听
    private ZpbLottieView lottiePlay;
    private TextView tvPlayDesc;
    private ImageView ivPauseVoice;
    // 底部
    private ImageView ivHangUp;

    /**
     * Each of the three handlers has its own cancel method, so clearing one leaves the other
     * handlers' pending tasks in place.
     */
    private ZpbWorkHandler netWorkStateHandler;
    private ZpbWorkHandler logOutStateHandler;
    private ZpbWorkHandler timeoutHandler;
    // 倒计时时长
    private static final long TIMEOUT_DURATION = 30000L;
    /**
     * Required: onCreate finishes when it is missing, so later methods use it without a null
     * check.
     */
    private AiVoiceBeforeBean mAiVoiceBeforeBean;
    /**
     * May be null. It is only used as a field in trace payloads.
     */
    private String mInfoId;
    private AiStateSubscriber mStateSubscriber;
    private ZpbImLogoutListener mZpbImLogoutListener;
    // 已提取的信息点数据列表
    private List<ModifyDimenEventInfo.AiVoiceListDataItem> mListTextItemList;
    private AiInterVoiceViewModel mAiInterVoiceViewModel;

    /**
     * Extra keys shared by launchAiRoomActivity, which writes them, and onCreate, which reads
     * them.
     */
    private static final String ARGUMENT_EXTEND = "argument_extend";
    private static final String ARGUMENT_INFO_ID = "argument_info_id";
    // 当前是否处于网络不可用的缓冲状态
    private boolean isNetworkUnavailable = false;
    // 记录当前通话是否已经挂断
    private boolean hasCurrentHangUp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_activity_ai_voice_room);
        mAiVoiceBeforeBean = (AiVoiceBeforeBean) getIntent().getSerializableExtra(ARGUMENT_EXTEND);
        mInfoId = getIntent().getStringExtra(ARGUMENT_INFO_ID);
        // Returning here skips initView and initData, so views and handlers stay null. onDestroy
        // still runs, which is why its cleanup steps null-check those fields.
        if (mAiVoiceBeforeBean == null) {
            finish();
            return;
        }
        // The view model gets the bean before any room callback or hang-up can reach it.
        getVm().setAiVoiceBeforeBean(mAiVoiceBeforeBean);
        AiWRTCManager.getInstance().initVideoEnable(false);
        initView();
        // Must run before registerListener, because initData creates mStateSubscriber and
        // registerListener binds it. Swapped, a null subscriber would be bound.
        initData();
        registerListener();
        // Starts the 30 s timeout immediately. If permission is cancelled (onCancel does nothing)
        // and no room info or signaling arrives, the page still hangs up after 30 s.
        setTimeoutHandler();
        ZpTrace.build(this, "zp_b_aiinterview_voicecall_show", "zp_b_aiinterview").withEx1(TraceMapJsonUtil.createJsonString("buid", ServiceProvider.getService(ZpBInfoProxy.class).getUserId(), "infoid", mInfoId)).trace();
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        groupWelcome = findViewById(R.id.group_welcome);
        sdWelcome = findViewById(R.id.sd_welcome);
        tvWelcome = findViewById(R.id.tv_welcome);
        groupOngoing = findViewById(R.id.group_ongoing);
        sdOngoing = findViewById(R.id.sd_ongoing);
        tvOngoingQuestion = findViewById(R.id.tv_ongoing_question);
        rvRequirements = findViewById(R.id.rv_requirements);
        lottiePlay = findViewById(R.id.lottie_play);
        tvPlayDesc = findViewById(R.id.tv_play_desc);
        ivHangUp = findViewById(R.id.iv_hang_up);
        ivPauseVoice = findViewById(R.id.iv_pause_voice);
    }

    private void initData() {
        // timeoutHandler is created here, before setTimeoutHandler posts to it. setTimeoutHandler
        // also creates it lazily if it is still null.
        netWorkStateHandler = new ZpbWorkHandler(this);
        logOutStateHandler = new ZpbWorkHandler(this);
        timeoutHandler = new ZpbWorkHandler(this);
        mListTextItemList = new ArrayList<>();
        // Passes seven values from the proxy's RTC config, fetching the service again for each
        // one. This must happen before joinRoom in the permission callback.
        AiWRTCManager.getInstance().initialize(ServiceProvider.getService(ZpBAiVideoProxy.class).getWRtcConfig().getAppId(),
                ServiceProvider.getService(ZpBAiVideoProxy.class).getWRtcConfig().getClientType(),
                ServiceProvider.getService(ZpBAiVideoProxy.class).getWRtcConfig().getImToken(),
                ServiceProvider.getService(ZpBAiVideoProxy.class).getWRtcConfig().getUserId(),
                ServiceProvider.getService(ZpBAiVideoProxy.class).getWRtcConfig().getSource(),
                ServiceProvider.getService(ZpBAiVideoProxy.class).getWRtcConfig().getDeviceId(),
                ServiceProvider.getService(ZpBAiVideoProxy.class).getWRtcConfig().getCateId());
        // 初始加入房间回调通知订阅
        if (mStateSubscriber == null) {
            // Only onRequestedRoomInfo acts. The other callbacks only log.
            mStateSubscriber = new AiStateSubscriber() {
                @Override
                public void onRequestedRoomInfo(String roomId, AiWRTCConfig config) {
                    Logger.d(TAG, String.format("mStateSubscriber callback: onRequestedRoomInfo - roomId: %s, config: %s", roomId, config));
                    // Stores the room id in the view model before submitting it. The timeout is
                    // then restarted, so receiving room info counts as call activity.
                    getVm().setCurrentRoomId(roomId);
                    getVm().submitRoomInfo();
                    resetTimeoutHandler();
                }

                @Override
                public void onJoinedToRoom() {
                    Logger.d(TAG, "mStateSubscriber callback: onJoinedToRoom");
                }

                @Override
                public void onVideoConnected() {
                    Logger.d(TAG, "mStateSubscriber callback: onVideoConnected");
                }

                @Override
                public void onFinishedWithState(AiState state) {
                    Logger.d(TAG, String.format("mStateSubscriber callback: onFinishedWithState - state: %s", state));
                }

                @Override
                public void onChatTimeChanged(int timeChanged) {
                    Logger.d(TAG, String.format("mStateSubscriber callback: onChatTimeChanged - seconds: %d", timeChanged));
                }

                @Override
                public void onNetworkStats(int action) {
                    Logger.d(TAG, String.format("mStateSubscriber callback: onNetworkStats - state: %d", action));
                }
            };
        }
        // Joining happens asynchronously in the permission callback, after initialize above has
        // already run.
        applyPermissionAndEnterRoom();
        // 刷新头像
        sdWelcome.setImageURI(mAiVoiceBeforeBean.headPic);
        sdOngoing.setImageURI(mAiVoiceBeforeBean.headPic);
        rvRequirements.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter and handleFocusUpdateEvent share this one list instance.
        mVoiceRoomTextAdapter = new VoiceRoomTextAdapter(mListTextItemList);
        rvRequirements.setAdapter(mVoiceRoomTextAdapter);
    }

    /**
     * Lazily fetches the activity-scoped view model and caches it, so every call returns the same
     * instance.
     */
    private AiInterVoiceViewModel getVm() {
        if (mAiInterVoiceViewModel == null) {
            mAiInterVoiceViewModel = new ViewModelProvider(this).get(AiInterVoiceViewModel.class);
        }
        return mAiInterVoiceViewModel;
    }

    public void registerListener() {
        ivBack.setOnClickListener(this);
        ivHangUp.setOnClickListener(this);
        // This activity receives network changes through onNetworkStateChange until onDestroy
        // unregisters it.
        AiRoomNetWorkManagerState.getInstance(this)
                .registerNetworkStateChangeCB(this);
        // IM web信令监听
        addDisposable(RxBus.getInstance()
                .toObservable("ai_interview_im_signaling")
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Event>() {
                    @Override
                    public void accept(final Event event) throws Exception {
                        // Events are observed on the main thread. Dispatch happens only for a
                        // SimpleEvent whose data is a JSON string with a non-empty "eventtype".
                        // For example,
                        // {"eventtype":"zpb_ai_inter_voice_prompt_status","promptstatus":1} goes
                        // to handlePromptStatusEvent, which calls controlLottie(true). The raw
                        // string is passed on and parsed again into a typed bean.
                        if (event instanceof SimpleEvent) {
                            Object o = ((SimpleEvent) event).getData();
                            if (!(o instanceof String)) {
                                Logger.d(TAG, "current cmd is not a string !!!");
                                return;
                            }
                            String currentCmd = (String) o;
                            Logger.d(TAG, "current cmd is:" + currentCmd.toString());
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(currentCmd);
                            } catch (JSONException e) {
                                Logger.d(TAG, "current cmd is not valid json !!!");
                                return;
                            }
                            String currentEventType = jsonObject.optString("eventtype");
                            if (TextUtils.isEmpty(currentEventType)) {
                                Logger.d(TAG, "currentEventType is null !!!");
                                return;
                            }
                            if (currentEventType.equals("zpb_ai_inter_voice_opening_remark")) {
                                handleOpeningRemarkEvent(currentCmd);
                            } else if (currentEventType.equals("zpb_ai_inter_voice_prompt_status")) {
                                handlePromptStatusEvent(currentCmd);
                            } else if (currentEventType.equals("zpb_ai_inter_voice_info_focus_update")) {
                                handleFocusUpdateEvent(currentCmd);
                            } else {
                                Logger.d(TAG, "commandWrap type cannot matching !!!");
                            }
                            // Runs even for an unmatched eventtype. Non-strings, invalid JSON and
                            // empty types returned earlier and do not restart the timeout.
                            resetTimeoutHandler();
                        }
                    }
                })
        );
        // 注册登出
        mZpbImLogoutListener = this::logoutHandUp;
        // The logout callback goes through logoutHandUp, which posts the hang-up to the UI thread
        // because the callback thread is not fixed here.
        ServiceProvider.getService(ZpBAiVideoProxy.class).getLogoutListener(this,
                mZpbImLogoutListener);
        // 通话语音・提示语音状态监听
        AiWRTCManager.getInstance().bindStateSubscriber(mStateSubscriber);
    }

    protected void logoutHandUp() {
        runOnUiThread(() -> currentHangUp());
    }

    // 处理开场白信令
    private void handleOpeningRemarkEvent(String currentCmd) {
        // If parsing yields null, the welcome text keeps its previous value.
        OpeningRemarkEventInfo openingRemarkEventInfo = JsonUtils.getDataFromJson(currentCmd, OpeningRemarkEventInfo.class);
        if (openingRemarkEventInfo != null) {
            tvWelcome.setText(openingRemarkEventInfo.remarktext);
        }
    }

    /**
     * 1 shows the asking animation, 0 shows the listening state, and -1 hangs up. Any other value,
     * or a null bean, changes nothing.
     */
    private void handlePromptStatusEvent(String currentCmd) {
        PromptStatusInfo promptStatusInfo = JsonUtils.getDataFromJson(currentCmd, PromptStatusInfo.class);
        if (promptStatusInfo != null) {
            // 1：播放中 0:停止 -1:关闭
            if (promptStatusInfo.promptstatus == 1) {
                // 播放
                controlLottie(true);
            } else if (promptStatusInfo.promptstatus == 0) {
                // 停止
                controlLottie(false);
            } else if (promptStatusInfo.promptstatus == -1) {
                // 关闭
                currentHangUp();
            }
        }
    }

    // IM信令更新已提取的信息点列表
    private void handleFocusUpdateEvent(String currentCmd) {
        // A null bean or an empty focusItem list leaves both the list and the view state
        // untouched.
        ModifyDimenEventInfo modifyDimenEventInfo = JsonUtils.getDataFromJson(currentCmd, ModifyDimenEventInfo.class);
        if (modifyDimenEventInfo == null) {
            return;
        }
        List<ModifyDimenEventInfo.AiVoiceListDataItem> listDataItemList = modifyDimenEventInfo.focusItem;
        if (CollectionUtil.isEmpty(listDataItemList)) {
            return;
        }
        // 当且仅当mListTextItemList没数据再判断，防止多次切换视图错乱
        if (CollectionUtil.isEmpty(mListTextItemList)) {
            // Checked only while the shown list is empty. The first update containing any item
            // with a non-empty desc switches to the ongoing view; an update whose items all have
            // empty desc keeps the welcome view.
            for (ModifyDimenEventInfo.AiVoiceListDataItem item : listDataItemList) {
                // 有一个有值就跳转页面
                if (!TextUtils.isEmpty(item.desc)) {
                    changeToOngoing();
                    break;
                }
            }
        }
        // The view model merges the current and incoming items. The result replaces the contents
        // of the shared list in place, so the adapter sees it after notifyDataSetChanged.
        List<ModifyDimenEventInfo.AiVoiceListDataItem> dataList = getVm().updateDataList(mListTextItemList, listDataItemList);
        mListTextItemList.clear();
        mListTextItemList.addAll(dataList);
        mVoiceRoomTextAdapter.notifyDataSetChanged();
    }

    // 申请权限并加入房间
    private void applyPermissionAndEnterRoom() {
        ZpPermission.requestPermission(this, BInfoPermissionScene.STORAGE_AUDIO, new IPermissionCallback() {
            @Override
            public void onGranted(boolean allGranted) {
                // Builds the room config from the bean's videoCallParams. Reached only on grant,
                // and the manager has already been initialized in initData.
                AiWRTCManager.getInstance().joinRoom(new AiWRTCConfig(mAiVoiceBeforeBean.videoCallParams));
                Logger.d(TAG, "ai call permissions onGranted");
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                // On denial, the room request is cancelled and the page finishes without
                // handUpRoomInfo. onDestroy then calls currentHangUp, because the flag is still
                // false.
                AiWRTCManager.getInstance().cancel();
                Logger.d(TAG, "ai call permissions onGranted");
                ZPToast.showToast("未开启权限，无法使用此功能");
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Safe to call repeatedly: once the ongoing group is visible, it returns without resetting the
     * question text.
     */
    public void changeToOngoing() {
        if (groupOngoing.getVisibility() == View.VISIBLE) {
            return;
        }
        groupWelcome.setVisibility(View.GONE);
        groupOngoing.setVisibility(View.VISIBLE);
        tvOngoingQuestion.setText(mAiVoiceBeforeBean.questionTip);
    }

    /**
     * true means the AI is asking (animation shown, pause icon hidden). false means it is
     * listening (the reverse). INVISIBLE keeps both views' layout space, so the row does not
     * shift.
     */
    public void controlLottie(boolean visible) {
        if (visible) {
            tvPlayDesc.setText("正在询问…");
            tvPlayDesc.setVisibility(View.VISIBLE);
            lottiePlay.setVisibility(View.VISIBLE);
            ivPauseVoice.setVisibility(View.INVISIBLE);
        } else {
            tvPlayDesc.setText("正在听…");
            tvPlayDesc.setVisibility(View.VISIBLE);
            lottiePlay.setVisibility(View.INVISIBLE);
            ivPauseVoice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Records the click for auto-tracking before the base class and this method handle it.
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        // Returns early for a null view, so getId below is never called on null.
        if (v == null) {
            return;
        }
        if (v.getId() == R.id.iv_back) {
            // Back routes through onBackPressed, so it hangs up rather than just closing. The
            // trace is sent after the hang-up starts.
            onBackPressed();
            ZpTrace.build(this, "zp_b_aiinterview_voicecall_return_click", "zp_b_aiinterview").withEx1(TraceMapJsonUtil.createJsonString("buid", ServiceProvider.getService(ZpBInfoProxy.class).getUserId(), "infoid", mInfoId)).trace();
        } else if (v.getId() == R.id.iv_hang_up) {
            currentHangUp();
            ZpTrace.build(this, "zp_b_aiinterview_voicecall_ringoff_click", "zp_b_aiinterview").withEx1(TraceMapJsonUtil.createJsonString("buid", ServiceProvider.getService(ZpBInfoProxy.class).getUserId(), "infoid", mInfoId)).trace();
        }
    }

    @Override
    public void onBackPressed() {
        currentHangUp();
    }

    /**
     * The flag is set before the request, so repeat triggers from the timeout, network loss,
     * logout, promptstatus -1, the buttons or onDestroy are ignored. Success and error both hang
     * up RTC and finish, so a failed request does not leave the user in the call.
     */
    private void currentHangUp() {
        if (!hasCurrentHangUp) {
            hasCurrentHangUp = true;
            addDisposable(getVm().handUpRoomInfo().subscribe(aBoolean -> {
                AiWRTCManager.getInstance().hangup();
                finish();
            }, throwable -> {
                AiWRTCManager.getInstance().hangup();
                finish();
            }));
        }
    }

    @Override
    protected void onDestroy() {
        // The subscriber is unbound first so no room callbacks arrive during teardown.
        // currentHangUp then acts only if nothing hung up earlier.
        super.onDestroy();
        AiWRTCManager.getInstance().unbindStateSubscriber(mStateSubscriber);
        currentHangUp();
        // Null when onCreate finished before initView.
        if (lottiePlay != null) {
            lottiePlay.cancelAnimation();
        }
        mZpbImLogoutListener = null;
        // Must mirror the registration in registerListener so this destroyed activity no longer
        // receives network changes.
        AiRoomNetWorkManagerState.getInstance(this)
                .unRegisterNetworkStateChangeCB(this);
        // Clears all three handlers so no delayed toast or hang-up fires after destruction.
        cancelTimeOutHandler();
        cancelExitCountdown();
        cancelLogoutCountdown();
    }

    /**
     * Starts the room only when a bean is present and the network is reported available. Otherwise
     * it logs or shows a toast and returns without starting.
     */
    public static void launchAiRoomActivity(Context context, AiVoiceBeforeBean aiVoiceBeforeBean, String infoId) {
        if (aiVoiceBeforeBean == null) {
            Logger.d(TAG, "aiVoiceBeforeBean is null !!!");
            return;
        }
        if (!AiRoomNetWorkManagerState.getInstance(context)
                .getNetWorkAvailable()) {
            ZPToast.showToast("抱歉，当前网络已断开，请重新连接后再进入使用");
            return;
        }
        Intent intent = new Intent(context, AiInterVoiceRoomActivity.class);
        intent.putExtra(ARGUMENT_EXTEND, aiVoiceBeforeBean);
        intent.putExtra(ARGUMENT_INFO_ID, infoId);
        context.startActivity(intent);
    }

    @Override
    public void onNetworkStateChange(AiRoomNetWorkManagerState.NetInfo info) {
        if (info != null) {
            if (!info.isAvaiable) {
                // 仅在首次断网时提示并开始退出倒计时
                if (!isNetworkUnavailable) {
                    ZPToast.showToast("网络信号差");
                    startExitCountdown();
                    isNetworkUnavailable = true;
                }
            } else {
                cancelExitCountdown();
                isNetworkUnavailable = false;
            }
        }
    }

    // 开启退出倒计时
    private void startExitCountdown() {
        // Clears any pending exit task first, so at most one countdown is queued.
        cancelExitCountdown();
        if (netWorkStateHandler != null) {
            // 10秒内网络未恢复则退出
            netWorkStateHandler.postDelayed(() -> {
                ZPToast.showToast("抱歉，当前网络已断开，请重新连接后再进入使用");
                // 挂断通话退出页面
                currentHangUp();
            }, 10000);
        }
    }

    /**
     * Does nothing before initData creates the handler. Otherwise it drops the pending timeout and
     * posts a fresh 30 s one.
     */
    private void resetTimeoutHandler() {
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
            setTimeoutHandler();
        }
    }

    // 开启加入房间超时过渡状态
    private void setTimeoutHandler() {
        if (timeoutHandler == null) {
            timeoutHandler = new ZpbWorkHandler(this);
        }
        // After 30 s with no activity, shows a join-error toast and hangs up through the guarded
        // path.
        timeoutHandler.postDelayed(() -> {
            ZPToast.showToast("加入房间异常，请重试");
            currentHangUp();
        }, TIMEOUT_DURATION);
    }

    // 关闭加入房间超时过渡状态
    private void cancelTimeOutHandler() {
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    private void cancelExitCountdown() {
        if (netWorkStateHandler != null) {
            netWorkStateHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Clears logOutStateHandler on destroy, the same way the other two handlers are cleared.
     */
    private void cancelLogoutCountdown() {
        if (logOutStateHandler != null) {
            logOutStateHandler.removeCallbacksAndMessages(null);
        }
    }
}
