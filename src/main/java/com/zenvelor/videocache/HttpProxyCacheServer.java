package com.zenvelor.videocache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zenvelor.encryptscheme.EncryptType;
import com.zenvelor.encryptscheme.EncrytionScheme;
import com.zenvelor.encryptscheme.LiveEncrytionScheme;
import com.zenvelor.encryptscheme.Mp4EncryptionScheme;
import com.zenvelor.videocache.downloadJson.ConfigDataBase;
import com.zenvelor.videocache.downloadJson.ConfigElement;
import com.zenvelor.videocache.file.DiskUsage;
import com.zenvelor.videocache.file.FileNameGenerator;
import com.zenvelor.videocache.file.Md5FileNameGenerator;
import com.zenvelor.videocache.file.TotalCountLruDiskUsage;
import com.zenvelor.videocache.file.TotalSizeLruDiskUsage;
import com.zenvelor.videocache.headers.EmptyHeadersInjector;
import com.zenvelor.videocache.headers.HeaderInjector;
import com.zenvelor.videocache.headers.PreloadHeadersInjector;
import com.zenvelor.videocache.internalinterface.DataLoadCacheListener;
import com.zenvelor.videocache.internalinterface.DataLoadInfo;
import com.zenvelor.videocache.internalinterface.DataRequestErrorListener;
import com.zenvelor.videocache.internalinterface.InternalConfig;
import com.zenvelor.videocache.internalinterface.InternetSpeedCallback;
import com.zenvelor.videocache.internalinterface.MediaInfo;
import com.zenvelor.videocache.internalinterface.MoovInfo;
import com.zenvelor.videocache.internalinterface.Mp4InfoUtil;
import com.zenvelor.videocache.internalinterface.NetworkStatus;
import com.zenvelor.videocache.internalinterface.encryption.Encryption;
import com.zenvelor.videocache.internalinterface.encryption.EncryptionUrlInterface;
import com.zenvelor.videocache.log.LogUtil;
import com.zenvelor.videocache.log.WLogUtils;
import com.zenvelor.videocache.m3u8.M3u8Attrs;
import com.zenvelor.videocache.m3u8.M3u8Info;
import com.zenvelor.videocache.m3u8.ParserUtil;
import com.zenvelor.videocache.m3u8.ProxyUrlUtil;
import com.zenvelor.videocache.sourcestorage.SourceInfoStorage;
import com.zenvelor.videocache.sourcestorage.SourceInfoStorageFactory;
import com.zenvelor.videocache.utils.SampleLruCache;
import com.dortefen.wplayer.statistics.videocache.StatisticsCacheManager;
import com.dortefen.wplayer.statistics.videocache.VideoData;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.zenvelor.videocache.Preconditions.checkAllNotNull;
import static com.zenvelor.videocache.Preconditions.checkNotNull;
import static com.zenvelor.videocache.ProxyCacheUtils.decode;

/**
 * 代理服务主流程
 */

public class HttpProxyCacheServer {

    private static final String LOG_TAG = "HttpProxyCacheServer";
    private static final String PROXY_HOST = "127.0.0.1";
    private static final String URL_PATTERN = "(http|https):\\/\\/([\\w.]+\\/?)\\S*";
    /**
     * 100 * 1024 = 102400 bytes; the first preload stage waits until this many bytes from offset 0
     * are cached before it tries to locate the moov box.
     */
    public static final int PRELOAD_PROBE_SIZE = 100 * 1024;
    private static final String CACHE_VERSION = "1.0.1_23893";

    /**
     * These lock objects are static, so every server instance in the process shares them;
     * preloadClientsLock guards mPreLoadClientsMap, mPreLoadDataMapLock guards the preload queue
     * and mRunningPreloadUrl, SERVER_SOCKET_LOCK serialises socket start and release, and
     * ENCRYPTION_LOCK guards mEncryption.
     */
    private static final byte[] preloadClientsLock = new byte[0];
    private static final byte[] mPreLoadDataMapLock = new byte[0];
    private static final byte[] SERVER_SOCKET_LOCK = new byte[0];
    private static final byte[] ENCRYPTION_LOCK = new byte[0];
    /**
     * Chosen by the OS when the server socket binds to port 0, so it can change every time
     * initServerSocket runs; proxy URLs built before a restart point at the old port.
     */
    private int port;
    /**
     * Runs WaitRequestsRunnable; releaseServerSocket interrupts it and closes the socket so the
     * accept loop ends.
     */
    private Thread waitConnectionThread;
    private Config config;
    private Pinger pinger;

    private volatile Handler mMainHandler;

    private ServerSocket serverSocket;
    private final Object clientsLock = new Object();
    /**
     * Four threads that only read the request line and headers, answer pings, and hand data
     * requests on, so a long download never blocks request parsing.
     */
    private final ExecutorService socketProcessor = Executors.newFixedThreadPool(4);
    /**
     * Unbounded pool that runs one SocketDataProcessorRunnable per data request; it owns closing
     * that socket.
     */
    private final ExecutorService socketDataProcessor = Executors.newCachedThreadPool();
    /**
     * One HttpProxyCacheServerClients per open data socket, created in getClients(url, socket) and
     * removed when processSocketData finishes.
     */
    private final Map<Socket, HttpProxyCacheServerClients> mClientsMap = new ConcurrentHashMap<>();

    /**
     * Reverse index from request URL to its open sockets, used to reach all clients of one URL; an
     * entry is dropped as soon as its set becomes empty.
     */
    private final Map<String, HashSet<Socket>> mSockets = new ConcurrentHashMap<>();
    /**
     * At most one listener per URL; getClients(url, socket) attaches it to every client created
     * later for that URL, and registering again for the same URL replaces it.
     */
    private final Map<String, CacheListener> mCacheListeners = new ConcurrentHashMap<>();

    //use for preload
    private final ExecutorService preLoadProcessor = Executors.newFixedThreadPool(1); //only one thread
    /**
     * Preload clients keyed by URL; they are separate from player clients and are created with a
     * preload header injector.
     */
    private final Map<String, HttpProxyCacheServerClients> mPreLoadClientsMap = new ConcurrentHashMap<>();
    /**
     * Insertion order makes this a FIFO queue: preloadDataNext starts the oldest remaining entry.
     * The running entry stays in the map until it finishes, so the size counts it too.
     */
    private final LinkedHashMap<String, PreLoadData> mPreLoadDataMap = new LinkedHashMap<>();
    /**
     * Defaults copied into each PreLoadData when a URL is queued; setPreloadConfig changes only
     * URLs added afterwards. 500 * 1024 = 512000 bytes.
     */
    private float preloadSeconds = 3;
    private long preloadBytes = 500 * 1024;
    /**
     * When true, a moov parse failure (code 402) deletes the partly cached file so a corrupt head
     * is not reused.
     */
    private boolean autoDeletePreloadErrorFile = true;
    private int maxPreloadQueueSize = 20; // 预加载队列最多20个请求
    private String mRunningPreloadUrl = null; // guarded by mPreLoadDataMapLock
    /**
     * Application listener; it is read on the main thread when codes are delivered, so it may be
     * null and then codes are not forwarded, though the queue still advances.
     */
    private OnPreLoadInfoListener mPreLoadInfoListener = null;

    // use for m3u8 info britcher fast
    private boolean mM3u8Warp = false;
    /**
     * Shared by every player data request; preload requests build their own InternalConfig
     * instead.
     */
    private InternalConfig mInternalConfig = null;
    // 实时的带宽速度 B/s
    private float mNetworkSpeed = -1;
    // 记录实时的带宽变换时间 内部判断如果时间间隔1小时则废弃实时带宽
    private long mNetWorkSpeedChanedMillis = -1;
    // 实时带宽获取失效时间1小时
    private long NETWORK_SPEED_INVALID_TIME = 60 * 60 * 1000;
    // 保存 m3u8 解析信息,最多保存20条
    private static final int MAX_M3U8INFO_SIZE = 20;
    /**
     * Keyed by the top-level m3u8 URL passed to getProxyUrl(url, callback); each value lists that
     * playlist's variants with their bandwidth and segment URLs, read by dealwithM3u8Url.
     */
    private SampleLruCache<String, List<Map.Entry<String, M3u8Info>>> mM3u8Info = new SampleLruCache<>(MAX_M3U8INFO_SIZE);
    /**
     * Static and set by every Builder constructor, so the latest builder's context wins;
     * isNetworkAvailable and clearCache depend on it.
     */
    public static Context mContext;
    /**
     * Created lazily under ENCRYPTION_LOCK by the encryption getProxyUrl or setEncryptionScheme,
     * and cleared by shutdown.
     */
    private volatile Encryption mEncryption = null;
    private long mRetryTime = 0;
    private boolean mUnlimitedLoading = false;
    /**
     * Handed to InternalConfig so download code can query connectivity through isNetworkAvailable.
     */
    NetworkStatus mNetworkStatus = new NetworkStatus() {
        @Override
        public boolean isNetworkAvailable() {
            return HttpProxyCacheServer.this.isNetworkAvailable();
        }
    };
    /**
     * Internal listener that every onInfoMainThread call goes through, so it always runs on the
     * main thread: it forwards to the application listener, then advances the preload queue.
     */
    private OnPreLoadInfoListener mOnPreLoadInfoListener = new OnPreLoadInfoListener() {
        @Override
        public void onInfo(int what, String url, String error) {
            // The listener field is read without synchronisation here, on the main thread.
            if (mPreLoadInfoListener != null) {
                mPreLoadInfoListener.onInfo(what, url, error);
                WLogUtils.d(LOG_TAG, "mOnPreLoadInfoListener onInfo infoId:" + what + ", url:" + url + ", errorMsg:" + error);
            }

            // 当前预加载结束（完成、移除或出错）后开始下一个
            switch (what) {
                // Codes 1, 2 and 4 are posted here on finish-by-time, completion and removal; 400
                // and 402 on errors. One about the running preload ends it and starts the next
                // queued one.
                case 1:
                case 2:
                case 4:
                case 400:
                case 401:
                case 402:
                    // preloadDataNext ignores any URL that is not the running one, so codes about
                    // queued-but-waiting URLs do not start anything.
                    preloadDataNext(url);
                    break;
            }
        }
    };

