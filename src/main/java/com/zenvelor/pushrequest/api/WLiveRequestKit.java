package com.zenvelor.pushrequest.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvelor.pushrequest.comment.WSMessageList;
import com.zenvelor.pushrequest.http.URLConstants;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Live-room push channel: keeps one WebSocket to the push server, reconnects on failure and turns
 * each pushed {@link WSMessageList} into a {@link RoomInfo} and a {@link MessageList}.
 */
public class WLiveRequestKit {
    private static final String TAG = "WLiveRequestKit";
    public static final int SESSION_CONNECTED = 1;
    public static final int SESSION_CLOSED = 2;
    public static final int SESSION_FAILED = 3;
    public static final int SESSION_RECONNECTING = 4;
    public static final int SESSION_RECONNECT_FAILED = 5;

    public static final String SERVER_SETTING = "wlive.server.url";
    private static final String DEFAULT_SERVER = "http://127.0.0.1:8724";
    private static int sReconnectCount = 5;
    private static long sReconnectInterval = 2000L;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();
    private MessageListener mListener;
    private OkHttpClient mClient;
    private WebSocket mWebSocket;
    private String mWsUrl;
    private String mChannelId;
    private int mRetries;
    private boolean mClosedByUser;

    public interface MessageListener {
        void onMessageReceived(MessageList messageList);

        void onRoomInfoReceived(RoomInfo roomInfo);

        void onSessionStatusChanged(int status);
    }

    public interface MessageSessionListener {
        void onSessionStatusChanged(int status);
    }

