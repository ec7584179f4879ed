/*
 * Encrypts and decrypts ID strings with RSA through RSAUtils and carries the ciphertext as Base64.
 * The three basic methods catch any exception, print it and return null. encryptIDWithBase64Decode
 * further rewrites the public-key output to drop the / and + characters, and returns an empty
 * string on failure.
 */
package com.dortefen.bangjob.common.utils.RSA;

import com.dortefen.bangjob.common.utils.Base64.BASE64Encoder;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.hotfix.Hack;

public class IDEncryptUtils {

    /**
     * Key string that encryptIDByPrivateKey passes to RSAUtils; no code in this class assigns it.
     */
    private static String privateKey;
    private static boolean enable;

    public IDEncryptUtils() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 私钥加密
     */
    public static String encryptIDByPrivateKey(String longID) {
        String idStr = null;
        
        try {
            // 私钥加密
            byte[] encodedData = RSAUtils.encryptByPrivateKey(
                    longID.getBytes(), privateKey);
            BASE64Encoder base64en = new BASE64Encoder();
            idStr = base64en.encode(encodedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return idStr;
    }

    /**
     * 公钥加密
     */
    public static String encryptIDByPublicKey(String longID) {
        String idStr = null;
        try {
            String publicKey = RSAUtils.getRPublicKey();
            byte[] encodedData = RSAUtils.encryptByPublicKey(
                    longID.getBytes(), publicKey);
            BASE64Encoder base64en = new BASE64Encoder();
            idStr = base64en.encode(encodedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return idStr;
    }

    /**
     * 公钥解密
     */
    public static String decryptID(String encrytLongID) {
        String idStr = null;
        try {
            String publicKey = RSAUtils.getRPublicKey();
            // Undoes the Base64 first, then RSA-decrypts with the public key, which recovers data
            // encrypted with the matching private key, as in encryptIDByPrivateKey.
            byte[] decodedData = RSAUtils.decryptByPublicKey(
                    RSAUtils.decryptBASE64(encrytLongID), publicKey);
            idStr = new String(decodedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return idStr;
    }

    public static String encryptIDWithBase64Decode(String longID){
        String tmp = encryptIDByPublicKey(longID);
        String encryptStr = "";
        if (!StringUtils.isNullOrEmpty(tmp)) {
            // replaceAll takes a regex, so + must be escaped; for example ab/c+d becomes ab_ac_bd,
            // and a null or empty encryption result leaves the empty string.
            encryptStr = tmp.replaceAll("/", "_a")
                    .replaceAll("\\+", "_b");
        }
        return encryptStr;
    }

}
