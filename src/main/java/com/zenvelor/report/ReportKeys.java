/*
 * Holds the key names used by the reporting package as public static String fields, so callers can
 * refer to a constant instead of repeating the literal. Every value is a lowercase snake_case
 * string.
 */
package com.zenvelor.report;

/**
 * The fields are not final, so any code can reassign one at runtime and every later reader sees
 * the new value; they are also not compile-time constants, so their values are not inlined into
 * other classes.
 */
public class ReportKeys {

    public static String AUDIO_SAMPLE_RATE = "audio_sample_rate";

    public static String AUDIO_BITRATE = "audio_bitrate";

    public static String CODEC_TYPE = "codec_type";

    public static String VIDEO_MIME = "video_mime";

    public static String AUDIO_MIME = "audio_mime";

    public static String DURATION = "duration";

    public static String ACTIONS = "actions";

    public static String ERROR_CODE = "error_code";

    public static String EXTEND_JSON = "extend_json";

    public static String SPEED = "speed";

    public static String ELAPSED_TIME = "elapsed_time";

    public static String ORIENT = "orient";

    /**
     * The EXTRA_ keys hold just the two-letter suffix of their field name, for example EXTRA_EA is
     * "ea".
     */
    public static String EXTRA_EA = "ea";

    public static String EXTRA_EB = "eb";

    public static String EXTRA_EC = "ec";

    public static String EXTRA_ED = "ed";

    public static String EXTRA_EE = "ee";

    public static String NAME = "name";

    public static String EXTRA_EF = "ef";

    public static String VIDEO_INTERVAL_BLOCK_COUNT = "video_interval_block_count";

    public static String VIDEO_BLOCK_COUNT_ONE_SECONDS = "video_block_count_one_seconds";

    public static String TIME = "time";

    public static String RESOLUTION = "resolution";

    public static String FRAME_COUNT = "frame_count";

    public static String SIZE = "size";

    public static String MIN_TIME = "min_time";

    public static String MAX_TIME = "max_time";

    public static String URL = "url";

    public static String RECORD_DEVICE_ROTATE = "record_device_rotate";

    public static String VIDEO_BITRATE = "video_bitrate";

    public static String CAMERA_SIDE = "camera_side";

    public static String COMPOSITE_DURATION = "composite_duration";

    public static String PRESET_SPEED = "preset_speed";

    public static String PRESET_ORIENT = "preset_orient";

    public static String CROP_DURATION = "crop_duration";

    public static String IMG_NUM = "img_num";

    public static String DISPLAY_MODE = "display_mode";

    public static String MUSIC_URL = "music_url";

    public static String MUSIC_START = "music_start";

    public static String ORIGINAL_VOLUME = "original_volume";

    public static String MUSIC_VOLUME = "music_volume";

    public static String  WATERMARK = "watermark";

    public static String GIF = "gif";

    public static String ERROR_MSG = "error_msg";

    /**
     * BASE and BIZ are separate top-level keys alongside the device, OS and SDK keys that follow.
     */
    public static String BASE = "base";

    public static String BIZ = "biz";

    public static String DEVICE_MODEL = "device_model";

    public static String DEVICE_ID = "device_id";

    public static String OS_VERSION = "os_version";

    public static String SDK_VERSION = "sdk_version";

    public static String OS_TYPE = "os_type";

    public static String BIZCODE = "bizcode";

    public static String SECTION = "section";

    /**
     * RAW_VIDEOS and RAW_VIDEO are distinct strings, as are RAW_IMAGES and IMG_NUM, so the plural
     * and singular forms cannot be swapped.
     */
    public static String RAW_VIDEOS = "raw_videos";

    public static String RAW_VIDEO = "raw_video";

    public static String RAW_IMAGES = "raw_images";

    public static String PRESET = "preset";

    public static String COMPOSITE = "composite";

    public static String EXAMINES = "examines";

    public static String FPS = "fps";
}
