/*
 * Collects app monitoring records of five kinds (network packets, activity, fragment, view-build
 * and view-draw timings), stamps each with the device and app fields held in mAppInfo, and hands
 * it to GreenDaoManager for storage. A Timer started by startTask wakes once a minute, picks one
 * kind in turn, and posts that kind's upload onto GreenDaoManager's handler. Each upload reads a
 * batch from GreenDaoManager, builds one JSON object with shared device fields and a "list" array,
 * and sends it through OkHttpUtils. The batch is deleted only from the response callback.
 * setAppInfo must come before any save call, and endTask stops further cycles.
 */
package com.dortefen.apmsdk.net;

import com.dortefen.apmsdk.GreenDaoManager;
import com.dortefen.apmsdk.OkHttpUtils;
import com.dortefen.apmsdk.net.model.ActivityInfo;
import com.dortefen.apmsdk.net.model.ActivityMonitorData;
import com.dortefen.apmsdk.net.model.AppInfo;
import com.dortefen.apmsdk.net.model.DaoSaveData;
import com.dortefen.apmsdk.net.model.FragmentMonitorData;
import com.dortefen.apmsdk.net.model.ViewBuildMonitorData;
import com.dortefen.apmsdk.net.model.ViewDrawMonitorData;
import com.dortefen.apmsdk.util.LogUtils;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single shared instance, reached through newInstance, so the timer, the cycle index and the app
 * and activity info are shared by every caller.
 */
public class DataSaveManager {

    /**
     * Only assigned by startTask, and only when at least one upload flag is true; stays null
     * otherwise, which endTask checks for.
     */
    private Timer mTimer;
    /**
     * Position in the five-step upload cycle. It is touched only inside the timer task, which a
     * single Timer runs on its one background thread.
     */
    private int index = 0;
    /**
     * Source of the device and app fields copied into every saved record; it must be set before
     * any save method runs or the first field read throws NullPointerException.
     */
    private AppInfo mAppInfo;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private ActivityInfo mActivityInfo;

    /**
     * Private so the only instance is the one the holder class creates.
     */
    private DataSaveManager() {
    }

    /**
     * Returns the same object on every call despite its name.
     */
    public static DataSaveManager newInstance() {
        return SingletonHolder.singleton;
    }

    /**
     * The JVM initialises this nested class on its first use, so the instance is built lazily on
     * the first newInstance call and exactly once.
     */
    private static class SingletonHolder {
        private static DataSaveManager singleton = new DataSaveManager();
    }

