package com.dortefen.job.dynamicupdate.utils;

import android.content.Context;

import java.security.PublicKey;

/**
 * 更新信息用服务端私钥加密，这里用内置公钥（RSAUtils.PUBLIC_KEY）解开
 */
public class DURSAUtils {

    public static PublicKey loadPublicKey(Context context) throws Exception {
        return RSAUtils.loadPublicKey();
    }

    /**
     * 失败时返回null
     */
    public static byte[] decryptData(byte[] encryptedData, PublicKey publicKey) {
        return RSAUtils.decryptData(encryptedData, publicKey);
    }
}
