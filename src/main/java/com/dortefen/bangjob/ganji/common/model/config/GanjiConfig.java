/*
 * Holds the fixed directory names, the API host and page addresses for the job-board side of the
 * app. Most values are compile-time constants, while CATMONEY_INSTRUCTIONS and CATMONEY_DETAILS
 * are plain mutable statics, and the cat coin entry address is built on demand from the current
 * User.
 */
package com.dortefen.bangjob.ganji.common.model.config;

import com.dortefen.bangjob.common.model.bean.user.User;

import java.io.File;

public class GanjiConfig {

    /**
     * 根目录
     */
    public static final String DIR_ROOT = "58bangjob";

    /**
     * 常见问题页面
     */
    public static final String CUSTOM_COURSE = "https://help.example/mobile/static/zcm/zcmGjProblem.html";

    /**
     * 赶集站host地址
     */
     public static final String GANJI_BASE_URL = "https://api.example";


    /**
     * 分类信息配置文件跟路径
     */
    public static final String CATEGORYS_CACHE_DIR = DIR_ROOT + File.separator + "gjcategorys";


    /**
     * 猫币入口地址
     */
    private static final String CAT_COIN_URL = GANJI_BASE_URL + "/zhaocaimaogj/v1/resource/gjcatcoinentrance";


    /**
     * 猫币使用协议地址
     */
    public static String CATMONEY_INSTRUCTIONS = GANJI_BASE_URL + "/zhaocaimaogj/v1/resource/gjcatcoinagreement";

    /**
     * 猫币明细
     */
    public static String CATMONEY_DETAILS = GANJI_BASE_URL + "/zhaocaimaogj/v1/resource/gjgetcatcoindetailed";

    /**
     * 进入猫币页地址
     *
     * @return 带当前用户uid的猫币入口地址
     */
    public static String getCatCoinUrl() {
        // The uid is read from the User singleton on each call rather than cached, so the link
        // follows whoever is signed in; for uid 123 the result is CAT_COIN_URL followed by
        // ?uid=123.
        String uid = String.valueOf(User.getInstance().getUid());
        return CAT_COIN_URL + "?uid=" + uid;
    }

    /**
     * 分类信息配置文件存储目录
     */
    public static final String CATEGORYS_CONFIG_RELATIVE_DIR = "gjcategorys";

    /**
     * 分类信息配置文件地址
     */
    public static final String CATEGORYS_CONFIG_RELATIVE_FILE = "gjcategoryver.xml";

    /**
     * 分类数据地址
     */
    public static final String CATEGORYS_RELATIVE_FILE = "gjcategorys.xml";

}
