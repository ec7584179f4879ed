package com.dortefen.client.framework.protoconfig.module.jobdetail.listener;

/**
 * 按id查找职位的结果回调，找不到时 result 为null
 */
public interface SearchResultListener {
    void onResult(Object result);
}
