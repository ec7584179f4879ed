package com.dortefen.client.download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs file uploads on a small thread pool, one {@link UploadWorker} per file path. Listeners are
 * registered per upload url and hear each upload's events keyed by the file path.
 */
public class UploadExecutors {

    public interface OnUploadListener {
        void onStart(String key);

        void onFinished(String key, String ret);

        void onCanceled(String key);

        void onProgressChanged(String key, int progress);
    }

    private static final int POOL_SIZE = 3;
    private static final UploadExecutors INSTANCE = new UploadExecutors();

    private final ExecutorService mExecutor = Executors.newFixedThreadPool(POOL_SIZE);
    private final Map<String, OnUploadListener> mListeners = new ConcurrentHashMap<>();
    private final Map<String, UploadWorker> mWorkers = new ConcurrentHashMap<>();

    private final UploadWorker.OnUploadListener mWorkerListener = new UploadWorker.OnUploadListener() {
        @Override
        public void onStart(String url, String path) {
            OnUploadListener listener = mListeners.get(url);
            if (listener != null) {
                listener.onStart(path);
            }
        }

        @Override
        public void onProgressChanged(String url, String path, int progress) {
            OnUploadListener listener = mListeners.get(url);
            if (listener != null) {
                listener.onProgressChanged(path, progress);
            }
        }

        @Override
        public void onFinished(String url, String path, String data) {
            mWorkers.remove(path);
            OnUploadListener listener = mListeners.get(url);
            if (listener != null) {
                listener.onFinished(path, data);
            }
        }

        @Override
        public void onCanceled(String url, String path) {
            mWorkers.remove(path);
            OnUploadListener listener = mListeners.get(url);
            if (listener != null) {
                listener.onCanceled(path);
            }
        }
    };

    public static UploadExecutors getInstance() {
        return INSTANCE;
    }

    public void setOnUploadListener(String url, OnUploadListener listener) {
        if (listener == null) {
            mListeners.remove(url);
        } else {
            mListeners.put(url, listener);
        }
    }

    /**
     * Queues the upload of the file at path to url. A file already uploading is not queued again.
     */
    public void upload(String url, String path, UploadWorker.HttpURLConnectionConfig config,
                       Map<String, String> params, String customData) {
        if (url == null || path == null || mWorkers.containsKey(path)) {
            return;
        }
        UploadWorker worker = new UploadWorker(url, path, 0, config, params, customData);
        worker.setOnUploadListener(mWorkerListener);
        mWorkers.put(path, worker);
        mExecutor.execute(worker);
    }

    /**
     * Cancels the upload of the file at path, queued or running.
     */
    public void shutdown(String path) {
        UploadWorker worker = path == null ? null : mWorkers.remove(path);
        if (worker != null) {
            worker.cancel();
        }
    }

    public void shutdownAll() {
        for (String path : mWorkers.keySet()) {
            shutdown(path);
        }
    }
}
