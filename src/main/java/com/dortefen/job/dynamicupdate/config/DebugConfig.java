package com.dortefen.job.dynamicupdate.config;

/**
 * 调试开关：USE_ASSET_PATH 为 true 时只用 assets 中的脚本，不检查更新
 */
public class DebugConfig {
    public static boolean USE_ASSET_PATH = false;
}
