/*
 * Bottom-sheet confirmation dialog for a delete in job edit mode. It shows the confirm text from
 * JobShowDeleteVo; OK calls deleteClick on the listener and then dismisses, while cancel only
 * dismisses. The constructor does all setup. The static show helper builds the dialog
 * non-cancelable, so back presses and outside taps do not close it, leaving only the two buttons.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.jobDetail.JobShowDeleteVo;

/**
 * 岗位编辑态 删除确认弹窗
 */

public class JobEditDeleteDialog extends RxBottomSheetDialog {

    private Context mContext;
    private TextView contentTv;
    private TextView cancelTv;
    private TextView okTv;
    private JobShowDeleteVo mJobShowDeleteVo;
    private JobEditDeleteClickListener mJobEditDeleteClickListener;

    /**
     * The content view must be set before setRadiusBg and initView, since both look up views
     * inside it.
     */
    public JobEditDeleteDialog(Context context, JobShowDeleteVo mJobShowDeleteVo, JobEditDeleteClickListener mJobEditDeleteClickListener) {
        super(context, R.style.cm_number_publish_title_style);
        this.mContext = context;
        this.mJobShowDeleteVo = mJobShowDeleteVo;
        this.mJobEditDeleteClickListener = mJobEditDeleteClickListener;
        setContentView(R.layout.cm_number_job_edit_delete_dialog);
        setRadiusBg();
        initView();
        initListener();
        initData();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Makes the Material bottom-sheet container transparent and stops it from being dragged down
     * to hidden, so the sheet can only close through dismiss().
     */
    public void setRadiusBg(){
        View bottomSheet = this.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (null != bottomSheet) {
            bottomSheet.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            BottomSheetBehavior bsb = BottomSheetBehavior.from(bottomSheet);
            bsb.setHideable(false);
        }
    }

    public void initView() {
        contentTv =  findViewById(R.id.cm_publish_number_edit_content_tv);
        cancelTv = findViewById(R.id.cm_publish_number_edit_cancel_tv);
        okTv =  findViewById(R.id.cm_publish_number_edit_ok_tv);
    }

    public void initListener() {
        cancelTv.setOnClickListener(v -> {
            dismiss();
        });
        // The listener runs before the dismiss call; a null listener makes OK act like cancel.
        okTv.setOnClickListener(v -> {
            if (mJobEditDeleteClickListener != null) {
                mJobEditDeleteClickListener.deleteClick();
            }
            dismiss();
        });

    }

    /**
     * Keeps the layout's default text when the vo or its confirm text is missing.
     */
    public void initData() {
        if (mJobShowDeleteVo != null && !TextUtils.isEmpty(mJobShowDeleteVo.confirmText)) {
            contentTv.setText(mJobShowDeleteVo.confirmText);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Does nothing when the activity or the vo is null. Otherwise it builds, makes non-cancelable
     * and shows the dialog in one call.
     */
    public static void show(Activity activity, JobShowDeleteVo mJobShowDeleteVo, JobEditDeleteClickListener mJobEditDeleteClickListener) {
        if (activity == null || mJobShowDeleteVo == null) {
            return;
        }
        JobEditDeleteDialog editCategoryDialog = new JobEditDeleteDialog(activity, mJobShowDeleteVo, mJobEditDeleteClickListener);
        editCategoryDialog.setCancelable(false);
        editCategoryDialog.show();
    }

    public interface JobEditDeleteClickListener {
        void deleteClick();
    }
}
