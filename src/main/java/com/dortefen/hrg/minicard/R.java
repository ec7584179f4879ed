package com.dortefen.hrg.minicard;

public final class R {
  private R() {}
}
