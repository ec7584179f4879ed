/*
 * Models one channel update: channel id and state, several counts, stream status, an info_change
 * value and the next push interval, plus two lists, live_users for user entries and live_msg for
 * message entries. Each LiveMsgBean may carry a ContentBean with text, a type, a list of channel
 * ids and prize details, which ends in PrizeBean items with public fields. Every member stores or
 * returns values unchanged and nothing is validated or derived, so a reader must null-check each
 * list and nested object while walking from live_msg to content to prize_list.
 */
package com.zenvelor.pushrequest.comment;

import java.util.List;

public class WSMessageList {

    private String channel_id;
    /**
     * All int counters and states default to 0 when unset, so a 0 here cannot be told apart from a
     * missing value.
     */
    private int online_num;
    /**
     * Kept as a String here but as a long in RoomInfoList, so the two classes can't share this
     * value without a conversion.
     */
    private String create_time;

    private int total_num;
    private String channel_state;
    private int stream_status;
    private int info_change;
    private int next_push_interval;
    private int aonline_num;
    private int atotal_num;
    private int ftotal_num;
    /**
     * Both lists start null and are handed out by reference through their getters, so callers
     * iterating them must check for null, and any change they make alters this bean.
     */
    private List<LiveUsersBean> live_users;
    private List<LiveMsgBean> live_msg;

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public int getOnline_num() {
        return online_num;
    }

    public void setOnline_num(int online_num) {
        this.online_num = online_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public String getChannel_state() {
        return channel_state;
    }

    public void setChannel_state(String channel_state) {
        this.channel_state = channel_state;
    }

    public int getStream_status() {
        return stream_status;
    }

    public void setStream_status(int stream_status) {
        this.stream_status = stream_status;
    }

    public int getInfo_change() {
        return info_change;
    }

    public void setInfo_change(int info_change) {
        this.info_change = info_change;
    }

    public int getNext_push_interval() {
        return next_push_interval;
    }

    public void setNext_push_interval(int next_push_interval) {
        this.next_push_interval = next_push_interval;
    }

    public List<LiveUsersBean> getLive_users() {
        return live_users;
    }

    public void setLive_users(List<LiveUsersBean> live_users) {
        this.live_users = live_users;
    }

    public List<LiveMsgBean> getLive_msg() {
        return live_msg;
    }

    public void setLive_msg(List<LiveMsgBean> live_msg) {
        this.live_msg = live_msg;
    }

    public int getAonline_num() {
        return aonline_num;
    }

    public void setAonline_num(int aonline_num) {
        this.aonline_num = aonline_num;
    }

    public int getAtotal_num() {
        return atotal_num;
    }

    public void setAtotal_num(int atotal_num) {
        this.atotal_num = atotal_num;
    }

    public int getFtotal_num() {
        return ftotal_num;
    }

    public void setFtotal_num(int ftotal_num) {
        this.ftotal_num = ftotal_num;
    }

    /**
     * One user entry in which status and time are both Strings, not parsed into numbers or dates,
     * so comparisons on them are textual; for example, "9" sorts after "10".
     */
    public static class LiveUsersBean {
        private String biz;
        private String ext_json;
        private int source;
        private String status;
        private String time;
        private String userid;

        public String getBiz() {
            return biz;
        }

        public void setBiz(String biz) {
            this.biz = biz;
        }

        public String getExt_json() {
            return ext_json;
        }

        public void setExt_json(String ext_json) {
            this.ext_json = ext_json;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }

    /**
     * One message entry. need_ack is a String rather than a boolean, so checking it means
     * comparing text, and the sender fields (userid, source, ext_json) match to_id, to_source and
     * to_ext_json in type.
     */
    public static class LiveMsgBean {

        private String biz;
        private String ext_json;
        private String ip_address;
        private String msg_id;
        private String need_ack;
        private int source;
        private String time;
        private String userid;
        private String show_type;
        /**
         * msg_type is an int while show_type and content.type are Strings, and no code here links
         * the three.
         */
        private int msg_type;
        private String to_id;
        private int to_source;
        private String to_ext_json;

        /**
         * Null until setContent is called, so getContent().getMsg() throws a NullPointerException
         * for entries that carry no content.
         */
        private ContentBean content;

        public String getBiz() {
            return biz;
        }

        public void setBiz(String biz) {
            this.biz = biz;
        }

        public String getExt_json() {
            return ext_json;
        }

        public void setExt_json(String ext_json) {
            this.ext_json = ext_json;
        }

        public String getIp_address() {
            return ip_address;
        }

        public void setIp_address(String ip_address) {
            this.ip_address = ip_address;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public String getNeed_ack() {
            return need_ack;
        }

        public void setNeed_ack(String need_ack) {
            this.need_ack = need_ack;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getShow_type() {
            return show_type;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        public int getMsg_type() {
            return msg_type;
        }

        public void setMsg_type(int msg_type) {
            this.msg_type = msg_type;
        }

        public String getTo_id() {
            return to_id;
        }

        public void setTo_id(String to_id) {
            this.to_id = to_id;
        }

        public int getTo_source() {
            return to_source;
        }

        public void setTo_source(int to_source) {
            this.to_source = to_source;
        }

        public String getTo_ext_json() {
            return to_ext_json;
        }

        public void setTo_ext_json(String to_ext_json) {
            this.to_ext_json = to_ext_json;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        /**
         * Single-field holder for a head_url string, with a plain getter and setter.
         */
        public static class ExtJsonBean {
            private String head_url;

            public String getHead_url() {
                return head_url;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }
        }

        public static class ContentBean {
            private String msg;
            private String type;
            /**
             * Has a getter but no setter, so outside this class its value can only be read through
             * the methods shown; on a bean built only with setters it stays null.
             */
            private List<String> des_channel_id_list;
            private String prize_pool_id;
            private String round_id;
            /**
             * Stores and returns the list reference itself, and stays null until setPrize_list is
             * called.
             */
            private List<PrizeBean> prize_list;

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<String> getDes_channel_id_list() {
                return des_channel_id_list;
            }

            public String getPrize_pool_id() {
                return prize_pool_id;
            }

            public void setPrize_pool_id(String prize_pool_id) {
                this.prize_pool_id = prize_pool_id;
            }

            public String getRound_id() {
                return round_id;
            }

            public void setRound_id(String round_id) {
                this.round_id = round_id;
            }

            public List<PrizeBean> getPrize_list() {
                return prize_list;
            }

            public void setPrize_list(List<PrizeBean> prize_list) {
                this.prize_list = prize_list;
            }

            /**
             * Unlike the other nested types here, PrizeBean exposes name, pic and count as public
             * fields with no accessors, so callers read prize.name directly, and count defaults to
             * 0 when not assigned.
             */
            public static class PrizeBean {
                public String name;
                public String pic;
                public int count;


            }
        }
    }
}
