package com.dortefen.wchat.api.bean;

import com.dortefen.wchat.api.Define;

/**
 * sdk层的会话结构
 */
public class Talk {
    public String other_id = "";
    public int other_source;
    public String other_name = "";
    /** 本方给对方的业务备注（json串），没有时为null */
    public String other_remark;
    public int talk_type;
    public long unread;
    public long update_time;
    /** 对方已看到的本方最后一条消息id，-1表示未知 */
    public long other_showed_last_msg_id = -1;
    public boolean top;
    public boolean silent;
    public boolean deleted;
    public Define.Msg last_msg;

    @Override
    public String toString() {
        return "Talk{" + other_id + ":" + other_source + ", unread=" + unread + ", last=" + last_msg + '}';
    }
}
