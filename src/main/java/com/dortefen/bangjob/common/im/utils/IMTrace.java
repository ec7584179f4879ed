/*
 * Forwards IM trace events to ZCMTrace, adjusting the action key to the current IM SDK source.
 * Every trace overload passes its action through getKey. traceForDoSendAction is the exception and
 * always uses a fixed key.
 */
package com.dortefen.bangjob.common.im.utils;

import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;

public final class IMTrace {
    private IMTrace() {

    }

    public static void trace(PageInfo pageInfo, String action) {
        ZCMTrace.trace(pageInfo, getKey(action));
    }

    public static void trace(PageInfo pageInfo, String action, String extra) {
        trace(pageInfo, action, extra, null, null);
    }

    public static void trace(PageInfo pageInfo, String action, String extra, String extra2, String extra3) {
        ZCMTrace.trace(pageInfo, getKey(action), extra, extra2, extra3);
    }

    /**
     * If reading the source throws, the exception is printed and the action is returned without a
     * prefix, so tracing still goes ahead. For example, "send" becomes "gj_send" under source 3
     * and stays "send" otherwise.
     */
    public static String getKey(String action) {
        try {
            int source = IMSDKMgr.getCurrentSource();
            // source 3 gets the "gj_" key prefix
            if (source == 3) {
                action = "gj_" + action;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return action;
    }

    public static void traceForDoSendAction(PageInfo pageInfo, String params, String msgId) {
        // The message id goes into the first extra slot and params into the second.
        ZCMTrace.trace(pageInfo, "job_wrong_im_enterance", msgId, params);
    }
}
