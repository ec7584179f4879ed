/*
 * Serializable result of publishing a picked and edited video: a state code, the uploaded video
 * URL, and mainFrameUrl. ZpbPublishVideoViewModel fills mainFrameUrl with the uploaded cover URL
 * on success, and on failure it sends ERROR_CODE with empty strings.
 */
package com.dortefen.jobb.information.view.activity.video.vo;

import java.io.Serializable;

public class VideoPickEditResponse implements Serializable {
    public static int SUCCESS_CODE = 1;
    public static int ERROR_CODE = 0;

    public int state;

    public String videoUrl;

    public String mainFrameUrl;

    public VideoPickEditResponse(int state, String videoUrl, String mainFrameUrl) {
        this.state = state;
        this.videoUrl = videoUrl;
        this.mainFrameUrl = mainFrameUrl;
    }
    /**
     * This shortcut for success sets state to SUCCESS_CODE, which is 1.
     */
    public VideoPickEditResponse(String videoUrl, String mainFrameUrl) {
        this(SUCCESS_CODE, videoUrl, mainFrameUrl);
    }

    @Override
    public String toString() {
        return "VideoPickEditResponse{" +
                "state=" + state +
                ", videoUrl='" + videoUrl + '\'' +
                ", mainFrameUrl='" + mainFrameUrl + '\'' +
                '}';
    }
}
