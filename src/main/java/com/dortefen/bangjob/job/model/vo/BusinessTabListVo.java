package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class BusinessTabListVo implements Serializable {
    public boolean isCheck;
    public int openType;
    public int tabId;
    public String tabName;
}
