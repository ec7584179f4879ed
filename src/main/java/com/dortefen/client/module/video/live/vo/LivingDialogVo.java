package com.dortefen.client.module.video.live.vo;

import java.io.Serializable;

/**
 * 直播中结束直播的弹框文案
 */
public class LivingDialogVo implements Serializable {

    public String title;
    public String leftTitle;
    public String rightTitle;
}
