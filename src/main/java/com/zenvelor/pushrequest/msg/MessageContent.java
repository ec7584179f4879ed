/*
 * Simple message payload holding a type and a text, read-only outside this package.
 */
package com.zenvelor.pushrequest.msg;

public class MessageContent {
    String type, msg;

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
