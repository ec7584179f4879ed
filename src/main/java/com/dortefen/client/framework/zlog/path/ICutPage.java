package com.dortefen.client.framework.zlog.path;

/**
 * 用户路径中的分段页（如主页）：isCut 为 true 时该页不计入路径
 */
public interface ICutPage {

    default boolean isCut() {
        return true;
    }
}
