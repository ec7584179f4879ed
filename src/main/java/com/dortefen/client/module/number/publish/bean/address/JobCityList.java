/*
 * Holds the city picker's tip text, title and city list, all built by getJobCity from one server
 * JSON string.
 */
package com.dortefen.client.module.number.publish.bean.address;

import com.google.gson.annotations.SerializedName;
import com.dortefen.client.module.number.publish.view.activity.PublishJobCityActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JobCityList implements Serializable{

    @SerializedName("tips")
    public String tips;
    @SerializedName("title")
    public String title;
    public List<City> cityList = new ArrayList<>();
    public List<PublishJobCityActivity.IJobCityData> allCityList = new ArrayList<>();
    
    /**
     * If the string is not valid JSON, tips and title stay null and cityList stays empty, while
     * missing keys read as empty strings. The cities come from AddressParse over the same string,
     * and allCityList is never filled here.
     */
    public static JobCityList getJobCity(String jsonStr) {
        JobCityList list = new JobCityList();
        try {
            JSONObject backupJson = new JSONObject(jsonStr);
            list.tips = backupJson.optString("tips");
            list.title = backupJson.optString("title");
            list.cityList = AddressParse.getCityListAnalyzer(jsonStr);
        } catch (Exception ignored) {

        }

        return list;
    }
    
}
