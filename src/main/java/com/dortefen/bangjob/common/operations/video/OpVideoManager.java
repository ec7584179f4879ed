/*
 * Decides whether to play a cached operations video, and manages its file in the app cache under
 * operations/video/. Each downloaded video is tracked by an entry in opvideo.config, keyed by
 * video name and holding its md5, crc and time. The checks compare that entry, the file on disk
 * and the current OpVideoConfig held in mConfig. checkShowVideoDialog runs the date and per-day
 * checks off the main thread. Then, on the main thread, it resolves the file, records the play and
 * shows the video dialog, and shows OperationPopWindowDialog next if that dialog yields true and a
 * popup picture is configured.
 */
package com.dortefen.bangjob.common.operations.video;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.core.utils.MD5Utils;

import java.io.File;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpVideoManager {

    private static final String TAG = "OpVideoManager";

    private static final String DOWNLOAD_VIDEO_DIR = "operations/video/";

    /**
     * preload must equal this mark before a download is allowed.
     */
    private static final String DOWNLOAD_MARK = "1";
    /**
     * Result codes of checkDownloadState; only STATE_CAN_DOWNLOAD allows a download.
     */
    private static final int STATE_CAN_DOWNLOAD = 0;
    private static final int STATE_CONFIG_ERROR = 1;
    private static final int STATE_CONFIG_CLOSE_ERROR = 2;
    private static final int STATE_VIDEO_EXITS_ERROR = 3;
    private static final int STATE_NOT_WIFI4G_ERROR = 4;
    /**
     * Lazily created singleton that clearVideoManager resets.
     */
    static OpVideoManager mOpVideoManager;
    private File videoConfigFile;
    private String videoDir;
    private OpVideoConfig mConfig;

    public static OpVideoManager instance() {
        if (mOpVideoManager == null) {
            mOpVideoManager = new OpVideoManager();
        }
        return mOpVideoManager;
    }

    private OpVideoManager() {
        videoDir = VideoUtils.getAppCacheDir() + File.separator + DOWNLOAD_VIDEO_DIR;
        videoConfigFile = new File(VideoUtils.getAppCacheDir(), DOWNLOAD_VIDEO_DIR + File.separator + "opvideo.config");
    }

    public void clearVideoManager() {
        // The next instance() call builds a fresh manager, which starts with no mConfig.
        mOpVideoManager = null;
    }

    /**
     * Checks run in order and the first failure decides the code. A config that fails
     * OpVideoConfig.check gives 1 and a preload other than "1" gives 2. A file that already passes
     * the md5 check gives 3, a network that VideoUtils rejects gives 4, and otherwise the result
     * is 0.
     */
    private int checkDownloadState(OpVideoConfig videoConfig) {
        if (!OpVideoConfig.check(videoConfig)) {
            Logger.d(TAG, "operation : config error");
            return STATE_CONFIG_ERROR;
        } else if (!DOWNLOAD_MARK.equals(videoConfig.preload)) {
            Logger.d(TAG, "operation : config close");
            return STATE_CONFIG_CLOSE_ERROR;
        } else if (checkVideoExit(videoConfig, false, true)) {
            Logger.d(TAG, "operation : has downloaded");
            return STATE_VIDEO_EXITS_ERROR;
        } else if (!VideoUtils.checkCanDownload()) {
            Logger.d(TAG, "operation : not in WIFI or 4g");
            return STATE_NOT_WIFI4G_ERROR;
        }
        Logger.d(TAG, "operation download check ok");
        return STATE_CAN_DOWNLOAD;
    }

    private boolean checkVideoExitWithoutCheck(OpVideoConfig videoConfig) {
        return checkVideoExit(videoConfig, false, false);
    }

    private String getVideoFile() {
        // Calls checkVideoExit with both hash checks off, so only the stored entry's md5 is
        // compared with the config and the file itself is not hashed; returns "" when that fails.
        if (OpVideoConfig.check(mConfig) && checkVideoExitWithoutCheck(mConfig)) {
            return videoDir + File.separator + mConfig.videoName;
        }
        return "";
    }

    public Observable<Boolean> checkShowVideoDialog(Context context) {
        return Observable.<Boolean>create(subscriber -> {
            if (mConfig == null) {
                Logger.d(TAG, "operation : mConfig is null");
                subscriber.onNext(false);
                subscriber.onCompleted();
                return;
            }

            if (!VideoUtils.checkDateValidity(mConfig.startTime, mConfig.endTime)) {
                Logger.d(TAG, "operation : already time past or dont start");
                subscriber.onNext(false);
                subscriber.onCompleted();
                return;
            }

            // Non-target days are limited by checkCurrentDayPlay and target days by
            // checkTargetDayPlay, both keyed by the config md5.
            if (!mConfig.isTargetDay()) {
                if (VideoUtils.checkCurrentDayPlay(mConfig.md5)) {
                    Logger.d(TAG, "operation : We played video today");
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                    return;
                }
            } else {
                if (VideoUtils.checkTargetDayPlay(mConfig.md5)) {
                    Logger.d(TAG, "operation : We played video targetDay");
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                    return;
                }
            }
            subscriber.onNext(true);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(again -> {
                    if (!again) {
                        return Observable.just(false);
                    } else {
                        String videoFile = getVideoFile();
                        if (TextUtils.isEmpty(videoFile)) {
                            Logger.d(TAG, "operation : video not ready");
                            return Observable.just(false);
                        } else if (new File(videoFile).exists() && mConfig != null) {
                            // The play is recorded under the config md5 before the dialog opens.
                            VideoUtils.recordOperationVideo(mConfig.md5);
                            return OperationVideoPlayerDialog.show(context, videoFile, mConfig.videoName);
                        }
                    }

                    // Reached when the path is non-empty but the file is missing, or when mConfig
                    // is null by now.
                    Logger.d(TAG, "operation : video not exists");
                    return Observable.just(false);
                })
                .flatMap(
                        e -> {
                            // The popup only follows a video dialog that emitted true; a false
                            // from any earlier step passes through as false.
                            if (e && mConfig != null && !TextUtils.isEmpty(mConfig.dialogPic)) {
                                return OperationPopWindowDialog.show(context, mConfig.dialogPic, mConfig.dialogLink);
                            }
                            return Observable.just(false);
                        }
                );
    }

    /**
     * When opvideo.config has an entry for the video name, that entry alone decides. The result is
     * true only if the file exists, the entry md5 equals the config md5, and the enabled crc and
     * md5 file checks pass. The single & evaluates every enabled check even after one fails.
     */
    private boolean checkVideoExit(OpVideoConfig videoConfig, boolean isCrc, boolean isMd5) {

        if (videoConfigFile.exists()) {
            Map<String, VideoFileItem> fileItemMap = VideoFileItem.parse(videoConfigFile);

            VideoFileItem item = fileItemMap.get(videoConfig.videoName);

            if (item != null) {
                File file = new File(videoDir, videoConfig.videoName);
                boolean isExits = false;
                if (file.exists()) {
                    isExits = item.md5.equals(videoConfig.md5) &
                            (!isCrc || VideoUtils.crc32Check(file, item.crc)) &
                            (!isMd5 || VideoUtils.md5Check(file, item.md5));
                    // A file that fails any check is deleted; an entry whose file is missing just
                    // yields false.
                    if (!isExits) {
                        file.delete();
                    }
                }
                return isExits;
            }
        }

        // With no entry, a file already on disk whose md5 matches the config is adopted by writing
        // a new entry, so later calls find it through the config file.
        if (isMd5) {
            File file = new File(videoDir, videoConfig.videoName);
            if (file.exists() && VideoUtils.md5Check(file, videoConfig.md5)) {
                VideoFileItem item = buildVideoFileItem(file.getAbsolutePath(), videoConfig);
                if (item != null) {
                    FileUtil.writeStringToFile(videoConfigFile, item.toString(), true);
                    return true;
                }
            }
        }

        return false;

    }


    /**
     * Returns null when the file is missing or its md5, compared ignoring case, differs from the
     * config. The stored md5 is the config's own string.
     */
    private VideoFileItem buildVideoFileItem(String url, OpVideoConfig videoConfig) {
        final File file = new File(url);
        if (file.exists()) {
            String md5 = MD5Utils.getMD5(file);
            if (videoConfig.md5.equalsIgnoreCase(md5)) {
                VideoFileItem item = new VideoFileItem();
                item.name = videoConfig.videoName;
                item.md5 = videoConfig.md5;
                item.date = System.currentTimeMillis();
                item.crc = VideoUtils.getCrc32(file);
                return item;
            } else {
                Logger.d(TAG, "md5   " + videoConfig.md5 + " != " + md5);
            }
        }
        return null;

    }

}
