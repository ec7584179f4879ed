/*
 * Modal prompt asking the user to authenticate. Its title, content and button text come from a
 * JobGuideAuthVo, and it has a close icon. The static show builds the dialog, turns off
 * outside-touch cancel, and either queues it in RollManager (operate 1) or shows it directly. Each
 * click is traced with the operate code as its type and reported to an optional
 * PositiveClickListener. Confirming also opens the auth list and flags the roll holder before the
 * dialog dismisses.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.PositiveClickListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.roll.RollManager;
import com.dortefen.client.framework.roll.RollRxDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * @feature 引导认证弹窗
 *
 */
public class JobGuideAuthNewDialog extends RollRxDialog implements View.OnClickListener {

    private Activity context;
    private IMTextView jobAuthTitleTv;
    private IMTextView jobAuthContentTv;
    private IMTextView jobGoAuthTv;
    private IMImageView closeTV;

    private String jobAuthTitle;
    private String jobAuthContent;
    private String jobAuthConfirmButton;
    private int jobGuideAuthOperate;
    private JobGuideAuthVo jobGuideAuthVo;
    private PositiveClickListener positiveClickListener;

    public JobGuideAuthNewDialog(Activity context, int themeResId, JobGuideAuthVo jobGuideAuthVo, int jobGuideAuthOperate, PositiveClickListener positiveClickListener) {
        super(context, themeResId);
        this.context = context;
        priority = 1;
        // The show event is traced in the constructor, so it fires even when the dialog is only
        // queued and not yet on screen.
        ZCMTrace.trace(pageInfo(), "auth_guide_alert_show", jobGuideAuthOperate + "");
        initData(jobGuideAuthVo, jobGuideAuthOperate, positiveClickListener);
    }

    /**
     * The vo must be non-null. Its title, content and confirmbutton are read here and stored in
     * fields that onCreate applies later.
     */
    private void initData(JobGuideAuthVo jobGuideAuthVo, int jobGuideAuthOperate, PositiveClickListener positiveClickListener) {
        this.jobGuideAuthVo = jobGuideAuthVo;
        this.jobGuideAuthOperate = jobGuideAuthOperate;
        this.jobAuthTitle = jobGuideAuthVo.title;
        this.jobAuthContent = jobGuideAuthVo.content;
        this.jobAuthConfirmButton = jobGuideAuthVo.confirmbutton;
        this.positiveClickListener = positiveClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_job_auth_gudie);
        jobAuthTitleTv = findViewById(R.id.job_auth_title);
        jobAuthContentTv = findViewById(R.id.job_auth_content);
        jobGoAuthTv = findViewById(R.id.job_auth_tv);
        closeTV = findViewById(R.id.job_auth_close);
        jobGoAuthTv.setOnClickListener(this);
        closeTV.setOnClickListener(this);
        // Each text is set only when it is non-empty, so blank values keep the layout's default
        // text.
        if (!TextUtils.isEmpty(jobAuthTitle)) {
            jobAuthTitleTv.setText(jobAuthTitle);
        }
        if (!TextUtils.isEmpty(jobAuthContent)) {
            jobAuthContentTv.setText(jobAuthContent);
        }
        if (!TextUtils.isEmpty(jobAuthConfirmButton)) {
            jobGoAuthTv.setText(jobAuthConfirmButton);
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        String type = jobGuideAuthOperate + "";
        switch (v.getId()) {
            // Close only dismisses the dialog and reports cancel. It opens no page and never calls
            // needOpenNewPage on the roll holder.
            case R.id.job_auth_close:
                dismiss();
                ZCMTrace.trace(pageInfo(), "auth_guide_alert_cancel", type);
                if (null != positiveClickListener) {
                    positiveClickListener.onClickCancel();
                }
                break;
            // Confirm opens the auth list with argument 11 and notifies onClickPositive when a
            // listener is set. It then calls needOpenNewPage on the roll holder before dismissing.
            case R.id.job_auth_tv:
                ZCMTrace.trace(pageInfo(), "auth_guide_alert_confirm", type);
                RouterPacketHelper.openAuthList(11).jump(context);
                if (null != positiveClickListener) {
                    positiveClickListener.onClickPositive();
                }
                mRollHolder.needOpenNewPage();
                dismiss();
                break;
        }
    }


    public static void show(Activity context, JobGuideAuthVo jobGuideAuthVo, int jobGuideAuthOperate, PositiveClickListener positiveClickListener) {
        JobGuideAuthNewDialog mDialog = new JobGuideAuthNewDialog(context, R.style.dialog_goku, jobGuideAuthVo, jobGuideAuthOperate, positiveClickListener);
        mDialog.setCanceledOnTouchOutside(false);
        // Operate 1 passes the dialog's roll holder to RollManager.enqueueApply instead of calling
        // show, so RollManager decides when it displays. Every other value shows the dialog at
        // once.
        if (jobGuideAuthOperate == 1) {
            RollManager.enqueueApply(context, mDialog.getRollHolder());
        } else {
            mDialog.show();
        }
    }
}
