package com.dortefen.loginsdk.external;

public interface ICommandService {
    /**
     * 处理通行证经长连接下发的指令（如踢票）
     */
    void handleCommandInfo(String commandInfo);
}
