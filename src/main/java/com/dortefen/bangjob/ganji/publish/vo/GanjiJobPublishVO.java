/*
 * Holds one job posting's fields as a serializable value object. Welfare benefits are kept in a
 * single JSON string that maps benefit id to benefit name. getWelfareId and getWelfareName each
 * parse that string and join its keys or values with '|'. setWelfare rebuilds the string from two
 * '|'-joined lists. A parse failure is printed and the getters return an empty string.
 */
package com.dortefen.bangjob.ganji.publish.vo;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GanjiJobPublishVO implements Serializable {
    private static final long serialVersionUID = 5836178684985760670L;

    /**
     * 岗位列表数据
     */
    public long id;
    public String title;
    public int cityId;
    public String cityName;
    public int districtId;
    public String districtName;
    public int streetId;
    public String streetName;
    public int workYearId;
    public String workYearName;
    public int educationId;
    public String educationName;
    public int majorId;
    public String majorName;
    public String salaryId;
    public String salaryName;
    public String salaryUnit;
    public int categoryId;
    public String categoryName;
    public int tagId;
    public String tagName;
    public String needNum;
    public String displayStatusId;
    public String displayStatusValue;
    public int listingStatusId;
    public String listingStatusValue;
    public String phone;
    public long userid;
    public String yzcode;
    public String person;
    public String userName;
    public long puid;
    public String from_type;
    public int postId;
    public long postTime;
    public int adType;
    public String url;
    public String welfare; // JSON 对象：福利ID -> 福利名称
    public String workAddress;
    public int zcmJobState;
    public double longitude;
    public double latitude;

    public String description; //招聘描述

    /**
     * 标识该岗位是否是当天创建的第一个岗位
     */
    public boolean isFirstPublishJobInfo;


    /**
     * 岗位类型
     */
    public int templateType = -1;


    public GanjiJobPublishVO() {

    }

    /**
     * Joins the JSON keys with '|': {"1":"meals","3":"housing"} gives "1|3". An empty or null
     * welfare returns "" before any parsing is tried.
     */
    public String getWelfareId() {
        if (TextUtils.isEmpty(welfare)){
            return "";
        }
        StringBuilder welfareId = new StringBuilder();
        JSONObject welfareJson = null;
        try {
            welfareJson = new JSONObject(welfare);
            Iterator<String> keys =  welfareJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                welfareId.append(key + "|");
            }

            // Removes the trailing '|' the loop leaves behind; the length check skips this for {},
            // which then yields "".
            if (welfareId.length() > 0)
                welfareId.deleteCharAt(welfareId.length() - 1);

            return welfareId.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Walks the keys the same way as getWelfareId but appends each value, so the example above
     * gives "meals|housing". A value that is not a string is appended in its string form.
     */
    public String getWelfareName() {
        if (TextUtils.isEmpty(welfare)) return "";
        StringBuilder welfareName = new StringBuilder();
        JSONObject welfareJson = null;
        try {
            welfareJson = new JSONObject(welfare);

            Iterator<String> keys =  welfareJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                welfareName.append(welfareJson.get(key) + "|");
            }

            if (welfareName.length() > 0)
                welfareName.deleteCharAt(welfareName.length() - 1);

            return welfareName.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Rebuilds welfare only when both inputs are non-empty and split into the same count, so "1|3"
     * with "meals|housing" gives {"1":"meals","3":"housing"}. On a count mismatch the old welfare
     * is kept, and a repeated id keeps only its last name because put replaces the key.
     */
    public void setWelfare(String welfareId,String welfareName){
        if(TextUtils.isEmpty(welfareId) || TextUtils.isEmpty(welfareName)) return;
        JSONObject jsonObject = new JSONObject();
        // The pipe is escaped because split takes a regular expression, and trailing empty parts
        // are dropped, so "1|3|" splits into two ids.
        String[] welfareIds = welfareId.split("\\|");
        String[] welfareNames = welfareName.split("\\|");
        if(welfareIds.length == welfareNames.length){
            try{
                for(int i=0;i<welfareIds.length;i++){
                    jsonObject.put(welfareIds[i],welfareNames[i]);
                }
                welfare = jsonObject.toString();
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }
}
