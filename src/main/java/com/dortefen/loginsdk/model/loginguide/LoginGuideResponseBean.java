/*
 * Parses the login guide reply: after the parent reads the common fields, the nested "data" object
 * supplies callAi, the dialogChat text and a guideList array, each object element of which becomes
 * a LoginGuideItemBean. Items keep only raw data here; turning them into payloads is left to
 * LoginGuideDecoder.
 */
package com.dortefen.loginsdk.model.loginguide;

import com.dortefen.loginsdk.model.BaseCommonBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * LoginGuide 接口外层实体类。
 * 负责解析 data 字段中的 callAi、dialogChat 等元素，并遍历 guideList 生成实体列表。
 */
public class LoginGuideResponseBean extends BaseCommonBean {

    public String callAi;

    public String jsonResult;

    /**
     * decode appends without clearing, so decoding a second reply into the same bean adds to the
     * earlier items.
     */
    public final ArrayList<LoginGuideItemBean> guideList = new ArrayList<>();

    @Override
    public void decode(JSONObject jsonObject) {
        super.decode(jsonObject);
        final JSONObject dataJson = jsonObject.optJSONObject("data");
        if (dataJson == null) {
            return;
        }
        callAi = dataJson.optString("callAi");

        // The reply key is dialogChat, stored under jsonResult; setJsonResult can later replace
        // it.
        jsonResult = dataJson.optString("dialogChat");

        final JSONArray guideArray = dataJson.optJSONArray("guideList");
        if (guideArray == null) {
            return;
        }
        for (int i = 0; i < guideArray.length(); i++) {
            final JSONObject item = guideArray.optJSONObject(i);
            // Elements that are not objects are skipped, so guideList may be shorter than the
            // reply's array.
            if (item == null) {
                continue;
            }
            final LoginGuideItemBean bean = new LoginGuideItemBean();
            bean.decode(item);
            guideList.add(bean);
        }
    }

    @Override
    public void encode(JSONObject jsonObject) {
        // 当前接口仅需解析。
    }

    public String getCallAi() {
        return callAi;
    }

    public ArrayList<LoginGuideItemBean> getGuideList() {
        return guideList;
    }


    public String getJsonResult() {
        return jsonResult;
    }

    public void setJsonResult(String jsonStr) {
        this.jsonResult = jsonStr;
    }
}
