package com.dortefen.client.framework.user.group;

import com.dortefen.client.framework.user.Group;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 招聘身份（id 1），扩展信息为 JobUserInfo；缓存时整份信息按字段存取
 */
public class WubaGroup extends Group<JobUserInfo> {

    private static final Gson GSON = new Gson();

    public WubaGroup(int groupId, String groupName) {
        super(groupId, groupName);
    }

    @Override
    public void rescoverZpInfoFromJson(JSONObject izpInfo) throws RuntimeException {
        if (izpInfo == null) {
            return;
        }
        setZcmInfo(GSON.fromJson(izpInfo.toString(), JobUserInfo.class));
    }

    @Override
    protected JSONObject zcmInfoToJson() {
        if (zcmInfo == null) {
            return null;
        }
        try {
            return new JSONObject(GSON.toJson(zcmInfo));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
