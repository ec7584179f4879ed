package com.dortefen.client.framework.rx.retrofit.encryption;

/**
 * Encrypted device data for the xxwxtoken headers: content is the AES-encrypted payload, key the
 * RSA-encrypted AES key.
 */
public class EncryptItem {
    public final String content;
    public final String key;

    public EncryptItem(String content, String key) {
        this.content = content;
        this.key = key;
    }
}
