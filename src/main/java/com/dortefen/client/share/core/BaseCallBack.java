package com.dortefen.client.share.core;

import android.app.Activity;
import android.os.Bundle;

import com.dortefen.client.share.core.info.ShareInfo;

/**
 * 承载一次平台授权或分享的透明页面：启动参数中带 LOGIN_OP 时授权，否则分享 share_info_key 中的内容
 */
public abstract class BaseCallBack extends Activity {
    public static final String PLATFORM_TYPE_KEY = "PLATFORM_TYPE_KEY";
    public static final String SHARE_INFO_KEY = "share_info_key";
    public static final String LOGIN_OP = "LOGIN_OP";

    /**
     * 分享平台（参见：Platform.SharePlatform）
     */
    protected int mPlatform = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPlatform = getIntent().getIntExtra(PLATFORM_TYPE_KEY, -1);
        onCreateAPI(savedInstanceState);
        // 页面重建时平台的结果经 onActivityResult 回来，不再重复发起
        if (savedInstanceState != null) {
            return;
        }
        if (getIntent().getBooleanExtra(LOGIN_OP, false)) {
            onLogin();
        } else {
            Object info = getIntent().getSerializableExtra(SHARE_INFO_KEY);
            onShare(info instanceof ShareInfo ? (ShareInfo) info : null);
        }
    }

    protected abstract void onCreateAPI(Bundle savedInstanceState);

    protected abstract void onLogin();

    protected abstract void onShare(ShareInfo info);
}
