package com.dortefen.wchat.api.internal;

import android.content.Context;

import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wchat.api.AccountApi;
import com.dortefen.wchat.api.Client;
import com.dortefen.wchat.api.ConfigApi;
import com.dortefen.wchat.api.ContactApi;
import com.dortefen.wchat.api.DataApi;
import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.MessageApi;
import com.dortefen.wchat.api.StatusApi;
import com.dortefen.wchat.api.bean.Talk;
import com.dortefen.wchat.api.utils.NativeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * sdk的实现：与IM服务之间用一条tcp长连接通信，每行一个json包。
 * 请求带seq，服务端以op为"resp"、同一seq的包应答；服务端还会推送"msg"、"talk"、"cmd"、"contacts"与"kick"。
 * 服务地址由ConfigApi设置，默认取系统属性wchat.server.host / wchat.server.port（本机回环地址）。
 */
public class ClientInternal implements DataApi, MessageApi, ContactApi, AccountApi, ConfigApi, StatusApi {

    /** 传输层为java实现，始终可用 */
    public static boolean loaded = true;

    public static Client.InitResult initResult = new Client.InitResult();

    private static final ClientInternal INSTANCE = new ClientInternal();

    private interface Reply {
        void done(Define.ErrorInfo errorInfo, JSONObject data);
    }

    private volatile String host = System.getProperty("wchat.server.host", "127.0.0.1");
    private volatile int port = Integer.getInteger("wchat.server.port", 30071);

    private volatile Define.ConnectionStatus status = Define.ConnectionStatus.DISCONNECTED;
    private volatile boolean loggedIn;
    private Socket socket;
    private Writer out;
    private final AtomicLong seq = new AtomicLong();
    private final Map<Long, Reply> pending = new ConcurrentHashMap<>();

    private String userId = "";
    private int userSource;
    private String deviceId = "";
    private String authToken = "";
    private String imToken = "";

    private volatile Client.ConnectListener connectCb;
    private volatile Client.ToastListener toastCb;
    private volatile Client.LogviewListener logviewCb;
    private volatile Client.RegReceiveMsgCb recvMsgCb;
    private volatile Client.RegReceiveCommandCb recvCommandCb;
    private volatile Client.RegTalkChangeCb talkChangeCb;
    private volatile Client.RegContactsChangeCb contactsChangeCb;
    private volatile Client.RegCheckCertCb checkCertCb;
    private volatile Define.RegLoginStatusCb loginStatusCb;
    private volatile Define.ContactsCb registedUserInfoChangedCb;

    private long httpExtendFlag;
    private Define.ServerLevel serverLevel = Define.ServerLevel.ONLINE;
    private Define.NetworkStatus networkStatus;
    private Define.AppStatus appStatus;
    private Define.ProxyInfo proxyInfo;
    private String deviceExtraInfo;
    private String smartId;
    private boolean sessionReuse;
    private boolean multiChat;

    /**
     * 每个实例是一条独立的连接；应用使用getInstance()的共享实例
     */
    public ClientInternal() {
    }

    public static ClientInternal getInstance() {
        return INSTANCE;
    }

    public Client.InitResult init(String sdkID, String sdkKey, String configDir, String logDir, boolean enableTestMode, int deviceStatus, Context applicationContext) {
        initResult.loadTimeResult = new int[]{0, 0};
        initResult.loadMsg = "ok";
        initResult.initSucceed = true;
        return initResult;
    }

    public void destroy() {
        disconnect(Define.ConnectionStatus.DISCONNECTED);
    }

    public void setHttpExtendFlag(long flag) {
        httpExtendFlag = flag;
    }

    public void setServerLevel(Define.ServerLevel level) {
        serverLevel = level;
    }

    public void setNetworkStatus(Define.NetworkStatus status) {
        networkStatus = status;
    }

    public void setAppStatus(Define.AppStatus status) {
        appStatus = status;
    }

    public void setProxy(Define.ProxyInfo info) {
        proxyInfo = info;
    }

    public void clearProxy() {
        proxyInfo = null;
    }

    public void SetDeviceExtraInfo(String deviceInfo, String xxzlSmartId) {
        deviceExtraInfo = deviceInfo;
        smartId = xxzlSmartId;
    }

    public void setSessionReuseSwitch(boolean on) {
        sessionReuse = on;
    }

