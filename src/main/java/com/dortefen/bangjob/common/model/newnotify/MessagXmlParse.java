/*
 * Stateless class; its constructor's sole branch, guarded by Boolean.FALSE, never runs.
 */
package com.dortefen.bangjob.common.model.newnotify;

import com.dortefen.client.hotfix.Hack;

/**
 * 消息解析类
 *
 */
public class MessagXmlParse {
    public MessagXmlParse() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
