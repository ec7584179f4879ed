package com.dortefen.client.framework.user.login.wuba.vo;

/**
 * 赶集餐饮配置：是否餐饮用户，展示开关与营业开关（1 为开）
 */
public class GjCateingConfigVo {
    public boolean isFood;
    public int displayState;
    public int isFoodOpenState;
}
