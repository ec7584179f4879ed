/*
 * Handles a stored message that has been flagged as bad: when asked to turn its stored payload
 * into a chat message, it reports the call, writes a log line and returns null, so no displayable
 * message is produced.
 */
package com.dortefen.bangjob.common.im.msg.error;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.im.impl.Message;
import com.dortefen.bangjob.common.im.msg.AbstractLocMsgDisposer;
import com.dortefen.client.hotfix.Hack;

/*
 * 坏消息的处理器：只记录日志，不生成可展示的消息
 */
public class ErrorLMD extends AbstractLocMsgDisposer {

    public ErrorLMD() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Message getMessageByLocMsg(String locmsg) {
        ReportHelper.report("af17c59957c8c678a14057279bdd670a");
        IMUtils.log("[ErrorLMD]---------->坏消息");
        return null;
    }
}
