/*
 * Holds address warning data: a warning text and two alert dialogs, each described by a title,
 * content, two button labels and a maximum display count.
 */
package com.dortefen.client.module.number.publish.bean.address;

import java.io.Serializable;

public class JobWarningAddressVo implements Serializable {
    public String lbsAddressWarningText;

    // lbs提醒弹窗和经纬度弹窗
    public JobWarningAlertVo lbsAddressAlert;
    public JobWarningAlertVo lngLatUpdateAlert;

    public class JobWarningAlertVo implements Serializable {
        public String title;
        public String content;
        public String confirmTitle;
        public String cancelTitle;
        public int maxLimit;   //最大提示次数
    }

}
