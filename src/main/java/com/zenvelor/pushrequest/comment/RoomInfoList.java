/*
 * Holds a room-status reply: status code and message, the channel id, viewer counts, request and
 * response times, pull interval, the live start time, stream and prize states, and a list of
 * ViewUserBean entries that each describe one viewer with a view time. Every member only stores or
 * returns a field, and toString flattens all thirteen top-level fields into one line.
 */
package com.zenvelor.pushrequest.comment;

import java.util.List;

public class RoomInfoList {

    private String channel_id;
    private int code;
    private String message;
    /**
     * The explicit = 0 initializers on online_num, total_num, pull_interval and create_time give
     * the same value Java already gives unset numeric fields, so removing them changes nothing;
     * code and the other ints also start at 0.
     */
    private int online_num = 0;
    private long request_time;
    private long response_time;
    private int total_num = 0;
    private int pull_interval = 0;
    //直播开始时间
    private long create_time = 0;
    private String status;
    private int stream_status;
    private int prize_state;
    /**
     * Null until setView_user is called; getView_user hands back this same list, so changes made
     * through it show up in the bean and in toString.
     */
    private List<ViewUserBean> view_user;

    /**
     * view_user is printed through List.toString, and ViewUserBean does not override toString, so
     * each entry shows as its class name plus a hash code rather than its fields; an unset list
     * prints as view_user=null.
     */
    @Override
    public String toString() {
        return "RoomInfoList{" +
                "channel_id='" + channel_id + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", online_num=" + online_num +
                ", request_time=" + request_time +
                ", response_time=" + response_time +
                ", total_num=" + total_num +
                ", pull_interval=" + pull_interval +
                ", create_time=" + create_time +
                ", status='" + status + '\'' +
                ", stream_status=" + stream_status +
                ", prize_state=" + prize_state +
                ", view_user=" + view_user +
                '}';
    }

    public String getChannel_id() {
        return channel_id;
    }

    public int getCode() {
        return code;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getMessage() {
        return message;
    }

    public int getOnline_num() {
        return online_num;
    }

    public int getPrize_state() {
        return prize_state;
    }

    public int getPull_interval() {
        return pull_interval;
    }

    public long getRequest_time() {
        return request_time;
    }

    public long getResponse_time() {
        return response_time;
    }

    public String getStatus() {
        return status;
    }

    public int getStream_status() {
        return stream_status;
    }

    public int getTotal_num() {
        return total_num;
    }

    public List<ViewUserBean> getView_user() {
        return view_user;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnline_num(int online_num) {
        this.online_num = online_num;
    }

    public void setPrize_state(int prize_state) {
        this.prize_state = prize_state;
    }

    public void setPull_interval(int pull_interval) {
        this.pull_interval = pull_interval;
    }

    public void setRequest_time(long request_time) {
        this.request_time = request_time;
    }

    public void setResponse_time(long response_time) {
        this.response_time = response_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStream_status(int stream_status) {
        this.stream_status = stream_status;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public void setView_user(List<ViewUserBean> view_user) {
        this.view_user = view_user;
    }

    /**
     * One viewer: biz, ext_json and userid as strings, source as an int and view_time as a long;
     * like the outer class it only stores values and applies no checks to them.
     */
    public static class ViewUserBean {

        private String biz;
        private String ext_json;
        private int source;
        private String userid;
        private long view_time;


        public String getBiz() {
            return biz;
        }

        public String getExt_json() {
            return ext_json;
        }

        public int getSource() {
            return source;
        }

        public String getUserid() {
            return userid;
        }

        public long getView_time() {
            return view_time;
        }

        public void setBiz(String biz) {
            this.biz = biz;
        }

        public void setExt_json(String ext_json) {
            this.ext_json = ext_json;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setView_time(long view_time) {
            this.view_time = view_time;
        }
    }
}
