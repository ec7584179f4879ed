// Stand-in for the Weibo SDK 4.x (sign-in): an authorisation failure.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}
