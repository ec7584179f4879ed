package com.dortefen.bangbang.uicomponents.imselectpicture;

import java.io.Serializable;

/**
 * 本地图片：原图路径、缩略图路径及选中状态
 */
public class LocalImage implements Serializable {
    public String path;
    public String thumbnails;
    public boolean isSelected;

    public String getPath() {
        return path;
    }

    public String getThumbnails() {
        return thumbnails;
    }
}
