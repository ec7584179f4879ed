/*
 * Static helpers for file housekeeping plus two confirmation dialogs. The delete, move, existence,
 * size and cache-trimming methods are synchronized on the class, so only one of them runs at a
 * time across threads; md5, the dialog builders and getAppCacheDir are not. deleteCache uses
 * LastModifiedFileComparator to remove the oldest files first. Both dialog builders forward their
 * buttons to an OnAlertClickListener and return the IMAlert.Builder rather than a dialog.
 */
package com.dortefen.bangjob.common.utils.download;

import android.content.Context;
import android.os.Environment;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangjob.App;
import com.dortefen.client.core.logger.core.Logger;

import java.io.File;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 文件管理工具
 */
public class FileUtils {

    /**
     * Wraps the path and delegates; the class lock is reentrant, so the nested synchronized calls
     * do not block.
     */
    public synchronized static boolean deleteDir(String path) {
        File dir = new File(path);
        return deleteDir(dir);
    }

    /**
     * 删除文件夹以及目录下的文件
     */
    public synchronized static boolean deleteDir(File dir) {
        // Children are removed depth-first before the directory itself, since delete fails on a
        // non-empty directory. The first failure returns false at once, leaving the remaining
        // entries in place. A plain file skips the loop and is deleted directly.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            //递归删除目录中的子目录下
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        // 目录此时为空，可以删除  
        return dir.delete();
    }

    /**
     * 移动文件夹内的文件到新的文件夹
     */
    public static synchronized void movedFile(String fileName, String NewPath, String fileProgramName) {
        try {

            // The destination is NewPath and fileProgramName joined as is, so NewPath must end
            // with a separator: dir/ plus a.apk gives dir/a.apk, while dir plus a.apk gives
            // dira.apk. The outcome is only logged; callers get no return value or exception.
            File oldFile = new File(fileName);
            //判断文件存储路径是否存在
            File directory = new File(NewPath);
            // Creates any missing directories on the target path before the rename.
            if (!directory.exists() && !directory.isDirectory()) {
                directory.mkdirs();
            }
            //将文件移动到新的目录中
            if (oldFile.renameTo(new File(NewPath + fileProgramName))) {
                Logger.td("devuser1", "File is moved successful!");
            } else {
                Logger.td("devuser1", "File is failed to move!");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断文件是否存在
     */
    public static synchronized boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * MD5加密
     */
    public static String md5(String name) {
        try {
            // Produces 32 lowercase hex characters, two per digest byte, from the bytes of name in
            // the platform default charset.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(name.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuffer buf = new StringBuffer("");
            for (int i = 0; i < messageDigest.length; i++) {
                int j = messageDigest[i];
                // Java bytes are signed: -1 becomes 255 and prints as ff.
                if (j < 0) {
                    j += 256;
                }
                // Pads single hex digits: 10 would print as a, so 0 is prepended to give 0a.
                if (j < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(j));
            }
            return buf.toString();
        } catch (Exception e) {
        }
        // Reached when getInstance or the digest throws, including for a null name, so failure
        // yields an empty string rather than an exception.
        return "";
    }

    /**
     * 获取某个文件夹下的文件总大小
     */
    public synchronized static long getDirSize(String path) {
        File dir = new File(path);
        return getDirSize(dir);
    }

    /**
     * 获取某个文件夹下的文件总大小
     */
    public synchronized static long getDirSize(File file) {
        // Sums file lengths recursively; a missing path gives 0, and a directory whose listing
        // comes back null adds nothing.
        long size = 0L;
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null) {
                    for (File f : children) {
                        size += getDirSize(f);
                    }
                }
            } else {
                size += file.length();
            }
        }
        return size;
    }

    /**
     * 获取某个文件大小
     */
    public synchronized static long getFileSize(String path) {
        File file = new File(path);
        // A missing file gives 0 rather than an error.
        return file.exists() ? file.length() : 0;
    }

