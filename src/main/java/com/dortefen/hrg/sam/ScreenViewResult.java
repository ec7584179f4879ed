package com.dortefen.hrg.sam;

/**
 * 屏幕扫描结果
 */
public enum ScreenViewResult {
    /**
     * 未扫描
     */
    NoCheck,
    /**
     * 页面正常
     */
    Normal,
    /**
     * 白屏
     */
    Anomaly,
    /**
     * 扫描出错
     */
    Error
}
