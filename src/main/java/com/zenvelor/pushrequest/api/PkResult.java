/*
 * Minimal reply holding only a result code and message, printed by toString.
 */
package com.zenvelor.pushrequest.api;

public class PkResult {
    public int code;
    public String message;

    @Override
    public String toString() {
        return "PkResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
