/*
 * Gson fills these two fields from the dispCityId and cityName keys of a city lookup.
 */
package com.dortefen.zpb.resume.search.bean;

import com.google.gson.annotations.SerializedName;

public class ZpbResumeCityByLocalVo {
    @SerializedName(value = "dispCityId")
    public int disCityId;
    @SerializedName(value = "cityName")
    public String cityName;
}