    // 获取实时网速
    InternetSpeedCallback mInterneSpeedCallback = new InternetSpeedCallback() {
        @Override
        public void onInternetSpeedChanged(float speed) {
            // Stored in bytes per second, the unit dealwithM3u8Url compares against variant
            // bandwidth divided by 8.
            mNetworkSpeed = speed;
            // Uses elapsedRealtime so the one-hour validity check is unaffected by wall-clock
            // changes.
            mNetWorkSpeedChanedMillis = SystemClock.elapsedRealtime();
            WLogUtils.d(LOG_TAG, "onInternetSpeedChanged, mNetworkSpeed kb/s:" + mNetworkSpeed / 1024);
        }
    };

    /**
     * Called when a connection is opened to ask for per-URL encryption data; it returns an empty
     * string when no encryption has been set up.
     */
    private EncryptionUrlInterface mEncryptionInterface = new EncryptionUrlInterface() {
        @Override
        public String getEncrytionExtra(String url, boolean isPreLoad) {
            Encryption encryption;
            // Only the field read is locked; the call to getEncrytionExtra runs outside the lock
            // so a slow callback does not block setEncryptionScheme or shutdown.
            synchronized (ENCRYPTION_LOCK) {
                encryption = mEncryption;
                if (encryption == null) {
                    return "";
                }
            }

            String encrytionExtra = encryption.getEncrytionExtra(url, isPreLoad);
            WLogUtils.d(LOG_TAG, "openConnection encry, getEncrytionExtra:" + url + " encrytionExtra:" + encrytionExtra);
            return encrytionExtra;
        }
    };

    /**
     * Builds the server with all Builder defaults.
     */
    public HttpProxyCacheServer(Context context) {
        this(new Builder(context).buildConfig());
    }

    /**
     * The constructor starts the server socket first; if it cannot bind, initServerSocket throws
     * IllegalStateException and no InternalConfig is made.
     */
    private HttpProxyCacheServer(Config config) {
        this.config = checkNotNull(config);
        initServerSocket();
        initInternalConfig();
    }

    private void initInternalConfig() {
        if (mInternalConfig == null) {
            mInternalConfig = new InternalConfig();
        }

        // mM3u8Warp is false at construction, so the speed callback is installed only later by
        // enableAutoResolution(true).
        if (mM3u8Warp) {
            mInternalConfig.setInternetSpeedCallback(mInterneSpeedCallback);
        }
        mInternalConfig.setNetworkStatus(mNetworkStatus);
        mInternalConfig.setEncryptionUrlInterface(mEncryptionInterface);
        // mRetryTime is never changed in this class, so 0 is passed.
        mInternalConfig.setRetryTime(mRetryTime);
        // Player requests follow the builder setting; preload requests always pass false in their
        // own config.
        mInternalConfig.setWriteCacheFromOtherThread(config.writeCacheFromOtherThread);
    }

    private void initServerSocket() {
        // Holding SERVER_SOCKET_LOCK keeps a restart from getProxyUrl from overlapping a
        // concurrent releaseServerSocket.
        synchronized (SERVER_SOCKET_LOCK) {
            try {
                InetAddress inetAddress = InetAddress.getByName(PROXY_HOST);
                // Port 0 lets the OS pick a free port, backlog 8, and binding to the loopback
                // address keeps the proxy unreachable from other hosts.
                this.serverSocket = new ServerSocket(0, 8, inetAddress);
                this.port = serverSocket.getLocalPort();
                IgnoreHostProxySelector.install(PROXY_HOST, port);
                // The latch blocks this thread until the accept thread is running, so the first
                // ping right after this cannot race the thread start.
                CountDownLatch startSignal = new CountDownLatch(1);
                this.waitConnectionThread = new Thread(new WaitRequestsRunnable(startSignal));
                this.waitConnectionThread.start();
                startSignal.await(); // freeze thread, wait for server starts
                this.pinger = new Pinger(PROXY_HOST, port);
                WLogUtils.d(LOG_TAG, "Proxy cache server started. Is it alive? " + isAlive());
            } catch (IOException | InterruptedException e) {
                // Pools are shut down on failure, so a server that failed to start cannot accept
                // work even if the caller catches the exception.
                shutDownThreadPool();
                throw new IllegalStateException("Error starting local proxy server", e);
            }
        }
    }

    public String getProxyUrl(String url) {
        return getProxyUrl(url, true);
    }

    public String getProxyUrl(String url, boolean allownCachedFileUri) {
        //for EventStatic
        VideoData videoStaic = new VideoData();

        // Any exception from recording the cache flag is swallowed so statistics never stop URL
        // resolution.
        try {
            videoStaic.setUserCache(config.isCache);
        } catch (Exception e) { }

        videoStaic.setOriginalUrl(ProxyCacheUtils.encode(url));

        Pattern pattern = Pattern.compile(URL_PATTERN);
        Matcher matcher = pattern.matcher(url);

        if (!matcher.matches()) {
            videoStaic.setProxyUrl(url);
            StatisticsCacheManager.getInstance().putVideoData(videoStaic);
            WLogUtils.d(LOG_TAG, "getProxyUrl, original url:" + url + ", return. allowCachedFileUri:" + allownCachedFileUri);
            return url;
        }

        if (allownCachedFileUri && isCached(url)) {
            File cacheFile = getCacheFile(url);
            // Touching the cached file through diskUsage on each hit lets the disk usage policy
            // see the file as just used.
            touchFileSafely(cacheFile);

            String file = Uri.fromFile(cacheFile).toString();

            videoStaic.setFilePath(cacheFile.getAbsolutePath());
            videoStaic.setFileUri(file);
            videoStaic.setProxyUrl(file);
            videoStaic.setHasLocalCacheFlag(true);

            StatisticsCacheManager.getInstance().putVideoData(videoStaic);
            WLogUtils.d(LOG_TAG, "getProxyUrl, original url:" + url + ", fileUri:" + file + ", allowCachedFileUri:" + allownCachedFileUri);
            return file;
        }

        // A failed ping means the listener socket is gone; the server is rebuilt on a new port
        // before building the URL.
        if (!isAlive()) { //防止代理socket被关闭导致视频无法播放需要检测socket状态
            WLogUtils.e(LOG_TAG, "getProxyUrl, ServerSocket is not alive, restart serversocket.");
            releaseServerSocket();
            initServerSocket();
        }

        String proxyUrl;
        // Checked again after the restart attempt; if the proxy is still dead the player gets the
        // original URL and plays without caching.
        if (isAlive()) {
            proxyUrl = appendToProxyUrl(url);
        } else {
            proxyUrl = url;
        }

        videoStaic.setProxyUrl(proxyUrl);
        StatisticsCacheManager.getInstance().putVideoData(videoStaic);

        WLogUtils.d(LOG_TAG, "getProxyUrl, original url:" + url + ", proxyUrl:" + proxyUrl + ", allowCachedFileUri:" + allownCachedFileUri);
        return proxyUrl;
    }

