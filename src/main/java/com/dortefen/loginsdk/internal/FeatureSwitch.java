package com.dortefen.loginsdk.internal;

import android.util.SparseBooleanArray;

/**
 * 登录方式的功能开关，按操作码（如 44 指纹登录）登记；未登记的为关
 */
public final class FeatureSwitch {
    private static final SparseBooleanArray SWITCHES = new SparseBooleanArray();

    private FeatureSwitch() {
    }

    public static boolean isEnabled(int operate) {
        synchronized (SWITCHES) {
            return SWITCHES.get(operate, false);
        }
    }

    public static void setEnabled(int operate, boolean enabled) {
        synchronized (SWITCHES) {
            SWITCHES.put(operate, enabled);
        }
    }
}
