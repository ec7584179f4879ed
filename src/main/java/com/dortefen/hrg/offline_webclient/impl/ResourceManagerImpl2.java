/*
 * Serves WebView resource requests from unpacked offline packages kept on the device.
 * updateResource and removeResource keep a per-project status map and two URL/path-to-resource
 * maps: type "2" packages go in the project map and type "1" packages in the common map.
 * setRemotePackagesInfoMap replaces the remote package list that holds each project's latest
 * version. getResource trims the URL, looks the resource up, then checks the remote config, the
 * version and the package status before it opens the local file and wraps it in a response. Most
 * outcomes after the empty-URL check are passed to traceResMatchResult with a result code, and
 * only HTML/JS-like requests are reported.
 */
package com.dortefen.hrg.offline_webclient.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.dortefen.hrg.offline_webclient.PackageManager;
import com.dortefen.hrg.offline_webclient.core.IResContext;
import com.dortefen.hrg.offline_webclient.core.ResourceManager;
import com.dortefen.hrg.offline_webclient.core.model.PackageEntityModel;
import com.dortefen.hrg.offline_webclient.core.model.PackageInfoModel;
import com.dortefen.hrg.offline_webclient.core.model.ResInfoModel;
import com.dortefen.hrg.offline_webclient.utils.DataChecker;
import com.dortefen.hrg.offline_webclient.utils.FileUtils;
import com.dortefen.hrg.offline_webclient.utils.Logger;
import com.dortefen.hrg.offline_webclient.utils.MimeTypeUtils;
import com.dortefen.hrg.offline_webclient.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds all lookup state in instance maps, so every lookup and update must go through the same
 * instance.
 */
public class ResourceManagerImpl2 implements ResourceManager {

    /**
     * The only status value ever stored; updateResource writes it and getResource serves a project
     * only when its entry equals it.
     */
    public static final int STATUS_PACKAGE_CANUSE = 1;

    /**
     * Both spellings are kept because the request header map is read with exact-key lookups.
     */
    public final String HEADER_accept = "accept";
    public final String HEADER_Accept = "Accept";
    public final String MIMETYPE_TEXTHTML = "text/html";
    public final String DEFAULT_INDEX = "index.html";

    /**
     * Used only to resolve the package working directory when building the local file path.
     */
    public final Context context;

    /**
     * 存储PackageInfoModel的状态;Key:projectId,Value:status
     */
    public final Map<String, Integer> packageStatusMap;

    /**
     * 压缩包的文件资源映射, Key:FileUrl, Value:ResInfoModel
     */
    public final Map<String, ResInfoModel> projectResInfoMap;
    /**
     * Same layout as projectResInfoMap but for type "1" packages; it is searched after the project
     * map, so a project entry wins when both hold the same key.
     */
    public final Map<String, ResInfoModel> commonResInfoMap;
    /**
     * 存储PackageInfoModel等元信息; Key:ProjectId, Value:PackageInfoModel
     * 每次远端数据更新时，会重置本Map的数据
     */
    public final Map<String, PackageInfoModel> remotePackagesInfoMap = new HashMap<>();

    public ResourceManagerImpl2(Context context) {
        this.context = context;
        packageStatusMap = new ConcurrentHashMap<>(8);
        projectResInfoMap = new HashMap<>();
        commonResInfoMap = new HashMap<>();
    }

    @Override
    public boolean clearResources() {
        // remotePackagesInfoMap is left intact, so after a clear, lookups fail at resource
        // matching (code -1) unless the remote config is also empty.
        packageStatusMap.clear();
        projectResInfoMap.clear();
        commonResInfoMap.clear();
        return true;
    }

    @Override
    public WebResourceResponse getResource(IResContext iResContext, WebResourceRequest request, String url) {
        return getWebResourceResponse(iResContext, request, url);
    }

    /**
     * Holds no per-context state, so there is nothing to release.
     */
    @Override
    public void release(IResContext iResContext) {

    }