    public void setEnableMultiChat(boolean enable) {
        multiChat = enable;
    }

    public int getSDKVersion() {
        return 1;
    }

    public void regConnectCb(Client.ConnectListener listener) {
        connectCb = listener;
    }

    public void regToastCb(Client.ToastListener listener) {
        toastCb = listener;
    }

    public void regLogviewCb(Client.LogviewListener listener) {
        logviewCb = listener;
    }

    public void regRegistedUserInfoChangedCb(Define.ContactsCb cb) {
        registedUserInfoChangedCb = cb;
    }

    public void regRecvMsgCallback(Client.RegReceiveMsgCb cb) {
        recvMsgCb = cb;
    }

    public void regRecvCommandCallback(Client.RegReceiveCommandCb cb) {
        recvCommandCb = cb;
    }

    public void regContactsChangeCallback(Client.RegContactsChangeCb cb) {
        contactsChangeCb = cb;
    }

    public void regTalkChangeCallback(Client.RegTalkChangeCb cb) {
        talkChangeCb = cb;
    }

    public void regCheckCertCb(Client.RegCheckCertCb cb) {
        checkCertCb = cb;
    }

    public void registerLoginStatusCallback(Define.RegLoginStatusCb cb) {
        loginStatusCb = cb;
    }

    public DataApi getDataApi() {
        return this;
    }

    public MessageApi getMessageApi() {
        return this;
    }

    public ContactApi getContactApi() {
        return this;
    }

    public AccountApi getAccountApi() {
        return this;
    }

    public ConfigApi getConfigApi() {
        return this;
    }

    public StatusApi getStatusApi() {
        return this;
    }

    /* ---------------- 登录与连接 ---------------- */

    public void login(String user_id, String device_id, String auth_token, String im_token, int user_source, final Client.LoginCallback loginCallback) {
        disconnect(null);
        synchronized (this) {
            userId = user_id == null ? "" : user_id;
            deviceId = device_id == null ? "" : device_id;
            authToken = auth_token == null ? "" : auth_token;
            imToken = im_token == null ? "" : im_token;
            userSource = user_source;
        }
        setStatus(Define.ConnectionStatus.CONNECTING, null);
        final Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(host, port), 5000);
            synchronized (this) {
                socket = s;
                out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            closeQuietly(s);
            Define.ErrorInfo error = new Define.ErrorInfo(Define.ERROR_NOT_CONNECTED, "connect failed: " + e.getMessage());
            setStatus(Define.ConnectionStatus.DISCONNECTED, error);
            if (loginCallback != null) {
                loginCallback.onLoginCallback(error);
            }
            return;
        }
        Thread reader = new Thread(() -> readLoop(s), "wchat-reader");
        reader.setDaemon(true);
        reader.start();
        setStatus(Define.ConnectionStatus.CONNECTED, null);

