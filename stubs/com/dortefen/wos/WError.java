// Stand-in for the WOS upload SDK's error value (outside SDK, no registry serves it).
package com.dortefen.wos;

public class WError {
    private final int errorCode;
    private final String errorMsg;

    public WError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "WError{" + errorCode + ", " + errorMsg + "}";
    }
}
