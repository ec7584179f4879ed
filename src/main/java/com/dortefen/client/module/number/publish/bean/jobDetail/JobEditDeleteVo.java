package com.dortefen.client.module.number.publish.bean.jobDetail;

import java.io.Serializable;

/**
 * 删除二次确认弹框 message + reason  文案
 */
public class JobEditDeleteVo implements Serializable {
    /**
     * Plain Serializable holder; reason stays null and delRes false until assigned.
     */
    public String reason; //删除原因的弹框文案
    public boolean delRes; // 是否删除成功
}
