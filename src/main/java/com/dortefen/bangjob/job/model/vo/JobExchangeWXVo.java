package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 交换微信的结果：code 决定是引导下载简历（downAlert）、填写微信号（alert）还是只提示 toastMsg
 */
public class JobExchangeWXVo implements Serializable {
    public int code;
    public String toastMsg;
    public JobExchangeAlertVo alert;
    public JobExchangeDownAlertVo downAlert;

    /**
     * 未设置微信号时的填写弹窗
     */
    public static class JobExchangeAlertVo implements Serializable {
        public String title;
        public List<String> contentList = new ArrayList<>();
    }

    /**
     * 需先下载简历时的引导弹窗
     */
    public static class JobExchangeDownAlertVo implements Serializable {
        public String downTitle;
        public String downContent;
        public String resumeId;
        public String resumeUrl;
        public String seriesId;
    }
}
