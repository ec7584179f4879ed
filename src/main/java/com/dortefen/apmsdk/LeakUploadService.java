package com.dortefen.apmsdk;

import android.os.Build;

import com.squareup.leakcanary.AnalysisResult;
import com.squareup.leakcanary.DisplayLeakService;
import com.squareup.leakcanary.HeapDump;
import com.dortefen.apmsdk.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * LeakCanary result service. After the default handling, it posts each found, non-excluded leak as
 * a form.
 */
public final class LeakUploadService extends DisplayLeakService {

    public static final String TAG = "LeakUploadService";

    private String mUrl = "http://upload.example:9090/monkeytest";

    private OkHttpClient okHttpClient = new OkHttpClient();


    public LeakUploadService() {
        okHttpClient = okHttpClient.newBuilder().connectTimeout(15000l, TimeUnit.MILLISECONDS)
                .readTimeout(90000l, TimeUnit.MILLISECONDS)
                .writeTimeout(90000l, TimeUnit.MILLISECONDS).build();
    }

    @Override
    protected void afterDefaultHandling(HeapDump heapDump, AnalysisResult result, String leakInfo) {
        // Missing or excluded leaks are not uploaded.
        if (!result.leakFound || result.excludedLeak) {
            return;
        }
        LogUtils.i("Leak", new File(heapDump.heapDumpFile.getParentFile(), heapDump.heapDumpFile.getName() + ".result").getAbsolutePath());
        String className = result.className.toString();
        // Relies on the leakInfo text layout. Example: "In com.example:1.0:10.\n" gives pkgName
        // "com.example", pkgVer "1.0", versionCode "10". Any other layout throws
        // ArrayIndexOutOfBoundsException.
        String pkgName = leakInfo.trim().split(":")[0].split(" ")[1];
        String pkgVer = leakInfo.trim().split(":")[1];
        // split takes a regex, so "." matches any character before the newline. "10\n" would
        // therefore yield "1".
        String versionCode = leakInfo.trim().split(":")[2].split(".\n")[0];
        // "*" is escaped because split takes a regex. Index 2 is the third "*"-separated part of
        // the first paragraph.
        String leakRoot = leakInfo.split("\n\n")[0].split("\\*")[2];
        String leakDetail = leakInfo;
        String buildtime = WAPM.mConfig.getBuildTime();
        uploadToServer(className, pkgName, pkgVer, leakRoot, leakDetail, buildtime, versionCode);
    }

    private void uploadToServer(String className, String pkgName, String pkgVer, String leakRoot, String leakDetail, String buildtime, String versionCode) {

        final Request.Builder build = new Request.Builder();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("className", className);
        builder.add("pkgName", pkgName);
        builder.add("pkgVer", pkgVer);
        builder.add("leakRoot", leakRoot);
        builder.add("leakDetail", leakDetail);
        builder.add("buildtime", buildtime);
        builder.add("versionCode", versionCode);
        // Must match the "sdkVersion" in AppBlockContext.
        builder.add("sdkVersion", "1.7.0");
        build.addHeader("model", Build.MODEL);
        RequestBody body = builder.build();
        build.post(body).tag(OkHttpUtils.UPLOAD_TAG);
        build.url(WAPM.collectorUrl(mUrl));
        Request request = build.build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.d(TAG, "err:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it.
                LogUtils.d(TAG, "response:" + response.body().string());
            }
        });
    }
}
