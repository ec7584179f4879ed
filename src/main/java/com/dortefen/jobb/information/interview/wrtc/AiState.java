/*
 * Mutable record of one call's progress and outcome: its status, network quality and how it ended.
 * The manager updates a single instance as events arrive and hands it to the subscriber when the
 * call ends.
 */
package com.dortefen.jobb.information.interview.wrtc;

public class AiState {
    /**
     * STATUS_ values go into status and NETWORK_STATUS_ values into networkStatus, so the repeated
     * 0 and 1 never meet in one field.
     */
    public static final int STATUS_CANCELED = 0; //取消
    public static final int STATUS_REFUSED = 1; //拒绝
    public static final int STATUS_INVITING_TIME_OUT = 2; //邀约超时
    public static final int STATUS_HANG_UP = 3; //挂断
    public static final int STATUS_BUSY = 4; //忙线
    public static final int STATUS_FAILED = 5; //失败
    public static final int STATUS_INVITING = 6; //邀约中
    public static final int STATUS_CONNECTING = 7; //连接中
    public static final int STATUS_CONNECTED = 8; //已连接
    public static final int STATUS_UNKNOWN_INTERRUPT = 9; //未知原因异常结束通话
    public static final int STATUS_JANUS_INTERRUPT = 10; //Jaunus服务异常结束通话
    public static final int NETWORK_STATUS_NORMAL = 0;
    public static final int NETWORK_STATUS_LOW = 1;

    private String pid;
    private boolean isIPCallRinging = false;
    private boolean isSelfAction = false; //移除房间的原因是否和自己有关，例如用户挂断或者取消；false 表示被动的，例如其他人挂断
    private int status = 0; //通话状态，取值见 STATUS_ 常量
    /**
     * Set by the manager to the code of a local ending action, e.g. 203 on hangup; room-status
     * endings leave it at 0.
     */
    private int statusCode = 0; //状态码
    private int networkStatus = 0; //网络状况
    private String extend = null;
    /**
     * Filled by the manager when joining a room fails, with the library's message.
     */
    private String errorMessage;

    /**
     * Status starts at 0, which equals STATUS_CANCELED, so a new state needs its real status set
     * right away, as initialize does with STATUS_INVITING.
     */
    public AiState() {
    }

    /**
     * Leaves out pid, extend and the two boolean flags.
     */
    @Override
    public String toString() {
        return "State{" +
                "status=" + status +
                ", statusCode=" + statusCode +
                ", networkStatus=" + networkStatus +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public boolean isIPCallRinging() {
        return isIPCallRinging;
    }

    public void setIPCallRinging(boolean IPCallRinging) {
        isIPCallRinging = IPCallRinging;
    }

    public boolean isSelfAction() {
        return isSelfAction;
    }

    public void setSelfAction(boolean selfAction) {
        isSelfAction = selfAction;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getNetworkStatus() {
        return networkStatus;
    }

    public void setNetworkStatus(int networkStatus) {
        this.networkStatus = networkStatus;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }
}
