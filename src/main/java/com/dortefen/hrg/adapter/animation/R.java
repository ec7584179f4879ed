package com.dortefen.hrg.adapter.animation;

public final class R {
    private R() { }
}
