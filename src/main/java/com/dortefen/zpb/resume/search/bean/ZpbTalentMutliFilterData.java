/*
 * Describes one filter group from the server: its name, type, request key, selectable items and
 * nested child options. It also keeps selection state on the client side.
 */
package com.dortefen.zpb.resume.search.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ZpbTalentMutliFilterData {
    public static final String CITY_TYPE = "city";
    public static final String AREA_TYPE = "area";
    public static final String FILTER_TYPE = "filter";
    public static final String GROUP_FILTER_TYPE = "groupfilter"; //组筛选, 这表示一组只能有一个被选中

    /**
     * 简历是否带视频简历
     */
    public static final String VIDEO_RESUME = "videoResume";

    public String name;

    public String type;

    public String queryKey; // 对应请求key 返回的childOption的requeryKey

    @SerializedName("selectItem")
    public List<FilterSelectInfo> selectInfoList = new ArrayList<>();

    @SerializedName("childOption")
    public List<ZpbTalentMutliFilterData> childOptionList = new ArrayList<>();

    /**
     * Unannotated fields like this one and selectNum keep their defaults unless the JSON has keys
     * with the same names.
     */
    public boolean isSingleSelect = true;

    /**
     * Starts at 0; this class does nothing to keep it in step with the isSelect flags.
     */
    public int selectNum = 0;


    public static class FilterSelectInfo {
        public String name;

        public String id;

        /**
         * Stays false when the JSON has no isSelect key.
         */
        public boolean isSelect = false;
    }
}