    /**
     * For m3u8 URLs, fetches and splits the playlist on a new thread, stores the variant list in
     * mM3u8Info under the original URL, then delivers the proxy URL of the split playlist and its
     * attributes on the main thread. Empty URLs yield a null attribute list with the URL
     * unchanged; non-m3u8 URLs are resolved synchronously on the calling thread.
     */
    public void getProxyUrl(final String url, final ProxyUrlCallback callback) {
        if (TextUtils.isEmpty(url)) {
            WLogUtils.e(LOG_TAG, "getProxyUrl, url is empty.");
            if (callback != null) {
                callback.obtainProxyUrl(url, null);
            }
            return;
        }

        if (!url.contains(".m3u8")) {
            WLogUtils.e(LOG_TAG, "getProxyUrl, url is not contains m3u8.");
            if (callback != null) {
                callback.obtainProxyUrl(getProxyUrl(url), null);
            }
            return;
        }

        final Handler mainHandler = getMainHandler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ParserUtil.M3u8Data m3u8Data = ProxyUrlUtil.getSplitUrl(url);
                // Stored before the callback fires, so segment requests that follow can already be
                // matched by dealwithM3u8Url.
                mM3u8Info.put(url, m3u8Data.getUrlListEntry());
                WLogUtils.d(LOG_TAG, "getProxyUrl, m3u8Data:" + m3u8Data.toString());

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.obtainProxyUrl(getProxyUrl(m3u8Data.getSplitUrl()), m3u8Data.getM3u8AttrList());
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Double-checked locking; the field is volatile so another thread never sees a half-built
     * Handler.
     */
    private Handler getMainHandler() {
        if (mMainHandler == null) {
            synchronized (this) {
                if (mMainHandler == null) {
                    mMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        return mMainHandler;
    }

    boolean isNetworkAvailable() {
        // Uses the static context from the Builder; returns false when the service is missing or
        // there is no available active network.
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }

    /**
     * Partial downloads use the cache file name plus ".download"; for example "abc" becomes
     * "abc.download" in the cache root.
     */
    private File getCacheTmpFile(String url) {
        File cacheDir = config.cacheRoot;
        String fileName = config.fileNameGenerator.generate(url);
        fileName += ".download";
        return new File(cacheDir, fileName);
    }

    /**
     * Returns the absolute path of the finished cache file if present, else the partial
     * ".download" file, else an empty string; empty URL or null config also gives an empty string.
     */
    public String getCachedFile(String url) {
        LogUtil.d(LOG_TAG, "getCachedFile, url:" + url);
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        if (null == config) {
            LogUtil.e(LOG_TAG, "getCachedFile, config == null, return empty.");
            return "";
        }

        File cacheDir = config.cacheRoot;
        String fileName = config.fileNameGenerator.generate(url);
        File file = new File(cacheDir, fileName);
        if (file.exists()) {
            return file.getAbsolutePath();
        }

        fileName += ".download";
        file = new File(cacheDir, fileName);
        if (file.exists()) {
            return file.getAbsolutePath();
        }

        LogUtil.e(LOG_TAG, "getCachedFile, , return empty.");
        return "";
    }

    /**
     * Remembers the listener for clients created later and attaches it to every client currently
     * serving the URL; the lookup goes through mSockets, so only URLs with an open socket have
     * clients.
     */
    public void registerCacheListener(CacheListener cacheListener, String url) {
        WLogUtils.d(LOG_TAG, "registerCacheListener() ---> url: " + url);
        checkAllNotNull(cacheListener, url);
        synchronized (clientsLock) {
            try {
                mCacheListeners.put(url, cacheListener);
                List<HttpProxyCacheServerClients> clientsList = getClients(url);
                if (clientsList == null || clientsList.size() <= 0) {
                    WLogUtils.e(LOG_TAG, "registerCacheListener,clients == null || clients.size() <= 0, return.");
                    return;
                }

                for (HttpProxyCacheServerClients clients : clientsList) {
                    if (clients != null) {
                        clients.registerCacheListener(cacheListener);
                    }

                }
            } catch (ProxyCacheException e) {
                WLogUtils.w(LOG_TAG, "Error registering cache listener" + e);
            }
        }
    }

    /**
     * Removes the URL's stored listener whichever listener it was, then detaches the given
     * listener from the URL's current clients.
     */
    public void unregisterCacheListener(CacheListener cacheListener, String url) {
        WLogUtils.d(LOG_TAG, "unregisterCacheListener() ---> url: " + url);
        checkAllNotNull(cacheListener, url);
        synchronized (clientsLock) {
            try {
                mCacheListeners.remove(url);
                List<HttpProxyCacheServerClients> clientsList = getClients(url);
                if (clientsList == null || clientsList.size() <= 0) {
                    WLogUtils.e(LOG_TAG, "unregisterCacheListener,clients == null || clients.size() <= 0, return.");
                    return;
                }

                for (HttpProxyCacheServerClients clients : clientsList) {
                    clients.unregisterCacheListener(cacheListener);
                }
            } catch (ProxyCacheException e) {
                WLogUtils.w(LOG_TAG, "Error registering cache listener." + e);
            }
        }
    }

    /**
     * Detaches the listener from every open client, then removes one map entry whose value equals
     * it; if the same listener was stored for several URLs, the other entries stay.
     */
    public void unregisterCacheListener(CacheListener cacheListener) {
        WLogUtils.d(LOG_TAG, "unregisterCacheListener() ---> cacheListener: " + cacheListener);
        checkNotNull(cacheListener);
        synchronized (clientsLock) {
            for (HttpProxyCacheServerClients clients : mClientsMap.values()) {
                clients.unregisterCacheListener(cacheListener);
            }
            mCacheListeners.values().remove(cacheListener);
        }
    }

    /**
     * True only when the complete cache file exists; a partial ".download" file does not count.
     */
    public boolean isCached(String url) {
        WLogUtils.d(LOG_TAG, "isCached() ---> url: " + url);
        checkNotNull(url, "Url can't be null!");
        return getCacheFile(url).exists();
    }

    /**
     * Order matters: clients stop first so no request is still writing when the source info
     * storage is released, then the listener socket closes and the pools refuse new work. The
     * pools are not restarted, so the instance cannot be used again.
     */
    public void shutdown() {
        WLogUtils.d(LOG_TAG, "Shutdown proxy server");

        shutdownClients();
        config.sourceInfoStorage.release();
        releaseServerSocket();
        shutDownThreadPool();

        synchronized (ENCRYPTION_LOCK) {
            if (mEncryption != null) {
                mEncryption.clearAll();
                mEncryption = null;
            }
        }
    }

    private void releaseServerSocket() {
        synchronized (SERVER_SOCKET_LOCK) {
            try {
                // Interrupting alone does not unblock accept; closing the socket makes accept
                // throw, which ends waitForRequest.
                waitConnectionThread.interrupt();
                if (!serverSocket.isClosed()) {
                    serverSocket.close();
                }
            } catch (Exception e) {
                onError(new ProxyCacheException("Error shutting down proxy server", e));
                WLogUtils.e(LOG_TAG, "proxy url, releaseServerSocket error");
            }
        }
    }

    /**
     * shutdown lets tasks already running finish but rejects new ones; preLoadRequest catches that
     * rejection.
     */
    private void shutDownThreadPool() {
        try {
            socketProcessor.shutdown();
            socketDataProcessor.shutdown();
            preLoadProcessor.shutdown();
        } catch (Exception e) {
            WLogUtils.e(LOG_TAG, "shutDownThreadPool, error");
        }
    }

    /**
     * Stops only the clients whose sockets are registered under this URL and forgets its m3u8 info
     * and encryption entry; the server keeps running.
     */
    public void shutdown(String url) {
        WLogUtils.d(LOG_TAG, "Shutdown proxy server\uff0curl is\uff1a" + url);
        shutdownClients(url);
        mM3u8Info.remove(url);

        synchronized (ENCRYPTION_LOCK) {
            if (mEncryption != null) {
                mEncryption.clear(url);
            }
        }
    }

    private boolean isAlive() {
        return pinger.ping(3, 70);
    }

    private String appendToProxyUrl(String url) {
        return String.format(Locale.US, "http://%s:%d/%s", PROXY_HOST, port, ProxyCacheUtils.encode(url));
    }

    /**
     * The final cache file name comes from the configured generator, an MD5-based one by default;
     * the partial file adds ".download".
     */
    private File getCacheFile(String url) {
        File cacheDir = config.cacheRoot;
        String fileName = config.fileNameGenerator.generate(url);
        return new File(cacheDir, fileName);
    }

    private void touchFileSafely(File cacheFile) {
        try {
            config.diskUsage.touch(cacheFile);
        } catch (IOException e) {
            WLogUtils.e(LOG_TAG, "Error touching file " + cacheFile + ", e:" + e);
        }
    }

    /**
     * Clears all three maps after shutting every client down, including stored listeners, so
     * listeners must be registered again for later playback.
     */
    private void shutdownClients() {
        synchronized (clientsLock) {
            for (HttpProxyCacheServerClients client : mClientsMap.values()) {
                client.shutdown();
            }

            mCacheListeners.clear();
            mSockets.clear();
            mClientsMap.clear();
        }
    }

    /**
     * mSockets.remove detaches the URL first, so a processSocketData finishing at the same time
     * finds no set and only removes its own map entry.
     */
    private void shutdownClients(String url) {
        synchronized (clientsLock) {
            if (url == null) {
                WLogUtils.e(LOG_TAG, "shutdownClients, url == null, return.");
                return;
            }

            HashSet<Socket> sockets = mSockets.remove(url);
            if (sockets == null || sockets.size() <= 0) {
                WLogUtils.e(LOG_TAG, "shutdownClients, sockets == null || sockets.size() <= 0, return.");
                return;
            }

            for (Socket socket : sockets) {
                HttpProxyCacheServerClients client = mClientsMap.remove(socket);
                if (client != null) {
                    client.shutdown();
                }
            }
        }
    }

    /**
     * Each accepted socket is queued on socketProcessor; an IOException, including the one caused
     * by closing the server socket, ends the loop and is only logged.
     */
    private void waitForRequest() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                Socket socket = serverSocket.accept();
                WLogUtils.d(LOG_TAG, "Accept new socket hashcode :" + socket.hashCode());
                socketProcessor.submit(new SocketProcessorRunnable(socket));
            }
        } catch (IOException e) {
            onError(new ProxyCacheException("Error during waiting connection", e));
        }
    }

    /**
     * Ownership rule: ping sockets are closed here, data sockets are handed to
     * socketDataProcessor, which closes them. canRelaseSocket is cleared before the submit so the
     * finally block never closes a socket another thread is using.
     */
    private void processSocket(Socket socket) {
        boolean canRelaseSocket = true;
        try {
            GetRequest request = GetRequest.read(socket.getInputStream());
            WLogUtils.d(LOG_TAG, "processSocket, Request to cache proxy:" + request);
            // The request path carries the original URL encoded by appendToProxyUrl; decoding
            // restores it, including ping URLs.
            String url = decode(request.uri);
            if (Pinger.isPingRequest(url)) {
                pinger.responseToPing(socket);
            } else {
                // 数据请求由数据线程负责释放socket
                canRelaseSocket = false;
                String newUrl = dealwithM3u8Url(request, url);
                WLogUtils.d(LOG_TAG, "processSocket, originalUrl:" + url + ", newUrl:" + newUrl + "_request:" + request);
                // If the pool has been shut down, submit throws RejectedExecutionException, which
                // these catch blocks do not handle.
                socketDataProcessor.submit(new SocketDataProcessorRunnable(socket, request, newUrl));
            }
        } catch (SocketException e) {
            WLogUtils.e(LOG_TAG, "processSocket Closing socket... Socket is closed by client.");
        } catch (IOException e) {
            onError(new ProxyCacheException("processSocket Error processing request", e));
        } finally {
            if (canRelaseSocket) {
                releaseSocket(socket);
                WLogUtils.d(LOG_TAG, "processSocket close connections: " + getClientsCount());
            }
        }
    }

    /**
     * Maps an HLS segment request to the URL that should be fetched. Without an m3u8Prefix, or
     * when the URL already starts with it, it is unchanged. Otherwise the stored playlists are
     * searched for the segment, and with a valid speed it is swapped for the same index in the
     * variant the bandwidth allows. A result without "://" is made absolute with the prefix.
     */
    private String dealwithM3u8Url(GetRequest request, String url) {
        String newUrl = url;
        if (TextUtils.isEmpty(request.m3u8Prefix)) {
            return newUrl;
        }

        String m3u8Prefix = decode(request.m3u8Prefix);
        if (url.startsWith(m3u8Prefix)) {
            return newUrl;
        }

        if (null != mM3u8Info && mM3u8Info.getSize() > 0) {
            // 查看网速是否有效
            boolean speedValid = false;
            // The speed counts only when it is positive and measured less than 3,600,000 ms (one
            // hour) ago; enableAutoResolution resets both values to -1, which fails this check.
            if (mNetWorkSpeedChanedMillis > 0 && SystemClock.elapsedRealtime() - mNetWorkSpeedChanedMillis < NETWORK_SPEED_INVALID_TIME
                && mNetworkSpeed > 0) {
                speedValid = true;
            }

            WLogUtils.d(LOG_TAG, "dealwithM3u8Url, speedValid:" + speedValid);

            // Copied into a list so the loop works on a snapshot while other threads may add
            // playlists.
            List<Map.Entry<String, List<Map.Entry<String, M3u8Info>>>> m3u8List = new ArrayList<>(mM3u8Info.getEntrySet());
            int countm3u8Info = m3u8List.size();
            for (int k = 0; k < countm3u8Info; k++) {
                Map.Entry<String, List<Map.Entry<String, M3u8Info>>> m3u8InfoEntry = m3u8List.get(k);
                if (null == m3u8InfoEntry) {
                    continue;
                }

                List<Map.Entry<String, M3u8Info>> urlListEntry = m3u8InfoEntry.getValue();
                if (null == urlListEntry || urlListEntry.size() <= 0) {
                    continue;
                }

                List<Map.Entry<String, M3u8Info>> mapList = new ArrayList<>(urlListEntry);
                // Variants are ordered by ParserUtil.sortMap; the first one supplies the fallback
                // segment list when no variant fits the speed.
                ParserUtil.sortMap(mapList);
                List<String> tsFileResolutionList = mapList.get(0).getValue().getTsUrl();
                int currentTsUrlIndex = -1;
                int countMapList = mapList.size();
                for (int i = 0; i < countMapList; i++) {
                    M3u8Info m3u8Info = mapList.get(i).getValue();
                    long bindwidth = m3u8Info.getBandwith();
                    List<String> fileResolutionList = m3u8Info.getTsUrl();
                    // Bandwidth is in bits per second, so divided by 8 it compares with the
                    // bytes-per-second speed; for example 2,000,000 bit/s needs 250,000 B/s, so a
                    // speed of 300,000 B/s selects that variant. Each later fitting variant
                    // overrides an earlier one.
                    boolean isNeedThis = mNetworkSpeed >= bindwidth / 8f; // B/s
                    if (isNeedThis) {
                        tsFileResolutionList = mapList.get(i).getValue().getTsUrl();
                    }

                    // Only the first variant whose list contains the URL fixes the segment index
                    // and the top playlist set on the request; if that variant does not fit the
                    // speed, the scan stops and the last fitting earlier variant, or the first, is
                    // used.
                    if (currentTsUrlIndex < 0) {
                        currentTsUrlIndex = fileResolutionList.indexOf(url);
                        if (currentTsUrlIndex >= 0) {
                            String topM3u8Url = m3u8InfoEntry.getKey();
                            request.setM3u8TopUrl(topM3u8Url);
                            mM3u8Info.get(topM3u8Url);
                            if (!isNeedThis) {
                                break;
                            }
                        }
                    }
                }

                // Without a valid speed the URL is kept, though the request's top m3u8 URL is
                // still set; with one, the same index is taken from the chosen variant, for
                // example segment 5 of the low list becomes segment 5 of the high list.
                if (speedValid && currentTsUrlIndex >= 0) {
                    newUrl = tsFileResolutionList.get(currentTsUrlIndex);
                    break;
                }
            }
        }

        if (TextUtils.isEmpty(newUrl) || !newUrl.contains("://")) {
            newUrl = m3u8Prefix + newUrl;
        }

        return newUrl;
    }

    /**
     * Runs on socketDataProcessor and owns the socket: whatever happens, the finally block closes
     * it and removes it from mClientsMap and from the URL's set.
     */
    private void processSocketData(Socket socket, GetRequest request, String newUrl) {
        try {
            WLogUtils.d(LOG_TAG, "processSocketData, request:" + request);
            // The client is looked up by socket and registered under the rewritten URL, so
            // listeners and shutdown(url) work on the URL actually fetched.
            getClients(newUrl, socket).processRequest(request, socket, mInternalConfig);
        } catch (SocketException e) {
            WLogUtils.e(LOG_TAG, "processSocketData Closing socket... Socket is closed by client.");
        } catch (ProxyCacheException | IOException e) {
            onError(new ProxyCacheException("processSocketData Error processing request", e));
        } finally {
            releaseSocket(socket);
            synchronized (clientsLock) {
                mClientsMap.remove(socket);
                HashSet<Socket> sockets = mSockets.get(newUrl);
                if (sockets != null) {
                    sockets.remove(socket);
                    // Dropping the empty set keeps getClients(url) and shutdownClients(url) from
                    // seeing a URL with no open sockets.
                    if (sockets.isEmpty()) {
                        mSockets.remove(newUrl);
                    }
                }
            }
            WLogUtils.d(LOG_TAG, "processSocketData close connections: " + getClientsCount());
        }
    }




    /**
     * Runs one preload stage on the single preload thread. It stops if the URL was removed,
     * reports code 2 if the file is already fully cached, and otherwise fetches the stored range
     * through a preload client. The cache callback then decides the next range and calls
     * preLoadRequest again, so each stage is a new task.
     */
    private void preLoadData(PreLoadData preLoadData) {
        try {
            WLogUtils.d(LOG_TAG, "preLoadData, request:" + preLoadData);
            String url = preLoadData.getUrl();

            PreLoadData preLoadDataGet;
            synchronized (mPreLoadDataMapLock) {
                preLoadDataGet = mPreLoadDataMap.get(url);
            }

            // The entry can be removed between queuing and running; the client is shut down in
            // case an earlier stage left one.
            if (preLoadDataGet == null) {
                WLogUtils.e(LOG_TAG, "preLoadData, preLoadDataGet == null, return. preLoadData:" + preLoadData);
                shutDownPreLoadClient(url);
                return;
            }

            if (isCached(preLoadData.getUrl())) {
                shutDownPreLoadClient(url);
                onInfoMainThread(2, url, "File download completed.");
                return;
            }

            final HttpProxyCacheServerClients client = getPreLoadClients(preLoadData.getUrl());
            final GetRequest request = new GetRequest(preLoadData.getUrl(), preLoadData.getRangeOffset(), preLoadData.getRangeEndOffset());

            // Each callback reads the current entry from the queue, so a removal made while
            // downloading stops the stage the next time data arrives.
            client.registerCacheListener(new DataLoadCacheListener() {

                @Override
                public void onCacheAvailable(DataLoadInfo info) {
                    PreLoadData preLoadDataGet;
                    synchronized (mPreLoadDataMapLock) {
                        preLoadDataGet = mPreLoadDataMap.get(url);
                    }

                    if (preLoadDataGet == null) {
                        WLogUtils.e(LOG_TAG, "preLoadData, onCacheAvailable, preLoadDataGet == null, return. info:" + info);
                        shutDownPreLoadClient(url);
                        return;
                    }

                    WLogUtils.d(LOG_TAG, "preLoadData, onCacheAvailable, DataLoadInfo:" + info + "\n preLoadData:" + preLoadDataGet);
                    long cacheSize = info.getCachedSize();
                    String url = preLoadDataGet.getUrl();
                    long preloadBytes = preLoadDataGet.getPreloadBytes();
                    // Work continues only while less than preloadBytes is cached and the file is
                    // not complete; otherwise the else branch reports code 2.
                    if (cacheSize < preloadBytes && cacheSize < info.getFileSize()) {
                        float preloadSeconds = preLoadDataGet.getPreloadSeconds();
                        long rangeOffset = request.getRangeOffset();
                        long cacheOffset = info.getCachedOffset();
                        MoovInfo moovInfo = preLoadDataGet.getMoovInfo();
                        MediaInfo mediaInfo = preLoadDataGet.getMediaInfo();
                        // Stage 1, the probe: with nothing parsed yet and a range starting at 0,
                        // wait until PRELOAD_PROBE_SIZE bytes are cached, then look for the moov
                        // box in the cached file.
                        if (rangeOffset == 0 && moovInfo == null && mediaInfo == null) {
                            if (cacheOffset < PRELOAD_PROBE_SIZE) {
                                WLogUtils.e(LOG_TAG, "preLoadData, onCacheAvailable,-0-, rangeOffset == 0, -2-: return11");
                                return;
                            }

                            // The probe client is shut down before the next range is requested,
                            // because each stage starts a new client for the same URL.
                            shutDownPreLoadClient(url);
                            MoovInfo targetMoovInfo = Mp4InfoUtil.obtainMoovInfo(info.getCacheFile().getAbsolutePath());
                            // Remaining byte budget; for example 512000 preloadBytes with 102400
                            // cached leaves 409600.
                            long needPreloadBytes =  preloadBytes  - cacheSize;
                            WLogUtils.d(LOG_TAG, "preLoadData, onCacheAvailable,-0-, rangeOffset == 0, -3-: moovInfo：" + targetMoovInfo);
                            boolean obtainXpositionSuccess = targetMoovInfo != null;
                            if (obtainXpositionSuccess && targetMoovInfo.isValid()) {
                                preLoadDataGet.setMoovInfo(targetMoovInfo);
                                long offset = targetMoovInfo.getFileOffset();
                                preLoadDataGet.setRangeOffset(offset);
                                // For a moov box found early, fetch it from its offset, capped by
                                // the remaining budget; offset 1000 with moov length 50000 and
                                // budget 409600 gives bytes 1000 to 50999.
                                preLoadDataGet.setRangeEndOffset(offset + Math.min(targetMoovInfo.getMoovLength(), needPreloadBytes) - 1);
                                preLoadRequest(preLoadDataGet);
                            } else if (obtainXpositionSuccess && targetMoovInfo.isMoovAtTail()) {
                                preLoadDataGet.setMoovInfo(targetMoovInfo);
                                long offset = targetMoovInfo.getFileOffset();
                                preLoadDataGet.setRangeOffset(offset);
                                // For a moov box at the end of the file, the range starts at its
                                // offset and runs for the budget, clipped to the last byte of the
                                // file.
                                preLoadDataGet.setRangeEndOffset(Math.min(offset + needPreloadBytes, info.getFileSize() - 1));
                                preLoadRequest(preLoadDataGet);
                            }  else {
                                onInfoMainThread(400, url, "Obtain moov length error.");
                            }
                        } else if (moovInfo != null && moovInfo.isValid() && rangeOffset == moovInfo.getFileOffset()) {
                            if (cacheOffset - rangeOffset < moovInfo.getMoovLength()) {
                                WLogUtils.e(LOG_TAG, "preLoadData, onCacheAvailable,-1-,  moovInfo != null && moovInfo.isValid(), -2-: moovInfo：" + moovInfo + "--return.");
                                return;
                            }

                            shutDownPreLoadClient(url);
                            MediaInfo targetMediaInfo = Mp4InfoUtil.obtainMediaInfo(info.getCacheFile().getAbsolutePath());

                            WLogUtils.d(LOG_TAG, "preLoadData, onCacheAvailable,-1-,  moovInfo != null && moovInfo.isValid(),-3-: moovInfo：" + moovInfo + "--mediaInfo:" + targetMediaInfo);

                            if (targetMediaInfo != null && targetMediaInfo.isMoovParseFailed()) {
                                onInfoMainThread(402, url, "moov parse failed.");
                                if (autoDeletePreloadErrorFile) {
                                    deleteCacheFlie(url);
                                }
                            } else if (targetMediaInfo != null && targetMediaInfo.isValid()) {
                                // Bytes needed to cover preloadSeconds of video; 3 seconds at
                                // 800,000 bit/s gives 3 * 800000 / 8 = 300000 bytes.
                                long needPreloadBytesTime = (long) (preloadSeconds * targetMediaInfo.getVideoBitrate() / 8);
                                preLoadDataGet.setMediaInfo(targetMediaInfo);
                                long offset = moovInfo.getMdatOffset();
                                preLoadDataGet.setRangeOffset(offset);
                                preLoadDataGet.setRangeEndOffset(Math.min(preloadBytes, offset + needPreloadBytesTime) - 1);
                                preLoadRequest(preLoadDataGet);
                            } else {
                                onInfoMainThread(400, url, "Moov info parse error 1.");
                            }
                        } else if (moovInfo != null && moovInfo.isMoovAtTail() && rangeOffset == moovInfo.getFileOffset()) {
                            if (cacheOffset < info.getFileSize()) {
                                return;
                            }

                            shutDownPreLoadClient(url);
                            String filePath = info.getCacheFile().getAbsolutePath();
                            MoovInfo targetMoovInfo = Mp4InfoUtil.obtainMoovInfo(filePath);

                            boolean obtainXpositionSuccess = targetMoovInfo != null;
                            if (obtainXpositionSuccess && targetMoovInfo.isValid()) {
                                preLoadDataGet.setMoovInfo(targetMoovInfo);
                            } else {
                                onInfoMainThread(400, url, "Moov info parse error 2.");
                                return;
                            }

                            MediaInfo targetMediaInfo = Mp4InfoUtil.obtainMediaInfo(filePath);

                            WLogUtils.d(LOG_TAG, "preLoadData, onCacheAvailable,-2-, moovInfo.isMoovAtTail(), rangeOffset == 0 -3-: moovInfo：" + targetMoovInfo + ", mediaInfo:" + targetMediaInfo);
                            boolean mediaInfoSuccess = targetMediaInfo != null;
                            if (mediaInfoSuccess && targetMediaInfo.isMoovParseFailed()) {
                                onInfoMainThread(402, url, "moov parse failed.");
                                if (autoDeletePreloadErrorFile) {
                                    deleteCacheFlie(url);
                                }
                            } else if (mediaInfoSuccess && targetMediaInfo.isValid()) {
                                long needPreloadBytesTime = (long) (preloadSeconds * targetMediaInfo.getVideoBitrate() / 8);
                                preLoadDataGet.setMediaInfo(targetMediaInfo);
                                long offset = targetMoovInfo.getMdatOffset();

                                long footOfset = needPreloadBytesTime + offset - 1;
                                long cachedElementTotalSize = 0;
                                List<ConfigElement> elementList = info.getElementList();
                                // Sums the lengths of cached elements that do not start at offset
                                // 0, so the bytes already fetched for the trailing moov come out
                                // of the budget.
                                for (ConfigElement element : elementList) {
                                    if (element.start == 0) {
                                        continue;
                                    }
                                    long elementLength = element.end - element.start;
                                    cachedElementTotalSize += elementLength;
                                }

                                preLoadDataGet.setRangeOffset(offset);
                                // The end is the earlier of the time-based end and the bytes left
                                // in the budget; for example 300000 bytes of video from offset
                                // 2000 ends at 301999 unless the budget is smaller.
                                preLoadDataGet.setRangeEndOffset(Math.min(footOfset, preloadBytes - cachedElementTotalSize - 1));
                                preLoadRequest(preLoadDataGet);

                            } else {
                                onInfoMainThread(400, url, "Moov info parse error 1.");
                            }

                        } else if (mediaInfo != null && mediaInfo.isValid() && rangeOffset == moovInfo.getMdatOffset()) {
                            //下载mdata
                            long needpreloadSeconds = (long) ((preloadSeconds * mediaInfo.getVideoBitrate()) / 8);
                            if ( cacheOffset - rangeOffset < needpreloadSeconds) {
                                WLogUtils.e(LOG_TAG, "preLoadData, onCacheAvailable,-3-, download mdat, -2-: moovInfo：return.");
                                return;
                            }

                            WLogUtils.d(LOG_TAG, "preLoadData, onCacheAvailable,-3-, download mdat, -3-: finish limit time.");
                            shutDownPreLoadClient(url);
                            onInfoMainThread(1, url, "");
                        }  else {
                            shutDownPreLoadClient(url);
                        }
                    } else {
                        shutDownPreLoadClient(url);
                        onInfoMainThread(2, url, "");
                        WLogUtils.e(LOG_TAG, "preLoadData, onCacheAvailable, cacheSize > needPreloadBytes || cacheSize >= info.getFileSize(): return");
                    }
                }

                @Override
                public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
                    // need't do it
                }
            });

            // A separate config for preloads writes on the downloading thread, and its error
            // listener turns any download error into a stopped client and code 400.
            InternalConfig internalConfig = new InternalConfig();
            internalConfig.setWriteCacheFromOtherThread(false);
            internalConfig.setmDataRequestErrorListener(new DataRequestErrorListener() {
                @Override
                public void throwExcepiton(Throwable throwable) {
                    WLogUtils.e(LOG_TAG, "preLoadData, onCacheAvailable,throwExcepiton , 11: url：" + url );
                    shutDownPreLoadClient(url);
                    onInfoMainThread(400, url, "网络/下载错误等原因错误");
                }
            });

            // A null socket means the data is written only to the cache and not streamed to a
            // player.
            client.processRequest(request, null, internalConfig);
        } catch (SocketException e) {
            WLogUtils.e(LOG_TAG, "preLoadData Closing socket... Socket is closed by client.");
            shutDownPreLoadClient(preLoadData.getUrl());
            onInfoMainThread(400, preLoadData.getUrl(), "网络/下载错误等原因错误");
        } catch (ProxyCacheException | IOException e) {
            onError(new ProxyCacheException("preLoadData Error processing request", e));
            shutDownPreLoadClient(preLoadData.getUrl());
            onInfoMainThread(400, preLoadData.getUrl(), "网络/下载错误等原因错误");
        } finally {
            WLogUtils.d(LOG_TAG, "preLoadData close connections: " + getClientsCount());
        }
    }

