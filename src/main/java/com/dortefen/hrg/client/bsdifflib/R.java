package com.dortefen.hrg.client.bsdifflib;

public final class R {
    private R() { }
}
