package com.dortefen.hrg.offline_webclient;

import java.util.Map;

/**
 * 离线包资源匹配结果埋点回调
 */
public interface ITraceAction {
    void onResMatchResult(Map<String, String> params);
}
