/*
 * Reads device fingerprint identifiers from the fingerprint SDK, but only once the stored privacy
 * flag is set. getBbid and getXxId both take the app ID from the product-flavor config, get the
 * fingerprint service for it, and pass the source UUID with dashes removed. getSmartInfoForIMSDK
 * wraps the xxid in a small JSON string. A ServiceDisabledException is swallowed and yields an
 * empty string; other exceptions from these two methods reach the caller.
 */
package com.dortefen.client.framework.utils;

import com.dortefen.bangjob.permission.PrintStreamProxy;
import com.dortefen.client.core.utils.UUIDUtils;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.utils.sp.TinkerSPUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.xxzl.sauron.Sauron;
import com.dortefen.xxzl.sauron.ServiceDisabledException;
import com.dortefen.xxzl.sauron.model.IFingerprintService;

import org.json.JSONObject;

/**
 * 功能描述: 指纹SDK
 *
 */
public class DeviceIdSDKHelper {

    public static String getBbid() {
        // Privacy gate: without the stored consent flag the SDK is never touched and "" is
        // returned.
        boolean isPrivacyAgree = TinkerSPUtils.getInstance(ServiceProvider.getApplication()).getPrivate();
        if (!isPrivacyAgree) {
            return "";
        }

        String bbid = "";
        try {
            IProductFlavorConfig provider = ServiceProvider.getService(IProductFlavorConfig.class);
            String appId = provider.getSauronAppId();
            Sauron sauron = Sauron.getInstance();
            IFingerprintService srv = sauron.getFingerPrintSrv(appId);
            // A second consent check through AgreePrivacyHelper; if it fails, bbid stays "".
            if (AgreePrivacyHelper.isAgreePrivacy()) {
                // Dashes are stripped from the source ID, so "ab-cd" is sent as "abcd".
                bbid = srv.getBBid(UUIDUtils.getSourceID().replace("-", ""));
            }
            return bbid;
        } catch (ServiceDisabledException e) {
        }

        return bbid;
    }

    public static String getSmartInfoForIMSDK() {
        try {
            String xxID = getXxId();
            JSONObject extJson = new JSONObject();
            extJson.put("xxzlxxid", xxID);
            // Echoes the JSON to standard output through PrintStreamProxy before returning it.
            PrintStreamProxy.println(System.out, String.format("Sauron,%s:%s", "ForIMSDK", extJson));
            // Example result: {"xxzlxxid":"abc"}, or {"xxzlxxid":""} when consent is missing.
            return extJson.toString();
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Returns null on failure, unlike the "" returned by the ID getters.
        return null;
    }

    public static String getXxId() {
        boolean isPrivacyAgree = TinkerSPUtils.getInstance(ServiceProvider.getApplication()).getPrivate();
        if (!isPrivacyAgree) {
            return "";
        }
        String xxID = "";
        try {
            IProductFlavorConfig provider = ServiceProvider.getService(IProductFlavorConfig.class);
            String appId = provider.getSauronAppId();
            Sauron sauron = Sauron.getInstance();
            IFingerprintService srv = sauron.getFingerPrintSrv(appId);
            xxID = srv.getXxid(UUIDUtils.getSourceID().replace("-", ""));
        } catch (ServiceDisabledException e) {
        }
        Logger.d("DeviceIdSDK", "-->" + xxID);
        return xxID;
    }
}
