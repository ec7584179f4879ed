package com.dortefen.client.framework.utils;

/**
 * 外部拉起来源(opFrom)：由 push、短信等入口写入，随请求头上报，用完清除
 */
public final class OpFromHelper {

    private static volatile String sOpFrom = "";

    private OpFromHelper() {
    }

    public static void setOpFrom(String opFrom) {
        sOpFrom = opFrom == null ? "" : opFrom;
    }

    public static String getOpFrom() {
        return sOpFrom;
    }

    public static void clearOpFrom() {
        sOpFrom = "";
    }
}
