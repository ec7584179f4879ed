package com.dortefen.bangjob.job.model;

import java.io.Serializable;
import java.util.List;

public class JobAIRefreshListVo implements Serializable {
    public List<Item> list;

    /**
     * 一个开着智能刷新的职位：名称、浏览数、投递数和右侧按钮（文字与跳转地址）
     */
    public static class Item implements Serializable {
        public String jobId;
        public String jobName;
        public String seeNum;
        public String deliverNum;
        public String btnText;
        public String btnUrl;
    }
}
