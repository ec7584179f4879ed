package com.dortefen.hrg.offline_webclient;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.dortefen.hrg.offline_webclient.core.IDownloader;
import com.dortefen.hrg.offline_webclient.core.IResContext;
import com.dortefen.hrg.offline_webclient.core.PackageInstaller;
import com.dortefen.hrg.offline_webclient.core.ResourceManager;
import com.dortefen.hrg.offline_webclient.core.model.PackageEntityModel;
import com.dortefen.hrg.offline_webclient.core.model.PackageInfoItemModel;
import com.dortefen.hrg.offline_webclient.core.model.PackageInfoModel;
import com.dortefen.hrg.offline_webclient.impl.DownloaderImpl;
import com.dortefen.hrg.offline_webclient.impl.PackageInstallerImpl2;
import com.dortefen.hrg.offline_webclient.impl.ResourceManagerImpl2;
import com.dortefen.hrg.offline_webclient.utils.FileUtils;
import com.dortefen.hrg.offline_webclient.utils.GsonUtils;
import com.dortefen.hrg.offline_webclient.utils.Logger;
import com.dortefen.hrg.offline_webclient.utils.MD5Utils;
import com.dortefen.hrg.offline_webclient.utils.network.RealRequest;
import com.dortefen.hrg.offline_webclient.utils.network.RealResponse;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;

/**
 * 离线包入口：web页的资源请求先经它查本地离线包，未命中（返回null）时走网络。
 * 更新检查的地址取设置 offline.webclient.url，未设时同其他请求一样把参数给出的地址换到设置 bangjob.backend.url 的主机。
 */
public class PackageManager {

    private static volatile PackageManager sInstance;

    private Context mContext;
    private IOfflineParam mParam = new IOfflineParam.DefaultOfflineParam();
    private boolean mLogEnable;
    private ITraceAction mTraceAction;
    private ILog mLogger;
    private long mLastUpdateTime;

    public static final String UPDATE_URL_PROPERTY = "offline.webclient.url";

    private final ExecutorService mWorker = Executors.newSingleThreadExecutor();
    private ResourceManager mResourceManager;
    private PackageInstaller mInstaller;
    private IDownloader mDownloader;
    /**
     * 已安装的工程, Key: projectId, latestPack 为安装的版本
     */
    private final Map<String, PackageInfoModel> mInstalled = new LinkedHashMap<>();

    public static PackageManager getInstance() {
        if (sInstance == null) {
            synchronized (PackageManager.class) {
                if (sInstance == null) {
                    sInstance = new PackageManager();
                }
            }
        }
        return sInstance;
    }

    public WebResourceResponse getResource(IResContext resContext, WebResourceRequest request) {
        ResourceManager resourceManager = mResourceManager;
        if (resourceManager == null || request == null || request.getUrl() == null) {
            return null;
        }
        return resourceManager.getResource(resContext, request, request.getUrl().toString());
    }

    public void release(IResContext resContext) {
        if (mResourceManager != null) {
            mResourceManager.release(resContext);
        }
    }

    /**
     * 建立资源管理、安装与下载，并在后台载入已安装包的资源映射
     */
    public void init(Context context, IOfflineParam param) {
        mContext = context.getApplicationContext();
        if (param != null) {
            mParam = param;
        }
        mResourceManager = new ResourceManagerImpl2(mContext);
        mInstaller = new PackageInstallerImpl2(mContext, mParam);
        mDownloader = new DownloaderImpl(mContext);
        mWorker.execute(this::loadInstalled);
    }

    public IOfflineParam getParam() {
        return mParam;
    }

    public void setLogEnable(boolean logEnable) {
        mLogEnable = logEnable;
    }

    public boolean isLogEnable() {
        return mLogEnable;
    }

    public void setTraceActionListener(ITraceAction traceAction) {
        mTraceAction = traceAction;
    }

    public ITraceAction getTraceAction() {
        return mTraceAction;
    }

    public void setLogger(ILog logger) {
        mLogger = logger;
    }

    public ILog getLogger() {
        return mLogger;
    }

    public void tracePackageLoadResult(String projectId, String version, boolean success, int code, String msg) {
        String text = "packageLoad projectId=" + projectId + ", version=" + version + ", success=" + success
                + ", code=" + code + ", msg=" + msg;
        if (success) {
            Logger.d(text);
        } else {
            Logger.e(text);
        }
    }

    /**
     * 检查离线包更新，距上次不足autoUpdateMinInterval时跳过；在后台请求配置，下载并安装有新版本的工程
     */
    public void requestUpdate() {
        long now = System.currentTimeMillis();
        if (mContext == null || now - mLastUpdateTime < mParam.autoUpdateMinInterval()) {
            return;
        }
        mLastUpdateTime = now;
        Logger.d("requestUpdate: " + mParam.checkUpdateUrl());
        mWorker.execute(this::checkUpdate);
    }

