package com.dortefen.encryp;

public final class R {
    private R() { }
}
