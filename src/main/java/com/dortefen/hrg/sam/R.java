package com.dortefen.hrg.sam;

public final class R {

    private R() {
    }

}
