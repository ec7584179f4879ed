/*
 * Requests the full city list through an encrypted task and turns the JSON array in the wrapper's
 * result into City objects. No request parameters are added, so deserializeByGenericType does all
 * the work.
 */
package com.dortefen.bangjob.common.task;

import android.text.TextUtils;

import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetCityListTask extends AbsEncryptTask<List<City>> {
    public GetCityListTask() {
        super("https://cities.example/zcm/cmcs/getallcities");
    }

    @Override
    protected void processParams() {

    }

    @Override
    public List<City> deserializeByGenericType(Wrapper02 wrapperData, String ctx) {
        try {
            List<City> cityList = new ArrayList<>();
            City city = null;
            // A nonzero result code skips parsing and returns an empty, non-null list.
            if (wrapperData.resultcode == 0) {
                JSONArray jsonArray = (JSONArray) wrapperData.result;
                int cityNum = jsonArray.length();
                for (int i = 0; i < cityNum; i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);

                    if (obj != null) {
                        // The index letter is the first character of "py", upper-cased, so "bj"
                        // gives "B". An empty "py" throws here and ends in the catch below.
                        String alphabet = obj.getString("py").substring(0, 1).toUpperCase(new Locale("cn"));
                        String cityId = "" + obj.getInt("cityid");
                        String cityName = obj.getString("cityname");
                        String simpleInitials = obj.getString("py");
                        // "pyjx" is optional and defaults to empty, which selects the
                        // four-argument City constructor instead of the one that also takes this
                        // value.
                        String cityPinyin = obj.optString("pyjx", "");
                        if (TextUtils.isEmpty(cityPinyin)) {
                            city = new City(cityId, cityName, alphabet, simpleInitials);
                        } else {
                            city = new City(cityId, cityName, alphabet, simpleInitials, cityPinyin);
                        }
                    }
                    cityList.add(city);
                }
            }
            return cityList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
