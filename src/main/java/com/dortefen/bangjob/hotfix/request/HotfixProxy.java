/*
 * Coordinates the hotfix flow. install() first applies any patch already recorded locally, then
 * starts a config request on a new thread. The config callback downloads when patch.apk is missing
 * or its MD5 differs, and does nothing when it matches. After a successful download,
 * checkLocalConfig runs again: it verifies the stored info and the file's MD5, then passes the
 * path to Tinker on the main thread. TinkerManager.isEnable gates both install and
 * requestPatchConfig. The static flags of the two runnables are read here only to skip work
 * already in progress.
 */
package com.dortefen.bangjob.hotfix.request;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.hotfix.util.TinkerManager;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.MD5Utils;
import com.dortefen.client.framework.component.trace.ZCMTrace;

import java.io.File;

/**
 * <p>
 * 热修复方法对手机环境进行一些的处理
 */
public class HotfixProxy {

    public static final String TAG = "Tinker.HotfixProxy";

    public static void install() {
        if(!TinkerManager.isEnable()) {
            //失效了就不再执行后续过程
            return;
        }
        if (CheckConfigRunnable.isRequesting) {
            log("正在请求配置,跳过");
            return;
        }

        if (DownloadPatchRunnable.isDownloading) {
            log("正在下载，跳过！");
            return;
        }
        // The lock serializes concurrent install calls through the local check and the thread
        // start. The network request runs on its own thread, so the lock isn't held during it.
        synchronized (HotfixProxy.class) {
            //第一步检查本地
            checkLocalConfig();
            //第二步去请求
            requestPatchConfig();
        }

    }

    /**
     * 配置加载成功
     * @param hotfixInfo 补丁信息bean
     */
    public static void onPatchConfigLoadSucceed(HotfixInfo hotfixInfo) {
        if (!HotfixInfoUtils.isHotfixInfoValid(hotfixInfo)) {
            log("无效的配置");
            return;
        }
        File patchFile = HotfixInfoUtils.getPatchFile(hotfixInfo);
        if (patchFile == null) {
            log("补丁文件路径为null");
            return;
        }
        if (!patchFile.exists()) {
            log("文件不存在，去下载");
            //文件不存在，去下载
            downloadPatchFile(hotfixInfo);
            return;
        }
        String fileMd5 = MD5Utils.getMD5(patchFile);
        if (!TextUtils.equals(fileMd5, hotfixInfo.getMd5())) {
            // md5是错的，跟服务器对不上
            log("执行下载，md5值不匹配");
            patchFile.delete();
            //执行下载
            new DownloadPatchRunnable(hotfixInfo).run();
            return;
        }
        log("不执行下载，补丁文件已经存在");
    }

    public static void onPatchConfigLoadFailed() {

    }

    public static void checkLocalConfig() {
        log("checkLocalConfig");
        //先尝试去安装补丁包
        HotfixInfo hotfixInfo = HotfixInfoUtils.getHotfixInfo();
        // Reads the stored info, not the freshly fetched config, so nothing installs until a
        // config has been saved and its file downloaded.
        if (!HotfixInfoUtils.isHotfixInfoValid(hotfixInfo)) {
            log("本地配置为空");
            return;
        }
        File patchFile = HotfixInfoUtils.getPatchFile(hotfixInfo);
        if (patchFile == null) {
            log("补丁文件为null");
            return;
        }
        if (!patchFile.exists()) {
            log("补丁文件不存在："+patchFile.getAbsolutePath());
            return;
        }
        String fileMd5 = MD5Utils.getMD5(patchFile);
        log("补丁信息以及补丁文件存在，md5值为："+fileMd5);
        if (!TextUtils.equals(fileMd5, hotfixInfo.getMd5())) {
            // md5是错的，跟服务器对不上
            log("补丁文件存在，md5对不上:"+fileMd5+" vs "+hotfixInfo.getMd5());
            // The bad file is only deleted here. The next successful config load finds it missing
            // and downloads it again.
            patchFile.delete();
            return;
        }
       final File finalPatchFile = patchFile;
       final HotfixInfo finalPatchInfo = hotfixInfo;
        // The Tinker call runs on the main thread. Throwable is caught so a failed install only
        // logs and sends a trace event.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    TinkerInstaller.onReceiveUpgradePatch(App.getApp(),finalPatchFile.getAbsolutePath());
                    ZCMTrace.trace("dev_tinker_do_install");
                    log("加载补丁包，补丁信息"+new Gson().toJson(finalPatchInfo));
                }catch (Throwable tr){
                    tr.printStackTrace();
                    log("加载补丁包失败");
                    ZCMTrace.trace("dev_tinker_install_exception");
                }

            }
        });
    }
    public static void log(String content){
        Logger.i(HotfixProxy.TAG, content);
    }
    /**
     * Runs immediately when already on the main thread; otherwise posts to the main Looper, so the
     * work happens after the caller returns.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (AndroidUtil.isUIThread()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * 补丁加载成功，检查本地配置
     */
    public static void onPatchLoadSucceed(File patchFile) {
        checkLocalConfig();

    }

    public static void onPatchLoadFailed() {
    }

    /**
     * 请求补丁配置
     */
    public static void requestPatchConfig() {
        if(!TinkerManager.isEnable()) {
            return;
        }
        if (CheckConfigRunnable.isRequesting) {
            log("正在请求配置,跳过");
            return;
        }
        // isRequesting is set only once the new thread's run() starts, and run() checks it again
        // there.
        new Thread(new CheckConfigRunnable()).start();
    }

    /**
     * 下载patch文件
     */
    public static void downloadPatchFile(final HotfixInfo hotfixInfo) {
        if (DownloadPatchRunnable.isDownloading) {
            log("正在下载，跳过！");
            return;
        }
         // A new thread for each call. The flag is claimed inside DownloadPatchRunnable.run(), not
         // here.
         new Thread(new DownloadPatchRunnable(hotfixInfo)).start();
    }

}
