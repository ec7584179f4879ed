package com.dortefen.bangjob.job.poster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.dortefen.bangjob.databinding.ActivityJobPosterAddrBinding;
import com.dortefen.bangjob.job.poster.task.SavePosterAddrTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;

/**
 * 海报奖励：填写收货地址（地区、详细地址、姓名、手机号），四项都填写后才能提交
 */
public class JobPosterAddrActivity extends RxActivity {

    public static final String EXTRA_AWARD_ID = "extra_award_id";

    private ActivityJobPosterAddrBinding binding;
    private String awardId;

    public static void start(Context context, String awardId) {
        Intent intent = new Intent(context, JobPosterAddrActivity.class);
        intent.putExtra(EXTRA_AWARD_ID, awardId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        awardId = getIntent().getStringExtra(EXTRA_AWARD_ID);
        binding = ActivityJobPosterAddrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.headBar.setOnBackClickListener(v -> onBackPressed());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateState();
            }
        };
        binding.editArea.addTextChangedListener(watcher);
        binding.editDetailAddr.addTextChangedListener(watcher);
        binding.editName.addTextChangedListener(watcher);
        binding.editPhone.addTextChangedListener(watcher);
        binding.txtCommit.setOnClickListener(v -> commit());
        updateState();
    }

    private void updateState() {
        boolean area = check(binding.editArea, binding.imgAreaCheck);
        boolean detail = check(binding.editDetailAddr, binding.imgDetailAddrCheck);
        boolean name = check(binding.editName, binding.imgNameCheck);
        boolean phone = check(binding.editPhone, binding.imgPhoneCheck);
        binding.txtCommit.setEnabled(area && detail && name && phone);
    }

    private boolean check(EditText edit, View checkView) {
        boolean filled = !TextUtils.isEmpty(text(edit));
        checkView.setVisibility(filled ? View.VISIBLE : View.INVISIBLE);
        return filled;
    }

    private String text(EditText edit) {
        return edit.getText().toString().trim();
    }

    private void commit() {
        if (!binding.txtCommit.isEnabled()) {
            return;
        }
        addSubscription(submitForObservableWithBusy(new SavePosterAddrTask(awardId, text(binding.editName),
                text(binding.editPhone), text(binding.editArea), text(binding.editDetailAddr)))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        showMsg("提交成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrormsg(e);
                    }
                }));
    }
}
