/*
 * Gson model of a location lookup reply. dataResult carries the matched location, a list of points
 * read from the key pois, and the city from addressComponent.
 */
package com.dortefen.jobb.audit.publishmap.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JobSearchResultVo implements Serializable {
    @SerializedName("dataResult")
    public SearchLocationVo dataResult;

    public class SearchLocationVo implements Serializable {
        @SerializedName("location")
        public Location location;
        @SerializedName("pois")
        public List<PoiInfo> poiList;
        @SerializedName("addressComponent")
        public AddressComponent addressComponent;
    }

    public class AddressComponent implements Serializable {
        @SerializedName("city")
        public String city;
    }

    /**
     * Reads lng and lat, or x and y when the reply uses those names instead.
     */
    public class Location implements Serializable {
        @SerializedName(value = "lng", alternate = "x")
        public double lng;
        @SerializedName(value = "lat", alternate = "y")
        public double lat;
    }

    /**
     * The JSON key addr fills address and point fills location, reusing the Location type above.
     */
    public class PoiInfo implements Serializable {
        @SerializedName("name")
        public String name;
        @SerializedName("addr")
        public String address;
        @SerializedName("point")
        public Location location;
    }
}
