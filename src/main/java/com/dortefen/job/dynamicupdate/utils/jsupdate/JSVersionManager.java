/*
 * Keeps a versioned copy of JS templates in app storage and installs downloaded updates into it.
 * update() starts a worker thread that does four things in order: it wipes the local directory if
 * checkTemplateResources found it incomplete, prunes old version subdirectories, installs any
 * pending downloaded package, and then asks the listener for update info. The callback picks the
 * entry for the app version and channel and downloads the package if its version is new. It then
 * checks the package's MD5 against a value in an RSA-encrypted info block, DES-decrypts it to a
 * zip, and unpacks it into a subdirectory named after the version. The static
 * isTemplateSrcComplete flag links the check to update, so checkTemplateResources must run first
 * for the wipe to happen.
 */
package com.dortefen.job.dynamicupdate.utils.jsupdate;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.job.dynamicupdate.config.DebugConfig;
import com.dortefen.job.dynamicupdate.config.GlobalConfig;
import com.dortefen.job.dynamicupdate.jsengine.config.Config;
import com.dortefen.job.dynamicupdate.jsengine.utils.AssetsUtils;
import com.dortefen.job.dynamicupdate.jsengine.utils.DESUtils;
import com.dortefen.job.dynamicupdate.jsengine.utils.DUFileUtil;
import com.dortefen.job.dynamicupdate.jsengine.utils.DUStringUtils;
import com.dortefen.job.dynamicupdate.model.UpdateBean;
import com.dortefen.job.dynamicupdate.protocol.ProtocolManager;
import com.dortefen.job.dynamicupdate.utils.DUMD5Utils;
import com.dortefen.job.dynamicupdate.utils.DURSAUtils;
import com.dortefen.job.dynamicupdate.utils.DUZipUtil;
import com.dortefen.job.dynamicupdate.utils.Logger;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class JSVersionManager {
    /**
     * Both flags are constant true, so every log call guarded by DEBUG or VERBOSE always runs.
     */
    public static final boolean DEBUG = true;
    public static final boolean VERBOSE = true;

    public static final String TAG = "JSVersionManager";

    /**
     * The class lock is held only while the thread is started, not while the worker runs; the
     * worker's delete and apply helpers take the same class lock again on their own.
     */
    public static synchronized void update(final Context context, final UpdateCheckVersionListener listerner) {
        GlobalConfig.isUseAssetPath();
        // In asset mode nothing on disk is touched and no update check is made.
        if (DebugConfig.USE_ASSET_PATH) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only checkTemplateResources sets this flag to false. When it is false, the whole
                // local directory is removed, including the current version.
                if(!isTemplateSrcComplete){
                    long time1 = System.currentTimeMillis();
                    deleteLocalDir(context);
                    long time2 = System.currentTimeMillis();
                    long total = time2 - time1;
                    LogProxy.d(TAG, "deleteLocalDir total: " + total + "ms.");
                }
                // Pruning comes before applying, and a pending downloaded package is installed
                // before the network check, so the version comparison in the callback sees what is
                // installed now.
                deletePreVersionJS(context);
                applyAirToLocal(context);
                checkAndDownloadAirNewVersion(context, listerner);
            }
        }).start();
    }

    /**
     * The callback must be set before listerner.update() so that the listener's answer reaches
     * this code; a failure answer is ignored.
     */
    private static void checkAndDownloadAirNewVersion(final Context context, UpdateCheckVersionListener listerner) {
        if (VERBOSE) {
            LogProxy.d(TAG, "checkAndDownloadAirNewVersion");
        }
        listerner.setCallBack(new IUpdateInfoCallback() {
            @Override
            public void success(String str) {
                // A null bean means the JSON was invalid or had no entry for this app version; no
                // download happens then.
                final UpdateBean updateBean = getUpdateInfo(context, str);
                if (updateBean == null) return;
                LogProxy.d(TAG, "DU updateBean: " + updateBean.versionCode + ", " + updateBean.updateUrl);
                // Both sides are compared as pairs of app version name and jsversion. A download
                // starts only if the server version matches neither the installed local version
                // nor the version already downloaded. For example, with local 1.2, downloaded 1.2
                // and server 1.3, a download starts; with server 1.2, it does not.
                if (!JSVersionUtils.versionEquals(new JSVersionBean(JSVersionUtils.getAppVersionName(context), updateBean.versionCode), JSVersionUtils.getLocalVersion(context))
                        && !JSVersionUtils.versionEquals(new JSVersionBean(JSVersionUtils.getAppVersionName(context), updateBean.versionCode), JSVersionUtils.getAirVersion(context))) {
                    LogProxy.d(TAG, "UpdateDownloader");
                    UpdateDownloader.IUpdateDownloaderCallback downloaderCallback = new UpdateDownloader.IUpdateDownloaderCallback() {
                        @Override
                        public void success() {
                            LogProxy.d(TAG, "UpdateDownloader success");
                            // The downloaded version is stored before applyAirToLocal runs,
                            // because that method reads it through isAirVersionNew and
                            // getAirVersion to decide whether to install and where.
                            if (checkAndDecryptBin(context, updateBean.updateInfo, DUFileUtil.getJSAirUpdateBinPath(context), DUFileUtil.getJSAirUpdateZipPath(context))) {
                                JSVersionUtils.setAirVersion(context, updateBean.versionCode);
                                applyAirToLocal(context);
                            }
                        }

                        @Override
                        public void failed() {
                            LogProxy.d(TAG, "UpdateDownloader failed");
                        }
                    };
                    // The encrypted package is written to the bin path, which checkAndDecryptBin
                    // reads and deletes afterwards.
                    new UpdateDownloader(updateBean.updateUrl, DUFileUtil.getJSAirUpdateBinPath(context), downloaderCallback).startDownload();
                }

            }

            @Override
            public void failed() {

            }
        });
        listerner.update();
    }

    /**
     * The lookup has two levels: first the app version name as a top-level key, then the channel
     * key, with "default" as the fallback. For example, {"5.0":{"default":{...}}} with app version
     * 5.0 and channel "x" uses the default entry. Each entry must have jsversion, updateInfo and
     * updateUrl.
     */
    private static UpdateBean getUpdateInfo(Context context, String str) {
        if (DEBUG)
            LogProxy.d(TAG, "getUpdateInfo():  str=" + str);
        UpdateBean updateBean = null;
        try {
            JSONObject strJson = new JSONObject(str);
            String appVersion = JSVersionUtils.getAppVersionName(context);
            if (DEBUG)
                LogProxy.d(TAG, "getUpdateInfo():  appVersion=" + appVersion);
            if (strJson.has(appVersion)) {
                JSONObject appJson = strJson.getJSONObject(appVersion);
                String channel = JSVersionUtils.getChannel(context);
                if (DEBUG)
                    LogProxy.d(TAG, "getUpdateInfo():  channel=" + channel);
                if (appJson.has(channel)) {
                    JSONObject channelJson = appJson.getJSONObject(channel);
                    updateBean = new UpdateBean();
                    updateBean.versionCode = channelJson.getString("jsversion");
                    updateBean.updateInfo = channelJson.getString("updateInfo");
                    updateBean.updateUrl = channelJson.getString("updateUrl");
                } else if (appJson.has("default")) {
                    JSONObject channelJson = appJson.getJSONObject("default");
                    updateBean = new UpdateBean();
                    updateBean.versionCode = channelJson.getString("jsversion");
                    updateBean.updateInfo = channelJson.getString("updateInfo");
                    updateBean.updateUrl = channelJson.getString("updateUrl");
                }
            }
        } catch (JSONException e) {
            // If the JSON is invalid, the bean stays null and callers skip the update.
            e.printStackTrace();
        }
        return updateBean;
    }

    /**
     * The bundled "templates" assets go through the cache directory and then into local/<asset
     * version>. When the local directory already exists, this only happens if the asset version is
     * newer.
     */
    private static synchronized boolean applyAssetToLocal(Context context) {
        File dataDirFile0 = new File(DUFileUtil.getJSLocalDirPath(context));
        if (dataDirFile0.exists()) {
            if (!JSVersionUtils.isAssetVersionNew(context)) return false;
        } else {
            dataDirFile0.mkdirs();
        }
        if (DEBUG || VERBOSE)
            LogProxy.d(TAG, "applyAssetToLocal: copy asset to data");
        try {
            // The cache is cleared first so that files left from an earlier extraction are not
            // moved along with the new ones.
            DUFileUtil.deleteFileDir(DUFileUtil.getJSCacheDirPath(context));
            AssetsUtils.copyAssetsDirRecursively(context.getAssets(), "templates", DUFileUtil.getJSCacheDirPath(context));
            JSVersionBean assetVersion = JSVersionUtils.getAssetVersion(context);
            // An empty or missing asset version leaves the copied files in the cache and returns
            // false, because there is no directory name to move them to.
            if (assetVersion == null || DUStringUtils.isEmpty(assetVersion.js_version.trim())) {
                LogProxy.d(TAG, "applyAssetToLocal: assetVersion null");
                return false;
            } else {
                String version = assetVersion.js_version.trim();
                String dataDirFile1Path = DUFileUtil.getJSLocalDirPath(context) + File.separator + version;
                if (DEBUG || VERBOSE)
                    LogProxy.d(TAG, "applyAssetToLocal: toPath: " + dataDirFile1Path);
                File dataDirFile1 = new File(dataDirFile1Path);
                dataDirFile1.mkdirs();
                if (DUFileUtil.forceMoveDirectoryToDirectory(DUFileUtil.getJSCacheDirPath(context), dataDirFile1Path)) {
                    // The local version is recorded only after the move succeeds, so it never
                    // names a directory that was not filled.
                    JSVersionUtils.setLocalVersion(context, JSVersionUtils.getAssetVersion(context));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the whole local tree is deleted, so a half-copied version is never
            // kept.
            DUFileUtil.deleteFileDir(DUFileUtil.getJSLocalDirPath(context));
            ProtocolManager.reportThrowable(e);
        }
        if (DEBUG || VERBOSE)
            LogProxy.d(TAG, "applyAssetToLocal: copy asset to data over");
        return true;
    }

    /**
     * Same flow as the asset case, but the source is the downloaded zip. It is unzipped into the
     * cache and then moved to local/<downloaded version>.
     */
    private static synchronized boolean applyAirToLocal(Context context) {
        File dataDirFile0 = new File(DUFileUtil.getJSLocalDirPath(context));
        if (!dataDirFile0.exists()) dataDirFile0.mkdirs();
        // The local directory is created even when there is nothing to install, so later path
        // lookups find it.
        if (!JSVersionUtils.isAirVersionNew(context)) return false;
        if (DEBUG || VERBOSE)
            LogProxy.d(TAG, "applyAirToLocal:  copy air to cache");
        try {
            DUFileUtil.deleteFileDir(DUFileUtil.getJSCacheDirPath(context));
            DUZipUtil.unZipFiles(DUFileUtil.getJSAirUpdateZipPath(context), DUFileUtil.getJSCacheDirPath(context));
            if (DEBUG || VERBOSE)
                LogProxy.d(TAG, "applyAirToLocal:  remove cache to local");
            JSVersionBean airVersion = JSVersionUtils.getAirVersion(context);
            if (airVersion == null || DUStringUtils.isEmpty(airVersion.js_version.trim())) {
                LogProxy.d(TAG, "applyAirToLocal: airVersion null");
                return false;
            } else {
                String version = airVersion.js_version.trim();
                String dataDirFile1Path = DUFileUtil.getJSLocalDirPath(context) + File.separator + version;
                // The version string comes from the server, so a value such as "../x" could point
                // outside the local directory. The canonical-path check rejects it before anything
                // is moved.
                if (!isInsideDir(DUFileUtil.getJSLocalDirPath(context), dataDirFile1Path)) {
                    LogProxy.d(TAG, "applyAirToLocal: invalid airVersion " + version);
                    return false;
                }
                if (DEBUG || VERBOSE)
                    LogProxy.d(TAG, "applyAirToLocal: toPath: " + dataDirFile1Path);
                File dataDirFile1 = new File(dataDirFile1Path);
                dataDirFile1.mkdirs();
                if (DUFileUtil.forceMoveDirectoryToDirectory(DUFileUtil.getJSCacheDirPath(context), dataDirFile1Path)) {
                    // Recording the local version here makes isAirVersionNew report false next
                    // time, so the same package is not installed twice.
                    JSVersionUtils.setLocalVersion(context, JSVersionUtils.getAirVersion(context));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ProtocolManager.reportThrowable(e);
            return false;
        } finally {
            // The downloaded-package directory is deleted on every exit, including the early
            // returns and failures, so a package is tried only once.
            DUFileUtil.deleteFileDir(DUFileUtil.getJSAirPath(context));
        }
        if (DEBUG || VERBOSE)
            LogProxy.d(TAG, "applyAirToLocal:  copy air to local over");
        return true;
    }

    /**
     * getCanonicalPath resolves ".." and symbolic links, and can throw IOException;
     * applyAirToLocal's catch turns that into a false result.
     */
    private static boolean isInsideDir(String baseDir, String path) throws IOException {
        String base = new File(baseDir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        // Adding the separator means "/a/js" does not accept "/a/jsX", and the base directory
        // itself does not count as inside. For example, base "/a/js" with path "/a/js/../evil"
        // resolves to "/a/evil" and is rejected.
        return target.startsWith(base + File.separator);
    }

    /**
     * Only subdirectories are considered, and every one whose name differs from the trimmed
     * current local version is deleted; plain files at the top level stay.
     */
    private static synchronized boolean deletePreVersionJS(Context context) {
        String js_version = GlobalConfig.getJsLocalVersion();
        // With no current version recorded, nothing is deleted, because every directory would look
        // stale.
        if (TextUtils.isEmpty(js_version)) {
            LogProxy.d(TAG, "deletePreVersionJS: version = " + js_version);
            return false;
        }
        String dataDirFile1Path = DUFileUtil.getJSLocalDirPath(context);
        File dataDirFile1 = new File(dataDirFile1Path);
        if (!dataDirFile1.exists()) return true;
        if (dataDirFile1.isDirectory()) {
            for (File child : dataDirFile1.listFiles()) {
                if (child.isDirectory()) {
                    LogProxy.d(TAG, "deletePreVersionJS: child = " + child.getName());
                    if (!TextUtils.equals(child.getName(), js_version.trim())) {
                        LogProxy.d(TAG, "deletePreVersionJS: delete child = " + child.getName());
                        DUFileUtil.deleteFileDir(child);
                    }
                }
            }
        }
        return true;
    }

    /**
     * The steps are: decode updateInfo from Base64, RSA-decrypt it with the public key, and read a
     * JSON object in which a1 is the expected MD5 of the bin and a2 is the DES key. Any failure
     * deletes the output and returns false.
     */
    private static boolean checkAndDecryptBin(Context context, String updateInfo, String srcPath, String dstPath) {
        LogProxy.d(TAG, "checkAndDecryptBin() called with: updateInfo = [" + updateInfo + "], binPath = [" + srcPath + "], decPath = [" + dstPath + "]");
        try {
            //1.先解密
            byte[] decodeBase64 = Base64.decode(updateInfo, Base64.DEFAULT);
            byte[] decodeData = DURSAUtils.decryptData(decodeBase64, DURSAUtils.loadPublicKey(context));
            String decodeInfo = decodeData != null ? new String(decodeData) : "";
            Logger.d(TAG, "checkAndDecryptBin: decodeInfo decrypted, empty=" + TextUtils.isEmpty(decodeInfo));
            // An empty decryption result is turned into an exception so that it takes the same
            // cleanup path as the other failures.
            if (TextUtils.isEmpty(decodeInfo)) {
                throw new Exception("Decrypt decodeInfo error");
            }
            JSONObject decryptJsonDatas = new JSONObject(decodeInfo);
            String a1 = decryptJsonDatas.has("a1") ? decryptJsonDatas.getString("a1") : null;
            String a2 = decryptJsonDatas.has("a2") ? decryptJsonDatas.getString("a2") : null;

            //2.再验证md5
            String fileMD5 = DUMD5Utils.getFileMD5(srcPath);
            LogProxy.d(TAG, "checkAndDecryptBin: file md5=" + fileMD5);
            // If a1 is missing it is null, so it fails against any non-null file MD5.
            if (!TextUtils.equals(fileMD5, a1)) {
                throw new Exception("update_bin md5 check error");
            }

            //3。解密文件
            DUFileUtil.deleteFileDir(dstPath);
            DUFileUtil.createNewFileAndParentDir(dstPath);
            DESUtils desUtils = new DESUtils(context);
            desUtils.decrypt(srcPath, dstPath, a2);

        } catch (Exception e) {
            e.printStackTrace();
            DUFileUtil.deleteFileDir(dstPath);
            LogProxy.d(TAG, "checkAndDecryptBin failed");
            return false;
        } finally {
            // The encrypted bin is always deleted, whether the check passed or failed, so each
            // download is used once.
            DUFileUtil.deleteFileDir(srcPath);
        }
        LogProxy.d(TAG, "checkAndDecryptBin success");
        return true;
    }

    /**
     * Defaults to true. checkTemplateResources sets it to false, and the update worker reads it to
     * decide whether to wipe the local directory.
     */
    private static boolean isTemplateSrcComplete = true;

    /**
     * @return 检查本地资源是否完整
     */
    public static boolean checkTemplateResources() {
        // Resources count as complete only when a local version is recorded and that version's
        // version file exists. Asset mode is always complete, since nothing on disk is used.
        long begin = System.currentTimeMillis();
        LogProxy.d(TAG, "checkTemplateResources begin.");
        if (GlobalConfig.isUseAssetPath()) {
            LogProxy.d(TAG, "use asset templates.");
            return true;
        }
        Application context = ProtocolManager.getInstance().getContext();
        String version = GlobalConfig.getJsLocalVersion();
        LogProxy.d(TAG, "checkTemplateResources: version = " + version);
        // With no recorded local version, the flag is cleared and the asset flag is reset, so the
        // next update() rebuilds from a clean local directory.
        if (DUStringUtils.isEmpty(version)) {
            //用上次使用asset拷贝到data目录释放出来的js模板
            ProtocolManager.reportString("JSLOCALVERSIONEMPTY");
            LogProxy.d(TAG, "prepare to delete local dir and use asset templates.11111111111111");
            isTemplateSrcComplete = false;
            GlobalConfig.resetIsAssetNew();
            long end = System.currentTimeMillis();
            long total = end - begin;
            LogProxy.d(TAG, "2222checkTemplateResources complete. total "+ total + "ms.");
            return false;
        }
        // The version file path is built from the recorded local version. Its presence is the only
        // thing checked, not the other template files.
        String versionFilePath = Config.getJsVersionFilePath(context, GlobalConfig.isUseAssetPath(), GlobalConfig.getJsLocalVersion());
        File versionFile = new File(versionFilePath);
        boolean versionFileExist = versionFile.exists();
        LogProxy.d(TAG, "versionFileExist: " + versionFileExist);
        if (versionFileExist) {
            long end = System.currentTimeMillis();
            long total = end - begin;
            LogProxy.d(TAG, "checkTemplateResources complete. total "+ total + "ms.");
            return true;
        } else {
            //用上次使用asset拷贝到data目录释放出来的js模板
            ProtocolManager.reportString("JSVISIONNOTEXIST");
            LogProxy.d(TAG, "prepare to delete local dir and use asset templates.2222222222222");
            isTemplateSrcComplete = false;
            GlobalConfig.resetIsAssetNew();
            long end = System.currentTimeMillis();
            long total = end - begin;
            LogProxy.d(TAG, "1111checkTemplateResources complete. total "+ total + "ms.");
            return false;
        }

    }

    /**
     * Removes every version subdirectory along with the root; nothing happens if the directory
     * does not exist.
     */
    private static void deleteLocalDir(Context context) {
        String dataDirFile1Path = DUFileUtil.getJSLocalDirPath(context);
        File dataDirFile1 = new File(dataDirFile1Path);
        if (dataDirFile1.exists()) {
            DUFileUtil.deleteFileDir(dataDirFile1);
        }
    }

}
