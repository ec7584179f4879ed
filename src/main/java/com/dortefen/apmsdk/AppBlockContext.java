package com.dortefen.apmsdk;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.github.moduth.blockcanary.BlockCanaryContext;
import com.github.moduth.blockcanary.internal.BlockInfo;
import com.dortefen.apmsdk.util.LogUtils;
import com.dortefen.apmsdk.util.NetWorkUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BlockCanary configuration that tags each block with the build time and device serial, then
 * uploads it as JSON.
 */
public class AppBlockContext extends BlockCanaryContext {
    private boolean isDisplayNotification = false;

    private long lastQueryTime;

    public AppBlockContext(boolean isDisplayNotification) {
        this.isDisplayNotification = isDisplayNotification;
    }

    @Override
    public String provideQualifier() {
        // Sent as "buildTime" in the uploaded JSON.
        return WAPM.mConfig.getBuildTime();
    }

    /**
     * @return user id
     */
    @Override
    public String provideUid() {
        // Sent as "deviceId" in the uploaded JSON.
        return Build.SERIAL;
    }

    /**
     * Network type
     *
     * @return {@link String} of the APN type
     */
    @Override
    public String provideNetworkType() {
        return String.valueOf(NetWorkUtils.getAPNType(WAPM.mConfig.getApplication()));
    }

    /**
     * @return packages to watch, including the application's own package
     */
    @Override
    public List<String> concernPackages() {
        // Calls the base white list, not this class's override, so the SDK packages added in
        // provideWhiteList are not watched here.
        List<String> whiteList = super.provideWhiteList();
        // Adds the app's own package so that its stack frames count.
        whiteList.add(WAPM.mConfig.getApplication().getPackageName());
        return whiteList;
    }

    /**
     * @return true if you want to show notification when block occurs
     */
    @Override
    public boolean displayNotification() {
        return isDisplayNotification;
    }

    @Override
    public List<String> provideWhiteList() {
        List<String> whiteList = super.provideWhiteList();
        whiteList.add("com.dortefen.apmsdk");
        whiteList.add("andhook.lib");
        whiteList.add("com.squareup.leakcanary");
        return whiteList;
    }

    /**
     * BlockCanary is ready to show you really a BLOCK occurs, and show the info you want.
     *
     * @param context Context
     * @param info    BlockInfo
     */
    @Override
    public void onBlock(Context context, final BlockInfo info) {
        LogUtils.i("block", Thread.currentThread().getName());
        // A network type of "0" means no connection. The block is then only logged; it is neither
        // uploaded nor stored.
        if (TextUtils.equals("0", info.network)) {
            LogUtils.i("block", "没有网络");
        } else {
            try {
                OkHttpUtils.newInstance().uploadBlockData(createJsonStr(info), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.i("block", "上传失败");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtils.i("block", "上传code ：" + response.code());

                        // Closing the body releases the connection.
                        response.body().close();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a one-element JSON array. Stack entries are joined with no separator, and a null or
     * empty list gives "". The "sdkVersion" string must match the one in LeakUploadService.
     */
    private String createJsonStr(BlockInfo info) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject()
                .put("sdkVersion", "1.7.0")
                .put("versionName", info.versionName)
                .put("versionCode", info.versionCode)
                .put("imei", info.imei)
                .put("buildTime", info.qualifier)
                .put("network", info.network)
                .put("model", info.model)
                .put("brand", Build.BRAND)
                .put("deviceId", info.uid)
                .put("apiLevel", info.apiLevel)
                .put("cpuCore", info.cpuCoreNum)
                .put("process", info.processName)
                .put("freeMemory", info.freeMemory)
                .put("totalMemory", info.totalMemory)
                .put("time", info.timeCost)
                .put("timeStart", info.timeStart)
                .put("timeEnd", info.timeEnd)
                .put("cpuBusy", info.cpuBusy ? 1 : 0)
                .put("cpuRate", info.cpuRateInfo);
        StringBuilder temp = new StringBuilder();

        if (info.threadStackEntries != null && !info.threadStackEntries.isEmpty()) {
            for (String string : info.threadStackEntries) {
                temp.append(string);
            }
        }
        jsonObject.put("stack", temp.toString());

        jsonArray.put(jsonObject);
        LogUtils.i("block", jsonArray.toString());
        return jsonArray.toString();
    }
}
