package com.dortefen.client.module.video.live.vo;

import java.io.Serializable;

/**
 * 开播页的运营位：show 为 1 时展示图标，点击打开 jumpUrl
 */
public class OperationLocation2Vo implements Serializable {

    public int show;
    public String icon;
    public String jumpUrl;
}
