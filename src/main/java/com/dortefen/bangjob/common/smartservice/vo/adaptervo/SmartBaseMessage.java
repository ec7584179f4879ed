/*
 * Plain mutable holder behind ISmartMessage. Each getter returns whatever its setter last stored,
 * with no validation or copying. Fields never set read as null, 0 or false. Because type takes any
 * int, a caller can store values other than SmartSeviceMsgType.TEXT and ACTION without any check
 * stopping it.
 */
package com.dortefen.bangjob.common.smartservice.vo.adaptervo;

public class SmartBaseMessage implements ISmartMessage {


    /**
     * Long id with no uniqueness or range check here; it is 0 until setMsgid is called.
     */
    private long msgid;
    //消息生成的本机用户id
    private String fromuid;
    //消息生成的对方id
    private String touid;
    //消息生成的本机用户名
    private String fromname;
    //消息生成的对方用户名
    private String toname;
    //消息生成的具体时间
    private long time;
    //消息内容
    private String description;
    //是否为自己发送消息
    private boolean isSelfSendMsg;
    //消息类型
    private int type;

    @Override
    public long getMsgid() {
        return msgid;
    }

    public void setMsgid(long msgid) {
        this.msgid = msgid;
    }

    @Override
    public String getFromuid() {
        return fromuid;
    }

    public void setFromuid(String fromuid) {
        this.fromuid = fromuid;
    }

    @Override
    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    @Override
    public String getToname() {
        return toname;
    }

    public void setToname(String toname) {
        this.toname = toname;
    }

    @Override
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String getFromname() {
        return fromname;
    }

    public void setFromname(String fromname) {
        this.fromname = fromname;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public boolean isSelfSendMsg() {
        return isSelfSendMsg;
    }

    /**
     * Pairs with isSelfSendMsg() under bean naming. The assignment needs no this-prefix because
     * the parameter name differs from the field name.
     */
    public void setSelfSendMsg(boolean selfSendMsg) {
        isSelfSendMsg = selfSendMsg;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
