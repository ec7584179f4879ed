package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AntiCheatValidateCheckTask;

/**
 * 安全验证：输入验证码后提交反作弊校验，通过后关闭
 */
public class SafetyCodeActivity extends RxActivity {

    private AntiCheatValidateCheckTask.Model mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_plain_page);
        mModel = (AntiCheatValidateCheckTask.Model) getIntent().getSerializableExtra("model");
        if (mModel == null) {
            finish();
            return;
        }
        IMHeadBar headBar = findViewById(R.id.job_plain_headbar);
        headBar.setTitle(getString(R.string.job_safety_code_title));
        headBar.enableDefaultBackEvent(this);
        ((TextView) findViewById(R.id.job_plain_content)).setText(R.string.job_safety_code_tip);
        final EditText input = findViewById(R.id.job_plain_input);
        input.setVisibility(View.VISIBLE);
        Button button = findViewById(R.id.job_plain_button);
        button.setVisibility(View.VISIBLE);
        button.setText(R.string.job_submit);
        button.setOnClickListener(v -> {
            String code = input.getText().toString().trim();
            if (!TextUtils.isEmpty(code)) {
                check(code);
            }
        });
    }

    private void check(String code) {
        mModel.setSuccessToken(code);
        setOnBusy(true);
        addSubscription(new AntiCheatValidateCheckTask(mModel).exeForObservable().subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onNext(Wrapper02 wrapper) {
                setOnBusy(false);
                if (wrapper != null && wrapper.resultcode == 0) {
                    finish();
                } else {
                    showMsg(wrapper == null ? getString(R.string.job_safety_code_fail) : wrapper.resultmsg);
                }
            }

            @Override
            public void onError(Throwable e) {
                setOnBusy(false);
                showErrormsg(e);
            }
        }));
    }
}
