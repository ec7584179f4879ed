/*
 * Shows a job management promotion dialog from a JobManagementPromotionInfo, queued through
 * RollRxDialog with priority 8. When data is present, onCreate inflates the layout, fills the
 * texts, wires the buttons, records in user preferences that the dialog has been shown and logs a
 * show event. The close button logs and dismisses. The bottom button routes to the info's URL,
 * logs and dismisses, and does nothing while that URL is empty.
 */
package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobManagementPromotionInfo;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.roll.RollRxDialog;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobManagementPromotionDialog extends RollRxDialog {
    private TextView mContentTop;
    private TextView mContentMid;
    private TextView mContentBtm;
    private TextView mBtmBtn;
    private IMImageView mCloseBtn;
    private JobManagementPromotionInfo data;

    public JobManagementPromotionDialog(Context context, JobManagementPromotionInfo data) {
        super(context, R.style.client_framework_dialog_goku);
        this.data = data;
        this.priority = 8;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With null data no layout is set, no listeners exist and the shown flag is not written.
        if (data != null) {
            initView();
            initListener();
            // The flag is written when the dialog is created, not when it is constructed.
            SpManager.getUserSp().setBoolean(JobSharedKey.JOB_MANAGEMENT_PROMOTION_DIALOG_IS_SHOWN, true);
            ZCMTrace.trace(pageInfo(), "job_aihr_management_promotion_dialog_show");
        }
    }

    private void initListener() {
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ZCMTrace.trace(pageInfo(), "job_aihr_management_promotion_dialog_close_click");
                dismiss();
            }
        });
        mBtmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // An empty URL keeps the dialog open and logs nothing, so the only way out is the
                // close button.
                if (!TextUtils.isEmpty(data.getUrl())) {
                    ZPRouter.jump(getContext(), data.getUrl(), RouterSourceType.JOB_MANAGMENT);
                    ZCMTrace.trace(pageInfo(), "job_aihr_management_promotion_dialog_btn_click");
                    dismiss();
                }
            }
        });
    }

    private void initView() {
        setContentView(R.layout.dialog_job_management_promotioninfo);
        mContentTop = findViewById(R.id.tv_dialog_content_top);
        mContentMid = findViewById(R.id.tv_dialog_content_middle);
        mContentBtm = findViewById(R.id.tv_dialog_content_bottom);
        mBtmBtn = findViewById(R.id.dialog_btm_btn);
        mCloseBtn = findViewById(R.id.btn_close);

        // Only the top line is hidden when empty; the other texts keep the layout's words and stay
        // visible.
        if (!TextUtils.isEmpty(data.getTypeinfo())) {
            mContentTop.setText(data.getTypeinfo());
            mContentTop.setVisibility(View.VISIBLE);
        } else {
            mContentTop.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getTitle())) {
            mContentMid.setText(data.getTitle());
        }

        if (!TextUtils.isEmpty(data.getSubtitle())) {
            mContentBtm.setText(data.getSubtitle());
        }

        if (!TextUtils.isEmpty(data.getBtntext())) {
            mBtmBtn.setText(data.getBtntext());
        }

    }
}
