package com.dortefen.client.framework.jump.webviews;

/**
 * JS引擎的处理结果：命令、结果类型、数据
 */
public class EngineResponse {
    private final String action;
    private final int type;
    private final Object data;

    public EngineResponse(String action, int type, Object data) {
        this.action = action;
        this.type = type;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
