/*
 * Wraps one shared OkHttpClient and a set of asynchronous POST helpers that send SDK data. These
 * cover single-field forms whose target URLs come from WAPM.mConfig, a raw JSON body, a multipart
 * batch of images, and a caller-built form through the static post. Every request is tagged with
 * UPLOAD_TAG. The static post also writes failures to a timestamped file under the app's files
 * directory, through saveToSDCard, createFile and getTimeString. checkAdbConnect builds its own
 * client, enqueues a device form, then blocks the caller, polling a shared map until the callback
 * fills it or about 30 s pass.
 */
package com.dortefen.apmsdk;

import android.app.Application;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dortefen.apmsdk.util.LogUtils;
import com.dortefen.apmsdk.util.PackageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpUtils {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private OkHttpClient mOkHttpClient;

    public static String UPLOAD_TAG = "apm_sdk";

    public static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png;charset=utf-8");


    /**
     * Holder idiom: the JVM initializes SingletonHolder, and so builds the one instance, only on
     * the first newInstance call, and class initialization makes that thread-safe.
     */
    private static class SingletonHolder {
        private static OkHttpUtils singleton = new OkHttpUtils();
    }

    private OkHttpUtils() {
        // The units are milliseconds, so connect is 15 s and read and write are 60 s each.
        mOkHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .build();
    }

    public static OkHttpUtils newInstance() {
        return SingletonHolder.singleton;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Sends json as the body with the JSON media type; the caller's callback receives the result
     * on an OkHttp dispatcher thread.
     */
    public void post(String url, String json, Callback callback) {
        RequestBody requestBody = RequestBody.create(JSON, json);
        final Request request = new Request.Builder().tag(UPLOAD_TAG).url(url).post(requestBody).build();
        mOkHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Each upload* method follows one pattern: a single form field holding the apm string is
     * posted on the shared client to the URL read from WAPM.mConfig at call time. Handling the
     * response is left to the caller's callback.
     */
    public void uploadPackageData(String apm, Callback callback) {
        final Request.Builder build = new Request.Builder();
        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("apm", apm);
        RequestBody body = builder.build();
        build.post(body);
        build.url(WAPM.mConfig.getBaseUrl()).tag(UPLOAD_TAG);
        mOkHttpClient.newCall(build.build()).enqueue(callback);
    }


    public void uploadActivityLoadData(String apm, Callback callback) {
        final Request.Builder build = new Request.Builder();
        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("activityLoadTime", apm);
        RequestBody body = builder.build();
        build.post(body);
        build.url(WAPM.mConfig.getActivityLoadHostUrl()).tag(UPLOAD_TAG);
        mOkHttpClient.newCall(build.build()).enqueue(callback);
    }

    public void uploadFragmentLoadData(String apm, Callback callback) {
        final Request.Builder build = new Request.Builder();
        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("fragmentLoadTime", apm);
        RequestBody body = builder.build();
        build.post(body);
        build.url(WAPM.mConfig.getFragmentLoadHostUrl()).tag(UPLOAD_TAG);
        mOkHttpClient.newCall(build.build()).enqueue(callback);
    }

    public void uploadViewBuildLoadData(String apm, Callback callback) {
        final Request.Builder build = new Request.Builder();
        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("viewBuildLoadTime", apm);
        RequestBody body = builder.build();
        build.post(body);
        build.url(WAPM.mConfig.getViewBuildLoadHostUrl()).tag(UPLOAD_TAG);
        mOkHttpClient.newCall(build.build()).enqueue(callback);
    }


    public void uploadViewDrawLoadData(String apm, Callback callback) {
        final Request.Builder build = new Request.Builder();
        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("viewDrawLoadTime", apm);
        RequestBody body = builder.build();
        build.post(body);
        build.url(WAPM.mConfig.getViewDrawLoadHostUrl()).tag(UPLOAD_TAG);
        mOkHttpClient.newCall(build.build()).enqueue(callback);
    }

    /**
     * Unlike the instance uploads, this method owns its callback: it logs under the caller's tag,
     * and on failure stores e.toString() in an "err-<time>.log" file. On success it reads the body
     * as a string and then closes it.
     */
    public static void post(final Application application, final FormBody.Builder builder, String url, final String tag) {
        final Request.Builder build = new Request.Builder();
        RequestBody body = builder.build();
        build.post(body);
        build.url(url);
        build.tag(UPLOAD_TAG);
        newInstance().getOkHttpClient().newCall(build.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                LogUtils.d(tag, "err:" + e.getMessage());
                // The name uses getTimeString with second precision, so two failures in the same
                // second target the same file, and the later one replaces the earlier content.
                saveToSDCard(application, "err-" + getTimeString("yyyy-MM-dd HH:mm:ss") + ".log", e.toString());

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                LogUtils.d(tag, "response:" + response.body().string());
                response.body().close();
            }
        });
    }


    /**
     * 将字符串写入到文本文件中
     */
    private static void saveToSDCard(Application application, String fileName, String strcontent) {

        FileOutputStream outputStream = null;
        try {
            //data/data/files/gc
            String gcFilePath =application.getFilesDir().getAbsolutePath()+"/gc";
            // gc has no dot in its name, so createFile takes the directory branch and creates it
            // only if missing.
            createFile(gcFilePath);
            //sdcard
            String filePath = Environment.getExternalStorageDirectory() + "/gc";
            //文件路径(路径+文件名)
            File file = new File(gcFilePath, fileName);
            // FileOutputStream opens without append, so an existing file of the same name is
            // truncated; getBytes uses the platform default charset.
            outputStream = new FileOutputStream(file);
            outputStream.write(strcontent.getBytes());
        } catch (FileNotFoundException e) {
            // Errors are only printed; the caller never learns the write failed.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //创建文件
    private static void createFile(String path) {
        File file = new File(path);
        // Only a dot in the last path segment picks the file branch; a dot in a directory name
        // does not: "a.b/c" creates a directory.
        if (file.getName().indexOf(".") != -1) { //如果文件名中出现了点，所以该路径创建的是文件
            try {
                // createNewFile returns false without error when the file already exists; the
                // result is ignored.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            System.out.println("创建了文件");
        } else {
            if (!file.exists()) {
                // mkdir creates only the last directory, so the parent must already exist; its
                // boolean result is ignored.
                file.mkdir();
            }
            System.out.println("创建了文件夹");
        }
    }

    /**
     * A new SimpleDateFormat per call, in the default locale and time zone, keeps this
     * non-thread-safe class from being shared between callers.
     */
    public static String getTimeString(String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    /**
     * Returns true only if the server answers with JSON whose returnCode is the string "0"; a
     * missing returnCode makes optString return "", which counts as fail.
     */
    public static boolean checkAdbConnect(Application application, String adb_conn_url) {
        // This client is local to the call, with 15 s connect and 90 s read and write (30 * 3000
        // ms), though the wait loop below gives up after about 30 s.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(30 * 3000, TimeUnit.MILLISECONDS)
                .writeTimeout(30 * 3000, TimeUnit.MILLISECONDS)
                .build();
        final Request.Builder build = new Request.Builder();
        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("deviceId", Build.SERIAL);
        builder.add("brand", Build.BRAND);
        builder.add("model", Build.MODEL);
        builder.add("ip", PackageUtils.getIPAddress(application));
        builder.add("port", "5555"); //此处都是 5555
        RequestBody body = builder.build();
        build.post(body);
        build.url(adb_conn_url);
        build.tag(OkHttpUtils.UPLOAD_TAG);
        // The map is written by the callback on an OkHttp thread and read by the waiting thread,
        // hence the concurrent map; the key "result" stays absent until the callback runs.
        final Map<String, String> checkMap = new ConcurrentHashMap<String, String>();
        okHttpClient.newCall(build.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                checkMap.put("result", "fail");
                LogUtils.d(OkHttpUtils.UPLOAD_TAG, "exception:" + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    JSONObject result = new JSONObject(response.body().string());
                    String returnCode = result.optString("returnCode");
                    if (TextUtils.equals("0",returnCode)) {
                        checkMap.put("result", "success");
                    } else {
                        checkMap.put("result", "fail");
                    }
                } catch (JSONException e) {
                    checkMap.put("result", "fail");
                    e.printStackTrace();
                } catch (IOException e) {
                    checkMap.put("result", "fail");
                    e.printStackTrace();
                }
            }
        });
        long currentTime = System.currentTimeMillis();
        // Polls once per second and breaks once more than 30 000 ms have passed, so the calling
        // thread blocks for at most about 31 s. On timeout the result is null and the method
        // returns false; an interrupt during sleep is printed and the loop continues.
        while (checkMap.get("result") == null) {
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (System.currentTimeMillis() - currentTime > 30 * 1000) break;
        }
        String result = checkMap.get("result");
        return "success".equals(result);
    }

    /**
     * Nothing is sent when no file passes the size filter.
     */
    public void uploadImgs(List<File> imgs, String pkg, String appVersion, String versionCode, String url) {
        LogUtils.i("imgs size:" + imgs.size());
        int imgCount = 0;
        MultipartBody.Builder mBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File f : imgs) {
            //只有真实存在且大于100k的图片才会上传
            if ((f.exists() && (f.length() >> 10) > 100)){
                LogUtils.i("imageName:", f.getName() + ", file length:" + f.length() / 1024);
                // Part names come from imgCount, not the list position, so kept files are numbered
                // image0, image1, ... with no gaps for skipped ones; each part is labeled
                // image/png whatever its content.
                mBody.addFormDataPart("image" + imgCount, f.getName(), RequestBody.create(MEDIA_TYPE_PNG, f));
                imgCount++;
            }
        }
        // Metadata fields are added only after at least one image, so a request never carries
        // metadata alone.
        if (imgCount != 0) {
            mBody.addFormDataPart("appName", pkg);
            mBody.addFormDataPart("appVersion", appVersion);
            mBody.addFormDataPart("appVersionCode", versionCode);
            mBody.addFormDataPart("deviceId", Build.SERIAL);
            mBody.addFormDataPart("brand", Build.BRAND);
            mBody.addFormDataPart("model", Build.MODEL);

            RequestBody requestBody = mBody.build();
            //构建请求
            Request request = new Request.Builder().header("Authorization", "Client-ID ...")//添加请求头
                    .url(url)
                    .post(requestBody)
                    .tag(UPLOAD_TAG)
                    .build();
            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    LogUtils.i("uploadImgs onFailure");
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    LogUtils.i("uploadImgs:" + response.code());
                    response.body().close();
                }
            });
        }


    }
    /**
     * Same single-field pattern as the other upload methods, with the field named block and the
     * URL from getUploadBlockInfoUrl.
     */
    public void uploadBlockData(String apm, Callback callback) {
        final Request.Builder build = new Request.Builder();
        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("block", apm);
        RequestBody body = builder.build();
        build.post(body);
        build.url(WAPM.mConfig.getUploadBlockInfoUrl()).tag(UPLOAD_TAG);
        mOkHttpClient.newCall(build.build()).enqueue(callback);
    }
}
