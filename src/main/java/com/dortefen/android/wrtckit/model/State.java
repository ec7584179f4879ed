/*
 * Holds a snapshot of one call: its type, who started it, its progress status, its media settings
 * and the WRTCCallCommand behind it. The constructor sets currentCallType; every other field is
 * public and is not assigned anywhere in this class. The class itself only converts between
 * WRTCCallCommand's string call types and the integer AUDIO and VIDEO codes.
 */
package com.dortefen.android.wrtckit.model;

import com.dortefen.android.wrtckit.command.WRTCCallCommand;

import java.util.Map;

public class State {
    public static final int AUDIO = 1;
    public static final int VIDEO = 2;

    public static final int MSG_CALLEE_ACCEPT = 1;
    public static final int MSG_VIDEO_ACCEPT_TO_CALLER = 2;
    public static final int MSG_AUDIO_ACCEPT_TO_CALLER = 3;

    public static final int AUDIO_MODE_SPEAKER = 1;
    public static final int AUDIO_MODE_EAR = 2;
    public static final int AUDIO_MODE_HEADSET = 3;

    public static final int NETWORK_STATUS_NORMAL = 0;
    public static final int NETWORK_STATUS_LOW = 1;

    //取消 cancel
    public static final int STATUS_CANCELED = 0;
    //拒绝 refused
    public static final int STATUS_REFUSED = 1;
    //超时 invitingtimeout
    public static final int STATUS_INVITING_TIME_OUT = 2;
    //挂断 hangup
    public static final int STATUS_HANG_UP = 3;
    //占线 busy
    public static final int STATUS_BUSY = 5;
    //失败 failed
    public static final int STATUS_FAILED = 6;
    //邀请中 inviting
    public static final int STATUS_INVITING = 7;
    //连接中 connecting
    public static final int STATUS_CONNECTING = 8;
    //connected
    public static final int STATUS_CONNECTED = 9;
    //未知中断 unknowninterrupt
    public static final int STATUS_UNKNOWN_INTERRUPT = 10;
    //没有权限时用户取消
    public static final int STATUS_NO_PERMISSION_CANCEL = 11;

    //当前通话类型 AUDIO 或 VIDEO
    public int currentCallType;
    //连接消息 1 被叫同意通话，2 视频接受，3 音频接受
    public int connectMsg;

    //是否是主叫
    public boolean isInitiator;
    //状态 inviting connecting connected refused unknowninterrupt busy inviting_time_out 等
    public int status;
    //状态码
    public int statusCode;
    //时长
    public int durationInSeconds;
    //是否是自己操作的
    public boolean isSelfAction;
    //是否静音
    public boolean isMicMute;
    //是否使用后置摄像头
    public boolean isRearCamera;
    //wmda 相关参数
    public Map<String, String> wmdaData;
    //当前的音频模式
    public int audioMode;
    //当前的网络状态
    public int networkStatus;
    //呼叫命令
    public WRTCCallCommand callCommand;
    //错误信息
    public String errorMessage;

    /**
     * The string goes through getCallType(String). A null string throws NullPointerException,
     * because a switch on a String dereferences its argument.
     */
    public State(String callType) {
        currentCallType = getCallType(callType);
    }

    @Override
    public String toString() {
        // Embeds callCommand's own toString, so a logged State also shows the whole call command,
        // or "null".
        return "State{" +
                "isInitiator=" + isInitiator +
                ", currentCallType='" + currentCallType + '\'' +
                ", connectMsg=" + connectMsg +
                ", status=" + status +
                ", statusCode=" + statusCode +
                ", durationInSeconds=" + durationInSeconds +
                ", isSelfAction=" + isSelfAction +
                ", isMicMute=" + isMicMute +
                ", isRearCamera=" + isRearCamera +
                ", wmdaData=" + wmdaData +
                ", audioMode=" + audioMode +
                ", networkStatus=" + networkStatus +
                ", callCommand=" + callCommand +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }

    /**
     * Only "video" gives VIDEO. "audio", "freecall" and any other string reach AUDIO, so an
     * unknown type is treated as audio rather than rejected.
     */
    private static int getCallType(String callType) {
        switch (callType) {
            case WRTCCallCommand.CALL_TYPE_VIDEO:
                return VIDEO;
            case WRTCCallCommand.CALL_TYPE_AUDIO:
                return AUDIO;
            default:
                return AUDIO;
        }
    }

    /**
     * This inverse only ever returns "video" or "audio", so "freecall" does not round-trip: new
     * State("freecall") stores AUDIO, and getCallType(AUDIO) then returns "audio".
     */
    public static String getCallType(int callType) {
        if (callType == VIDEO) {
            return WRTCCallCommand.CALL_TYPE_VIDEO;
        }
        return WRTCCallCommand.CALL_TYPE_AUDIO;
    }
}
