/*
 * Builds a persisted record for a bad message from the ids and names given at construction.
 * create() fills in the sender, recipient, id and time. It stores ErrorLMD both as the record's
 * disposer name and inside otherwise empty local data, so reading the record back goes through
 * ErrorLMD and shows nothing.
 */
package com.dortefen.bangjob.common.im.msg.error;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.impl.PBMessageFactory;
import com.dortefen.bangjob.common.im.msg.LocMsgEntity;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.client.hotfix.Hack;

/**
 * 创建由ErrorLMD处理的坏消息记录
 */
public class ErrorPBMsgFac implements PBMessageFactory {
    private long msgid;
    private long toUid;
    private String toName;
    private long time;
    private long fromUid;
    private String fromName;

    public ErrorPBMsgFac(long msgid, long toUid, String toName, long fromUid, String fromName) {
        this.toUid = toUid;
        this.toName = toName;
        this.msgid = msgid;
        // Integer division by 1000 drops the last three digits of the id to get the time, for
        // example 1500123 becomes 1500.
        time = msgid / 1000;
        this.fromUid = fromUid;
        this.fromName = fromName;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public PBMessage create() {
        ReportHelper.report("6205480b241eaefef2612f59339ccc80");
        PBMessage pbMessage = new PBMessage();
        pbMessage.setMsgid(msgid);
        pbMessage.setTime(time);
        pbMessage.setFromuid(fromUid);
        pbMessage.setFromname(fromName);
        pbMessage.setTouid(toUid);
        pbMessage.setToname(toName);
        pbMessage.setLocmsgdisposer(ErrorLMD.class.getName());
        LocMsgEntity locMsgEntity = new LocMsgEntity();
        locMsgEntity.setLocMsgDisposer(ErrorLMD.class);
        pbMessage.setLocmsgdata(locMsgEntity.string());

        return pbMessage;
    }

}
