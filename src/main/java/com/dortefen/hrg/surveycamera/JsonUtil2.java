package com.dortefen.hrg.surveycamera;

import com.google.gson.Gson;

/**
 * SDK 内共用的 Gson
 */
public final class JsonUtil2 {

    public static final Gson json = new Gson();

    private JsonUtil2() {
    }
}
