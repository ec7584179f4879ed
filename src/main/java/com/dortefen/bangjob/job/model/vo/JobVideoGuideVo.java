package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobVideoGuideVo implements Serializable {
    public boolean showVideoGuide;
    public int videoGuideIndex;
}
