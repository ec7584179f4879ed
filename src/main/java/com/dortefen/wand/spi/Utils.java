/*
 * Finds ServiceIndexer implementations by opening the installed APK as a zip, reading the services
 * entry named after ServiceIndexer line by line, and instantiating each listed class reflectively.
 * A class that fails to load, construct or cast is skipped with a printed stack trace, and an
 * unreadable APK yields an empty list, so callers get whatever subset succeeded. The class is
 * marked deprecated.
 */
package com.dortefen.wand.spi;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.wand.spi.annotation.ServiceIndexer;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

@Deprecated
class Utils {

    /**
     * 获得全部的 ServiceIndexer 的实例
     */
    public static Set<ServiceIndexer> getServiceIndexes(Context context) {
        List<String> serviceIndexes = readServiceIndexes(context);
        Set<ServiceIndexer> result = new HashSet<ServiceIndexer>(serviceIndexes.size());

        for (String clazz : serviceIndexes) {
            try {
                // The cast on the Class is unchecked; a listed class that is not a ServiceIndexer
                // fails with ClassCastException on the assignment below, which the catch turns
                // into a skip.
                Class<ServiceIndexer> serviceIndexerClass = (Class<ServiceIndexer>)Class.forName(clazz);
                ServiceIndexer indexer = serviceIndexerClass.newInstance();
                result.add(indexer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     *  从 apk 中读取实现了 ServiceIndexer 的类名列表
     */
    public static List<String> readServiceIndexes(Context context) {
        String filePath = context.getApplicationInfo().sourceDir;
        ZipFile zipFile = null;
        BufferedReader reader = null;
        List<String> classes = new ArrayList<String>();
        try {
            zipFile = new ZipFile(filePath);
            final String entryName = "META-INF/services/" + ServiceIndexer.class.getName();

            ZipEntry serviceEntry = zipFile.getEntry(entryName);
            // An entry whose size is unknown (-1) or zero is treated like a missing one, and the
            // empty list is returned.
            if (serviceEntry != null && serviceEntry.getSize() > 0) {
                reader = new BufferedReader(new InputStreamReader(zipFile.getInputStream(serviceEntry)));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Only empty lines are dropped; others are kept verbatim, without trimming,
                    // and any that is not a loadable class name is skipped later in
                    // getServiceIndexes.
                    if (!TextUtils.isEmpty(line)) {
                        classes.add(line);
                    }
                }
            }
            // The finally block still closes the reader and then the zip before this value is
            // returned.
            return classes;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(reader);
            close(zipFile);
        }
        return classes;
    }

    /**
     * Takes Object so the reader and the ZipFile go through one helper; a close failure is printed
     * rather than thrown, so the second close in readServiceIndexes still runs.
     */
    public static void close(Object closeable) {
        if (closeable != null) {

            if (closeable instanceof Closeable) {
                try {
                    ((Closeable)closeable).close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (closeable instanceof ZipFile) {
                try {
                    ((ZipFile)closeable).close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
