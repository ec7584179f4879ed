package com.dortefen.bangjob.common.im.msg.universalcard2;

import java.io.Serializable;

/**
 * 通用卡片2扩展信息中的职位所属：公司名与区域
 */
public class GjZcmInfo implements Serializable {
    public String company;
    public String dis;
}
