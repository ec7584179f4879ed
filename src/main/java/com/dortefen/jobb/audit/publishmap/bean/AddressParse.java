package com.dortefen.jobb.audit.publishmap.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 区域、商圈接口数据解析：JobDistrictVo数组
 */
public class AddressParse {

    public static ArrayList<JobDistrictVo> getDistrictListAnalyzer(String jsonStr) {
        return parseDistricts(jsonStr);
    }

    public static ArrayList<JobDistrictVo> getBusinessListAnalyzer(String jsonStr) {
        return parseDistricts(jsonStr);
    }

    private static ArrayList<JobDistrictVo> parseDistricts(String jsonStr) {
        ArrayList<JobDistrictVo> result = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                result = new Gson().fromJson(jsonStr, new TypeToken<ArrayList<JobDistrictVo>>() {
                }.getType());
            } catch (Exception ignored) {
            }
        }
        return result == null ? new ArrayList<JobDistrictVo>() : result;
    }
}
