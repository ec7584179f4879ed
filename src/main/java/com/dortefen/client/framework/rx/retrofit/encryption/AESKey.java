/*
 * Pairs a generated AES key with its RSA-encrypted Base64 text, so both reach the encode call
 * together. The constructor sets both fields, and no setter exists.
 */
package com.dortefen.client.framework.rx.retrofit.encryption;

import javax.crypto.SecretKey;

public final class AESKey {
    private SecretKey aesKey;
    private String encryptedAesKey;

    public AESKey(SecretKey aesKey, String encryptedAesKey) {
        this.aesKey = aesKey;
        this.encryptedAesKey = encryptedAesKey;
    }

    public SecretKey getAesKey() {
        return aesKey;
    }

    public String getEncryptedAesKey() {
        return encryptedAesKey;
    }
}
