package com.dortefen.hrg.platform.api;

public final class R {

    private R() {
    }

}
