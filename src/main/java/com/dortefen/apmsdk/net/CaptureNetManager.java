/*
 * Prepares network capture at application start: init installs the hooks declared in NetworkHook,
 * then sets up lifecycle listening through ForegroundCallbacks. getDeviceInfo formats the device's
 * Build properties as readable text.
 */
package com.dortefen.apmsdk.net;

import andhook.lib.HookHelper;

import android.app.Application;
import android.os.Build;

import com.dortefen.apmsdk.monitor.yhook.NetworkHook;

public class CaptureNetManager {

    public static void init(Application app) {
        //init阶段调用完成hook
        try {
            // A failure while applying hooks is only printed, so lifecycle listening is still
            // registered even when network capture could not be installed.
            HookHelper.applyHooks(NetworkHook.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //添加生命周期监听
        ForegroundCallbacks.init(app);
    }

    private static String getDeviceInfo() {//设备信息
        // Builds one label-colon-value line per Build property, joined by newlines, such as
        // 主板：<board>. getRadioVersion is the only value read through a method instead of a field.
        StringBuffer sb = new StringBuffer();
        sb.append("主板：" + Build.BOARD)
                .append("\n系统启动程序版本号：" + Build.BOOTLOADER)
                .append("\n系统定制商：" + Build.BRAND)
                .append("\ncpu指令集：" + Build.CPU_ABI)
                .append("\ncpu指令集2：" + Build.CPU_ABI2)
                .append("\n设置参数：" + Build.DEVICE)
                .append("\n显示屏参数：" + Build.DISPLAY)
                .append("\n无线电固件版本：" + Build.getRadioVersion())
                .append("\n硬件识别码：" + Build.FINGERPRINT)
                .append("\n硬件名称：" + Build.HARDWARE)
                .append("\nHOST:" + Build.HOST)
                .append("\n修订版本列表：" + Build.ID)
                .append("\n硬件制造商：" + Build.MANUFACTURER)

                .append("\n版本：" + Build.MODEL)
                .append("\n硬件序列号：" + Build.SERIAL)
                .append("\n手机制造商：" + Build.PRODUCT)
                .append("\n描述Build的标签：" + Build.TAGS)
                .append("\nTIME:" + Build.TIME)
                .append("\nbuilder类型：" + Build.TYPE)
                .append("\nUSER:" + Build.USER);
        return sb.toString();
    }


}
