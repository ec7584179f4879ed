/*
 * Builds the on-disk layout of the JS engine under the app's private files directory and provides
 * file helpers for it. Every path getter derives from getJSMainDirPath, so the tree is files/js
 * with local, air and cache beneath it. The local version file sits in local, while the air
 * version file, update zip and unpacked bin sit in air. The helpers delete a directory tree
 * recursively, replace one directory with another by deleting the target and then renaming, and
 * create a file along with any missing parent directories.
 */
package com.dortefen.job.dynamicupdate.jsengine.utils;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class DUFileUtil {
    /** 存放js的根目录的名字 **/
    private static final String PATH_JS_MAIN_DIR_NAME = "js";
    /** 存放assets中本地js资源的目录名 **/
    private static final String PATH_JS_LOCAL_DIR_NAME = "local";
    /** 存放assets中本地js资源的版本号的文件名  **/
    private static final String PATH_JS_LOCAL_VERSION_PATH_NAME = "local_version";
    /** 存放air请求回来的目录的路径  **/
    private static final String PATH_JS_AIR_PATH_NAME = "air";

    /** 存放air请求回来的js资源包的版本号的文件名 **/
    private static final String PATH_JS_AIR_VERSION_PATH_NAME = "air_version";
    /** 存放air请求回来的js资源包的压缩包的文件名 **/
    private static final String PATH_JS_AIR_ZIP_PATH_NAME = "js_update.zip";

    /** 存放解压后的bin文件名 **/
    private static final String PATH_JS_AIR_BIN_PATH_NAME = "js_update.bin";

    /** js引擎的缓存目录 **/
    private static final String PATH_JS_CACHE_DIR_NAME = "cache";

    public static final String JS_DIR_PATH_TEMPLATES = "templates";

    public static final String LAYOUT = "layout/";

    /**
     * 获取js的根目录路径
     */
    public static String getJSMainDirPath(Context context) {
        // Example: with a files directory of /data/data/pkg/files this yields
        // /data/data/pkg/files/js; only the string is built and nothing is created on disk.
        return context.getFilesDir().getAbsolutePath() + File.separator + PATH_JS_MAIN_DIR_NAME;
    }

    /**
     * 获取assets本地js资源的目录的路径
     */
    public static String getJSLocalDirPath(Context context) {
        return getJSMainDirPath(context) + File.separator + PATH_JS_LOCAL_DIR_NAME;
    }

    /**
     * 获取assets本地js资源文件的版本号的文件路径
     */
    public static String getJSLocalVersionPath(Context context) {
        return getJSLocalDirPath(context) + File.separator + PATH_JS_LOCAL_VERSION_PATH_NAME;
    }

    /**
     * 获取air请求回来的目录的路径
     */
    public static String getJSAirPath(Context context) {
        return getJSMainDirPath(context) + File.separator + PATH_JS_AIR_PATH_NAME;
    }

    /**
     * 获取air请求回来的js资源包的版本号的文件路径
     */
    public static String getJSAirVersionPath(Context context) {
        return getJSAirPath(context) + File.separator + PATH_JS_AIR_VERSION_PATH_NAME;
    }

    /**
     * 获取air请求回来的js资源包的压缩包的路径
     */
    public static String getJSAirUpdateZipPath(Context context) {
        return getJSAirPath(context) + File.separator + PATH_JS_AIR_ZIP_PATH_NAME;
    }

    /**
     * 获取解压后的bin文件路径
     */
    public static String getJSAirUpdateBinPath(Context context) {
        return getJSAirPath(context) + File.separator + PATH_JS_AIR_BIN_PATH_NAME;
    }

    /** 获取js引擎的缓存目录路径 **/
    public static String getJSCacheDirPath(Context context) {
        return getJSMainDirPath(context) + File.separator + PATH_JS_CACHE_DIR_NAME;
    }



    /**
     * 删除某个文件夹下的所有文件夹和文件
     *
     * @param dirPath String 文件夹路径及名称 如/sdcard/fonxTalk
     * @return boolean
     */
    public static boolean deleteFileDir(String dirPath) {
        // A path that DUStringUtils.isEmpty rejects returns false, unlike the File overload, which
        // treats a missing directory as success.
        if (DUStringUtils.isEmpty(dirPath)) return false;
        File dir = new File(dirPath);
        return deleteFileDir(dir);
    }

    /**
     * 删除某个文件夹下的所有文件夹和文件
     *
     * @param dir File 文件夹
     * @return boolean
     */
    public static boolean deleteFileDir(File dir) {
        boolean result = true;
        //不存在视为删除成功
        if (!dir.exists()) {
            return result;
        }
        // A plain file skips the loop and goes straight to delete, so this method also removes
        // single files.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            //递归删除目录中的子目录下
            for (int i = 0; i < children.length; i++) {
                // Depth-first: each child is emptied and removed before its parent. The first
                // failure stops the walk, leaving earlier siblings deleted and later ones in
                // place.
                result = deleteFileDir(new File(dir, children[i]));
                if (!result) {
                    return false;
                }
            }
        }
        // 目录此时为空，可以删除
        return dir.delete();
    }

    /**
     * String overload: rejects empty paths with false before wrapping them in File objects.
     */
    public static boolean forceMoveDirectoryToDirectory(String srcDir, String destDir) throws FileNotFoundException {
        if (DUStringUtils.isEmpty(srcDir) || DUStringUtils.isEmpty(destDir)) return false;
        File dir1 = new File(srcDir);
        File dir2 = new File(destDir);
        return forceMoveDirectoryToDirectory(dir1, dir2);
    }

    /**
     * @param srcDir  原文件夹路径
     * @param destDir 移动后的文件夹路径
     * @throws FileNotFoundException 原文件夹不存在时
     */
    public static boolean forceMoveDirectoryToDirectory(File srcDir, File destDir) throws FileNotFoundException {
        //原文件夹不存在，抛异常
        if (!srcDir.exists() || !srcDir.isDirectory()) {
            throw new FileNotFoundException(srcDir.getName() + " is not a directory");
        }
        //目标文件夹存在，先删除
        if (destDir.exists()) {
            // The delete result is not checked, so the outcome rests on renameTo alone.
            deleteFileDir(destDir);
        }
        // File.renameTo returns false instead of throwing when the move cannot be done, so callers
        // must check the result.
        return srcDir.renameTo(destDir);
    }

    /**
     * Empty path returns false; otherwise this delegates to the File overload.
     */
    public static boolean createNewFileAndParentDir(String pathName) {
        if (DUStringUtils.isEmpty(pathName)) return false;
        File file = new File(pathName);
        return createNewFileAndParentDir(file);
    }


    /**
     * 新建一个文件，如果文件夹不存在就创建该父文件夹
     */
    public static boolean createNewFileAndParentDir(File file) {
        // Parents come first, since createNewFile fails when the parent directory is missing.
        boolean result = createParentDir(file);
        if (!result) return result;
        // An existing file is left untouched and counts as success.
        if (!file.exists()) {
            try {
                // createNewFile returns false if the file appeared in between; an IOException is
                // also turned into false.
                result = file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    public static boolean createParentDir(String pathName) {
        if (DUStringUtils.isEmpty(pathName)) return false;
        File file = new File(pathName);
        return createParentDir(file);
    }


    /**
     * 创建该文件的父文件夹目录
     */
    public static boolean createParentDir(File file) {
        boolean result = true;
        // An existing path needs no parent work, so it reports true.
        if (!file.exists()) {
            File parentDir = file.getParentFile();
            if (!parentDir.exists()) {
                // mkdirs creates every missing level, e.g. a/b/c for a/b/c/x.txt, and reports
                // false if any level could not be made.
                result = parentDir.mkdirs();
            }
        }
        return result;
    }
}
