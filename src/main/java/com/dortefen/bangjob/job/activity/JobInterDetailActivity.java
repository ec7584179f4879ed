package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.mainmsg.interviewpage.task.InterviewDetailTask;
import com.dortefen.bangjob.job.mainmsg.interviewpage.vo.JobInterDetailVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.protoconfig.module.bangjob.RouterPaths;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 面试详情：按 interviewId 取详情并显示
 */
@Route(path = RouterPaths.JOB_INTER_DETAIL_ACTIVITY)
public class JobInterDetailActivity extends RxActivity {

    public static final String KEY_INTERVIEW_ID = "interviewId";

    private TextView mTitle;
    private TextView mContent;

    public static void startJobInterDetailActivity(String interviewId) {
        Intent intent = new Intent(ServiceProvider.getApplication(), JobInterDetailActivity.class);
        intent.putExtra(KEY_INTERVIEW_ID, interviewId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ServiceProvider.getApplication().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_plain_page);
        IMHeadBar headBar = findViewById(R.id.job_plain_headbar);
        headBar.setTitle(getString(R.string.job_inter_detail_title));
        headBar.enableDefaultBackEvent(this);
        mTitle = findViewById(R.id.job_plain_title);
        mContent = findViewById(R.id.job_plain_content);
        String interviewId = getIntent().getStringExtra(KEY_INTERVIEW_ID);
        if (TextUtils.isEmpty(interviewId)) {
            finish();
            return;
        }
        InterviewDetailTask task = new InterviewDetailTask();
        task.setInterviewParams(interviewId);
        setOnBusy(true);
        addSubscription(task.exeForObservable().subscribe(new SimpleSubscriber<JobInterDetailVo>() {
            @Override
            public void onNext(JobInterDetailVo vo) {
                setOnBusy(false);
                show(vo);
            }

            @Override
            public void onError(Throwable e) {
                setOnBusy(false);
                showErrormsg(e);
            }
        }));
    }

    private void show(JobInterDetailVo vo) {
        if (vo == null) {
            return;
        }
        mTitle.setText(vo.interviewTitle);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        StringBuilder sb = new StringBuilder();
        line(sb, R.string.job_inter_detail_time, vo.beginTime > 0 ? format.format(new Date(vo.beginTime)) : null);
        line(sb, R.string.job_inter_detail_position, vo.interviewPosition);
        line(sb, R.string.job_inter_detail_address, vo.interviewAddress);
        line(sb, R.string.job_inter_detail_contact, vo.interviewContactPerson);
        line(sb, R.string.job_inter_detail_phone, vo.interviewContactPhone);
        line(sb, R.string.job_inter_detail_remark, vo.interviewRemark);
        mContent.setText(sb.toString());
    }

    private void line(StringBuilder sb, int label, String value) {
        if (!TextUtils.isEmpty(value)) {
            sb.append(getString(label)).append(value).append('\n');
        }
    }
}
