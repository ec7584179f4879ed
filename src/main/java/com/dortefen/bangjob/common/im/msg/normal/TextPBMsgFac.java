/*
 * Holds the fields of a text message and turns them into a PBMessage on each create() call. Unlike
 * the other factories, the ID and time are fixed when the factory is built, so repeated create()
 * calls give messages with the same msgid. The four constructors differ in whether msgid and time
 * come from the clock or the caller, and whether the sender is the signed-in User or given. The
 * XML body and the local data both carry the text, with type TEXT and NormalLMD as disposer.
 */
package com.dortefen.bangjob.common.im.msg.normal;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.impl.PBMessageFactory;
import com.dortefen.bangjob.common.im.msg.LocMsgEntity;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.bangjob.common.utils.MessageXMLUtil;
import com.dortefen.client.hotfix.Hack;

public class TextPBMsgFac implements PBMessageFactory {

    private String text;    // 文本内容
    private long toUid;    // 接收者Uid
    private String toName;    // 接收者name
    /**
     * Milliseconds when taken from the clock; create() copies it unchanged.
     */
    private long msgid;            // 消息ID
    /**
     * Seconds; constructors that read the clock derive it from msgid, e.g. 1234567 ms gives 1234.
     */
    private long time;                // 时间(秒)
    private long fromUid;    // 发送者UID
    private String fromName;    // 发送者NAME

    /**
     * Sends as the signed-in User, read once here, so later changes to the User do not alter this
     * factory's sender.
     */
    public TextPBMsgFac(String text, long toUid, String toName) {
        this.text = text;
        this.toUid = toUid;
        this.toName = toName;
        this.msgid = System.currentTimeMillis();
        this.time = msgid / 1000;
        this.fromUid = User.getInstance().getUid();
        this.fromName = User.getInstance().getUserName();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * For messages sent for another sender: the XML body and LOC_FROM_NAME use the given
     * sender's name.
     */
    public TextPBMsgFac(String text, long toUid, String toName, long fromUid, String fromName) {
        this.text = text;
        this.toUid = toUid;
        this.toName = toName;
        this.msgid = System.currentTimeMillis();
        this.time = msgid / 1000;
        this.fromUid = fromUid;
        this.fromName = fromName;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Uses the given ID and time as they are, with no check that time equals msgid / 1000; the
     * sender is the signed-in User.
     */
    public TextPBMsgFac(long msgid, long time, String text, long toUid, String toName) {
        this.msgid = msgid;
        this.time = time;
        this.text = text;
        this.toUid = toUid;
        this.toName = toName;
        this.fromUid = User.getInstance().getUid();
        this.fromName = User.getInstance().getUserName();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Takes every value from the caller; nothing is read from User or the clock.
     */
    public TextPBMsgFac(long msgid, long time, String text, long toUid, String toName, long fromUid, String fromName) {
        this.msgid = msgid;
        this.time = time;
        this.text = text;
        this.toUid = toUid;
        this.toName = toName;
        this.fromUid = fromUid;
        this.fromName = fromName;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public PBMessage create() {
        ReportHelper.report("4587c5158974efd6b34b4fc1a752de6e");
        PBMessage msg = new PBMessage();
        msg.setMsgid(msgid);
        // Time is copied as stored; setTime and setMsgid are independent, so changing one does not
        // update the other.
        msg.setTime(time);
        msg.setFromuid(fromUid);
        msg.setFromname(fromName);
        msg.setTouid(toUid);
        msg.setToname(toName);
        // The XML sender name comes from fromName, the same as the message's sender fields.
        msg.setMsgdata(MessageXMLUtil.createTextMessage(fromName, text));
        msg.setLocmsgdisposer(NormalLMD.class.getName());
        LocMsgEntity msgEntity = new LocMsgEntity();
        msgEntity.setLocMsgDisposer(NormalLMD.class);
        msgEntity.put(NormalLMD.LOC_FROM_NAME, fromName);
        // NormalLMD's TEXT case shows this stored text, so local display comes from here rather
        // than from the XML body.
        msgEntity.put(NormalLMD.LOC_TEXT_MSG, text);
        msgEntity.put(NormalLMD.LOC_TYPE, NormalLMD.NormalContent.TEXT);
        msg.setLocmsgdata(msgEntity.string());
        return msg;
    }

    /**
     * Each accessor reports a fixed key and then reads or writes its field; a setter affects only
     * messages made by later create() calls, not ones already built.
     */
    public String getText() {
        ReportHelper.report("343d6b71acda04d9f6b466e0b306e69e");
        return text;
    }

    public void setText(String text) {
        ReportHelper.report("bc36d90bc91f48dcdbfd0056b4e0f68a");
        this.text = text;
    }

    public long getToUid() {
        ReportHelper.report("5d783b65ad41a2b61c58c40e93bd8b44");
        return toUid;
    }

    public void setToUid(long toUid) {
        ReportHelper.report("50953e9ffb81e23a7995f40ce170b891");
        this.toUid = toUid;
    }

    public String getToName() {
        ReportHelper.report("859452ef159e3c954db382ef8bc24cc7");
        return toName;
    }

    public void setToName(String toName) {
        ReportHelper.report("cc76b47226d166bc5bb26f1b08cddf7a");
        this.toName = toName;
    }

    public long getMsgid() {
        ReportHelper.report("c5a840ca3cafbc2d4e0624e6f5f187f9");
        return msgid;
    }

    public void setMsgid(long msgid) {
        ReportHelper.report("4f76cff20c6882d2f5c71b95613a46fd");
        this.msgid = msgid;
    }

    public long getTime() {
        ReportHelper.report("6badbcc78c8eff5227ecbe448c66127c");
        return time;
    }

    public void setTime(long time) {
        ReportHelper.report("67c5d3a1385579ec973f22a11dd09aab");
        this.time = time;
    }

    public long getFromUid() {
        ReportHelper.report("f349221eb343eb02336cbc7eb23f3ad0");
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        ReportHelper.report("8a5b0403cd10d92627d3575554c0d8f8");
        this.fromUid = fromUid;
    }

    public String getFromName() {
        ReportHelper.report("b15ddead62524746d64f2e66e98fd9df");
        return fromName;
    }

    public void setFromName(String fromName) {
        ReportHelper.report("a6604c0d902499982cda1086b36c732a");
        this.fromName = fromName;
    }

}
