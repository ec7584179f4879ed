package com.dortefen.job.dynamicupdate.utils.jsupdate;

/**
 * 版本检查结果：success 带回服务端返回的文本，failed 表示请求失败或无结果
 */
public interface IUpdateInfoCallback {
    void success(String str);

    void failed();
}
