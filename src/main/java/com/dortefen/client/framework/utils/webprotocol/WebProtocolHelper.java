package com.dortefen.client.framework.utils.webprotocol;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 外部（网页、其他应用）以 zcmnative:// 协议打开本应用时，由页面的启动参数跳到协议指定的页面
 */
public class WebProtocolHelper {
    private static final String EXTRA_HANDLED = "web_protocol_handled";
    private static final WebProtocolHelper INSTANCE = new WebProtocolHelper();

    private final WebProtocolUtils mUtils = new WebProtocolUtils();
    private boolean mInited;

    public static WebProtocolHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        if (mInited || application == null) {
            return;
        }
        mInited = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                handleIntent(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * 每个启动参数只处理一次
     */
    private void handleIntent(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || intent.getBooleanExtra(EXTRA_HANDLED, false)) {
            return;
        }
        Uri uri = intent.getData();
        if (!mUtils.verify(uri)) {
            return;
        }
        intent.putExtra(EXTRA_HANDLED, true);
        mUtils.handleUrl(uri, activity);
    }
}
