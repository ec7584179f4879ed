/*
 * Receives each LeakCanary heap analysis result and acts only on leaks that were found and not
 * excluded. For those, it pulls the package name, version, version code and leak root out of the
 * human-readable leak text. It posts them as a form to a collector endpoint, together with the
 * full text and the configured build time. onHeapAnalyzed does the parsing and hands the fields to
 * uploadToServer. uploadToServer sends asynchronously on a client the service builds for itself,
 * separate from the OkHttpUtils singleton, and only logs the response or failure.
 */
package com.dortefen.apmsdk;

import android.os.Build;
import android.support.annotation.NonNull;

import com.squareup.leakcanary.AbstractAnalysisResultService;
import com.squareup.leakcanary.AnalysisResult;
import com.squareup.leakcanary.AnalyzedHeap;
import com.squareup.leakcanary.CanaryLog;
import com.squareup.leakcanary.HeapDump;
import com.squareup.leakcanary.LeakCanary;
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

public class LeakUploadServiceTmp extends AbstractAnalysisResultService {
    public static final String TAG = "LeakUploadService";

    private OkHttpClient okHttpClient;

    private String mUrl = "http://apm-upload.example:9090/monkeytest";



    /**
     * Connect timeout is 15 s; read and write are 30 * 3000 ms, which is 90 s each.
     */
    public LeakUploadServiceTmp() {
        okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(30 * 3000, TimeUnit.MILLISECONDS)
                .writeTimeout(30 * 3000, TimeUnit.MILLISECONDS)
                .build();
    }

    @Override
    protected void onHeapAnalyzed(@NonNull AnalyzedHeap analyzedHeap) {
        super.onHeapAnalyzed(analyzedHeap);
        HeapDump heapDump = analyzedHeap.heapDump;
        AnalysisResult result = analyzedHeap.result;

        String resultInfo = LeakCanary.leakInfo(this, heapDump, result, true);
        CanaryLog.d("%s", resultInfo);

        // Only real, non-excluded leaks are parsed and uploaded; any other result stops after the
        // debug log.
        if (result.leakFound && !result.excludedLeak) {
            LogUtils.i("LeakUpload", new File(heapDump.heapDumpFile.getParentFile(), heapDump.heapDumpFile.getName() + ".result").getAbsolutePath());
            String className = result.className.toString();
            // The fields come from the leading text of resultInfo: for a text that began "In
            // com.foo:1.0:5.\n...", splitting on ':' gives "In com.foo", "1.0" and "5.\n...", so
            // pkgName is "com.foo" after the space split and pkgVer is "1.0". Fewer colons, or no
            // space in the first piece, throws ArrayIndexOutOfBoundsException.
            String pkgName = resultInfo.trim().split(":")[0].split(" ")[1];
            String pkgVer = resultInfo.trim().split(":")[1];
            // split takes a regex, so ".\n" matches any character followed by a newline; on
            // "5.\n..." the match is the dot before the newline, leaving "5".
            String versionCode = resultInfo.trim().split(":")[2].split(".\n")[0];
            // leakRoot is the third '*'-separated piece of the first blank-line-separated
            // paragraph, so that paragraph must contain at least two asterisks.
            String leakRoot = resultInfo.split("\n\n")[0].split("\\*")[2];
            String leakDetail = resultInfo;
            String buildtime = WAPM.mConfig.getBuildTime();
            uploadToServer(className, pkgName, pkgVer, leakRoot, leakDetail, buildtime, versionCode);

        }

    }

    private void uploadToServer(String className, String pkgName, String pkgVer, String leakRoot, String leakDetail, String buildtime, String versionCode) {
        final Request.Builder build = new Request.Builder();
        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("className", className);
        builder.add("pkgName", pkgName);
        builder.add("pkgVer", pkgVer);
        builder.add("leakRoot", leakRoot);
        builder.add("leakDetail", leakDetail);
        builder.add("buildtime", buildtime);
        builder.add("versionCode", versionCode);
        builder.add("sdkVersion", "1.7.0");
        build.addHeader("model", Build.MODEL);
        RequestBody body = builder.build();
        build.post(body);
        build.tag(OkHttpUtils.UPLOAD_TAG);
        // The final address is whatever WAPM.collectorUrl derives from mUrl.
        build.url(WAPM.collectorUrl(mUrl));
        okHttpClient.newCall(build.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                LogUtils.d(TAG, "err:" + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull final Response response) throws IOException {
                LogUtils.d(TAG, "response:" + response.body().string());
            }
        });

    }
}
