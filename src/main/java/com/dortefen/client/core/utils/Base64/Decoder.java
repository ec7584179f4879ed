package com.dortefen.client.core.utils.Base64;

/**
 * Defines a generic decoder.
 * 
 */
public interface Decoder {

  /**
   * Decodes an "encoded" Object and returns a "decoded" Object.
   * 
   * @param source
   *          Object to decode
   * @return A "decoded" (Object)
   * @throws DecoderException
   *           Thrown when the decoding process encounters a problem. Object could not be decoded.
   */
  public Object decode( Object source ) throws DecoderException;
}
