package com.zenvelor.videocache;

import android.text.TextUtils;

import com.zenvelor.videocache.downloadJson.ConfigElement;
import com.zenvelor.videocache.internalinterface.DataLoadCacheListener;
import com.zenvelor.videocache.internalinterface.DataLoadInfo;
import com.zenvelor.videocache.internalinterface.InternalConfig;
import com.zenvelor.videocache.log.WLogUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the requests for one url. A finished cache file is served from disk; otherwise the bytes
 * come from the origin and, where they extend the cached head of the file, are written to the
 * ".download" file, which is renamed once it holds the whole source.
 */
class HttpProxyCacheServerClients {

    private static final String LOG_TAG = "HttpProxyCacheServerClients";
    private static final Pattern CONTENT_RANGE_TOTAL = Pattern.compile("/(\\d+)\\s*$");
    private static final Map<String, Object> FILE_LOCKS = new ConcurrentHashMap<>();

    private final String url;
    private final Config config;
    private final AtomicInteger clientsCount = new AtomicInteger(0);
    private final List<CacheListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<HttpURLConnection> connections = ConcurrentHashMap.newKeySet();
    private volatile boolean stopped;
    private final AtomicInteger shutdownCount = new AtomicInteger(0);
    private final ThreadLocal<Integer> requestGeneration = new ThreadLocal<>();

    HttpProxyCacheServerClients(String url, Config config) {
        this.url = Preconditions.checkNotNull(url);
        this.config = Preconditions.checkNotNull(config);
    }

    /**
     * socket is null for a preload: the bytes then go to the cache only.
     */
    public void processRequest(GetRequest request, Socket socket, InternalConfig internalConfig) throws ProxyCacheException, IOException {
        clientsCount.incrementAndGet();
        requestGeneration.set(shutdownCount.get());
        try {
            File cacheFile = config.generateCacheFile(url);
            if (config.isCache && cacheFile.exists()) {
                serveFromCache(cacheFile, request, socket);
                config.diskUsage.touch(cacheFile);
                return;
            }
            try {
                serveFromSource(request, socket, internalConfig);
            } catch (IOException e) {
                if (socket == null && internalConfig != null && internalConfig.getmDataRequestErrorListener() != null) {
                    internalConfig.getmDataRequestErrorListener().throwExcepiton(e);
                    return;
                }
                throw e;
            }
        } finally {
            clientsCount.decrementAndGet();
        }
    }

    private void serveFromCache(File cacheFile, GetRequest request, Socket socket) throws IOException {
        long total = cacheFile.length();
        long offset = Math.min(request.rangeOffset, total);
        long end = request.rangeEndOffset >= 0 ? Math.min(request.rangeEndOffset, total - 1) : total - 1;
        SourceInfo sourceInfo = config.sourceInfoStorage.get(url);
        String mime = sourceInfo != null ? sourceInfo.mime : null;
        WLogUtils.d(LOG_TAG, "serveFromCache, url:" + url + ", range:" + offset + "-" + end);
        notifyListeners(cacheFile, total, total, end + 1);
        if (socket == null) {
            return;
        }
        OutputStream out = socket.getOutputStream();
        out.write(responseHeaders(request.partial, offset, end, total, mime).getBytes("UTF-8"));
        try (RandomAccessFile file = new RandomAccessFile(cacheFile, "r")) {
            file.seek(offset);
            byte[] buffer = new byte[ProxyCacheUtils.DEFAULT_BUFFER_SIZE];
            long remaining = end - offset + 1;
            while (remaining > 0 && !isStopped()) {
                int read = file.read(buffer, 0, (int) Math.min(buffer.length, remaining));
                if (read == -1) {
                    break;
                }
                out.write(buffer, 0, read);
                remaining -= read;
            }
        }
        out.flush();
    }

