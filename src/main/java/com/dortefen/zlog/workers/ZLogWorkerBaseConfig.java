package com.dortefen.zlog.workers;

/**
 * worker 配置的默认值：不关闭、不压缩、日志保留 7 天、上传不要求登录
 */
public abstract class ZLogWorkerBaseConfig implements IZLogWorkerConfig {

    @Override
    public boolean isCloseZLog() {
        return false;
    }

    @Override
    public boolean isUseCompress() {
        return false;
    }

    /**
     * @return 日志文件保留的小时数
     */
    public int getLogSaveIndateHours() {
        return 7 * 24;
    }

    public boolean uploadNeedLogin() {
        return false;
    }
}
