package com.dortefen.bangjob.common.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.wbpush.Push;

import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkMonitorUtils {
    private final Context context;

    private final AtomicBoolean isMonitoring = new AtomicBoolean(false);

    private final ConnectivityManager connectivityManager;

    private ConnectivityManager.NetworkCallback networkCallback;

    private static volatile NetworkMonitorUtils instance;

    private NetworkMonitorUtils(Context context) {
        // Keeps only the application context, so the singleton does not hold an Activity alive.
        this.context = context.getApplicationContext();
        this.connectivityManager = (ConnectivityManager) this.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Double-checked locking. The volatile field makes the finished instance visible to other
     * threads. Only the first caller's context is ever used.
     */
    public static NetworkMonitorUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkMonitorUtils.class) {
                if (instance == null) {
                    instance = new NetworkMonitorUtils(context);
                }
            }
        }
        return instance;
    }

    public void startMonitoring() {
        // While monitoring is on, further calls do nothing.
        if (connectivityManager != null && !isMonitoring.get()) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    Push.getInstance().onNetworkStatuesChanged(true);
                }

                @Override
                public void onLost(Network network) {
                    Push.getInstance().onNetworkStatuesChanged(false);
                }
            };

            // Only networks with internet capability trigger the callback. Push hears true or
            // false per network, so losing one network reports false even if another is still up.
            final NetworkRequest request = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build();

            try {
                connectivityManager.registerNetworkCallback(request, networkCallback);
            } catch (Exception exception) {
                Logger.d("NetworkMonitorUtils", exception.getMessage());
            }

            isMonitoring.set(true);
        }
    }

    public void stopMonitoring() {
        if (connectivityManager != null && networkCallback != null && isMonitoring.get()) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            // Clearing the callback and the flag lets a later startMonitoring register a fresh
            // callback.
            networkCallback = null;
            isMonitoring.set(false);
        }
    }
}
