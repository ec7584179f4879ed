package com.dortefen.wchat.api.internal;

import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.Talk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 与IM服务之间消息、会话的json编解码
 */
final class JsonCodec {

    private JsonCodec() {
    }

    static JSONObject toJson(Define.Msg msg) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("local_id", msg.local_id);
        o.put("msg_id", msg.msg_id);
        o.put("talk_type", msg.talk_type);
        o.put("sender_id", msg.sender_id);
        o.put("sender_source", msg.sender_source);
        o.put("sender_device", msg.sender_device);
        o.put("receiver_id", msg.receiver_id);
        o.put("receiver_source", msg.receiver_source);
        o.put("content_type", msg.content_type);
        o.put("content", msg.content);
        o.put("refer", msg.refer);
        o.put("send_status", msg.send_status.getValue());
        o.put("read_status", msg.read_status.getValue());
        o.put("play_status", msg.play_status.getValue());
        o.put("update_time", msg.update_time);
        o.put("local", msg.local);
        o.put("hidden", msg.hidden);
        o.put("kf_id", msg.kf_id);
        o.put("kf_source", msg.kf_source);
        return o;
    }

    static Define.Msg toMsg(JSONObject o) {
        Define.Msg msg = new Define.Msg();
        msg.local_id = o.optLong("local_id");
        msg.msg_id = o.optLong("msg_id");
        msg.link_msg_id = o.optLong("link_msg_id");
        msg.talk_type = o.optInt("talk_type");
        msg.sender_id = o.optString("sender_id");
        msg.sender_source = o.optInt("sender_source");
        msg.sender_device = o.optString("sender_device");
        msg.receiver_id = o.optString("receiver_id");
        msg.receiver_source = o.optInt("receiver_source");
        msg.content_type = o.optString("content_type");
        msg.content = o.optString("content");
        msg.refer = o.optString("refer");
        msg.send_status = Define.SendStatus.valueOf(o.optInt("send_status"));
        msg.read_status = Define.ReadStatus.valueOf(o.optInt("read_status"));
        msg.play_status = Define.PlayStatus.valueOf(o.optInt("play_status"));
        msg.update_time = o.optLong("update_time");
        msg.local = o.optBoolean("local");
        msg.hidden = o.optBoolean("hidden");
        msg.kf_id = o.optString("kf_id");
        msg.kf_source = o.optInt("kf_source");
        return msg;
    }

    static Talk toTalk(JSONObject o) {
        Talk talk = new Talk();
        talk.other_id = o.optString("other_id");
        talk.other_source = o.optInt("other_source");
        talk.other_name = o.optString("other_name");
        talk.other_remark = o.optString("other_remark", null);
        talk.talk_type = o.optInt("talk_type");
        talk.unread = o.optLong("unread");
        talk.update_time = o.optLong("update_time");
        talk.other_showed_last_msg_id = o.optLong("other_showed_last_msg_id", -1);
        talk.top = o.optBoolean("top");
        talk.silent = o.optBoolean("silent");
        talk.deleted = o.optBoolean("deleted");
        JSONObject last = o.optJSONObject("last_msg");
        talk.last_msg = last == null ? null : toMsg(last);
        return talk;
    }
}
