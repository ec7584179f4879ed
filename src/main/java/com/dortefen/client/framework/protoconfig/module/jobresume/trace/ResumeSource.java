/*
 * Constant string codes for where a resume was opened: a delivery list, a delivery detail, a
 * download or a group.
 */
package com.dortefen.client.framework.protoconfig.module.jobresume.trace;

public interface ResumeSource {

    //委派投递（列表）
    String DELIVERY_LIST = "delivery-list";

    //委派投递（详情）
    String DELIVERY = "delivery";

    //络脉下载-我的下载（详情），不存在委派投递的情况
    String DOWNLOAD = "download";

    //络脉下载-我的分组（详情），不存在委派投递的情况
    String GROUP = "group";

}
