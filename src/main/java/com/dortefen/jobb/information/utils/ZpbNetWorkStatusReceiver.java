package com.dortefen.jobb.information.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dortefen.client.core.utils.NetworkDetection;

/**
 * 网络变化广播：回调当前网络类型("WIFI"、"MOBILE"…)和是否已连接
 */
public class ZpbNetWorkStatusReceiver extends BroadcastReceiver {

    public interface NetWorkStatusListener {
        void onNetWorkChanged(String networkType, boolean isNetworkConnected);
    }

    private final NetWorkStatusListener listener;

    public ZpbNetWorkStatusReceiver(NetWorkStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onNetWorkChanged(NetworkDetection.getNetworkType(context),
                    NetworkDetection.getIsNetworkConnected(context));
        }
    }
}
