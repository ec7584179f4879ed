/*
 * Declares callbacks for real-time audio and video events (connection and network changes, local
 * and remote media state, stream messages and statistics), along with small value classes those
 * callbacks carry. Every callback is a concrete method with an empty body, so a subclass overrides
 * only the events it cares about, and any event it leaves alone does nothing. The nested stats
 * holders are filled in place through their update methods, while the probe and face classes are
 * set once in their constructors. The class keeps no state of its own and imposes no call order.
 */
package com.zenvelor.wbrtckit.boot;

import android.graphics.Rect;
import android.os.Bundle;

import com.zenvelor.wbrtckit.boot.enums.WBRTCAudioRoute;
import com.zenvelor.wbrtckit.boot.enums.WBRTCConnectionReason;
import com.zenvelor.wbrtckit.boot.enums.WBRTCConnectionState;
import com.zenvelor.wbrtckit.boot.enums.WBRTCNetworkType;
import com.zenvelor.wbrtckit.boot.enums.WBRTCRole;

import java.util.List;

/**
 * Abstract although it declares no abstract method, so it cannot be instantiated directly. A
 * caller must subclass it, even if only anonymously with an empty body, and then inherits a no-op
 * for every event.
 */
public abstract class WBRTCEventHandler {
    /**
     * Takes no arguments and returns void, so an override that obtains a token must hand it back
     * through some other call.
     */
    public void onRequestToken(){

    }
    /**
     * Both values are enums from the boot.enums package, so an override can switch on them. Any
     * constant it does not handle simply falls through to no action.
     */
    public void onConnectionChangedToState(WBRTCConnectionState state, WBRTCConnectionReason reason){

    }
    public void onJoinChannelSuccess(String channelId, String uid, int elapsed){

    }
    public void onNetworkChangedToState(WBRTCNetworkType type){

    }
    public void onConnectionLost(){

    }

    /**
     * Has exactly the same parameters as onJoinChannelSuccess, so an override that treats a rejoin
     * like a first join can delegate from one to the other.
     */
    public void onRejoinChannelSuccess(String channelId, String uid, int elapsed){

    }

    /**
     * Warning and error codes arrive as bare ints with further detail in the Bundle. This class
     * defines no constants for either, so their meanings must be looked up outside it.
     */
    public void onWarning(int warn,  Bundle more){

    }
    public void onError(int error,  Bundle more){

    }
    public void onLastmileQuality(int quality){

    }
    /**
     * The state arrives as a short rather than an int. Uplink and downlink are reported as two
     * separate WBLastmileProbeOneWayResult objects, each with its own loss, jitter and bandwidth
     * figures.
     */
    public void onLastmileProbeResult(short state, int rtt, WBLastmileProbeOneWayResult uplinkReport, WBLastmileProbeOneWayResult downlinkReport){

    }

    //能力检测结果反馈,详细参数包实时传送
    public void onApiCallExecuted(int errorCode, String api,  String result){

    }

    //本地用户相关事件


    //activieSpeaker更新
    public void onActiveSpeaker(String uid){

    }

    /**
     * Overloaded by a second onAudioRouteChanged that takes a List of WBRTCVolumeInfo and a total
     * volume. Java treats the two as separate methods, so overriding this enum version leaves the
     * volume version a no-op, and the reverse also holds.
     */
    public void onAudioRouteChanged(WBRTCAudioRoute reason){

    }

    //输出音频设备音量的可用信息,返回总音量和local user音量
    public void onAudioRouteChanged(List<WBRTCVolumeInfo> informations, int totalVolume){

    }

    //本地推流产生第一帧数据
    public void onSendFirstLocalAudioFrame(){

    }

