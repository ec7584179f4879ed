package com.dortefen.hrg.api.router;

public final class R {
    private R() { }
}
