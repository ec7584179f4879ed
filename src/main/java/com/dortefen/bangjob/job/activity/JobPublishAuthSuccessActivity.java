/*
 * Shows the prompt that guides the user to authentication after a job is published. The
 * JobGuideAuthVo passed in the intent supplies the title text. When the confirm button is pressed,
 * that same object is handed to JobGuideAuthDialog.startAuthenticate. The skip button and back
 * both just close the page. Show, skip and confirm each record a ZCMTrace event.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.dialog.JobGuideAuthDialog;
import com.dortefen.client.core.viewinjector.view.annotation.ContentView;
import com.dortefen.client.core.viewinjector.view.annotation.ViewInject;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 职位发布认证成功引导页面
 */

@ContentView(R.layout.job_publish_auth_success_activity)
public class JobPublishAuthSuccessActivity extends RxActivity {

    /**
     * Intent extra key holding the serialized JobGuideAuthVo.
     */
    public static final String JOBGUIDEAUTHVO = "jobGuideAuthVo";

    @ViewInject(R.id.job_public_auth_success_headbar)
    public IMHeadBar imHeadBar;

    @ViewInject(R.id.job_publish_title_tv)
    public IMTextView imAuthTitleTv;

    @ViewInject(R.id.job_publish_to_auth_tv)
    public IMTextView imAuthBtn;

    private JobGuideAuthVo mJobGuideAuthVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        setListener();
    }

    private void initData() {
        ZCMTrace.trace(pageInfo(), "auth_guide_pub_succ_tip_show","3");
        imHeadBar.setRightButtonText("跳过");
        // Expects the extra put by startJobPublishAuthSuccessActivity; without it mJobGuideAuthVo
        // is null and reading content throws NullPointerException.
        mJobGuideAuthVo = (JobGuideAuthVo) getIntent().getSerializableExtra(JOBGUIDEAUTHVO);

        imAuthTitleTv.setText(mJobGuideAuthVo.content);
    }

    private void setListener() {
        imHeadBar.setOnBackClickListener(new IMHeadBar.IOnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }
        });
        imHeadBar.setOnRightBtnClickListener(new IMHeadBar.IOnRightBtnClickListener() {
            @Override
            public void onRightBtnClick(View v) {
                ZCMTrace.trace(pageInfo(), "auth_guide_pub_succ_tip_cancel","3");
                finish();
            }
        });
        imAuthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ZCMTrace.trace(pageInfo(), "auth_guide_pub_succ_tip_confirm","3");
                // Authentication is started before finish(), while this activity is still live
                // when passed in.
                JobGuideAuthDialog.startAuthenticate(JobPublishAuthSuccessActivity.this, mJobGuideAuthVo);
                finish();
            }
        });
    }

    public static void startJobPublishAuthSuccessActivity(Context context, JobGuideAuthVo jobGuideAuthVo) {
        // A null vo starts nothing, so the page never opens without the data that initData reads.
        if (jobGuideAuthVo != null) {
            Intent intent = new Intent(context, JobPublishAuthSuccessActivity.class);
            intent.putExtra(JOBGUIDEAUTHVO, jobGuideAuthVo);
            context.startActivity(intent);
        }
    }
}
