/*
 * Base for custom IM message content that the SDK turns into and out of JSON. decode keeps the raw
 * object and hands field extraction to parseFromJson; encode and encodeForSending both hand off to
 * parseToJson; getPlainText returns getDescription or an empty string. Subclasses supply these
 * three hooks. They run under one per-instance lock, so a decode on one thread cannot interleave
 * with an encode or text read on another. JSON errors are printed and dropped, which can leave a
 * subclass partly filled.
 */
package com.dortefen.bangjob.common.im.conf.base;

import android.text.TextUtils;

import com.common.gmacs.msg.IMMessage;
import com.dortefen.bangjob.common.im.conf.IMMsgType;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.zpb.imchatquick.card.base.IDataMessage;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseIMMessage extends IMMessage implements IDataMessage {

    private JSONObject imJsonObject;
    //加锁，防止多线程情况下的 消息错乱
    private final Object lock = new Object();

    public BaseIMMessage(String id) {
        super(id);
    }

    @Override
    public void decode(JSONObject jsonObject) {
        // Stored before the null check, so decoding null also clears what getIMMessageJsonObject
        // returns.
        imJsonObject = jsonObject;
        if (imJsonObject == null) {
            return;
        }
        try {
            synchronized (lock) {
                parseFromJson(imJsonObject);
            }
            // Runs only when parsing did not throw; tip types are traced together with the whole
            // JSON.
            String type = imJsonObject.optString("type", "");
            if (IMMsgType.Tip.isTipMsg(type)) {
                ZCMTrace.trace(PageInfo.get(this), "zcm_im_tips", type, imJsonObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPlainText() {
        synchronized (lock) {
            String description = getDescription();
            if (!TextUtils.isEmpty(description)) {
                return description;
            }
        }
        return "";
    }

    @Override
    public void encode(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            synchronized (lock) {
                parseToJson(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void encodeForSending(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            synchronized (lock) {
                parseToJson(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    protected abstract void parseFromJson(JSONObject object) throws JSONException;

    protected abstract void parseToJson(JSONObject object) throws JSONException;

    protected abstract String getDescription();

    /**
     * 获取 extra 中指定 key 的值
     */
    public String optExtraString(String key) {
        // Returns null when extra is empty or not valid JSON, and an empty string when extra
        // parses but lacks the key, since optString defaults to "".
        if (TextUtils.isEmpty(extra)) {
            return null;
        }
        try {
            JSONObject extraObject = new JSONObject(extra);
            return extraObject.optString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes this content back into its owning message and persists that message locally through
     * IMMessageMgr.
     */
    public void updateToLocal() {
        message.setMsgContent(this);
        IMMessageMgr.updateLocalMessage(message);
    }
    @Override
    public JSONObject getIMMessageJsonObject() {
        return imJsonObject;
    }
}
