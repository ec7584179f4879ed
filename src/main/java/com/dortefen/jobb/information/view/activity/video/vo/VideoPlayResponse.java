/*
 * Serializable holder of a video URL and a delete flag, where the default 0 equals
 * DeleteCode.NO_DELETE_CODE.
 */
package com.dortefen.jobb.information.view.activity.video.vo;

import java.io.Serializable;

public class VideoPlayResponse implements Serializable {

    public String videoUrl;

    public int isDelete = 0;

    public interface DeleteCode {
        int NO_DELETE_CODE = 0;

        int DELETE_CODE = 1;
    }

}
