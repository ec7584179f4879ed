/*
 * Chooses export bitrates and builds ExportParTemplate objects from a resolution, using the codec
 * type reported by EditorCodecManager to pick between two bitrate tables. It can also take the
 * resolution from a video file: MediaMetadataRetriever reads the width and height, and the smaller
 * side is used. Two MediaExtractor-based helpers inspect a file directly: one measures the spacing
 * between the first two key frames, and one checks whether the track MIME types suit the FFMPEG
 * path. Every template overload ends in ExportParTemplate.Builder.
 */
package com.zenvelor.editor;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import com.zenvelor.core.util.LogUtils;
import com.dortefen.bangjob.permission.LogProxy;

import java.io.IOException;

public class EditorUtils {


    /**
     * Video MIME types that isSupportCodec accepts under FFMPEG; a track's MIME must equal one of
     * these exactly.
     */
    private static final String[] videoMimeTypes = new String[]{"video/avc", "video/mp4v-es"};

    /**
     * Audio MIME types that isSupportCodec accepts under FFMPEG, matched the same way as the video
     * list.
     */
    private static final String[] audioMimeTypes = new String[]{"audio/mp4a-latm", "audio/mpeg"};

    /**
     * Maps a resolution in pixels (the smaller frame side, as the callers in this file use it) to
     * a bitrate in bit/s using half-open bands: below 480, 480–539, 540–719, 720–1079, and 1080 or
     * more. The MEDIACODEC table gives equal or higher rates than the FFMPEG table; for example,
     * 720 gives 4,000,000 under MEDIACODEC and 2,500,000 under FFMPEG.
     */
    public static int getBitrateTemplate(int resolution) {
        if (EditorCodecManager.getCurrentCodecType().equals(EditorCodecManager.CodecType.MEDIACODEC)) {
            if (resolution > 0 && resolution < 480) {
                return 500000;
            }
            if (resolution >= 480 && resolution < 540) {
                return 1500000;
            }
            if (resolution >= 540 && resolution < 720) {
                return 2500000;
            }
            if (resolution >= 720 && resolution < 1080) {
                return 4000000;
            }
            if (resolution >= 1080) {
                return 6000000;
            }
        } else if (EditorCodecManager.getCurrentCodecType().equals(EditorCodecManager.CodecType.FFMPEG)) {
            if (resolution > 0 && resolution < 480) {
                return 500000;
            }
            if (resolution >= 480 && resolution < 540) {
                return 1000000;
            }
            if (resolution >= 540 && resolution < 720) {
                return 1500000;
            }
            if (resolution >= 720 && resolution < 1080) {
                return 2500000;
            }
            if (resolution >= 1080) {
                return 4500000;
            }
        }
        // Reached only when resolution is zero or negative, or when the codec type is neither
        // MEDIACODEC nor FFMPEG.
        return 25000;
    }

    /**
     * @param resolution 视频长宽最小值
     */
    public static ExportParTemplate getExportParTemplate(int resolution) {
        // Zero and negative resolutions are rejected with a logged error and null, so the 25000
        // fallback in getBitrateTemplate can only come from an unmatched codec type here.
        if (resolution <= 0) {
            LogProxy.e("EditorUtils", "生成ExportParTemplate失败，模版分辨率必须大于0");
            return null;
        }
        ExportParTemplate exportParTemplate;
        int bitrate = getBitrateTemplate(resolution);
        exportParTemplate = new ExportParTemplate.Builder().setRangeResolution(resolution).setBitRate(bitrate).build();
        return exportParTemplate;
    }

    /**
     * Stores the caller's bitrate unchanged. Only a negative value is rejected; 0 passes the check
     * and is stored as 0.
     */
    public static ExportParTemplate getExportParTemplate(int resolution, int birate) {
        if (resolution <= 0) {
            LogProxy.e("EditorUtils", "生成ExportParTemplate失败，模版分辨率必须大于0");
            return null;
        }
        if (birate < 0) {
            LogProxy.e("EditorUtils", "生成ExportParTemplate失败，模版码率必须必须大于0,模版码率为0时表示使用该分辨率对应的默认码率");
            return null;
        }
        return new ExportParTemplate.Builder().setRangeResolution(resolution).setBitRate(birate).build();
    }