    //麦克风音频帧回调
    public void onLocalAudioFrame(byte[] frame, int audioFrameType, int samplesPerChannel, long renderTimeMs){

    }
    //音频发布状态变更回调
    public void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState){

    }

    //编码器首帧发送状态回调
    public void onSendFirstLocalVideoFrame(){

    }
    //发布状态改变通知
    public void onVideoPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState){

    }
    //焦点位置通知
    public void onCameraFocusAreaChanged( Rect rect){

    }
    //曝光位置通知
    public void onCameraExposureAreaChanged( Rect rect){

    }
    //本地采集分辨率变更通知
    public void onFirstLocalVideoFrame(int width, int height, int elapsed){

    }
    //视频宽高及变更通知
    public void onVideoSizeChanged( String uid,  int width, int height, int rotation){

    }
    //人脸属性变化通知
    public void onFacePositionChanged(int imageWidth,  int imageHeight,  WBFacePositionInfo[] vertices){

    }
    //麦克风状态变更回调
    public void onLocalAudioStateChanged(int state, int error){

    }
    /**
     * Both subscribe callbacks pass the previous and the new state as raw ints. An override can
     * therefore detect a transition by comparing oldState with newState, without keeping its own
     * record.
     */
    public void onAudioSubscribeStateChanged(String channel, String uid, int oldState, int newState, int elapseSinceLastState){

    }
    public void onVideoSubscribeStateChanged(String channel, String uid, int oldState, int newState, int elapseSinceLastState){

    }

    /**
     * Delivers the old and the new role together, so an override needs no stored role to know what
     * changed.
     */
    public void onSwitchRole(WBRTCRole oldRole, WBRTCRole newRole){

    }

    /**
     * The payload is a raw byte array tied to a sender uid and a numeric stream id. Decoding it is
     * left entirely to the override.
     */
    public void onStreamMessage(String uid, int streamId,  byte[] data){

    }
    /**
     * Error counterpart of onStreamMessage for the same uid and streamId pair, carrying an error
     * code plus missed and cached counts as plain ints.
     */
    public void onStreamMessageError(String uid, int streamId, int error, int missed, int cached){

    }
    /**
     * Hands over the raw SEI bytes with the sender uid; this class applies no parsing.
     */
    public void onSeiData(String uid,  byte[] message){

    }
    //远端用户加入频道
    public void onRemoteUserJoinChannel(String uid){

    }
    //本地用户离开频道
    public void onLeaveChannel(){

    }
    //远端用户离去回调
    public void onRemoteUserLeaveChannel(String uid, int reason){

    }
    //音频可用状态回调
    public void onRemoteAudioAvailable(String uid, boolean mute){

    }
    public void onFirstRemoteAudioFrame(String uid){

    }
    public void onUserMuteAudio(String uid, boolean mute){

    }
    public void onRemoteAudioStateChanged(String uid, int state, int reason, int elapsed){

    }
    /**
     * Local audio statistics arrive as four separate ints, whereas remote audio statistics arrive
     * as a WBRemoteAudioStats object in onRemoteAudioStats.
     */
    public void onLocalAudioStats(int numChannels, int sampleRate, int localSendBitrate, int txPacketLossRate){

    }
    public void onRemoteAudioStats(WBRemoteAudioStats stats){

    }

    //视频可用状态回调
    public void onRemoteVideoAvailable(String uid, boolean mute){

    }
    /**
     * Carries the first frame's width and height together with an elapsed value, so an override
     * can size a view before any onVideoSizeChanged arrives.
     */
    public void onFirstRemoteVideoFrame(String uid, int width, int height, int elapsed){

    }
    public void onUserEnableVideo(String uid, boolean enabled){

    }
    public void onUserMuteVideo(String uid, boolean muted){

    }
    //关闭视频回调
    public void onUserEnableLocalVideo(String uid, boolean enabled){

    }
    public void onRemoteVideoStateChanged(String uid, int state, int reason, int elapsed){

    }
    /**
     * Takes fifteen positional ints, with uid among them as an int, whereas most other callbacks
     * here pass uid as a String. An override that matches users across callbacks has to convert
     * between the two forms.
     */
    public void onLocalVideoStats(int sentBitrate, int sentFrameRate,
                                  int encodedBitrate, int encodedFrameWidth, int encodedFrameHeight, int encodedFrameCount,
                                  int encoderOutputFrameRate, int encodedFrameCaptureRate,
                                  int rendererOutputFrameRate, int targetBitrate, int targetFrameRate, int qualityAdaptIndication,
                                  int uid, int cpuAppUsage, int cpuTotalUsage){

    }
    public void onLocalVideoStateChanged(int state, int error){

    }
    /**
     * The argument is a mutable holder updated through updateWBRemoteVideoStats. An override that
     * needs a lasting snapshot should copy the fields it keeps rather than hold the reference.
     */
    public void onRemoteVideoStats(WBRemoteVideoStats stats){

    }
    public void onConnectOtherChannelEvent(int event){

    }
    /**
     * Like onLocalVideoStats, this passes uid as an int rather than a String.
     */
    public void onConnectOtherChannelState(int state, int uid){

    }

    /**
     * WBRtcStats can be overwritten in place by updateWBRtcStats, so an override should copy any
     * values it wants to keep instead of storing the object.
     */
    public void onRtcStats(WBRtcStats stats){

    }

    /**
     * Probe result for one direction of the link. Its three public int fields are set only through
     * the constructor, and there is no no-argument form, so every field must be supplied at
     * creation.
     */
    public static class WBLastmileProbeOneWayResult {
        public int packetLossRate;
        public int jitter;
        public int availableBandwidth;

        public WBLastmileProbeOneWayResult(int packetLossRate, int jitter, int availableBandwidth) {
            this.packetLossRate = packetLossRate;
            this.jitter = jitter;
            this.availableBandwidth = availableBandwidth;
        }
    }

    /**
     * One face region reported by onFacePositionChanged. The coordinates are meaningful relative
     * to the imageWidth and imageHeight passed alongside the array, and the fields can be
     * reassigned directly.
     */
    public static class WBFacePositionInfo {
        public int x;
        public int y;
        public int width;
        public int height;
        public int distance;

        public WBFacePositionInfo(int x, int y, int width, int height, int distance) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.distance = distance;
        }
    }

    /**
     * Session-wide statistics holder. Because it is marked Cloneable, Object.clone, where it is
     * reachable, copies the fields rather than throwing CloneNotSupportedException.
     */
    public static class WBRtcStats implements Cloneable {
        public int totalDuration;
        public int txBytes;
        public int rxBytes;
        public int txAudioBytes;
        public int txVideoBytes;
        public int rxAudioBytes;
        public int rxVideoBytes;
        public int txKBitRate;
        public int rxKBitRate;
        public int txAudioKBitRate;
        public int rxAudioKBitRate;
        public int txVideoKBitRate;
        public int rxVideoKBitRate;
        public int users;
        public int lastmileDelay;
        public int txPacketLossRate;
        public int rxPacketLossRate;
        /**
         * The CPU and memory-ratio fields are doubles, while every other counter here is an int.
         */
        public double cpuTotalUsage;
        public double cpuAppUsage;
        public int gatewayRtt;
        public double memoryAppUsageRatio;
        public double memoryTotalUsageRatio;
        public int memoryAppUsageInKbytes;

        /**
         * Leaves every field at zero until updateWBRtcStats is called.
         */
        public WBRtcStats() {}

        /**
         * Copies each of the twenty-three arguments into the same-named field, strictly by
         * position. Swapping two adjacent int arguments therefore still compiles and silently
         * stores values in the wrong fields, so callers must follow the declared order exactly.
         */
        public void updateWBRtcStats(int totalDuration,
                                     int txBytes,
                                     int rxBytes,
                                     int txAudioBytes,
                                     int txVideoBytes,
                                     int rxAudioBytes,
                                     int rxVideoBytes,
                                     int txKBitRate,
                                     int rxKBitRate,
                                     int txAudioKBitRate,
                                     int rxAudioKBitRate,
                                     int txVideoKBitRate,
                                     int rxVideoKBitRate,
                                     int users,
                                     int lastmileDelay,
                                     int txPacketLossRate,
                                     int rxPacketLossRate,
                                     double cpuTotalUsage,
                                     double cpuAppUsage,
                                     int gatewayRtt,
                                     double memoryAppUsageRatio,
                                     double memoryTotalUsageRatio,
                                     int memoryAppUsageInKbytes) {
            this.totalDuration = totalDuration;
            this.txBytes = txBytes;
            this.rxBytes = rxBytes;
            this.txAudioBytes = txAudioBytes;
            this.txVideoBytes = txVideoBytes;
            this.rxAudioBytes = rxAudioBytes;
            this.rxVideoBytes = rxVideoBytes;
            this.txKBitRate = txKBitRate;
            this.rxKBitRate = rxKBitRate;
            this.txAudioKBitRate = txAudioKBitRate;
            this.rxAudioKBitRate = rxAudioKBitRate;
            this.txVideoKBitRate = txVideoKBitRate;
            this.rxVideoKBitRate = rxVideoKBitRate;
            this.users = users;
            this.lastmileDelay = lastmileDelay;
            this.txPacketLossRate = txPacketLossRate;
            this.rxPacketLossRate = rxPacketLossRate;
            this.cpuTotalUsage = cpuTotalUsage;
            this.cpuAppUsage = cpuAppUsage;
            this.gatewayRtt = gatewayRtt;
            this.memoryAppUsageRatio = memoryAppUsageRatio;
            this.memoryTotalUsageRatio = memoryTotalUsageRatio;
            this.memoryAppUsageInKbytes = memoryAppUsageInKbytes;
        }
    }

    /**
     * Per-remote-user video statistics. The no-argument constructor leaves uid null and every
     * number at zero until updateWBRemoteVideoStats fills them.
     */
    public static class WBRemoteVideoStats {
        public String uid;
        /**
         * Although marked deprecated, delay is still assigned by updateWBRemoteVideoStats, so
         * reading it returns the last value passed in.
         */
        @Deprecated
        public int delay;
        public int width;
        public int height;
        public int receivedBitrate;
        public int decoderOutputFrameRate;
        public int rendererOutputFrameRate;
        public int packetLossRate;
        public int rxStreamType;
        public int totalFrozenTime;
        public int frozenRate;
        public int totalActiveTime;
        public int publishDuration;

        public WBRemoteVideoStats() {
        }

        /**
         * Overwrites all thirteen fields positionally on each call. One instance can therefore be
         * reused from one report to the next, but it keeps only the latest report.
         */
        public void updateWBRemoteVideoStats(String uid,
                                             int delay,
                                             int width,
                                             int height,
                                             int receivedBitrate,
                                             int decoderOutputFrameRate,
                                             int rendererOutputFrameRate,
                                             int packetLossRate,
                                             int rxStreamType,
                                             int totalFrozenTime,
                                             int frozenRate,
                                             int totalActiveTime,
                                             int publishDuration){
            this.uid = uid;
            this.delay = delay;
            this.width = width;
            this.height = height;
            this.receivedBitrate = receivedBitrate;
            this.decoderOutputFrameRate = decoderOutputFrameRate;
            this.rendererOutputFrameRate = rendererOutputFrameRate;
            this.packetLossRate = packetLossRate;
            this.rxStreamType = rxStreamType;
            this.totalFrozenTime = totalFrozenTime;
            this.frozenRate = frozenRate;
            this.totalActiveTime = totalActiveTime;
            this.publishDuration = publishDuration;
        }
    }

    /**
     * Per-remote-user audio statistics, mirroring the video holder: uid starts null and every
     * number starts at zero until the update method runs.
     */
    public static class WBRemoteAudioStats {
        public String uid;
        public int quality;
        public int networkTransportDelay;
        public int jitterBufferDelay;
        public int audioLossRate;
        public int numChannels;
        public int receivedSampleRate;
        public int receivedBitrate;
        public int totalFrozenTime;
        public int frozenRate;
        public int totalActiveTime;
        public int publishDuration;
        public int qoeQuality;
        public int qualityChangedReason;
        public int mosValue;

        public WBRemoteAudioStats() {
        }

        /**
         * Assigns all fifteen arguments to their same-named fields in declaration order, replacing
         * any earlier report held by this instance.
         */
        public void updateWBRemoteAudioStats(String uid,
                                             int quality,
                                             int networkTransportDelay,
                                             int jitterBufferDelay,
                                             int audioLossRate,
                                             int numChannels,
                                             int receivedSampleRate,
                                             int receivedBitrate,
                                             int totalFrozenTime,
                                             int frozenRate,
                                             int totalActiveTime,
                                             int publishDuration,
                                             int qoeQuality,
                                             int qualityChangedReason,
                                             int mosValue){
            this.uid = uid;
            this.quality = quality;
            this.networkTransportDelay = networkTransportDelay;
            this.jitterBufferDelay = jitterBufferDelay;
            this.audioLossRate = audioLossRate;
            this.numChannels = numChannels;
            this.receivedSampleRate = receivedSampleRate;
            this.receivedBitrate = receivedBitrate;
            this.totalFrozenTime = totalFrozenTime;
            this.frozenRate = frozenRate;
            this.totalActiveTime = totalActiveTime;
            this.publishDuration = publishDuration;
            this.qoeQuality = qoeQuality;
            this.qualityChangedReason = qualityChangedReason;
            this.mosValue = mosValue;
        }
    }

}
