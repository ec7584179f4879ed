/*
 * A titled group of selectable tags parsed from JSON, with a required flag and a selection limit.
 * parseObject builds the group and enables tags whose dataValue appears in the selected values.
 * getMaxLimitDesc turns the limit into a label, and checkSelectValid compares the enabled count
 * against it.
 */
package com.dortefen.client.module.number.publish.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PublishActionTagTitleVo implements Serializable {

    public String dynamicName;
    public boolean isMust;
    public List<PublishActionTagListVo> list;
    public int maxLimit = 0;//支持的选择的最大值

    public PublishActionTagTitleVo() {
        list = new ArrayList<PublishActionTagListVo>();
    }

    /**
     * A limit of 0 or less gives null, 1 single choice, 10 or more multiple choice; for example, 3
     * gives the at-most-3 label.
     */
    public String getMaxLimitDesc() {
        if (maxLimit <= 0) {
            return null;
        }
        if (maxLimit == 1) {
            return "单选";
        }
        if (maxLimit >= 10) {
            return "多选";
        }
        return String.format("最多选%d个", maxLimit);
    }

    //如果选所有的个数小于等于maxLimit, 则为true
    public boolean checkSelectValid() {
        // No limit or no list passes; null entries are skipped. For example, limit 2 with 3
        // enabled tags returns false.
        if (maxLimit <= 0 || list == null) {
            return true;
        }

        int needValidCnt = 0;
        for (PublishActionTagListVo vo : list) {
            if (vo != null && vo.isEnable()) {
                needValidCnt++;
            }
        }

        if (maxLimit < needValidCnt) {
            return false;
        }

        return true;
    }

    /**
     * Returns null for a null object; missing fields fall back to an empty string, false and 0.
     * selectedValues may be null.
     */
    public static PublishActionTagTitleVo parseObject(JSONObject jo, ArrayList<String> selectedValues) {
        if (jo == null) {
            return null;
        }
        PublishActionTagTitleVo result = new PublishActionTagTitleVo();
        result.dynamicName = jo.optString("dynamicName");
        result.isMust = jo.optBoolean("isMust");
        result.maxLimit = jo.optInt("maxLimit", 0);
        JSONArray ja = jo.optJSONArray("dynamicValue");
        if (ja == null) {
            return result;
        }

        for (int i = 0; i < ja.length(); i++) {
            PublishActionTagListVo vo = PublishActionTagListVo.parseObject(ja.optJSONObject(i));
            if (selectedValues != null && selectedValues.contains(vo.dataValue)) {
                vo.setEnable(true);
            }
            result.list.add(vo);
        }
        return result;
    }
}
