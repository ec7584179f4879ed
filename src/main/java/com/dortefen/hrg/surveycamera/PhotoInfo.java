package com.dortefen.hrg.surveycamera;

/**
 * 拍摄得到的一张照片
 */
public class PhotoInfo {

    public String path;

    public PhotoInfo(String path) {
        this.path = path;
    }
}