    /**
     * 按修改时间从旧到新删除缓存文件，直到删除量达到要求
     */
    public synchronized static void deleteCache(String fileList, long totalDeleteSize, long deleteSize) {
        // deleteSize is the amount already freed before this call and totalDeleteSize is the
        // target; only direct entries of the folder are considered. Example: target 100, already
        // 40, files of 30 then 50 oldest first: 40 becomes 70, then 120, which meets 100 and
        // stops.
        File parent = new File(fileList);
        if (parent.exists()) {
            File[] files = parent.listFiles();
            if (files == null) {
                return;
            }
            Arrays.sort(files, new LastModifiedFileComparator());
            for (File file : files) {
                // Size is read before deleting, since length reports 0 once the file is gone.
                long curSize = file.length();
                if (file.delete()) {
                    // 删除成功才计入已删除大小
                    deleteSize += curSize;
                }

                // The check follows each attempt, so one file is deleted even when deleteSize
                // already meets the target; a failed delete leaves the count unchanged and the
                // loop moves on.
                if (totalDeleteSize <= deleteSize) {
                    break;
                }
            }
        }
    }

    /**
     * Receives the alert's button clicks with the clicked view and the index IMAlert passes as
     * which.
     */
    public static interface OnAlertClickListener {
        void ok(View view, int position);

        void cancel(View view, int position);
    }

    /**
     * Builds a mobile-data warning whose cancel and continue buttons call listener.cancel and
     * listener.ok; a null listener is allowed and the buttons then call nothing.
     */
    public static IMAlert.Builder getNetworkEnvironmentAlert(final Context context, boolean isDownLoad,
            final OnAlertClickListener listener) {
        String title = "网络环境提醒";
        String ok = "继续使用";
        String content = "正在使用移动网络，继续使用可能产生流量费用";
        IMAlert.Builder builder = new IMAlert.Builder(context);
        builder.setTitle(title)
                .setMessage(content)
                .setNegativeButton("取消", new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View view, int which) {
                        if (null != listener) {
                            listener.cancel(view, which);
                        }
                    }
                })
                .setEditable(false)
                .setPositiveButton(ok, new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View view, int which) {
                        if (null != listener) {
                            listener.ok(view, which);
                        }
                    }
                });
        return builder;
    }

    /**
     * Same pattern as the network alert, with only a title and a retry button mapped to ok.
     */
    public static IMAlert.Builder getUploadErrorAlert(final Context context, final OnAlertClickListener listener) {
        String title = "上传失败，是否继续上传";
        IMAlert.Builder builder = new IMAlert.Builder(context);
        builder.setTitle(title)
                .setNegativeButton("取消", new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View view, int which) {
                        if (null != listener) {
                            listener.cancel(view, which);
                        }
                    }
                })
                .setEditable(false)
                .setPositiveButton("继续上传", new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View view, int which) {
                        if (null != listener) {
                            listener.ok(view, which);
                        }
                    }
                });
        return builder;
    }

    /**
     * Orders files oldest first by modification time, using only the sign of the difference.
     */
    public static class LastModifiedFileComparator implements Comparator<File> {
        @Override
        public int compare(File object1, File object2) {
            long diff = object1.lastModified() - object2.lastModified();
            if (diff > 0) {
                return 1;
            } else if (diff == 0) {
                return 0;
            } else {
                return -1;
            }
        }

        public boolean equals(Object object) {
            return true;
        }
    }

    /**
     * Returns a path string, or null if an exception occurs before a directory is chosen.
     */
    public static String getAppCacheDir() {
        String cachePath = null;
        try {
            // External cache is used when mounted or not removable, and available; otherwise
            // internal. If this throws, null is returned.
            if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment
                    .isExternalStorageRemovable()) && App.getApp().getExternalCacheDir() != null) {
                cachePath = App.getApp().getExternalCacheDir()
                        .getPath();
            } else {
                cachePath = App.getApp().getCacheDir().getPath();
            }
            // cachePath is already set before this log line, so if it throws, for example when
            // getExternalCacheDir is null, the chosen path is still returned.
            Logger.tv("testAA", cachePath + "\n" + App.getApp().getExternalCacheDir().getPath() + "\n" + App.getApp()
                    .getCacheDir().getPath());
        } catch (Exception e) {
        }
        return cachePath;
    }
}
