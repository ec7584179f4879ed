package com.dortefen.bangjob.common.utils.Base64;

/**
 * Thrown when a decoder cannot process its input.
 */
public class DecoderException extends Exception {

    public DecoderException(String message) {
        super(message);
    }

    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
