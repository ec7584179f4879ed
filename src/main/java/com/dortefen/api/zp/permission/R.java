package com.dortefen.api.zp.permission;

public final class R {

  private R() {
  }
}
