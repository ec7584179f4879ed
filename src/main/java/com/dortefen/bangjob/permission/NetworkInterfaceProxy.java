package com.dortefen.bangjob.permission;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * Network interfaces are listed only after AgreePrivacyHelper.isAgreePrivacy() is true.
 */
public class NetworkInterfaceProxy {

    public static String TAG = "ASM:HOOK:NetworkInterfaceProxy";

    /**
     * An empty enumeration before consent.
     */
    public static Enumeration<NetworkInterface> getNetworkInterfaces() throws SocketException {
        Logger.d(TAG, "getNetworkInterfaces: " + AgreePrivacyHelper.isAgreePrivacy());
        if (AgreePrivacyHelper.isAgreePrivacy()) {
            return NetworkInterface.getNetworkInterfaces();
        } else {
            return Collections.emptyEnumeration();
        }
    }
}
