package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoCheckResultVo;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;

/**
 * 公司信息页：显示当前账号的公司，带 showMsg 时先提示
 */
public class JobCompanyDetailActivity extends RxActivity {

    /**
     * 公司资料未通过检查（-51）时打开，showMsg 为真时提示检查结果
     */
    public static void startActivity(Context context, JobCompanyInfoCheckResultVo vo, boolean showMsg) {
        Intent intent = new Intent(context, JobCompanyDetailActivity.class);
        if (showMsg && vo != null) {
            intent.putExtra("showMsg", vo.resultmsg);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_plain_page);
        IMHeadBar headBar = findViewById(R.id.job_plain_headbar);
        headBar.setTitle(getString(R.string.job_company_detail_title));
        headBar.enableDefaultBackEvent(this);
        String showMsg = getIntent().getStringExtra("showMsg");
        ((TextView) findViewById(R.id.job_plain_title)).setText(JobUserInfo.getInstance() == null ? "" : JobUserInfo.getInstance().getCompanyname());
        if (!TextUtils.isEmpty(showMsg)) {
            ((TextView) findViewById(R.id.job_plain_content)).setText(showMsg);
            IMCustomToast.makeText(this, showMsg, IMCustomToast.TYPE_ALERT).show();
        }
    }
}
