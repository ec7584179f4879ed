package com.dortefen.bangjob.job.mainmsg.interviewpage.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JobInterTabVo implements Serializable {
    /** 可选的面试反馈（合适、不合适、未确认），isCheck 为当前的反馈 */
    public List<JobInterFeedBackVo> feedBackList = new ArrayList<>();
}
