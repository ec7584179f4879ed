/*
 * Lists the pages whose clicks may be tracked, each with a string type and a description.
 */
package com.dortefen.hrg.clickcheck

/**
 * 列表页点击事件类型
 */
enum class ClickEventType(var type: String, var desc: String) {
    LIST_PAGE("listPage", "人才列表页"),
    SEARCH_PAGE("searchPage", "人才搜索页"),
    INTERESTED_PAGE("interestedPage", "对我感兴趣页面"),
    RECOMMEND_PAGE("recommendPage", "人才推荐页面"),
    DELIVER_PAGE("deliverPage", "向我投递页面"),
    DISABLED_PAGE("disabledPage", "残疾人专区页面"),
    CHAT_PAGE("chatPage", "微聊页面")
}