    @Override
    public boolean removeResource(PackageInfoModel itemModel) {
        //参数检测
        if (itemModel == null ||
                TextUtils.isEmpty(itemModel.getProjectPath()) ||
                TextUtils.isEmpty(itemModel.getProjectId()) ||
                TextUtils.isEmpty(itemModel.getType())
        ) {
            // Rejected input leaves every map untouched.
            return false;
        }

        //移除STATUS状态
        packageStatusMap.remove(itemModel.getProjectId());

        //目标Map
        String projectId = itemModel.getProjectId();
        String projectType = itemModel.getType();
        //参数预处理
        if (itemModel.resInfoModelMap == null) {
            // Any resource entries from an earlier update stay in the maps here, but the missing
            // status already blocks serving them.
            return true;
        }
        //Map分类
        switch (projectType) {
            // Removal scans by the projectId stored in each value because map keys are URLs or
            // paths; any other type only loses its status.
            case "2":
                handleRemoveResInfo(projectResInfoMap, projectId);
                break;
            case "1":
                handleRemoveResInfo(commonResInfoMap, projectId);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void setRemotePackagesInfoMap(PackageEntityModel entityModel) {

        // Clearing first means a null or empty entity leaves the map empty, and getResource then
        // rejects every request with code -8.
        remotePackagesInfoMap.clear();

        if (entityModel == null || entityModel.getItems() == null || entityModel.getItems().size() <= 0) {
            return;
        }

        for (PackageInfoModel item : entityModel.getItems()) {
            if (item == null || TextUtils.isEmpty(item.getProjectId())) {
                // Items without a projectId are skipped; for duplicate ids the later item replaces
                // the earlier one.
                continue;
            }
            remotePackagesInfoMap.put(item.getProjectId(), item);
        }

    }

    @Override
    public boolean updateResource(PackageInfoModel packageInfoModel) {
        //参数检测
        if (packageInfoModel == null ||
                TextUtils.isEmpty(packageInfoModel.getProjectPath()) ||
                TextUtils.isEmpty(packageInfoModel.getProjectId()) ||
                TextUtils.isEmpty(packageInfoModel.getType())
        ) {
            return false;
        }
        //更新STATUS状态
        packageStatusMap.put(packageInfoModel.getProjectId(), STATUS_PACKAGE_CANUSE);

        //目标Map
        String projectId = packageInfoModel.getProjectId();
        String projectType = packageInfoModel.getType();

        //参数预处理
        if (packageInfoModel.resInfoModelMap == null) {
            return true;
        }
        //更新Map分类
        switch (projectType) {
            case "2":
                handleRemoveResInfo(projectResInfoMap, projectId);
                projectResInfoMap.putAll(packageInfoModel.resInfoModelMap);
                break;
            case "1":
                handleRemoveResInfo(commonResInfoMap, projectId);
                commonResInfoMap.putAll(packageInfoModel.resInfoModelMap);
                break;
            default:
                break;
        }
        return true;
    }

    private WebResourceResponse getWebResourceResponse(IResContext iResContext, WebResourceRequest request, String url) {

        ///////////////1.参数检测///////////////
        if (TextUtils.isEmpty(url)) {
            // Returns without tracing, unlike the later failure paths.
            return null;
        }

        String logMsg;

        ///////////////2.构建本次所要加载的资源数据类型///////////////

        logMsg = "准备匹配url: " + url;
        Logger.d(logMsg);

        //WebResourceRequest包含: requestHeaders, url, isForMainFrame, isRedirect, hasGesture, Method
        Uri uri = Uri.parse(url);
        String requestPath = uri.getPath();
        if (requestPath == null) {
            logMsg = "url的path为nul: " + url;
            Logger.e(logMsg);
            // Code -5: the URL has no path to match.
            traceResMatchResult(request, "", url, "", false, -5, "url的path为nul");
            return null;
        }

        //截掉path之后的query和fragment, 从scheme之后开始查找path
        int schemeEnd = url.indexOf("://");
        String resUrl = url.substring(0, url.indexOf(uri.getEncodedPath(), schemeEnd < 0 ? 0 : schemeEnd + 3) + uri.getEncodedPath().length());

        uri = Uri.parse(resUrl);
        // The trimmed path becomes the second lookup key after the full trimmed URL.
        requestPath = uri.getPath();

        // The scheme is checked on the untrimmed URL, but the trimmed one is reported with code
        // -6.
        if (!StringUtil.isHttpOrHttpsString(url)) {
            logMsg = "url非http/https协议: " + url;
            Logger.e(logMsg);
            traceResMatchResult(request, "", resUrl, "", false, -6, "url非http/https协议");
            return null;
        }

        //获取文件后缀
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(resUrl);
        //无文件后缀,默认为html
        if (TextUtils.isEmpty(fileExtension)) {
            fileExtension = "html";
        }

        ///////////////3. 解析本地路径///////////////
        ResInfoModel resInfoModel = matchResInfo(resUrl, requestPath);
        String localPath = "";
        String projectId = "";
        String version = "";
        String projectName = "";
        // With no match these fields stay empty, which fails the check at code -1. The
        // remote-config check runs first, so an empty remote list reports -8 even when nothing
        // matched.
        if (resInfoModel != null) {
            localPath = resInfoModel.localPath;
            projectId = resInfoModel.projectId;
            version = resInfoModel.version;
            projectName = resInfoModel.projectName;
        }

        ///////////////3.检测本地包配置和远端配置///////////////
        if (remotePackagesInfoMap.size() == 0) {
            logMsg = "远端离线包配置数据为空: " + url;
            Logger.e(logMsg);
            traceResMatchResult(request, projectId, resUrl, version, false, -8, "远端离线包配置数据为空");
            return null;
        }

        if (TextUtils.isEmpty(projectId) || TextUtils.isEmpty(projectName) || TextUtils.isEmpty(version)) {
            logMsg = "资源映射文件匹配失败: " + url;
            Logger.e(logMsg);
            Map<String, String> extraParams = DataChecker.getInstance().getDevInfo(projectResInfoMap, commonResInfoMap);
            // Only this failure attaches extra diagnostics, built by DataChecker from both
            // resource maps.
            traceResMatchResult(request, projectId, resUrl, version, false, -1, "资源映射文件匹配失败", extraParams);
            return null;
        }

        // Serves only the version the remote config names as latest; code -7 also covers a project
        // that is missing from the remote list.
        PackageInfoModel packageInfoModel = remotePackagesInfoMap.get(projectId);
        if (packageInfoModel == null
                || packageInfoModel.latestPack == null
                || !TextUtils.equals(version, packageInfoModel.latestPack.getVersion())
        ) {
            logMsg = "本地离线资源非最新版本: " + url;
            Logger.e(logMsg);
            traceResMatchResult(request, projectId, resUrl, version, false, -7, "本地离线资源非最新版本");
            return null;
        }

        Integer STATUS = packageStatusMap.get(projectId);
        // Code -2 covers projects that were never updated or have since been removed.
        if (STATUS == null || STATUS != STATUS_PACKAGE_CANUSE) {
            logMsg = "离线包状态不可用: " + url;
            Logger.e(logMsg);
            traceResMatchResult(request, projectId, resUrl, version, false, -2, "离线包状态不可用");
            return null;
        }

        ///////////////4. 匹配本地文件///////////////
        String inputStreamPath = FileUtils.getPackageWorkName(context, projectId, version) + File.separator + projectName + localPath;
        logMsg = "匹配的本地路径为: " + inputStreamPath;
        Logger.d(logMsg);

        InputStream inputStream;
        //获取文件流
        inputStream = FileUtils.getInputStream(inputStreamPath);

        if (inputStream == null) {
            logMsg = "本地文件路径匹配失败: " + url;
            Logger.e(logMsg);
            // Code -3: the mapped file could not be opened.
            traceResMatchResult(request, projectId, resUrl, version, false, -3, "本地文件路径匹配失败");
            return null;
        }

        //匹配对应的mimetype
        String mimeType;
        // The platform MIME table is tried first and the library's own extension table is used
        // only as a fallback.
        if (TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension))) {
            Logger.d("系统方法无法获取到mimetype, 后缀: " + fileExtension + ", url: " + url);
            mimeType = MimeTypeUtils.guessMimeTypeFromExtension(fileExtension);
        }

        if (TextUtils.isEmpty(mimeType)) {
            logMsg = "mimetype获取不到。后缀: " + fileExtension + ", url: " + url;
            Logger.d(logMsg);
            traceResMatchResult(request, projectId, resUrl, version, false, -4, "mimetype获取失败");
            // No response will own the stream on this path, so it is closed here.
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
            return null;
        }

        //构建并返回response
        WebResourceResponse webResourceResponse;
        // API 21+ responses carry status 200 and headers that allow any origin; older levels use
        // the constructor that takes no headers. The charset is always UTF-8, including for binary
        // files.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Map<String, String> headers = new HashMap<>(2);
            headers.put("Access-Control-Allow-Origin", "*");
            headers.put("Access-Control-Allow-Headers", "Content-Type");
            webResourceResponse = new WebResourceResponse(mimeType, "UTF-8", 200, "ok", headers, inputStream);
        } else {
            webResourceResponse = new WebResourceResponse(mimeType, "UTF-8", inputStream);
        }

