package com.dortefen.bangjob.operations.model;

import android.content.Context;

import com.dortefen.bangjob.operations.core.strategy.ViewDataStrategy;
import com.dortefen.bangjob.operations.core.strategy.ViewShowStrategy;

/**
 * 宿主对运营位的配置：请求地址、是否缓存策略、按类型选择的数据与展示策略（返回 null 用默认）
 */
public interface IConfig {

    String requestBaseUrl();

    boolean needCacheClass();

    ViewDataStrategy setDateStrategy(String type, Context context);

    ViewShowStrategy setShowStrategy(String type, Context context);
}
