/*
 * Reads the lines of a META-INF/services entry straight from the APK zip at
 * ApplicationInfo.sourceDir. Lines come back exactly as written, with no trimming and no removal
 * of blank or comment lines. Every I/O error is printed and swallowed, so callers get whatever was
 * read, possibly an empty list.
 */
package com.dortefen.wand.spi.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class Utils {

    private static final String PREFIX = "META-INF/services/";

    /**
     * Appends to the caller's list; closing the reader also closes the stream.
     */
    public static void readLines(InputStream is, List<String> lines) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(reader);
        }
    }

    public static void close(Closeable closeable) {
        try {
            if (null != closeable) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void close(ZipFile closeable) {
        try {
            if (null != closeable) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static List<String> readMetaInfService(Context context, Class claz) {
        // sourceDir is the path of the installed APK, which is opened as a zip below.
        ApplicationInfo info = context.getApplicationInfo();
        String sourceDir = info.sourceDir;
        return readMetaInfService(sourceDir, claz);
    }

    public static List<String> readMetaInfService(String sourceDir, Class claz) {
        // Example: for ServiceIndexer this is
        // "META-INF/services/com.dortefen.wand.spi.ServiceIndexer".
        String kindName = PREFIX + claz.getName();
        ZipFile sourceFile = null;
        List<String> lines = new ArrayList<>();
        try {
            sourceFile = new ZipFile(sourceDir);
            // A missing entry makes getInputStream return null; readLines then fails while
            // building its reader, prints the error, and the list stays empty.
            InputStream is = sourceFile.getInputStream(new ZipEntry(kindName));
            Utils.readLines(is, lines);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Utils.close(sourceFile);
            // returning here also swallows errors thrown while reading
            return lines;
        }
    }
}
