/*
 * Holds the result of a comment-list query in three nested layers. The outer object keeps status
 * and timing values plus one CommentBean. CommentBean keeps a have_more_count and a list of
 * CommentListBean entries, and each entry describes one message with its sender, target and text.
 * No method computes anything: each getter returns its field as stored and each setter replaces
 * it, so a reader walks getComment(), then getComment_list(), then each entry's fields.
 */
package com.zenvelor.pushrequest.comment;

import java.util.List;

/**
 * 查询评论列表数据类
 */
public class DataCommentsList {

    /**
     * Unset int and long fields read as 0 and reference fields read as null, so a code of 0 can
     * come either from the data or from a field that was never set.
     */
    private int code;
    private String message;
    private long request_time;
    private long response_time;
    private int pull_interval;
    /**
     * Stays null until setComment is called, so getComment().getComment_list() throws a
     * NullPointerException on an object whose comment was never set.
     */
    private CommentBean comment;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getRequest_time() {
        return request_time;
    }

    public void setRequest_time(long request_time) {
        this.request_time = request_time;
    }

    public long getResponse_time() {
        return response_time;
    }

    public void setResponse_time(long response_time) {
        this.response_time = response_time;
    }

    public int getPull_interval() {
        return pull_interval;
    }

    public void setPull_interval(int pull_interval) {
        this.pull_interval = pull_interval;
    }

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    /**
     * have_more_count is stored independently of comment_list, and no method here relates the two
     * numbers, so a list of 20 entries may carry any count.
     */
    public static class CommentBean {

        private int have_more_count;
        private List<CommentListBean> comment_list;

        public int getHave_more_count() {
            return have_more_count;
        }

        public void setHave_more_count(int have_more_count) {
            this.have_more_count = have_more_count;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * returned reference changes this bean; the list is null until setComment_list is called.
         */
        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        /**
         * One message entry whose sender_* fields mirror the to_* fields in shape (an id string,
         * an int source and an ext_json string). msg_type (an int) is kept separate from type (a
         * String), and neither is checked against the other.
         */
        public static class CommentListBean {

            private String sender_biz;
            private String sender_id;
            private int sender_source;
            private String msg;
            private String ext_json;
            private String msg_id;
            private int msg_type;
            private String to_id;
            private int to_source;
            private String to_ext_json;
            private String type;

            public String getSender_biz() {
                return sender_biz;
            }

            public void setSender_biz(String sender_biz) {
                this.sender_biz = sender_biz;
            }

            public String getSender_id() {
                return sender_id;
            }

            public void setSender_id(String sender_id) {
                this.sender_id = sender_id;
            }

            public int getSender_source() {
                return sender_source;
            }

            public void setSender_source(int sender_source) {
                this.sender_source = sender_source;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getExt_json() {
                return ext_json;
            }

            public void setExt_json(String ext_json) {
                this.ext_json = ext_json;
            }

            public String getMsg_id() {
                return msg_id;
            }

            public void setMsg_id(String msg_id) {
                this.msg_id = msg_id;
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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
