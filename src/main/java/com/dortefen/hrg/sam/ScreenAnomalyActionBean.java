package com.dortefen.hrg.sam;

import java.util.Map;

/**
 * 页面内一条异常记录，相同类型、url 与错误信息的记录在 params 的 zpws_same_count 中计数
 */
public class ScreenAnomalyActionBean {

    public ScreenAnomalyType type;
    public String url;
    public String errorInfo;
    public Map<String, Object> params;

    public ScreenAnomalyActionBean(ScreenAnomalyType type, String url, String errorInfo, Map<String, Object> params) {
        this.type = type;
        this.url = url;
        this.errorInfo = errorInfo;
        this.params = params;
    }

    @Override
    public String toString() {
        return "ScreenAnomalyActionBean{type=" + type + ", url=" + url + ", errorInfo=" + errorInfo + ", params=" + params + "}";
    }
}
