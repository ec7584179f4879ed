/*
 * Buffers resume exposure items and uploads them in batches on a Handler timer. put filters each
 * item, appends it to mCollectionBeanList, records the time and arms a tick if none is pending.
 * Each tick re-arms itself and reports, until the buffer has stayed empty for over a minute. A
 * report turns the buffer into a JSON array of series and resume ids, clears it, gzips the text
 * and posts it asynchronously through OkHttp to mUrl. setup must turn uploading on, since the flag
 * starts false; its config time sets both the period and the minimum show time.
 */
package com.dortefen.client.framework.utils.exposure;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.dortefen.bangbang.uicomponents.v2.utils.Logger;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.protoconfig.module.tracelog.vo.ExposureLog;
import com.dortefen.client.framework.rx.retrofit.HandleErrorInterceptor;
import com.dortefen.client.framework.rx.retrofit.JobEncryptInterceptor;
import com.dortefen.client.framework.rx.retrofit.JobInterceptor;
import com.dortefen.client.framework.rx.retrofit.JobNetworkInterceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobInfoCollectionManager {
    private ExposureLog mTraceLog;
    private static final String TAG = "JobInfoCollectionManager";
    private static final int TIME_OUT = 30;
    public static final String INFO_ID_SPECIAL = "id_special";
    private static final int MSG_ID = 100;
    private static final int FAIL_MAX_SIZE = 100;
    private static final boolean SHOW_LOGS = false;
    private OkHttpClient okHttpClient;
    /**
     * Tick interval in milliseconds, 5000 by default; setup replaces it with the config time.
     */
    private int mPeriod = 5000;
    /**
     * Off until setup enables it; while false, put and reportDataCollection drop everything.
     */
    private boolean isUpload = false;
    /**
     * Uptime of the last accepted put; -1 until the first one.
     */
    private long mFreeTime = -1;
    /**
     * Idle span of 60000 ms after which an empty buffer stops the timer.
     */
    private static long mFreePeriod = 1 * 60 * 1000;
    /**
     * Buffer of accepted items; buildContent empties it on each report.
     */
    private ArrayList<ExposureBaseItem> mCollectionBeanList = new ArrayList<>(50);
    private ArrayList<ExposureBaseItem> tFailList = new ArrayList<>(150);
    private String mUrl = "https://loggather.example/resumeaction/zcm/loggather";
    private static final int VIEW_SHOW_THRESHOLD = 2000;

    private static class Singleton {
        private static JobInfoCollectionManager single = new JobInfoCollectionManager();
    }

    private JobInfoCollectionManager() {
        init();
    }

    /**
     * Ignored entirely when the config is null or has an empty target url, which keeps the earlier
     * url, period and upload flag; otherwise all three are replaced.
     */
    public void setup(ExposureLog traceLog) {
        Logger.d(TAG, "setup config thread name "+Thread.currentThread().getName());
        if (traceLog == null || StringUtils.isEmpty(traceLog.targeturl)) {
            return;
        }
        mUrl = traceLog.targeturl;
        mPeriod = traceLog.time;
        isUpload = traceLog.getOpen();
        mTraceLog = traceLog;
    }

    public static JobInfoCollectionManager getInstance() {
        return Singleton.single;
    }

    private void init() {
        startTimer();
    }

    private void startTimer() {

        // Uploads pass through the error, job and encryption interceptors plus a network
        // interceptor, with 30-second read and write timeouts.
        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new HandleErrorInterceptor())
                .addInterceptor(new JobInterceptor())
                .addInterceptor(new JobEncryptInterceptor())
                .addNetworkInterceptor(new JobNetworkInterceptor())
                .build();


        // The no-argument Handler binds to the Looper of the thread that first calls getInstance,
        // so ticks and report building run on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg == null) {
                    return;
                }
                if (MSG_ID == msg.what) {
                    // Example: with the last put at uptime 100000 ms and a tick at 161000 ms on an
                    // empty buffer, 61000 > 60000, so the timer stops until the next put re-arms
                    // it. An empty buffer within the minute keeps ticking.
                    if ((mCollectionBeanList == null || mCollectionBeanList.isEmpty())
                            && SystemClock.uptimeMillis() - mFreeTime > mFreePeriod) {
                        removeTimer();
                        return;
                    }
                    // The next tick is armed before reporting, so the cycle goes on whatever the
                    // upload outcome.
                    mHandler.sendEmptyMessageDelayed(MSG_ID, mPeriod);
                    reportDataCollection(mCollectionBeanList, true);
                }
            }
        };
    }

    private void removeTimer() {
        if (mHandler == null) {
            return;
        }
        mHandler.removeMessages(MSG_ID);
        showLogger("removeTimer");
    }

    /**
     * The outcome is only logged and nothing is put back in the buffer, so a failed batch is not
     * retried.
     */
    private void reportDataCollection(final ArrayList<ExposureBaseItem> cacheData, final boolean isFilter) {

        if (cacheData == null || cacheData.isEmpty()) {
            return;
        }
        if (!isUpload) {
            return;
        }
        final int startCount = new ArrayList<>(cacheData).size();
        // buildContent empties cacheData, so items leave the buffer here even when a later step
        // returns early or the upload fails.
        final String file = buildContent(cacheData);

        if (StringUtils.isEmpty(file)) {
            return;
        }
        showLogger("trace content:" + file);

        // The JSON text is gzipped and sent as a form part named file with the file name
        // content.gzip and type application/octet-stream.
        RequestBody requestBody = RequestBody.create(FILE, GZIPUtils.compress(file));
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "content.gzip", requestBody).build();

        Request request;
        // OkHttp rejects an unusable mUrl while the request is built; that case is logged, and the
        // already cleared items are dropped.
        try {
            request = new Request.Builder()
                    .url(mUrl)
                    .addHeader("Accept", "application/json")
                    .addHeader("Accept-Encoding", "gzip")
                    .post(body)
                    .build();
        } catch (Exception e) {
            showLogger(e.getMessage());
            return;
        }

        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLogger("请求接口失败failure");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String responseStr = response.body().string();
                    JSONObject json = new JSONObject(responseStr);
                    if (parseJsonObject(json)) {
                        showLogger("请求接口成功success");
                    } else {
                        showLogger("请求接口失败failure");
                    }
                } catch (Exception exception) {
                    showLogger("接口请求成功" +
                            "// " +
                            "Exception:" +
                            exception.getMessage().toString());
                    exception.printStackTrace();
                }

            }
        });
    }

    /**
     * 判断接口返回的状态
     */
    private boolean parseJsonObject(JSONObject data) {
        // A missing or non-numeric code reads as -1 and counts as failure.
        int code = data.optInt("code", -1);
        if (code == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes one object per item with seriesid and resumeid, in buffer order, then clears the
     * buffer. On a JSON error the buffer is left untouched and an empty string is returned, which
     * reportDataCollection treats as nothing to send.
     */
    private String buildContent(ArrayList<ExposureBaseItem> cacheData) {
        try {
            JSONArray jsonArray = new JSONArray();
            for (ExposureBaseItem itemT : cacheData) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("seriesid", itemT.seriesId());
                jsonObject.put("resumeid", itemT.resumeId());
                jsonArray.put(jsonObject);
            }
            cacheData.clear();
            return jsonArray.toString();
        } catch (Exception e) {
            showLogger("e" + e.getMessage());
        }

        return "";
    }

    /**
     * 上传文件的MediaType
     */
    public static final MediaType FILE
            = MediaType.parse("application/octet-stream");

    private Handler mHandler;

    public void put(ExposureBaseItem itemT) {
        put(itemT, true);
    }

    /**
     * With isFilter true, an item needs both ids and a long enough show time; with false, any
     * non-null item is accepted while uploading is on.
     */
    public void put(ExposureBaseItem itemT, boolean isFilter) {
        if (itemT == null) {
            return;
        }

        if (!isUpload) {
            return;
        }

        if (isFilter) {
            if (StringUtils.isEmpty(itemT.resumeId()) ||
                StringUtils.isEmpty(itemT.seriesId())){
                showLogger("当前的数据有问题，当前的resumeId:"+itemT.resumeId());
                return;
            }
            //2.展示时长小于阈值的过滤掉
            if (lessThanTimeThreshold(itemT)) {
                showLogger("当前的数据展示时长太短，当前的resumeId:"+itemT.resumeId());
                return;
            }
        }

        showLogger("数据进行有效的添加");
        mCollectionBeanList.add(itemT);

        // Each accepted item restarts the idle clock and arms the timer only when no tick is
        // pending, so the items put within one period go out in a single batch.
        mFreeTime = SystemClock.uptimeMillis();
        if (!mHandler.hasMessages(MSG_ID)) {
            mHandler.sendEmptyMessageDelayed(MSG_ID, mPeriod);
            showLogger("sendEmptyMessageDelayed......hasMsg = false");
        } else {
            showLogger("sendEmptyMessageDelayed......hasMsg = true");
        }
    }

    /**
     * description 展示时长小于阈值的过滤掉
     */
    private boolean lessThanTimeThreshold(ExposureBaseItem itemT) {
        // Example: with the default 2000 ms, an item shown for 1500 ms is dropped; with a config
        // time of 1000, the same item is kept.
        int threshold = VIEW_SHOW_THRESHOLD;
        if (mTraceLog != null && mTraceLog.time> 0) {
            threshold = mTraceLog.time;
        }

        if (itemT.getShowTime() < threshold) {
            showLogger("无效的item的展示resumeId:" + itemT.resumeId() + " 展示时间:" + itemT.getShowTime());
            return true;
        }
        return false;
    }

    /**
     * description 立即上传已经收集的数据
     */
    public void uploadDataImmediately() {
        // Sends the buffer now; any pending tick stays armed and later finds the buffer empty.
        showLogger("traceLog uploadDataImmediately");
        reportDataCollection(mCollectionBeanList, true);
    }

    /**
     * description 打印日志
     */
    private void showLogger(String log) {
        // SHOW_LOGS is a false constant, so these messages are not printed.
        if (SHOW_LOGS) {
            Logger.debug(TAG, log);
        }
    }

    /**
     * description 打点日志
     */
    private void uploadErrorLog(final int status, final int bufsize, final boolean force) {
        String builder = "reportData{"
                //bufsize
                + "\"bufsize\": " + "\"" + bufsize + "\""
                //status
                + ", \"status\": " + "\"" + status + "\""
                //force
                + ", \"force\": " + "\"" + force + "\""
                //mUrl
                + ", \"mUrl\": " + "\"" + mUrl + "\""
                + '}';
        showLogger(builder);
    }
}
