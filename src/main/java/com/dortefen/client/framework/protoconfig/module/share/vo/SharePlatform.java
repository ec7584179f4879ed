package com.dortefen.client.framework.protoconfig.module.share.vo;

/**
 * 分享的目标平台
 */
public enum SharePlatform {
    WEIXIN_ZONE, WEIXIN, SINA_WEIBO, SHORT_MESSAGE, TENCENT_WEIBO, Q_ZONE, QQ
}
