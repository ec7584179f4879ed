/*
 * Downloads the patch file described by a HotfixInfo, verifies its MD5 and moves it into place.
 * run() claims the static isDownloading flag under the class lock so only one download proceeds at
 * a time. It then checks the info and URL, removes patch directories of other app versions and
 * streams the body into patch.tmp. On an MD5 match the temp file replaces patch.apk and
 * HotfixProxy.onPatchLoadSucceed re-runs the local install check. On a mismatch the temp file is
 * deleted; on a mismatch or an exception onPatchLoadFailed is called. Every return after the flag
 * is set clears it again.
 */
package com.dortefen.bangjob.hotfix.request;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.CloseUtils;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.core.utils.MD5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * <p>
 * 下载指定的patch文件
 */

public class DownloadPatchRunnable implements Runnable {

    /**
     * The configuration this instance downloads, fixed at construction.
     */
    private HotfixInfo mHotfixInfo;

    //是否正在下载，防重复下载
    public static volatile boolean isDownloading = false;

    public DownloadPatchRunnable(HotfixInfo hotfixInfo) {
        this.mHotfixInfo = hotfixInfo;
    }

    @Override
    public void run() {
        // Test and set happen in one synchronized block, so two threads cannot both see false and
        // both proceed. The unsynchronized reads in HotfixProxy only skip early.
        synchronized (DownloadPatchRunnable.class) {
            if (isDownloading) {
                HotfixProxy.log("正在下载，跳过！");
                return;
            }
            isDownloading = true;
        }
        if (!HotfixInfoUtils.isHotfixInfoValid(mHotfixInfo)) {
            //补丁信息为空
            HotfixProxy.log("补丁信息为空，跳过！");
            // These returns come before the try, so the finally that resets the flag doesn't cover
            // them and the reset has to be done by hand.
            isDownloading = false;
            return;
        }

        String moduleurl = mHotfixInfo.getUrl();
        if (!URLUtil.isNetworkUrl(moduleurl)) {
            //更新配置地址 非法
            Logger.te(HotfixProxy.TAG, "更新配置地址非法：", moduleurl);
            isDownloading = false;
            return;
        }
        // Runs before this download's directories are created. It keeps only the directory named
        // after the current app version, so patches from earlier app versions are deleted.
        cleanOldVersionCache();
        HotfixProxy.log("开始下载补丁包: " + moduleurl);

        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;

        try {

            File patchDir = HotfixInfoUtils.getPatchDir(mHotfixInfo);
            if (patchDir == null) {
                HotfixProxy.log("补丁路径获取失败");
                return;
            }
            if (!patchDir.exists()) {
                patchDir.mkdirs();
            }
            HotfixProxy.log("创建补丁目录：" +patchDir);
            // Writing into patch.tmp first means patch.apk, the file checkLocalConfig installs, is
            // only replaced by a file whose MD5 has already matched.
            File patchTmpFile = HotfixInfoUtils.getPatchTmpFile(mHotfixInfo);

            File patchFile = HotfixInfoUtils.getPatchFile(mHotfixInfo);
            if (patchTmpFile == null || patchFile == null) {
                //补丁文件路径获取失败
                HotfixProxy.log("补丁路径获取失败");
                return;
            }
            URL url = new URL(mHotfixInfo.getUrl());
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            int len;
            byte[] buf = new byte[1024];
            is = conn.getInputStream();
            fos = new FileOutputStream(patchTmpFile);
            // read returns -1 at end of stream; the > 0 test also stops the loop on a zero-length
            // read.
            while ((len = is.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }
            String fileMd5 = MD5Utils.getMD5(patchTmpFile);
            // The configured MD5 is compared as an exact string, so the format produced by
            // MD5Utils and the format in the config must agree.
            if (TextUtils.equals(fileMd5, mHotfixInfo.getMd5())) {
                //md5对上，认为下载正确
                if (patchFile.exists()) {
                    //补丁文件存在，则删除
                    boolean deleteOldPatch = patchFile.delete();
                    if (!deleteOldPatch) {
                        HotfixProxy.log("旧补丁文件下载失败");
                    }
                }
                patchTmpFile.renameTo(patchFile);

                HotfixProxy.log("补丁文件下载成功：" + patchTmpFile.getPath());
                if (patchFile.exists()) {
                    HotfixProxy.log("补丁文件下载成功：" + patchFile.getPath());
                }
                // onPatchLoadSucceed runs checkLocalConfig, which uses the info stored in
                // preferences rather than mHotfixInfo. The patch is installed only if saveInfo
                // stored matching info.
                HotfixProxy.onPatchLoadSucceed(patchFile);
            } else {
                patchTmpFile.delete();
                HotfixProxy.log("下载完毕，md5对不上，删除下载文件；文件md5是" + fileMd5);
                HotfixProxy.onPatchLoadFailed();
            }

        } catch (Exception e) {
            Logger.te(HotfixProxy.TAG, "download module file fail", e);
            HotfixProxy.onPatchLoadFailed();
        } finally {
            closeConnection(conn);
            CloseUtils.closeQuietly(fos, is);
            isDownloading = false;
        }

    }

    /**
     * Disconnect errors are printed and swallowed, so the finally block still closes the streams
     * and clears the flag.
     */
    private void closeConnection(HttpURLConnection conn) {
        if (conn != null) {
            try {
                conn.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清理非当前版本的补丁文件
     */
    private void cleanOldVersionCache() {

        File patchRootDir = HotfixInfoUtils.getPatchRootDir();
        HotfixProxy.log("补丁父路径：" + patchRootDir);
        File patchAppVersionDir = HotfixInfoUtils.getCurrentVerDir();

        // getCurrentVerDir returns null when the version name is empty, and then nothing is
        // deleted.
        if (patchRootDir.exists() && patchAppVersionDir != null) {
            HotfixProxy.log("当前版本补丁文件路径：" + patchAppVersionDir);
            String currentVerDirName = patchAppVersionDir.getName();
            File[] childVerDirs = patchRootDir.listFiles();
            for (File childVerDir : childVerDirs) {
                HotfixProxy.log("补丁App版本路径：" + childVerDir.getPath());
                // For example, with app version 3.2.1, the sibling directories 3.1.0 and 3.2.0
                // under the root are removed and 3.2.1 is kept.
                if (TextUtils.equals(childVerDir.getName(), currentVerDirName)) {
                    continue;
                }
                //不是当前版本号，则全部删除
                FileUtil.deleteFileDir(childVerDir);
            }

        }
    }

}
