package com.dortefen.loginsdk.model.loginguide;

/**
 * LoginGuide 解码后的载荷对象，具体实现由各引导卡类型决定。
 */
public interface LoginGuidePayload {
}
