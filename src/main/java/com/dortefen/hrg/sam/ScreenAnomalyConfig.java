/*
 * Holds the switches, thresholds and page lists that steer a screen scan, with defaults set in the
 * constructor and public fields that callers may overwrite. The list setters turn comma-separated
 * strings into sets, which the query methods then check by exact name or by URL prefix.
 * setPagesConfigInfo parses a JSON object into per-page ScreenPageConfigBean entries. The per-page
 * threshold getters read those entries and fall back to the global fields when a page has no
 * usable value. Until a setter runs, its query method returns false and the threshold getters
 * return the global values.
 */
package com.dortefen.hrg.sam;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 方案配置模型
 */
public class ScreenAnomalyConfig {

    /**
     *  扫描间隔，每隔一定页面数量扫描一次
     */
    public int viewScanRatio;
    /**
     * 总开关
     */
    public boolean mainSwitch;
    /**
     *  view扫描开关
     */
    public boolean viewScanSwitch;
    /**
     *  view的白点/二值阈值
     */
    public int whitePixelThreshold;
    /**
     *  view的白块阈值
     */
    public int whitePixelBlockThreshold;
    /**
     *  白屏亮度阈值
     */
    public int checkBrightness;

    /**
     * 是否允许生成bitmap
     */
    public boolean generateBitmapNew;
    /**
     * 是否允许缓存区生成bitmap
     */
    public boolean isCacheImage;

    /**
     *  低内存保护开关
     */
    public boolean lowMemorySwitch;
    /**
     *  是否考虑低内存阈值开关
     */
    public boolean considerMemoryThreshold;
    /**
     *  可用内存的阈值
     */
    public int availableMemorySize;
    /**
     *  检测内存是否充足的时间间隔
     */
    public long memoryStateCheckInterval;

    /**
     *  页面检测最小时间
     */
    public int pageCheckMinTime;
    /**
     * 页面最大错误次数
     */
    public int pageMaxErrorCount;

    /**
     * 白名单，页面名单，设置要扫描的页面
     */
    private Set<String> alwaysScanPageNames;
    /**
     * 白名单，页面名单，设置不扫描的页面
     */
    private Set<String> pageNoCheckNames;

    /**
     * 白名单，页面url前缀
     */
    private Set<String> urlNoCheckPaths;
    /**
     * 白名单，强制进行白屏检测计时的页面
     */
    public Set<String> pageCheckedForTime;

    /**
     * 白屏页面个性化配置
     */
    public Map<String, ScreenPageConfigBean> pagesConfigInfo;

    /**
     * 是否打开sdk的日志
     */
    public boolean debugSwitch;

    /**
     * 是否打开自定义页面检测
     */
    public boolean timerSwitch;

    /**
     * 页面检测时间
     */
    public int pageCheckedTime;

    /**
     * The main switch starts off, so the config stays inactive until a caller turns it on;
     * memoryStateCheckInterval starts at 60 * 1000 = 60000.
     */
    public ScreenAnomalyConfig() {
        mainSwitch = false;
        viewScanSwitch = true;
        viewScanRatio = 5;
        whitePixelThreshold = 90;
        whitePixelBlockThreshold = 70;
        checkBrightness = 240;

        lowMemorySwitch = false;
        considerMemoryThreshold = true;
        availableMemorySize = 1024;
        memoryStateCheckInterval = 60 * 1000;

        pageCheckMinTime = 3000;
        pageMaxErrorCount = 10;
        debugSwitch = false;
        timerSwitch = false;
        pageCheckedTime = 1000;
        generateBitmapNew = false;
        isCacheImage = false;
    }

    /**
     * 设置扫描页面的白名单
     */
    public void setPageAlwaysScan(String allowPageNames) {
        if (TextUtils.isEmpty(allowPageNames)) {
            return;
        }
        // The split does not trim, so "A, B" stores "A" and " B", and " B" will not match a lookup
        // for "B".
        String[] pageNames = allowPageNames.split(",");
        // 特殊处理页面名单
        if (pageNames.length > 0) {
            alwaysScanPageNames = new HashSet<>(pageNames.length);
            alwaysScanPageNames.addAll(Arrays.asList(pageNames));
        }
    }

    /**
     * 根据页面名称判定是否属于扫描页面名单
     */
    public boolean pageAlwaysScan(String className) {
        // A null set means the list was never set; an empty or null argument to the setter also
        // leaves it null.
        if (alwaysScanPageNames == null) {
            return false;
        } else {
            return alwaysScanPageNames.contains(className);
        }
    }

    /**
     * 设置不扫描的页面的白名单
     */
    public void setPageNoCheck(String notScanPageNames) {
        if (TextUtils.isEmpty(notScanPageNames)) {
            return;
        }
        // Same parsing rules as setPageAlwaysScan: comma split, no trimming, and the old set is
        // replaced.
        String[] pageNames = notScanPageNames.split(",");
        // 特殊处理页面名单
        if (pageNames.length > 0) {
            pageNoCheckNames = new HashSet<>(pageNames.length);
            pageNoCheckNames.addAll(Arrays.asList(pageNames));
        }
    }

    /**
     * 根据页面名称判定是否属于不扫描页面名单
     */
    public boolean pageNoCheck(String className) {
        if (pageNoCheckNames == null) {
            return false;
        } else {
            return pageNoCheckNames.contains(className);
        }
    }

