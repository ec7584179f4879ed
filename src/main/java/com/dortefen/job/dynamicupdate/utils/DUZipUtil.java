package com.dortefen.job.dynamicupdate.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DUZipUtil {

    /**
     * 解压zipPath到destDir；落在destDir之外的条目抛IOException
     */
    public static void unZipFiles(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        dest.mkdirs();
        String base = dest.getCanonicalPath() + File.separator;
        try (ZipFile zip = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(base)) {
                    throw new IOException("zip entry outside target dir: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        os.write(buf, 0, len);
                    }
                }
            }
        }
    }
}
