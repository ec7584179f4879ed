package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.service.location.model.CFWubaLocationBaseModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 按经纬度取城市、区域、商圈信息
 */
public class GetLocationCityInfoTask extends RetrofitTask<CFWubaLocationBaseModel> {

    private final double longitude;

    private final double latitude;

    public GetLocationCityInfoTask(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public Observable<CFWubaLocationBaseModel> exeForObservable() {
        Map<String, String> params = new HashMap<>();
        params.put("lotId", String.valueOf(longitude));
        params.put("latId", String.valueOf(latitude));
        return api(FreedomApi.class)
                .jobProxyForObservable("https://post.example/zcm/ajax/mapzbforbang", params)
                .subscribeOn(Schedulers.io())
                .map(wrapper02 -> {
                    if (wrapper02.resultcode != 0) {
                        throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                    }
                    try {
                        return parse(new JSONObject(String.valueOf(wrapper02.result)));
                    } catch (Exception e) {
                        throw new ErrorResult(-1, "定位信息解析失败");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    private CFWubaLocationBaseModel parse(JSONObject json) {
        CFWubaLocationBaseModel model = new CFWubaLocationBaseModel();
        model.setLongtitude(longitude);
        model.setLatitude(latitude);
        JSONObject city = json.optJSONObject("city");
        if (city != null) {
            model.setCityId(String.valueOf(city.optInt("dislocalid")));
            model.setCityCode(city.optString("listname"));
            model.setCityName(city.optString("localname"));
        }
        JSONObject area = json.optJSONObject("area");
        if (area != null) {
            model.setAreaId(String.valueOf(area.optInt("dislocalid")));
            model.setAreaCode(area.optString("listname"));
            model.setAreaName(area.optString("localname"));
        }
        JSONObject buss = json.optJSONObject("buss");
        if (buss != null) {
            model.setBussId(String.valueOf(buss.optInt("dislocalid")));
            model.setBussCode(buss.optString("listname"));
            model.setBussName(buss.optString("localname"));
        }
        return model;
    }
}