        logMsg = "资源匹配成功. url: " + url + " , 文件后缀识别为: " + fileExtension + ", mimetype识别为: " + mimeType;
        Logger.d(logMsg);
        // Code 0 is the only success code and the only trace with isLocal true.
        traceResMatchResult(request, projectId, resUrl, version, true, 0, "资源匹配成功");
        return webResourceResponse;
    }

    /**
     * Iterator.remove is used because removing through the map while iterating its entry set would
     * throw ConcurrentModificationException. The scan is linear in the map size.
     */
    private void handleRemoveResInfo(Map<String, ResInfoModel> resInfoMap, String projectId) {
        if (resInfoMap != null && !TextUtils.isEmpty(projectId)) {
            Iterator<Map.Entry<String, ResInfoModel>> iterator = resInfoMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ResInfoModel> next = iterator.next();
                ResInfoModel infoModel = next.getValue();
                if (infoModel != null && projectId.equals(infoModel.projectId)) {
                    iterator.remove();
                }
            }
        }
    }

    private boolean isAcceptResType(Map<String, String> headers, String typeName) {
        boolean isAcceptHtml = false;
        if (headers != null && !headers.isEmpty() && !TextUtils.isEmpty(typeName)) {
            String headerAccept = headers.get(HEADER_Accept);
            String headerAccept2 = headers.get(HEADER_accept);
            isAcceptHtml = (headerAccept != null && headerAccept.contains(typeName))
                    || (headerAccept2 != null && headerAccept2.contains(typeName));
        }
        return isAcceptHtml;
    }

    /**
     * Decides whether a result gets reported: true when the extension contains "html" or "js", or
     * when either Accept header mentions html or javascript. Because this is a substring test,
     * "json" also counts as "js".
     */
    private boolean isTraceResType(WebResourceRequest request, String resUrl) {
        if (TextUtils.isEmpty(resUrl)) {
            return false;
        }

        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(resUrl);
        Map<String, String> headers = null;
        if (request != null) {
            headers = request.getRequestHeaders();
        }

        // && binds tighter than ||, so a null extension still lets the Accept headers decide.
        boolean isHtml = fileExtension != null
                && (fileExtension.contains("html") || fileExtension.contains("js"))
                || isAcceptResType(headers, "html")
                || isAcceptResType(headers, "javascript");

        return isHtml;
    }

    /**
     * Search order is project map by full URL, project map by path, common map by full URL, then
     * common map by path; the first hit wins.
     */
    private ResInfoModel matchResInfo(String url, String localPath) {
        ResInfoModel resInfoModel;
        resInfoModel = projectResInfoMap.get(url);
        if (resInfoModel != null) {
            return resInfoModel;
        }

        resInfoModel = projectResInfoMap.get(localPath);
        if (resInfoModel != null) {
            return resInfoModel;
        }

        resInfoModel = commonResInfoMap.get(url);
        if (resInfoModel != null) {
            return resInfoModel;
        }

        resInfoModel = commonResInfoMap.get(localPath);
        if (resInfoModel != null) {
            return resInfoModel;
        }

        return null;
    }

    /**
     * 对命中资源的结果进行打点和校验
     *
     * @param request        请求模型
     * @param moduleName     项目id
     * @param fileUrl        命中文件的url
     * @param packageVersion 离线包本地版本号
     * @param isLocal        是否命中离线包
     * @param code           结果code
     * @param resultMsg      消息
     */
    private void traceResMatchResult(
            WebResourceRequest request,
            String moduleName,
            String fileUrl,
            String packageVersion,
            boolean isLocal,
            int code,
            String resultMsg
    ) {
        // Passes no extra parameters to the main overload.
        traceResMatchResult(request, moduleName, fileUrl, packageVersion, isLocal, code, resultMsg, null);
    }

    private void traceResMatchResult(
            WebResourceRequest request,
            String moduleName,
            String fileUrl,
            String packageVersion,
            boolean isLocal,
            int code,
            String resultMsg,
            Map<String, String> extraParams
    ) {
        // Non-HTML/JS results, such as images, are neither logged here nor reported.
        if (!isTraceResType(request, fileUrl)) {
            return;
        }

        Logger.d("traceResMatchResult() called with: " +
                "request = [" + request + "], projectId = [" + moduleName + "], resUrl = [" + fileUrl + "], version = [" + packageVersion + "], matchSucc = [" + isLocal + "], " +
                "code = [" + code + "], resultMsg = [" + resultMsg + "]");

        PackageManager manager = PackageManager.getInstance();
        // Without a registered trace action, the debug log above is the only record of the result.
        if (manager.getTraceAction() != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("projectid", StringUtil.getSafeString(moduleName));  //项目id
            params.put("fileurl", StringUtil.getSafeString(fileUrl));   //url
            params.put("packVersion", StringUtil.getSafeString(packageVersion));
            params.put("isLocal", isLocal ? "1" : "0");   //是否命中
            params.put("code", String.valueOf(code));   //结果码
            params.put("resultMsg", StringUtil.getSafeString(resultMsg));  //消息

            if (extraParams != null) {
                // The extras go in last, so they overwrite any base key with the same name.
                params.putAll(extraParams);
            }

            manager.getTraceAction().onResMatchResult(params);
        }
    }
}
