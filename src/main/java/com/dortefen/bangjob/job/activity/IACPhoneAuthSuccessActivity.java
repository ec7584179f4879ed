/*
 * Shows the final screen after phone verification succeeds; its single confirm button finishes the
 * page, and both the page creation and the confirm click are traced under pageInfo() with the
 * extra argument "phone".
 */
package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.widget.Button;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;

/**
 * @Description 公司认证成功页
 */
public class IACPhoneAuthSuccessActivity extends RxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iac_phone_auth_success_layout);
        Button confirmbutton = findViewById(R.id.confirm_button);
        confirmbutton.setOnClickListener(view -> {
            finish();
            ZCMTrace.trace(pageInfo(), "zcm_verification_success_conform_click",
                    "phone");

        });
        ZCMTrace.trace(pageInfo(), "zcm_verification_success_page_create",
                "phone");
    }
}
