package com.dortefen.zpb.resume.call.bean;

/**
 * 通话列表 投递管理 加密电话
 **/
public class EncryptCallForCallListVO {
    //跳转
    public static final int CODE_ROUTER = 1;
    //浮层
    public static final int CODE_TOAST = 2;
    //强提醒
    public static final int CODE_ENC_CALL_CONFORM = 3;

    //跳转地址
    public String url;
    // 返回码，取值见 CODE_ 常量
    public int code;
    //浮层文案
    public String content;
    //新强提醒弹窗数据（描述等）
    public CallPhoneConfirmBean riskyCPopData;
}
