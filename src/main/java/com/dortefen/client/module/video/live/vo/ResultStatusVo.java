package com.dortefen.client.module.video.live.vo;

import java.io.Serializable;

/**
 * 直播操作结果：status 与提示文案
 */
public class ResultStatusVo implements Serializable {

    public int status;
    public String msg;

    @Override
    public String toString() {
        return "ResultStatusVo{status=" + status + ", msg='" + msg + "'}";
    }
}
