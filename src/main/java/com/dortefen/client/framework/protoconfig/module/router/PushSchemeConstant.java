/*
 * Shared string keys for scheme and push routing, plus scheme and host pieces for SMS links.
 */
package com.dortefen.client.framework.protoconfig.module.router;

public interface PushSchemeConstant {
    //startActivity中出现的scheme
    String SCHEME_WEB = "web";
    //关键字
    String SCHEME_KEY = "key";
    String SCHEME_RF = "rf";
    //标识
    String SCHEME_FLAG = "flag";
    //标题
    String SCHEME_TITLE = "title";
    //地址
    String SCHEME_URL = "url";
    // 推广参数
    String SCHEME_OCPC = "ocpcParam";
    //push出现的scheme关键字
    String SCHEME_PUSH = "push";
    //短信链接
    String SMS_SCHEME = "http";
    String SMS_SCHEME2 = "https";
    /**
     * Starts with "://", so appending it to either scheme above yields a full prefix.
     */
    String SMS_HOST = "://link.example";
    String APP_SCHEME_HOST = "webpage";

}
