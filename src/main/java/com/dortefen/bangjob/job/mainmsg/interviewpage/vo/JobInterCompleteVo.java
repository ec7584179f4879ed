package com.dortefen.bangjob.job.mainmsg.interviewpage.vo;

import java.io.Serializable;
import java.util.List;

public class JobInterCompleteVo implements Serializable {
    public String fontData;
    public List<Object> resumeList;
}
