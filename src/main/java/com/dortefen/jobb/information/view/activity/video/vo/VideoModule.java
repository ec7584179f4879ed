/*
 * Serializable bean for one video: the delivery id, whether playback starts paused, the video and
 * cover URLs, and an integer width and height. Access is through plain getters and setters with no
 * checks or defaults beyond Java's zero, false and null.
 */
package com.dortefen.jobb.information.view.activity.video.vo;

import java.io.Serializable;

public class VideoModule implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = -5095475104794360811L;

    private String deliverid;
    private boolean defaultPause;
    private String videoUrl;
    private String videoCoverImg;
    private int width;
    private int height;

    public String getDeliverid() {
        return deliverid;
    }

    public void setDeliverid(String deliverid) {
        this.deliverid = deliverid;
    }

    public boolean isDefaultPause() {
        return defaultPause;
    }

    public void setDefaultPause(boolean defaultPause) {
        this.defaultPause = defaultPause;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoCoverImg() {
        return videoCoverImg;
    }

    public void setVideoCoverImg(String videoCoverImg) {
        this.videoCoverImg = videoCoverImg;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }


}
