package com.rentafen.crashreport.network

import java.io.OutputStream

/**
 * Discards all data written to it
 */
internal class NullOutputStream : OutputStream() {
  /**
   * Every byte is dropped, so there is never anything to flush or close.
   */
  override fun write(b: Int) {}
}
