/*
 * Runs the setup screen shown before a live broadcast. It binds the controls and passes camera,
 * filter, mirror, start and booking actions to the host activity through OnLiveCreateListener. It
 * also shows operation content that arrives from a network task and from an RxBus event. Starting
 * or booking first runs JobLiveGuideAuthTask: when the result demands it an auth dialog is shown,
 * otherwise the broadcast time window (for starting only) and the protocol checkbox decide whether
 * the listener is called. The event handler fills the tip text and watcher avatars and starts a
 * CountDownTimer that rotates the avatars in groups of four using the shared count field.
 */
package com.dortefen.client.module.video.live.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMCheckBox;
import com.dortefen.bangbang.uicomponents.IMImageButton;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.certify.CertifyItem;
import com.dortefen.certify.ErrorCode;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.jobauth.helper.JobAuthParseHelper;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.constant.LiveConstants;
import com.dortefen.client.module.video.live.listener.OnLiveCreateListener;
import com.dortefen.client.module.video.live.task.JobLiveGuideAuthTask;
import com.dortefen.client.module.video.live.task.LoadLiveEntranceTask;
import com.dortefen.client.module.video.live.utils.LiveOperationUtils;
import com.dortefen.client.module.video.live.utils.StatusBarUtil;
import com.dortefen.client.module.video.live.vo.LiveConfigInfoVo;
import com.dortefen.client.module.video.live.vo.LiveEntranceVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx.Subscription;

//create direct broadcast
public class LiveCreateFragment extends RxFragment {

    /**
     * Value of JobGuideAuthVo.confirmauth that turns the auth dialog into a complaint prompt whose
     * positive button opens the server-supplied jumpUrl.
     */
    private static final int GO_COMPLAINT = 10;
    /**
     * confirmauth value that selects the real-name dialog; any value other than this and
     * GO_COMPLAINT falls through to the company auth dialog.
     */
    private static final int REAL_NAME_AUTH = 4;
    private static final String TAG = LiveCreateFragment.class.getSimpleName();
    /**
     * Value of operationLocationMore.show that allows the second operation icon to become visible.
     */
    private static final int OPERATION_SHOW = 1;
    private IMRelativeLayout mRootContainerLayout;
    private IMRelativeLayout mContainerLayout;
    private IMRelativeLayout mLiveWatcherAvatarsLayout;
    private IMImageButton mBtnBack;
    private IMTextView mTvFlip;
    private IMTextView mTvFilter;
    private IMTextView mTvMirroring;
    private IMImageView mIvLiveGift;
    private SimpleDraweeView mIvLiveGiftMore;
    private IMButton mBtnStartLive;
    private IMTextView mTvBookLive;
    private IMTextView mTvProtocol;
    private IMCheckBox mCheckBox;
    private IMTextView mTvLiveTipInfo;
    private IMTextView mWatcherAvatarNum;
    private SimpleDraweeView mWatcherAvatarFirst;
    private SimpleDraweeView mWatcherAvatarSecond;
    private SimpleDraweeView mWatcherAvatarThird;
    private SimpleDraweeView mWatcherAvatarFourth;
    /**
     * Start index of the next group of four watcher avatars for the rotation timer; it begins at 4
     * because indexes 0 to 3 are placed directly by setAvatar, and a tick resets it to 0 once no
     * full group remains.
     */
    private int count = 4;

    /**
     * Read from the "key_live_id" argument in onCreate and handed to the anchor page after a
     * successful real-name certification; stays 0 when there are no arguments.
     */
    private long mLiveId;
    private CountDownTimer countDownTimer;
    /**
     * Host activity when it implements OnLiveCreateListener, else null; every forwarding call
     * checks it, so a host without the interface simply ignores these actions.
     */
    private OnLiveCreateListener mOnLiveCreateListener;
    /**
     * Seeded from the saved preference in initView; the start and booking paths read
     * mCheckBox.isChecked() directly, and the change listener's parameter of the same name shadows
     * this field, so it only carries the initial state.
     */
    private boolean isChecked;
    /**
     * Latest auth result from startLive or bookLive; showAuthDialog reads its content and jumpUrl,
     * so it is stored before the dialog is built.
     */
    private JobGuideAuthVo mJobGuideAuthVo;
    /**
     * True when the latest result's guideauth parses as true, in which case the auth dialog is
     * shown instead of starting or booking.
     */
    private boolean mGuideAuth;

