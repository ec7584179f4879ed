package com.dortefen.hrg.adapter;

public final class R {
    private R() { }
}
