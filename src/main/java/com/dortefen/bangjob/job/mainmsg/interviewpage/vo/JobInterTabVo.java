package com.dortefen.bangjob.job.mainmsg.interviewpage.vo;

import java.io.Serializable;

public class JobInterTabVo implements Serializable {
}
