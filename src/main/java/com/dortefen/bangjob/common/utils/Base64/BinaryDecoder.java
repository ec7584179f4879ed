package com.dortefen.bangjob.common.utils.Base64;

/**
 * Facade for Base64 decoder.
 */
public interface BinaryDecoder extends Decoder
{
    /**
     * Decodes a Base64 encoded string.
     *
     * @param source Base64 encoded string to be decoded.
     * @return The decoded Base64 as an array of bytes.
     * @throws DecoderException if the input is not a Base64 encoded string.
     */
    public byte[] decode(byte[] source) throws DecoderException;
}
