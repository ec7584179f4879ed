/*
 * Ties each collection group to a numeric code and a duration in milliseconds, with a reverse
 * lookup from code to constant; for example getTypeFromCode(300) gives GROUP_CONTROL_NETWORK and
 * an unregistered code gives null.
 */
package com.dortefen.infosecurity;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public enum CollectType {
    GROUP_CONTROL_BATTERY(100, 5 * 60 * 1000),              // 电池信息
    GROUP_CONTROL_DEBUG(200, 5 * 60 * 1000),                // 调试信息
    GROUP_CONTROL_NETWORK(300, 5 * 60 * 1000),              // 网络信息
    GROUP_CONTROL_DEVICE(400, -1),                          // 设备信息
    GROUP_CONTROL_EMULATOR(500, -1),                        // 模拟器信息
    GROUP_CONTROL_HARDWARE(600, -1),                        // 硬件信息
    GROUP_CONTROL_INSTALL_APP(700, -1),                     // 应用安装信息
    GROUP_CONTROL_SENSOR(800, -1),                          // 运动传感器信息
    ;
    private final int code;
    private final long duration;
    CollectType(int code, long duration) {
        this.code = code;
        this.duration = duration;
        // The map sits in a nested class because an enum constructor cannot use the enum's own
        // static fields; that class is loaded on this first put.
        TypeDataHelper.sMap.put(code, this);
    }

    public int getCode() {
        return code;
    }
    public long getDuration() {
        return duration;
    }

    public static CollectType getTypeFromCode(int code) {
        return TypeDataHelper.sMap.get(code);
    }

    private static class TypeDataHelper {
        private static final Map<Integer, CollectType> sMap = new HashMap<>();
    }
}