    /**
     * Starts the periodic upload cycle: the first run comes 60000 ms after this call and later
     * runs follow every 60000 ms. isUploadPacket enables the packet upload slot, and
     * isNeedPageLoadTime enables the four page and view timing slots.
     */
    public void startTask(boolean isUploadPacket, boolean isNeedPageLoadTime){
        // With both flags false no timer is created, so nothing is ever uploaded and endTask has
        // nothing to cancel.
        if(isUploadPacket || isNeedPageLoadTime) {
            // A fresh Timer is needed each time because a cancelled Timer cannot schedule again.
            mTimer = new Timer();
            // Every minute one kind of data is uploaded, cycling through the five kinds.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Keeps index in 0..4 before the switch. Run 1 (60 s) uses 0, run 5 (300 s)
                    // uses 4, and run 6 (360 s) sees 5, reduced to 0, so each kind gets a turn
                    // every five minutes.
                    index %= 5;
                    switch (index) {
                        case 0:
                            // A disabled slot still uses up its minute; the cycle does not skip
                            // ahead to the next enabled kind.
                            if(isUploadPacket) {
                                // The upload is posted to GreenDaoManager's handler rather than
                                // run on the Timer thread, so the database reads and deletes in
                                // the upload methods run on that handler's thread.
                                GreenDaoManager.getInstance().getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // A JSONException while building the payload is only
                                            // printed; the records stay stored and are retried
                                            // when this slot comes round again.
                                            upLoadData();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            break;
                        case 1:
                            // Slots 1 to 4 all depend on isNeedPageLoadTime, so that flag switches
                            // on four of the five uploads together.
                            if(isNeedPageLoadTime) {
                                GreenDaoManager.getInstance().getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            upLoadActivityMonitorData();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            break;
                        case 2:
                            if(isNeedPageLoadTime) {
                                GreenDaoManager.getInstance().getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            upLoadFragmentMonitorData();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            break;
                        case 3:
                            if(isNeedPageLoadTime) {
                                GreenDaoManager.getInstance().getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            uploadViewBuildMonitorData();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            break;
                        case 4:
                            if(isNeedPageLoadTime) {
                                GreenDaoManager.getInstance().getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            uploadViewDrawMonitorData();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            break;
                    }
                    // Incremented after the switch, so the next run moves to the next kind even
                    // when this slot posted nothing.
                    index++;
                }
            }, 60000, 60000);
        }

    }

    /**
     * Timer.cancel drops future runs and lets a run already in progress finish. Uploads already
     * posted to the handler still execute. Calling this before startTask, or when no timer was
     * created, does nothing.
     */
    public void endTask(){
        if(mTimer != null){
            mTimer.cancel();
        }
    }

    public AppInfo getAppInfo() {
        return mAppInfo;
    }

    /**
     * Must be called before saveData or any save...MonitorData method, because those read
     * mAppInfo's fields directly.
     */
    public void setAppInfo(AppInfo appInfo) {
        this.mAppInfo = appInfo;
    }

    public ActivityInfo getActivityInfo() {
        return mActivityInfo;
    }

    public void setActivityInfo(ActivityInfo activityInfo) {
        this.mActivityInfo = activityInfo;
    }

    /**
     * Passes both times straight to GreenDaoManager; the start time identifies the activity, the
     * same value upLoadData uses to group sessions.
     */
    public void updateActivityStopTime(long onActivityStartTime, long onActivityStopTime){
        GreenDaoManager.getInstance().updateActivityStopTime(onActivityStartTime, onActivityStopTime);
    }

    /**
     * Copies the shared device and app fields onto a packet record and stores it. Note that
     * AppInfo.model is written to deviceVersion here, and upLoadData writes deviceVersion back out
     * under the key "model".
     */
    public void saveData(DaoSaveData dataInfo) {
        // Logs mAppInfo first, so a null mAppInfo fails here before any field is copied.
        LogUtils.i("DataSaveManager", mAppInfo.toString());
        // Clears any id the caller set before the record is handed to insertDataInfo.
        dataInfo.id = null;
        dataInfo.deviceId = mAppInfo.deviceId;
        dataInfo.brand = mAppInfo.brand;
        dataInfo.deviceVersion = mAppInfo.model;
        dataInfo.buildPkgTime = mAppInfo.buildPkgTime;
        dataInfo.appVersion = mAppInfo.appVersion;
        dataInfo.pkgName = mAppInfo.pkgName;
        dataInfo.appStartTime = mAppInfo.appStartTime;
        dataInfo.versionCode = mAppInfo.versionCode;
        GreenDaoManager.getInstance().insertDataInfo(dataInfo);
    }

    /**
     * Fetches a batch of packet records via queryTopList(100) and nests them as device fields,
     * then a "list" of activities, each holding a "session" array of requests. Records are grouped
     * by comparing each one's onActivityStartTime only with the previous activity's. Start times
     * 100, 100, 200, 100 therefore give three activities holding two, one and one sessions, not
     * two.
     */
    private void upLoadData() throws JSONException {
        final List<DaoSaveData> list = GreenDaoManager.getInstance().queryTopList(100);
        // An empty batch sends nothing, so there is no request and no delete.
        if (list.isEmpty()) {
            LogUtils.i("upLoadData empty");
        } else {
            LogUtils.i("upLoadData size：" + list.size());

            JSONObject jsonObject = new JSONObject();
            // Consecutive records with the same activity start time are grouped as sessions of one activity.
            long activityTag = 0;
            for(int i = 0; i < list.size(); i++) {
                // The top-level device and app fields are taken from the first record only;
                // differing values in later records of the batch are not sent.
                if(i == 0) {
                    jsonObject.put("deviceId", list.get(i).deviceId);
                    jsonObject.put("model", list.get(i).deviceVersion);
                    jsonObject.put("brand", list.get(i).brand);
                    jsonObject.put("buildPkgTime", list.get(i).buildPkgTime);
                    jsonObject.put("appVersion", list.get(i).appVersion);
                    jsonObject.put("pkgName", list.get(i).pkgName);
                    jsonObject.put("appStartTime", list.get(i).appStartTime);
                    jsonObject.put("appVersionCode", list.get(i).versionCode);

                    // jsonArray1 becomes the top-level "list" of activities and jsonArray2 the
                    // first activity's "session" array; later records reach both again through
                    // getJSONArray.
                    JSONArray jsonArray1 = new JSONArray();
                    JSONObject jsonActivity = new JSONObject();
                    jsonActivity.put("className", list.get(i).className);
                    jsonActivity.put("onActivityStartTime", list.get(i).onActivityStartTime);
                    jsonActivity.put("onActivityStopTime", list.get(i).onActivityStopTime);

                    JSONArray jsonArray2 = new JSONArray();
                    JSONObject jsonSession = new JSONObject();
                    jsonSession.put("url", list.get(i).url);
                    jsonSession.put("methord", list.get(i).methord);
                    jsonSession.put("reqContentType", list.get(i).reqContentType);
                    jsonSession.put("reqContentLength", list.get(i).reqContentLength);
                    jsonSession.put("requestBody", list.get(i).requestBody);
                    jsonSession.put("resContentType", list.get(i).resContentType);
                    jsonSession.put("resContentLength", list.get(i).resContentLength);
                    jsonSession.put("code", list.get(i).code);
                    jsonSession.put("sendTime", list.get(i).sendTime);
                    jsonSession.put("receiveTime", list.get(i).receiveTime);
                    jsonSession.put("imageWidth", list.get(i).imageWidth);
                    jsonSession.put("imageHeight", list.get(i).imageHeight);
                    jsonSession.put("viewWidth", list.get(i).viewWith);
                    jsonSession.put("viewHeight", list.get(i).viewHeight);
                    // The record's type field is sent under the key "isImage".
                    jsonSession.put("isImage", list.get(i).type);
                    jsonArray2.put(jsonSession);
                    jsonActivity.put("session", jsonArray2);
                    jsonArray1.put(jsonActivity);
                    jsonObject.put("list", jsonArray1);

                    // Seeds the grouping key from the first record, so activityTag's initial 0 is
                    // never compared.
                    activityTag = list.get(i).onActivityStartTime;
                } else {
                    // Same start time as the last activity added: the request becomes another
                    // session of that activity rather than a new activity entry.
                    if(activityTag == list.get(i).onActivityStartTime) {
                        JSONArray jsonArray1 = jsonObject.getJSONArray("list");
                        // Always the last element, since records are only ever appended and
                        // grouping only looks at the most recent activity.
                        JSONObject object = jsonArray1.getJSONObject(jsonArray1.length() - 1);
                        JSONArray jsonArray2 = object.getJSONArray("session");
                        JSONObject jsonSession = new JSONObject();
                        jsonSession.put("url", list.get(i).url);
                        jsonSession.put("methord", list.get(i).methord);
                        jsonSession.put("reqContentType", list.get(i).reqContentType);
                        jsonSession.put("reqContentLength", list.get(i).reqContentLength);
                        jsonSession.put("requestBody", list.get(i).requestBody);
                        jsonSession.put("resContentType", list.get(i).resContentType);
                        jsonSession.put("resContentLength", list.get(i).resContentLength);
                        jsonSession.put("code", list.get(i).code);
                        jsonSession.put("sendTime", list.get(i).sendTime);
                        jsonSession.put("receiveTime", list.get(i).receiveTime);
                        jsonSession.put("imageWidth", list.get(i).imageWidth);
                        jsonSession.put("imageHeight", list.get(i).imageHeight);
                        jsonSession.put("viewWidth", list.get(i).viewWith);
                        jsonSession.put("viewHeight", list.get(i).viewHeight);
                        jsonSession.put("isImage", list.get(i).type);
                        jsonArray2.put(jsonSession);
                    } else {
                        // A different start time opens a new activity entry; its className and
                        // times come from this record.
                        activityTag = list.get(i).onActivityStartTime;
                        JSONArray jsonArray1 = jsonObject.getJSONArray("list");

                        JSONObject jsonActivity = new JSONObject();
                        jsonActivity.put("className", list.get(i).className);
                        jsonActivity.put("onActivityStartTime", list.get(i).onActivityStartTime);
                        jsonActivity.put("onActivityStopTime", list.get(i).onActivityStopTime);

                        JSONArray jsonArray2 = new JSONArray();
                        JSONObject jsonSession = new JSONObject();
                        jsonSession.put("url", list.get(i).url);
                        jsonSession.put("methord", list.get(i).methord);
                        jsonSession.put("reqContentType", list.get(i).reqContentType);
                        jsonSession.put("reqContentLength", list.get(i).reqContentLength);
                        jsonSession.put("requestBody", list.get(i).requestBody);
                        jsonSession.put("resContentType", list.get(i).resContentType);
                        jsonSession.put("resContentLength", list.get(i).resContentLength);
                        jsonSession.put("code", list.get(i).code);
                        jsonSession.put("sendTime", list.get(i).sendTime);
                        jsonSession.put("receiveTime", list.get(i).receiveTime);
                        jsonSession.put("imageWidth", list.get(i).imageWidth);
                        jsonSession.put("imageHeight", list.get(i).imageHeight);
                        jsonSession.put("viewWidth", list.get(i).viewWith);
                        jsonSession.put("viewHeight", list.get(i).viewHeight);
                        jsonSession.put("isImage", list.get(i).type);
                        jsonArray2.put(jsonSession);
                        jsonActivity.put("session", jsonArray2);
                        jsonArray1.put(jsonActivity);
                    }


                }
            }

           LogUtils.i("json=" + jsonObject.toString());
            // The callback runs later, after the response arrives. The final list captured here
            // means only the records in this payload are deleted, not records saved after the
            // query.
            OkHttpUtils.newInstance().uploadPackageData(jsonObject.toString(), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A transport failure only logs; the records stay stored and are sent again in
                    // a later packet slot.
                    LogUtils.i("发送失败" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtils.i("upLoadData code=" + response.code());
                    // Deletion runs on any HTTP response, whatever its status code; only onFailure
                    // leaves the batch in storage.
                    GreenDaoManager.getInstance().delDaoList(list);
                    // Closes the response body after the delete.
                    response.body().close();
                }
            });
        }
    }


    /**
     * Same stamping as saveData plus apiLevel, then stored through insertActivityMonitorData.
     */
    public void saveActivityMonitorData(ActivityMonitorData dataInfo) {
        dataInfo.id = null;
        dataInfo.deviceId = mAppInfo.deviceId;
        dataInfo.brand = mAppInfo.brand;
        dataInfo.deviceVersion = mAppInfo.model;
        dataInfo.buildPkgTime = mAppInfo.buildPkgTime;
        dataInfo.appVersion = mAppInfo.appVersion;
        dataInfo.pkgName = mAppInfo.pkgName;
        dataInfo.appStartTime = mAppInfo.appStartTime;
        dataInfo.apiLevel = mAppInfo.apiLevel;
        dataInfo.versionCode = mAppInfo.versionCode;
        GreenDaoManager.getInstance().insertActivityMonitorData(dataInfo);
    }

    /**
     * Builds a flat payload: device fields from the first record, then one "list" entry per
     * activity record carrying its class name, start, end and lifetime. It is sent with
     * uploadActivityLoadData.
     */
    private void upLoadActivityMonitorData() throws JSONException {
        final List<ActivityMonitorData> list = GreenDaoManager.getInstance().queryActivityMonitorDataTopList(100);
        if (list.isEmpty()) {
            LogUtils.i("upLoadActivityMonitorData empty");
        } else {
            LogUtils.i("upLoadActivityMonitorData size：" + list.size());
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for(int i = 0; i < list.size(); i++) {
                // The header is written once inside the loop, since a non-empty list guarantees
                // there is an element 0.
                if(i == 0) {
                    jsonObject.put("deviceId", list.get(i).deviceId);
                    jsonObject.put("model", list.get(i).deviceVersion);
                    jsonObject.put("brand", list.get(i).brand);
                    jsonObject.put("buildPkgTime", list.get(i).buildPkgTime);
                    jsonObject.put("appVersion", list.get(i).appVersion);
                    jsonObject.put("pkgName", list.get(i).pkgName);
                    jsonObject.put("appStartTime", list.get(i).appStartTime);
                    jsonObject.put("apiLevel", list.get(i).apiLevel);
                    jsonObject.put("appVersionCode", list.get(i).versionCode);
                }
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("atyClsName", list.get(i).activityClassName);
                jsonObj.put("atyStartTime", list.get(i).activityStartTime);
                jsonObj.put("atyEndTime", list.get(i).activityEndTime);
                jsonObj.put("atyLifeTime", list.get(i).activityLifeTime);
                jsonArray.put(jsonObj);
            }

            // The array is attached only after the loop, so it holds every record of the batch in
            // query order.
            jsonObject.put("list", jsonArray);
            LogUtils.i("upLoadActivityMonitorData=" + jsonObject.toString());
            OkHttpUtils.newInstance().uploadActivityLoadData(jsonObject.toString(), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.i("发送失败" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtils.i("upLoadActivityMonitorData code=" + response.code());
                    // As with packets, the batch is removed on any response code and kept only on
                    // a transport failure.
                    GreenDaoManager.getInstance().delActivityMonitorList(list);
                    response.body().close();
                }
            });
        }
    }

