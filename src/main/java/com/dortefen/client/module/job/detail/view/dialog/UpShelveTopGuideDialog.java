/*
 * A guide dialog with a job line, a title, a message, an action button and a close icon, created
 * only through the static show methods. show builds it with a fixed theme, so touching outside
 * does not cancel it. onCreate picks one of two layouts by type and overwrites a text only when
 * the supplied value is non-empty, so otherwise the layout's own text stays. Clicks reach the
 * optional OnButtonClickListener: close dismisses and then reports cancel, while the action button
 * reports positive and then dismisses.
 */
package com.dortefen.client.module.job.detail.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class UpShelveTopGuideDialog extends RxDialog implements View.OnClickListener {
    /**
     * LAYOUT_TYPE0 selects dialog_job_top_guide and LAYOUT_TYPE1 selects dialog_job_normal_guide.
     */
    public static final int LAYOUT_TYPE0 = 0;
    public static final int LAYOUT_TYPE1 = 1;

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Clicks are matched by view id; clicks on any other view do nothing beyond the tracking
        // call.
        if (R.id.job_auth_close == v.getId()) {
            dismiss();
            if (positiveClickListener != null) {
                positiveClickListener.onClickCancel();
            }
        } else if (R.id.job_auth_tv == v.getId()) {
            if (positiveClickListener != null) {
                positiveClickListener.onClickPositive();
            }
            dismiss();
        }
    }

    public interface OnButtonClickListener {
        void onClickPositive();

        void onClickCancel();
    }

    private IMTextView jobAuthContentTv;
    private IMTextView jobGoAuthTv;
    private IMImageView closeTV;
    private String jobName = "";
    private Activity context;
    private OnButtonClickListener positiveClickListener;
    private String title, msg, btnMsg;
    private int type;


    private UpShelveTopGuideDialog(Activity context, int theme, String jobName, String title, String msg, String btnMsg, OnButtonClickListener positiveClickListener, int type) {
        super(context, theme);
        this.context = context;
        this.title = title;
        this.msg = msg;
        this.btnMsg = btnMsg;
        this.jobName = jobName;
        this.positiveClickListener = positiveClickListener;
        this.type = type;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layouts must contain every view looked up below, because the listeners are set on
        // them without null checks.
        int layoutId = 0;
        if (type == LAYOUT_TYPE0) {
            layoutId = R.layout.dialog_job_top_guide;
        } else if (type == LAYOUT_TYPE1) {
            layoutId = R.layout.dialog_job_normal_guide;
        }
        setContentView(layoutId);
        jobAuthContentTv = findViewById(R.id.job_auth_content);
        jobGoAuthTv = findViewById(R.id.job_auth_tv);
        closeTV = findViewById(R.id.job_auth_close);
        TextView mTvTitle = findViewById(R.id.job_top_msg_1);
        TextView mTvMsg = findViewById(R.id.job_top_msg_2);
        jobGoAuthTv.setOnClickListener(this);
        closeTV.setOnClickListener(this);
        // An empty or null job name hides the job line instead of showing an empty label.
        if (TextUtils.isEmpty(jobName)) {
            jobAuthContentTv.setVisibility(View.GONE);
        } else {
            jobAuthContentTv.setVisibility(View.VISIBLE);
            String showName = "";
            // Names longer than 11 characters keep their first 10 and gain "..": a 12-character
            // name shows 10 characters plus "..", while an 11-character name is shown whole.
            showName = jobName.length() > 11 ? jobName.substring(0, 10) + ".." : jobName;
            jobAuthContentTv.setText("职位:" + showName);
        }
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            mTvMsg.setText(msg);
        }

        if (!TextUtils.isEmpty(btnMsg)) {
            jobGoAuthTv.setText(btnMsg);
        }


    }


    /**
     * Uses LAYOUT_TYPE0, the top-guide layout.
     */
    public static void show(Activity activity, String jobName, String title, String msg, String btnMsg, OnButtonClickListener positiveClickListener) {
        show(activity, jobName, title, msg, btnMsg, positiveClickListener, LAYOUT_TYPE0);
    }

    public static void show(Activity activity, String jobName, String title, String msg, String btnMsg, OnButtonClickListener positiveClickListener, int type) {
        UpShelveTopGuideDialog dialog = new UpShelveTopGuideDialog(activity, R.style.cm_jobdetail_dialog_goku, jobName, title, msg, btnMsg, positiveClickListener, type);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
