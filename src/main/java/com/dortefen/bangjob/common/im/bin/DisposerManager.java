/*
 * Keeps an ordered list of MessageDisposer instances and routes each incoming protobuf message
 * through it. dispose parses the bytes into a CMsgPBContent and offers it to the disposers in
 * registration order. At the first one that returns true, it sends an acknowledgement through
 * MessageServer and stops.
 */
package com.dortefen.bangjob.common.im.bin;

import com.bangbang.protocol.Msg;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.conf.socket.MessageServer;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.im.impl.MessageDisposer;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;
import java.util.List;

public final class DisposerManager {

    public static final DisposerManager INSTANCE = new DisposerManager();

    /**
     * Registration order is dispatch order; addDisposer keeps out null and any disposer already
     * equal to one in the list.
     */
    private final List<MessageDisposer> messageDisposers = new ArrayList<>();

    private DisposerManager() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void addDisposer(MessageDisposer messageDisposer) {
        ReportHelper.report("9ec2d37ddb03f80c8eb76403b6dc20d9");
        if (messageDisposer != null && !messageDisposers.contains(messageDisposer))
            messageDisposers.add(messageDisposer);
    }

    public void dispose(String cmd, String subCmd, ByteString byteStr) {
        ReportHelper.report("dbcd7dafa0a4881d54fe5ccfddc76105");
        IMUtils.log("[DisposerManager] cmd = " + cmd + " ;subcmd = " + subCmd);
        Msg.CMsgPBContent mpc;
        try {
            mpc = Msg.CMsgPBContent.parseFrom(byteStr);
        } catch (InvalidProtocolBufferException e) {
            // A body that fails to parse is logged and dropped without any acknowledgement.
            e.printStackTrace();
            IMUtils.log("[DisposerManager]dispose : 处理消息异常");
            return;
        }

        if (mpc == null) {
            IMUtils.log("[DisposerManager]dispose : msgPBContent == null");
            return;
        }

        // If no disposer returns true, including when the list is empty, no acknowledgement is
        // sent.
        int count = messageDisposers.size();
        //callback ack
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                MessageDisposer disposer = messageDisposers.get(i);
                boolean handle = disposer.dispose(cmd, subCmd, mpc);
                if (handle) {
                    // The ack flag is true only for sub command tmp_notify; init_notify and every
                    // other value send false.
                    if ("tmp_notify".equals(subCmd))
                        MessageServer.INSTANCE.sendMessageAck(mpc, true);
                    else if ("init_notify".equals(subCmd))
                        MessageServer.INSTANCE.sendMessageAck(mpc, false);
                    else
                        MessageServer.INSTANCE.sendMessageAck(mpc, false);
                    break;
                }
            }
        }
    }
}
