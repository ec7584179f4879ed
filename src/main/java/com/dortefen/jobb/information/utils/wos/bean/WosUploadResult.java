/*
 * Bundles a file path with a resulting URL or an error text; success is judged only by the URL.
 */
package com.dortefen.jobb.information.utils.wos.bean;

import android.text.TextUtils;

public class WosUploadResult {

    public String filePath;
    public String wosUrl;
    public String error;

    public WosUploadResult(String filePath, String url, String error) {
        this.filePath = filePath;
        wosUrl = url;
        this.error = error;
    }

    /**
     * A null or empty URL means failure, and a non-empty URL means success even if error is also
     * set.
     */
    public boolean isSuccess() {
        return !TextUtils.isEmpty(wosUrl);
    }
}