        JSONObject body = new JSONObject();
        try {
            body.put("user_id", userId);
            body.put("source", userSource);
            body.put("device_id", deviceId);
            body.put("auth_token", authToken);
            body.put("token", imToken);
        } catch (JSONException ignored) {
        }
        request("login", body, true, (errorInfo, data) -> {
            boolean ok = errorInfo.getErrorCode() == 0;
            if (ok) {
                loggedIn = true;
                setStatus(Define.ConnectionStatus.LOGGED_IN, errorInfo);
            } else {
                disconnect(Define.ConnectionStatus.DISCONNECTED);
                Client.RegCheckCertCb cert = checkCertCb;
                if (errorInfo.getErrorCode() == Define.ERROR_TOKEN_INVALID && cert != null) {
                    cert.done(true);
                }
            }
            Define.RegLoginStatusCb statusCb = loginStatusCb;
            if (statusCb != null) {
                statusCb.done(ok, errorInfo);
            }
            if (loginCallback != null) {
                loginCallback.onLoginCallback(errorInfo);
            }
        });
    }

    public void reLoginAsync(Client.LoginCallback cb) {
        login(userId, deviceId, authToken, imToken, userSource, cb);
    }

    private void readLoop(Socket s) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                try {
                    dispatch(new JSONObject(line));
                } catch (Throwable e) {
                    NativeUtils.handleException(e);
                }
            }
        } catch (IOException ignored) {
            // 连接已断开
        }
        boolean current;
        synchronized (this) {
            current = socket == s;
        }
        if (current) {
            disconnect(Define.ConnectionStatus.DISCONNECTED);
        }
    }

    private void dispatch(JSONObject packet) {
        switch (packet.optString("op")) {
            case "resp": {
                Reply reply = pending.remove(packet.optLong("seq"));
                if (reply != null) {
                    JSONObject data = packet.optJSONObject("data");
                    reply.done(new Define.ErrorInfo(packet.optInt("code"), packet.optString("msg")), data == null ? new JSONObject() : data);
                }
                break;
            }
            case "msg": {
                Client.RegReceiveMsgCb cb = recvMsgCb;
                JSONObject msg = packet.optJSONObject("msg");
                if (cb != null && msg != null) {
                    cb.done(Collections.singletonList(JsonCodec.toMsg(msg)));
                }
                break;
            }
            case "talk": {
                Client.RegTalkChangeCb cb = talkChangeCb;
                JSONObject talk = packet.optJSONObject("talk");
                if (cb != null && talk != null) {
                    cb.done(Collections.singletonList(JsonCodec.toTalk(talk)));
                }
                break;
            }
            case "cmd": {
                Client.RegReceiveCommandCb cb = recvCommandCb;
                if (cb != null) {
                    cb.done(packet.optString("data"));
                }
                break;
            }
            case "contacts": {
                Client.RegContactsChangeCb cb = contactsChangeCb;
                if (cb != null) {
                    cb.done(0);
                }
                Define.ContactsCb userCb = registedUserInfoChangedCb;
                if (userCb != null) {
                    userCb.done(new Define.ErrorInfo(0, ""), packet.optString("user_id"), packet.optInt("source"));
                }
                break;
            }
            case "kick":
                disconnect(Define.ConnectionStatus.KICKED_OFF);
                break;
            default:
                break;
        }
    }

    /**
     * 断开连接，未应答的请求以未连接错误结束；newStatus为null时不通知状态变化
     */
    private void disconnect(Define.ConnectionStatus newStatus) {
        Socket s;
        synchronized (this) {
            s = socket;
            socket = null;
            out = null;
            loggedIn = false;
        }
        closeQuietly(s);
        List<Reply> replies = new ArrayList<>();
        for (Long id : pending.keySet()) {
            Reply r = pending.remove(id);
            if (r != null) {
                replies.add(r);
            }
        }
        Define.ErrorInfo error = new Define.ErrorInfo(Define.ERROR_NOT_CONNECTED, "disconnected");
        for (Reply reply : replies) {
            reply.done(error, new JSONObject());
        }
        if (newStatus != null && (s != null || status != newStatus)) {
            setStatus(newStatus, error);
        } else if (newStatus == null) {
            status = Define.ConnectionStatus.DISCONNECTED;
        }
    }

    private static void closeQuietly(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void setStatus(Define.ConnectionStatus newStatus, Define.ErrorInfo errorInfo) {
        status = newStatus;
        Client.ConnectListener cb = connectCb;
        if (cb != null) {
            cb.done(errorInfo == null ? new Define.ErrorInfo(0, "") : errorInfo, newStatus);
        }
    }

    /**
     * 发出一个请求；未登录（login请求时为未连接）时直接以未连接错误应答
     */
    private void request(String op, JSONObject body, boolean beforeLogin, Reply reply) {
        long id = seq.incrementAndGet();
        Writer w;
        synchronized (this) {
            w = (loggedIn || beforeLogin) ? out : null;
        }
        if (w == null) {
            reply.done(new Define.ErrorInfo(Define.ERROR_NOT_CONNECTED, "not connected"), new JSONObject());
            return;
        }
        pending.put(id, reply);
        try {
            body.put("op", op);
            body.put("seq", id);
            synchronized (w) {
                w.write(body.toString());
                w.write('\n');
                w.flush();
            }
        } catch (IOException | JSONException e) {
            if (pending.remove(id) != null) {
                reply.done(new Define.ErrorInfo(Define.ERROR_NOT_CONNECTED, String.valueOf(e.getMessage())), new JSONObject());
            }
        }
    }

    private void request(String op, JSONObject body, Reply reply) {
        request(op, body, false, reply);
    }

    private static JSONObject peer(String otherId, int otherSource) {
        JSONObject o = new JSONObject();
        try {
            o.put("other_id", otherId);
            o.put("other_source", otherSource);
        } catch (JSONException ignored) {
        }
        return o;
    }

    /* ---------------- AccountApi / StatusApi / ConfigApi ---------------- */

    @Override
    public boolean isLoggedIn() {
        return loggedIn;
    }

    @Override
    public synchronized String getUserId() {
        return userId;
    }

    @Override
    public synchronized int getUserSource() {
        return userSource;
    }

    @Override
    public synchronized String getDeviceId() {
        return deviceId;
    }

    @Override
    public void logout(Define.ErrorCb cb) {
        boolean wasLoggedIn;
        synchronized (this) {
            wasLoggedIn = loggedIn;
            loggedIn = false;
        }
        if (!wasLoggedIn) {
            disconnect(Define.ConnectionStatus.DISCONNECTED);
            if (cb != null) {
                cb.done(new Define.ErrorInfo(0, ""));
            }
            return;
        }
        request("logout", new JSONObject(), true, (errorInfo, data) -> {
            disconnect(Define.ConnectionStatus.DISCONNECTED);
            if (cb != null) {
                cb.done(errorInfo);
            }
        });
    }

    @Override
    public Define.ConnectionStatus getConnectionStatus() {
        return status;
    }

    @Override
    public void getCaptcha(Define.JsonCb cb) {
        request("captcha", new JSONObject(), (errorInfo, data) -> cb.done(errorInfo, data.toString()));
    }

    @Override
    public void validateCaptcha(String responseId, String code, Define.ErrorCb cb) {
        JSONObject body = new JSONObject();
        try {
            body.put("response_id", responseId);
            body.put("code", code);
        } catch (JSONException ignored) {
        }
        request("validate_captcha", body, (errorInfo, data) -> cb.done(errorInfo));
    }

    @Override
    public void setServerAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public String getServerHost() {
        return host;
    }

    @Override
    public int getServerPort() {
        return port;
    }

    /* ---------------- MessageApi ---------------- */

    @Override
    public void sendMsg(final Define.Msg msg, final Define.SendMsgCb cb) {
        postMsg("send", msg, cb);
    }

    @Override
    public void insertLocalMsg(Define.Msg msg, Define.SendMsgCb cb) {
        msg.local = true;
        postMsg("insert", msg, cb);
    }

    private void postMsg(String op, final Define.Msg msg, final Define.SendMsgCb cb) {
        JSONObject body = new JSONObject();
        try {
            upload(msg);
            body.put("msg", JsonCodec.toJson(msg));
        } catch (JSONException | IOException e) {
            cb.done(new Define.ErrorInfo(Define.ERROR_PARAM, e.getMessage()), msg);
            return;
        }
        request(op, body, (errorInfo, data) -> {
            if (errorInfo.getErrorCode() == 0) {
                msg.msg_id = data.optLong("msg_id");
                msg.update_time = data.optLong("update_time", msg.update_time);
                if (!msg.local) {
                    msg.send_status = Define.SendStatus.MSG_SENT;
                }
            } else if (!msg.local) {
                msg.send_status = Define.SendStatus.MSG_SEND_FAILED;
            }
            cb.done(errorInfo, msg);
        });
    }

    /** 图片、语音等带本地文件（local_url）而无url的消息：先把文件传到文件服务（后台的/wos/），content带上文件的url再发 */
    private static void upload(Define.Msg msg) throws JSONException, IOException {
        JSONObject content = msg.local || !msg.content.startsWith("{") ? new JSONObject() : new JSONObject(msg.content);
        File file = new File(content.optString("local_url"));
        if (!content.optString("url").isEmpty() || !file.isFile()) {
            return;
        }
        URL url = new URL(System.getProperty(BackendUrl.PROPERTY, BackendUrl.DEFAULT) + "/wos/im/" + UUID.randomUUID() + "-" + file.getName());
        HttpURLConnection put = (HttpURLConnection) url.openConnection();
        try {
            put.setRequestMethod("PUT");
            put.setDoOutput(true);
            try (OutputStream out = put.getOutputStream()) {
                out.write(Files.readAllBytes(file.toPath()));
            }
            if (put.getResponseCode() / 100 != 2) {
                throw new IOException("upload failed: HTTP " + put.getResponseCode());
            }
        } finally {
            put.disconnect();
        }
        msg.content = content.put("url", url.toString()).toString();
    }

    @Override
    public void updateLocalMsg(Define.Msg msg, Define.ErrorCb cb) {
        JSONObject body = new JSONObject();
        try {
            body.put("msg", JsonCodec.toJson(msg));
        } catch (JSONException ignored) {
        }
        request("update", body, (errorInfo, data) -> cb.done(errorInfo));
    }

    @Override
    public void getHistory(String otherId, int otherSource, long beginMsgId, int count, final Define.GetMsgsCb cb) {
        JSONObject body = peer(otherId, otherSource);
        try {
            body.put("begin", beginMsgId);
            body.put("count", count);
        } catch (JSONException ignored) {
        }
        request("history", body, (errorInfo, data) -> {
            List<Define.Msg> msgs = new ArrayList<>();
            JSONArray arr = data.optJSONArray("msgs");
            for (int i = 0; arr != null && i < arr.length(); i++) {
                msgs.add(JsonCodec.toMsg(arr.optJSONObject(i)));
            }
            cb.done(errorInfo, msgs);
        });
    }

    @Override
    public void sendCommand(String toId, int toSource, String data, Define.ErrorCb cb) {
        JSONObject body = peer(toId, toSource);
        try {
            body.put("data", data);
        } catch (JSONException ignored) {
        }
        request("cmd", body, (errorInfo, d) -> {
            if (cb != null) {
                cb.done(errorInfo);
            }
        });
    }

    /* ---------------- DataApi ---------------- */

    @Override
    public void getTalks(int[] talkTypes, int max, final Define.GetTalksCb cb) {
        JSONObject body = new JSONObject();
        try {
            JSONArray types = new JSONArray();
            for (int type : talkTypes) {
                types.put(type);
            }
            body.put("types", types);
            body.put("max", max);
        } catch (JSONException ignored) {
        }
        request("talks", body, (errorInfo, data) -> {
            List<Talk> talks = new ArrayList<>();
            JSONArray arr = data.optJSONArray("talks");
            for (int i = 0; arr != null && i < arr.length(); i++) {
                talks.add(JsonCodec.toTalk(arr.optJSONObject(i)));
            }
            cb.done(errorInfo, talks, data.optInt("unread"));
        });
    }

    @Override
    public void getTalk(String otherId, int otherSource, final Define.GetTalkCb cb) {
        request("talk", peer(otherId, otherSource), (errorInfo, data) -> {
            JSONObject talk = data.optJSONObject("talk");
            cb.done(errorInfo, talk == null ? null : JsonCodec.toTalk(talk));
        });
    }

    @Override
    public void deleteTalk(String otherId, int otherSource, Define.ErrorCb cb) {
        request("del_talk", peer(otherId, otherSource), (errorInfo, data) -> cb.done(errorInfo));
    }

    @Override
    public void ackTalkShow(String otherId, int otherSource) {
        request("ack", peer(otherId, otherSource), (errorInfo, data) -> {
        });
    }

    @Override
    public void setTalkFlag(String otherId, int otherSource, String flag, boolean value, Define.ErrorCb cb) {
        JSONObject body = peer(otherId, otherSource);
        try {
            body.put("flag", flag);
            body.put("value", value);
        } catch (JSONException ignored) {
        }
        request("talk_flag", body, (errorInfo, data) -> cb.done(errorInfo));
    }

    /* ---------------- ContactApi ---------------- */

    @Override
    public void getUserInfo(String userId, int userSource, Define.JsonCb cb) {
        request("user", peer(userId, userSource), (errorInfo, data) -> cb.done(errorInfo, data.toString()));
    }

    @Override
    public void isBlacked(String userId, int userSource, Define.BooleanCb cb) {
        request("is_black", peer(userId, userSource), (errorInfo, data) -> cb.done(errorInfo, data.optBoolean("blacked")));
    }

    @Override
    public void setBlacked(String userId, int userSource, boolean blacked, Define.ErrorCb cb) {
        JSONObject body = peer(userId, userSource);
        try {
            body.put("value", blacked);
        } catch (JSONException ignored) {
        }
        request("black", body, (errorInfo, data) -> cb.done(errorInfo));
    }
}
