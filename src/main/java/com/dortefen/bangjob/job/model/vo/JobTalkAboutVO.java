package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobTalkAboutVO implements Serializable {
    public long infoId;
    public int type;
}
