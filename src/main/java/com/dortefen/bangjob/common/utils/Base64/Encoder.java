package com.dortefen.bangjob.common.utils.Base64;

/**
 * Provides the highest level of abstraction for Encoders.
 * This is the sister interface of {@link Decoder}.  Every implementation of
 * Encoder provides this basic API.
 * It enables a client object to generate encodings for a Object
 * without having to know exactly what type of Object
 * is encoded, or what kind of encoding (e.g. URL-safe)
 * is needed.
 *
 */
public interface Encoder {

    /**
     * Encodes an "Object" and returns the encoded content
     * as an Object.
     *
     * @param source An object containing data to be encoded
     * @return The encoded data as an object
     * @throws EncoderException An encoder should throw this exception when an error occurs
     * during the encoding process.
     */
    public Object encode(Object source) throws EncoderException;
}
