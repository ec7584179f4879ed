package com.dortefen.bangjob.job.simple;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxActivity;

/**
 * 未同意隐私协议时的基本模式页，可进入登录
 */
public class LaunchSimpleActivity extends RxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_plain_page);
        IMHeadBar headBar = findViewById(R.id.job_plain_headbar);
        headBar.setTitle(getString(R.string.job_simple_mode_title));
        headBar.enableDefaultBackEvent(this);
        ((TextView) findViewById(R.id.job_plain_content)).setText(R.string.job_simple_mode_tip);
        Button button = findViewById(R.id.job_plain_button);
        button.setVisibility(View.VISIBLE);
        button.setText(R.string.job_simple_agree_login);
        button.setOnClickListener(v -> SimpleLoginActivity.start(this, false));
    }
}
