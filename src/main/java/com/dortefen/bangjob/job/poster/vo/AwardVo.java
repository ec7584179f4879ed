package com.dortefen.bangjob.job.poster.vo;

import java.io.Serializable;

public class AwardVo implements Serializable {
    public String awardid;

    public boolean hasAward() {
        return awardid != null && awardid.length() > 0;
    }
}
