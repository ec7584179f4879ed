/*
 * Uploads either a log file or a log string through the encrypted trace-log API, and the
 * constructor used decides which. exeForObservable builds the URL and turns the parameters into an
 * encrypted map through EncrptyInterceptorModel. It converts each non-empty entry into a multipart
 * body and attaches a file part when a regular file exists. Placeholder target uids are replaced
 * with the current uid before sending.
 */
package com.dortefen.client.framework.zlog.comm;

import android.text.TextUtils;

import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.EncryptTraceLogApi;
import com.dortefen.client.framework.rx.retrofit.secure.EncrptyInterceptorModel;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.zlog.ZLog;
import com.dortefen.zlog.abs.IZLogAppEnv;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class CommLogUploadTask extends RetrofitTask<Wrapper02> {

    private static final String COMMON  = "/common";
    private static final String SECURITY = "/security";

    private static final int TYPE_UPLOAD_FILE = 0;
    private static final int TYPE_UPLOAD_STRING = 1;

    private final String baseUrl;
    private final String cmd;
    private final int type;

    private String mLogContent;

    private File mFile;
    private String mFileName;
    private String mTargetUid;

    /**
     * File mode: logFile may be null or missing, and then no file part is attached.
     */
    public CommLogUploadTask(String baseUrl, String cmd, File logFile, String logFileName, String targetUid){
        this.baseUrl = baseUrl;
        this.cmd = cmd;
        this.mFile = logFile;
        this.mFileName = logFileName;
        this.mTargetUid = targetUid;
        this.type = TYPE_UPLOAD_FILE;
    }

    /**
     * String mode leaves mFile null, so only form fields are sent; logContent must be non-null
     * because getParams calls endsWith on it.
     */
    public CommLogUploadTask(String baseUrl, String cmd, String logContent){
        this.baseUrl = baseUrl;
        this.cmd = cmd;
        this.mLogContent = logContent;
        this.type = TYPE_UPLOAD_STRING;
    }

    private String getCurUid(){
        String uid = null;
        IZLogAppEnv appEnv = ZLog.getAppEnv();
        if (appEnv != null){
            uid = appEnv.getUid();
        }
        // Never returns empty: with no environment or an empty uid, the marker "105" is used.
        return TextUtils.isEmpty(uid)?"105":uid;
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        String url = getUrl();
        EncryptTraceLogApi api = api(EncryptTraceLogApi.class);
        // Both modes use the same endpoint; for string uploads getPartFile(null) returns null.
        return api.encryptForUploadFile(url, getParamsMap(getParams()), getPartFile(mFile));
    }

    private Map<String, String> getParams(){
        HashMap<String, String> map = new HashMap<>();
        map.put(EncrptyInterceptorModel.UID, getCurUid());
        boolean needLogContentPadding = false;
        if (type == TYPE_UPLOAD_FILE){
            map.put("fileName", mFileName);
            map.put("targetUid", tryFetchRealTargetUid(mTargetUid));
        }else {//默认为TYPE_UPLOAD_STRING
            map.put("logStr", mLogContent);
            map.put("targetUid", getCurUid());
            // The flag becomes true when either the log text or the current uid ends with "=", so
            // a log string "abc=" sets it. It is passed to getRequestParams unchanged.
            needLogContentPadding = mLogContent.endsWith("=");
            if (getCurUid().endsWith("=")){
                needLogContentPadding = true;
            }
        }
        EncrptyInterceptorModel encrptyInterceptorModel = new EncrptyInterceptorModel(cmd);
        encrptyInterceptorModel.setMap(map);
        // isNeedSecurity chooses the secure parameter variant here and the "/security" suffix in
        // getUrl, so the two stay matched.
        return encrptyInterceptorModel.getRequestParams(isNeedSecurity(), needLogContentPadding);
    }

    private String tryFetchRealTargetUid(String targetUid){
        if (TextUtils.isEmpty(targetUid)){
            targetUid = getCurUid();
        }else {
            // These include the fallback markers from ZLogAppEnv.getUid and getCurUid, so a
            // placeholder target is replaced by the current uid instead of being sent.
            if (TextUtils.equals(targetUid, "101") || TextUtils.equals(targetUid, "102") || TextUtils.equals(targetUid, "103") || TextUtils.equals(targetUid, "104") || TextUtils.equals(targetUid, "105")){
                targetUid = getCurUid();
            }
        }
        return targetUid;
    }

    private String getUrl(){
        String url = baseUrl;
        if (Config.ZCM_LOG_REPORT_TEST){
            // In test-report mode the host is swapped by plain substring replacement before the
            // path suffix is added.
            url = url.replace("logger.example", "logger-test.example");
        }
        if (isNeedSecurity()) {
            return url + SECURITY;
        }
        return url + COMMON;
    }

    private boolean isNeedSecurity(){
        return true;
    }

    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(
                MultipartBody.FORM, descriptionString);
    }

    private MultipartBody.Part buildFilePart(String formKey, File file){
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(formKey, file.getName(), requestFile);
    }

    private MultipartBody.Part getPartFile(File mFile){
        // Returns null for a null reference, a missing path or a directory, so only an existing
        // regular file is attached, under the form key "file".
        if (mFile == null || !mFile.exists() || !mFile.isFile()){
            return null;
        }
        return buildFilePart("file", mFile);
    }

    private Map<String, RequestBody> getParamsMap(Map<String, String> stringParams){
        Map<String, RequestBody> requesBodyMap = new HashMap<>();
        Set<Map.Entry<String, String>> entries = stringParams.entrySet();
        for (Map.Entry<String, String> entry : entries){
            // Drops pairs with an empty key or value; for example, a null file name sends no
            // fileName part at all.
            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())){
                requesBodyMap.put(entry.getKey(), createPartFromString(entry.getValue()));
            }
        }
        return requesBodyMap;
    }
}
