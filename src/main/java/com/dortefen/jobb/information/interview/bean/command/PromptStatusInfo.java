/*
 * Input for pausing or resuming prompts in a video interview: the room id, the event type,
 * promptstatus and an extend block of ids.
 */
package com.dortefen.jobb.information.interview.bean.command;

/**
 * 视频面试中暂停对话，结束对话续时功能
 */
public class PromptStatusInfo {
    /**
     * 房间id
     */
    public String roomid;

    /**
     * 事件类型
     */
    public String eventtype;

    /**
     * 暂停/恢复 0 暂停， 1 恢复
     */
    public int promptstatus;

    /**
     * 视频面试中暂停/恢复 提示类型
     * 暂停 0;恢复 1
     * 挂断 -1
     */
    public interface PromptStatus {
        /**
         * Values for promptstatus as the comments give them: 0 for pause, 1 for resume and -1 for
         * hang-up.
         */
        int PROMPT_STATUS_END = 0;
        int PROMPT_STATUS_START = 1;
        int PROMPT_STATUS_HANG_UP = -1;
    }

    public ExtendDTO extend;

    public static class ExtendDTO {
        public Long infoid;
        public Long buid;
        public Long deliverid;
    }
}
