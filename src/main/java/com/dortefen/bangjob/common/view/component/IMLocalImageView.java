package com.dortefen.bangjob.common.view.component;

import java.util.List;

/**
 * 聊天里点开图片时的全屏看图，只浏览不选择
 */
public class IMLocalImageView extends JobCircleLocalImageView {

    public void setData(List<String> imageUrls) {
        setImages(imageUrls);
    }
}
