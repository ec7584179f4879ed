/*
 * Base for one user identity. It holds an id, a name, a lazily created extension map and a typed
 * zcmInfo payload, plus a back-reference to the owning User that User.Build sets. Subclasses
 * restore zcmInfo from JSON and convert it back; toJson nests that output under "zpinfo" beside id
 * and name.
 */
package com.dortefen.client.framework.user;

import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group 表示一种身份。不同身份可以有不同的属性。
 * {@code zcmInfo}为身份对应的扩展信息。
 * */
public abstract class Group<T> {
    //一个共用的，表示未知的组。id==-1
    public static final Group EMPTY = new Group(-1, "") {

        @Override
        public void rescoverZpInfoFromJson(JSONObject izpInfo) {

        }

        @Override
        protected JSONObject zcmInfoToJson() {
            return null;
        }
    };

    private int id;
    private String name;
    /**
     * 供用户自由扩展属性使用
     */
    private Map<String,Object> extend;


    protected T zcmInfo;
    protected User user;

    protected Group(int groupId,String groupName) {
        this.id = groupId;
        this.name = groupName;
    }

    /**
     * Package-private; User.Build.build calls it so that setZcmInfo can check the owner.
     */
    void setUser(User user) {
        this.user = user;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * 根据key获取扩展属性。用户可以自由添加扩展属性
     */
    public Object getExtend(String key) {
        return extend == null ? null : extend.get(key);
    }

    /**
     * The map is created on first add; a repeated key overwrites the earlier value.
     */
    public void addExtend(String key, Object value) {
        if (this.extend == null) {
            extend = new HashMap<>();
        }
        this.extend.put(key, value);
    }


    public T getZcmInfo() {
        return zcmInfo;
    }

    public void setZcmInfo(T zcmInfo) {
        // User.isWuba always returns true, so once a user is attached, any value that is not a
        // JobUserInfo, including null, throws. Before that, any value is accepted.
        if (user != null && user.isWuba() && !(zcmInfo instanceof JobUserInfo)) {
            throw new RuntimeException("setZcmInfo : 58 user需要传入" + JobUserInfo.class.getSimpleName());
        }
        this.zcmInfo = zcmInfo;
    }

    /**
     * 从izpInfo中恢复数据
     * @throws RuntimeException：可能会转住后出现异常。但应该自行处理，没必要让用户处理
     */
    public abstract void rescoverZpInfoFromJson(JSONObject izpInfo) throws RuntimeException;

    /**
     * 转成对应的json
     * */
    protected abstract JSONObject zcmInfoToJson();

    /**
     * Returns null instead of throwing when a JSONException occurs.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("id",id);
            json.put("name",name);
            json.put("zpinfo", zcmInfoToJson());

            return json;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

}
