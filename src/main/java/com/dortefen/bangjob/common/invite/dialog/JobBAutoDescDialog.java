/*
 * Shows a bottom sheet that explains automatic resource use, filled from the desc part of a
 * JobInviteAutoConsumeVo: a title, body text and a confirm button. The constructor sets the
 * layout, then finds and styles the views, fills in the text and wires up the button. These steps
 * run in that order because each one uses what the step before it set up. Building the dialog
 * records a view trace event, and tapping the button records a click event before the dialog
 * dismisses.
 */
package com.dortefen.bangjob.common.invite.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobInviteAutoConsumeVo;
import com.dortefen.bangjob.job.utils.TextViewUtil;
import com.dortefen.client.framework.base.RxBottomSheetDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.settle.in.util.DrawableGetUtil;
import com.dortefen.zpb.settle.in.util.SafeOperateUtil;

/**
 * Description: 自动使用资源位弹窗详情
 */
public class JobBAutoDescDialog extends RxBottomSheetDialog implements View.OnClickListener {

    private Context mContext;
    private JobInviteAutoConsumeVo mJobInviteAutoConsumeVo;

    private View containerView;
    private TextView titleTv;
    private TextView contentTv;
    private TextView btnTv;

    public JobBAutoDescDialog(Context context, JobInviteAutoConsumeVo data) {
        super(context, R.style.BottomSheetDialog);
        this.mContext = context;
        this.mJobInviteAutoConsumeVo = data;
        // The layout must be set before initView runs, because findViewById searches the content
        // view.
        setContentView(R.layout.job_b_dialog_auto_desc_alert);
        initView();
        initData();
        initListener();
    }

    public void initView() {
        containerView = findViewById(R.id.job_dialog_auto_desc_container);
        titleTv = findViewById(R.id.job_dialog_auto_desc_title_tv);
        contentTv = findViewById(R.id.job_dialog_auto_desc_content_tv);
        btnTv = findViewById(R.id.job_dialog_auto_desc_confirm_btn);
        // Without a context the dialog dismisses itself before any styling, because the button
        // colour below is read from the context's resources.
        if (mContext == null) {
            dismiss();
            return;
        }
        // 设置背景圆角样式
        int parseColor = SafeOperateUtil.parseColor("#ffffff");
        int parseColor1 = SafeOperateUtil.parseColor("#ffffff");
        int parseColor2 = SafeOperateUtil.parseColor("#ffffff");
        int parseColor3 = SafeOperateUtil.parseColor("#ffffff");
        int[] colors = new int[]{parseColor, parseColor1, parseColor2, parseColor3};
        // 12dp converted to pixels; it fills the first four radius entries, and the last four are
        // zero.
        float dp = ScreenUtils.dp2px(12);
        float[] c = new float[]{dp, dp, dp, dp, 0, 0, 0, 0};
        GradientDrawable gradientDrawable = DrawableGetUtil.getGradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, c, colors);
        containerView.setBackground(gradientDrawable);
        // 点击按钮样式
        GradientDrawable gradientDrawable1 = DrawableGetUtil.getGradientDrawable(ScreenUtils.dp2px(8), 0,
                mContext.getResources().getColor(R.color.jobb_bg_color));
        btnTv.setBackground(gradientDrawable1);
        ZCMTrace.trace("b_select_resource_autouse_explain_view").setPageType("zp_b_select_resource").trace();
    }

    public void initData() {
        // Both the payload and its desc must be non-null, otherwise the dialog dismisses itself;
        // show() avoids this by checking the same condition first.
        if (mJobInviteAutoConsumeVo != null && mJobInviteAutoConsumeVo.desc != null) {
            TextViewUtil.setTextVisible(titleTv, mJobInviteAutoConsumeVo.desc.title);
            TextViewUtil.setTextVisible(contentTv, mJobInviteAutoConsumeVo.desc.content);
            TextViewUtil.setTextVisible(btnTv, mJobInviteAutoConsumeVo.desc.btnContent);
        } else {
            dismiss();
        }
    }

    public void initListener() {
        btnTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Only the confirm button is given this listener. It records its own trace event, while
        // any other view would just dismiss the dialog.
        if (v.getId() == R.id.job_dialog_auto_desc_confirm_btn) {
            ZCMTrace.trace("b_select_resource_autouse_explain_iknow_click").setPageType("zp_b_select_resource").trace();
            dismiss();
        } else {
            dismiss();
        }
    }

    public static void show(Context context, JobInviteAutoConsumeVo data) {
        // A null payload or desc shows nothing. The dialog is made cancelable, so the back key can
        // close it.
        if (data != null && data.desc != null) {
            JobBAutoDescDialog mBottomSheetDialog = new JobBAutoDescDialog(context, data);
            mBottomSheetDialog.setCancelable(true);
            mBottomSheetDialog.show();
        }
    }
}
