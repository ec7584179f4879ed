package com.dortefen.client.module.number.publish.bean.check;

import java.io.Serializable;

/**
 * 反馈接口的返回
 */
public class PublishFeedbackVo implements Serializable {
    public String resMsg;
}
