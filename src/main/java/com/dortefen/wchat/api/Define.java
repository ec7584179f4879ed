package com.dortefen.wchat.api;

import com.dortefen.wchat.api.bean.Talk;

import java.util.List;

/**
 * sdk中的常量、数据结构与回调定义
 */
public class Define {

    /** 网络不可用或未登录 */
    public static final int ERROR_NOT_CONNECTED = 40001;
    /** 登录凭证无效 */
    public static final int ERROR_TOKEN_INVALID = 40002;
    /** 参数错误 */
    public static final int ERROR_PARAM = 40003;

    /**
     * 错误信息，errorCode为0表示成功
     */
    public static class ErrorInfo {
        private final int errorCode;
        private final String errorMessage;

        public ErrorInfo(int errorCode, String errorMessage) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage == null ? "" : errorMessage;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        @Override
        public String toString() {
            return "ErrorInfo{" + errorCode + ", " + errorMessage + '}';
        }
    }

    /** 连接状态：0 离线，1 连接中，2 已连接，3 在线，4 被踢下线 */
    public enum ConnectionStatus {
        DISCONNECTED(0), CONNECTING(1), CONNECTED(2), LOGGED_IN(3), KICKED_OFF(4);
        private final int value;

        ConnectionStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ServerLevel {
        ONLINE(0), TEST(1), INTEGRATE(2), PRE_ONLINE(3);
        private final int value;

        ServerLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ServerLevel valueOf(int value) {
            for (ServerLevel level : values()) {
                if (level.value == value) {
                    return level;
                }
            }
            return ONLINE;
        }
    }

    public enum NetworkStatus {
        UNAVAILABLE, WIFI, MOBILE
    }

    public enum AppStatus {
        FOREGROUND, BACKGROUND
    }

    /** 消息发送状态：1 发送中，2 发送失败，3 已发送 */
    public enum SendStatus {
        MSG_UNSENT(0), MSG_SENDING(1), MSG_SEND_FAILED(2), MSG_SENT(3);
        private final int value;

        SendStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static SendStatus valueOf(int value) {
            for (SendStatus status : values()) {
                if (status.value == value) {
                    return status;
                }
            }
            return MSG_UNSENT;
        }
    }

    public enum ReadStatus {
        MSG_UNREAD(0), MSG_READ(1);
        private final int value;

        ReadStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ReadStatus valueOf(int value) {
            return value == 1 ? MSG_READ : MSG_UNREAD;
        }
    }

    public enum PlayStatus {
        MSG_UNPLAYED(0), MSG_PLAYED(1);
        private final int value;

        PlayStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static PlayStatus valueOf(int value) {
            return value == 1 ? MSG_PLAYED : MSG_UNPLAYED;
        }
    }

    /**
     * 代理信息
     */
    public static class ProxyInfo {
        public String host;
        public int port;
    }

    /**
     * sdk层的消息结构
     */
    public static class Msg {
        public long local_id;
        public long msg_id;
        /** 会话中前一条消息的id，-3表示没有更早的消息 */
        public long link_msg_id;
        public int talk_type;
        public String sender_id = "";
        public int sender_source;
        public String sender_device = "";
        public String receiver_id = "";
        public int receiver_source;
        public String content_type = "";
        public String content = "";
        public String refer = "";
        public SendStatus send_status = SendStatus.MSG_UNSENT;
        public ReadStatus read_status = ReadStatus.MSG_UNREAD;
        public PlayStatus play_status = PlayStatus.MSG_UNPLAYED;
        public long update_time;
        /** 是否只存本地（不投递给对方） */
        public boolean local;
        /** 本地消息是否不在会话列表中展示 */
        public boolean hidden;
        /** 客服会话中实际接待的客服，非客服消息为空 */
        public String kf_id = "";
        public int kf_source;

        public long getUpdateTime() {
            return update_time;
        }

        public SendStatus getSendStatus() {
            return send_status;
        }

        public ReadStatus getReadStatus() {
            return read_status;
        }

        public PlayStatus getPlayStatus() {
            return play_status;
        }

        public String getContentType() {
            return content_type;
        }

        public String getContent() {
            return content;
        }

        public String getRefer() {
            return refer;
        }

        @Override
        public String toString() {
            return "Msg{" + msg_id + ", " + sender_id + "->" + receiver_id + ", " + content_type + ", " + content + '}';
        }
    }

    /** 登录状态回调 */
    public interface RegLoginStatusCb {
        void done(boolean loggedIn, ErrorInfo errorInfo);
    }

    /** 注册用户信息变化回调 */
    public interface ContactsCb {
        void done(ErrorInfo errorInfo, String userId, int userSource);
    }

    public interface ErrorCb {
        void done(ErrorInfo errorInfo);
    }

    public interface SendMsgCb {
        void done(ErrorInfo errorInfo, Msg msg);
    }

    public interface GetMsgsCb {
        void done(ErrorInfo errorInfo, List<Msg> msgs);
    }

    public interface GetTalksCb {
        void done(ErrorInfo errorInfo, List<Talk> talks, int totalUnread);
    }

    public interface GetTalkCb {
        void done(ErrorInfo errorInfo, Talk talk);
    }

    public interface BooleanCb {
        void done(ErrorInfo errorInfo, boolean value);
    }

    public interface JsonCb {
        void done(ErrorInfo errorInfo, String json);
    }

    public interface CreateGroupCb {
        void done(ErrorInfo errorInfo, String groupId, int type);
    }

    public interface GroupCb {
        void done(ErrorInfo errorInfo);
    }

    public interface IsBelongtoGroupCb {
        void done(ErrorInfo errorInfo, int belong);
    }

    public interface UploadListener {
        void onProgress(int progress, int total);

        void onDone(ErrorInfo errorInfo, String url);
    }
}
