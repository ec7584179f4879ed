package com.dortefen.bangjob.job.model.vo;

import com.dortefen.bangjob.common.model.bean.user.JobUserInfo;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户的认证列表；解析后同时存入当前 JobUserInfo，供设置页显示认证状态
 */
public class JobAuthTypeVO implements Serializable {
    public List<JobAuthType> authTypes = new ArrayList<>();

    public static class JobAuthType extends com.dortefen.bangjob.job.model.vo.JobAuthType {
    }

    public static JobAuthTypeVO parse(JSONObject json) {
        JobAuthTypeVO vo = new JobAuthTypeVO();
        if (json == null) {
            return vo;
        }
        JSONArray array = json.optJSONArray("authTypes");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                JobAuthType authType = new JobAuthType();
                authType.authType = item.optString("authType");
                authType.authStatus = item.optInt("authStatus");
                authType.authText = item.optString("authText");
                vo.authTypes.add(authType);
            }
        }
        JobUserInfo jobUserInfo = JobUserInfoHelper.getInstance().getJobUserInfo();
        if (jobUserInfo != null) {
            jobUserInfo.setAuthTypes(new ArrayList<com.dortefen.bangjob.job.model.vo.JobAuthType>(vo.authTypes));
        }
        return vo;
    }
}
