package com.dortefen.hrg.utils.log;

/**
 * 占位类
 */
public final class R {

    private R() {
    }
}
