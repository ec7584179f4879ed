// Stand-in for the cloud file storage SDK (WOS): one file to upload, with its upload token.
package com.dortefen.wos;

import android.text.TextUtils;

public class WFilePathInfo {
    private final String filePath;
    private final String token;
    private final String fileId;
    private final long expire;

    public WFilePathInfo(String filePath, String token, String fileId, long expire) {
        this.filePath = filePath;
        this.token = token;
        this.fileId = fileId;
        this.expire = expire;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getToken() {
        return token;
    }

    public String getFileId() {
        return fileId;
    }

    public long getExpire() {
        return expire;
    }

    public String getAppId() {
        return "";
    }

    public String getBucket() {
        return "";
    }

    public String getApiHost() {
        return "";
    }

    public boolean checkValid() {
        return !TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(fileId);
    }
}
