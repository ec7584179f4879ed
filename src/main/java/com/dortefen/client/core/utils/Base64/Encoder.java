package com.dortefen.client.core.utils.Base64;

/**
 * Defines a generic encoder.
 * 
 */
public interface Encoder {

  /**
   * Encodes an Object and returns the encoded Object.
   * 
   * @param source
   *          An object to encode
   * @return An "encoded" Object
   * @throws EncoderException
   *           Thrown when the encoder encounters a problem. Object could not be encoded.
   */
  public Object encode( Object source ) throws EncoderException;
}
