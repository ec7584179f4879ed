package com.dortefen.zp.tracecontrol;

public final class R {
    private R() {
    }
}
