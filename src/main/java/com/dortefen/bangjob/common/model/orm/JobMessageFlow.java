package com.dortefen.bangjob.common.model.orm;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class JobMessageFlow {

    @Id
    private Long msgId;
    private Long msgTimestamp;
    private String content;
    private String reserve1;

    public JobMessageFlow() {
    }

    public JobMessageFlow(Long msgId, Long msgTimestamp, String content, String reserve1) {
        this.msgId = msgId;
        this.msgTimestamp = msgTimestamp;
        this.content = content;
        this.reserve1 = reserve1;
    }

    public Long getMsgId() {
        return msgId;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public Long getMsgTimestamp() {
        return msgTimestamp;
    }

    public void setMsgTimestamp(Long msgTimestamp) {
        this.msgTimestamp = msgTimestamp;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

}
