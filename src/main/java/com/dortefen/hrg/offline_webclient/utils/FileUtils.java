package com.dortefen.hrg.offline_webclient.utils;

import android.content.Context;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 离线包目录：files/offline_web/packages.json 为已安装包的索引；
 * files/offline_web/{projectId}/{version}/ 下放下载文件、安装包 package.zip 与解压目录 work
 */
public class FileUtils {

    private static final String ROOT = "offline_web";

    public static String getPackageRoot(Context context) {
        return new File(context.getFilesDir(), ROOT).getAbsolutePath();
    }

    public static String getPackageIndexFileName(Context context) {
        return getPackageRoot(context) + File.separator + "packages.json";
    }

    public static String getPackageRootByPackageId(Context context, String packageId) {
        return getPackageRoot(context) + File.separator + packageId;
    }

    private static String getVersionDir(Context context, String packageId, String version) {
        return getPackageRootByPackageId(context, packageId) + File.separator + version;
    }

    public static String getPackageDownloadName(Context context, String packageId, String version) {
        return getVersionDir(context, packageId, version) + File.separator + "download.tmp";
    }

    public static String getPackageUpdateName(Context context, String packageId, String version) {
        return getVersionDir(context, packageId, version) + File.separator + "package.zip";
    }

    public static String getPackageMergePatch(Context context, String packageId, String version) {
        return getVersionDir(context, packageId, version) + File.separator + "merged.zip";
    }

    public static String getPackageWorkName(Context context, String packageId, String version) {
        return getVersionDir(context, packageId, version) + File.separator + "work";
    }

    public static String getIPackFileName(Context context, String packageId, String version, String projectName) {
        return getPackageWorkName(context, packageId, version) + File.separator + projectName + File.separator + "ipack.json";
    }

    /**
     * 离线包目录所在分区的可用空间不少于 minAvailableKb 时为true
     */
    public static boolean isPackageRootStorageFull(Context context, long minAvailableKb) {
        try {
            StatFs statFs = new StatFs(context.getFilesDir().getAbsolutePath());
            return statFs.getAvailableBytes() / 1024 >= minAvailableKb;
        } catch (Exception e) {
            return false;
        }
    }

    public static InputStream getInputStream(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try {
            return new FileInputStream(file);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 复制并覆盖目标文件
     */
    public static boolean copyFileCover(String src, String dest) {
        File srcFile = new File(src);
        if (!srcFile.isFile()) {
            return false;
        }
        File destFile = new File(dest);
        File parent = destFile.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(srcFile); OutputStream out = new FileOutputStream(destFile, false)) {
            copy(in, out);
            return true;
        } catch (Exception e) {
            Logger.e("copy file error: " + e.getMessage());
            return false;
        }
    }

    /**
     * 文件不存在也算删除成功
     */
    public static boolean delFile(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    public static void deleteFile(String path) {
        if (path != null) {
            delFile(path);
        }
    }

    public static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }

    /**
     * 解压到目标目录（先清空），跳出目标目录的条目视为失败
     */
    public static boolean unZipFolder(String zipFile, String outDir) throws Exception {
        File out = new File(outDir);
        deleteDir(out);
        if (!out.mkdirs()) {
            return false;
        }
        String outPath = out.getCanonicalPath() + File.separator;
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zin.getNextEntry()) != null) {
                File target = new File(out, entry.getName());
                if (!target.getCanonicalPath().startsWith(outPath)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream os = new FileOutputStream(target)) {
                    copy(zin, os);
                }
            }
        }
        return true;
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