    public static ExportParTemplate getExportParTemplate(String videoPath) {
        if (videoPath == null) {
            LogProxy.e("EditorUtils", "生成ExportParTemplate失败，传入的资源路径为空，请检查");
            return null;
        }
        // The retriever is released in the finally block on every path, including the early null
        // return when metadata is missing.
        MediaMetadataRetriever mMetadataRetriever = new MediaMetadataRetriever();
        int width;
        int height;
        try {
            mMetadataRetriever.setDataSource(videoPath);
            //取出视频宽高
            String widthValue = mMetadataRetriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightValue = mMetadataRetriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (widthValue == null || heightValue == null) {
                LogProxy.e("EditorUtils", "no video width/height metadata");
                return null;
            }
            // Integer.valueOf throws NumberFormatException for non-numeric metadata; the exception
            // propagates after the finally block has released the retriever.
            width = Integer.valueOf(widthValue);
            height = Integer.valueOf(heightValue);
        } finally {
            try {
                mMetadataRetriever.release();
            } catch (Exception e) {
                LogUtils.e("EditorUtils", "error = " + e.getMessage());
            }
        }
        // Example: a 1920x1080 file gives 1080, which maps to 6,000,000 bit/s under MEDIACODEC.
        int resolution = Math.min(width, height);
        return getExportParTemplate(resolution);
    }

    /**
     * Returns the gap in microseconds between the first sync sample and the next sync sample of
     * the first video track. Returns -1 if setDataSource throws IOException.
     */
    public static long getVideokeyInterval(String videoPath) {
        long keyInterval = -1;
        MediaExtractor extractor = new MediaExtractor();
        try {

            extractor.setDataSource(videoPath);
            // Only the first track whose MIME starts with "video/" is selected; if there is none,
            // no track is selected.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/")) {
                    extractor.selectTrack(i);
                    break;
                }
            }
            //开始测试
            long timeStart = System.currentTimeMillis();
            // Seek to the key frame at the start, record its time, and advance one sample so that
            // SEEK_TO_NEXT_SYNC moves to the following key frame instead of staying on the current
            // one. With key frames at 0 and 2,000,000 µs, the result is 2,000,000.
            extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            long timesStamp1 = extractor.getSampleTime();
            extractor.advance();
            extractor.seekTo(extractor.getSampleTime(), MediaExtractor.SEEK_TO_NEXT_SYNC);
            long timesStamp2 = extractor.getSampleTime();
            keyInterval = timesStamp2 - timesStamp1;
            long testTimeCost = System.currentTimeMillis() - timeStart;
            LogProxy.d("EditorUtils", "keyInterVal=" + keyInterval + " cost=" + testTimeCost);
            //测试结束
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Released on success and on IOException alike.
            extractor.release();
        }
        return keyInterval;
    }


    /**
     * Under MEDIACODEC every path counts as supported; under FFMPEG the file's tracks decide; any
     * other codec type gives false.
     */
    public static boolean isSupportCodec(String videoPath) {
        if (EditorCodecManager.getCurrentCodecType() == EditorCodecManager.CodecType.MEDIACODEC) {
            return true;
        } else if (EditorCodecManager.getCurrentCodecType() == EditorCodecManager.CodecType.FFMPEG) {
            MediaExtractor extractor = new MediaExtractor();
            try {
                // An IOException is only printed, and the loop below then runs over whatever track
                // count the extractor reports.
                extractor.setDataSource(videoPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            boolean videoSupported = true;
            boolean audioSupported = true;
            for (int track = 0; track < extractor.getTrackCount(); track++) {

                final MediaFormat format = extractor.getTrackFormat(track);
                final String mime = format.getString(MediaFormat.KEY_MIME);
                // The flag is reset for each video track, so the last video track in the file
                // decides videoSupported; audio works the same way.
                if (mime.startsWith("video/")) {
                    videoSupported = false;
                    for (String type : videoMimeTypes) {
                        if (type.equals(mime)) {
                            videoSupported = true;
                        }
                    }
                }
                if (mime.startsWith("audio/")) {
                    audioSupported = false;
                    for (String type : audioMimeTypes) {
                        if (type.equals(mime)) {
                            audioSupported = true;
                        }
                    }
                }
            }
            extractor.release();
            // Both flags start true, so a file with no audio track, or no video track, passes on
            // that side.
            return audioSupported && videoSupported;
        }
        return false;
    }


}
