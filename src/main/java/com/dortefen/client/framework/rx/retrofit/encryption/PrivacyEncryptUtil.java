package com.dortefen.client.framework.rx.retrofit.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * AES for the payload, RSA (X.509 public key, Base64) for the AES key. Output is Base64 URL-safe
 * without line breaks.
 */
public final class PrivacyEncryptUtil {

    private PrivacyEncryptUtil() {
    }

    public static SecretKey randomAESKey() throws NoSuchAlgorithmException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(128);
        return generator.generateKey();
    }

    /**
     * A malformed public key or a cipher failure is thrown as IllegalArgumentException.
     */
    public static byte[] encryptByRSA(byte[] data, String publicKey) throws NoSuchAlgorithmException {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static EncryptItem encode(String content, SecretKey aesKey, String encryptedAesKey) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, aesKey);
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return new EncryptItem(new String(Base64.encode(encrypted, Base64.URL_SAFE | Base64.NO_WRAP)), encryptedAesKey);
    }
}
