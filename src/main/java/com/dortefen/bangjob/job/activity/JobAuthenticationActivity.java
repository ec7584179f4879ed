package com.dortefen.bangjob.job.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;

/**
 * 企业认证入口：认证方式由认证列表页（bjob:fe_auth_list）给出，
 * 本页把调用方带来的认证来源交给认证列表后关闭。
 */
public class JobAuthenticationActivity extends RxActivity {

    public static final String EXTRA_AUTH_SOURCE = "authSource";
    public static final int AUTHENTICATION_REQUEST_CODE = 291;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouterPacketHelper.openAuthList(getIntent().getIntExtra(EXTRA_AUTH_SOURCE, 0)).jump(this);
        finish();
    }

    /**
     * 认证列表关闭时以 AUTHENTICATION_REQUEST_CODE 回到调用方的 onActivityResult。
     */
    public static void startActivityForResult(Activity activity) {
        RouterPacketHelper.openAuthList(0, AUTHENTICATION_REQUEST_CODE).jump(activity);
    }
}
