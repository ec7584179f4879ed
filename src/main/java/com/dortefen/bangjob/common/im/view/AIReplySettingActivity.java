/*
 * Drives a settings screen with two server-backed switches, auto reply (type 1) and auto enquire
 * (type 2), each with title, tip and count text and a configuration row. onCreate builds the views
 * and three reusable tasks and asks once for publish-job info that may open a dialog, while
 * onResume reloads the switch data each time the screen comes to the front. A switch tap flips the
 * local state and its image first, then posts the new state; success reloads from the server and
 * failure puts the switch back. mReplyState and mEnquireState hold the local copy of each switch
 * and gate the row taps.
 */
package com.dortefen.bangjob.common.im.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.dortefen.bangbang.uicomponents.CustomDialog;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.vo.AIReplyInfoVo;
import com.dortefen.bangjob.common.im.vo.AIReplyPublishJobInfo;
import com.dortefen.bangjob.job.activity.JobSelectAlljobActivity;
import com.dortefen.bangjob.job.interfaces.IJobAllJobType;
import com.dortefen.bangjob.job.task.GetAIReplyInfoTask;
import com.dortefen.bangjob.job.task.GetAIReplyPublishJobInfoTask;
import com.dortefen.bangjob.job.task.SaveAIReplyInfoSwitchTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * Serves as the click listener for both switch images and both rows, and as the head bar's back
 * listener.
 */
public class AIReplySettingActivity extends RxActivity implements IJobAllJobType, IMHeadBar.IOnBackClickListener {

    private IMHeadBar                 mHeadBar;
    private IMImageView               mImgReply;
    private IMImageView               mImgEnquire;
    private IMTextView                mTvReplyTitle;
    private IMTextView                mTvReplyDesc;
    private IMTextView                mTvReplyNum;
    private IMTextView                mTvEnquireTitle;
    private IMTextView                mTvEnquireDesc;
    private IMTextView                mTvEnquireNum;
    private FrameLayout               mFameReply;
    private FrameLayout               mFameEnquire;

    /**
     * Local switch states, 0 for off and 1 for on. They start at 0, so until the first load
     * succeeds the rows show the toast instead of opening the job picker.
     */
    private int                        mReplyState;
    private int                        mEnquireState;

