/*
 * Holds the server's authentication-guide reply: dialog title, content and button captions,
 * integer auth flags, a list of per-item auth states and the company-mail auth status. parse reads
 * all of it from one JSON response and passes that same response to JobCompanyMailAuthVo.parse, so
 * both views come from one payload. isAuthBoolean turns an integer flag into a boolean.
 */
package com.dortefen.bangjob.job.model.vo;

import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobCompanyMailAuthVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobGuideAuthVo implements Serializable{

    private static final long serialVersionUID = -4828504607268815344L;

    /**
     * “取消”按钮文案
     */
    public String cancelbutton;
    /**
     * 0鉴权通过，1鉴权失败
     */
    public int confirmauth;
    /**
     * “确定”按钮文案
     */
    public String confirmbutton;
    public String content;
    /**
     * 0不展示，1展示
     */
    public int guideauth;
    public String title;
    /**
     * 0鉴权失败，1鉴权通过
     */
    public int companyauth;
    /**
     * 企业信息采集：authState 0:不显示, 1:已通过, 2:未通过, 3:待审核
     * 个人信息采集：authState 0:不显示, 1:已通过, 2:未通过
     */
    public List<JobGuideAuthJson> authJson;
    /**
     * "status": "1",//1审核中，2审核通过，3未通过（兼职免审）4未通过（兼职以外）
     */
    public JobCompanyMailAuthVo mailAuthCheckVo;

    /**
     * Builds and returns a new object rather than filling this one, so it can be called on any
     * instance; a null response returns null. Missing text keys become empty strings and missing
     * numbers become 0, through optString and optInt.
     */
    public JobGuideAuthVo parse(JSONObject response) {
        JobGuideAuthVo vo = null;
        if (response == null) {
            return vo;
        }
        vo = new JobGuideAuthVo();
        vo.cancelbutton = response.optString("cancelbutton");
        vo.confirmauth = response.optInt("confirmauth");
        vo.confirmbutton = response.optString("confirmbutton");
        vo.content = response.optString("content");
        vo.guideauth = response.optInt("guideauth");
        vo.title = response.optString("title");
        vo.companyauth = response.optInt("companyauth");

        JSONArray authArr = response.optJSONArray("authJson");
        // authJson stays null when the array is absent or empty, so callers must check it before
        // iterating. Entries that are not JSON objects are skipped, so the list can be shorter
        // than the array.
        if (authArr != null && authArr.length() > 0) {
            vo.authJson = new ArrayList<JobGuideAuthJson>();
            JSONObject obj = null;
            JobGuideAuthJson authVo = null;
            int len = authArr.length();
            for (int i = 0; i < len; i++) {
                obj = authArr.optJSONObject(i);
                if (obj != null) {
                    authVo = new JobGuideAuthJson();
                    authVo.authState = obj.optInt("authState");
                    authVo.authText = obj.optString("authText");
                    authVo.authType = obj.optInt("authType");
                    authVo.authDetail = obj.optString("authDetail");
                    vo.authJson.add(authVo);
                }
            }
        }

        // The mail auth fields are read from the top-level response, not from a nested object.
        vo.mailAuthCheckVo = JobCompanyMailAuthVo.parse(response);

        return vo;
    }

    /**
     * Only 1 maps to true; 0 and every other value, such as 2 or -1, give false.
     */
    public static boolean isAuthBoolean(final int auth) {
        if (1 == auth) {
            return true;
        } else if (auth == 0) {
            return false;
        }
        return false;
    }

    public static class JobGuideAuthJson implements Serializable {
        private static final long serialVersionUID = -7155853702376099117L;
        public int authState;
        public String authText;
        public int authType;
        public String authDetail;
    }
}
