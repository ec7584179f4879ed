/*
 * Holds the authentication status response: a redirect url, a numeric status and its display name.
 */
package com.dortefen.client.module.job.publish.vo;

public class JobUserGuideABTestVo {
    public String redirectUrl;
    public int authStatus;
    public String authStatusName;//认证状态文字

    @Override
    public String toString() {
        // Renders all three fields, with the strings in single quotes. Null strings print as null.
        return "JobUserGuideABTestVo{" +
                "redirectUrl='" + redirectUrl + '\'' +
                ", authStatus=" + authStatus +
                ", authStatusName='" + authStatusName + '\'' +
                '}';
    }
}
