package com.dortefen.client.framework.jump.webviews;

/**
 * JS引擎处理结果回调给页面
 */
public interface IJSEngineCallback {
    void onEngineResponse(EngineResponse response);
}
