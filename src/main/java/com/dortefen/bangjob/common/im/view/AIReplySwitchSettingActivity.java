/*
 * Screen for turning two AI switches, reply and ask, on or off. onCreate builds the views,
 * registers this activity as click listener, creates the load and save tasks and then fetches the
 * current states. The fetch result fills mReplyState, mAskState and mCommentList and sets each
 * image's selected look. Each tap flips one state, traces it, updates the image and may open the
 * feedback dialog. Leaving by the head bar or hardware back saves only when isChange is set, and
 * finishes once the save gets a response.
 */
package com.dortefen.bangjob.common.im.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.vo.AICommentVo;
import com.dortefen.bangjob.common.im.vo.AIReplyInfoVo;
import com.dortefen.bangjob.common.im.vo.AIResultInfoVo;
import com.dortefen.bangjob.job.task.GetAIReplyInfoTask;
import com.dortefen.bangjob.job.task.SaveAIReplyInfoTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class AIReplySwitchSettingActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    /**
     * Loads the current switch states and the feedback options; submitted once from onCreate.
     */
    private GetAIReplyInfoTask mTask;
    /**
     * Saves both switch states; submitted each time the user leaves after a change.
     */
    private SaveAIReplyInfoTask mTask2;
    /**
     * 0 means off and any other value means on, both when loaded and when toggled.
     */
    private int mAskState;
    private int mReplyState;
    /**
     * Set by any toggle tap and never cleared, so toggling a switch twice back to its first state
     * still triggers a save on leaving.
     */
    private boolean isChange = false;
    /**
     * Stays null until the load succeeds, so taps made before that never open the feedback dialog.
     */
    private ArrayList<AICommentVo> mCommentList;
    private IMHeadBar mHeadBar;
    private IMImageView mImgReply;
    private IMImageView mImgAsk;

    /**
     * The caller receives RESULT_OK only after a save got a server response; leaving without
     * changes sets no result.
     */
    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AIReplySwitchSettingActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_reply_switch_setting);
        initView();
        initData();
        initListener();

        // Both tasks must exist before getAiReplyInfo, which submits mTask; taps before the load
        // finishes flip the default 0 states.
        mTask = new GetAIReplyInfoTask(-1L, 1);
        mTask2 = new SaveAIReplyInfoTask(1, -1L);

        getAiReplyInfo();
    }

    private void initView() {
        mHeadBar = (IMHeadBar) findViewById(R.id.ai_reply_switch_setting_head_bar);
        mHeadBar.setOnBackClickListener(this);

        mImgReply = (IMImageView) findViewById(R.id.ai_reply_switch_setting_img_reply);
        mImgAsk = (IMImageView) findViewById(R.id.ai_reply_switch_setting_img_ask);
    }

    private void initData() {

    }

    private void initListener() {
        mImgReply.setOnClickListener(this);
        mImgAsk.setOnClickListener(this);
    }

    private void getAiReplyInfo() {
        addSubscription(submitForObservableWithBusy(mTask)
                .subscribe(new SimpleSubscriber<AIReplyInfoVo>() {
                    @Override
                    public void onNext(AIReplyInfoVo aiReplyInfoVo) {
                        mAskState = aiReplyInfoVo.getAskstate();
                        mReplyState = aiReplyInfoVo.getReplystate();
                        mCommentList = aiReplyInfoVo.getCommentList();

                        // Any nonzero state, not just 1, shows the switch as selected.
                        if (mAskState == 0) {
                            mImgAsk.setSelected(false);
                        } else {
                            mImgAsk.setSelected(true);
                        }

                        if (mReplyState == 0) {
                            mImgReply.setSelected(false);
                        } else {
                            mImgReply.setSelected(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the fields keep their defaults (both off, no comment list)
                        // and the screen stays open.
                        showErrormsg(e);
                    }
                })
        );
    }

    private void saveAIState() {
        // Both states are always sent together, whichever one changed.
        mTask2.addValue("replystate", mReplyState);
        mTask2.addValue("askstate", mAskState);
        addSubscription(submitForObservableWithBusy(mTask2)
                .subscribe(new SimpleSubscriber<AIResultInfoVo>() {
                    @Override
                    public void onNext(AIResultInfoVo vo) {
                        // A response closes the screen even when code is nonzero; only the toast
                        // style differs, 1 for code 0 and 2 otherwise.
                        if (vo.code == 0) {
                            IMCustomToast.makeText(mContext, vo.msg, 1).show();
                        } else {
                            IMCustomToast.makeText(mContext, vo.msg, 2).show();
                        }
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrormsg(e);
                    }
                })
        );
    }


    @Override
    public void onBackClick(View v) {
        // Head-bar back behaves the same as the hardware back in onBackPressed.
        if (isChange) {
            saveAIState();
        } else {
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ai_reply_switch_setting_img_reply) {
            isChange = true;
            // For example, a loaded state of 2 becomes 0 on the first tap, then 1 on the next.
            if (mReplyState == 0) {
                mReplyState = 1;
            } else {
                mReplyState = 0;
            }
            if (mReplyState == 0) {
                ZCMTrace.trace("job_aihr_zdhf_switch_close");
                mImgReply.setSelected(false);
            } else {
                ZCMTrace.trace("job_aihr_zdhf_switch_open");
                mImgReply.setSelected(true);
            }
            // Runs after the state flips, so the dialog sees the new values.
            showCommentDialog();
        } else if (id == R.id.ai_reply_switch_setting_img_ask) {
            isChange = true;
            if (mAskState == 0) {
                mAskState = 1;
            } else {
                mAskState = 0;
            }
            if (mAskState == 0) {
                ZCMTrace.trace("job_aihr_zdwx_switch_close");
                mImgAsk.setSelected(false);
            } else {
                ZCMTrace.trace("job_aihr_zdwx_switch_open");
                mImgAsk.setSelected(true);
            }
            // Turning this switch off while reply is already off can open the dialog.
            showCommentDialog();
        }
    }

    // Shows the feedback dialog at most twice per user, once both switches are off and no feedback was submitted yet
    private void showCommentDialog(){
        if (mCommentList == null || mCommentList.size() == 0){
            return;
        }
        // Both keys include the user's uid, so the submit flag and the show count are kept per
        // account on this device.
        boolean aBoolean = SpManager.getSP().getBoolean("ai_hr_reply_switch_dialog_submit_" + User.getInstance().getUid(), false);
        int count = SpManager.getSP().getInt("ai_hr_reply_switch_dialog_" + User.getInstance().getUid(), 0);
        if (aBoolean == false && mReplyState == 0 && mAskState == 0&&count<2) {
            // The count is stored before the dialog opens: with a stored count of 1 it shows once
            // more, becomes 2, and the dialog never shows again.
            count = count+1;
            SpManager.getSP().setInt("ai_hr_reply_switch_dialog_" + User.getInstance().getUid(), count);
                AIReplyCommentDialog aiReplyCommentDialog = new AIReplyCommentDialog(mContext, mCommentList);
                aiReplyCommentDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        if (isChange) {
            saveAIState();
        } else {
            finish();
        }
    }
}
