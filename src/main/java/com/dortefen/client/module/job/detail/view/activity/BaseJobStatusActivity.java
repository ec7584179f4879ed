package com.dortefen.client.module.job.detail.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.framework.mvp.ActionActivity;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 职位详情类页面的基类：按子类声明的 ViewBinding 类型加载布局；职位编辑页发出的
 * "job_status_change" 广播（状态在 "key_job_status"）交给 onJobStatusChange
 */
public abstract class BaseJobStatusActivity<VB extends ViewBinding> extends ActionActivity {

    public static final String ACTION_JOB_STATUS_CHANGE = "job_status_change";
    public static final String KEY_JOB_STATUS = "key_job_status";

    protected VB binding;

    private final BroadcastReceiver jobStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onJobStatusChange(intent.getIntExtra(KEY_JOB_STATUS, -1));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        LocalBroadcastManager.getInstance(this).registerReceiver(jobStatusReceiver, new IntentFilter(ACTION_JOB_STATUS_CHANGE));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(jobStatusReceiver);
        super.onDestroy();
    }

    abstract void onJobStatusChange(int state);

    @SuppressWarnings("unchecked")
    private VB inflateBinding(LayoutInflater inflater) {
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class);
            return (VB) inflate.invoke(null, inflater);
        } catch (Exception e) {
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
        }
    }
}
