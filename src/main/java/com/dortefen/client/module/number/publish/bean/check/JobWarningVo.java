/*
 * Serializable holder for two warning alerts, one about the address and one about a location
 * update, sharing one alert shape.
 */
package com.dortefen.client.module.number.publish.bean.check;

import java.io.Serializable;

public class JobWarningVo implements Serializable {
    /**
     * This is a non-static inner class, so each instance needs an enclosing JobWarningVo to be
     * created.
     */
    public class JobWarningAlertVo implements Serializable{
        /** 弹框 title*/
        public String title;
        /** 弹框 content*/
        public String content;
        /** 取消按钮title*/
        public String cancelTitle;
        /** 确认按钮title*/
        public String confirmTitle;
        /** 超过限制的次数*/
        public int maxLimit;
    }
    /** 地址弹框*/
    public JobWarningAlertVo  lbsAddressAlert;
    /** 定位弹框*/
    public JobWarningAlertVo  lngLatUpdateAlert;
}
