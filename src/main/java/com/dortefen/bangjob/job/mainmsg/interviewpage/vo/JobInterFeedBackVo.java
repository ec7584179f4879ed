package com.dortefen.bangjob.job.mainmsg.interviewpage.vo;

import java.io.Serializable;

public class JobInterFeedBackVo implements Serializable {
    public String feedBackId;
    public boolean isCheck;
    public String text;
}
