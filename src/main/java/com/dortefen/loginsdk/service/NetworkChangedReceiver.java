/*
 * On every connectivity broadcast, drops the cached account data and, only when a network is
 * available, asks LoginClient to prefetch phone info with a null argument; the cache is cleared
 * even when connectivity was lost.
 */
package com.dortefen.loginsdk.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.internal.cache.AccountCacheManager;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.utils.NetworkUtil;

public class NetworkChangedReceiver extends BroadcastReceiver {

    private final String TAG = NetworkChangedReceiver.class.getName();

    @Override
    public void onReceive(final Context context, Intent intent) {
        // 网络状态改变时，缓存要做清除
        AccountCacheManager.getInstance().clearCache();

        // 网络当前状态可用
        if (NetworkUtil.isNetworkAvailable(context)) {
            LoginClient.prefetchPhoneInfo(null);
        }

        LOGGER.d(TAG, "NetWorkChanged:");
    }
}