    /**
     * Reuses the URL's preload client if one exists; a new one gets a Config copied from the
     * server's, with the user's headers for the URL placed inside a PreloadHeadersInjector and
     * writeCacheFromOtherThread set to false.
     */
    private HttpProxyCacheServerClients getPreLoadClients(String url) {
        synchronized (preloadClientsLock) {
            HttpProxyCacheServerClients clients = mPreLoadClientsMap.get(url);
            WLogUtils.d(LOG_TAG, "getPreLoadClients, url:" + url + "_client:" + clients);
            if (clients == null) {
                PreloadHeadersInjector preloadHeadersInjector = new PreloadHeadersInjector();
                preloadHeadersInjector.addOtherHeaders(config.headerInjector.addHeaders(url));
                Config config = new Config(this.config.cacheRoot, this.config.fileNameGenerator, this.config.diskUsage, this.config.sourceInfoStorage, preloadHeadersInjector, this.config.timeout, this.config.isCache, this.config.isLive, false);
                clients = new HttpProxyCacheServerClients(url, config);
                mPreLoadClientsMap.put(url, clients);
            }

            return clients;
        }
    }

    /**
     * Creates the client for a new socket and attaches the URL's stored listener, then records the
     * socket under the URL; all under clientsLock so mClientsMap and mSockets change together.
     */
    private HttpProxyCacheServerClients getClients(String url, Socket socket) throws ProxyCacheException {
        synchronized (clientsLock) {
            HttpProxyCacheServerClients clients = mClientsMap.get(socket);
            if (clients == null) {
                clients = new HttpProxyCacheServerClients(url, config);

                CacheListener cacheListener = mCacheListeners.get(url);
                if (cacheListener != null) {
                    clients.registerCacheListener(cacheListener);
                }

                mClientsMap.put(socket, clients);
            }

            HashSet<Socket> sockets = mSockets.get(url);
            if (sockets == null) {
                sockets = new HashSet<>();
                mSockets.put(url, sockets);
            }

            sockets.add(socket);
            return clients;
        }
    }

