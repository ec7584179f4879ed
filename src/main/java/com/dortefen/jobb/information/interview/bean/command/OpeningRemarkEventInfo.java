/*
 * Input for a one-click icebreaker: the room id, the event type, the remark text and an extend
 * block carrying the info id, buid and resume id as nullable Longs.
 */
package com.dortefen.jobb.information.interview.bean.command;

/**
 * 一键破冰
 */
public class OpeningRemarkEventInfo {

    /**
     * 房间id
     */
    public String roomid;
    /**
     * 事件类型
     */
    public String eventtype;

    /**
     * one-click-ice-breaking
     */
    public String remarktext;

    public ExtendDTO extend;

    public static class ExtendDTO {
        public Long infoid;
        public Long buid;
        public Long deliverid;
    }
}
