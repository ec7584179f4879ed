package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobMsgflowVo;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouter;

/**
 * 邦邦团队消息详情：标题、正文，有链接时可打开
 */
public class JobBangTeamMsgActivity extends RxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_plain_page);
        IMHeadBar headBar = findViewById(R.id.job_plain_headbar);
        headBar.setTitle(getString(R.string.job_bang_team_msg_title));
        headBar.enableDefaultBackEvent(this);
        JobMsgflowVo vo = (JobMsgflowVo) getIntent().getSerializableExtra(JobMsgFlowActivity.JOBMSGFLOWVO);
        if (vo == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.job_plain_title)).setText(vo.getMsgTitle());
        ((TextView) findViewById(R.id.job_plain_content)).setText(vo.getMsgTextContent());
        final String url = vo.getMsgUrl();
        if (!TextUtils.isEmpty(url)) {
            Button button = findViewById(R.id.job_plain_button);
            button.setVisibility(View.VISIBLE);
            button.setText(TextUtils.isEmpty(vo.getMsgUrlTitle()) ? getString(R.string.job_bang_team_msg_open) : vo.getMsgUrlTitle());
            button.setOnClickListener(v -> ZPRouter.jump(this, url));
        }
    }
}
