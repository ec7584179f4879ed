package com.dortefen.bangjob.job.mainmsg.interviewpage.vo;

import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 已结束面试列表的一页：每项是一位面试过的求职者
 */
public class JobInterCompleteVo implements Serializable {
    public FontBean fontData;
    public List<Item> resumeList = new ArrayList<>();
    public boolean lastPage;

    public static class Item implements Serializable {
        public String interviewId;
        public String name;
        public String icon;
        public String positionName;
        public long interviewTime;
        public String interviewType;
        public String interviewState;
        public String interviewMarker;
        /** 列表请求的字体key，由 InterviewCompleteListTask 填入 */
        public String fontKey;
    }
}