    /**
     * 设置需要排除不进行检测的URL前缀
     */
    public void setUrlNoCheck(String urlNoCheck) {
        if (TextUtils.isEmpty(urlNoCheck)) {
            return;
        }
        // Entries are used as URL prefixes by urlWhiteList, not as whole URLs.
        String[] pageNames = urlNoCheck.split(",");
        // 特殊处理页面URL
        if (pageNames.length > 0) {
            urlNoCheckPaths = new HashSet<>(pageNames.length);
            urlNoCheckPaths.addAll(Arrays.asList(pageNames));
        }
    }

    /**
     * 设置强制进行白屏检测计时的页面
     */
    public void setPageCheckedForTime(String pageCheckedForTime) {
        if (TextUtils.isEmpty(pageCheckedForTime)) {
            return;
        }
        // Assigns the public field, so a caller that wrote the field directly loses that value
        // here.
        String[] pageNames = pageCheckedForTime.split(",");
        // 特殊处理页面名单
        if (pageNames.length > 0) {
            this.pageCheckedForTime = new HashSet<>(pageNames.length);
            this.pageCheckedForTime.addAll(Arrays.asList(pageNames));
        }
    }

    /**
     * 根据Url地址判定是否属于不扫描的页面名单
     */
    public boolean urlWhiteList(String url) {
        if (urlNoCheckPaths == null) {
            return false;
        } else {
            // Matching is by prefix, so a stored "/m" matches "/m/list" and also "/mall"; url is
            // dereferenced only when prefixes are set.
            for (String contain : urlNoCheckPaths) {
                if (url.startsWith(contain)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 页面如果白名单强制检测页面无论是什么类型都进行强制白屏检测计时
     */
    public boolean pageTimeCheckWhiteList(String pageName) {
        if (pageCheckedForTime == null) {
            return false;
        } else {
            return pageCheckedForTime.contains(pageName);
        }
    }


    /**
     * 页面个性化配置
     */
    public void setPagesConfigInfo(String info) {
        // The map is reset before the empty check, so unlike the list setters an empty or null
        // string clears all earlier per-page overrides.
        pagesConfigInfo = new HashMap<>();
        if(TextUtils.isEmpty(info)){
            return;
        }
        try {
            // If a value is not a JSON object, getJSONObject throws and the remaining keys are
            // skipped; entries added before the failure stay in the map.
            JSONObject json = new JSONObject(info);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()){
                String pageName = keys.next();
                JSONObject pageJson = json.getJSONObject(pageName);
                ScreenPageConfigBean bean = new ScreenPageConfigBean();
                // optString yields an empty string for a missing key, and the getters treat that
                // as no override.
                bean.rgb_v = pageJson.optString("rgb_v");
                bean.tv_1 = pageJson.optString("tv_1");
                bean.tv_2_1 = pageJson.optString("tv_2_1");
                bean.tv_2_2 = pageJson.optString("tv_2_2");
                pagesConfigInfo.put(pageName, bean);
            }
        }catch (Exception e){
        }
    }

    private ScreenPageConfigBean pageConfigInfo(String pageName){
        // This guard lets the getters run before setPagesConfigInfo has ever been called.
        if(pagesConfigInfo == null || pagesConfigInfo.isEmpty()){
            return null;
        }
        return pagesConfigInfo.get(pageName);
    }

    /**
     * 页面白屏亮度阈值
     */
    public int whiteBrightnessThreshold(String pageName) {
        // If rgb_v is "200", the result is 200; if it is "abc", parsing fails and the default of
        // 240 is returned.
        int value = checkBrightness;
        ScreenPageConfigBean pageConfigBean = pageConfigInfo(pageName);
        if(pageConfigBean == null || TextUtils.isEmpty(pageConfigBean.rgb_v)){
            return value;
        }
        try {
            value = Integer.parseInt(pageConfigBean.rgb_v);
        }catch (Exception e){
        }
        return value;
    }

    /**
     * 页面白点/二值阈值
     */
    public int a1whitePixelThreshold(String pageName) {
        // This reads the tv_1 override. The default is whitePixelThreshold, which
        // a2whitePixelThreshold also uses as its fallback under the separate key tv_2_1.
        int value = whitePixelThreshold;
        ScreenPageConfigBean pageConfigBean = pageConfigInfo(pageName);
        if(pageConfigBean == null || TextUtils.isEmpty(pageConfigBean.tv_1)){
            return value;
        }
        try {
            value = Integer.parseInt(pageConfigBean.tv_1);
        }catch (Exception e){
        }
        return value;
    }

    /**
     * 页面白点阈值
     */
    public int a2whitePixelThreshold(String pageName) {
        // This reads tv_2_1, so a page can set this value apart from tv_1 while both share a
        // global default, 90 unless changed.
        int value = whitePixelThreshold;
        ScreenPageConfigBean pageConfigBean = pageConfigInfo(pageName);
        if(pageConfigBean == null || TextUtils.isEmpty(pageConfigBean.tv_2_1)){
            return value;
        }
        try {
            value = Integer.parseInt(pageConfigBean.tv_2_1);
        }catch (Exception e){
        }
        return value;
    }

    /**
     * 页面白块阈值
     */
    public int a2whitePixelBlockThreshold(String pageName) {
        // This reads tv_2_2 and falls back to whitePixelBlockThreshold, 70 unless changed; a
        // non-numeric value such as "7.5" also falls back.
        int value = whitePixelBlockThreshold;
        ScreenPageConfigBean pageConfigBean = pageConfigInfo(pageName);
        if(pageConfigBean == null || TextUtils.isEmpty(pageConfigBean.tv_2_2)){
            return value;
        }
        try {
            value = Integer.parseInt(pageConfigBean.tv_2_2);
        }catch (Exception e){
        }
        return value;
    }
}
