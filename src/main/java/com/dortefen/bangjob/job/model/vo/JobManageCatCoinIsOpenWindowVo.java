package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobManageCatCoinIsOpenWindowVo implements Serializable {
    // 调用方按类读写：最近一次请求的结果
    private static String url;
    private static boolean isShow;

    public static String getUrl() {
        return url;
    }

    public static boolean isIsShow() {
        return isShow;
    }

    public static void setIsShow(boolean isShow) {
        JobManageCatCoinIsOpenWindowVo.isShow = isShow;
    }

    public static void setUrl(String url) {
        JobManageCatCoinIsOpenWindowVo.url = url;
    }
}
