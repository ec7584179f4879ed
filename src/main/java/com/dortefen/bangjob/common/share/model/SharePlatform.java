/*
 * Fixed set of share targets, covering chat, microblog, SMS and social space platforms.
 */
package com.dortefen.bangjob.common.share.model;

public enum SharePlatform {
    WEIXIN_ZONE, WEIXIN, SINA_WEIBO, SHORT_MESSAGE, TENCENT_WEIBO, Q_ZONE, QQ
}
