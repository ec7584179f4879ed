package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobGuideWXAlertVo implements Serializable {
    public String alertContent;
    public String alertTitle;
    public String leftBtnText;
    public String leftUrl;
    public String rightBtnText;
    public String rightUrl;
}
