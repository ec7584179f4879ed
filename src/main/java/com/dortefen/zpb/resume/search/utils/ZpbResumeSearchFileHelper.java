/*
 * Persists per-user search settings in ZPStorager: the chosen city, search history per type
 * string, the last filter category and a three-state flag for the video guide red dot. Every key
 * ends with the current user id, so each account on the device keeps its own values. City reads
 * fall back to cached city info and then to fixed defaults; history is stored as a JSON array with
 * the newest entry last and is returned newest first.
 */
package com.dortefen.zpb.resume.search.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.zpb.platform.api.storage.ZPStorager;
import com.dortefen.zpb.resume.common.utils.ZpbResumeGsonUtils;
import com.dortefen.zpb.resume.search.bean.ZpbResumeCity;
import com.dortefen.zpb.resume.search.bean.ZpbSearchHistoryVo;
import com.dortefen.zpb.resume.support.ResumeApiFactory;
import com.dortefen.zpb.resume.util.ArrayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

public class ZpbResumeSearchFileHelper {
    /**
     * Cap on stored history entries per type; setSPSuggest drops the oldest entry once a list
     * reaches it.
     */
    public static final int SUGGEST_MAX_SIZE = 30;

    /**
     * States stored under the video guide key; CLICKED is final, since neither setter moves away
     * from it.
     */
    public interface GuideVideoRedBot {
        /**
         * 未设置或不需要展示红点
         */
        int VIDEO_GUIDE_NOT_SET = 0;

        /**
         * 这个状态可以展示红点
         */
        int VIDEO_GUIDE_SHOULD_SHOW = 1;

        /**
         * 用户点击了红点后，置为这个状态
         */
        int VIDEO_GUIDE_CLICKED = 2;
    }

    private static String getSearchCityIdKey() {
        return "job_search_city_id_key" + ResumeApiFactory.getResumeApi().getUserId();
    }

    private static String getSearchCityNameKey() {
        return "job_search_city_name_key" + ResumeApiFactory.getResumeApi().getUserId();
    }

    private static String getSearchSuggestKey() {
        return "job_search_suggest_key" + ResumeApiFactory.getResumeApi().getUserId();
    }

    /**
     * The type is a prefix, so each search type keeps a separate history; type "0" for user id
     * "42" uses key "0_job_search_suggest_key_v242".
     */
    private static String getSearchHistoryKey(String type) {
        return type + "_job_search_suggest_key_v2" + ResumeApiFactory.getResumeApi().getUserId();
    }

    private static String getSearchFilterCateKey() {
        return "job_search_filter_cate_key" + ResumeApiFactory.getResumeApi().getUserId();
    }

    private static String getSearchVideoCateKey() {
        return "job_search_is_video_point_key" + ResumeApiFactory.getResumeApi().getUserId();
    }

    /**
     * Id and name are saved independently, and an empty field is skipped, leaving the earlier
     * stored value under that key.
     */
    public static void setSPCity(ZpbResumeCity city) {
        if (city == null) {
            return;
        }
        if (!TextUtils.isEmpty(city.getId())) {
            ZPStorager.getStorage().setString(getSearchCityIdKey(), city.getId());
        }
        if (!TextUtils.isEmpty(city.getName())) {
            ZPStorager.getStorage().setString(getSearchCityNameKey(), city.getName());
        }
    }

    /**
     * Lookup order is the stored name, then the first element of the cached city pair, then a
     * fixed default; getCityId follows the same order with the pair's second element, so name and
     * id can come from different sources.
     */
    public static String getCityName() {
        String originCity = ZPStorager.getStorage().getString(getSearchCityNameKey(), "");
        if (!TextUtils.isEmpty(originCity)) {
            return originCity;
        }
        Pair<String, String> cityInfo = ResumeApiFactory.getResumeApi().getCacheCityInfo();
        if (cityInfo != null) {
            String cityName = cityInfo.getFirst();
            if (cityName != null) {
                return cityName;
            }
        }
        return "北京";
    }

    public static String getCityId() {
        String originCityId = ZPStorager.getStorage().getString(getSearchCityIdKey(), "");
        if (!TextUtils.isEmpty(originCityId)) {
            return originCityId;
        }
        Pair<String, String> cityInfo = ResumeApiFactory.getResumeApi().getCacheCityInfo();
        if (cityInfo != null) {
            String cityID = cityInfo.getSecond();
            if (cityID != null) {
                return cityID;
            }
        }
        return "1";
    }

