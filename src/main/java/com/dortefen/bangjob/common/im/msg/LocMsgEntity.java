/*
 * Holds key/value pairs gathered while parsing a message, plus the class that will later rebuild a
 * Message from them, and converts both to and from a JSON string. string() writes the values with
 * the disposer's class name under KEY_MSG_TYPE. recover() reads such a string back, resolving that
 * name to a class by reflection and putting every other key into values. BellPBMsgFac stores this
 * JSON as a row's locmsgdata, and BellLMD later parses it.
 */
package com.dortefen.bangjob.common.im.msg;

import android.text.TextUtils;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.im.impl.LocMsgDisposer;
import com.dortefen.client.hotfix.Hack;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * values 中保存解析到的本地消息
 * LocMsgEntity 是一个容器类
 * </pre>
 */
public final class LocMsgEntity {

    /**
     * Reserved key: string() overwrites any value put under it, and recover() reads it as a class
     * name rather than as data.
     */
    public static final String KEY_MSG_TYPE = "loc_msg_disposer";
    public static final String KEY_FROM_NAME = "fromname";

    /**
     * 用于保存数据
     */
    private Map<String, Object> values = new HashMap<String, Object>();

    /**
     * 具体的消息处理类，需要自行处理
     */
    private Class<? extends LocMsgDisposer> locMsgDisposer = null;

    public LocMsgEntity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 仅在尚未设置过 LocMsgDisposer 时设置
     */
    public void setLocMsgDisposer(Class<? extends LocMsgDisposer> locMsgDisposer) {
        ReportHelper.report("c1539e0d65293b5532425ca45c7beb47");
        // The first non-null class wins; later calls, including calls with null, leave it
        // unchanged.
        if (this.locMsgDisposer == null && locMsgDisposer != null) {
            this.locMsgDisposer = locMsgDisposer;
        }
    }

    public String getLocMsgDisposerName() {
        ReportHelper.report("c0d85dd183629b1d3707d02cd71035da");
        // Returns an empty string when no disposer class is set.
        return hasLocMsgDisposer() ? locMsgDisposer.getName() : "";
    }

    /**
     * 判断是否已经设置过 LocMsgDisposer
     */
    public boolean hasLocMsgDisposer() {
        ReportHelper.report("181594dbea643ae97db001da17fff5b0");
        return this.locMsgDisposer != null;
    }

    /**
     * 保存值
     */
    public void put(String key, Object val) {
        ReportHelper.report("4bce078984a5450a851677590cb6517a");
        values.put(key, val);
    }

    /**
     * 判断是否存在某个 key
     */
    public boolean containsKey(String key) {
        ReportHelper.report("d3bd6153b2521894498de6193666213a");
        return values.containsKey(key);
    }

    /**
     * 根据 key 获取值
     */
    public Object get(String key) {
        ReportHelper.report("1691c15ebb1dcf6e4d8944b5b83d4fb6");
        return values.get(key);
    }

    /**
     * 将数据转换成 Json 格式字符串
     *
     * @return 形如 {"key" : "val", "key2" : "val2"}
     */
    public String string() {
        ReportHelper.report("f50c07b118fb101b4c7982a188295366");
        // Without a disposer class nothing is serialized, so an entity that holds values but has
        // no disposer still yields an empty string.
        if (locMsgDisposer == null) {
            return "";
        }

        // This writes the class name into values itself, so containsKey(KEY_MSG_TYPE) is true
        // after the first call.
        values.put(KEY_MSG_TYPE, locMsgDisposer.getName());
        String s = IMUtils.mapToJson(values);
        IMUtils.log("[CMsgToPBEntity.string] s : " + s);
        return s;
    }

    /**
     * 恢复 LocMsgEntity
     *
     * @param json json 字符串
     */
    public static LocMsgEntity recover(String json) {
        ReportHelper.report("6b446606c2b533beb7e45bc3d8934292");
        LocMsgEntity locMsgEntity = new LocMsgEntity();
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (KEY_MSG_TYPE.equals(key)) {
                        String locMsgDisposerStr = jsonObject.get(key).toString();
                        @SuppressWarnings("unchecked")
                        Class<? extends LocMsgDisposer> locMsgDisposer
                                = (Class<? extends LocMsgDisposer>) Class.forName(locMsgDisposerStr);
                        locMsgEntity.setLocMsgDisposer(locMsgDisposer);
                    } else {
                        // Values are kept exactly as JSONObject returns them, so nested objects
                        // stay org.json types rather than maps.
                        locMsgEntity.put(key, jsonObject.get(key));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        return locMsgEntity;
    }

}
