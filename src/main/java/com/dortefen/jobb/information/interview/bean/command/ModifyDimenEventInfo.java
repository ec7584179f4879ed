/*
 * Input for a recruiter changing interview focus items: the room id, the event type, a list of key
 * and description pairs under the JSON key focusitem, and an extend block of info id, buid and
 * resume id.
 */
package com.dortefen.jobb.information.interview.bean.command;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 招聘者修改备注维度时的入参
 */
public class ModifyDimenEventInfo {
    /**
     * 房间id
     */
    public String roomid;

    /**
     * 事件类型
     */
    public String eventtype;
    /**
     * 面试关注项
     */
    @SerializedName("focusitem")
    public List<AiVoiceListDataItem> focusItem;

    public static class AiVoiceListDataItem {
        public String key;
        public String desc;
    }

    public ExtendDTO extend;

    public static class ExtendDTO {
        public Long infoid;
        public Long buid;
        public Long deliverid;
    }
}
