/*
 * Keeps one process-wide watcher of internet-capable networks and passes connectivity changes to
 * the Push singleton. getInstance creates it lazily. startMonitoring registers a
 * ConnectivityManager callback and stopMonitoring removes it, while the isMonitoring flag turns
 * repeated start or stop calls into no-ops. The callback keeps a set of live networks, so Push
 * hears about overall connectivity and not about each single network.
 */
package com.dortefen.bangjob.common.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.wbpush.Push;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkMonitorUtils {
    private final Context context;

    private final AtomicBoolean isMonitoring = new AtomicBoolean(false);

    private final ConnectivityManager connectivityManager;

    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile NetworkMonitorUtils instance;

    private NetworkMonitorUtils(Context context) {
        // Keeps the application context, so the singleton does not hold the first caller's
        // activity alive.
        this.context = context.getApplicationContext();
        this.connectivityManager = (ConnectivityManager) this.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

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
        if (connectivityManager != null && !isMonitoring.get()) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                private final Set<Network> availableNetworks =
                        Collections.synchronizedSet(new HashSet<Network>());

                @Override
                public void onAvailable(Network network) {
                    availableNetworks.add(network);
                    Push.getInstance().onNetworkStatuesChanged(true);
                }

                @Override
                public void onLost(Network network) {
                    availableNetworks.remove(network);
                    // Example: Wi-Fi and cellular are both up, so the set holds two networks;
                    // losing Wi-Fi leaves one, and Push still hears true.
                    Push.getInstance().onNetworkStatuesChanged(!availableNetworks.isEmpty());
                }
            };

            // Only networks with internet capability trigger the callback. Push hears true or
            // false per change, and losing one network reports false only when no other is still up.
            final NetworkRequest request = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build();

            try {
                connectivityManager.registerNetworkCallback(request, networkCallback);
                // The flag is set only after registration succeeds; on failure the callback is
                // dropped, so a later call can try again.
                isMonitoring.set(true);
            } catch (Exception exception) {
                Logger.d("NetworkMonitorUtils", exception.getMessage());
                networkCallback = null;
            }
        }
    }

    public void stopMonitoring() {
        // Needs a registered callback, so calling it before start, or calling it twice, does
        // nothing.
        if (connectivityManager != null && networkCallback != null && isMonitoring.get()) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
            isMonitoring.set(false);
        }
    }
}
