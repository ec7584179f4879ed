package com.dortefen.bangjob.common.im.command;

/**
 * UPDATEEVENT 指令的公共部分：指令名、事件类型和事件内容
 */
public class UpDateEventCommand {
    public String name;
    public String event_type;
    public String event_info;
}
