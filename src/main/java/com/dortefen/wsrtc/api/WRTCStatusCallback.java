package com.dortefen.wsrtc.api;

import com.dortefen.wsrtc.util.Constants;

/**
 * Only onCallConnected and onRoomStatus must be implemented. Every other method has an empty
 * default, so subclasses override just the events they need.
 */
public abstract class WRTCStatusCallback {

    /**
     * @param screenView , 远端画面
     * @param width      视频流宽度（pixel）
     * @param height     视频流高度（pixel）
     * @brief 远端画面大小改变回调
     */
    public void didChangeVideoSize(WRTCSurfaceView screenView, int width, int height) {

    }

    /**
     * @param screenView , 远端画面
     * @param width      视频流宽度（pixel）
     * @param height     视频流高度（pixel）
     * @brief 远端画面大小改变回调
     */
    public void didChangeVideoSize(WRTCTextureView screenView, int width, int height) {

    }

    /**
     * @param state , RTCVoip连接状态
     * @brief 连接状态改变
     */
    public abstract void onCallConnected(Constants.CALL_STATE state);

    /**
     * @param isSend
     * @brief 自己收发端状态改变
     */
    public void onAudioModeStatus(final int isSend) {

    }

    /**
     * @param oldCount 上次接收（发送）音频子弹
     * @param newCount 这次接收（发送）音频子弹
     * @brief 自己接收（发送 ）音频
     */
    public void onAudioBitrateChanged(final long oldCount,
                                      final long newCount) {

    }

    /**
     * @param oldCount 上次接收（发送）视频
     * @param newCount 这次接收（发送）视频
     * @brief 自己接收（发送）视频
     */
    public void onVideoBitrateChanged(final long oldCount,
                                      final long newCount) {

    }

    /**
     * @param audioLevel 音量
     * @brief 音频音量变化回调
     */
    public void onAudioLevelChanged(int uid, int audioLevel) {

    }

    /**
     * @brief 第一帧画面渲染回调
     */
    public void onVideoFirstFrameRendered() {

    }

    /**
     * room status 房间状态回调
     *
     * @param reason , 原因
     * @param params , 参数
     */
    public abstract void onRoomStatus(int reason, final String params);

    /**
     * @param code
     * @brief  流状态
     */
    public void onNetworkAndFrameRateStats(int code) {


    }

    /**
     * Empty by default, so SEI payloads are dropped unless a subclass overrides this.
     */
    public void onSeiMsg(String payloadType, byte[] data) {


    }

    /**
     * Empty by default, so transmitted messages are dropped unless a subclass overrides this.
     */
    public void onReceivedTransmitMessage(String data) {

    }

    /**
     * server info message 接收服务器信息
     *
     * @param msgJson , 消息内容（json格式）
     */
    @Deprecated
    public void onReceivedServerInfoMessage(final String msgJson) {

    }

    /**
     * 监听本地音频数据
     *
     * @param data
     * @param bytesPerSample
     * @param numberOfChannels
     * @param numberOfFrames
     */
    public void onLocalAudioFrame(byte[] data, int bytesPerSample, int numberOfChannels, long numberOfFrames){

    }

}