    private void serveFromSource(GetRequest request, Socket socket, InternalConfig internalConfig) throws IOException, ProxyCacheException {
        HttpURLConnection connection = openConnection(request);
        connections.add(connection);
        RandomAccessFile cacheWriter = null;
        try {
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new ProxyCacheException("Error fetching " + url + ", response code " + code);
            }
            long contentLength = connection.getContentLengthLong();
            long offset = request.rangeOffset;
            long total = -1;
            InputStream in = connection.getInputStream();
            if (code == HttpURLConnection.HTTP_PARTIAL) {
                String contentRange = connection.getHeaderField("Content-Range");
                Matcher matcher = contentRange == null ? null : CONTENT_RANGE_TOTAL.matcher(contentRange);
                total = matcher != null && matcher.find() ? Long.parseLong(matcher.group(1)) : -1;
            } else {
                total = contentLength;
                long skipped = 0;
                while (skipped < offset) {
                    long n = in.skip(offset - skipped);
                    if (n <= 0) {
                        break;
                    }
                    skipped += n;
                }
            }
            long end = request.rangeEndOffset >= 0 ? request.rangeEndOffset : total - 1;
            if (total > 0) {
                end = Math.min(end, total - 1);
                config.sourceInfoStorage.put(url, new SourceInfo(url, total, connection.getContentType()));
            }
            OutputStream out = null;
            if (socket != null) {
                out = socket.getOutputStream();
                out.write(responseHeaders(request.partial, offset, end, total, connection.getContentType()).getBytes("UTF-8"));
            }

            boolean cache = config.isCache && !config.isLive && total > 0;
            File tmpFile = new File(config.cacheRoot, config.fileNameGenerator.generate(url) + ".download");
            if (cache) {
                config.cacheRoot.mkdirs();
                cacheWriter = new RandomAccessFile(tmpFile, "rw");
            }
            Object fileLock = lockOf(tmpFile);
            byte[] buffer = new byte[ProxyCacheUtils.DEFAULT_BUFFER_SIZE];
            long position = offset;
            long startTime = System.currentTimeMillis();
            int read;
            while (!isStopped() && (end < 0 || position <= end) && (read = in.read(buffer, 0, (int) (end < 0 ? buffer.length : Math.min(buffer.length, end - position + 1)))) != -1) {
                if (cacheWriter != null) {
                    synchronized (fileLock) {
                        // Only bytes that join the cached head are written, so the file is
                        // never sparse.
                        if (position <= tmpFile.length()) {
                            cacheWriter.seek(position);
                            cacheWriter.write(buffer, 0, read);
                        }
                    }
                }
                if (out != null) {
                    out.write(buffer, 0, read);
                }
                position += read;
                notifyListeners(tmpFile, total, cacheWriter != null ? tmpFile.length() : 0, position);
            }
            if (out != null) {
                out.flush();
            }
            reportSpeed(internalConfig, position - offset, System.currentTimeMillis() - startTime);
            if (cacheWriter != null) {
                cacheWriter.close();
                cacheWriter = null;
                completeIfFinished(tmpFile, total, fileLock);
            }
        } finally {
            ProxyCacheUtils.close(cacheWriter);
            connections.remove(connection);
            connection.disconnect();
        }
    }

    private HttpURLConnection openConnection(GetRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        int timeout = config.timeout > 0 ? (int) config.timeout : 0;
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        Map<String, String> headers = config.headerInjector.addHeaders(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        if (request.rangeOffset > 0 || request.rangeEndOffset >= 0) {
            connection.setRequestProperty("Range", "bytes=" + request.rangeOffset + "-" + (request.rangeEndOffset >= 0 ? request.rangeEndOffset : ""));
        }
        return connection;
    }

    private void completeIfFinished(File tmpFile, long total, Object fileLock) throws IOException {
        synchronized (fileLock) {
            if (!tmpFile.exists() || tmpFile.length() < total) {
                return;
            }
            File completed = config.generateCacheFile(url);
            if (!tmpFile.renameTo(completed)) {
                throw new IOException("Error renaming file " + tmpFile + " to " + completed);
            }
            WLogUtils.d(LOG_TAG, "cache completed, url:" + url + ", file:" + completed);
            config.diskUsage.touch(completed);
        }
    }

    private boolean isStopped() {
        Integer started = requestGeneration.get();
        return started == null ? stopped : started != shutdownCount.get();
    }

    private static Object lockOf(File file) {
        String key = file.getAbsolutePath();
        Object lock = FILE_LOCKS.get(key);
        if (lock == null) {
            FILE_LOCKS.putIfAbsent(key, new Object());
            lock = FILE_LOCKS.get(key);
        }
        return lock;
    }

    private void reportSpeed(InternalConfig internalConfig, long bytes, long millis) {
        if (internalConfig == null || internalConfig.getInternetSpeedCallback() == null || bytes <= 0 || millis <= 0) {
            return;
        }
        internalConfig.getInternetSpeedCallback().onInternetSpeedChanged(bytes * 1000f / millis);
    }

    private void notifyListeners(File file, long total, long cachedSize, long cachedOffset) {
        if (listeners.isEmpty()) {
            return;
        }
        int percents = total > 0 ? (int) (cachedSize * 100 / total) : 0;
        List<ConfigElement> elements = new ArrayList<>();
        if (cachedSize > 0) {
            elements.add(new ConfigElement(0, cachedSize));
        }
        for (CacheListener listener : listeners) {
            if (listener instanceof DataLoadCacheListener) {
                ((DataLoadCacheListener) listener).onCacheAvailable(new DataLoadInfo(file, total, cachedSize, cachedOffset, elements));
            } else {
                listener.onCacheAvailable(file, url, percents);
            }
        }
    }

    private String responseHeaders(boolean partial, long offset, long end, long total, String mime) {
        StringBuilder headers = new StringBuilder();
        headers.append(partial ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n");
        headers.append("Accept-Ranges: bytes\r\n");
        if (total > 0) {
            headers.append("Content-Length: ").append(end - offset + 1).append("\r\n");
            if (partial) {
                headers.append("Content-Range: bytes ").append(offset).append('-').append(end).append('/').append(total).append("\r\n");
            }
        }
        if (!TextUtils.isEmpty(mime)) {
            headers.append("Content-Type: ").append(mime).append("\r\n");
        }
        headers.append("\r\n");
        return headers.toString();
    }

    public void registerCacheListener(CacheListener cacheListener) {
        if (cacheListener != null && !listeners.contains(cacheListener)) {
            listeners.add(cacheListener);
        }
    }

    public void unregisterCacheListener(CacheListener cacheListener) {
        listeners.remove(cacheListener);
    }

    public void shutdown() {
        stopped = true;
        shutdownCount.incrementAndGet();
        listeners.clear();
        for (HttpURLConnection connection : connections) {
            connection.disconnect();
        }
        connections.clear();
    }

    public boolean deleteCacheFile() {
        File completed = config.generateCacheFile(url);
        File tmpFile = new File(config.cacheRoot, completed.getName() + ".download");
        boolean deleted = true;
        for (File file : new File[]{completed, tmpFile}) {
            if (file.exists() && !file.delete()) {
                deleted = false;
            }
        }
        return deleted;
    }

    public int getClientsCount() {
        return clientsCount.get();
    }
}