    /**
     * Each task is created once in onCreate and reused for every request; the switch task is
     * reconfigured through setters before each submission.
     */
    private GetAIReplyInfoTask         mReplyInfoTask;
    private GetAIReplyPublishJobInfoTask mPublishJobInfoTask;
    private SaveAIReplyInfoSwitchTask mAISwitchTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_reply_setting_layout);

        initView();
        initListener();

        mReplyInfoTask = new GetAIReplyInfoTask();
        mPublishJobInfoTask = new GetAIReplyPublishJobInfoTask();
        // Fetched only here, not in onResume, so coming back to the screen does not ask again or
        // show the dialog again.
        getAiPublishJobInfo() ;
        mAISwitchTask = new SaveAIReplyInfoSwitchTask() ;

        ZCMTrace.trace(pageInfo(), "job_aihr_zdhf_main_page_show");
    }

    private void initView() {
        mHeadBar = findViewById(R.id.ai_reply_setting_head_bar);
        mHeadBar.setOnBackClickListener(this);

        mImgReply = findViewById(R.id.ai_reply_setting_img_switch);
        mImgEnquire = findViewById(R.id.ai_enquire_setting_img_switch);

        mFameReply = findViewById(R.id.ai_reply_setting_layout_num);
        mFameEnquire = findViewById(R.id.ai_enquire_setting_layout_num);

        mTvReplyTitle = findViewById(R.id.ai_reply_setting_txt_state);
        mTvReplyDesc = findViewById(R.id.ai_reply_setting_txt_state_dsc);
        mTvReplyNum = findViewById(R.id.ai_reply_setting_txt_num);

        mTvEnquireTitle = findViewById(R.id.ai_enquire_setting_txt_state);
        mTvEnquireDesc = findViewById(R.id.ai_enquire_setting_txt_state_dsc);
        mTvEnquireNum = findViewById(R.id.ai_enquire_setting_txt_num);
    }

    private void initListener() {
        mImgReply.setOnClickListener(this);
        mImgEnquire.setOnClickListener(this);
        mFameReply.setOnClickListener(this);
        mFameEnquire.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, which covers the first load after onCreate and any return from a
        // screen opened from here.
        getAiReplyInfo() ;
    }

    /**
     * Overwrites both switches' text, image and local state from the server; a null section leaves
     * that switch untouched, so one missing block does not reset the other.
     */
    private void getAiReplyInfo() {
        addSubscription(submitForObservableWithBusy(mReplyInfoTask).subscribe(new SimpleSubscriber<AIReplyInfoVo>() {
            @Override
            public void onNext(AIReplyInfoVo info) {
                if (null == info) {
                    return;
                }

                AIReplyInfoVo.AIReplyInfo replyInfo = info.reply;
                AIReplyInfoVo.AIEnquireInfo enquireInfo = info.enquire;
                AIReplyInfoVo.AIHailInfo hailInfo = info.hail;

                if (null != replyInfo) {
                    mTvReplyTitle.setText(replyInfo.title);
                    mTvReplyDesc.setText(replyInfo.tips);
                    mTvReplyNum.setText(replyInfo.open_nums);

                    // Only 0 counts as off; a state of 2, for example, is stored as 1 and shows
                    // the switch selected.
                    if (replyInfo.state == 0) {
                        mReplyState = 0;
                        mImgReply.setSelected(false);
                    } else {
                        mReplyState = 1;
                        mImgReply.setSelected(true);
                    }
                }

                if (null != enquireInfo) {

                    mTvEnquireTitle.setText(enquireInfo.title);
                    mTvEnquireDesc.setText(enquireInfo.tips);
                    mTvEnquireNum.setText(enquireInfo.open_nums);

                    if (enquireInfo.state == 0) {
                        mEnquireState = 0;
                        mImgEnquire.setSelected(false);
                    } else {
                        mEnquireState = 1;
                        mImgEnquire.setSelected(true);
                    }
                }
            }

            @Override public void onError(Throwable throwable) {
                super.onError(throwable);
                showErrormsg(throwable);
            }
        }));
    }

    private void getAiPublishJobInfo() {
        addSubscription(submitForObservableWithBusy(mPublishJobInfoTask).subscribe(new SimpleSubscriber<AIReplyPublishJobInfo>() {
            @Override
            public void onNext(AIReplyPublishJobInfo info) {
                if (null == info) {
                    return;
                }
                // The dialog opens only when showAlert is nonzero and an alert body exists;
                // otherwise nothing is shown.
                if (info.showAlert == 0 || info.alert == null) {
                    return;
                }
                showCommentDialog(info.alert);
            }

            @Override public void onError(Throwable throwable) {
                super.onError(throwable);
                showErrormsg(throwable);
            }
        }));
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);

        // Repeated fast taps are dropped after the click has been reported, so a double tap cannot
        // flip a switch twice and send two requests.
        if (AndroidUtil.isFastClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.ai_reply_setting_img_switch) {
            // The toggle is applied before the request: state 1 becomes 0, the image is unselected
            // and the close event logged at once, then requireSwitchNetWork(1, 0) tells the
            // server. faultTolerant undoes this if the call fails.
            mReplyState = mReplyState == 1 ? 0 : 1;

            if (mReplyState == 0) {
                ZCMTrace.trace(pageInfo(), "job_aihr_zdhf_switch_close");
                mImgReply.setSelected(false);
            } else {
                ZCMTrace.trace(pageInfo(), "job_aihr_zdhf_switch_open");
                mImgReply.setSelected(true);
            }

            requireSwitchNetWork(1, mReplyState) ;
        } else if (id == R.id.ai_enquire_setting_img_switch) {
            mEnquireState = mEnquireState == 1 ? 0 : 1;

            if (mEnquireState == 0) {
                ZCMTrace.trace(pageInfo(), "job_aihr_zdwx_switch_close");
                mImgEnquire.setSelected(false);
            } else {
                ZCMTrace.trace(pageInfo(), "job_aihr_zdwx_switch_open");
                mImgEnquire.setSelected(true);
            }

            requireSwitchNetWork(2, mEnquireState) ;
        } else if (id == R.id.ai_reply_setting_layout_num) {
            // Rows are gated on the local state, so with the switch off only a toast appears;
            // otherwise the job picker opens with the same type code the switch uses.
            if (mReplyState == 0) {
                IMCustomToast.show(mContext, "打开功能开关进行操作");
                return;
            }

            // 自动回复配置 跳转
            JobSelectAlljobActivity.startActivity(this, 1);
        } else if (id == R.id.ai_enquire_setting_layout_num) {
            if (mEnquireState == 0) {
                IMCustomToast.show(mContext, "打开功能开关进行操作");
                return;
            }

            // 自动微信 跳转
            JobSelectAlljobActivity.startActivity(this, 2);
        }
    }

    /**
     * Puts the type (1 reply, 2 enquire) and target state on the shared task right before
     * submitting it, since one task object carries both values. On success the whole screen is
     * reloaded from the server rather than trusting the local toggle.
     */
    private void requireSwitchNetWork(int type, int state) {
        mAISwitchTask.setmType(type) ;
        mAISwitchTask.setState(state) ;

        addSubscription(submitForObservableWithBusy(mAISwitchTask).subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onNext(Wrapper02 wrapper02) {
                getAiReplyInfo();
            }

            @Override public void onError(Throwable throwable) {
                super.onError(throwable);
                showErrormsg(throwable);

                // 容错
                faultTolerant(type, state) ;
            }
        }));
    }

    /**
     * Restores the pre-tap state by inverting the requested one: a failed request to turn reply on
     * (type 1, state 1) sets mReplyState to 0 and unselects the image. Any type other than 1 is
     * handled as the enquire switch.
     */
    private void faultTolerant(int type, int state) {
        if (type == 1) {
            mReplyState = state == 1 ? 0 : 1;
            mImgReply.setSelected(mReplyState == 1);
        } else {
            mEnquireState = state == 1 ? 0 : 1;
            mImgEnquire.setSelected(mEnquireState == 1);

        }
    }

    /**
     * Builds the dialog from the server's text; only the positive button has an action, routing to
     * positive_route and logging the publish click.
     */
    private void showCommentDialog(AIReplyPublishJobInfo.AIReplyPublishJob publishJob) {
        CustomDialog.Builder builder = new CustomDialog.Builder(AIReplySettingActivity.this);
        CustomDialog customDialog = builder.setLayout(R.layout.dialog_ai_reply_publish_job).setTitle(publishJob.title)
                .setMessage(publishJob.content).setNegativeButton(publishJob.negative_btn, null)
                .setPositiveButton(publishJob.positive_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ZPRouter.jump(mContext, publishJob.positive_route) ;
                        ZCMTrace.trace(pageInfo(), "job_aihr_zdhf_alert_publish_click");
                    }
                }).create();

        customDialog.show();
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    /**
     * Launches this screen with startActivityForResult, so any result comes back to the caller
     * under requestCode.
     */
    public static void startActivityFor(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AIReplySettingActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
