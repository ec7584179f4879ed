/*
 * Checks a remote XML update descriptor and downloads the new APK, with every listener callback
 * sent through a handler on the thread that built the proxy. check stores the context and options,
 * wires the listener, and starts mCheckUpdateRunnable on a new thread. That thread fetches and
 * parses the descriptor, applies the skip-version preference for automatic checks, compares
 * version names and posts either show-update or no-update. Inform messages on the same handler
 * then drive informUpdate or informSkip; informUpdate reuses an APK path remembered in shared
 * preferences or starts mdownApkRunnable, which streams the file and posts progress. mOptions,
 * mContext, mUpdateinfo and mListener are shared between the worker threads and the handler, so
 * check must run before any inform message is handled.
 */
package com.dortefen.bangjob.common.update;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.bangjob.common.utils.InputStreamUtils;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.bangjob.common.utils.VersionUtil;
import com.dortefen.bangjob.common.utils.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class UpdateProxy extends BaseProxy {

    /**
     * Shared-preferences key for the single version number the user chose to skip; only automatic
     * checks read it.
     */
    private final String UPDATE_SKIP_VERSION_CODE = "update_skip_version_code";

    /**
     * Prefix to which a version number is appended, so each version's downloaded file path is
     * stored under its own key, for example this prefix plus "3.2".
     */
    private final String UPDATE_APK_FILE_PATH = "update_apk_file_path";

    protected static final int MSG_SHOW_NO_UPDATE_UI = 0;

    protected static final int MSG_SHOW_UPDATE_UI = 1;

    protected static final int MSG_SHOW_UPDATE_PROGRESS_UI = 2;

    protected static final int MSG_ERROR = 3;

    protected static final int MSG_START = 4;

    /**
     * Codes 10 to 12 carry the user's decision back from the listener, which is handed mHandler in
     * check.
     */
    protected static final int MSG_INFORM_UPDATE = 10;

    protected static final int MSG_INFORM_CANCEL = 11;

    protected static final int MSG_INFORM_SKIP = 12;

    private static final String FILE_NAME = "temp.apk";

    private AbstractUpdateListener mListener = null;

    private UpdateOptions mOptions = null;

    /**
     * Set by informUpdate on the handler thread and read by the download thread.
     */
    private UpdateInfo mUpdateinfo = null;

    private Runnable mCheckUpdateRunnable = new Runnable() {
        public void run() {
            // A missing options object or an empty check URL is reported as an error before any
            // network work.
            if (mOptions == null || mOptions.getCheckUrl().equals("")) {
                Logger.e(getTag(), "更新配置地址为空");
                mHandler.obtainMessage(MSG_ERROR, new UpdateException(2))
                        .sendToTarget();
                return;
            }

            String updateUrl = mOptions.getCheckUrl();
            // URLUtil.isNetworkUrl accepts only http and https URLs, so any other scheme is
            // rejected without connecting.
            if (!URLUtil.isNetworkUrl(updateUrl)) {
                Logger.e(getTag(), "更新配置地址非法", updateUrl);
                mHandler.obtainMessage(MSG_ERROR, new UpdateException(2))
                        .sendToTarget();
                return;
            }
            HttpURLConnection conn = null;
            InputStream is = null;
            UpdateInfo info = null;
            try {
                Logger.d(getTag(), "加载升级配置文件", updateUrl);
                URL url = new URL(updateUrl);
                conn = (HttpURLConnection) url.openConnection();
                // Only connecting is bounded, at 3000 ms; no read timeout is set.
                conn.setConnectTimeout(3000);
                conn.setRequestMethod("GET");
                int resCode = conn.getResponseCode();
                // Any status other than 200 becomes UpdateException(4) and the runnable returns.
                if (resCode == HttpURLConnection.HTTP_OK) {
                    is = conn.getInputStream();
                    String xmlStr = InputStreamUtils.InputStreamTOString(is);
                    Logger.d(getTag(), "获取升级配置文件成功", xmlStr);
                    UpdateXmlParser parser = new UpdateXmlParser();
                    // The parser may throw UpdateException, which the first catch forwards
                    // unchanged; every other exception is replaced by UpdateException(4).
                    info = parser.parse(xmlStr);
                } else {
                    Logger.e(getTag(), "获取升级配置文件失败", conn.getResponseCode());
                    mHandler.obtainMessage(MSG_ERROR,
                            new UpdateException(4))
                            .sendToTarget();
                    return;
                }
            } catch (UpdateException e) {
                mHandler.obtainMessage(UpdateProxy.MSG_ERROR, e).sendToTarget();
                return;
            } catch (Exception e) {
                mHandler.obtainMessage(UpdateProxy.MSG_ERROR,
                        new UpdateException(4)).sendToTarget();
                return;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception ignored) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }

            Looper.prepare();
            // A null parse result means the descriptor holds no update.
            if (info == null) {
                Logger.d(getTag(), "升级配置为空，没有更新");
                mHandler.obtainMessage(MSG_SHOW_NO_UPDATE_UI).sendToTarget();
            } else {
                if (mContext == null) {
                    return;
                }
                // Only automatic checks honour the skipped version, so a manual check still offers
                // a version the user skipped.
                if (!mOptions.isManualUpdate()) {
                    //忽略本次升级
                    String skipVersionCode = SharedPreferencesUtil.getInstance(mContext).getString(
                            UPDATE_SKIP_VERSION_CODE);
                    // Exact string match: skipping "3.2" does not hide "3.2.1".
                    if (skipVersionCode != null && skipVersionCode.equals(info.getVersionNumber())) {
                        Logger.d(getTag(), "有更新但已忽略本次升级", skipVersionCode);
                        mHandler.obtainMessage(MSG_SHOW_NO_UPDATE_UI).sendToTarget();
                        return;
                    }
                }
                //取出当前版本号
                String localVerStr = AndroidUtil.getVersionName(mContext);
                Logger.d(getTag(), "当前应用信息，版本号：", localVerStr, "更新配置信息, 版本号：", info.getVersionNumber());
                //比较本地与服务器端版本号
                int compareResult = VersionUtil.compare(localVerStr, info.getVersionNumber());
                if (compareResult < 0) {
                    Logger.d(getTag(), "有新的更新，准备升级");
                    // arg1 and arg2 are unused placeholders; the UpdateInfo travels in obj.
                    Message msg = mHandler.obtainMessage(MSG_SHOW_UPDATE_UI, -1, -1, info);
                    msg.sendToTarget();
                } else {
                    Logger.d(getTag(), "没有新的更新，或者该版本已高出服务器版本");
                    mHandler.obtainMessage(MSG_SHOW_NO_UPDATE_UI).sendToTarget();
                }
            }
        }
    };

    /**
     * Automatic mode applies the skip preference and uses AutoUpdateListener, which holds back the
     * dialog instead of showing it.
     */
    public void autoCheck(Context context) {
        String updateUrl = getUpdateUrl(context);
        UpdateOptions options = new UpdateOptions.Builder()
                .checkUrl(updateUrl)
                .wifiOnly(true)
                .manualUpdate(false)
                .build();
        check(context, options, new AutoUpdateListener());
    }

    /**
     * The query carries the installed version, the user id, a fixed industry value and the city
     * stored under "locate_city", URL-encoded as UTF-8; if encoding throws, the city parameter is
     * left out and the URL is still returned.
     */
    private String getUpdateUrl(Context context) {
        String updateUrl = "https://update.example/zp/android/update.jsp?v=" + AndroidUtil.getVersionName(context);
        updateUrl += "&uid=" + user.getUid();
        updateUrl += "&industry=4";
        try {
            updateUrl += "&city=" + URLEncoder.encode(SharedPreferencesUtil.getInstance(context).getString("locate_city", ""), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d(getTag(), updateUrl);

        return updateUrl;
    }

    /**
     * Same URL as autoCheck, but manual mode ignores the skipped version and uses
     * ManualUpdateListener.
     */
    public void manualCheck(Context context) {
        String updateUrl = getUpdateUrl(context);
        UpdateOptions options = new UpdateOptions.Builder()
                .checkUrl(updateUrl)
                .wifiOnly(true)
                .manualUpdate(true)
                .build();
        check(context, options, new ManualUpdateListener());
    }

    /**
     * Overwrites any listener set through setListener; a null listener falls back to
     * ManualUpdateListener.
     */
    public void check(Context context, UpdateOptions options, AbstractUpdateListener listener) {
        this.mListener = listener == null ? new ManualUpdateListener() : listener;
        // MSG_START is posted before validation, so onStart fires even when an error message
        // follows right after.
        mHandler.obtainMessage(MSG_START, new UpdateException(2)).sendToTarget();

        Logger.d(getTag(), "开始检查升级");
        if (context == null || options == null) {
            Logger.e(getTag(), "升级程序入口参数为空，退出升级程序");
            mHandler.obtainMessage(MSG_ERROR,
                    new UpdateException(2)).sendToTarget();
            return;
        }
        mOptions = options;
        this.mContext = context;
        // Giving the listener the handler lets it post MSG_INFORM_* replies back into this proxy.
        mListener.setContext(mContext);
        mListener.setHandler(mHandler);
        mListener.setUpdateOptions(mOptions);
        Logger.d(getTag(), "检查更新");
        // Each call starts its own thread; overlapping calls share mOptions and mListener.
        new Thread(this.mCheckUpdateRunnable).start();
    }

    public UpdateProxy() {
        // The no-argument Handler is bound to the looper of the thread running this constructor,
        // which is where every callback runs.
        super(null, null);
        mHandler = new UIHandler();
    }

    public void setListener(AbstractUpdateListener listener) {
        mListener = listener;
    }

    /**
     * Downloads the APK for mUpdateinfo, set by informUpdate just before this runnable starts.
     */
    private Runnable mdownApkRunnable = new Runnable() {
        public void run() {
            if (mUpdateinfo == null || mUpdateinfo.getUrl().equals("")) {
                Logger.e(getTag(), "下载安装包地址信息为空");
                mHandler.obtainMessage(MSG_ERROR, new UpdateException(2))
                        .sendToTarget();
                return;
            }
            String apkUrl = mUpdateinfo.getUrl();
            if (!URLUtil.isNetworkUrl(apkUrl)) {
                Logger.e(getTag(), "更新配置地址非法", apkUrl);
                mHandler.obtainMessage(MSG_ERROR,
                        new UpdateException(2)).sendToTarget();
                return;
            }

            FileOutputStream fos = null;
            HttpURLConnection conn = null;
            InputStream is = null;
            try {
                Logger.d(getTag(), "开始下载安装包", apkUrl);

                File dir = new File(Config.DIR_UPDATE_APK);
                FileUtil.deleteFileDir(dir);

                // The file name embeds the version, for example "3.2_temp.apk", so packages for
                // different versions do not share a name.
                String apkFilePath = mUpdateinfo.getVersionNumber() + "_temp.apk";
                File apkFile = new File(Environment.getExternalStoragePublicDirectory(Config.DIR_UPDATE_APK),
                        apkFilePath);
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                FileUtil.createNewFileAndParentDir(apkFile);
                // The local path is set before downloading, so every progress message already
                // carries it.
                mUpdateinfo.setLocalApkPath(apkFile.getPath());
                fos = new FileOutputStream(apkFile);

                URL url = new URL(mUpdateinfo.getUrl());
                conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // getContentLength returns -1 when the server sends no length.
                int apkTotleLen = conn.getContentLength();
                is = conn.getInputStream();
                int readedLen = 0;
                int readedTotleLen = 0;
                byte[] buf = new byte[1024];
                int progress = 0;
                int preProgress = 0;

                Looper.prepare();
                while ((readedLen = is.read(buf)) > 0) {
                    readedTotleLen += readedLen;
                    // Integer percent of bytes received, for example 512000 of 2048000 gives 25;
                    // with an unknown length of -1 the value is negative and no progress is
                    // posted.
                    progress = (int) (((float) readedTotleLen / (float) apkTotleLen) * 100);
                    //通知下载进度
                    if (progress - preProgress > 0) {
                        preProgress = progress;
                        mHandler.obtainMessage(MSG_SHOW_UPDATE_PROGRESS_UI, progress, -1, mUpdateinfo).sendToTarget();
                    }
                    fos.write(buf, 0, readedLen);
                }

                //保存安装包地址到sp中
                SharedPreferencesUtil.getInstance(mContext).setString(
                        UPDATE_APK_FILE_PATH + mUpdateinfo.getVersionNumber(),
                        apkFile.getPath());

                fos.close();
                is.close();

                // When the length was unknown, no progress was posted in the loop, so completion
                // is signalled here as 100.
                if (apkTotleLen <= 0) {
                    mHandler.obtainMessage(MSG_SHOW_UPDATE_PROGRESS_UI, 100, -1, mUpdateinfo).sendToTarget();
                }

                Logger.d(getTag(), "安装包下载完成", apkFile.getPath());
            } catch (Exception e) {
                Logger.e(getTag(), "下载安装包异常", e);
                mHandler.obtainMessage(MSG_ERROR,
                        new UpdateException(5)).sendToTarget();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception ignored) {
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception ignored) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    };

    /**
     * Reporting 100 percent at once for a file already on disk tells the listener the package is
     * ready without downloading it again.
     */
    private void informUpdate(UpdateInfo updateinfo) {
        if (updateinfo == null) {
            return;
        }
        this.mUpdateinfo = updateinfo;
        //获取安装包地址
        String apkFilePath = SharedPreferencesUtil.getInstance(mContext).getString(
                UPDATE_APK_FILE_PATH + updateinfo.getVersionNumber());
        //如果不为空，且安装包文件存在，则直接使用已下载的安装包
        if (!TextUtils.isEmpty(apkFilePath)) {
            File apkFile = new File(apkFilePath);
            if (apkFile.exists() && apkFile.isFile()) {
                updateinfo.setLocalApkPath(apkFilePath);
                mListener.onShowUpdateProgressUI(updateinfo, 100);
                return;
            }
        }

        //否则去下载
        new Thread(mdownApkRunnable).start();
    }

    private void informCancel(UpdateInfo updateinfo) {

    }

    /**
     * Only one skipped version is kept; skipping another version replaces it, and the check
     * runnable compares against it on the next automatic check.
     */
    private void informSkip(UpdateInfo updateinfo) {
        if (updateinfo == null) {
            return;
        }
        //记录本次不再升级的版本号
        SharedPreferencesUtil.getInstance(mContext).setString(UPDATE_SKIP_VERSION_CODE,
                updateinfo.getVersionNumber());
    }

    /**
     * Every listener callback and every inform handler runs here, on the thread that constructed
     * the proxy, never on the worker threads.
     */
    @SuppressLint("HandlerLeak")
    private class UIHandler extends Handler {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ERROR:
                    mListener.onError((Throwable) msg.obj);
                    break;
                case MSG_START:
                    mListener.onStart();
                    break;
                case MSG_SHOW_NO_UPDATE_UI:
                    mListener.onShowNoUpdateUI();
                    break;
                case MSG_INFORM_CANCEL:
                    informCancel((UpdateInfo) msg.obj);
                    break;
                case MSG_INFORM_SKIP:
                    informSkip((UpdateInfo) msg.obj);
                    break;
                case MSG_INFORM_UPDATE:
                    informUpdate((UpdateInfo) msg.obj);
                    break;
                case MSG_SHOW_UPDATE_PROGRESS_UI:
                    mListener.onShowUpdateProgressUI((UpdateInfo) msg.obj, msg.arg1);
                    break;
                case MSG_SHOW_UPDATE_UI:
                    mListener.onShowUpdateUI((UpdateInfo) msg.obj);
                    break;
            }
        }
    }
}
