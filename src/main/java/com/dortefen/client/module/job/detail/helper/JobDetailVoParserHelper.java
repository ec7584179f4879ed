/*
 * Singleton parser that turns a JSON string into a WubaPositonRespVo; the nested holder class
 * creates the single instance on the first getInstance call.
 */
package com.dortefen.client.module.job.detail.helper;

import android.text.TextUtils;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.module.job.detail.vo.WubaPositonRespVo;

/**
 * 详情页面数据解析工具类
 */
public class JobDetailVoParserHelper {

    private JobDetailVoParserHelper() {
    }

    private static class Sington {
        private static final JobDetailVoParserHelper INSTANCE = new JobDetailVoParserHelper();
    }

    public static JobDetailVoParserHelper getInstance() {
        return Sington.INSTANCE;
    }

    /**
     * Null or empty input returns null without calling the parser; anything else is handed to
     * JsonUtils.getDataFromJson.
     */
    public WubaPositonRespVo parse58PositionDetailWithString(String jsonStr){
        if (TextUtils.isEmpty(jsonStr)){
            return null;
        }
        return JsonUtils.getDataFromJson(jsonStr,WubaPositonRespVo.class);
    }


}
