package com.dortefen.loginsdk.model;

/**
 * 运营商一键登录的取号结果：脱敏手机号、运营商，换取登录令牌后带 sessionId 和 data（令牌）
 */
public class GatewayInfoBean extends PassportCommonBean {
    public static final int OPERATOR_UNKNOWN = 0;

    private int operator = OPERATOR_UNKNOWN;
    private String sessionId;
    private String token;

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String getData() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "GatewayInfoBean{code=" + getCode() + ", operator=" + operator + "}";
    }
}
