package com.zenvelor.pushrequest.msg;

import java.util.List;

/**
 * Top-level push payload for a live channel: state, stream status, creation time, online and total
 * counts, the next push interval, an info-change value, and the lists of messages and users, with
 * T as each message's content type. The two lists are private, so ExtMessage cannot reach them and
 * supplies its own by overriding getLive_msg and getLive_users.
 */
public class Message<T> {
    String channel_id;

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_state() {
        return channel_state;
    }

    public int getStream_status() {
        return stream_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getOnline_num() {
        return online_num;
    }

    public int getTotal_num() {
        return total_num;
    }

    public int getNext_push_interval() {
        return next_push_interval;
    }

    /**
     * The wildcard return type lets ExtMessage override this with a list of ExtLiveMsg.
     */
    public List<? extends LiveMsg<T>> getLive_msg() {
        return live_msg;
    }

    public List<? extends LiveUser> getLive_users() {
        return live_users;
    }

    public int getInfo_change() {
        return info_change;
    }

    String channel_state;
    int stream_status;

    String create_time;
    int online_num;
    int total_num;

    int next_push_interval;

    /**
     * Private, so only this class's getter and toString see it; ExtMessage's field of the same
     * name hides it and does not fill it.
     */
    private List<LiveMsg<T>> live_msg;

    private List<LiveUser> live_users;
    int info_change;

    @Override
    public String toString() {
        // Prints this class's own lists, so for an ExtMessage the lists shown are the parent's,
        // not the ones its getters return.
        return "Message{" +
                "channel_id='" + channel_id + '\'' +
                ", channel_state='" + channel_state + '\'' +
                ", stream_status=" + stream_status +
                ", create_time='" + create_time + '\'' +
                ", online_num=" + online_num +
                ", total_num=" + total_num +
                ", next_push_interval=" + next_push_interval +
                ", live_msg=" + live_msg +
                ", live_users=" + live_users +
                ", info_change=" + info_change +
                '}';
    }
}
