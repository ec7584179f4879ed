package com.dortefen.hrg.minicard.adapter;

public final class R {
  private R() {}
}