    /**
     * Builds a throwaway client for the URL only to delete its cache file; it does not touch open
     * clients.
     */
    private boolean deleteCacheFlie(String url) {
        HttpProxyCacheServerClients client = new HttpProxyCacheServerClients(url, config);
        return client.deleteCacheFile();
    }

    /**
     * Collects the clients of the URL's open sockets; returns an empty list when there are no
     * clients or no sockets for it.
     */
    private List<HttpProxyCacheServerClients> getClients(String url) throws ProxyCacheException {
        synchronized (clientsLock) {
            List<HttpProxyCacheServerClients> clientsList =  new ArrayList<>();
            if (mClientsMap == null || mClientsMap.size() <= 0) {
                WLogUtils.e(LOG_TAG, "getClients(String url), mClientsMap == null || mClientsMap.size() <= 0, return empty clients.");
                return clientsList;
            }
            HashSet<Socket> sockets = mSockets.get(url);
            if (sockets == null || sockets.size() <= 0) {
                WLogUtils.e(LOG_TAG, "getClients(String url), sockets == null || sockets.size() <= 0, return empty clients.");
                return clientsList;
            }


            for (Socket socket : sockets) {
                HttpProxyCacheServerClients httpProxyCacheServerClients = mClientsMap.get(socket);
                if (httpProxyCacheServerClients != null) {
                    clientsList.add(httpProxyCacheServerClients);
                }
            }

            return clientsList;
        }
    }

