package com.dortefen.hrg.sam.constant;

/**
 * Title: SAMConstant
 * <p>
 * Description: SAM常量
 * </p>
 *
 */
public interface SAMConstant {
    /**
     * 主开关信息
     */
    String MAIN_SWITCH = "mainSwitch";
    /**
     * 是否生成 Bitmap
     */
    String GENERATE_BITMAP_NEW = "generateBitmapNew";
    /**
     * 是否缓存 Bitmap
     */
    String IS_CACHE_IMAGE = "isCacheImage";
    /**
     * 本地检测状态
     */
    String DEBUG_SWITCH = "debugSwitch";
    /**
     * view黑白屏扫描开关
     */
    String VIEW_SCAN_SWITCH = "viewScanSwitch";
    /**
     * 低内存开关信息
     */
    String LOW_MEMORY_SWITCH = "lowMemorySwitch";
    /**
     * URL 白名单信息
     */
    String URL_WHITE_LIST = "urlWhiteList";
    /**
     * 页面级别检测开关
     */
    String PAGE_TIME_Switch = "timerSwitch";
    /**
     * 页面已经定时检测的时间
     */
    String PAGE_TIME_CHECK = "pageCheckedTime";
    /**
     * 页面配置信息
     */
    String PAGES_CONFIG_INFO = "pagesConfigInfo";
    /**
     * 客户端采集黑白屏分块的权重 value
     */
    String VIEW_SCAN_RATIO = "viewScanRatio";
    /**
     * 当前可用内存大小，单位：MB。
     */
    String AVAILABLE_MEMORY_SIZE_MB = "availableMemorySize";
    /**
     * 考虑内存的阈值 单位：MB。
     */
    String CONSIDER_MEMORY_THRESHOLD = "considerMemoryThreshold";
    /**
     * 页面最大扫描时间。超过这个时间后，不再扫描
     */
    String PAGE_CHECK_FOR_TIME = "pageCheckedForTime";
    /**
     * 内存状态的采集间隔(分钟)
     */
    String MEMORY_STATE_CHECK_INTERVAL_MIN = "memoryStateCheckInterval";
    /**
     * 白屏检测亮度阈值
     */
    String CHECK_BRIGHTNESS_VALUE = "checkBrightness";
    /**
     * 白屏检测像素值阈值
     */
    String WHITE_PIXEL_THRESHOLD = "whitePixelThreshold";
    /**
     * 白屏检测像素块数阈值
     */
    String WHITE_PIXEL_BLOCK_THRESHOLD = "whitePixelBlockThreshold";
    /**
     * 页面最短检测时间
     */
    String PAGE_CHECK_MIN_TIME = "pageCheckMinTime";
    /**
     * 代表该页面最大错误次数
     */
    String PAGE_MAX_ERROR_COUNT = "pageMaxErrorCount";
    /**
     * 不检测的页面
     */
    String PAGE_NO_CHECK = "pageNoCheck";
    /**
     * 常态扫描的页面
     */
    String PAGE_ALWAYS_SCAN = "pageAlwaysScan";
    /**
     * 分块算法的正常区域
     */
    String ZPWS_BLORCK_NORAML_INDEX = "block_algorithm_normal_areas";
    /**
     * 连续多次相同要素检测
     */
    String ZPWS_SAME_COUNT = "zpws_same_count";
    /**
     * UI 卡顿检测
     */
    String ZPWS_UITHREAD_TIME = "zpws_uithread_time";
    /**
     * 屏幕分析错误阈值
     */
    String ZPWS_SCREEN_ERROR = "zpws_screen_error";
    /**
     * 页面错误阈值
     */
    String ZPWS_ERROR_COUNT_INFO = "zpws_error_count_info";
}
