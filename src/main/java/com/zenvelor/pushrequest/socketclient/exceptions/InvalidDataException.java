package com.zenvelor.pushrequest.socketclient.exceptions;

public class InvalidDataException extends Exception {
    private final int closeCode;

    public InvalidDataException(int closeCode, Throwable cause) {
        super(cause);
        this.closeCode = closeCode;
    }

    public int getCloseCode() {
        return closeCode;
    }
}