    /**
     * Sums the counts each client reports; used only in log lines.
     */
    private int getClientsCount() {
        synchronized (clientsLock) {
            int count = 0;
            for (HttpProxyCacheServerClients client : mClientsMap.values()) {
                count += client.getClientsCount();
            }
            return count;
        }
    }

    /**
     * Shuts input, then output, then closes the socket; each step catches its own errors so a
     * failed step does not skip the rest.
     */
    private void releaseSocket(Socket socket) {
        WLogUtils.d(LOG_TAG, "releaseSocket socket hashcode : " + socket.hashCode());
        closeSocketInput(socket);
        closeSocketOutput(socket);
        closeSocket(socket);
    }


    private void closeSocketInput(Socket socket) {
        try {
            if (!socket.isInputShutdown()) {
                socket.shutdownInput();
            }
        } catch (SocketException e) {
            WLogUtils.e(LOG_TAG, "Releasing input stream... Socket is closed by client.");
        } catch (IOException e) {
            onError(new ProxyCacheException("Error closing socket input stream", e));
        }
    }

    private void closeSocketOutput(Socket socket) {
        try {
            if (!socket.isOutputShutdown()) {
                socket.shutdownOutput();
            }
        } catch (IOException e) {
            WLogUtils.e(LOG_TAG, "Failed to close socket on proxy side: {}. It seems client have already closed connection." + e);
        }
    }

    private void closeSocket(Socket socket) {
        try {
            if (!socket.isClosed()) {
                socket.close();
            }
        } catch (IOException e) {
            onError(new ProxyCacheException("Error closing socket", e));
        }
    }

    /**
     * Errors are only printed and logged; no caller is told.
     */
    private void onError(Throwable e) {
        e.printStackTrace();
        WLogUtils.e(LOG_TAG, "HttpProxyCacheServer error," + e);
    }

    /**
     * <p>
     * Clear local cache
     */
    public void clearCache() {
        WLogUtils.d(LOG_TAG, "clearCache()");
        clearCache(null);
    }

