package com.dortefen.hrg.xexpression;

/**
 * 占位类
 */

public final class R {
    private R() {

    }
}
