/*
 * Buffers exposure records in per-key queues and periodically uploads each queue as a
 * gzip-compressed multipart POST, using the key given to put as the request URL. put appends to
 * mCollectQueueMap and starts a repeating MSG_LOOP timer on mHandler. Each tick drains every queue
 * into a snapshot, and the single-thread executor builds and compresses its content. The result
 * returns as MSG_COMPRESS_FINISH, and reportData sends it through OkHttp. Failed batches go into
 * mErrorQueueMap, which is drained again after the next accepted response. The timer stops once no
 * record has arrived for maxIdleTime and the queues are empty.
 */
package com.dortefen.bangjob.job.impl.resume;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.rx.retrofit.HandleErrorInterceptor;
import com.dortefen.client.framework.rx.retrofit.JobEncryptInterceptor;
import com.dortefen.client.framework.rx.retrofit.JobInterceptor;
import com.dortefen.client.framework.rx.retrofit.JobNetworkInterceptor;
import com.dortefen.hrg.utils.GZIPUtils;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.ZpResponse;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.zpb.resume.search.log.ZpbInfoCollectionBean;
import com.dortefen.zpb.resume.search.log.beans.model.ZpbListDataBean;
import com.dortefen.zpb.resume.search.log.datacollect.IZpbResumeCollect;
import com.dortefen.zpb.resume.search.log.datacollect.ZpbCollectUtils;
import com.dortefen.zpb.resume.util.SafeOperateUtil;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ZpbResumeListCollectionManager implements IZpbResumeCollect {
    private static final String TAG = ZpbResumeListCollectionManager.class.getSimpleName();
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly constructed
     * instance to another thread.
     */
    private static volatile ZpbResumeListCollectionManager mInstance = null;
    private static final int MSG_LOOP = 100;
    /**
     * Read and write timeout for upload requests, in seconds.
     */
    private static final int TIME_OUT = 30;

    /**
     * Minimum exposure time in milliseconds; put drops checked records whose time is below it.
     * updateConfig overwrites it.
     */
    public volatile long minDuration = 200;
    /**
     * Delay in milliseconds between timer ticks, and before the first tick after put starts the
     * loop.
     */
    public volatile long mPeriod = 5000;
    /**
     * If uptime minus mIdleStartTime exceeds this many milliseconds and the queues are empty, the
     * loop stops instead of rescheduling.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public volatile long maxIdleTime = 60000;

    /**
     * Cap per URL on records kept in mErrorQueueMap after failed uploads.
     */
    public static final int MAX_LIST_SIZE = 100;

    public static final String INFO_ID_SPECIAL = "id_special";

    /**
     * Pending records keyed by page, which is also the upload URL; put fills it and uploadData
     * drains it on each tick.
     */
    private final ConcurrentMap<String, LinkedList<ZpbInfoCollectionBean>> mCollectQueueMap = new ConcurrentHashMap<>();
    /**
     * Records from failed uploads, keyed by URL, sent again through uploadData after a later
     * response is accepted.
     */
    private final ConcurrentMap<String, LinkedList<ZpbInfoCollectionBean>> mErrorQueueMap = new ConcurrentHashMap<>();
    /**
     * Uptime of the most recent put; -1 until the first record arrives.
     */
    private volatile long mIdleStartTime = -1;
    private OkHttpClient okHttpClient;

    private Handler mHandler;
    /**
     * A single thread, so compression tasks run one at a time in the order uploadData submits
     * them.
     */
    private final ExecutorService mExecutorService;
    private static final int MSG_COMPRESS_FINISH = 101;
    /**
     * Never assigned in the shown code.
     */
    private UploadSuccessCallback uploadSuccessCallback;

    /**
     * The no-argument Handler created in initHandler binds to the looper of the thread that first
     * calls getInstance, so that thread needs a looper.
     */
    private ZpbResumeListCollectionManager() {
        init();

        mExecutorService = Executors.newSingleThreadExecutor();
        initHandler();
    }

    public static ZpbResumeListCollectionManager getInstance() {
        if (mInstance == null) {
            synchronized (ZpbResumeListCollectionManager.class) {
                if (mInstance == null) {
                    mInstance = new ZpbResumeListCollectionManager();
                }
            }
        }

        return mInstance;
    }

    private void init() {
        // Interceptors run in the order added; the network interceptor runs only for requests that
        // reach the network.
        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new HandleErrorInterceptor())
                .addInterceptor(new JobInterceptor())
                .addInterceptor(new JobEncryptInterceptor())
                .addNetworkInterceptor(new JobNetworkInterceptor())
                .build();
    }

    private void initHandler() {
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                int what = msg.what;
                switch (what) {
                    case MSG_LOOP:
                        // For example, with a last put at uptime 10000 and maxIdleTime 60000, a
                        // tick after 70000 with empty queues stops the loop. The break leaves the
                        // switch, so nothing is uploaded or rescheduled.
                        if (SystemClock.uptimeMillis() - mIdleStartTime > maxIdleTime) {
                            if (isQueueEmpty()) {
                                stopCollectLoop();
                                break;
                            }
                        }
                        Logger.d(TAG, "net>定时器上报start");
                        // Runs on the handler's thread; uploadData only snapshots the queues, and
                        // compression runs on the executor.
                        uploadData(mCollectQueueMap);
                        // put may already have scheduled a tick, so this check keeps only one
                        // pending MSG_LOOP.
                        if (!mHandler.hasMessages(MSG_LOOP)) {
                            mHandler.sendEmptyMessageDelayed(MSG_LOOP, mPeriod);
                        }
                        break;
                    case MSG_COMPRESS_FINISH:
                        if (msg.obj == null) {
                            // 不能出现这种情况
                            return;
                        }
                        // Sent by HandlerDataTask after compression, so reportData runs back on
                        // the handler's thread.
                        final CollectionData data = (CollectionData) msg.obj;
                        reportData(data);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Serves both maps: the timer passes mCollectQueueMap, and reportData passes mErrorQueueMap
     * after an accepted response. Each non-empty queue with a non-empty key becomes one
     * HandlerDataTask.
     */
    private void uploadData(ConcurrentMap<String, LinkedList<ZpbInfoCollectionBean>> uploadMap) {
        for (Map.Entry<String, LinkedList<ZpbInfoCollectionBean>> entry : uploadMap.entrySet()) {
            if (entry == null) {
                continue;
            }

            final String url = entry.getKey();
            if (TextUtils.isEmpty(url)) {
                continue;
            }

            final LinkedList<ZpbInfoCollectionBean> list = entry.getValue();
            if (list == null || list.isEmpty()) {
                continue;
            }
            final LinkedList<ZpbInfoCollectionBean> uploadList;
            // Copying and clearing under the map's lock takes the whole queue at once, so
            // addFailList, which locks mErrorQueueMap, cannot add to that queue between the copy
            // and the clear.
            synchronized (uploadMap) {
                uploadList = new LinkedList<>(list);
                list.clear();
            }

            mExecutorService.execute(new HandlerDataTask(uploadList, url, mHandler));
            Logger.d(TAG, "net>定时器上报list=" + uploadList.size());
        }
    }

    /**
     * Entries with an empty key are ignored because uploadData never sends them.
     */
    private boolean isQueueEmpty() {
        for (Map.Entry<String, LinkedList<ZpbInfoCollectionBean>> next : mCollectQueueMap.entrySet()) {
            if (!TextUtils.isEmpty(next.getKey())) {
                LinkedList<ZpbInfoCollectionBean> list = next.getValue();
                if (list != null && !list.isEmpty()) {
                    return false;
                }
            }
        }

        return true;
    }

    private void reportData(final CollectionData data) {
        // The gzip bytes are sent as a file part named content.gzip in a multipart form.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), data.contentByte);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .addFormDataPart("file", "content.gzip", requestBody)
                .setType(MultipartBody.FORM);
        Request request = new Request.Builder()
                .url(data.url)
                .addHeader("Accept", "application/json")
                .post(builder.build())
                .build();
        // The callbacks run on OkHttp's threads, not on mHandler.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.d(TAG, "net> reportData error : " + e.toString());
                uploadErrorLog(-1, data.list.size(), e.toString(), data.url);
                addFailList(data);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A 2xx HTTP status is not enough: the batch counts as delivered only when the
                // JSON body has code 0.
                if (response.isSuccessful()) {
                    try {
                        ResponseBody body = response.body();
                        // An empty body is treated as success: failed batches are sent again and
                        // this batch is not stored.
                        if (body == null) {
                            uploadData(mErrorQueueMap);
                            return;
                        }
                        // string() reads the whole body and closes it.
                        String json = body.string();
                        ZpResponse zpResponse = JsonUtils.fromJson(json, ZpResponse.class);
                        if (zpResponse != null && zpResponse.code == 0) {
                            uploadData(mErrorQueueMap);
                            handleDevToolOfInfoExposure(data.content, data.list);
                            Logger.d(TAG, "net> reportData success!");
                        } else {
                            // A body that fails to parse is logged with code -1, like a network
                            // failure.
                            int code = zpResponse != null ? zpResponse.code : -1;
                            String message = zpResponse != null ? zpResponse.message : null;
                            Logger.d(TAG, "net> reportData error code = "
                                    + code + ", msg = " + message);
                            uploadErrorLog(code, data.list.size(), message, data.url);
                            addFailList(data);
                        }
                    } catch (IOException e) {
                        Logger.d(TAG, e.toString());
                        uploadErrorLog(-1, data.list.size(), e.toString(), data.url);
                        addFailList(data);
                    }
                } else {
                    // Closing frees the connection; code and message stay on the Response object
                    // and can still be read.
                    response.close();
                    Logger.d(TAG, "net> reportData error http code = " + response.code());
                    uploadErrorLog(response.code(), data.list.size(), response.message(), data.url);
                    addFailList(data);
                }
            }

            /**
             * 如果当次网络请求失败，保存当前数据到mErrorQueueMap，待下次网络请求成功的时候再一起发送
             */
            private void addFailList(CollectionData data) {
                // The same lock is held by uploadData while it drains this map, so a batch is not
                // added during a drain.
                synchronized (mErrorQueueMap) {
                try {
                    LinkedList<ZpbInfoCollectionBean> list = mErrorQueueMap.get(data.url);
                    if (list == null) {
                        list = new LinkedList<>();
                    }
                    list.addAll(data.list);
                    // The oldest records are kept. For example, 80 stored plus 40 new gives 120,
                    // so the last 20 of this batch are dropped.
                    if (list.size() > MAX_LIST_SIZE) {
                        list = new LinkedList<>(list.subList(0, MAX_LIST_SIZE));
                    }
                    mErrorQueueMap.put(data.url, list);
                    Logger.d(TAG, "net> 失败集合 " + list.size());
                } catch (Throwable ex) {
                    Logger.e(ex);
                }
                }
            }
        });
        Logger.d("infoReport>" + data.content);
    }

    /**
     * One compressed batch: the destination URL, the source records, the plain content and its
     * gzip bytes.
     */
    private static class CollectionData {
        public final String url;
        public final LinkedList<ZpbInfoCollectionBean> list;
        public final String sign;
        public final String content;
        public final byte[] contentByte;

        CollectionData(String url, LinkedList<ZpbInfoCollectionBean> list, String sign, String content, byte[] contentByte) {
            this.url = url;
            this.list = list;
            this.sign = sign;
            this.content = content;
            this.contentByte = contentByte;
        }
    }

    /**
     * Builds and compresses a batch off the handler's thread, then posts it back to that handler.
     */
    private static class HandlerDataTask implements Runnable {

        private final LinkedList<ZpbInfoCollectionBean> list;
        private final String url;
        private final Handler handler;

        private HandlerDataTask(LinkedList<ZpbInfoCollectionBean> list, String url, Handler handler) {
            this.list = list;
            this.url = url;
            this.handler = handler;
        }

        @Override
        public void run() {
            Logger.d(TAG, "compress begin... " + url);

            long start = SystemClock.uptimeMillis();
            String content = ZpbCollectUtils.buildContent(list);
            // If the content is empty, nothing is posted, and the records already removed from
            // their queue are not sent.
            if (StringUtils.isEmpty(content)) {
                return;
            }
            byte[] contentByte = GZIPUtils.compress(content);
            CollectionData data = new CollectionData(url, list, "", content, contentByte);

            Logger.d(TAG, "compress end... total num : " + list.size()
                    + ", size : " + content.length() + ", time : " + (SystemClock.uptimeMillis() - start));
            Logger.d(TAG, "content = " + data.content);
            Message msg = Message.obtain(handler, MSG_COMPRESS_FINISH, data);
            msg.sendToTarget();
        }
    }

    /**
     * Removing pending MSG_LOOP messages is enough to stop the loop; the next put starts it again.
     */
    private void stopCollectLoop() {
        Logger.d(TAG, "stopCollection. live time : " + (SystemClock.uptimeMillis() - mIdleStartTime) + "ms");
        mHandler.removeMessages(MSG_LOOP);
    }

    /**
     * Runs the infoId and duration checks by default.
     */
    public void put(String page, ZpbInfoCollectionBean bean) {
        put(page, bean, true);

    }

    @Override
    public void put(String page, ZpbInfoCollectionBean bean, boolean needsCheck) {
        // Records with an empty page or a null bean are ignored.
        if (!TextUtils.isEmpty(page) && bean != null) {

            // With needsCheck false, records with an empty or "0" infoId or a short exposure are
            // still queued.
            if (needsCheck) {
                if (isInvalidInfoId(bean)) {
                    LOGGER.d(TAG, "InfoId is error : " + bean.infoId);
                    return;
                }

                // A bean can skip only the duration check; the infoId check still applies.
                if (!bean.skipExposureDurationCheck && lessThanTimeThreshold(bean)) {
                    return;
                }
            }
            LinkedList<ZpbInfoCollectionBean> list = mCollectQueueMap.get(page);
            if (list == null) {
                list = new LinkedList<>();
            }
            list.add(bean);
            // put stores the list again, so a list created just above is added to the map.
            mCollectQueueMap.put(page, list);
            // Each accepted record resets the idle clock that MSG_LOOP compares with maxIdleTime.
            mIdleStartTime = SystemClock.uptimeMillis();
            if (!mHandler.hasMessages(MSG_LOOP)) {
                mHandler.sendEmptyMessageDelayed(MSG_LOOP, mPeriod);
            }
        }
    }

    @Override
    public void updateConfig(ZpbListDataBean.TraceLog config) {
        if (config == null) {
            return;
        }

        // The period changes at the next scheduled tick; a pending delayed message keeps its old
        // delay.
        mPeriod = config.time;
        if (!TextUtils.isEmpty(config.duration)) {
            String originDuration = config.duration;
            double duration = SafeOperateUtil.parseDouble(originDuration, 0.2);
            // Duration is given in seconds: "0.5" gives 500 ms. Casting to int drops fractions of
            // a millisecond.
            minDuration = (int) (duration * 1000);
        }

        LOGGER.d(TAG, "update config period=" + mPeriod + ", minDuration=" + minDuration);
    }

    /**
     * 是否小于上报曝光的持续时长
     */
    private boolean lessThanTimeThreshold(ZpbInfoCollectionBean commonBean) {
        // With the default 200 ms, a record whose time is 150 is dropped and one whose time is 200
        // is kept.
        if (commonBean.time < minDuration) {
            LOGGER.d(TAG, "less time : " + commonBean.time);
            return true;
        }
        return false;
    }

    /**
     * 是否简历id异常
     */
    private boolean isInvalidInfoId(ZpbInfoCollectionBean commonBean) {
        // An empty infoId or the literal "0" counts as invalid.
        return StringUtils.isEmpty(commonBean.infoId)
                || TextUtils.equals("0", commonBean.infoId) ? true : false;
    }

    /**
     * Only logs the failure; size is not used.
     */
    private void uploadErrorLog(int errorCode, int size, String msg, String url) {
        Logger.d(TAG, "uploadErrorLog error ,code:" + errorCode + " url: " + url + "msg" + msg);
    }

    /**
     * 简历曝光开发者工具
     */
    private void handleDevToolOfInfoExposure(String content, LinkedList<ZpbInfoCollectionBean> tmpList) {

    }

    public interface UploadSuccessCallback {
        void onSuccess(String url, LinkedList<ZpbInfoCollectionBean> list);
    }
}
