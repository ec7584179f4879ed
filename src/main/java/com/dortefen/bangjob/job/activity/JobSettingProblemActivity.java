package com.dortefen.bangjob.job.activity;

import android.os.Bundle;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.databinding.ActivityJobSettingProblemBinding;
import com.dortefen.bangjob.ganji.common.model.config.GanjiConfig;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.constant.trace.ReportLogData;
import com.dortefen.client.framework.user.User;

/**
 * 设置-常见问题
 */
public class JobSettingProblemActivity extends RxActivity {
    private ActivityJobSettingProblemBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJobSettingProblemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.headbar.setTitle(getString(R.string.setting_common_problem));
        binding.headbar.enableDefaultBackEvent(this);
        binding.webView.init(this);
        binding.webView.loadUrl(GanjiConfig.CUSTOM_COURSE);
        if (User.getInstance().isWuba()) {
            ZCMTrace.trace(pageInfo(), ReportLogData.BJOB_CJWTXQY_CHANGJWTMY_SHOW);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
