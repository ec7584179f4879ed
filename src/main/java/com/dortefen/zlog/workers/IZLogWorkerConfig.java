package com.dortefen.zlog.workers;

/**
 * Settings for one worker. The worker name tells apart different kinds of logs.
 */
public interface IZLogWorkerConfig {

    /**
     * @return 获取日志名称，用于对不同日志进行区分类型
     */
    String getWorkerName();

    /**
     * @return 获取加密后日志的私钥
     */
    String getEncryptKey();

    /**
     * @return 日志是否需要关闭
     */
    boolean isCloseZLog();

    /**
     * 日志是否需要压缩（例如 ：zip，rar）
     */
    boolean isUseCompress();

}
