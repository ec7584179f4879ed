/*
 * String keys for cached values: a file name and key for video music info, plus two flag keys.
 */
package com.dortefen.jobb.information.constant;

/**
 * 缓存KEY
 */
public interface SPKeys {

    String VIDEO_MUSIC_INFO_FILE = "video_music_info_file";
    String KEY_VIDEO_MUSIC_INFO = "key_video_music_info";

    /*AI视频引导是否需要展示*/
    String JOB_AI_VIDEO_GUIDE_NEED_SHOW = "job_ai_video_guide_need_show";

    /*公司主页logo是否标记为已点击*/
    String KEY_COMP_LOGO_CLICKED = "key_comp_logo_clicked";

}