    /**
     * 清理本地视频缓存.
     */
    public void clearCache(final ClearCacheCallback clearCacheCallback) {
        WLogUtils.d(LOG_TAG, "clearCache()  ----> clearCacheCallback:" + clearCacheCallback);
        String path = getCacheDirectoryPath();

        if (TextUtils.isEmpty(path)) {
            WLogUtils.e(LOG_TAG, "clearCache, cacheDirectory is empty, return.");
            return;
        }

        ClearCacheCallback callback = new ClearCacheCallback() {
            @Override
            public void deleteComplete(List<String> failDeleteFilePaths) {
                // 删除 sqlite
                ConfigDataBase instance = ConfigDataBase.getInstance(mContext);
                instance.cleanAllTables();
                int deleteDBRowCount = config.sourceInfoStorage.deleteAllVaule();
                WLogUtils.d(LOG_TAG, "deleteComplete, deleteDBRowCount:" +
                        deleteDBRowCount + "  failDeleteFilePaths size:" + failDeleteFilePaths.size());

                if (clearCacheCallback != null) {
                    clearCacheCallback.deleteComplete(failDeleteFilePaths);
                }
            }

            @Override
            public void deleteFail(String fileParentDirectoryPath) {
                WLogUtils.d(LOG_TAG, "deleteFail, reason:" + fileParentDirectoryPath);
                if (clearCacheCallback != null) {
                    clearCacheCallback.deleteFail(fileParentDirectoryPath);
                }
            }
        };


        config.diskUsage.clearCache(new File(path), callback);

    }

    /**
     * 返回本地缓存视频文件目录
     */
    public String getCacheDirectoryPath() {
        // Returns an empty string when there is no config or no cache root, which makes clearCache
        // return early.
        WLogUtils.d(LOG_TAG, "getCacheDirectoryPath()");
        if (config == null) {
            WLogUtils.e(LOG_TAG, "getCacheDirectoryPath, config is null, return empty.");
            return "";
        }

        File path = config.cacheRoot;
        if (path == null) {
            WLogUtils.e(LOG_TAG, "getCacheDirectoryPath, cacheDirectory is null, return empty.");
            return "";
        }

        return path.getAbsolutePath();
    }

    /**
     * 设置是否开启多分辨率自适应
     * @param enableAuto true：开启多分辨率自适应，false：关闭多分辨率自适应
     */
    public void enableAutoResolution(boolean enableAuto) {
        mM3u8Warp = enableAuto;
        WLogUtils.d(LOG_TAG, "enableAutoResolution, enableAuto:" + enableAuto);
        mInternalConfig.setInternetSpeedCallback(enableAuto ? mInterneSpeedCallback : null);
        mNetworkSpeed = -1;
        mNetWorkSpeedChanedMillis = -1;
    }

    /**
     * 设置预加载参数
     * @param preloadSeconds 预加载时长（秒），默认前3s
     * @param preloadBytes 预加载字节数，默认500k
     */
    public void setPreloadConfig(float preloadSeconds, long preloadBytes) {
        this.preloadBytes = preloadBytes;
        this.preloadSeconds = preloadSeconds;
        WLogUtils.d(LOG_TAG, "setPreloadConfig, preloadBytes:" + this.preloadBytes + ", preloadSeconds:" + this.preloadSeconds);
    }

    /**
     * 添加预加载地址
     * @param url 地址
     */
    public void addPreloadUrl(String url) {
        // preloadSeconds is cast to long here before being stored in the entry.
        preLoad(url, (long) preloadSeconds, preloadBytes);
    }

    /**
     * Called for finished, removed or failed urls. When the url is the running one, the oldest
     * remaining entry starts next (code 0); nothing happens if the queue is now empty.
     */
    private void preloadDataNext(String url) {
        // The whole hand-over runs under the queue lock, so two finishing codes cannot both start
        // a next entry.
        synchronized (mPreLoadDataMapLock) {
            if (!url.equals(mRunningPreloadUrl)) {
                return;
            }
            mRunningPreloadUrl = null;
            mPreLoadDataMap.remove(url);
            if (mPreLoadDataMap.size() <= 0) {
                return;
            }
            // The oldest entry in insertion order starts next and is marked running before its
            // request is submitted.
            Map.Entry<String, PreLoadData> next = mPreLoadDataMap.entrySet().iterator().next();
            PreLoadData preLoadData = next.getValue();
            mRunningPreloadUrl = preLoadData.getUrl();
            onInfoMainThread(0, preLoadData.getUrl(), "");
            preLoadRequest(preLoadData);
        }
    }

    /**
     * Queues a preload. It fails with code 400 when caching is off or the queue already holds
     * maxPreloadQueueSize entries (the running one included), and reports code 3 for a URL already
     * queued. Only when the queue was empty does the URL start at once, with code 0.
     */
    private void preLoad(String url, long preloadSeconds, long needPreloadBytes) {
        WLogUtils.d(LOG_TAG, "addPreloadUrl, url:" + url);
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (!config.isCache) {
            WLogUtils.e(LOG_TAG, "addPreloadUrl, url:" + url + "，not use cache，return.");
            onInfoMainThread(400, url, "proxy don't use file cache!!");
            return;
        }

        synchronized (mPreLoadDataMapLock) {
            int preLoadDataMpSize = mPreLoadDataMap.size();
            if (preLoadDataMpSize >= maxPreloadQueueSize) {
                WLogUtils.e(LOG_TAG, "addPreloadUrl, url:" + url + "，out of maxPreloadQueueSize，return.");
                onInfoMainThread(400, url, "预加载请求队列" + " > " + maxPreloadQueueSize + "个, 预加载数量过多.");
                return;
            }

            PreLoadData preLoadDataGet = mPreLoadDataMap.get(url);
            if (preLoadDataGet != null) {
                WLogUtils.e(LOG_TAG, "addPreloadUrl, url:" + url + "，this url is loading, return.");
                onInfoMainThread(3, url, "");
                return;
            }

            // PRELOAD_PROBE_SIZE - 1 is 102399, the last byte index of the 102400-byte probe
            // window that starts at offset 0.
            PreLoadData preLoadData = new PreLoadData(url, preloadSeconds, needPreloadBytes, PRELOAD_PROBE_SIZE - 1);
            mPreLoadDataMap.put(url, preLoadData);
            WLogUtils.d(LOG_TAG, "addPreloadUrl, url:" + url + "，add prload map success.");

            if (preLoadDataMpSize <= 0) {
                mRunningPreloadUrl = url;
                onInfoMainThread(0, preLoadData.getUrl(), "");
                preLoadRequest(preLoadData);
            }
        }

    }

    /**
     * Checks under the lock that the URL is still queued; if it was removed, the queue moves on
     * instead. The task runs on the single preload thread, so stages of all URLs run one at a time
     * in submission order.
     */
    private void preLoadRequest(PreLoadData preLoadData) {
        synchronized (mPreLoadDataMapLock) {
            String url = preLoadData.getUrl();
            PreLoadData preLoadData2 = mPreLoadDataMap.get(url);
            if (preLoadData2 == null) {
                WLogUtils.e(LOG_TAG, "preLoadRequest preLoadData2 == null,return. preLoadData:" + preLoadData);
                preloadDataNext(url);
                return;
            }
        }

        PreLoadDataProcessorRunnable socketDataProcessorRunnable = new PreLoadDataProcessorRunnable(preLoadData);
        try {
            preLoadProcessor.submit(socketDataProcessorRunnable);
        } catch (RejectedExecutionException e) {
            WLogUtils.e(LOG_TAG, "preLoadRequest, preLoadProcessor is shut down, return. preLoadData:" + preLoadData);
        }
    }

    /**
     * 取消预加载地址
     * @param url 地址
     */
    public void removePreloadUrl(String url) {
        WLogUtils.d(LOG_TAG, "removePreloadUrl, url:" + url);
        if (TextUtils.isEmpty(url)) {
            return;
        }

        synchronized (mPreLoadDataMapLock) {
            PreLoadData preLoadData = mPreLoadDataMap.remove(url);
            if (preLoadData == null) {
                WLogUtils.e(LOG_TAG, "removePreloadUrl, url:" + url + ", preLoadData == null, return.");
                return;
            }
        }

        shutDownPreLoadClient(url);

        WLogUtils.d(LOG_TAG, "removePreloadUrl, url:" + url + ", remove success.");
        onInfoMainThread(4, url, "");
    }
    /**
     * 取消所有预加载
     */
    public void removeALLPreload() {
        WLogUtils.d(LOG_TAG, "removeALLPreload");
        synchronized (mPreLoadDataMapLock) {
            LinkedHashMap<String, PreLoadData> temp = new LinkedHashMap<>();
            temp.putAll(mPreLoadDataMap);
            Set<String> set = temp.keySet();
            for (String url : set) {
                removePreloadUrl(url);
            }
            temp.clear();
        }

    }

    /**
     * Shutting a client down while its request is still running is how a stage is stopped early.
     */
    private void shutDownPreLoadClient(String url) {
        synchronized (preloadClientsLock) {
            HttpProxyCacheServerClients client = mPreLoadClientsMap.remove(url);
            WLogUtils.e(LOG_TAG, "shutDownPreLoadClient, url:" + url + "_client:" + client);
            if (client != null) {
                client.shutdown();
            }
        }
    }

    /**
     * Task for socketProcessor that parses one accepted socket.
     */
    private final class SocketProcessorRunnable implements Runnable {
        private final Socket socket;

        public SocketProcessorRunnable(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            WLogUtils.d(LOG_TAG, "processSocket, socket hashcode :" + socket.hashCode());
            processSocket(socket);
        }
    }

