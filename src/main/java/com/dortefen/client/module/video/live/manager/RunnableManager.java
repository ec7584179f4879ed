/*
 * Wraps one WLiveRequestKit connection and turns each live-room operation into a tagged
 * ExecutorRunnable run on the shared SyncThreadPool. The constructor builds the kit with the
 * global context and the given message listener, and startWSRequest then connects it. The start
 * methods queue requests that carry the kit, the sync listener and an operation tag. closeWS
 * disconnects but keeps the kit, whereas releaseHttpManager releases and drops it, clears the
 * listener and releases the pool. Every public method is synchronized on the instance, so their
 * bodies never overlap for one manager, though the queued runnables run later on the pool.
 */
package com.dortefen.client.module.video.live.manager;

import com.zenvelor.pushrequest.api.UserInfo;
import com.zenvelor.pushrequest.api.WLiveRequestKit;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.module.video.live.listener.OnSyncListener;
import com.dortefen.client.module.video.live.param.SyncBaseParameter;

public class RunnableManager {

    private static final String TAG = "LivePush_WS";

   private WLiveRequestKit mLiveRequestKit;//网络请求实例

    private OnSyncListener onSyncListener;

    /**
     * Values 0x01 to 0x08 are the tags handed to ExecutorRunnable, and each start method below
     * uses exactly one of them.
     */
    public final static int SEND_COMMENT_TAG = 0x01;//发送评论

    public final static int GET_COMMENT_LIST_TAG = 0x02;//获取评论

    public final static int GET_ROOM_INFO_TAG = 0x03;//获取直播间信息

    public final static int JOIN_ROOM_TAG = 0x04;//加入直播间

    public final static int EXIT_ROOM_TAG = 0x05;//退出直播

    public final static int CLOSE_LIVE_TAG = 0x06;//结束直播

    public final static int REPORT_JSON = 0x07;//上报

    //返回的错误码
    public final static int GET_ROOM_INFO_TAG_ERROR = 0x08;//错误


    private int syncTag;

    public RunnableManager(OnSyncListener onSyncListener, int tag, WLiveRequestKit.MessageListener messageListener) {
        this.mLiveRequestKit = new WLiveRequestKit(Docker.getGlobalContext(), messageListener);
        // These are static calls, made on the class rather than on this kit, and they repeat on
        // every construction.
        WLiveRequestKit.setIgnoreCheckToken(true);
        WLiveRequestKit.configReconnect(15, 3000L);//自定义重连次数和间隔
        this.onSyncListener = onSyncListener;
        this.syncTag = tag;
    }


    /**
     * 关闭ws通道
     */
    public synchronized void closeWS() {
        if (mLiveRequestKit != null){
            mLiveRequestKit.disConnectServer();
        }
    }

    public synchronized void releaseHttpManager() {
        if (this.mLiveRequestKit != null) {
            // The kit is released before its reference is dropped. A second call finds null and
            // skips this block, but the pool release below still runs each time.
            this.mLiveRequestKit.release();
            this.mLiveRequestKit = null;
        }
        this.onSyncListener = null;
        SyncThreadPool.getInstance().release();
    }

    public synchronized void startWSRequest(SyncBaseParameter parameter,String exs){

        if (parameter != null) {
            UserInfo info = new UserInfo(parameter.userBiz, exs, parameter.userID, "", (int)parameter.userSource);
            // After releaseHttpManager the kit is null, and connecting is skipped without any
            // message.
            if (mLiveRequestKit != null){
                mLiveRequestKit.connectServer(parameter.appID,parameter.ppu,info,"wss://push.video-live.example/websocket?version=a1.0","https://video-live.example");
            }
        } else {
            // A null parameter only shows an alert toast on the global context; no connection is
            // attempted.
            IMCustomToast.showAlert(Docker.getGlobalContext(),"参数错误");
        }

    }

    /**
     * ws-发送评论
     */
    public synchronized void startSendComment(SyncBaseParameter parameter) {

        // The kit and listener are passed as they are at this call. The pool decides when the
        // runnable runs, so the request completes asynchronously.
        SyncThreadPool.getInstance().startRequest(new ExecutorRunnable(this.mLiveRequestKit, this.onSyncListener, SEND_COMMENT_TAG, parameter));

    }

    /**
     * ws-加入直播间
     */
    public synchronized void startJoinLiveRoom(SyncBaseParameter parameter) {

        // Logging happens only in debug builds and only for a non-null parameter; the request is
        // queued either way, even with null.
        if (parameter != null && Docker.isDebug()){
            Logger.d(TAG, "startJoinLiveRoom-->"+parameter);
        }
        SyncThreadPool.getInstance().startRequest(new ExecutorRunnable(this.mLiveRequestKit, this.onSyncListener, JOIN_ROOM_TAG, parameter));


    }

    /**
     * ws-获取直播间信息
     */
    public synchronized void startGetRoomInfo(SyncBaseParameter parameter) {

        SyncThreadPool.getInstance().startRequest(new ExecutorRunnable(this.mLiveRequestKit, this.onSyncListener, GET_ROOM_INFO_TAG, parameter));

    }

    /**
     * ws-错误理由
     */
    public synchronized void startGetRoomInfoError(SyncBaseParameter parameter) {

        SyncThreadPool.getInstance().startRequest(new ExecutorRunnable(this.mLiveRequestKit, this.onSyncListener, GET_ROOM_INFO_TAG_ERROR, parameter));

    }

    /**
     * ws-获取评论
     */
    public synchronized void startGetCommentList(SyncBaseParameter parameter) {

        SyncThreadPool.getInstance().startRequest(new ExecutorRunnable(this.mLiveRequestKit, this.onSyncListener, GET_COMMENT_LIST_TAG, parameter));

    }

    /**
     * ws-结束直播
     */
    public synchronized void startCloseLiveRoom(SyncBaseParameter parameter) {

        SyncThreadPool.getInstance().startRequest(new ExecutorRunnable(this.mLiveRequestKit, this.onSyncListener, CLOSE_LIVE_TAG, parameter));

    }

    /**
     * ws-退出直播间
     */
    public synchronized void startExitLiveRoom(SyncBaseParameter parameter) {

        SyncThreadPool.getInstance().startRequest(new ExecutorRunnable(this.mLiveRequestKit, this.onSyncListener, EXIT_ROOM_TAG, parameter));

    }

    /**
     * ws-上报
     */
    public synchronized void startReport(SyncBaseParameter parameter) {

        SyncThreadPool.getInstance().startRequest(new ExecutorRunnable(this.mLiveRequestKit, this.onSyncListener, REPORT_JSON, parameter));

    }



}
