package com.dortefen.bangjob.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.module.companydetail.databinding.CmCompCompanyCreateActBinding;
import com.dortefen.bangjob.module.companydetail.task.CompanyCreateBaseInfoTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.RequestParams;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.JobPublishParamsCheckUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 发布前创建公司：填写公司名称与地址并保存；保存后返回发布页，由发布页重新提交
 */
public class JobCompanyCreateActivity extends RxActivity {
    public static final String EXTRA_PARAMS = "publish_params";
    public static final String EXTRA_MODE = "mode";

    private CmCompCompanyCreateActBinding binding;

    /**
     * @param params 发布页的参数，随结果带回
     * @param mode   1：从选择生效职位进入；2：从发布页进入
     */
    public static void startActivity(Activity activity, RequestParams params, int mode) {
        Intent intent = new Intent(activity, JobCompanyCreateActivity.class);
        if (params != null) {
            intent.putExtra(EXTRA_PARAMS, (Serializable) new HashMap<>(params.<Object>params()));
        }
        intent.putExtra(EXTRA_MODE, mode);
        activity.startActivityForResult(intent, mode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CmCompCompanyCreateActBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.headbar.enableDefaultBackEvent(this);
        binding.llCompanyName.setOnClickListener(v -> edit("公司名称", binding.tvCompanyName));
        binding.llCompanyAddress.setOnClickListener(v -> edit("公司地址", binding.tvCompanyAddress));
        binding.lookJobs.setOnClickListener(v -> save());
    }

    private void edit(String title, IMTextView target) {
        EditText input = new EditText(this);
        input.setText(target.getText());
        new IMAlert.Builder(this)
                .setTitle(title)
                .setContentView(input)
                .setPositiveButton("确定", (view, which) -> target.setText(input.getText().toString().trim()))
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    private void save() {
        String name = binding.tvCompanyName.getText().toString().trim();
        String address = binding.tvCompanyAddress.getText().toString().trim();
        binding.nameErrorLayout.setVisibility(TextUtils.isEmpty(name) ? View.VISIBLE : View.GONE);
        String addressError = JobPublishParamsCheckUtils.checkCompanyAddress(address);
        binding.addressErrorTv.setText(addressError);
        binding.addressErrorLayout.setVisibility(TextUtils.isEmpty(addressError) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(name) || !TextUtils.isEmpty(addressError)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("enterprisename", name);
        params.put("address", address);
        addSubscription(submitForObservableWithBusy(new CompanyCreateBaseInfoTask(params)).subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onNext(Wrapper02 wrapper02) {
                super.onNext(wrapper02);
                if (wrapper02.resultcode != 0) {
                    IMCustomToast.makeText(JobCompanyCreateActivity.this, wrapper02.resultmsg, 2).show();
                    return;
                }
                JobUserInfo info = JobUserInfo.getInstance();
                if (info != null) {
                    info.setCreateqy("1");
                    info.setCompanyname(name);
                }
                setResult(RESULT_OK, getIntent());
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