    public WLiveRequestKit(Context context, MessageListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public static void setIgnoreCheckToken(boolean ignore) {
        URLConstants.isIgnoreUserCheck = ignore;
    }

    public static void configReconnect(int count, long intervalMs) {
        sReconnectCount = Math.max(0, count);
        sReconnectInterval = Math.max(0L, intervalMs);
    }

    public synchronized void connectServer(String appId, String ppu, UserInfo user, String wsUrl, String httpUrl) {
        if (TextUtils.isEmpty(wsUrl) || user == null) {
            notifyStatus(SESSION_FAILED);
            return;
        }
        wsUrl = onServer(wsUrl);
        if (!TextUtils.isEmpty(httpUrl)) {
            URLConstants.DOMAIN_IN_USE = onServer(httpUrl);
        }
        StringBuilder url = new StringBuilder(wsUrl);
        url.append(wsUrl.contains("?") ? "&" : "?")
                .append("appid=").append(appId)
                .append("&biz=").append(user.biz)
                .append("&source=").append(user.source)
                .append("&userid=").append(user.id);
        mWsUrl = url.toString();
        mClosedByUser = false;
        mRetries = 0;
        if (mClient == null) {
            mClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build();
        }
        mHandler.removeCallbacksAndMessages(this);
        if (mWebSocket != null) {
            mWebSocket.close(1000, "disconnect");
            mWebSocket = null;
        }
        open(ppu);
    }

    /**
     * The live push server is the one named by the setting {@value #SERVER_SETTING} (default a
     * loopback port): the scheme, host and port of the given address are replaced by it (ws for
     * http, wss for https), the path and query are kept.
     */
    static String onServer(String address) {
        Uri server = Uri.parse(System.getProperty(SERVER_SETTING, DEFAULT_SERVER));
        Uri given = Uri.parse(address);
        String scheme = server.getScheme();
        if (given.getScheme() != null && given.getScheme().startsWith("ws")) {
            scheme = "https".equals(scheme) ? "wss" : "ws";
        }
        return given.buildUpon().scheme(scheme).encodedAuthority(server.getEncodedAuthority()).build().toString();
    }

    private void open(final String ppu) {
        Request.Builder builder = new Request.Builder().url(mWsUrl);
        if (!TextUtils.isEmpty(ppu)) {
            builder.header("Cookie", "PPU=" + ppu);
        }
        mWebSocket = mClient.newWebSocket(builder.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (WLiveRequestKit.this) {
                    if (mWebSocket != null && webSocket != mWebSocket) {
                        return;
                    }
                    mRetries = 0;
                }
                notifyStatus(SESSION_CONNECTED);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                dispatch(text);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                synchronized (WLiveRequestKit.this) {
                    if (mWebSocket != null && webSocket != mWebSocket) {
                        return;
                    }
                }
                notifyStatus(SESSION_CLOSED);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                LogUtils.e(TAG, "socket failure: " + t);
                synchronized (WLiveRequestKit.this) {
                    if (webSocket == mWebSocket) {
                        retry(ppu);
                    }
                }
            }
        });
    }

    private synchronized void retry(final String ppu) {
        if (mClosedByUser || mClient == null) {
            return;
        }
        if (mRetries >= sReconnectCount) {
            notifyStatus(mRetries == 0 ? SESSION_FAILED : SESSION_RECONNECT_FAILED);
            return;
        }
        mRetries++;
        notifyStatus(SESSION_RECONNECTING);
        mHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                synchronized (WLiveRequestKit.this) {
                    if (!mClosedByUser && mClient != null) {
                        open(ppu);
                    }
                }
            }
        }, this, SystemClock.uptimeMillis() + sReconnectInterval);
    }

    /**
     * Parses one pushed frame and hands the room state and the messages to the listener.
     */
    void dispatch(String text) {
        WSMessageList push;
        try {
            push = mGson.fromJson(text, WSMessageList.class);
        } catch (Exception e) {
            LogUtils.e(TAG, "bad push: " + e);
            return;
        }
        if (push == null) {
            return;
        }
        if (!TextUtils.isEmpty(push.getChannel_id())) {
            mChannelId = push.getChannel_id();
        }
        final RoomInfo roomInfo = toRoomInfo(push);
        final MessageList messages = toMessageList(push);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                MessageListener listener = mListener;
                if (listener != null) {
                    listener.onRoomInfoReceived(roomInfo);
                    if (!messages.getWLMessageList().isEmpty()) {
                        listener.onMessageReceived(messages);
                    }
                }
            }
        });
    }

    public static RoomInfo toRoomInfo(WSMessageList push) {
        ArrayList<UserInfo> joined = new ArrayList<>();
        ArrayList<UserInfo> exited = new ArrayList<>();
        if (push.getLive_users() != null) {
            for (WSMessageList.LiveUsersBean u : push.getLive_users()) {
                UserInfo info = new UserInfo(u.getBiz(), u.getExt_json(), u.getUserid(), null, u.getSource());
                info.joinTime = u.getTime();
                // "1" marks a user leaving the room, anything else one who is in it.
                if ("1".equals(u.getStatus())) {
                    exited.add(info);
                } else {
                    joined.add(info);
                }
            }
        }
        RoomInfo info = new RoomInfo(0, push.getCreate_time(), push.getNext_push_interval(), push.getOnline_num(),
                push.getChannel_state(), push.getStream_status(), push.getTotal_num(), joined, exited,
                push.getInfo_change(), push.getAonline_num(), push.getAtotal_num(), push.getFtotal_num());
        info.setChannel_id(push.getChannel_id());
        return info;
    }

    public static MessageList toMessageList(WSMessageList push) {
        ArrayList<WLMessage> list = new ArrayList<>();
        if (push.getLive_msg() != null) {
            for (WSMessageList.LiveMsgBean m : push.getLive_msg()) {
                UserInfo sender = new UserInfo(m.getBiz(), m.getExt_json(), m.getUserid(), null, m.getSource());
                UserInfo receiver = TextUtils.isEmpty(m.getTo_id()) ? null
                        : new UserInfo(m.getBiz(), m.getTo_ext_json(), m.getTo_id(), null, m.getTo_source());
                String content = m.getContent() == null ? null : m.getContent().getMsg();
                WLMessage msg = new WLMessage(m.getMsg_type(), m.getMsg_id(), content, sender, receiver);
                msg.sendTime = m.getTime();
                list.add(msg);
            }
        }
        return new MessageList(0, push.getChannel_id(), list, push.getNext_push_interval());
    }

    private void notifyStatus(final int status) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                MessageListener listener = mListener;
                if (listener != null) {
                    listener.onSessionStatusChanged(status);
                }
            }
        });
    }

    public String getChannelId() {
        return mChannelId;
    }

    public synchronized void disConnectServer() {
        mClosedByUser = true;
        if (mWebSocket != null) {
            mWebSocket.close(1000, "disconnect");
            mWebSocket = null;
        }
    }

    public synchronized void release() {
        disConnectServer();
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
        if (mClient != null) {
            mClient.dispatcher().executorService().shutdown();
            mClient = null;
        }
    }
}
