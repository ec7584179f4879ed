package com.dortefen.xxzl.camera2;

public final class R {

    private R(){}
}
