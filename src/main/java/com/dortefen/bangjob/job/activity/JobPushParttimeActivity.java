package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangjob.databinding.ActivityJobPushPartTimeBinding;
import com.dortefen.bangjob.job.proxy.JobPushParttimeTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

/**
 * 兼职推送：输入编号提交，成功后显示成功提示
 */
public class JobPushParttimeActivity extends RxActivity {
    private ActivityJobPushPartTimeBinding binding;

    public static void startJobPushParttimeActivity(Context context) {
        context.startActivity(new Intent(context, JobPushParttimeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJobPushPartTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.mpushImHeadbar.enableDefaultBackEvent(this);
        binding.mpushSuccessContainer.setVisibility(View.GONE);
        binding.mpushCommitBtn.setOnClickListener(v -> commit());
    }

    private void commit() {
        String code = binding.mpushEditext.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showMsg("请输入编号");
            return;
        }
        setOnBusy(true);
        addSubscription(submitForObservable(new JobPushParttimeTask(code))
                .subscribe(new SimpleSubscriber<Wrapper02>() {
                    @Override
                    public void onNext(Wrapper02 data) {
                        setOnBusy(false);
                        binding.mpushNumberContainer.setVisibility(View.GONE);
                        binding.mpushCommitBtn.setVisibility(View.GONE);
                        binding.mpushSuccessContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setOnBusy(false);
                        showErrormsg(e);
                    }
                }));
    }
}
