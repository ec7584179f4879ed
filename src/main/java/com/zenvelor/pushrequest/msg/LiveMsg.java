/*
 * Read-only holder for one live message: ids, user, business and category tags, time, source,
 * address, acknowledgement flag and show type, with a content payload of type T. There are no
 * setters, so fields can be assigned only from within this package.
 */
package com.zenvelor.pushrequest.msg;

public class LiveMsg<T> {
    int msg_type;

    String msg_id;
    String userid;
    String biz;
    String cate;
    String time;
    int source;
    String ip_address;

    // Content Type
    T content;

    public String getUserid() {
        return userid;
    }

    public String getBiz() {
        return biz;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getCate() {
        return cate;
    }

    public T getContent() {
        return content;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public int getSource() {
        return source;
    }

    public String getTime() {
        return time;
    }

    public String getIp_address() {
        return ip_address;
    }

    public String getShow_type() {
        return show_type;
    }

    /**
     * An int flag rather than a boolean; its meaning is not checked anywhere in this class.
     */
    public int getNeed_ack() {
        return need_ack;
    }

    int need_ack;

    String show_type;
}
