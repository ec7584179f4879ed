package com.dortefen.job.dynamicupdate.jsengine.utils;

import android.content.Context;

/**
 * Stand-in for the script-bundle decryptor: it decrypts nothing. decrypt() always throws, so
 * JSVersionManager drops every downloaded bundle and the engine runs with none.
 */
public class DESUtils {

    public DESUtils(Context context) {
    }

    public void decrypt(String srcPath, String dstPath, String key) throws Exception {
        throw new Exception("bundle decryption is not available");
    }
}
