package com.dortefen.client.module.video.live.manager;

import android.os.Handler;
import android.os.Looper;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.module.video.live.listener.OnSyncListener;
import com.dortefen.client.module.video.live.param.SyncBaseParameter;
import com.dortefen.client.module.video.live.param.SyncGetCommentParameter;
import com.dortefen.client.module.video.live.param.SyncGetRoomInfoParameter;
import com.dortefen.client.module.video.live.param.SyncReportMessageParameter;
import com.dortefen.client.module.video.live.param.SyncSendCommentParameter;
import com.zenvelor.pushrequest.api.WLiveRequestKit;
import com.zenvelor.pushrequest.comment.WSMessageList;
import com.zenvelor.pushrequest.http.IHttpEngine;
import com.zenvelor.pushrequest.http.ResultRequestSync;
import com.zenvelor.pushrequest.http.URLConstants;
import com.zenvelor.pushrequest.parse.DataParserPostGenerator;

/**
 * 在队列线程上执行一次直播间请求，结果回到主线程交给 OnSyncListener
 */
public class ExecutorRunnable implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final WLiveRequestKit mKit;
    private final OnSyncListener mListener;
    private final int mTag;
    private final SyncBaseParameter mParameter;

    public ExecutorRunnable(WLiveRequestKit kit, OnSyncListener listener, int tag, SyncBaseParameter parameter) {
        this.mKit = kit;
        this.mListener = listener;
        this.mTag = tag;
        this.mParameter = parameter;
    }

    @Override
    public void run() {
        if (mKit == null || mParameter == null) {
            return;
        }
        String url;
        switch (mTag) {
            case RunnableManager.SEND_COMMENT_TAG:
                url = URLConstants.getPubCommentUrl();
                break;
            case RunnableManager.GET_COMMENT_LIST_TAG:
                url = URLConstants.getCommentsListUrl();
                break;
            case RunnableManager.GET_ROOM_INFO_TAG:
            case RunnableManager.GET_ROOM_INFO_TAG_ERROR:
                url = URLConstants.getRoomInfoUrl();
                break;
            case RunnableManager.JOIN_ROOM_TAG:
            case RunnableManager.EXIT_ROOM_TAG:
                url = URLConstants.getLiveWatchUrl();
                break;
            case RunnableManager.CLOSE_LIVE_TAG:
                url = URLConstants.getCloseLiveUrl();
                break;
            case RunnableManager.REPORT_JSON:
                url = URLConstants.getPubReportUrl();
                break;
            default:
                return;
        }
        DataParserPostGenerator request = new DataParserPostGenerator(WSMessageList.class, url);
        request.tag = mTag;
        params(request);
        ResultRequestSync result = request.requestData();
        if (result == null || result.retCode != IHttpEngine.STATUS_OK) {
            final int code = result == null ? -1 : result.retCode;
            final String msg = result == null ? null : result.dataObj;
            post(() -> mListener.onSyncError(mTag, code, msg));
            return;
        }
        Object data = result.dataObj;
        if (mTag == RunnableManager.JOIN_ROOM_TAG || mTag == RunnableManager.GET_ROOM_INFO_TAG
                || mTag == RunnableManager.GET_ROOM_INFO_TAG_ERROR) {
            Object push = request.parseData(result.dataObj);
            data = push instanceof WSMessageList ? WLiveRequestKit.toRoomInfo((WSMessageList) push) : null;
        } else if (mTag == RunnableManager.GET_COMMENT_LIST_TAG) {
            Object push = request.parseData(result.dataObj);
            data = push instanceof WSMessageList ? WLiveRequestKit.toMessageList((WSMessageList) push) : null;
        }
        final Object vo = data;
        post(() -> mListener.onSyncComplete(mTag, vo));
    }

    private void params(DataParserPostGenerator request) {
        SyncBaseParameter p = mParameter;
        if (p.appID != null) request.setParams("appid", p.appID);
        if (p.channelID != null) request.setParams("channel_id", p.channelID);
        if (p.userBiz != null) request.setParams("biz", p.userBiz);
        if (p.userID != null) request.setParams("userid", p.userID);
        request.setParams("source", String.valueOf(p.userSource));
        if (p.ppu != null) request.setParams("token", p.ppu);
        if (mTag == RunnableManager.JOIN_ROOM_TAG) {
            request.setParams("status", "0");
        } else if (mTag == RunnableManager.EXIT_ROOM_TAG) {
            request.setParams("status", "1");
        }
        if (p instanceof SyncGetRoomInfoParameter) {
            SyncGetRoomInfoParameter r = (SyncGetRoomInfoParameter) p;
            request.setParams("role", String.valueOf(r.role));
            request.setParams("resource", String.valueOf(r.resource));
            request.setParams("comment_direction", String.valueOf(r.commentDirection));
        } else if (p instanceof SyncGetCommentParameter) {
            SyncGetCommentParameter c = (SyncGetCommentParameter) p;
            request.setParams("count", String.valueOf(c.count));
            request.setParams("last_id", String.valueOf(c.trailID));
        } else if (p instanceof SyncSendCommentParameter) {
            request.setParams("message", JsonUtils.toJson(((SyncSendCommentParameter) p).entity));
        } else if (p instanceof SyncReportMessageParameter) {
            request.setParams("report", ((SyncReportMessageParameter) p).report);
        }
    }

    private void post(Runnable r) {
        if (mListener != null) {
            MAIN.post(r);
        }
    }
}
