package com.dortefen.bangjob.common.utils.Base64;

/**
 * Facade for Base64 encoder.
 */
public interface BinaryEncoder extends Encoder
{
    /**
     * Encodes an array of bytes.
     *
     * @param source bytes to be encoded.
     * @return The encoded data as an array of bytes.
     * @throws EncoderException if the input cannot be encoded.
     */
    public byte[] encode(byte[] source) throws EncoderException;
}
