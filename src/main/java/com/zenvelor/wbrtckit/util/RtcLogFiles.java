/*
 * Creates and renames text log files under Android/rtcLog on the external storage root.
 * createLogFile wipes that directory with deleteRecursively before making a fresh empty file, so
 * earlier logs there do not survive the call. renameLogFile later moves a file within the same
 * directory to a name that adds an RTC type. A single instance is shared through a holder class.
 */
package com.zenvelor.wbrtckit.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

// rtcLog 目录下日志文件的管理（单例）
public class RtcLogFiles {
    public static RtcLogFiles getInstance() {
        return RtcLogFilesHolder.INSTANCE;
    }

    static class RtcLogFilesHolder {
        private static RtcLogFiles INSTANCE = new RtcLogFiles();
    }

    private RtcLogFiles() {
    }

    /**
     * Builds a name of the form Andr-product-model-millis.txt. The directory is deleted first and
     * then recreated with mkdirs, whose result is not checked, so a failed mkdirs surfaces as an
     * IOException from createNewFile and a null return.
     */
    public File createLogFile(String deviceProductName, String deviceModel) {
        String rtckLogDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "Android" + File.separator + "rtcLog";
        String logFileName = "Andr-" + deviceProductName + "-" + deviceModel + "-" +
                System.currentTimeMillis() + ".txt";
        deleteRecursively(new File(rtckLogDirPath));
        File dir = new File(rtckLogDirPath);
        dir.mkdirs();
        File file = null;
        try {
            // The file is assigned before createNewFile; if creation throws, null is returned
            // instead.
            file = new File(rtckLogDirPath, logFileName);
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }

    /**
     * Works depth-first: files are deleted, subdirectories recurse, and the directory itself is
     * removed last, after its contents. A null, missing or non-directory argument returns at once,
     * and the results of delete are not checked.
     */
    public void deleteRecursively(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }
        if (dir.listFiles() == null) {
            return;
        }
        for (File file : dir.listFiles()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                deleteRecursively(file);
            }
        }
        dir.delete();
    }

    /**
     * The target sits in the same rtcLog path and gets a new timestamp, so renaming twice yields
     * two different names. renameTo does not create the directory.
     */
    public File renameLogFile(File srcFile, String deviceProductName, String deviceModel, String rtcTypeName) {
        String rtckLogDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "Android" + File.separator + "rtcLog";
        String logFileName = "Andr-" + deviceProductName + "-" + deviceModel + "-" + rtcTypeName + "-"
                + System.currentTimeMillis() + ".txt";
        File file = new File(rtckLogDirPath, logFileName);
        // If renameTo fails, the source file is returned, since the log stays under its old name.
        return srcFile.renameTo(file) ? file : srcFile;
    }
}
