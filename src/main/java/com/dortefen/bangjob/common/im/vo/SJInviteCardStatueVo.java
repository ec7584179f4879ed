package com.dortefen.bangjob.common.im.vo;

import java.io.Serializable;

/**
 * 超级职位邀约卡片状态设置结果
 */
public class SJInviteCardStatueVo implements Serializable {
    public String msg;
}
