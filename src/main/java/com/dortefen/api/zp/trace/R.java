package com.dortefen.api.zp.trace;

public final class R {

  private R() {
  }
}
