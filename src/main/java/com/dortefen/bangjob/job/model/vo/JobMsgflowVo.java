package com.dortefen.bangjob.job.model.vo;

import com.dortefen.bangjob.common.model.orm.SystemMsg;

import java.io.Serializable;

/**
 * 消息流中的一条消息（邦邦团队、系统消息、公告、职位提醒、小助手）
 */
public class JobMsgflowVo implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum MsgFlowDataType {
        TYPE_BANGBANGTEAM,
        TYPE_SYSTEM_MSG,
        TYPE_ANNOUNCEMENT,
        TYPE_NEW_SYSTEM_MSG,
        TYPE_MISC_RECU_CREATE,
        TYPE_MISC_RECU_UPDATE,
        TYPE_ASSIANTANT,
        TYPE_ASSIANTANT_ERROR,
        TYPE_JOB_MODIFY
    }

    private MsgFlowDataType msgFlowDataType;
    private long msgId;
    private int msgType;
    private String msgTitle;
    private String msgTextContent;
    private String msgUrl;
    private String msgUrlTitle;
    private String msgImageUrl;
    private long msgTimestamp;
    private String reportId;
    private String opFrom;
    private int iconId;
    private int unRead;
    /**
     * 只保存在本地、删除时从本地列表移除的消息
     */
    private boolean uniquely;
    /**
     * 本地系统消息的行号，详情页按它删除
     */
    private Long localId;

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public MsgFlowDataType getMsgFlowDataType() {
        return msgFlowDataType;
    }

    public void setMsgFlowDataType(MsgFlowDataType msgFlowDataType) {
        this.msgFlowDataType = msgFlowDataType;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgTextContent() {
        return msgTextContent;
    }

    public void setMsgTextContent(String msgTextContent) {
        this.msgTextContent = msgTextContent;
    }

    public String getMsgUrl() {
        return msgUrl;
    }

    public void setMsgUrl(String msgUrl) {
        this.msgUrl = msgUrl;
    }

    public String getMsgUrlTitle() {
        return msgUrlTitle;
    }

    public void setMsgUrlTitle(String msgUrlTitle) {
        this.msgUrlTitle = msgUrlTitle;
    }

    public String getMsgImageUrl() {
        return msgImageUrl;
    }

    public void setMsgImageUrl(String msgImageUrl) {
        this.msgImageUrl = msgImageUrl;
    }

    public long getMsgTimestamp() {
        return msgTimestamp;
    }

    public void setMsgTimestamp(long msgTimestamp) {
        this.msgTimestamp = msgTimestamp;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getOpFrom() {
        return opFrom;
    }

    public void setOpFrom(String opFrom) {
        this.opFrom = opFrom;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public boolean isUniquely() {
        return uniquely;
    }

    public void setUniquely(boolean uniquely) {
        this.uniquely = uniquely;
    }

    /**
     * 转成系统消息详情页使用的 SystemMsg：公告类型为 0，其余为 1
     */
    public SystemMsg toSystMsg(JobMsgflowVo vo) {
        SystemMsg msg = new SystemMsg();
        msg.setId(vo.localId);
        msg.setMsgid(vo.getMsgId());
        msg.setType(vo.getMsgFlowDataType() == MsgFlowDataType.TYPE_ANNOUNCEMENT ? 0 : 1);
        msg.setTitle(vo.getMsgTitle());
        msg.setContent(vo.getMsgTextContent());
        msg.setHtmlmsg(vo.getMsgTextContent());
        msg.setTime(vo.getMsgTimestamp());
        msg.setUnread(vo.getUnRead());
        return msg;
    }
}
