/*
 * Shows a bottom sheet with an optional title and body and two labelled buttons, filled from a
 * FeedbackDialogVo, and reports which button was tapped through FeedbackDialogCallback. The
 * constructor checks the vo first. If it passes, the constructor makes the sheet transparent and
 * non-hideable, binds the views, fills them and wires clicks, in that order, because initData and
 * initListener use the views found by initView. When the vo is rejected, mDialogVo stays null, so
 * show does nothing. Each button dismisses the dialog before it calls back.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.feedback.FeedbackDialogVo;
import com.dortefen.client.module.number.publish.utils.StringUtils;

public class PublishFeedbackDialog extends RxBottomSheetDialog {
    public static final String TAG = "PublishFeedbackDialog";
    private final Context mContext;
    private TextView mTitleTv;
    private TextView mContentTv;
    private TextView mLeftTv;
    private TextView mRightTv;
    private FeedbackDialogVo mDialogVo;
    private FeedbackDialogCallback mCallBack;

    public PublishFeedbackDialog(Context context, FeedbackDialogVo dialogVo, FeedbackDialogCallback callback) {
        super(context, R.style.cm_number_publish_title_style);
        setContentView(R.layout.cm_number_publish_title_feedback_dialog);
        mContext = context;
        // Both button labels are required. With no vo, or either label empty, the dialog is never
        // shown, and the views, data and listeners are never set up.
        if (dialogVo == null || StringUtils.isEmpty(dialogVo.leftBtn) || StringUtils.isEmpty(dialogVo.rightBtn)) {
            dismiss();
        } else {
            this.mDialogVo = dialogVo;
            this.mCallBack = callback;
            this.setRadiusBg();
            initView();
            initData();
            initListener();
        }
    }

    @Override
    public void show() {
        // mDialogVo is set only when the constructor accepted the vo, so a rejected dialog can
        // never be shown.
        if (mDialogVo == null) {
            return;
        }
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Makes the Material bottom-sheet container transparent, so only the content layout's own
     * background is drawn. setHideable(false) stops the sheet from being hidden by dragging it
     * down. If the container view is not found, nothing changes.
     */
    public void setRadiusBg() {
        View view = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior.from(view).setHideable(false);
        }
    }

    public void initView() {
        mTitleTv = findViewById(R.id.txt_name_feedback_title);
        mContentTv = findViewById(R.id.txt_name_feedback_content);
        mLeftTv = findViewById(R.id.txt_name_feedback_left);
        mRightTv = findViewById(R.id.txt_name_feedback_right);
    }

    /**
     * 赋值操作
     */
    public void initData() {
        if (mDialogVo == null) {
            dismiss();
            return;
        }
        // Each empty text field is set to GONE rather than left blank, so a missing title or body
        // takes up no space in the layout.
        if (TextUtils.isEmpty(mDialogVo.title)) {
            mTitleTv.setVisibility(View.GONE);
        }else{
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(mDialogVo.title);
        }
        if (TextUtils.isEmpty(mDialogVo.content)) {
            mContentTv.setVisibility(View.GONE);
        }else{
            mContentTv.setVisibility(View.VISIBLE);
            mContentTv.setText(mDialogVo.content);
        }
        if (TextUtils.isEmpty(mDialogVo.leftBtn)) {
            mLeftTv.setVisibility(View.GONE);
        }else{
            mLeftTv.setVisibility(View.VISIBLE);
            mLeftTv.setText(mDialogVo.leftBtn);
        }
        if (TextUtils.isEmpty(mDialogVo.rightBtn)) {
            mRightTv.setVisibility(View.GONE);
        }else{
            mRightTv.setVisibility(View.VISIBLE);
            mRightTv.setText(mDialogVo.rightBtn);
        }
    }

    /**
     * 处理响应事件
     */
    public void initListener() {
        // The dialog closes first, then the callback runs. With a null callback, either button
        // only closes the dialog.
        mLeftTv.setOnClickListener(v -> {
            dismiss();
            if (mCallBack != null) {
                mCallBack.leftBtnClick(v);
            }
        });
        mRightTv.setOnClickListener(v -> {
            dismiss();
            if (mCallBack != null) {
                mCallBack.rightBtnClick(v);
            }
        });
    }

    public interface FeedbackDialogCallback {
        void leftBtnClick(View v);

        void rightBtnClick(View v);
    }
}
