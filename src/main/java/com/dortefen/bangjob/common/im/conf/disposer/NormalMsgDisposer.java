/*
 * Handles an incoming IM message as an ordinary chat message. It converts the protocol content to
 * a PBMessage, saves it through the database accesser, then resolves it into a Message and
 * publishes it on the socket event bus under cmd and subcmd. Only a failed conversion makes
 * dispose return false.
 */
package com.dortefen.bangjob.common.im.conf.disposer;

import com.bangbang.protocol.Msg;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.bin.MessageManager;
import com.dortefen.bangjob.common.im.conf.socket.RxBusOnSocket;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.im.impl.Message;
import com.dortefen.bangjob.common.im.impl.MessageDisposer;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.bangjob.common.rx.db.AccesserFactory;
import com.dortefen.bangjob.common.rx.db.PBMessageAccesser;
import com.dortefen.client.hotfix.Hack;

public class NormalMsgDisposer implements MessageDisposer {
    public NormalMsgDisposer() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public boolean dispose(String cmd, String subcmd, Msg.CMsgPBContent content) {
        ReportHelper.report("92ea22f4b646fe7e12364486355b65ae");
        IMUtils.log("===================常规消息处理器开始尝试处理===========================");
        IMUtils.log("[NormalMsgDisposer.dispose] cmd = "+ cmd + " subcmd = " + subcmd);
        PBMessage pbMessage = MessageManager.INSTANCE.convertCMsgToPB(content);
        if(pbMessage == null) {
            IMUtils.log("[NormalMsgDisposer.dispose] convertCMsgToPB失败");
            return false;
        } else {
            PBMessageAccesser pbMessageAccesser = AccesserFactory.createAccesser(PBMessageAccesser.class);
            // A failed save is only logged: the message is not resolved or posted, yet dispose
            // still returns true below, so the message counts as handled.
            boolean isSuccess = pbMessageAccesser.savePBMessage(pbMessage);

            if(!isSuccess) {
                IMUtils.log("[NormalMsgDisposer.dispose]保存数据库失败");
                IMUtils.log("===================将PBMessage保存数据库失败===========================");
            } else {
                IMUtils.log("===================将PBMessage保存数据库成功===========================");
                Message message = MessageManager.INSTANCE.resolveLocMsg(pbMessage);
                if(message == null) {
                    IMUtils.log("[NormalMsgDisposer.dispose]未能正确解析出message");
                } else {
                    IMUtils.log("===================常规消息处理器成功处理===========================");
                    // Reached only after a successful save, so subscribers receive messages that
                    // have already been written to the database.
                    RxBusOnSocket.postMessageEvent(cmd, subcmd, message);
                }
            }
        }
        // Also returns true when resolveLocMsg yields null; the saved row is kept but no event is
        // posted.
        return true;
    }
}
