// Stand-in for the WOS upload SDK's file descriptor (outside SDK, no registry serves it):
// the file to upload, its upload token and file id; the caller's subclass names app, bucket and host.
package com.dortefen.wos;

public abstract class WFilePathInfo {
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

    public abstract String getAppId();

    public abstract String getBucket();

    public abstract String getApiHost();
}
