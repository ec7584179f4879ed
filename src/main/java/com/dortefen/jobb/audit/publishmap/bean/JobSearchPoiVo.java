/*
 * Gson model of a place search reply: dataResult holds a list of places, each with a name,
 * address, city and location. Location accepts either lng and lat or x and y as its keys.
 */
package com.dortefen.jobb.audit.publishmap.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JobSearchPoiVo implements Serializable {
    @SerializedName("dataResult")
    public List<SearchPoiVo> dataResult;

    public class SearchPoiVo implements Serializable {
        @SerializedName("name")
        public String name;
        @SerializedName("location")
        public Location location;
        @SerializedName("address")
        public String address;
        @SerializedName("city")
        public String city;
    }

    public class Location implements Serializable {
        @SerializedName(value = "lng", alternate = "x")
        public double lng;
        @SerializedName(value = "lat", alternate = "y")
        public double lat;
    }
}
