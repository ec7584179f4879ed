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
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.company.CompanyRelate;
import com.dortefen.bangjob.job.model.vo.PubInfoVo;
import com.dortefen.bangjob.job.proxy.JobPublishProxy;
import com.dortefen.bangjob.module.companydetail.databinding.CmCompCompanyCreateActBinding;
import com.dortefen.bangjob.module.companydetail.task.CompanyCreateBaseInfoTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobComNameContactVo;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoCheckResultVo;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.RequestParams;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.JobPublishParamsCheckUtils;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 发布前创建公司：填写公司名称与地址并保存；保存后以发布页带来的参数发布职位，显示发布结果并通知发布页关闭
 */
public class JobCompanyCreateActivity extends RxActivity {
    public static final String EXTRA_PARAMS = "publish_params";
    public static final String EXTRA_MODE = "mode";

    private CmCompCompanyCreateActBinding binding;
    private JobPublishProxy mProxy;

    /**
     * @param params 发布页的参数，公司保存后以之发布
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
        mProxy = new JobPublishProxy(getProxyCallbackHandler(), this);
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
                    IMCustomToast.makeText(JobCompanyCreateActivity.this, wrapper02.resultmsg, IMCustomToast.TYPE_FAIL).show();
                    return;
                }
                JobUserInfo info = JobUserInfo.getInstance();
                if (info != null) {
                    info.setCreateqy("1");
                    info.setCompanyname(name);
                }
                setOnBusyWithString(true, "发布中……");
                mProxy.doSubmit((Map<String, String>) getIntent().getSerializableExtra(EXTRA_PARAMS), "101");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
            }
        }));
    }

    /** the publish result, shown as the publish form shows it; the form (or the page before it) closes on JobPublishActivity_finish */
    @Override
    protected void onResponse(ProxyEntity entity) {
        super.onResponse(entity);
        setOnBusy(false);
        if (entity.getErrorCode() == -51 && entity.getData() instanceof JobCompanyInfoCheckResultVo) {
            JobCompanyDetailActivity.startActivity(this, (JobCompanyInfoCheckResultVo) entity.getData(), true);
        } else if (entity.getErrorCode() != 0 || !(entity.getData() instanceof JSONObject)) {
            IMCustomToast.makeText(this, String.valueOf(entity.getData()), IMCustomToast.TYPE_FAIL).show();
        } else if (CompanyRelate.handleCompanyRelateResult(this, JobComNameContactVo.parse((JSONObject) entity.getData()), 2)) {
            PubInfoVo pubInfoVo = PubInfoVo.from((JSONObject) entity.getData());
            JobAuthGuide.getIsAuthGuide(this, 3, new JobAuthGuideShowListener() {
                @Override
                public void showJobAuthGuide(JobGuideAuthVo jobGuideAuthVo, boolean isAuthTab) {
                    if (isAuthTab) {
                        JobPublishAuthSuccessActivity.startJobPublishAuthSuccessActivity(JobCompanyCreateActivity.this, jobGuideAuthVo);
                        published();
                    } else {
                        showPublished(pubInfoVo);
                    }
                }

                @Override
                public void showError() {
                    showPublished(pubInfoVo);
                }
            });
        }
    }

    /** mode 1 (the effect-position entry) says 发布成功 and has the main screen open the talent tab; otherwise the job's success page opens */
    private void showPublished(PubInfoVo pubInfoVo) {
        if (getIntent().getIntExtra(EXTRA_MODE, 2) == 1) {
            IMCustomToast.makeText(this, "发布成功", IMCustomToast.TYPE_SUCCESS).show();
            JobCache.getInstance().mainAcitivtySkipPath = JobMainInterfaceActivity.PATH_TANLENT;
        } else {
            JobPublishSuccessActivity.startPublishActivity(this, pubInfoVo);
        }
        published();
    }

    private void published() {
        RxBus.getInstance().postEvent(new EmptyEvent("JobPublishActivity_finish"));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mProxy.destroy();
    }
}