    String updateUrl() {
        Map<String, String> query = new LinkedHashMap<>();
        query.put(Constant.appType, mParam.appType());
        query.put(Constant.appVersion, mParam.appVersion());
        query.put(Constant.devId, mParam.devId());
        query.put(Constant.platform, mParam.platform());
        String named = System.getProperty(UPDATE_URL_PROPERTY);
        StringBuilder url = new StringBuilder(named != null ? named
                : String.valueOf(BackendUrl.rebase(HttpUrl.parse(mParam.checkUpdateUrl()))));
        char sep = url.indexOf("?") < 0 ? '?' : '&';
        for (Map.Entry<String, String> entry : query.entrySet()) {
            url.append(sep).append(entry.getKey()).append('=').append(android.net.Uri.encode(entry.getValue() == null ? "" : entry.getValue()));
            sep = '&';
        }
        return url.toString();
    }

    private void checkUpdate() {
        RealResponse response = new RealRequest().getData(updateUrl(), null);
        if (response.exception != null || response.inputStream == null) {
            Logger.e("check update failed: " + response.exception);
            return;
        }
        PackageEntityModel remote;
        try (InputStream in = response.inputStream) {
            JsonObject body = JsonParser.parseString(readString(in)).getAsJsonObject();
            JsonObject data = body.has(Constant.RESULT_DATA) && body.get(Constant.RESULT_DATA).isJsonObject()
                    ? body.getAsJsonObject(Constant.RESULT_DATA) : body;
            remote = PackageEntityModel.json2PackageEntityModel(data.toString());
        } catch (Exception e) {
            Logger.e("check update parse error: " + e.getMessage());
            return;
        }
        if (remote == null) {
            return;
        }
        mResourceManager.setRemotePackagesInfoMap(remote);
        if (remote.getItems() == null) {
            return;
        }
        for (PackageInfoModel item : remote.getItems()) {
            if (item == null || item.latestPack == null || item.getProjectId() == null) {
                continue;
            }
            PackageInfoModel installed = mInstalled.get(item.getProjectId());
            String installedVersion = installed == null || installed.latestPack == null ? null : installed.latestPack.getVersion();
            if (android.text.TextUtils.equals(installedVersion, item.latestPack.getVersion())) {
                continue;
            }
            // 本地是上一版且有差分包时只下差分包
            boolean usePatch = item.patchPack != null && item.prePack != null
                    && android.text.TextUtils.equals(installedVersion, item.prePack.getVersion());
            item.willDownloadPack = usePatch ? item.patchPack : item.latestPack;
            if (item.willDownloadPack.getPackSize() > mParam.maxOfflineProjectSizeKb()) {
                tracePackageLoadResult(item.getProjectId(), item.latestPack.getVersion(), false, -7, "离线包过大");
                continue;
            }
            mDownloader.download(item, new IDownloader.DownloadCallback() {
                @Override
                public void onSuccess(String projectId) {
                    mWorker.execute(() -> install(item));
                }

                @Override
                public void onFailure(String projectId) {
                    tracePackageLoadResult(projectId, item.latestPack.getVersion(), false, -3, "下载失败");
                }
            });
        }
    }

    private void install(PackageInfoModel item) {
        PackageInfoItemModel pack = item.willDownloadPack;
        if (!pack.isPatch() && !MD5Utils.checkMD5(pack.getMd5(),
                new File(FileUtils.getPackageDownloadName(mContext, pack.getProjectId(), pack.getVersion())))) {
            tracePackageLoadResult(item.getProjectId(), pack.getVersion(), false, -1, "文件校验失败");
            return;
        }
        if (!mInstaller.install(pack)) {
            tracePackageLoadResult(item.getProjectId(), pack.getVersion(), false, -2, "安装失败");
            return;
        }
        PackageInfoModel installed = new PackageInfoModel();
        installed.projectId = item.projectId;
        installed.type = item.type;
        installed.projectPath = item.projectPath;
        installed.latestPack = item.latestPack;
        PackageInfoModel old = mInstalled.get(item.getProjectId());
        if (old != null) {
            mResourceManager.removeResource(old);
        }
        activate(installed);
        mInstalled.put(installed.getProjectId(), installed);
        saveIndex();
        tracePackageLoadResult(item.getProjectId(), pack.getVersion(), true, 0, "安装成功");
    }

    private void activate(PackageInfoModel installed) {
        installed.resInfoModelMap = mInstaller.installResInfo(installed.getProjectPath(), installed.latestPack);
        mResourceManager.updateResource(installed);
    }

    private void loadInstalled() {
        File index = new File(FileUtils.getPackageIndexFileName(mContext));
        if (!index.isFile()) {
            return;
        }
        PackageEntityModel entity;
        try {
            entity = PackageEntityModel.json2PackageEntityModel(new FileInputStream(index));
        } catch (Exception e) {
            Logger.e("load index error: " + e.getMessage());
            return;
        }
        if (entity == null || entity.getItems() == null) {
            return;
        }
        for (PackageInfoModel item : entity.getItems()) {
            if (item == null || item.latestPack == null || item.getProjectId() == null) {
                continue;
            }
            activate(item);
            mInstalled.put(item.getProjectId(), item);
        }
    }

    private void saveIndex() {
        PackageEntityModel entity = new PackageEntityModel(new ArrayList<>(mInstalled.values()));
        File index = new File(FileUtils.getPackageIndexFileName(mContext));
        index.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(index)) {
            out.write(new Gson().toJson(entity).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Logger.e("save index error: " + e.getMessage());
        }
    }

    private static String readString(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toString("UTF-8");
    }
}
