/*
 * Holds the identity and credentials for one live session and turns room operations into parameter
 * objects handed to a RunnableManager. The constructor stores the token, app ID, business, source
 * and anchor, serializes the anchor to JSON as exs and reads the current user ID. initialRunnable
 * must run next: until it does, mRunnableManager is null and every operation does nothing without
 * any error. startWSRequest connects the socket, and the other methods queue room, comment,
 * report, exit and close requests. Results arrive asynchronously through the listeners given to
 * initialRunnable, not as return values.
 */
package com.dortefen.client.module.video.live.manager;

import com.zenvelor.pushrequest.api.SendEntity;
import com.zenvelor.pushrequest.api.UserInfo;
import com.zenvelor.pushrequest.api.WLMessage;
import com.zenvelor.pushrequest.api.WLiveRequestKit;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.module.video.live.listener.OnSyncListener;
import com.dortefen.client.module.video.live.param.SyncBaseParameter;
import com.dortefen.client.module.video.live.param.SyncGetCommentParameter;
import com.dortefen.client.module.video.live.param.SyncGetRoomInfoParameter;
import com.dortefen.client.module.video.live.param.SyncReportMessageParameter;
import com.dortefen.client.module.video.live.param.SyncSendCommentParameter;
import com.dortefen.client.module.video.live.report.LiveBaseReportModel;
import com.dortefen.client.module.video.live.vo.Anchor;

public class WBLiveHttpManager{


    private final static String TAG = "WBLiveHttpManager";

  /**
   * This flag changes only through setSocketConnected, and nothing in this class sets it true.
   * Each startWSRequest call therefore goes on to connect until the caller marks the socket
   * connected.
   */
  private   boolean isSocketConnected = false;

    public boolean isSocketConnected() {
        return isSocketConnected;
    }

    public void setSocketConnected(boolean socketConnected) {
        isSocketConnected = socketConnected;
    }

    private String mAppId;//验证字段

    private String mToken;//验证字段

    private String mBiz;

    private int mSource;

    private Anchor mAnchor;

    private String  exs;//业务透传,主播信息的json

    private String mUserID;//登录用户的ID

    private RunnableManager mRunnableManager;//ws管理类
    /**
     * 构造方法
     * */
    public WBLiveHttpManager(String token, String appID,String biz, int source ,Anchor anchor, OnSyncListener onSyncListener, WLiveRequestKit.MessageListener messageListener){
        this.mToken = token;
        this.mAppId = appID;
        this.mSource = source;
        this.mBiz = biz;
        this.mAnchor = anchor;
    //exs 确定用户信息
      this.  exs =  JsonUtils.toJson(anchor);

        // The user ID is read once here, as a string, so a later change of logged-in user does not
        // reach requests made by this instance.
        this.mUserID = User.getInstance().getUid()+"";
    }


    /**
     * 初始化ws管理类
     * */
    public void initialRunnable(OnSyncListener onSyncListener,WLiveRequestKit.MessageListener messageListener) {

        // Each call replaces mRunnableManager with a new one that builds its own WLiveRequestKit;
        // the tag passed is -1.
        mRunnableManager = new RunnableManager( onSyncListener,-1,messageListener);

    }
    /**
     * 步骤1:WebSocket请求初始化
     * */
    public void startWSRequest() {
        // Returns at once when the caller has marked the socket connected, so repeated calls do
        // not open a second connection.
        if (isSocketConnected){
            return;
        }

        // No channel exists at this step, so the channel ID is null.
        SyncBaseParameter syncBaseParameter = new SyncBaseParameter(mAppId,null, mToken, mBiz, mUserID, mSource);

        Logger.e("live","mBizuserBiz:"+syncBaseParameter.userBiz);
        Logger.e("live","mBizappID:"+syncBaseParameter.appID);
        Logger.e("live","mBizchannelID:"+syncBaseParameter.channelID);

        if (this.mRunnableManager != null) {
            mRunnableManager.startWSRequest(syncBaseParameter,exs);
        }
        Logger.e("live", "initRequestSession");
    }

    /**
     * 步骤2:加入直播间
     * 注意：长链接接口，结果异步返回。
     */
    public void joinLiveRoom(String channelID) {

        // exs and the null fourth value go into UserInfo, but only biz, id and source are copied
        // out into the parameter.
        UserInfo info = new UserInfo(mBiz, exs, mUserID, null, mSource);

        SyncBaseParameter syncBaseParameter = new SyncBaseParameter(mAppId, channelID, mToken, info.biz, info.id, info.source);

        // Both checks return without queuing anything: an empty channel ID or an empty ppu means
        // the join request is never sent.
        if (StringUtils.isEmpty(syncBaseParameter.channelID)) return;

        if (StringUtils.isEmpty(syncBaseParameter.ppu)) return;

        if (this.mRunnableManager != null) {
            mRunnableManager.startJoinLiveRoom(syncBaseParameter);
        }
    }

