/*
 * Converts message-page codes to and from URIs made of the bjob:main_msg_ prefix plus the code,
 * optionally followed by ?data= and a payload. It sorts codes into chat, intent or interview
 * groups by integer division by 100, and keeps the last main-page URI in one static field shared
 * by all callers.
 */
package com.dortefen.client.framework.protoconfig.module.bangjob;

import android.text.TextUtils;

import com.dortefen.client.framework.protoconfig.module.bangjob.vo.MsgRouterCodeParams;
import com.dortefen.hrg.utils.log.Logger;

/**
 * 消息主页面
 */
public final class MsgPageCodeHelper {
    public static final String MAIN_MSG_PAGE_PRE = "bjob:main_msg_";
    public static final String MAIN_MSG_PAGE_DEFAULT = "bjob:main_msg_100";
    /**
     * Starts as the URI for code 100, the same text getPageUri(100) builds, until
     * setLastMainMsgPageUri is called.
     */
    private static String lastMainMsgPageUri = MAIN_MSG_PAGE_DEFAULT;

    /**
     * 是否是聊天页面
     */
    public static boolean isChatPage(int code) {
        // Integer division drops the last two digits, so 110 and 120 give 1 and count as chat,
        // while 240 gives 2.
        return code / 100 == 1;
    }

    /**
     * 是否是意向页面
     */
    public static boolean isIntentPage(int code) {
        return code / 100 == 2;
    }

    /**
     * 是否是面试页面
     */
    public static boolean isInterviewPage(int code) {
        return code / 100 == 3;
    }

    /**
     * 获取nodeId
     */
    public static String getPageUri(int pageCode) {
        StringBuilder nodeId = new StringBuilder();
        nodeId.append(MAIN_MSG_PAGE_PRE).append(pageCode);
        return nodeId.toString();
    }

    public static MsgRouterCodeParams parserPageCodeFormUri(String nodeId) {
        MsgRouterCodeParams msgRouterCodeParams = new MsgRouterCodeParams();
        // Empty input returns an empty params object, whereas input that is too short or has a
        // non-numeric code returns null, so callers must handle both.
        if (TextUtils.isEmpty(nodeId)) {
            return msgRouterCodeParams;
        }
        try {
            //bjob:main_msg_psotcode or bjob:main_msg_psotcode?data=parms
            if (nodeId.length() >= MAIN_MSG_PAGE_PRE.length() + 3) {
                // Only the three characters after the prefix are read: bjob:main_msg_210?data=x
                // gives subTab 210 and params x, and a non-digit there throws
                // NumberFormatException, caught below.
                msgRouterCodeParams.subTab = Integer.valueOf(nodeId.substring(MAIN_MSG_PAGE_PRE.length(),
                        MAIN_MSG_PAGE_PRE.length() + 3));

                int extraParamsIndex = nodeId.indexOf("?data=");
                if (extraParamsIndex != -1) {
                    msgRouterCodeParams.params = nodeId.substring(extraParamsIndex + "?data=".length());
                }
            } else {
                msgRouterCodeParams = null;
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
            msgRouterCodeParams = null;
        }
        return msgRouterCodeParams;
    }

    public static void setLastMainMsgPageUri(int code) {
        lastMainMsgPageUri = getPageUri(code);
    }

    public static String getLastMainmsgPageUri() {
        return lastMainMsgPageUri;
    }
}
