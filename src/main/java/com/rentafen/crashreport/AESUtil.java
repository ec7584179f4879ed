package com.rentafen.crashreport;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts report bodies with AES; the key is the MD5 of the API key given to setKey.
 */
public class AESUtil {
    private static volatile byte[] key;

    static void setKey(String apiKey) {
        try {
            key = MessageDigest.getInstance("MD5").digest(String.valueOf(apiKey).getBytes("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] encrypt(byte[] data) throws Exception {
        if (key == null) {
            throw new IllegalStateException("CrashReport has not been started");
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data == null ? new byte[0] : data);
    }
}
