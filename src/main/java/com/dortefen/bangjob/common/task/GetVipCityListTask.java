/*
 * Requests the cities available to VIP users, together with a message, and maps them into a
 * VipCitiesVo. The result is expected to be a JSON object holding a "cities" array and an optional
 * "cityMsg" string. No request parameters are added, so deserializeByGenericType does all the
 * work.
 */
package com.dortefen.bangjob.common.task;

import android.text.TextUtils;

import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.VipCitiesVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetVipCityListTask extends AbsEncryptTask<VipCitiesVo> {
    public GetVipCityListTask() {
        super("https://resume.example/resumesearch/pre");
    }

    @Override
    protected void processParams() {

    }

    @Override
    public VipCitiesVo deserializeByGenericType(Wrapper02 wrapperData, String ctx) {
        // Created before the try block so that a nonzero result code returns it with cities and
        // cityMsg left unset.
        VipCitiesVo vipCitiesVo = new VipCitiesVo();
        try {
            List<City> cityList = new ArrayList<>();
            City city = null;
            if (wrapperData.resultcode == 0) {
                JSONObject jsonObject = (JSONObject) wrapperData.result;
                // getJSONArray throws when "cities" is absent, so the whole response falls through
                // to the null return.
                JSONArray jsonArray = jsonObject.getJSONArray("cities");
                int cityNum = jsonArray.length();
                for (int i = 0; i < cityNum; i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    if (obj != null) {
                        // The index letter is the first character of "py", upper-cased, so "sh"
                        // gives "S". An empty "py" throws and ends in the catch below.
                        String alphabet = obj.getString("py").substring(0, 1).toUpperCase(new Locale("cn"));
                        String cityId = "" + obj.getInt("cityid");
                        String cityName = obj.getString("cityname");
                        String simpleInitials = obj.getString("py");
                        // "pyjx" is optional; when it is empty, the shorter City constructor is
                        // used.
                        String cityPinyin = obj.optString("pyjx", "");
                        if (TextUtils.isEmpty(cityPinyin)) {
                            city = new City(cityId, cityName, alphabet, simpleInitials);
                        } else {
                            city = new City(cityId, cityName, alphabet, simpleInitials, cityPinyin);
                        }
                    }
                    cityList.add(city);
                }
                vipCitiesVo.cities = cityList;
                // cityMsg is only filled on a zero result code and defaults to an empty string
                // when missing.
                vipCitiesVo.cityMsg = jsonObject.optString("cityMsg", "");
            }
            return vipCitiesVo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
