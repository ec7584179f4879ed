/*
 * Compresses byte arrays with maximum-level Deflater and extracts zip archives into a directory.
 * Extraction canonicalises the target directory once. It then writes an entry only if the entry
 * name is non-empty and has no "../" segment, and the entry's resolved path starts with that
 * canonical base, so the two private checks gate every file written.
 */
package com.dortefen.client.core.utils;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtil {
    /**
     * Returns null or an empty array unchanged. Otherwise the result is a zlib-wrapped deflate
     * stream from the default Deflater, not a zip archive, built in a buffer whose initial
     * capacity is the input length.
     */
    public static byte[] compress(byte[] data) {
        if (data != null && data.length != 0) {
            int dataLen = data.length;
            ByteArrayOutputStream baos = new ByteArrayOutputStream(dataLen);
            Deflater zipper = new Deflater();

            try {
                zipper.setLevel(9);
                zipper.setInput(data, 0, dataLen);
                // finish() must come before the loop: without it deflate keeps returning 0,
                // finished() never becomes true and the loop would not end.
                zipper.finish();
                byte[] buffer = new byte[1024];

                while(!zipper.finished()) {
                    int n = zipper.deflate(buffer);
                    baos.write(buffer, 0, n);
                }
            } finally {
                // end() releases the native zlib memory even when deflate throws.
                zipper.end();
            }

            return baos.toByteArray();
        } else {
            return data;
        }
    }

    public static void unZipFiles(String zipPath, String descDir) throws IOException {
        unZipFiles(new File(zipPath), descDir);
    }

    public static void unZipFiles(File zipFile, String descDir) throws IOException {
        File pathFile = new File(descDir);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }

        // The trailing separator stops a sibling such as /data/out2 from passing a prefix check
        // against /data/out.
        String basePath = pathFile.getCanonicalPath() + File.separator;

        ZipFile zip = new ZipFile(zipFile);
        try {
        Enumeration<? extends ZipEntry> entries = zip.entries();

        while(entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            String entryName = entry.getName();
            // The path is built from the raw descDir string, not the canonical base, and every
            // asterisk is replaced with a slash.
            String outPath = (descDir + entryName).replaceAll("\\*", "/");
            if (isPathVerify(entryName) && isInsideDir(outPath, basePath)) {
                InputStream in = zip.getInputStream(entry);
                try {
                // Character code 47 is '/', so this creates every directory above the entry's own
                // path.
                File file = new File(outPath.substring(0, outPath.lastIndexOf(47)));
                if (!file.exists()) {
                    file.mkdirs();
                }

                file = new File(outPath);
                // For a directory entry such as "dir/" the mkdirs above already created it, so
                // only regular files are copied, in 1 KB chunks.
                if (!file.isDirectory()) {
                    OutputStream out = new FileOutputStream(outPath);
                    try {
                    byte[] buf1 = new byte[1024];

                    int len;
                    while((len = in.read(buf1)) > 0) {
                        out.write(buf1, 0, len);
                    }

                    in.close();
                    out.close();
                    } finally {
                        out.close();
                    }
                }
                } finally {
                    in.close();
                }
            }
        }
        } finally {
            zip.close();
        }

    }

    private static boolean isPathVerify(String path) {
        return !TextUtils.isEmpty(path) && !path.contains("../");
    }

    /**
     * getCanonicalPath resolves ".." segments and symbolic links before the prefix comparison.
     */
    private static boolean isInsideDir(String path, String basePath) throws IOException {
        return new File(path).getCanonicalPath().startsWith(basePath);
    }
}