    /**
     * Ignores calls without a type or name; otherwise the new entry is moved or appended to the
     * end of that type's stored list.
     */
    public static void setSPSuggest(String type, String name, String companyName) {
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(name)) {
            return;
        }
        String spJobSuggestKeys = getSearchHistoryKey(type);
        String histories = ZPStorager.getStorage().getString(spJobSuggestKeys, "");
        List<ZpbSearchHistoryVo> searchHistoryVoList = ZpbResumeGsonUtils.fromJsonToArrayList(histories, new TypeToken<ArrayList<ZpbSearchHistoryVo>>() {
        }.getType());
        ZpbSearchHistoryVo vo = new ZpbSearchHistoryVo(type, name, companyName);
        String result = "";
        if (searchHistoryVoList == null) {
            List<ZpbSearchHistoryVo> itemList = new ArrayList<>();
            itemList.add(vo);
            result = JsonUtils.toJson(itemList);
        } else {
            // contains and remove rely on ZpbSearchHistoryVo equality; a matching entry is moved
            // to the end instead of duplicated, so the newest search stays last.
            if (searchHistoryVoList.contains(vo)) {
                searchHistoryVoList.remove(vo);
                searchHistoryVoList.add(vo);
            } else if (searchHistoryVoList.size() > 0 && searchHistoryVoList.size() < SUGGEST_MAX_SIZE) {
                searchHistoryVoList.add(vo);
            } else if (searchHistoryVoList.size() >= SUGGEST_MAX_SIZE) {
                searchHistoryVoList.remove(0);
                searchHistoryVoList.add(vo);
            }
            result = JsonUtils.toJson(searchHistoryVoList);
        }
        ZPStorager.getStorage().setString(spJobSuggestKeys, result);
    }

    /**
     * type 为 "0" 时兼容读取旧 key 下以字符串形式保存的历史数据
     */
    public static List<ZpbSearchHistoryVo> getSPSuggestList(String type) {
        List<ZpbSearchHistoryVo> suggestHistoryVos = new ArrayList<>();
        // Type "0" also reads plain name strings from the older unversioned key, wrapped as
        // entries with an empty company name and placed before the current list, so they end up
        // last after reversal.
        if ("0".equals(type)) {
            String historyString = ZPStorager.getStorage().getString(getSearchSuggestKey(), "");
            List<String> suggestHistory = ZpbResumeGsonUtils.fromJsonToArrayList(historyString, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (!ArrayUtils.isEmpty(suggestHistory)) {
                for (String name : suggestHistory) {
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }
                    suggestHistoryVos.add(new ZpbSearchHistoryVo("0", name, ""));
                }
            }
        }

        String spJobSuggestKeys = getSearchHistoryKey(type);
        String histories = ZPStorager.getStorage().getString(spJobSuggestKeys, "");
        List<ZpbSearchHistoryVo> suggestHistoryList = ZpbResumeGsonUtils.fromJsonToArrayList(histories, new TypeToken<ArrayList<ZpbSearchHistoryVo>>() {
        }.getType());
        if (suggestHistoryList != null) {
            suggestHistoryVos.addAll(suggestHistoryList);
        }

        if (!ArrayUtils.isEmpty(suggestHistoryVos)) {
            // Reversal turns the stored oldest-first order into newest-first.
            Collections.reverse(suggestHistoryVos);
        }
        return suggestHistoryVos;
    }

    public static void clearSPSuggest(String type) {
        // Type "0" also clears the older key read by getSPSuggestList, so those names do not
        // reappear.
        if ("0".equals(type)) {
            ZPStorager.getStorage().setString(getSearchSuggestKey(), "");
        }
        String key = getSearchHistoryKey(type);
        ZPStorager.getStorage().setString(key, "");
    }

    public static void saveFilterCate(String category) {
        ZPStorager.getStorage().setString(getSearchFilterCateKey(), category);
    }

    public static String getLastSelectedFilterCate() {
        // Defaults to "0" when no category has been saved.
        return ZPStorager.getStorage().getString(getSearchFilterCateKey(), "0");
    }

    public static void setVideoGuideStatus(boolean shouldShow) {
        // Once the red dot has been clicked the status is never rewritten here, so later calls
        // cannot show it again.
        if (getVideoGuideStatus() == GuideVideoRedBot.VIDEO_GUIDE_CLICKED) {
            return;
        }

        ZPStorager.getStorage().setInt(getSearchVideoCateKey(), shouldShow ? GuideVideoRedBot.VIDEO_GUIDE_SHOULD_SHOW : GuideVideoRedBot.VIDEO_GUIDE_NOT_SET);
    }

    public static void setVideoGuideClicked() {
        // Only a dot that was allowed to show can be marked clicked; from NOT_SET this does
        // nothing.
        if (getVideoGuideStatus() == GuideVideoRedBot.VIDEO_GUIDE_SHOULD_SHOW) {
            ZPStorager.getStorage().setInt(getSearchVideoCateKey(), GuideVideoRedBot.VIDEO_GUIDE_CLICKED);
        }
    }

    /**
     * 判断视频引导是否需要展示
     */
    public static boolean shouldShowVideoGuide() {
        return getVideoGuideStatus() == GuideVideoRedBot.VIDEO_GUIDE_SHOULD_SHOW;
    }

    public static int getVideoGuideStatus() {
        // A missing value reads as 0, which equals VIDEO_GUIDE_NOT_SET.
        return ZPStorager.getStorage().getInt(getSearchVideoCateKey(), 0);
    }
}
