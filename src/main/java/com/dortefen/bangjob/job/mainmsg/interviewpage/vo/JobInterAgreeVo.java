package com.dortefen.bangjob.job.mainmsg.interviewpage.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 已约面列表的一页：每项是一场约好的面试
 */
public class JobInterAgreeVo implements Serializable {
    public List<Item> interviewList = new ArrayList<>();
    public boolean lastPage;

    public static class Item implements Serializable {
        public String interviewId;
        public String positionName;
        /** 面试开始时间，毫秒 */
        public long interviewTime;
        public String interviewType;
        public int peopleNum;
    }
}
