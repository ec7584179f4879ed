/*
 * Turns a JSON object into a source type plus a list of guide items. parse returns an empty result
 * when the data array is missing or empty. It fills items only when sourceType is 4, converting
 * each array element with Gson. It returns null if any step throws.
 */
package com.dortefen.client.framework.protoconfig.module.jobinvite.vo;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobInviteGuideVo {
    public int sourceType;
    public List<JobInviteGuideInterface> data;

    public JobInviteGuideVo() {
    }

    public static JobInviteGuideVo parse(JSONObject jsonObject) {
        JobInviteGuideVo resultVo = new JobInviteGuideVo();

        try {
            int sourceType = jsonObject.optInt("sourceType", 0);
            JSONArray dataJson = jsonObject.optJSONArray("data");
            // In this case the result keeps sourceType 0 and a null data list, not the parsed
            // source type.
            if (dataJson == null || dataJson.length() <= 0) {
                return resultVo;
            }

            // For a source type other than 4, the result still carries the parsed sourceType and
            // an empty, non-null list.
            resultVo.data = new ArrayList<>();
            resultVo.sourceType = sourceType;
            Gson gson = new Gson();

            // 来源标识：根据类型解析
            if (sourceType == 4) {
                if (dataJson != null && !"".equals(dataJson) && dataJson.length() > 0) {
                    for (int i = 0; i < dataJson.length(); i++) {
                        JobInviteGuideTagItem item = gson.fromJson(dataJson.get(i).toString(), JobInviteGuideTagItem.class);
                        if (item != null) {
                            // This overwrites any sourceType Gson read from the element, so each
                            // item matches the outer value.
                            item.sourceType = sourceType;
                            resultVo.data.add(item);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Items parsed so far are dropped; callers get null here, unlike the empty object
            // returned for missing data.
            return null;
        }

        return resultVo;
    }
}
