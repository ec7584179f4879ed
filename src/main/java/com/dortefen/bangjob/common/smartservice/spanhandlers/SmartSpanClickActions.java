/*
 * Action keys carried by smart-service span clicks; SpanClickHandlerManager.init registers one
 * click handler under each key.
 */
package com.dortefen.bangjob.common.smartservice.spanhandlers;

public interface SmartSpanClickActions {

    // 发布职位
    String ACTION_PUBLISH = "publish";

    // 身份认证
    String ACTION_AUTH = "auth";

    // 搜索简历
    String ACTION_RESUME = "resume";

    // 查看人才
    String ACTION_TALENT = "talent";

    // 营业执照
    String ACTION_LICENSE = "license";

    // 法人认证
    String ACTION_LEGAL = "legal";
}
