/*
 * Holds process-wide static settings for the operation (ad slot) module: the request URLs, an
 * optional IConfig installed by init, and factories that pick the data-loading and display
 * strategies for each slot type. Each factory first asks mConfig. It falls back to built-in
 * defaults when no config is installed or when the config returns null. init has to run before the
 * factories are used for a custom config to take effect; before that they return only defaults.
 */
package com.dortefen.bangjob.operations.model;

import android.content.Context;

import com.dortefen.bangjob.operations.core.strategy.BaseViewShow;
import com.dortefen.bangjob.operations.core.strategy.NUserViewShow;
import com.dortefen.bangjob.operations.core.strategy.StretchViewShow;
import com.dortefen.bangjob.operations.core.strategy.ViewDataAsyn;
import com.dortefen.bangjob.operations.core.strategy.ViewDataStrategy;
import com.dortefen.bangjob.operations.core.strategy.ViewShowStrategy;
import com.dortefen.bangjob.operations.core.strategy.WebPViewShow;

public class OperationConfig {

    public static String REQUEST_OPERATIONS_URL = "https://config.example/misc/operatenew/getconfnewzp";

    //新版广告运营位的接口
    public static String REQUEST_NEW_OPERATION_URL = "https://adapi.example/adplace/zcm";

    public static final String DEFAULT_REQUEST_OPERATIONS_URL = "https://config.example/misc/operatenew/getconfnewzp";


    public static IConfig mConfig;

    /**
     * A null config resets the config URL to the default but leaves any previously installed
     * mConfig in place. REQUEST_NEW_OPERATION_URL is never changed here.
     */
    public static void init(IConfig config){
        if(config != null){
            REQUEST_OPERATIONS_URL = config.requestBaseUrl();
            mConfig = config;
        }else{
            REQUEST_OPERATIONS_URL = DEFAULT_REQUEST_OPERATIONS_URL;
        }
    }

    /**
     * With no config, or a config that returns null for this type, the result is always a new
     * ViewDataAsyn; type only matters to the config.
     */
    public static ViewDataStrategy getDataStrategy(String type, Context context) {

        ViewDataStrategy strategy;

        if (mConfig != null) {
            strategy = mConfig.setDateStrategy(type, context);

            if (strategy == null) {
                strategy = new ViewDataAsyn(context);
            }

        } else {
            strategy = new ViewDataAsyn(context);
        }
        return strategy;
    }

    public static ViewShowStrategy getShowStrategy(String type, Context context) {

        ViewShowStrategy strategy;

        if (mConfig != null) {
            strategy = mConfig.setShowStrategy(type, context);

            if (strategy == null) {
                // Default mapping by slot type: "popwin" gives NUserViewShow, "banner" gives
                // StretchViewShow, "top_left" gives WebPViewShow, and anything else, including
                // null, gives BaseViewShow. The same table is repeated in the no-config branch
                // below, so both must be edited together.
                if ("popwin".equals(type)) {
                    strategy = new NUserViewShow(context);
                } else if ("banner".equals(type)) {
                    strategy = new StretchViewShow(context);
                } else if ("top_left".equals(type)) {
                    strategy = new WebPViewShow(context);
                } else {
                    strategy = new BaseViewShow(context);
                }
            }

        } else {
            if ("popwin".equals(type)) {
                strategy = new NUserViewShow(context);
            } else if ("banner".equals(type)) {
                strategy = new StretchViewShow(context);
            } else if ("top_left".equals(type)) {
                strategy = new WebPViewShow(context);
            } else {
                strategy = new BaseViewShow(context);
            }
        }
        return strategy;
    }

    /**
     * 区分是否缓存
     */
    public static boolean needCacheClass() {
        // Caching is on by default when no config is installed.
        if (mConfig == null) {
            return true;
        } else {
            return mConfig.needCacheClass();
        }
    }
}
