/*
 * Shows a one-time notice whose title, HTML content and button text come from a MoveSubInfo, and
 * records on confirm that the current user has seen that notice version. The static show() entry
 * point skips the request while another instance is on screen; otherwise it builds the dialog,
 * attaches the confirm listener and queues it through RollManager. The static isCurrentShow flag
 * is shared by all instances and toggled by the show() and dismiss() overrides. If the info is
 * incomplete, the dialog dismisses itself on creation and still fires the confirm listener, so
 * callers continue as if it had been accepted.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.helper.MoveSubjectHelper;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.roll.RollManager;
import com.dortefen.client.framework.roll.RollRxDialog;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.login.wuba.vo.MoveSubInfo;
import com.dortefen.client.framework.utils.MMKVHelper;

public class MoveSubjectNoticeDialog extends RollRxDialog {

    private IMTextView mTitle;
    private IMTextView mContent;
    private MoveSubInfo mMoveSubInfo;
    private IMTextView mAgreeBtn;

    /**
     * Static, so one flag covers every instance; it turns true only when a dialog is actually
     * displayed, not when it is queued.
     */
    public static boolean isCurrentShow = false;

    public MoveSubjectNoticeDialog(Context context, MoveSubInfo info) {
        super(context, R.style.client_framework_dialog_goku);
        this.mMoveSubInfo = info;
        // Sets the inherited priority field to 0, where the operation pop dialog uses 1.
        priority = 0;
    }

    private OnClickConfirmListener mOnClickConfirmListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_framework_dialog_move_subject);
        initView();
    }

    private void initView() {

        mTitle = findViewById(R.id.tv_dialog_title);
        mContent = findViewById(R.id.tv_dialog_content);
        mAgreeBtn = findViewById(R.id.tv_dialog_agree_btn);

        setContent();
        mAgreeBtn.setOnClickListener(v -> {
            ZCMTrace.trace(pageInfo(),"zcm_announcement_pop_clk");
            // Stores the notice version in a per-user store whose name is the key prefix plus the
            // uid, so each account on the device records its own accepted version.
            MMKVHelper.getKV("move_subject_key"+UserHelper.getUid()).encode("move_subject_show_info_code",mMoveSubInfo.version);
            if (mOnClickConfirmListener != null) {
                mOnClickConfirmListener.onConfirmClick();
            }
            dismiss();
            // The helper flag is cleared after dismiss, and the uid is then written to the shared,
            // non-user store under a fixed key.
            MoveSubjectHelper.needShowMoveSub = false;
            MMKVHelper.getKV("move_subject_key").encode("move_subject_show_user_id",UserHelper.getUid());
        });
    }

    private void setContent() {
        // All three texts are required; a null info or any empty string skips the view setup and
        // goes straight to dismiss plus the confirm callback.
        if (mMoveSubInfo == null ||
                StringUtils.isEmpty(mMoveSubInfo.content) ||
                StringUtils.isEmpty(mMoveSubInfo.title) ||
                StringUtils.isEmpty(mMoveSubInfo.confirm)) {
            dismiss();
            if (mOnClickConfirmListener != null) {
                mOnClickConfirmListener.onConfirmClick();
            }
            return;
        }
        mTitle.setText(mMoveSubInfo.title);
        //需要解析HTML文本
        mContent.setText(Html.fromHtml(mMoveSubInfo.content));
        //方便用户点击文本中的链接
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreeBtn.setText(mMoveSubInfo.confirm);
    }

    @Override
    public void show() {
        super.show();

        ZCMTrace.trace(pageInfo(), "zcm_announcement_pop_show");

        isCurrentShow = true;
    }

    @Override
    public void dismiss() {
        super.dismiss();

        isCurrentShow = false;
    }

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        mOnClickConfirmListener = onClickConfirmListener;
    }

    /**
     * The listener is set before enqueueing, so it already exists when onCreate runs setContent
     * and may invoke it on incomplete data.
     */
    public static void show(Activity context, MoveSubInfo msgInfo, OnClickConfirmListener l) {
        if (isCurrentShow)
            return;

        MoveSubjectNoticeDialog moveSubjectNoticeDialog = new MoveSubjectNoticeDialog(context, msgInfo);
        moveSubjectNoticeDialog.setCanceledOnTouchOutside(false);
        moveSubjectNoticeDialog.setOnClickConfirmListener(l);

        RollManager.enqueueApply(context, moveSubjectNoticeDialog.getRollHolder());
    }

    public interface OnClickConfirmListener {
        void onConfirmClick();
    }

}
