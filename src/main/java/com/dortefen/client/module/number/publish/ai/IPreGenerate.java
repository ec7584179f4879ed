package com.dortefen.client.module.number.publish.ai;

/**
 * @Description: AI Job 预生成统一接口
 */
public interface IPreGenerate {

    /**
     * Step one. The result arrives only through the callback.
     */
    void start();

    void setPreGenerateCallback(IPreGenerateCallback callback);
}