    /**
     * 首次加入直播，获取点赞，直播状态，内容列表
     * */
    public void getRoomInfo(String channelID,
                                  String ppu,
                                  int comment_direction,
                                  int role,
                                  int resource,
                                  OnSyncListener onMsgListener,
                                  WLiveRequestKit.MessageListener mListener) {

        UserInfo info = new UserInfo(mBiz, null, mUserID, null, mSource);
        // The fixed 2 and comment_direction are passed as given. The channel, ppu and role come
        // from the caller, and the identity comes from the fields.
        SyncGetRoomInfoParameter syncGetRoomInfoParameter = new SyncGetRoomInfoParameter(mAppId,
                                                                                        channelID,
                                                                                        mToken,
                                                                                        info.biz,
                                                                                        info.id,
                                                                                        info.source,
                                                                                        2,
                                                                                        role,
                                                                                        ppu,
                                                                                        comment_direction);
        if (this.mRunnableManager != null) {
            mRunnableManager.startGetRoomInfo(syncGetRoomInfoParameter);
        }

    }
    /**
     * 获取直播间错误信息
     * */
    public void getRoomInfoError(String channelID,
                            String ppu,
                            int comment_direction,
                            int role,
                            int resource,
                            OnSyncListener onMsgListener,
                            WLiveRequestKit.MessageSessionListener mListener) {

        UserInfo info = new UserInfo(mBiz, null, mUserID, null, mSource);
        // Builds the same parameter as getRoomInfo; only the tag that RunnableManager assigns
        // differs, GET_ROOM_INFO_TAG_ERROR instead of GET_ROOM_INFO_TAG.
        SyncGetRoomInfoParameter syncGetRoomInfoParameter = new SyncGetRoomInfoParameter(mAppId,
                channelID,
                mToken,
                info.biz,
                info.id,
                info.source,
                2,
                role,
                ppu,
                comment_direction);
        if (this.mRunnableManager != null) {
            mRunnableManager.startGetRoomInfoError(syncGetRoomInfoParameter);
        }

    }

    public void getCommnetList(String channelID,String ppu,int trailID,OnSyncListener onMsgListener,int resource, WLiveRequestKit.MessageListener mListener) {
        UserInfo info = new UserInfo(mBiz, null, mUserID, null, mSource);
        // The fixed 100, ppu, trailID and resource follow the identity fields, in that order.
        SyncGetCommentParameter syncParameter = new SyncGetCommentParameter(mAppId, channelID, mToken, info.biz, info.id, info.source, 100,ppu,trailID,resource);

        if (this.mRunnableManager != null) {
            mRunnableManager.startGetCommentList(syncParameter);
        }
    }

    public void sendComment(String channelID,String content, String jobid,int target_source,String exs) {

        // The exs parameter shadows the field, so this.exs is the sender's anchor JSON while the
        // bare exs describes the recipient.
        UserInfo fromUser = new UserInfo(mBiz, this.exs, mUserID, null, mSource);
        // The recipient's ID is the jobid argument and its source is target_source, not this
        // session's values.
        UserInfo toUser = new UserInfo(mBiz, exs, jobid, null, target_source);
        WLMessage message = new WLMessage(2,
                String.valueOf(0), content, fromUser, toUser);


        SendEntity entity = new SendEntity(message, String.valueOf(0));

        // Only the sender's identity goes into the parameter; the recipient travels inside the
        // entity's message.
        SyncSendCommentParameter syncParameter = new SyncSendCommentParameter(entity,
                mAppId, channelID,
                mToken, fromUser.biz, fromUser.id, fromUser.source);

        if (this.mRunnableManager != null) {
            mRunnableManager.startSendComment(syncParameter);
        }
    }

    public  void closeLiveRoom(String channelID) {


        UserInfo info = new UserInfo(mBiz, null, mUserID, null, mSource);
        // closeLiveRoom and exitLiveRoom build identical parameters. They differ only in which
        // RunnableManager method, and so which tag, they use.
        SyncBaseParameter syncBaseParameter = new SyncBaseParameter(mAppId, channelID, mToken, info.biz, info.id, info.source);

        if (this.mRunnableManager != null) {
            mRunnableManager.startCloseLiveRoom(syncBaseParameter);
        }
    }

    public void exitLiveRoom( String channelID){



        UserInfo info = new UserInfo(mBiz, null, mUserID, null, mSource);
        SyncBaseParameter syncBaseParameter = new SyncBaseParameter(mAppId, channelID, mToken, info.biz, info.id, info.source);

        if (this.mRunnableManager != null) {
            mRunnableManager.startExitLiveRoom(syncBaseParameter);
        }

    }

    public void   report(LiveBaseReportModel mLiveBaseReportModel){


        // Only the token and the model's toString text are sent; a null model throws
        // NullPointerException here, before anything is queued.
        SyncReportMessageParameter syncBaseParameter = new SyncReportMessageParameter(mToken,mLiveBaseReportModel.toString());


        if (this.mRunnableManager != null){
            mRunnableManager.startReport(syncBaseParameter);
        }

    }



    /**
     * 关闭ws
     */
    public void closeWS() {
        // This only disconnects: the kit stays, and isSocketConnected is left as it is. If the
        // flag is still true, startWSRequest will not connect again until the caller clears it.
        if (mRunnableManager != null) {
            mRunnableManager.closeWS();
        }
    }

    public synchronized void releaseHttpManager() {
        // After this, calls still reach the same RunnableManager; only initialRunnable creates a
        // fresh one with a new kit.
        if (mRunnableManager != null) {
            mRunnableManager.releaseHttpManager();
        }
    }
}
