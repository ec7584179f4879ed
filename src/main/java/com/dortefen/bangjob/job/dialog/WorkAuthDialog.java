/*
 * A dialog offering four ways to verify work information. Tapping one starts an activity,
 * dismisses the dialog, and then runs the optional AfterItemClick callback. The email option opens
 * JobWorkEmailAuthActivity. The other three open JobWorkAuthActivity with a "source" extra naming
 * the document type: business_card, work_card or work_improve. The source field passed to the
 * constructor has a single use: when it equals "fail", each tap also logs a trace event.
 */
package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.activity.JobWorkAuthActivity;
import com.dortefen.bangjob.job.activity.JobWorkEmailAuthActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 工作信息认证
 */
public class WorkAuthDialog extends BaseDialog implements View.OnClickListener {

    private IMTextView tvWorkEmail; //邮箱
    private IMTextView tvBusinessCard; //名片
    private IMTextView tvWorkCard;  //工卡
    private IMTextView tvWorkImprove;   //在职证明

    /**
     * Kept separately and used to start each activity.
     */
    private Context context;

    private static final String SOURCE_FAIL = "fail";
    /**
     * Defaults to empty, so the two-argument constructor never logs the trace events.
     */
    private String source = "";
    public WorkAuthDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public WorkAuthDialog(Context context, int theme, String source) {
        super(context, theme);
        this.context = context;
        this.source = source;
    }
    private void initViewById() {
        tvWorkEmail = (IMTextView) findViewById(R.id.tv_work_email);
        tvBusinessCard = (IMTextView) findViewById(R.id.tv_business_card);
        tvWorkCard = (IMTextView) findViewById(R.id.tv_work_card);
        tvWorkImprove = (IMTextView) findViewById(R.id.tv_work_improve);
    }

    private void setListener() {
        tvWorkEmail.setOnClickListener(this);
        tvBusinessCard.setOnClickListener(this);
        tvWorkCard.setOnClickListener(this);
        tvWorkImprove.setOnClickListener(this);
    }

    /**
     * Optional. It stays null unless setAfterItemClick is called, and then no follow-up runs.
     */
    private AfterItemClick afterItemClick = null;

    @Override
    public void onClick(View v) {
        // Reports the tap to WmdaAgent before handling it.
        WmdaAgent.onViewClick(v);
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_work_email://邮箱认证
                if (SOURCE_FAIL.equals(source)) {
                    Logger.trace("bjob_rz_email_auth_again_click");
                }
                intent = new Intent(context, JobWorkEmailAuthActivity.class);
                context.startActivity(intent);
                dismiss();
                break;
            case R.id.tv_business_card:// 名片
                if (SOURCE_FAIL.equals(source)) {
                    Logger.trace("bjob_rz_mingpian_auth_again_click");
                }
                intent = new Intent(context, JobWorkAuthActivity.class);
                // This "source" extra is unrelated to the dialog's own source field. It tells the
                // activity which document type was chosen.
                intent.putExtra("source", "business_card");
                context.startActivity(intent);
                dismiss();
                break;
            case R.id.tv_work_card:// 工卡
                if (SOURCE_FAIL.equals(source)) {
                    Logger.trace("bjob_rz_gongka_auth_again_click");
                }
                intent = new Intent(context, JobWorkAuthActivity.class);
                intent.putExtra("source", "work_card");
                context.startActivity(intent);
                dismiss();
                break;
            case R.id.tv_work_improve:// 在职证明
                if (SOURCE_FAIL.equals(source)) {
                    Logger.trace("bjob_rz_zzzm_auth_again_click");
                }
                intent = new Intent(context, JobWorkAuthActivity.class);
                intent.putExtra("source", "work_improve");
                context.startActivity(intent);
                dismiss();
                break;
        }

        // Runs after the switch for any clicked view, so the callback fires after the activity has
        // been started and the dialog dismissed.
        if (afterItemClick != null) {
            afterItemClick.processLogic();
        }
    }

    /**
     * 项目点击后 执行的动作 接口
     */
    public interface AfterItemClick {
        /**
         * Called once per tapped option, after navigation.
         */
        public void processLogic();
    }

    public void setAfterItemClick(AfterItemClick afterItemClick) {
        this.afterItemClick = afterItemClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before initViewById, because findViewById searches the content
        // view. Listeners are attached only after the views are found.
        setContentView(R.layout.dialog_auth_work_info);
        initViewById();
        setListener();
    }
}
