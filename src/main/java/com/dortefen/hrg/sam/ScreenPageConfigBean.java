package com.dortefen.hrg.sam;

/**
 * 单个页面的扫描阈值，空串表示使用全局配置
 */
public class ScreenPageConfigBean {
    /**
     * 白色亮度阈值
     */
    public String rgb_v;
    /**
     * 整屏白点占比阈值
     */
    public String tv_1;
    /**
     * 分块算法中单块白点占比阈值
     */
    public String tv_2_1;
    /**
     * 分块算法中白块占比阈值
     */
    public String tv_2_2;
}
