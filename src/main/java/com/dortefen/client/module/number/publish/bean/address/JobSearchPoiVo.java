/*
 * Gson model for a place search response: dataResult lists the matching places, each with a name,
 * city, address and coordinate pair.
 */
package com.dortefen.client.module.number.publish.bean.address;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JobSearchPoiVo implements Serializable {

    @SerializedName("dataResult")
    public List<SearchPoiVo> dataResult;

    public class Location implements Serializable{
        /**
         * Accepts either lat or y for latitude and either lng or x for longitude, so both key
         * styles fill the same fields.
         */
        @SerializedName(value = "lat",alternate = "y")
        public double lat;
        @SerializedName(value = "lng",alternate = "x")
        public double lng;
    }

    public class SearchPoiVo implements Serializable{
        @SerializedName("name")
        public String name;
        @SerializedName("city")
        public String city;
        @SerializedName("address")
        public String address;
        @SerializedName("location")
        public Location location; // 经纬度
    }
}
