package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class LiveMsgflowVo implements Serializable {

    public enum MsgFlowDataType {
        LIVE_MSG_DEFAULT_TYPE,
        LIVE_MSG_ORDER_TYPE,
        LIVE_MSG_LIVE_TYPE
    }

    private MsgFlowDataType msgFlowDataType;
    private String msgImageUrl;
    private String msgTextContent;
    private long msgTimestamp;
    private String msgTitle;
    private String msgUrl;

    public MsgFlowDataType getMsgFlowDataType() {
        return msgFlowDataType;
    }

    public String getMsgImageUrl() {
        return msgImageUrl;
    }

    public String getMsgTextContent() {
        return msgTextContent;
    }

    public long getMsgTimestamp() {
        return msgTimestamp;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgUrl() {
        return msgUrl;
    }
}
