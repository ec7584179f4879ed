/*
 * Static RSA helpers built on javax.crypto with RSA/ECB/PKCS1Padding: generate a key pair, load a
 * built-in public key, and encrypt or decrypt byte arrays with either a public or a private key.
 * The public key is stored as a Base64 X.509 string, which loadPublicKey decodes and rebuilds
 * through KeyFactory. The cipher methods create a fresh Cipher per call and return null on any
 * failure instead of throwing. The encrypt pair prints the stack trace, while the decrypt pair
 * fails silently.
 */
package com.dortefen.job.dynamicupdate.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
    /**
     * 加密算法RSA
     */
    public static final String RSA = "RSA";

    /**
     * 算法/加密模式/填充方式
     */
    public static final String ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding";

    /**
     * 公钥，X509编码后的Base64字符串
     */
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCbPyTxoLzcMEsyLW+wXOMFqAuTcejOFjnyNDFjKGfvKH9JRGXyoaa0rdVDmW+IDfCEhqVFakiLOGVQbrt/hPy0dCDtALSbv4sBuJI2XYJX1DCmlOQSsvUa6J8oCzSKMTpV8sSf4k1gk7TBcYMtfrFDj4PJ1syjp6ddXW1xRR7sIwIDAQAB";

    /**
     * 随机生成密钥对
     */
    public static KeyPair generateRSAKeyPair(int keyLength) {
        try {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance(RSA);
            // keyLength is the modulus size in bits, e.g. 1024 or 2048. Only a missing RSA
            // algorithm is caught, giving null.
            kpg.initialize(keyLength);
            return kpg.genKeyPair();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 公钥
     */
    public static PublicKey loadPublicKey() throws Exception {
        try {
            // Decodes the string's UTF-8 bytes with Base64.DEFAULT, which tolerates line breaks,
            // into the DER bytes the X.509 spec expects.
            byte[] buffer = Base64.decode(PUBLIC_KEY.getBytes("UTF-8"), Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance(RSA);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            // Each caught failure is rethrown as a plain Exception with a message, so callers see
            // one exception type.
            return (RSAPublicKey) keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("私钥非法");
        } catch (NullPointerException e) {
            throw new Exception("私钥数据为空");
        }
    }

    /**
     * 公钥加密
     *
     * @param data      请求明文
     * @param publicKey 公钥
     */
    public static byte[] encryptData(byte[] data, PublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS#1 v1.5 padding takes 11 bytes, so one call can encrypt at most the key size in
            // bytes minus 11, e.g. 117 bytes with a 1024-bit key. Longer data makes doFinal throw,
            // and the method returns null.
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 私钥加密
     *
     * @param data       请求明文
     * @param privateKey 私钥
     */
    public static byte[] encryptData(byte[] data, PrivateKey privateKey) {
        try {
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
            cipher.init(Cipher.ENCRYPT_MODE, privateKey);
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 公钥解密
     *
     * @param encryptedData 已加密数据
     * @param publicKey     公钥
     */
    public static byte[] decryptData(byte[] encryptedData, PublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
            cipher.init(Cipher.DECRYPT_MODE, publicKey);

            // This succeeds only for data encrypted with the matching private key; a wrong key or
            // corrupt input gives null with nothing logged.
            return cipher.doFinal(encryptedData);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 私钥解密
     *
     * @param encryptedData 已加密数据
     * @param privateKey    私钥
     */
    public static byte[] decryptData(byte[] encryptedData, PrivateKey privateKey) {
        try {
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);

            cipher.init(Cipher.DECRYPT_MODE, privateKey);

            return cipher.doFinal(encryptedData);
        } catch (Exception e) {
            return null;
        }
    }
}
