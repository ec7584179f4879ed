/*
 * Places a call to an interview candidate and shows a waiting screen until the call is cancelled,
 * fails or is replaced. onCreate reads a serialized JobInterviewerVo from the intent and hands it
 * to JobInterviewProxy.sendCall. The response comes back through onResponse. It either stores the
 * requestId and callId that onBackClick later needs to cancel the call, or shows an alert and
 * closes the screen. Meanwhile two rotate animations restart each other to keep the photo
 * swinging. A "NEW_COMING_NUMBER" event on RxBus posts a message to mHandler, which closes the
 * screen.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.job.model.vo.JobInterviewerVo;
import com.dortefen.bangjob.job.proxy.JobInterviewProxy;

import java.util.HashMap;

import rx.Subscription;

public class JobInterviewerFreePhoneActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    /**面试候选人VO*/
    public static final String GET_VO = "GET_VO";

    private IMHeadBar mHeadBar;
    private ImageView ivPhoto;
    private TextView tvPhone;

    /**
     * Stays null when the intent lacks the GET_VO extra; initData then sends no call and the
     * screen only animates.
     */
    private JobInterviewerVo mData;
    private JobInterviewProxy mProxy;

    /**动画相关*/
    private RotateAnimation mra = null;
    private RotateAnimation mrb = null;
    /**
     * Each half swing lasts 40 ms, so one full back-and-forth cycle of mra then mrb takes 80 ms.
     */
    private static final int ANIMATION_DURATION = 40;
    /**
     * Swing amplitude in degrees; each animation sweeps from one side to the other, a total arc of
     * 3.6 degrees.
     */
    private static final float DEGREE = 1.8f;

    private String phone;
    /**
     * Both IDs stay empty until a successful send-call response fills them; onBackClick treats an
     * empty ID as "nothing to cancel".
     */
    private String requestId = "";
    private String callId = "";

    /**
     * Message code posted by the RxBus subscriber and matched in mHandler to close the screen.
     */
    private final int MSG_WHAT_UPDATE_VIEW = 1102 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_wating_call);

        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        // The extra is checked first so a launch without the VO leaves mData null instead of
        // reading from a possibly absent bundle.
        if (intent.hasExtra(GET_VO)) {
            mData = (JobInterviewerVo) b.getSerializable(GET_VO);
        }

        initViewById();
        initData();
    }

    @SuppressWarnings("unused")
    protected void initViewById() {
        mHeadBar = (IMHeadBar) findViewById(R.id.job_interviewer_detail_head_bar);
        mHeadBar.setOnBackClickListener(this);

        ivPhoto = (ImageView) findViewById(R.id.iv_photo);
        tvPhone = (TextView) findViewById(R.id.tv_phone);

        // The pivot is the horizontal centre and the bottom edge of the image, so the photo rocks
        // about its base: mra tilts from +1.8 to -1.8 degrees and mrb back again.
        mra = new RotateAnimation(DEGREE, -DEGREE, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 1.0f);
        mrb = new RotateAnimation(-DEGREE, DEGREE, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 1.0f);
        mra.setDuration(ANIMATION_DURATION);
        mrb.setDuration(ANIMATION_DURATION);
        mra.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            // When mra ends it is reset and mrb starts; mrb's listener does the reverse, so the
            // two alternate until the view stops animating.
            @Override
            public void onAnimationEnd(Animation animation) {
                mra.reset();
                ivPhoto.startAnimation(mrb);
            }

        });
        mrb.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mrb.reset();
                ivPhoto.startAnimation(mra);
            }

        });
    }

    private void initData() {
        // Responses to this proxy's requests arrive on the activity's callback handler and are
        // dispatched to onResponse.
        mProxy = new JobInterviewProxy(getProxyCallbackHandler(), this);
        if (mData != null) {
            mProxy.sendCall(mData);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        super.onResponse(entity);
        // Only the send-call action is handled here; any other action falls through to the base
        // class alone.
        if (entity.getAction().equals("action_send_call_action")) {
            // Success needs both a zero error code and a data payload; otherwise the user gets an
            // alert and the screen finishes.
            if (entity.getErrorCode() == 0 && entity.getData() != null) {
                HashMap<String,Object> interviewerMap = (HashMap<String,Object>)entity.getData();
                // The payload is a map whose "requestId" and "callId" entries are kept as strings
                // for cancelCall.
                requestId = interviewerMap.get("requestId").toString();
                callId = interviewerMap.get("callId").toString();
            } else {
                Crouton.makeText(this, getResources().getString(R.string.job_call_phone_fail), Style.ALERT).show();
                finish();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The swing starts whenever the window gains focus, each time beginning again from mra.
        if (hasFocus) {
            ivPhoto.startAnimation(mra);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackClick(View view) {
        // The call is cancelled only once both IDs have arrived; before that, leaving just closes
        // the screen.
        if (mProxy != null && !requestId.equals("") && !callId.equals("")) {
            mProxy.cancelCall(requestId, callId);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The hardware back key goes through the same cancel-then-finish path as the head bar's
        // back button, and returning true stops the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // android 返回实现拦截。
            onBackClick(null);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onInitAllRxBusEvent() {
        // The subscription is registered with addSubscription; its event only posts
        // MSG_WHAT_UPDATE_VIEW, and the finish happens when mHandler processes the message.
        Subscription subscription = RxBus.getInstance().toObservableOnMain("NEW_COMING_NUMBER")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event action) {
                        super.onNext(action);
                        mHandler.sendEmptyMessage(MSG_WHAT_UPDATE_VIEW);
                    }
                });
        addSubscription(subscription);
    }


    //*************************************处理消息******************************************************
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The new-number event closes this waiting screen without cancelling the call.
                case MSG_WHAT_UPDATE_VIEW: {
                    finish();
                    break;
                }
            }
        }
    };
}
