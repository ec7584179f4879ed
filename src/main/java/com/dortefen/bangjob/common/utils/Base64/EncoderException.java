package com.dortefen.bangjob.common.utils.Base64;

/**
 * Thrown when a encoder cannot process its input.
 */
public class EncoderException extends Exception {

    public EncoderException(String message) {
        super(message);
    }

    public EncoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
