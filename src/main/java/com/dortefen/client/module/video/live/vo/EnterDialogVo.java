package com.dortefen.client.module.video.live.vo;

import java.io.Serializable;

/**
 * 进入开播页的弹框文案
 */
public class EnterDialogVo implements Serializable {

    public String title;
    public String leftTitle;
    public String rightTitle;
}
