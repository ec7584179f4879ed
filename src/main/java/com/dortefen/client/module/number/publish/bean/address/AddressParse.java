package com.dortefen.client.module.number.publish.bean.address;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 地址相关接口数据解析
 */
public class AddressParse {

    /**
     * 地址列表接口返回
     */
    public static class Result {
        public List<JobWorkAddress> list;
        public String infoCityId;
        public String infoCityName;
        public String infoLat;
        public String infoLon;
        //甄选 判断是否可以修改城市
        private Boolean modifyCityCheck;

        public boolean disallowModifyCity() {
            return modifyCityCheck != null && modifyCityCheck;
        }
    }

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
                if (item == null) {
                    continue;
                }
                String name = item.optString("cityname");
                String py = item.optString("py");
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                String letter = TextUtils.isEmpty(py) ? "#" : py.substring(0, 1).toUpperCase(Locale.ROOT);
                City city = new City(String.valueOf(item.optInt("cityid")), name, letter);
                city.setLatitude(item.optDouble("lat", 0));
                city.setLongitude(item.optDouble("lon", 0));
                cities.add(city);
            }
        } catch (Exception ignored) {
        }
        return cities;
    }

    /**
     * 区域列表：JobDistrictVo数组
     */
    public static ArrayList<JobDistrictVo> getDistrictListAnalyzer(String jsonStr) {
        return parseDistricts(jsonStr);
    }

    /**
     * 商圈列表：JobDistrictVo数组
     */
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
        return result == null ? new ArrayList<>() : result;
    }

    /**
     * 新增地址返回的地址id：{"addressId":"..."}，没有时为null
     */
    public static String parseAddAddress(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            String id = new JSONObject(jsonStr).optString("addressId");
            return TextUtils.isEmpty(id) ? null : id;
        } catch (Exception e) {
            return null;
        }
    }
}
