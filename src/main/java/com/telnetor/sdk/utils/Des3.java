package com.telnetor.sdk.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES 加密，下单时加密微信 appid
 */
public class Des3 {
    private static final String SECRET_KEY = "pay58sdk0123456789abcdef";
    private static final String IV = "01234567";

    public static String encode(String plainText) throws Exception {
        DESedeKeySpec spec = new DESedeKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("desede").generateSecret(spec),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return Base64.encode(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
    }
}