    /**
     * Jump target of the second operation icon, taken from the RxBus config event; toGiftUrl2 does
     * nothing while it is empty.
     */
    private String operationLocation2JumpUrl;

    /**
     * Resolves the listener and the live id before any view exists, so both are ready when
     * onCreateView wires the click handlers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mActivity instanceof OnLiveCreateListener) {
            mOnLiveCreateListener = (OnLiveCreateListener) mActivity;
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            mLiveId = arguments.getLong("key_live_id");
        }

    }

    /**
     * Order matters: initView must bind the views before initData and the event subscription
     * start, because their callbacks write into those views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_create, container, false);
        initView(view);
        initData();
        initLiveTipInfoEvent();

        return view;
    }

    /**
     * Binds all controls, routes their clicks to onClick, restores the protocol checkbox from the
     * saved preference and shows any tip text already held in LiveConstants.
     */
    private void initView(View view) {
        mRootContainerLayout = view.findViewById(R.id.layout_root_container);
        mContainerLayout = view.findViewById(R.id.layout_container);
        mBtnBack = view.findViewById(R.id.btn_back);
        mTvFlip = view.findViewById(R.id.tv_flip);
        mTvFilter = view.findViewById(R.id.tv_filter);
        mTvMirroring = view.findViewById(R.id.tv_mirroring);
        mIvLiveGift = view.findViewById(R.id.iv_live_gift);
        mIvLiveGiftMore = view.findViewById(R.id.iv_live_gift_more);

        mBtnStartLive = view.findViewById(R.id.btn_start_live);
        mTvBookLive = view.findViewById(R.id.tv_book_live);
        mCheckBox = view.findViewById(R.id.cb_protocol);
        mTvProtocol = view.findViewById(R.id.tv_protocol);
        mTvLiveTipInfo = view.findViewById(R.id.tv_live_tip_info);
        mLiveWatcherAvatarsLayout = view.findViewById(R.id.live_watcher_avatars_layout);
        mWatcherAvatarNum = view.findViewById(R.id.watcher_avatar_num);
        mWatcherAvatarFirst = view.findViewById(R.id.watcher_avatar_first);
        mWatcherAvatarSecond = view.findViewById(R.id.watcher_avatar_second);
        mWatcherAvatarThird = view.findViewById(R.id.watcher_avatar_third);
        mWatcherAvatarFourth = view.findViewById(R.id.watcher_avatar_fourth);

        mBtnBack.setOnClickListener(this);
        mTvFlip.setOnClickListener(this);
        mTvFilter.setOnClickListener(this);
        mTvMirroring.setOnClickListener(this);
        mBtnStartLive.setOnClickListener(this);
        mTvBookLive.setOnClickListener(this);
        mTvProtocol.setOnClickListener(this);
        mIvLiveGift.setOnClickListener(this);
        mIvLiveGiftMore.setOnClickListener(this);

        // The checkbox state persists under "key_live_check_protocol", so a user who ticked it
        // once sees it ticked on the next visit; the default is unchecked.
        isChecked = SpManager.getSP().getBoolean("key_live_check_protocol", false);
        mCheckBox.setChecked(isChecked);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ZCMTrace.trace(pageInfo(), "zcm_live_config_view_protocol_click");
                SpManager.getSP().setBoolean("key_live_check_protocol", isChecked);
            }
        });

        // Top padding equal to the status bar height keeps the content below the status bar.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        mRootContainerLayout.setPadding(0, statusBarHeight, 0, 0);

        // Initial tip text comes from the static LiveConstants.tipInfo rendered as HTML; a later
        // config event on the bus overwrites it.
        if (!TextUtils.isEmpty(LiveConstants.tipInfo)) {
            mTvLiveTipInfo.setVisibility(View.VISIBLE);
            mTvLiveTipInfo.setText(Html.fromHtml(LiveConstants.tipInfo));
        } else {
            mTvLiveTipInfo.setVisibility(View.GONE);
        }

        ZCMTrace.trace(pageInfo(), "zcm_live_config_view_show");
    }

    /**
     * Only loads the gift entrance; the tip and avatar content arrive separately through
     * initLiveTipInfoEvent.
     */
    public void initData() {
        loadLiveEntranceTask();
    }

    /**
     * Toggles only the block of setup controls; the root container and its status bar padding stay
     * as they are.
     */
    public void setCreateContainerVisible(boolean visible) {
        mContainerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Reports the click to WmdaAgent and the base class first, then dispatches by view id; ids not
     * listed here do nothing further.
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        int id = v.getId();
        // Back asks the host to stop creating the live; without a listener only the trace event is
        // sent.
        if (id == R.id.btn_back) {
            if (mOnLiveCreateListener != null) {
                mOnLiveCreateListener.onStopCreateLive();
            }

            ZCMTrace.trace(pageInfo(), "zcm_live_config_view_back_click");

        } else if (id == R.id.tv_flip) {
            flipCamera();

        } else if (id == R.id.tv_filter) {
            filterClick(v);

        } else if (id == R.id.tv_mirroring) {
            mirroringClick();
        } else if (id == R.id.btn_start_live) {
            startLive();
        } else if (id == R.id.tv_book_live) {
            bookLive();
        } else if (id == R.id.tv_protocol) {
            toProtocol();

            ZCMTrace.trace(pageInfo(), "live_open_privacy_btn_clk");

        } else if (id == R.id.iv_live_gift) {
            toGiftUrl();
        } else if (id == R.id.iv_live_gift_more) {
            toGiftUrl2();
        }
    }

    /**
     * Opens the link delivered with the second operation icon in the in-app web view, or does
     * nothing if none has arrived.
     */
    private void toGiftUrl2() {
        if (!StringUtils.isEmpty(operationLocation2JumpUrl)) {
            CommonWebViewActivity.startActivity(mActivity, operationLocation2JumpUrl);
        }
    }

    // go gift url
    private void toGiftUrl() {
        // Link comes from the static LiveConstants.giftUrl; an empty value makes a click on the
        // gift icon a no-op.
        if (!StringUtils.isEmpty(LiveConstants.giftUrl))
            CommonWebViewActivity.startActivity(mActivity, LiveConstants.giftUrl);
    }

    // go protocol
    private void toProtocol() {
        // Opens the fixed live service agreement page in the in-app web view.
        CommonWebViewActivity.startActivity(mActivity, "https://static.app.example/static/serviceAgreement.html");
    }

    /**
     * Marks the host busy and fetches the auth state. onStartLive is called only when no auth is
     * needed, the current time is inside the allowed window and the protocol box is ticked.
     */
    public void startLive() {
        if (mActivity instanceof RxActivity) {
            ((RxActivity) mActivity).setOnBusy(true);
        }
        JobLiveGuideAuthTask jobLiveGuideAuthTask = new JobLiveGuideAuthTask();
        final Subscription subscribe = jobLiveGuideAuthTask.exeForObservable().subscribe(new SimpleSubscriber<JobGuideAuthVo>() {
            @Override
            public void onNext(JobGuideAuthVo jobGuideAuthVo) {
                super.onNext(jobGuideAuthVo);
                // Busy is cleared in both onNext and onError, before any dialog or toast is shown.
                if (mActivity instanceof RxActivity) {
                    ((RxActivity) mActivity).setOnBusy(false);
                }

                // A null result stops here: busy is cleared, but no toast, dialog or start
                // follows.
                if (jobGuideAuthVo != null) {
                    mJobGuideAuthVo = jobGuideAuthVo;

                    // A true guideauth means the user must first complete the step named by
                    // confirmauth, so the dialog replaces starting.
                    mGuideAuth = JobAuthParseHelper.isAuthBoolean(jobGuideAuthVo.guideauth);
                    if (mGuideAuth) {
                        Logger.d(TAG, "the user is not authenticated");
                        if (mJobGuideAuthVo != null) {
                            showAuthDialog(mJobGuideAuthVo.confirmauth);
                        }
                    } else {
                        //Determine whether the current time is live broadcast time
                        SimpleDateFormat startFormat = new SimpleDateFormat("HH:mm");
                        try {
                            // Formatting and re-parsing with "HH:mm" drops the date and seconds,
                            // so now, start and end fall on the same base day and compare by hour
                            // and minute only.
                            Date nowDate = startFormat.parse(startFormat.format(new Date()));

                            Date startDate = startFormat.parse(LiveConstants.liveStartTime);
                            Date endDate = startFormat.parse(LiveConstants.liveEndTime);

                            //If you are not in the broadcast time, you will be prompted to announce
                            if (!isEffectiveDate(nowDate, startDate, endDate)) {
                                // Outside the window the toast names the allowed range and the
                                // start is abandoned before the checkbox is even looked at.
                                IMCustomToast.showAlert(mActivity, "仅允许在" + LiveConstants.liveStartTime + "~" + LiveConstants.liveEndTime + "开播哦");

                                return;
                            }
                        } catch (ParseException e) {
                            // If either configured time fails to parse, the window check is
                            // skipped and the flow goes on to the protocol check.
                            e.printStackTrace();
                        }

                        // The checkbox is read directly rather than through the isChecked field.
                        if (!mCheckBox.isChecked()) {
                            IMCustomToast.showAlert(mActivity, "请勾选直播服务协议");
                            return;
                        }

                        // The start is forwarded and traced only when a listener exists.
                        if (mOnLiveCreateListener != null) {
                            mOnLiveCreateListener.onStartLive();

                            ZCMTrace.trace(pageInfo(), "zcm_live_config_view_start_click");
                        }
                    }
                }
            }

            // On failure the host shows the error message; mJobGuideAuthVo and mGuideAuth keep
            // their previous values.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mActivity instanceof RxActivity) {
                    ((RxActivity) mActivity).setOnBusy(false);
                    ((RxActivity) mActivity).showErrormsg(e);
                }
            }
        });

        // The subscription is handed to the host activity rather than to the fragment's own
        // subscription list.
        if (mActivity instanceof RxActivity) {
            ((RxActivity) mActivity).addSubscription(subscribe);
        }
    }

    /**
     * 弹窗提示用户完成认证
     */
    private void showAuthDialog(int confirmAuth) {
        // Builds a non-editable alert whose texts depend on confirmAuth: GO_COMPLAINT shows the
        // server content or a default complaint text, REAL_NAME_AUTH shows the real-name texts,
        // and any other value shows the company auth texts.
        IMAlert.Builder builder = new IMAlert.Builder(getContext());
        builder.setEditable(false);
        if (confirmAuth == GO_COMPLAINT) {
            // Non-empty server content wins; with no stored result or empty content the default
            // string is used.
            if (mJobGuideAuthVo != null && !StringUtils.isEmpty(mJobGuideAuthVo.content)) {
                builder.setMessage(mJobGuideAuthVo.content);
            } else {
                builder.setMessage(R.string.complaint_message);
            }
        } else if (confirmAuth == REAL_NAME_AUTH) {
            builder.setTitle(R.string.real_name_auth);
            builder.setMessage(R.string.real_name_auth_message);
        } else {
            builder.setTitle(R.string.company_name_auth);
            builder.setMessage(R.string.company_name_auth_message);
        }
        // The positive label is the complaint text only for GO_COMPLAINT; both auth cases share
        // the go-auth label.
        builder.setPositiveButton(confirmAuth == GO_COMPLAINT ? R.string.go_complaint : R.string.go_auth, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                if (confirmAuth == GO_COMPLAINT) {
                    // Opens the stored result's jumpUrl; the dialog is only shown from the result
                    // handlers, after mJobGuideAuthVo has been set.
                    CommonWebViewActivity.startActivity(mActivity, mJobGuideAuthVo.jumpUrl);
                } else if (confirmAuth == REAL_NAME_AUTH) {
                    ZCMTrace.trace(pageInfo(), "zcm_live_prepare_identifyauth_alert_toauth_click");
                    // Starts ZHIMA certification; only a result code equal to ErrorCode.SUCCESS
                    // opens the anchor page with mLiveId, and any other code leaves the user on
                    // this screen.
                    Docker.getGlobalVisitor().startCertify(getActivity(), CertifyItem.ZHIMA, null, (code, result) -> {
                        if (code == ErrorCode.SUCCESS.getCode()) {
                            // Open the anchor page
                            ARouter.getInstance().build("/live/anchor").withLong("key_live_id", mLiveId).navigation();
                        }
                    });
                } else {
                    // Company auth goes to the separate jobauth route, and nothing here reacts to
                    // its outcome.
                    ARouter.getInstance().build("/jobauth/do_auth").navigation(getContext());
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                // Cancel only closes the dialog, and it is traced for the real-name case alone.
                if (confirmAuth == REAL_NAME_AUTH) {
                    ZCMTrace.trace(pageInfo(), "zcm_live_prepare_identifyauth_alert_cancel_click");
                }
            }
        });
        builder.create().show();
        // The show trace fires after the dialog is displayed, and only for the real-name case.
        if (confirmAuth == REAL_NAME_AUTH) {
            ZCMTrace.trace(pageInfo(), "zcm_live_prepare_identifyauth_alert_show");
        }
    }

    /**
     * Same auth flow as startLive but without the time-window check; it ends in onBookLive with
     * its own trace event.
     */
    private void bookLive() {
        if (mActivity instanceof RxActivity) {
            ((RxActivity) mActivity).setOnBusy(true);
        }
        JobLiveGuideAuthTask jobLiveGuideAuthTask = new JobLiveGuideAuthTask();
        final Subscription subscribe = jobLiveGuideAuthTask.exeForObservable().subscribe(new SimpleSubscriber<JobGuideAuthVo>() {
            @Override
            public void onNext(JobGuideAuthVo jobGuideAuthVo) {
                super.onNext(jobGuideAuthVo);
                if (mActivity instanceof RxActivity) {
                    ((RxActivity) mActivity).setOnBusy(false);
                }

                if (jobGuideAuthVo != null) {
                    mJobGuideAuthVo = jobGuideAuthVo;
                    mGuideAuth = JobAuthParseHelper.isAuthBoolean(jobGuideAuthVo.guideauth);
                    if (mGuideAuth) {
                        if (mJobGuideAuthVo != null) {
                            showAuthDialog(mJobGuideAuthVo.confirmauth);
                        }
                    } else {
                        // Booking still needs the protocol ticked; otherwise a toast asks for it
                        // and nothing is forwarded.
                        if (!mCheckBox.isChecked()) {
                            IMCustomToast.showAlert(mActivity, "请勾选直播服务协议");
                            return;
                        }

                        if (mOnLiveCreateListener != null) {
                            mOnLiveCreateListener.onBookLive();

                            ZCMTrace.trace(pageInfo(), "zcm_live_config_view_appoint_click");
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mActivity instanceof RxActivity) {
                    ((RxActivity) mActivity).setOnBusy(false);
                    ((RxActivity) mActivity).showErrormsg(e);
                }
            }
        });

        if (mActivity instanceof RxActivity) {
            ((RxActivity) mActivity).addSubscription(subscribe);
        }
    }

    // mirroring
    private void mirroringClick() {
        // Mirroring, like flip and filter below, is carried out by the host; the trace is sent
        // only when a listener exists to receive the action.
        if (mOnLiveCreateListener != null) {
            mOnLiveCreateListener.onMirroringClick();

            ZCMTrace.trace(pageInfo(), "zcm_live_config_view_mirror_click");
        }
    }

    // flip camera
    private void flipCamera() {
        if (mOnLiveCreateListener != null) {
            mOnLiveCreateListener.onFlipClick();

            ZCMTrace.trace(pageInfo(), "zcm_live_config_view_switch_camera_click");
        }
    }

    // filter
    private void filterClick(View view) {
        if (mOnLiveCreateListener != null) {
            mOnLiveCreateListener.onFilterClick();

            ZCMTrace.trace(pageInfo(), "zcm_live_config_view_filter_click");
        }
    }

    //show gift operation
    public void loadLiveEntranceTask() {
        // Runs LoadLiveEntranceTask and shows the gift icon only when showLiveGift is 1; any other
        // value, a null result or an error leaves the icon's visibility untouched.
        addSubscription(submitForObservable(new LoadLiveEntranceTask("1"))
                .subscribe(new SimpleSubscriber<LiveEntranceVo>() {
                    @Override
                    public void onNext(LiveEntranceVo liveEntranceVo) {
                        super.onNext(liveEntranceVo);
                        if (liveEntranceVo != null && liveEntranceVo.getShowLiveGift() == 1) {
                            mIvLiveGift.setVisibility(View.VISIBLE);
                            // The show trace carries the gift strategy and is skipped when the
                            // strategy is empty, even though the icon is already visible.
                            if (!StringUtils.isEmpty(liveEntranceVo.getGiftStrategy())) {
                                ZCMTrace.trace(pageInfo(), "zcm_live_operation_gift_show", liveEntranceVo.giftStrategy, "zbgn");
                            }
                        }
                    }

                    // Errors go to the base subscriber only; nothing on screen changes.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    //Current time is used to judge the time span
    private boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        // Both ends of the window count as inside. With start 09:00 and end 21:00, a time of 21:00
        // returns true through this equality check, 12:30 passes the after/before test below, and
        // 21:01 returns false.
        if (nowTime.getTime() == startTime.getTime()
                || nowTime.getTime() == endTime.getTime()) {
            return true;
        }

        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar begin = Calendar.getInstance();
        begin.setTime(startTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Listens on the main thread for JOB_LIVE_OPERATION_TIP_INFO events and applies the attached
     * LiveConfigInfoVo to the tip text, the watcher avatars and the second operation icon; the
     * subscription belongs to the fragment.
     */
    private void initLiveTipInfoEvent() {
        Subscription subscribe = RxBus.getInstance().toObservableOnMain(LiveOperationUtils.JOB_LIVE_OPERATION_TIP_INFO)
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        if (event instanceof SimpleEvent) {
                            SimpleEvent simpleEvent = (SimpleEvent) event;
                            if (simpleEvent == null) return;

                            Object attachObj = simpleEvent.getAttachObj();
                            // Any attachment that is not a LiveConfigInfoVo hides the tip text and
                            // the avatar row.
                            if (attachObj instanceof LiveConfigInfoVo) {
                                LiveConfigInfoVo liveConfigInfoVo = (LiveConfigInfoVo) attachObj;
                                if (liveConfigInfoVo != null) {
                                    mTvLiveTipInfo.setVisibility(View.VISIBLE);
                                    // The config's tipInfo replaces whatever initView took from
                                    // LiveConstants and is rendered as HTML.
                                    mTvLiveTipInfo.setText(Html.fromHtml(liveConfigInfoVo.tipInfo));

                                    setAvatar(liveConfigInfoVo);
                                    // The second icon becomes visible only when show equals
                                    // OPERATION_SHOW and the icon is non-empty, but the jump URL
                                    // is stored whenever show matches, even without an icon.
                                    if (liveConfigInfoVo.operationLocationMore != null &&
                                            liveConfigInfoVo.operationLocationMore.show == OPERATION_SHOW) {
                                        if (!TextUtils.isEmpty(liveConfigInfoVo.operationLocationMore.icon)) {
                                            mIvLiveGiftMore.setVisibility(View.VISIBLE);
                                            mIvLiveGiftMore.setImageURI(Uri.parse(liveConfigInfoVo.operationLocationMore.icon));
                                        }
                                        operationLocation2JumpUrl = liveConfigInfoVo.operationLocationMore.jumpUrl;
                                    } else {
                                        // A missing block or any other show value hides the icon.
                                        mIvLiveGiftMore.setVisibility(View.GONE);
                                    }
                                } else {
                                    mTvLiveTipInfo.setVisibility(View.GONE);
                                    mLiveWatcherAvatarsLayout.setVisibility(View.GONE);
                                }

                            } else {
                                mTvLiveTipInfo.setVisibility(View.GONE);
                                mLiveWatcherAvatarsLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                });
        addSubscription(subscribe);
    }

    //Set the avatar to the rotation diagram
    private void setAvatar(LiveConfigInfoVo liveConfigInfoVo) {
        // The viewer count text is set even when viewIcons is null; the avatar row and the timer
        // need a non-null list.
        mWatcherAvatarNum.setText(liveConfigInfoVo.viewNums);

        if (null != liveConfigInfoVo.viewIcons) {
            mLiveWatcherAvatarsLayout.setVisibility(View.VISIBLE);

            // Indexes 0 to 3 fill the four fixed slots directly; an empty entry leaves that slot's
            // previous image in place.
            for (int i = 0; i < liveConfigInfoVo.viewIcons.size(); i++) {
                switch (i) {
                    case 0:
                        if (!TextUtils.isEmpty(liveConfigInfoVo.viewIcons.get(i)))
                            mWatcherAvatarFirst.setImageURI(Uri.parse(liveConfigInfoVo.viewIcons.get(i)));
                        break;

                    case 1:
                        if (!TextUtils.isEmpty(liveConfigInfoVo.viewIcons.get(i)))
                            mWatcherAvatarSecond.setImageURI(Uri.parse(liveConfigInfoVo.viewIcons.get(i)));
                        break;

                    case 2:
                        if (!TextUtils.isEmpty(liveConfigInfoVo.viewIcons.get(i)))
                            mWatcherAvatarThird.setImageURI(Uri.parse(liveConfigInfoVo.viewIcons.get(i)));
                        break;

                    case 3:
                        if (!TextUtils.isEmpty(liveConfigInfoVo.viewIcons.get(i)))
                            mWatcherAvatarFourth.setImageURI(Uri.parse(liveConfigInfoVo.viewIcons.get(i)));
                        break;
                }

                if (i == 4) break;// only four avatar slots; the rest are rotated in by the timer below

            }

            // Integer.MAX_VALUE ms is about 24.8 days, so with a tick every 1500 ms this runs for
            // as long as the screen lives. It stops when a newer config replaces it or through the
            // cancel in onDestroy.
            if (countDownTimer != null) {
                // Cancelling the earlier timer stops a second config event from running two
                // rotations over the same views.
                countDownTimer.cancel();
            }
            // Each tick, every 1500 ms, shows the group starting at count if four entries remain.
            // With 10 icons: count 4 shows icons 4 to 7 and moves to 8; since 8+3 is not below 10,
            // the next tick only resets count to 0; then icons 0 to 3 show and count returns to 4.
            // With fewer than four icons, no tick changes an image.
            countDownTimer = new CountDownTimer(Integer.MAX_VALUE, 1500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // A leftover of one to three icons at the end is not shown on its own;
                    // reaching it triggers the reset to 0 instead.
                    if ((count + 3) < liveConfigInfoVo.viewIcons.size()) {
                        if (!TextUtils.isEmpty(liveConfigInfoVo.viewIcons.get(count)))
                            mWatcherAvatarFirst.setImageURI(Uri.parse(liveConfigInfoVo.viewIcons.get(count)));
                        if (!TextUtils.isEmpty(liveConfigInfoVo.viewIcons.get(count + 1)))
                            mWatcherAvatarSecond.setImageURI(Uri.parse(liveConfigInfoVo.viewIcons.get(count + 1)));
                        if (!TextUtils.isEmpty(liveConfigInfoVo.viewIcons.get(count + 2)))
                            mWatcherAvatarThird.setImageURI(Uri.parse(liveConfigInfoVo.viewIcons.get(count + 2)));
                        if (!TextUtils.isEmpty(liveConfigInfoVo.viewIcons.get(count + 3)))
                            mWatcherAvatarFourth.setImageURI(Uri.parse(liveConfigInfoVo.viewIcons.get(count + 3)));

                        count = count + 4;
                    } else {
                        count = 0;
                    }
                }

                @Override
                public void onFinish() {
                }
            };

            countDownTimer.start();
        }

    }

    /**
     * Stops the avatar rotation when the fragment is destroyed; clearing the field leaves the null
     * checks treating the timer as gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
