/*
 * Carries the state of one talent search: keyword, category, city, work type, video-resume filter,
 * extra key-value filters and the current page. The class is Serializable, and copyVo copies it
 * field by field into another instance with a fresh filterMap. resetPageIndex sends paging back to
 * the first page.
 */
package com.dortefen.zpb.resume.search.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

public class ZpbResumeTalentSearchFilterVo implements Serializable {
    /**
     * Each request asks for 20 rows, and pages count from DEFAULT_PAGE_INDEX, which is 1.
     */
    public static final int pageSize = 20;
    public static final String CATEID = "cateid";
    public static final String LOCALID = "localid";
    public static final String WORKTYPE = "worktype";
    public static final String VIDEORESUME = "videoResume";
    public static final int DEFAULT_PAGE_INDEX = 1;
    public int mCurrentPage = DEFAULT_PAGE_INDEX;
    public String keyword;
    public String cateId;
    public String cityId = "";
    public String cityName = "";
    public String workType = "";
    public String infoId = "";
    public HashMap<String, String> filterMap = new HashMap<>();
    /**
     * Starts at UNLIMITED (-1), so no video filter applies; NO_VIDEO is 0 and HAVE_VIDEO is 1.
     */
    public int videoResume = VideoResumeType.UNLIMITED;

    public interface VideoResumeType {
        int NO_VIDEO = 0;
        int HAVE_VIDEO = 1;
        int UNLIMITED = -1;
    }


    public ZpbResumeTalentSearchFilterVo() {
    }

    /**
     * workType stays empty, filterMap stays empty and mCurrentPage stays at 1.
     */
    public ZpbResumeTalentSearchFilterVo(String keyword, String cateId, String cityId, String cityName, int videoResume, String infoId) {
        this.keyword = keyword;
        this.cityId = cityId;
        this.cateId = cateId;
        this.cityName = cityName;
        this.videoResume = videoResume;
        this.infoId = infoId;
    }

    @Override
    public String toString() {
        return "ZpbResumeTalentSearchFilterVo{" +
                "mCurrentPage=" + mCurrentPage +
                ", keyword='" + keyword + '\'' +
                ", cateId='" + cateId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", cityName='" + cityName + '\'' +
                ", workType='" + workType + '\'' +
                ", filterMap=" + filterMap +
                ", videoResume=" + videoResume +
                '}';
    }

    public void resetPageIndex() {
        mCurrentPage = DEFAULT_PAGE_INDEX;
    }

    /**
     * Returns without doing anything if either argument is null.
     */
    public static void copyVo(ZpbResumeTalentSearchFilterVo target, ZpbResumeTalentSearchFilterVo source) {
        if (target == null || source == null) {
            return;
        }
        target.mCurrentPage = source.mCurrentPage;
        target.keyword = source.keyword;
        target.cateId = source.cateId;
        target.cityId = source.cityId;
        target.cityName = source.cityName;
        // An empty source workType keeps the target's current value instead of clearing it; for
        // example, target "2" with source "" stays "2".
        if (!TextUtils.isEmpty(source.workType)) {
            target.workType = source.workType;
        }
        target.videoResume = source.videoResume;
        // Copies the map, so later filter edits on one object do not show in the other; the String
        // values are shared, since they are immutable.
        target.filterMap = new HashMap<>(source.filterMap);
        target.infoId = source.infoId;
    }
}
