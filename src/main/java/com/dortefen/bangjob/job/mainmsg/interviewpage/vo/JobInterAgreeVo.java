package com.dortefen.bangjob.job.mainmsg.interviewpage.vo;

import java.io.Serializable;

public class JobInterAgreeVo implements Serializable {
}
