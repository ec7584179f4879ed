package com.dortefen.hrg.offline_webclient.downloader.exception;

public class DownloadError extends Exception {

    /**
     * http状态码，网络或文件错误时为 -1
     */
    public final int code;

    public DownloadError(int code, String message) {
        super(message);
        this.code = code;
    }

    @Override
    public String toString() {
        return "DownloadError{code=" + code + ", message=" + getMessage() + "}";
    }
}
