/*
 * Shows the audit screen. It reads the launch extras into fields, passes source and infos to a
 * view model, and asks it to fetch audit info for the operate code. The first result picks either
 * a preview fragment or a self-edit fragment, shown in a single container. A null first result
 * closes the screen. finish shows the pending toast message once before the activity closes, and
 * the back key works only while the preview is showing.
 */
package com.dortefen.jobb.audit.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.audit.interfaces.ZpBAuditProxy;
import com.dortefen.jobb.audit.view.fragment.AuditPreviewFragment;
import com.dortefen.jobb.audit.view.fragment.AuditSelfEditFragment;
import com.dortefen.jobb.audit.view.viewmodel.ZPBAuditViewModel;
import com.dortefen.jobb.audit.view.viewmodel.ZPBAuditViewModelHelper;
import com.dortefen.jobb.audit.vo.AuditInfoVO;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.platform.api.location.ZPLocation;

import java.util.ArrayList;
import java.util.List;

public class ZPBAuditActivity extends RxActivity {
    private static final String OPERATE_CODE = "operateCode";
    private static final String TOAST = "toast";
    private static final String SOURCE = "source";
    private static final String INFOS = "infos";

    private String toastMsg;

    public String source;
    public String infos;
    /**
     * Used when the extra is absent; startAuditActivity always puts this extra, so a launch
     * through it carries the caller's value instead.
     */
    public int operateCode = 2;

    private FragmentManager fragmentManager;
    private List<Fragment> mFragments = new ArrayList<>();
    private AuditSelfEditFragment auditSelfEditFragment;
    private AuditPreviewFragment auditPreviewFragment;
    private boolean curIsPreview = false;
    private ZPBAuditViewModel auditViewModel;
    private boolean inited;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_audit_activity_audit);

        // Any failure in map setup is swallowed, so the screen still opens without it.
        try {
            ZPLocation.getZPLocationApi().initBaiduMap();
        } catch (Exception e) {
        }

        Intent intent = getIntent();
        if (null != intent) {
            if (intent.hasExtra(TOAST)) {
                toastMsg = intent.getStringExtra(TOAST);
            }

            if (intent.hasExtra(SOURCE)) {
                source = intent.getStringExtra(SOURCE);
            }

            if (intent.hasExtra(INFOS)) {
                infos = intent.getStringExtra(INFOS);
            }

            if (intent.hasExtra(OPERATE_CODE)) {
                operateCode = intent.getIntExtra(OPERATE_CODE, 2);
            }

            Logger.d(AuditSelfEditFragment.TAG, "infos:" + infos + ", operateCode:" + operateCode);
        }

        // initData reads source, infos and operateCode, so the extras must be parsed before this
        // call.
        initView();
        initData();
        initListener();
    }

    private void initListener() {

    }

    private void initView() {

    }

    private void initData() {
        // The observer is registered before the task starts, so the result of the task reaches
        // handlerAuditInfo.
        getAuditViewModle().getLiveData().observe(this, this::handlerAuditInfo);
        getAuditViewModle().setSource(source);
        getAuditViewModle().setInfos(infos);
        getAuditViewModle().excuteGetAuditInfoTask(operateCode);
    }

    private void handlerAuditInfo(AuditInfoVO auditInfoVO) {
        // Only the first emitted value is acted on. inited is set before the null check, so a null
        // first value finishes the activity and later values are ignored.
        if (inited) {
            return;
        }
        inited = true;
        if (null == auditInfoVO) {
            finish();
            return;
        }

        // isPreview true shows the preview fragment and false shows the self-edit fragment.
        switchToFragment(auditInfoVO.isPreview);
    }

    /**
     * Hides every fragment the manager holds, then shows the requested one. On first use it
     * creates that fragment and adds it to audit_fragment_layout, so each kind is created at most
     * once per activity instance. An exception swallowed before curIsPreview is set leaves the
     * earlier value in place.
     */
    public void switchToFragment(boolean showPreview) {
        try {
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            List<Fragment> fragments = fragmentManager.getFragments();
            for (Fragment fragment : fragments) {
                transaction.hide(fragment);
            }
            if (showPreview) {
                if (auditPreviewFragment == null) {
                    auditPreviewFragment = new AuditPreviewFragment();
                    transaction.add(R.id.audit_fragment_layout, auditPreviewFragment);
                } else {
                    transaction.show(auditPreviewFragment);
                }
            } else {
                if (auditSelfEditFragment == null) {
                    auditSelfEditFragment = new AuditSelfEditFragment();
                    transaction.add(R.id.audit_fragment_layout, auditSelfEditFragment);
                } else {
                    transaction.show(auditSelfEditFragment);
                }
            }
            // Recorded for onBackPressed, which lets back close the screen only while the preview
            // is current.
            curIsPreview = showPreview;
            transaction.commit();
        } catch (Exception e) {
        }
    }

    @Override
    public void finish() {
        if (!TextUtils.isEmpty(toastMsg)) {
            ServiceProvider.getService(ZpBAuditProxy.class).showCommonToast(ServiceProvider.getApplication(), toastMsg);
            // Cleared after showing, so a second call to finish does not show the toast again.
            toastMsg = "";
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // While the self-edit fragment is current the press is consumed and nothing happens.
        if (curIsPreview) {
            super.onBackPressed();
        }
    }

    /**
     * Fetched once through the helper and cached, so initData's four calls reach the same view
     * model.
     */
    private ZPBAuditViewModel getAuditViewModle() {
        if (auditViewModel == null) {
            auditViewModel = ZPBAuditViewModelHelper.getVM(this, ZPBAuditViewModel.class);
        }
        return auditViewModel;
    }

    public static void startAuditActivity(Context context, String source, String toast, String infos, int operateCode) {
        // A null context launches nothing.
        if (null != context) {
            Intent intent = new Intent(context, ZPBAuditActivity.class);
            // Empty values are not put, so the activity keeps its defaults: the string fields stay
            // null.
            if (!TextUtils.isEmpty(toast)) {
                intent.putExtra(TOAST, toast);
            }
            if (!TextUtils.isEmpty(source)) {
                intent.putExtra(SOURCE, source);
            }
            if (!TextUtils.isEmpty(infos)) {
                intent.putExtra(INFOS, infos);
            }
            intent.putExtra(OPERATE_CODE, operateCode);
            context.startActivity(intent);
        }
    }
}
