/*
 * Configures the operations module with a fixed advertising endpoint, no cached requests,
 * asynchronous data loading and a display strategy picked from the placement type string.
 */
package com.dortefen.bangjob.common.operations;

import android.content.Context;

import com.dortefen.bangjob.operations.core.strategy.BaseViewShow;
import com.dortefen.bangjob.operations.core.strategy.NUserViewShow;
import com.dortefen.bangjob.operations.core.strategy.StretchViewShow;
import com.dortefen.bangjob.operations.core.strategy.ViewDataAsyn;
import com.dortefen.bangjob.operations.core.strategy.ViewDataStrategy;
import com.dortefen.bangjob.operations.core.strategy.ViewShowStrategy;
import com.dortefen.bangjob.operations.core.strategy.WebPViewShow;
import com.dortefen.bangjob.operations.model.IConfig;

public class MyOpConfig implements IConfig {

    /**
     * Public, so code outside this class can read the same endpoint that requestBaseUrl returns.
     */
    public static final String OPERATION_XML_URL = "https://api.recruit.example/zcm/v4/advt/getadvt";

    @Override
    public String requestBaseUrl() {
        return OPERATION_XML_URL;
    }

    @Override
    public boolean needCacheClass() {
        //是否需要去缓存请求
        return false;
    }

    /**
     * The type argument is ignored; each call returns a new ViewDataAsyn bound to the given
     * context.
     */
    @Override
    public ViewDataStrategy setDateStrategy(String type, Context context) {
        // 设置请求数据策略
        return new ViewDataAsyn(context);
    }

    /**
     * The mapping is popwin to NUserViewShow, banner to StretchViewShow and top_left to
     * WebPViewShow. Any other value, including null, falls back to BaseViewShow, because calling
     * equals on the literal never throws on null.
     */
    @Override
    public ViewShowStrategy setShowStrategy(String type, Context context) {
        // 设置展示view策略
        return "popwin".equals(type) ? new NUserViewShow(context) :
                "banner".equals(type) ? new StretchViewShow(context) :
                        "top_left".equals(type) ? new WebPViewShow(context) : new BaseViewShow(context);
    }

}
