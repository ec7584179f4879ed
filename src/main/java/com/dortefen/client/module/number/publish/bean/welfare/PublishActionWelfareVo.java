package com.dortefen.client.module.number.publish.bean.welfare;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.PublishActionListVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 多选标签单元（福利、结算方式等），currValue为选中值以"|"拼接
 */
public class PublishActionWelfareVo implements Serializable {
    public String submitParam;
    public String unitTitle;
    public String currValue;
    public boolean isMust;
    public int maxSelectNum;
    public String upMaxSelectTip;
    public List<PublishActionListVo> unitDataList = new ArrayList<>();

    public static PublishActionWelfareVo parseObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        PublishActionWelfareVo vo = new PublishActionWelfareVo();
        vo.submitParam = jsonObject.optString("submitParam");
        vo.unitTitle = jsonObject.optString("unitTitle");
        vo.currValue = jsonObject.optString("currValue");
        vo.isMust = jsonObject.optBoolean("isMust");
        vo.maxSelectNum = jsonObject.optInt("maxSelectNum");
        vo.upMaxSelectTip = jsonObject.optString("upMaxSelectTip");
        JSONArray unitDataArray = jsonObject.optJSONArray("unitDataList");
        if (unitDataArray == null) {
            return vo;
        }
        List<String> selected = TextUtils.isEmpty(vo.currValue)
                ? new ArrayList<>() : Arrays.asList(vo.currValue.split("\\|"));
        for (int i = 0; i < unitDataArray.length(); i++) {
            PublishActionListVo item = PublishActionListVo.parseObject(unitDataArray.optJSONObject(i));
            if (item == null) {
                continue;
            }
            if (selected.contains(item.dataValue)) {
                item.setEnable(true);
            }
            vo.unitDataList.add(item);
        }
        return vo;
    }

    /**
     * 选中项的名称，以"|"拼接
     */
    public String getCurName() {
        if (TextUtils.isEmpty(currValue) || unitDataList == null) {
            return "";
        }
        List<String> selected = Arrays.asList(currValue.split("\\|"));
        StringBuilder names = new StringBuilder();
        for (PublishActionListVo item : unitDataList) {
            if (item != null && selected.contains(item.dataValue)) {
                if (names.length() > 0) {
                    names.append("|");
                }
                names.append(item.dataName);
            }
        }
        return names.toString();
    }
}
