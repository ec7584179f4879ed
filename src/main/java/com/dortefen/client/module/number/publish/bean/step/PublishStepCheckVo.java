/*
 * Carries a publish-page check result: a checkCode compared against the pass, no-pass and
 * guide-alert constants, a result message, and an optional popup with title, content and two
 * button labels.
 */
package com.dortefen.client.module.number.publish.bean.step;

import java.io.Serializable;

/**
 * 发布页检测状态Vo
 */
public class PublishStepCheckVo implements Serializable {
    public static final int CODE_STEP_PASS = 0;
    public static final int CODE_STEP_NO_PASS = 1;
    public static final int CODE_STEP_GUIDE_ALERT = 2;
    public int checkCode;
    public String checkRes;
    public PublishAlertVo popup;

    public class PublishAlertVo implements Serializable {
        public String type;
        public String title;
        public String content;
        public String leftButtonText;
        public String rightButtonText;


    }
}
