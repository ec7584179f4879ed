package com.dortefen.bangjob.common.operations.video;

import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.core.utils.MD5Utils;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.sp.SpManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

/**
 * 运营视频的文件校验、下载条件与播放记录
 */
public class VideoUtils {
    private static final String PLAY_DATE_KEY = "operation_video_play_date_";

    public static String getAppCacheDir() {
        return FileUtil.getAppCacheDir(Docker.getGlobalContext());
    }

    /**
     * WIFI 或移动网络下才下载
     */
    public static boolean checkCanDownload() {
        int state = NetworkDetection.getNetworkState(Docker.getGlobalContext());
        return state == 1 || state == 2;
    }

    /**
     * 当前时间在投放时间段内；结束时间为 0 表示不限
     */
    public static boolean checkDateValidity(long startTime, long endTime) {
        long now = System.currentTimeMillis();
        return now >= startTime && (endTime <= 0 || now <= endTime);
    }

    /**
     * 该视频今天已播过
     */
    public static boolean checkCurrentDayPlay(String md5) {
        return DateUtil.formatYYMMDD(System.currentTimeMillis()).equals(getPlayDate(md5));
    }

    /**
     * 指定日投放的视频只播一次：播过即不再播
     */
    public static boolean checkTargetDayPlay(String md5) {
        return !getPlayDate(md5).isEmpty();
    }

    public static void recordOperationVideo(String md5) {
        SpManager.getSP().setString(PLAY_DATE_KEY + md5, DateUtil.formatYYMMDD(System.currentTimeMillis()));
    }

    private static String getPlayDate(String md5) {
        return SpManager.getSP().getString(PLAY_DATE_KEY + md5, "");
    }

    public static boolean md5Check(File file, String md5) {
        return MD5Utils.checkMD5(md5, file);
    }

    public static boolean crc32Check(File file, long crc) {
        return file.exists() && getCrc32(file) == crc;
    }

    /**
     * 读取失败时为 -1
     */
    public static long getCrc32(File file) {
        CRC32 crc32 = new CRC32();
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                crc32.update(buffer, 0, read);
            }
        } catch (IOException e) {
            return -1;
        }
        return crc32.getValue();
    }
}
