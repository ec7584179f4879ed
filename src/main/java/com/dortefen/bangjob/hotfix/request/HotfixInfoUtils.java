/*
 * Keeps the current patch configuration as JSON in shared preferences and derives where its files
 * live on disk. saveInfo writes only info whose version equals the app's version name and whose
 * channel isn't excluded, so getHotfixInfo returns either null or a record that passed those
 * checks when it was saved. isHotfixInfoValid is the shared gate used by the config, download and
 * install paths. Files nest as filesDir/hotfix/path/<app version>/<patchVer>/, holding patch.tmp
 * during download and patch.apk once verified. The getters below the root return null when the
 * version name or patchVer is empty.
 */
package com.dortefen.bangjob.hotfix.request;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dortefen.bangjob.App;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.sp.SpManager;

import java.io.File;

public class HotfixInfoUtils {

    /**
     * The preferences key that saveInfo writes and getHotfixInfo reads.
     */
    public static final String KEY_HOTFIX_INFO_SP = "key_hotfix_info_sp";

    /**
     * 从SP中获取补丁信息
     */
    public static HotfixInfo getHotfixInfo() {

        String hotfixJsonStr = SpManager.getSP().getString(KEY_HOTFIX_INFO_SP);
        HotfixInfo hotfixInfo = null;
        if (TextUtils.isEmpty(hotfixJsonStr)) {
            return null;
        }
        //sp解析成bean
        try {
            // Parse errors are swallowed and leave null, so a corrupt stored value behaves like no
            // stored value.
            hotfixInfo = new Gson().fromJson(hotfixJsonStr,HotfixInfo.class);
        } catch (Exception e) {
            //解析错误
        }
        return hotfixInfo;
    }

    /**
     * 补丁中的版本信息跟当前版本是否对应
     */
    public static boolean isCurrentVersionInfo(HotfixInfo hotfixInfo) {
        if (hotfixInfo == null || TextUtils.isEmpty(hotfixInfo.getVersion())) {
            return false;
        }
        //假如当前版本号跟录下来的不符，
        String currentVerion = AndroidUtil.getAppVersionName(App.getApp());
        // The comparison is an exact string match; for example, stored "3.2" does not match app
        // "3.2.0".
        if (TextUtils.equals(hotfixInfo.getVersion(), currentVerion)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 热修复补丁包中的renv跟当前环境对
     */
    public static boolean isCurrentChannel(HotfixInfo hotfixInfo) {
        if (hotfixInfo == null) {
            return false;
        }
        //如果array为空，代表全量更新
        if (hotfixInfo.getExChannels() == null || hotfixInfo.getExChannels().length == 0){
            return true;
        }
        String currentChannel = com.dortefen.client.framework.utils.AndroidUtil.getChannel(App.getApp());
        // When exclusions exist but the app's channel can't be read, the info is treated as not
        // for this channel.
        if (StringUtils.isNullOrEmpty(currentChannel)) {
            return false;
        }
        //如果包含在renv中则不更新
        for (int i = 0; i < hotfixInfo.getExChannels().length; i++) {
            if (currentChannel.equals(hotfixInfo.getExChannels()[i])) {
                return false;
            }
        }
        return true;
    }



    /**
     * 补丁文件信息是否有效
     */
    public static boolean isHotfixInfoValid(HotfixInfo hotfixInfo) {
        // Every field checked here must be present, and getEnalbe must return exactly 1. Any other
        // value, including 0, marks the info invalid.
        if (hotfixInfo == null
                || TextUtils.isEmpty(hotfixInfo.getUrl())
                || TextUtils.isEmpty(hotfixInfo.getMd5())
                || TextUtils.isEmpty(hotfixInfo.getPatchVer())
                || hotfixInfo.getEnalbe() != 1) {
            return false;
        }
        return true;
    }

    /**
     * 保存补丁信息
     * @param hotfixInfo 解析的补丁信息
     */
    public static void saveInfo(HotfixInfo hotfixInfo) {
        if (hotfixInfo == null) {
            return;
        }
        // A rejected record leaves the previously stored record in place.
        if (!isCurrentVersionInfo(hotfixInfo)) {
            //当前版本号不对
            Logger.td(HotfixProxy.TAG,"当前信息版本不对==========");
            return;
        }

        if (!isCurrentChannel(hotfixInfo)) {
            Logger.td(HotfixProxy.TAG,"当前渠道信息不对=======");
            return;
        }

        try {
            String hotfixJson = new Gson().toJson(hotfixInfo);
            Logger.td(HotfixProxy.TAG, "保存热修复信息:" + hotfixJson);
            if (!TextUtils.isEmpty(hotfixJson)) {
                SpManager.getSP().setString(KEY_HOTFIX_INFO_SP, hotfixJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取补丁的根目录，用于放patch存放目录
     * @return /files/hotfix/path/
     */
    public static File getPatchRootDir() {
        // The leading slash is taken as a child path, giving filesDir/hotfix/path.
        return new File(Docker.getGlobalContext().getFilesDir(), "/hotfix/path");
    }

    public static File getCurrentVerDir() {
        String currentVer = AndroidUtil.getAppVersionName(Docker.getGlobalContext());
        if (StringUtils.isNullOrEmpty(currentVer)) {
            return null;
        }
        // The version name is used as the directory name; cleanOldVersionCache keeps only the
        // directory with this name.
        return new File(getPatchRootDir(), currentVer);
    }

    /**
     * 当前版本存在补丁文件的版本
     * @return  <br>/files/hotfix/path/${appVersion}/patchVersion/
     */
    public static File getPatchDir(HotfixInfo hotfixInfo) {
        if (hotfixInfo == null || StringUtils.isNullOrEmpty(hotfixInfo.getPatchVer())) {
            return null;
        }

        File patchParentFile = getCurrentVerDir();
        // For example, app version 3.2.1 and patchVer "2" give filesDir/hotfix/path/3.2.1/2.
        return patchParentFile == null ? null : new File(patchParentFile, hotfixInfo.getPatchVer());
    }

    /**
     * 获取补丁文件路径
     */
    public static File getPatchFile(HotfixInfo hotfixInfo) {
        File patchParentFile = getPatchDir(hotfixInfo);
        return patchParentFile == null ? null : new File(patchParentFile, "patch.apk");
    }

    /**
     * 彻底下载完成，修改名字才返回的下载文件
     */
    public static File getPatchTmpFile(HotfixInfo hotfixInfo) {
        File patchParentFile = getPatchDir(hotfixInfo);
        // Shares a directory with patch.apk, so renameTo in DownloadPatchRunnable stays within one
        // directory.
        return patchParentFile == null ? null : new File(patchParentFile, "patch.tmp");
    }


}
