package com.dortefen.client.core.trace.configs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * 随Intent传给上报Service的日志配置集合
 */
public class ConfigMap implements Parcelable {
    private Map<String, TraceConfigEntity> map;

    public ConfigMap() {
    }

    @SuppressWarnings("unchecked")
    protected ConfigMap(Parcel in) {
        map = (Map<String, TraceConfigEntity>) in.readSerializable();
    }

    public Map<String, TraceConfigEntity> getMap() {
        return map;
    }

    public void setMap(Map<String, TraceConfigEntity> map) {
        this.map = map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(map == null ? null : new HashMap<>(map));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConfigMap> CREATOR = new Creator<ConfigMap>() {
        @Override
        public ConfigMap createFromParcel(Parcel in) {
            return new ConfigMap(in);
        }

        @Override
        public ConfigMap[] newArray(int size) {
            return new ConfigMap[size];
        }
    };
}
