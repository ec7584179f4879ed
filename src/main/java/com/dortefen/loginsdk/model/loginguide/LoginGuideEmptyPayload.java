package com.dortefen.loginsdk.model.loginguide;

/**
 * 默认载荷，适用于非法或暂不支持的登录类型。
 */
public final class LoginGuideEmptyPayload implements LoginGuidePayload {
}