    /**
     * Task for socketDataProcessor that serves one data request with the URL already rewritten by
     * dealwithM3u8Url.
     */
    private final class SocketDataProcessorRunnable implements Runnable {
        private final Socket socket;
        private final GetRequest request;
        private final String url;

        public SocketDataProcessorRunnable(Socket socket, GetRequest request, String url) {
            this.socket = socket;
            this.request = request;
            this.url = url;
        }

        @Override
        public void run() {
            WLogUtils.d(LOG_TAG, "processSocketData, socket hashcode:" + socket.hashCode());
            processSocketData(socket, request, url);
        }
    }

    /**
     * Body of the accept thread; it counts the latch down before blocking in accept.
     */
    private final class WaitRequestsRunnable implements Runnable {
        private final CountDownLatch startSignal;

        public WaitRequestsRunnable(CountDownLatch startSignal) {
            this.startSignal = startSignal;
        }

        @Override
        public void run() {
            startSignal.countDown();
            waitForRequest();
        }
    }

    /**
     * Task for the single-thread preload pool that runs one stage.
     */
    private final class PreLoadDataProcessorRunnable implements Runnable {
        private PreLoadData preLoadData;

        public PreLoadDataProcessorRunnable(PreLoadData preLoadData) {
            this.preLoadData = preLoadData;
        }

        @Override
        public void run() {
            preLoadData(preLoadData);
        }
    }

    public void registerOnPreLoadInfoListener(OnPreLoadInfoListener preLoadListener) {
        mPreLoadInfoListener = preLoadListener;
        WLogUtils.d(LOG_TAG, "registerOnPreLoadInfoListener() ---> preLoadListener:" + preLoadListener);
    }

    /**
     * Applies to moov parse failures detected after this call.
     */
    public  void setAutoDeletePreloadErrorFile(boolean autoDeletePreloadErrorFile) {
        this.autoDeletePreloadErrorFile = autoDeletePreloadErrorFile;
        WLogUtils.d(LOG_TAG, "setAutoDeletePreloadErrorFile, autoDeletePreloadErrorFile:" + autoDeletePreloadErrorFile);
    }

    /**
     * Checked only when a URL is added; lowering it does not drop entries already queued.
     */
    public void setMaxPreloadQueueSize(int size) {
        maxPreloadQueueSize = size;
        WLogUtils.d(LOG_TAG, "setMaxPreloadQueueSize, maxPreloadQueueSize:" + maxPreloadQueueSize);
    }

    /**
     * Every preload code is posted to the main looper, so the application listener and queue
     * hand-over run on the main thread even when raised from download threads.
     */
    private void onInfoMainThread(final int infoId, final String url, final String errorMs) {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                mOnPreLoadInfoListener.onInfo(infoId, url, errorMs);
            }
        });
    }

    public interface ClearCacheCallback {
        void deleteComplete(List<String> failDeleteFilePaths);

        void deleteFail(String reason);
    }

    /**
     * 缓存的或支持的(加密)类型
     */
    public List<String> getSupportEncryptionTypeList() {
        List<String> encryptionTypeList = EncryptType.getSupportEncryptionTypeList();
        WLogUtils.d(LOG_TAG, "getSupportEncryptionTypeList() ---> result:" + encryptionTypeList.toString());
        return encryptionTypeList;
    }

    public String getSupportEncryptionVersion() {
        String version = EncryptType.getSupportEncryptionVersion();
        WLogUtils.d(LOG_TAG, "getSupportEncryptionVersion() ---> result:" + version);
        return version;
    }

    /**
     * 为每个加密的 url 链接创建对应的代理假链接
     * @param encryptionUrl 真实加密的 url 链接
     * @return 本地代理假链接
     */
    public <T> String getProxyUrl(String encryptionUrl, EncrytionCallback<T> encrytionCallback) {
        return getProxyUrl(encryptionUrl, null, encrytionCallback);
    }

    /**
     * 为每个加密的 url 链接创建对应的代理假链接
     * @param encryptionUrl 真实加密的 url 链接
     * @param encrytionCallback 用户需要主动调用的请求拿到自己对应 url 的加密期
     * @return 本地代理假链接
     */
    public <T> String getProxyUrl(String encryptionUrl, T exlude, EncrytionCallback<T> encrytionCallback) {
        synchronized (ENCRYPTION_LOCK) {
            if (mEncryption == null) {
                mEncryption = new Encryption<>();
            }

            mEncryption.putEncryptionCallbackToMap(encryptionUrl, encrytionCallback, exlude);
            EncrytionScheme<T> mp4EncryptionScheme = config.isLive ? new LiveEncrytionScheme<T>() : new Mp4EncryptionScheme<T>();
            setEncryptionScheme(encryptionUrl, mp4EncryptionScheme);
            return getProxyUrl(encryptionUrl);
        }
    }

    /**
     * 为每个加密的 url 链接设置加密通道
     * @param url 真实加密的 url 链接
     * @param encrytionScheme 加密通道
     */
    public <T> void setEncryptionScheme(String url, EncrytionScheme<T> encrytionScheme) {
        WLogUtils.d(LOG_TAG, "setEncryptionScheme() ---> url: " + url + "  ,scheme:" + encrytionScheme.toString());
        synchronized (ENCRYPTION_LOCK) {
            if (mEncryption == null) {
                mEncryption = new Encryption<>();
            }

            mEncryption.putEncryptionSchemeToMap(url, encrytionScheme);
            config.isCache = false;
        }
    }

    public interface EncrytionCallback<T> {
        T obtionEncrytionData(String url);
    }

    public interface ProxyUrlCallback {
        void obtainProxyUrl(String url, List<M3u8Attrs> m3u8AttrList);
    }

    /**
     * Collects settings into a Config; maxCacheSize, maxCacheFilesCount and diskUsage each replace
     * the disk usage policy, so the last of these calls wins.
     */
    public static final class Builder {
        /**
         * 512 * 1024 * 1024 = 536870912 bytes of cache by default.
         */
        private static final long DEFAULT_MAX_SIZE = 512 * 1024 * 1024;
        private File cacheRoot;
        private FileNameGenerator fileNameGenerator;
        private DiskUsage diskUsage;
        private SourceInfoStorage sourceInfoStorage;
        private HeaderInjector headerInjector;
        private long timeout = -1l;
        private boolean isCache = true;
        private boolean isLive = false;
        private boolean writeCacheFromOtherThread = true;

        /**
         * Also sets the static context used by the server, and picks defaults: an individual cache
         * directory, size-limited disk usage, MD5 file names, no extra headers and a timeout of
         * 10000.
         */
        public Builder(Context context) {
            mContext = context;
            this.sourceInfoStorage = SourceInfoStorageFactory.newSourceInfoStorage(context);
            this.cacheRoot = StorageUtils.getIndividualCacheDirectory(context);
            this.diskUsage = new TotalSizeLruDiskUsage(DEFAULT_MAX_SIZE);
            this.fileNameGenerator = new Md5FileNameGenerator();
            this.headerInjector = new EmptyHeadersInjector();
            this.timeout = 10000L;
            this.isCache = true;
            this.isLive = false;
            this.writeCacheFromOtherThread = true;
        }

        public Builder cacheDirectory(File val) {
            cacheRoot = checkNotNull(val);
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator val) {
            fileNameGenerator = checkNotNull(val);
            return this;
        }

        public Builder maxCacheSize(long val) {
            diskUsage = new TotalSizeLruDiskUsage(val);
            return this;
        }

        public Builder requestTimeout(long val) {
            timeout = val;
            return this;
        }

        public Builder needCache(boolean val) {
            isCache = val;
            return this;
        }

        public Builder maxCacheFilesCount(int val) {
            diskUsage = new TotalCountLruDiskUsage(val);
            return this;
        }

        public Builder diskUsage(DiskUsage val) {
            diskUsage = checkNotNull(val);
            return this;
        }

        public Builder headerInjector(HeaderInjector val) {
            headerInjector = checkNotNull(val);
            return this;
        }

        public Builder live(boolean val) {
            isLive = val;
            return this;
        }

        public Builder writeCacheFromOtherThread(boolean val) {
            writeCacheFromOtherThread = val;
            return this;
        }

        /**
         * Starting the server happens here: the constructor binds the socket and starts the accept
         * thread, and it throws IllegalStateException if that fails.
         */
        public HttpProxyCacheServer build() {
            Config config = buildConfig();
            WLogUtils.d(LOG_TAG, "HttpProxyCacheServer,config:" + config);
            return new HttpProxyCacheServer(config);
        }

        private Config buildConfig() {
            WLogUtils.i(LOG_TAG, "视频缓存当前版本:4.4.3.0");
            // Argument order matches the Config constructor used in getPreLoadClients; the last
            // argument is writeCacheFromOtherThread.
            return new Config(cacheRoot, fileNameGenerator, diskUsage, sourceInfoStorage, headerInjector, timeout, isCache, isLive, writeCacheFromOtherThread);
        }

    }
}
