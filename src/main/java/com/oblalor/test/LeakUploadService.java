/*
 * Receives LeakCanary analysis results after the default display handling. For a found leak that
 * is not excluded, it cuts the package name, version and leak root out of the leak text and posts
 * them, with the class name, the full text and a build time, as a form to a collector URL. The
 * post runs asynchronously with OkHttp, and a network failure is written as a log file in the
 * leakCanary folder of external storage. Files are named by a second-resolution timestamp, so two
 * writes with the same prefix in the same second overwrite one file.
 */
package com.oblalor.test;

import com.dortefen.apmsdk.WAPM;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.squareup.leakcanary.AnalysisResult;
import com.squareup.leakcanary.DisplayLeakService;
import com.squareup.leakcanary.HeapDump;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 *服务监听leakCanary数据,没内存泄漏,就不上报该数据,因为本来就没有内存泄漏
 */
public class LeakUploadService extends DisplayLeakService {
    public static final String TAG = "LeakUploadService";
    /**
     * Not used as is; uploadToServer passes it through WAPM.collectorUrl to get the address it
     * posts to.
     */
    private String mUrl = "http://10.252.149.243:9090/monkeytest";
    private OkHttpClient okHttpClient;
    ThreadPoolExecutor executor;
    public LeakUploadService() {
        okHttpClient = new OkHttpClient();
        // newBuilder keeps the first client's defaults and replaces that client with one using a
        // 15 s connect timeout and 90 s read and write timeouts.
        okHttpClient = okHttpClient.newBuilder().connectTimeout(15000, TimeUnit.MILLISECONDS)
                .readTimeout(90000, TimeUnit.MILLISECONDS)
                .writeTimeout(90000, TimeUnit.MILLISECONDS)
                .build();
    }
    @Override
    protected void afterDefaultHandling(HeapDump heapDump, AnalysisResult result, String leakInfo) {
        if (result.leakFound && !result.excludedLeak) {
            /*
            只上报没有被排除的leak */
        String className = result.className.toString();
        // Takes the trimmed text before the first ':' and then its second space-separated word,
        // e.g. "In com.demo:2.1:3." gives pkgName "com.demo" and, on the next line, pkgVer "2.1".
        // Text with no ':' or no space there throws ArrayIndexOutOfBoundsException out of this
        // method.
        String pkgName = leakInfo.trim().split(":")[0].split(" ")[1];
        String pkgVer = leakInfo.trim().split(":")[1];
        // Uses only the part before the first blank line and takes its third '*'-separated piece,
        // so "a*b*root\n\nmore" gives "root"; fewer than two '*' there throws.
        String leakRoot = leakInfo.split("\n\n")[0].split("\\*")[2];
        String leakDetail = leakInfo;
        String buildtime1 = Leakupload.mybuildTime;

        uploadToServer(className, pkgName, pkgVer, leakRoot, leakDetail, buildtime1);
        }
    }

    private void uploadToServer(String className, final String pkgName, String pkgVer, String leakRoot, String leakDetail, String buildtime) {

        Request.Builder build;
        build = new Request.Builder();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("className", className);
        builder.add("pkgName", pkgName);
        builder.add("pkgVer", pkgVer);
        builder.add("leakRoot", leakRoot);
        builder.add("leakDetail", leakDetail);
        builder.add("buildtime", buildtime);
        build.addHeader("model", Build.MODEL);

        RequestBody body = builder.build();
        build.post(body);
        build.url(WAPM.collectorUrl(mUrl));

        // enqueue returns at once and the callbacks run later on an OkHttp thread, so this method
        // never blocks on the network.
        okHttpClient.newCall(build.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only the exception text is saved, not the leak data, in a file named "err-" plus
                // the current timestamp.
                Log.d(TAG, "err:" + e.getMessage());
                //保存到本地
                saveToSDCard("err-" + getTimeString() + ".log", e.toString());

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //log打印上报是否成功
                Log.d(TAG, "response:" + response.body().string());

            }
        });

    }
    /**
     * 把leakcanary的日志内容保存到本地
     *
     * @param leakInfo leakCanary 得到的log
     */
    static void saveToFile(final String leakInfo) {
        try {
            saveToSDCard(getTimeString() + ".log", leakInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A '.' anywhere in the path, not only in the last name, picks the file branch; otherwise
     * mkdir creates just the last directory level if it is missing. Errors are only printed, and
     * the message prints either way.
     */
    static void createFile(final String destFileName) {
        File file = new File(destFileName);
        if (destFileName.indexOf(".") != -1) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            System.out.println("创建了文件");
        } else {
            if (!file.exists()) {
                file.mkdir();
            }
            System.out.println("创建了文件夹");
        }
    }


    /**
     * Makes sure the leakCanary folder exists, then writes the text in the platform default
     * charset, replacing any file of that name. Open and write errors are printed and swallowed,
     * and the stream is closed in finally.
     */
    static void saveToSDCard(String filename, String leakInfo) {
        createFile(Environment.getExternalStorageDirectory() + "/leakCanary");
        File file = new File(Environment.getExternalStorageDirectory() + "/leakCanary", filename);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(leakInfo.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * 返回现在时间
     */
    static String getTimeString() {
        // The timestamp contains no spaces or ':' characters, and it becomes part of the log file
        // names.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        // A new SimpleDateFormat on each call means no instance is shared between threads, since
        // that class is not thread-safe.
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return formatter.format(curDate);
    }
}
