/*
 * Pairs a key id with a result byte array and renders the bytes as Base64.
 */
package com.dortefen.xxzl.wb;

import android.util.Base64;

public class EncryptResult {
  public final String keyId;
  public final byte[] result;

  public EncryptResult(String keyId, byte[] result) {
    this.keyId = keyId;
    this.result = result;
  }

  /**
   * NO_WRAP leaves out line breaks, so the output is one unbroken string.
   */
  public String base64() {
    return Base64.encodeToString(result, Base64.NO_WRAP);
  }
}
