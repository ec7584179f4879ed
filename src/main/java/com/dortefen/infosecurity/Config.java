package com.dortefen.infosecurity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * 采集开关配置：on 为总开关（1 开启），collect 为要开启的采集器 code（ICollector），缺省时全部开启，
 * sensor 为运动传感器开关
 */
public class Config {
    public int on;
    public int sensor;
    public final Set<Integer> collect = new HashSet<>();
    private boolean allCollect = true;

    public boolean isCollectOn(int code) {
        return allCollect || collect.contains(code);
    }

    public boolean isSensorOn() {
        return sensor == 1;
    }

    /**
     * 解析失败返回 null
     */
    public static Config parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Config config = new Config();
            config.on = object.optInt("on");
            config.sensor = object.optInt("sensor");
            JSONArray codes = object.optJSONArray("collect");
            if (codes != null) {
                config.allCollect = false;
                for (int i = 0; i < codes.length(); i++) {
                    config.collect.add(codes.optInt(i));
                }
            }
            return config;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "Config{on=" + on + ", sensor=" + sensor + ", collect=" + (allCollect ? "all" : collect) + "}";
    }
}
