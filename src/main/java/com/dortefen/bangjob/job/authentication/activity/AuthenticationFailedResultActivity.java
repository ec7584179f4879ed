package com.dortefen.bangjob.job.authentication.activity;

import android.os.Bundle;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxActivity;

/**
 * 营业执照认证失败的结果页
 */
public class AuthenticationFailedResultActivity extends RxActivity {
    IMHeadBar imHeadBar;
    IMTextView tvFailedReason;
    IMTextView tvReturn;
    private AuthenticationFailedResultActivity_ViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenticate_failed);
        binding = new AuthenticationFailedResultActivity_ViewBinding(this);
        imHeadBar.setOnBackClickListener(v -> finish());
    }

    void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }
}
