package com.dortefen.client.framework.protoconfig.module.router;

/**
 * Description 路由处理有不同的方式，定义不同的类型来区分
 */
public enum RouterType {
    /**
     * The constant's name is sent as the "from" trace value, so renaming one changes reports.
     */
    SCHEME,//SCHEME跳转
    PUSH,//运营推送方式跳转
    OPERATION,//运营跳转
    SYSMSG,//系统消息跳转
    WEB,//webview的跳转
    CHAT,//聊天区域的跳转
    AIHR,//AIHR初始化跳转
    AI_ANALYSIS,//竞争力分析页的跳转
    INVITE_GUIDE_CARD,//邀约引导卡片的跳转
}
