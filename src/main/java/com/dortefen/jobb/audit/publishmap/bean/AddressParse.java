package com.dortefen.jobb.audit.publishmap.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 区域、商圈接口数据解析：JobDistrictVo数组
 */
public class AddressParse {

    /**
     * 城市列表：{"result":[{"cityid":1,"cityname":"北京","py":"beijing"}]}，也可直接是数组
     */
    public static List<City> getCityListAnalyzer(String jsonStr) {
        List<City> cities = new ArrayList<>();
        if (TextUtils.isEmpty(jsonStr)) {
            return cities;
        }
        try {
            String text = jsonStr.trim();
            JSONArray array = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text).optJSONArray("result");
            if (array == null) {
                return cities;
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null || TextUtils.isEmpty(item.optString("cityname"))) {
                    continue;
                }
                String py = item.optString("py");
                String letter = TextUtils.isEmpty(py) ? "#" : py.substring(0, 1).toUpperCase(Locale.ROOT);
                City city = new City(String.valueOf(item.optInt("cityid")), item.optString("cityname"), letter);
                city.setLatitude(item.optDouble("lat", 0));
                city.setLongitude(item.optDouble("lon", 0));
                cities.add(city);
            }
        } catch (Exception ignored) {
        }
        return cities;
    }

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