    /**
     * Stamps the same device and app fields, including apiLevel, onto a fragment record before
     * insertFragmentMonitorData.
     */
    public void saveFragmentMonitorData(FragmentMonitorData dataInfo) {
        dataInfo.id = null;
        dataInfo.deviceId = mAppInfo.deviceId;
        dataInfo.brand = mAppInfo.brand;
        dataInfo.deviceVersion = mAppInfo.model;
        dataInfo.buildPkgTime = mAppInfo.buildPkgTime;
        dataInfo.appVersion = mAppInfo.appVersion;
        dataInfo.pkgName = mAppInfo.pkgName;
        dataInfo.appStartTime = mAppInfo.appStartTime;
        dataInfo.apiLevel = mAppInfo.apiLevel;
        dataInfo.versionCode = mAppInfo.versionCode;
        GreenDaoManager.getInstance().insertFragmentMonitorData(dataInfo);
    }

    /**
     * Same flat layout as the activity upload. Each entry also names the hosting activity
     * (atyClsName) along with the fragment class, start, end and lifetime.
     */
    private void upLoadFragmentMonitorData() throws JSONException {
        final List<FragmentMonitorData> list = GreenDaoManager.getInstance().queryFragmentMonitorDataDataTopList(100);
        if (list.isEmpty()) {
            LogUtils.i("upLoadFragmentMonitorData empty");
        } else {
            LogUtils.i("upLoadFragmentMonitorData size：" + list.size());
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for(int i = 0; i < list.size(); i++) {
                if(i == 0) {
                    jsonObject.put("deviceId", list.get(i).deviceId);
                    jsonObject.put("model", list.get(i).deviceVersion);
                    jsonObject.put("brand", list.get(i).brand);
                    jsonObject.put("buildPkgTime", list.get(i).buildPkgTime);
                    jsonObject.put("appVersion", list.get(i).appVersion);
                    jsonObject.put("pkgName", list.get(i).pkgName);
                    jsonObject.put("appStartTime", list.get(i).appStartTime);
                    jsonObject.put("apiLevel", list.get(i).apiLevel);
                    jsonObject.put("appVersionCode", list.get(i).versionCode);
                }
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("atyClsName", list.get(i).activityClassName);
                jsonObj.put("fragmentClsName", list.get(i).fragmentClassName);
                jsonObj.put("fragmentStartTime", list.get(i).fragmentStartTime);
                jsonObj.put("fragmentEndTime", list.get(i).fragmentEndTime);
                jsonObj.put("fragmentLifeTime", list.get(i).fragmentLifeTime);
                jsonArray.put(jsonObj);
            }

            jsonObject.put("list", jsonArray);
            LogUtils.i("upLoadFragmentMonitorData=" + jsonObject.toString());
            OkHttpUtils.newInstance().uploadFragmentLoadData(jsonObject.toString(), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.i("发送失败" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtils.i("upLoadFragmentMonitorData code=" + response.code());
                    // Deletes exactly the fragment records captured in list once any HTTP response
                    // arrives.
                    GreenDaoManager.getInstance().delFragmentMonitorList(list);
                    response.body().close();
                }
            });
        }
    }

    /**
     * Stamps device and app fields onto a view-build record and clears its id before
     * insertViewBuildMonitorData.
     */
    public void saveViewBuildMonitorData(ViewBuildMonitorData dataInfo) {
        dataInfo.id = null;
        dataInfo.deviceId = mAppInfo.deviceId;
        dataInfo.brand = mAppInfo.brand;
        dataInfo.deviceVersion = mAppInfo.model;
        dataInfo.buildPkgTime = mAppInfo.buildPkgTime;
        dataInfo.appVersion = mAppInfo.appVersion;
        dataInfo.pkgName = mAppInfo.pkgName;
        dataInfo.appStartTime = mAppInfo.appStartTime;
        dataInfo.apiLevel = mAppInfo.apiLevel;
        dataInfo.versionCode = mAppInfo.versionCode;
        GreenDaoManager.getInstance().insertViewBuildMonitorData(dataInfo);
    }


    /**
     * Each entry carries resourceName plus the build start, end and lifetime. The batch comes from
     * queryViewBuildMonitorDataDataTopList(100) and is sent with uploadViewBuildLoadData.
     */
    private void uploadViewBuildMonitorData() throws JSONException {
        final List<ViewBuildMonitorData> list = GreenDaoManager.getInstance().queryViewBuildMonitorDataDataTopList(100);
        if (list.isEmpty()) {
            LogUtils.i("uploadViewBuildMonitorData empty");
        } else {
            LogUtils.i("uploadViewBuildMonitorData size：" + list.size());
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for(int i = 0; i < list.size(); i++) {
                if(i == 0) {
                    jsonObject.put("deviceId", list.get(i).deviceId);
                    jsonObject.put("model", list.get(i).deviceVersion);
                    jsonObject.put("brand", list.get(i).brand);
                    jsonObject.put("buildPkgTime", list.get(i).buildPkgTime);
                    jsonObject.put("appVersion", list.get(i).appVersion);
                    jsonObject.put("pkgName", list.get(i).pkgName);
                    jsonObject.put("appStartTime", list.get(i).appStartTime);
                    jsonObject.put("apiLevel", list.get(i).apiLevel);
                    jsonObject.put("appVersionCode", list.get(i).versionCode);
                }
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("resourceName", list.get(i).resourceName);
                jsonObj.put("buildStartTime", list.get(i).buildStartTime);
                jsonObj.put("buildEndTime", list.get(i).buildEndTime);
                jsonObj.put("buildLifeTime", list.get(i).buildLifeTime);
                jsonArray.put(jsonObj);
            }

            jsonObject.put("list", jsonArray);
            LogUtils.i("uploadViewBuildMonitorData=" + jsonObject.toString());
            OkHttpUtils.newInstance().uploadViewBuildLoadData(jsonObject.toString(), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.i("发送失败" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtils.i("uploadViewBuildMonitorData code=" + response.code());
                    // Removes the uploaded view-build batch on any response; onFailure keeps it
                    // for the next cycle.
                    GreenDaoManager.getInstance().delViewBuildMonitorList(list);
                    response.body().close();
                }
            });
        }
    }

    /**
     * Same field stamping as the other save methods, but id is left as the caller set it before
     * insertViewDrawMonitorData.
     */
    public void saveViewDrawMonitorData(ViewDrawMonitorData dataInfo) {
        dataInfo.deviceId = mAppInfo.deviceId;
        dataInfo.brand = mAppInfo.brand;
        dataInfo.deviceVersion = mAppInfo.model;
        dataInfo.buildPkgTime = mAppInfo.buildPkgTime;
        dataInfo.appVersion = mAppInfo.appVersion;
        dataInfo.pkgName = mAppInfo.pkgName;
        dataInfo.appStartTime = mAppInfo.appStartTime;
        dataInfo.apiLevel = mAppInfo.apiLevel;
        dataInfo.versionCode = mAppInfo.versionCode;
        GreenDaoManager.getInstance().insertViewDrawMonitorData(dataInfo);
    }

    /**
     * Each entry describes one draw: hosting activity, drawn class, begin and end times, and
     * drawDeep, drawPath and drawOrderId as stored. Sent with uploadViewDrawLoadData.
     */
    private void uploadViewDrawMonitorData() throws JSONException {
        final List<ViewDrawMonitorData> list = GreenDaoManager.getInstance().queryViewDrawMonitorDataDataTopList(100);
        if (list.isEmpty()) {
            LogUtils.i("uploadViewDrawMonitorData empty");
        } else {
            LogUtils.i("uploadViewDrawMonitorData size：" + list.size());
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for(int i = 0; i < list.size(); i++) {
                if(i == 0) {
                    jsonObject.put("deviceId", list.get(i).deviceId);
                    jsonObject.put("model", list.get(i).deviceVersion);
                    jsonObject.put("brand", list.get(i).brand);
                    jsonObject.put("buildPkgTime", list.get(i).buildPkgTime);
                    jsonObject.put("appVersion", list.get(i).appVersion);
                    jsonObject.put("pkgName", list.get(i).pkgName);
                    jsonObject.put("appStartTime", list.get(i).appStartTime);
                    jsonObject.put("apiLevel", list.get(i).apiLevel);
                    jsonObject.put("appVersionCode", list.get(i).versionCode);
                }
                JSONObject jsonObj = new JSONObject();
                // The record's activityDClassName field is sent under the same "atyClsName" key
                // the activity and fragment uploads use.
                jsonObj.put("atyClsName", list.get(i).activityDClassName);
                jsonObj.put("drawClassName", list.get(i).drawClassName);
                jsonObj.put("drawBegin", list.get(i).drawBegin);
                jsonObj.put("drawEnd", list.get(i).drawEnd);
                jsonObj.put("drawDeep", list.get(i).drawDeep);
                jsonObj.put("drawPath", list.get(i).drawPath);
                jsonObj.put("drawOrderId", list.get(i).drawOrderId);
                jsonArray.put(jsonObj);
            }

            jsonObject.put("list", jsonArray);
            LogUtils.i("uploadViewDrawMonitorData=" + jsonObject.toString());
            OkHttpUtils.newInstance().uploadViewDrawLoadData(jsonObject.toString(), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.i("发送失败" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Unlike the other callbacks, the body is closed in finally, so it is closed
                    // even if logging or the delete throws.
                    try {
                        LogUtils.i("uploadViewDrawMonitorData code=" + response.code());
                        GreenDaoManager.getInstance().delViewDrawMonitorList(list);
                    } finally {
                        response.body().close();
                    }
                }
            });
        }
    }


}
