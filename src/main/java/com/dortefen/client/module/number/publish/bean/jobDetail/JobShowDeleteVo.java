/*
 * Serializable holder pairing a delete button's label with its second-confirmation text.
 */
package com.dortefen.client.module.number.publish.bean.jobDetail;

import java.io.Serializable;

/**
 * 删除按钮
 */
public class JobShowDeleteVo implements Serializable {
    public String buttonText;   // 按钮文案
    public String confirmText;  // 二次确认文案
}
