/*
 * Serializable result of an image pick: a state code plus the image URLs, where the one-argument
 * constructor sets SUCCESS_CODE, which is 1.
 */
package com.dortefen.jobb.information.view.activity.video.vo;

import java.io.Serializable;
import java.util.List;

public class PicPickResponse implements Serializable {
    public static int SUCCESS_CODE = 1;
    public static int ERROR_CODE = 0;

    public int state;

    public List<String> imgUrls;

    public PicPickResponse(int state, List<String> imgUrls) {
        this.state = state;
        this.imgUrls = imgUrls;
    }
    public PicPickResponse(List<String> imgUrls) {
        this(SUCCESS_CODE, imgUrls);
    }
}
