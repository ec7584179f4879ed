package com.dortefen.job.dynamicupdate.extensible;

/**
 * 扩展模块执行完成后把结果（字符串）回传给调用方
 */
public interface ICallback {
    void callBack(String result);
}
