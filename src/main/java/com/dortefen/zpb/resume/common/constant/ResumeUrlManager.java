/*
 * Resolves request URLs by integer type, preferring the URL that the resume API from
 * ResumeApiFactory returns and falling back to a urlMap default only when that URL is empty. The
 * static block fills the defaults once when the class loads, so key 6 keeps whatever banner
 * position the API reported at that moment.
 */
package com.dortefen.zpb.resume.common.constant;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.zpb.resume.support.ResumeApiFactory;

import java.util.HashMap;
import java.util.Map;

public class ResumeUrlManager {

    public static final String TAG = ResumeUrlManager.class.getSimpleName();
    static Map<Integer, String> urlMap = new HashMap<>();

    static {
        init();
    }

    public static void init() {
        urlMap.put(3, "https://list.example/wbpro/downloadlist");

        urlMap.put(4, "https://im.example/visitor/list");

        urlMap.put(5, "https://im.example/visitor/read");

        urlMap.put(6, "https://ads.example/adplace/app/" + ResumeApiFactory.getResumeApi().getVisitorBannerPos());
    }

    /**
     * Example: type 4 with an empty API URL returns the default stored under key 4, while a type
     * absent from urlMap returns null.
     */
    public static String getResumeUrl(int urlType) {
        String url = ResumeApiFactory.getResumeApi().getResumeUrl(urlType);
        Logger.d(TAG, "ZPBResumeNet:" + urlType + ", 业务方传递的url:" + url);
        if (url.isEmpty()) {
            url = urlMap.get(urlType);
            Logger.d(TAG, "ZPBResumeNet:" + urlType + ", 默认的url:" + url);
        }
        Logger.d(TAG, "ZPBResumeNet:" + urlType + ", 简历组件库请求具体的url:" + url);
        return url;
    }
}
