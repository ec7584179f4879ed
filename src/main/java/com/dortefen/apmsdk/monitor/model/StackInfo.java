/*
 * Pairs a stack summary string with a timestamp, defaulting to empty and zero.
 */
package com.dortefen.apmsdk.monitor.model;

/**
 * StackInfo: 存档上传的堆栈摘要信息实体
 *
 */

public class StackInfo {
    public long time = 0;
    public String stack = "";
}
