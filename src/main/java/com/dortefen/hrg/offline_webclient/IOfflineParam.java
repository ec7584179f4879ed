/*
 * Host-supplied settings for the offline package component. They cover the identity fields for
 * update checks, the check URL and interval, and the disk and package size limits in KB. They also
 * hold the switches for page and foreground updates. Platform and AppType list the accepted string
 * codes, and DefaultOfflineParam returns a fallback for every method.
 */
package com.dortefen.hrg.offline_webclient;

import android.app.Activity;

public interface IOfflineParam {
    /**
     * Accepted values of platform().
     */
    interface Platform {
        String ANDROID = "android";
        String IOS = "ios";
    }

    /**
     * Accepted values of appType().
     */
    interface AppType {
        String APP_58_JOB = "1";
        String APP_ZCM = "2";
        String APP_GANJI = "3";
        String APP_CHINAHR = "4";
    }

    /**
     * 用户标识符，必须
     */
    String devId();

    /**
     * 请求平台类型，必须；参考{@link Platform}
     */
    String platform();

    /**
     * app端编号，必须；参考{@link AppType}
     */
    String appType();

    /**
     * app端版本号，必须
     */
    String appVersion();

    /**
     * URL used for the update check; the default returns Constant.CHECK_UPDATE_URL.
     */
    String checkUpdateUrl();

    /**
     * 主动检测更新最小时间间隔
     **/
    long autoUpdateMinInterval();

    /**
     * 最小磁盘剩余空间，默认值：100MB
     *
     * @return unit KB
     */
    long minDiskAvailableSizeKb();

    /**
     * 最大离线包大小，默认值：10MB
     *
     * @return unit KB
     */
    long maxOfflineProjectSizeKb();

    /**
     * 页面主动更新开关, 不建议关闭
     *
     * @return true开，false关，默认关
     */
    boolean switchPageAutoUpdate();

    /**
     * 页面主动更新条件
     *
     * @param activity 当前页面 activity，这个页面请做 onDestroy 前的隔离处理
     * @return true有效，false失效，默认失效
     */
    boolean switchPageAutoUpdateCondition(Activity activity);

    //可被触发前台切换检测开关（默认开）
    boolean switchForegroundAutoUpdate();

    /**
     * 默认空实现
     */
    class DefaultOfflineParam implements IOfflineParam {
        /**
         * Empty string, although devId is documented as required, so a host has to override it.
         */
        @Override
        public String devId() {
            return "";
        }

        @Override
        public String platform() {
            return Platform.ANDROID;
        }

        @Override
        public String appType() {
            return "";
        }

        @Override
        public String appVersion() {
            return "";
        }

        @Override
        public String checkUpdateUrl() {
            // The online address, not CHECK_UPDATE_TEST_URL.
            return Constant.CHECK_UPDATE_URL;
        }

        @Override
        public long autoUpdateMinInterval() {
            // Zero sets no minimum interval.
            return 0;
        }

        @Override
        public long minDiskAvailableSizeKb() {
            // 100 * 1024 = 102400 KB, the same value as Constant.MIN_DISK_AVAILABLE_SIZE_KB.
            return 100 * 1024;
        }

        @Override
        public long maxOfflineProjectSizeKb() {
            // 10 * 1024 = 10240 KB, the same value as Constant.MAX_OFFLINE_PACKAGE_SIZE_KB.
            return 10 * 1024;
        }

        @Override
        public boolean switchPageAutoUpdate() {
            // Off by default, as the method's doc states.
            return false;
        }

        @Override
        public boolean switchPageAutoUpdateCondition(Activity activity) {
            return false;
        }

        @Override
        public boolean switchForegroundAutoUpdate() {
            // On by default, unlike the page switch.
            return true;
        }
    }

}
