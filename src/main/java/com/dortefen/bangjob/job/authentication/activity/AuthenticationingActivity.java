package com.dortefen.bangjob.job.authentication.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxActivity;

/**
 * 营业执照已提交、审核中的结果页
 */
public class AuthenticationingActivity extends RxActivity {
    IMHeadBar imHeadBar;
    IMTextView tvMainTitle;
    IMTextView tvSubtitle;
    IMTextView bottomBtn;
    View cmJobpublishView;
    View cmJobpublishView2;
    RecyclerView rvJobSearchList;
    IMTextView tvWait;
    private AuthenticationingActivity_ViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenticate_ing);
        binding = new AuthenticationingActivity_ViewBinding(this);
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
