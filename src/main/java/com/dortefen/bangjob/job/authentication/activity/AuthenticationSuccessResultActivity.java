package com.dortefen.bangjob.job.authentication.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxActivity;

/**
 * 营业执照认证成功的结果页
 */
public class AuthenticationSuccessResultActivity extends RxActivity {
    IMHeadBar imHeadBar;
    IMTextView tvMainTitle;
    IMTextView tvSubtitle;
    IMTextView bottomBtn;
    View cmJobpublishView;
    View cmJobpublishView2;
    RecyclerView rvJobSearchList;
    private AuthenticationSuccessResultActivity_ViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenticate_succeed);
        binding = new AuthenticationSuccessResultActivity_ViewBinding(this);
        imHeadBar.setOnBackClickListener(v -> finish());
        rvJobSearchList.setVisibility(View.GONE);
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
