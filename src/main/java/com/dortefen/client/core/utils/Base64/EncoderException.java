package com.dortefen.client.core.utils.Base64;

public class EncoderException extends Exception {

    public EncoderException(String message) {
        super(message);
    }

    public EncoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
