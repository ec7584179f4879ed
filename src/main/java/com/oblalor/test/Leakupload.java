package com.oblalor.test;

/**
 * 上报内存泄漏时附带的构建时间，由接入方在启动时设置
 */
public class Leakupload {
    public static String mybuildTime = "";
}
