package com.dortefen.zlog.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

    private ZipUtils() {
    }

    /**
     * 压缩包中的一项
     */
    public abstract static class Entry {
        final String name;

        Entry(String name) {
            this.name = name;
        }

        abstract void writeTo(ZipOutputStream out) throws IOException;
    }

    public static class FileEntry extends Entry {
        private final File file;

        public FileEntry(String name, File file) {
            super(name);
            this.file = file;
        }

        @Override
        void writeTo(ZipOutputStream out) throws IOException {
            try (InputStream in = new FileInputStream(file)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
        }
    }

    public static class BytesEntry extends Entry {
        private final byte[] bytes;

        public BytesEntry(String name, byte[] bytes) {
            super(name);
            this.bytes = bytes;
        }

        @Override
        void writeTo(ZipOutputStream out) throws IOException {
            out.write(bytes);
        }
    }

    /**
     * @return 全部写入成功；失败时删除不完整的压缩包
     */
    public static boolean zipFiles(String zipPath, Set<Entry> entries) {
        File zipFile = new File(zipPath);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (Entry entry : entries) {
                out.putNextEntry(new ZipEntry(entry.name));
                entry.writeTo(out);
                out.closeEntry();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            zipFile.delete();
            return false;
        }
    }
}
