/*
 * Gson model for a location lookup response. dataResult carries the nearby places, an address
 * component holding the city name, and the looked-up coordinate.
 */
package com.dortefen.client.module.number.publish.bean.address;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JobSearchResultVo implements Serializable {

    @SerializedName("dataResult")
    public SearchLocationVo dataResult;


    public class SearchLocationVo implements Serializable{
        @SerializedName("pois")
        public List<PoiInfo> poiList;

        @SerializedName("addressComponent")
        public AddressComponent addressComponent;

        @SerializedName("location")
        public Location location; // 经纬度

    }

    public class PoiInfo implements Serializable{
        @SerializedName("name")
        public String name;
        /**
         * The server key addr fills address, and the key point fills location.
         */
        @SerializedName("addr")
        public String address;
        @SerializedName("point")
        public Location location; // 经纬度
    }

    public class Location implements Serializable{
        /**
         * As in the place search model, lat or y and lng or x are both accepted.
         */
        @SerializedName(value = "lat",alternate = "y")
        public double lat;
        @SerializedName(value = "lng",alternate = "x")
        public double lng;
    }

    public class AddressComponent implements Serializable{
        @SerializedName("city")
        public String city;
    }


}
