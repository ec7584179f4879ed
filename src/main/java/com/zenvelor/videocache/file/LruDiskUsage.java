package com.zenvelor.videocache.file;

import com.zenvelor.videocache.HttpProxyCacheServer;
import com.zenvelor.videocache.log.WLogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Touching a file marks it as used and then trims the directory in the background, oldest
 * files first, until the limit holds.
 */
public abstract class LruDiskUsage implements DiskUsage {

    private static final String LOG_TAG = "LruDiskUsage";
    private final ExecutorService workerThread = Executors.newSingleThreadExecutor();

    protected abstract boolean accept(File file, long totalSize, int totalCount);

    @Override
    public void touch(File file) throws IOException {
        if (file.exists() && !file.setLastModified(System.currentTimeMillis())) {
            throw new IOException("Error set last modified date to " + file);
        }
        workerThread.submit(() -> trim(file));
    }

    private synchronized void trim(File touched) {
        File directory = touched.getParentFile();
        File[] files = directory == null ? null : directory.listFiles();
        if (files == null) {
            return;
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        list.sort(Comparator.comparingLong(File::lastModified));
        long totalSize = 0;
        for (File f : list) {
            totalSize += f.length();
        }
        int totalCount = list.size();
        for (File f : list) {
            if (accept(f, totalSize, totalCount) || f.equals(touched)) {
                continue;
            }
            long length = f.length();
            if (f.delete()) {
                totalSize -= length;
                totalCount--;
                WLogUtils.d(LOG_TAG, "Cache file " + f + " is deleted because it exceeds cache limit");
            }
        }
    }

    @Override
    public void clearCache(File directory, HttpProxyCacheServer.ClearCacheCallback callback) {
        workerThread.submit(() -> {
            File[] files = directory.listFiles();
            if (files == null) {
                if (callback != null) {
                    callback.deleteFail(directory.getAbsolutePath());
                }
                return;
            }
            List<String> failed = new ArrayList<>();
            for (File f : files) {
                if (f.isFile() && !f.delete()) {
                    failed.add(f.getAbsolutePath());
                }
            }
            if (callback != null) {
                callback.deleteComplete(failed);
            }
        });
    }
}
