package com.dortefen.bangjob.job.simple;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;

/**
 * 基本模式下的登录入口：同意隐私协议后走正常启动登录流程
 */
public class SimpleLoginActivity extends RxActivity {

    private static final String KEY_FROM_LAUNCH = "from_launch";

    private boolean mFromLaunch;

    public static void start(Activity activity, boolean fromLaunch) {
        Intent intent = new Intent(activity, SimpleLoginActivity.class);
        intent.putExtra(KEY_FROM_LAUNCH, fromLaunch);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_plain_page);
        mFromLaunch = getIntent().getBooleanExtra(KEY_FROM_LAUNCH, false);
        IMHeadBar headBar = findViewById(R.id.job_plain_headbar);
        headBar.setTitle(getString(R.string.job_simple_login_title));
        headBar.enableDefaultBackEvent(this);
        ((TextView) findViewById(R.id.job_plain_content)).setText(R.string.job_simple_privacy_tip);
        Button button = findViewById(R.id.job_plain_button);
        button.setVisibility(View.VISIBLE);
        button.setText(R.string.job_simple_agree_login);
        button.setOnClickListener(v -> {
            AgreePrivacyHelper.setAgreePrivacy(true);
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (intent == null) {
                finish();
                return;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // 从启动页直接进入时，返回进入基本模式页
        if (mFromLaunch) {
            startActivity(new Intent(this, LaunchSimpleActivity.class));
        }
        super.onBackPressed();
    }
}
