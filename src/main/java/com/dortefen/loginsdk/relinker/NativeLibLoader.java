package com.dortefen.loginsdk.relinker;

import android.content.Context;

import com.dortefen.loginsdk.log.LOGGER;

/**
 * 加载 SDK 自带的 so，失败时抛出 UnsatisfiedLinkError 交给调用方处理
 */
public final class NativeLibLoader {
    private NativeLibLoader() {
    }

    public static void loadLibrary(Context context, String library, String version) {
        LOGGER.d("NativeLibLoader", "load " + library + " " + version);
        System.loadLibrary(library);
    }
}
