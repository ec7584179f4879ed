// Stand-in for the cloud file storage SDK (WOS): an upload error.
package com.dortefen.wos;

public class WError extends Exception {
    private final int errorCode;
    private final String errorMsg;

    public WError(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
