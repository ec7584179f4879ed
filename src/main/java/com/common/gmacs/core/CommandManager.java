package com.common.gmacs.core;

import com.common.gmacs.parse.command.Command;
import com.common.gmacs.parse.contact.GmacsUser;
import com.dortefen.wchat.api.Client;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 指令的收发（音视频通话、业务事件）
 */
public class CommandManager {

    public interface OnReceivedCommandListener {
        /**
         * 收到可识别的指令
         */
        void onReceivedCommand(Command command);

        /**
         * 收到的每条指令的原始json串
         */
        default void onReceivedJSONString(String json) {
        }
    }

    public interface OnStartCallCb {
        void onStartCall(int errorCode, String errorMessage, String roomId);
    }

    private static final CommandManager INSTANCE = new CommandManager();

    private final List<OnReceivedCommandListener> listeners = new CopyOnWriteArrayList<>();

    public static CommandManager getInstance() {
        return INSTANCE;
    }

    public void registerOnReceivedCommandListener(OnReceivedCommandListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterOnReceivedCommandListener(OnReceivedCommandListener listener) {
        listeners.remove(listener);
    }

    void onReceived(String json) {
        Command command = Command.parse(json);
        for (OnReceivedCommandListener listener : listeners) {
            listener.onReceivedJSONString(json);
            if (command != null) {
                listener.onReceivedCommand(command);
            }
        }
    }

    /**
     * 向对方发起通话，callType 为 "video" / "audio"
     */
    public void startCall(String otherId, int otherSource, String roomId, String callType, String extend, OnStartCallCb cb) {
        startCall(otherId, otherSource, roomId, callTypeOf(callType), extend, cb);
    }

    /**
     * 通话状态更新，callType 为 "video" / "audio"
     */
    public void updateCallState(String fromId, int fromSource, String toId, int toSource, String roomId, int durationInSeconds,
                                String reason, int statusCode, String callType, String extend) {
        updateCallState(fromId, fromSource, toId, toSource, roomId, durationInSeconds, reason, statusCode, callTypeOf(callType), extend);
    }

    private static int callTypeOf(String callType) {
        return "video".equals(callType) ? 2 : 1;
    }

    /**
     * 向对方发起通话
     */
    public void startCall(String otherId, int otherSource, final String roomId, int callType, String extend, final OnStartCallCb cb) {
        JSONObject data = new JSONObject();
        try {
            data.put("sender_id", GmacsUser.getInstance().getUserId());
            data.put("sender_source", GmacsUser.getInstance().getSource());
            data.put("to_id", otherId);
            data.put("to_source", otherSource);
            data.put("room_id", roomId);
            data.put("call_type", callType == 2 ? "video" : "audio");
            data.put("create_time", System.currentTimeMillis());
            data.put("extend", extend);
        } catch (JSONException ignored) {
        }
        send(otherId, otherSource, Command.COMMAND_CALL, data, (errorCode, errorMessage) -> {
            if (cb != null) {
                cb.onStartCall(errorCode, errorMessage, roomId);
            }
        });
    }

    /**
     * 通话状态更新（如结束时长、状态码），发给通话另一方
     */
    public void updateCallState(String fromId, int fromSource, String toId, int toSource, String roomId, int durationInSeconds,
                                String reason, int statusCode, int callType, String extend) {
        JSONObject data = new JSONObject();
        try {
            data.put("event_type", "call_state");
            data.put("event_info", new JSONObject().put("from_id", fromId).put("from_source", fromSource)
                    .put("to_id", toId).put("to_source", toSource).put("room_id", roomId)
                    .put("duration", durationInSeconds).put("reason", reason).put("status", statusCode)
                    .put("call_type", callType).put("extend", extend).toString());
            data.put("user_id", GmacsUser.getInstance().getUserId());
            data.put("user_source", GmacsUser.getInstance().getSource());
        } catch (JSONException ignored) {
        }
        boolean selfIsFrom = GmacsUser.getInstance().getUserId().equals(fromId) && GmacsUser.getInstance().getSource() == fromSource;
        send(selfIsFrom ? toId : fromId, selfIsFrom ? toSource : fromSource, Command.COMMAND_UPDATE_EVENT, data, null);
    }

    private void send(String toId, int toSource, String name, JSONObject data, final ClientManager.CallBack cb) {
        String json;
        try {
            json = new JSONObject().put("name", name).put("data", data).toString();
        } catch (JSONException e) {
            json = "{}";
        }
        Client.getMessageApi().sendCommand(toId, toSource, json, RecentTalkManager.callBack(cb));
    }
}
