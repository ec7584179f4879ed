package com.dortefen.bangjob.job.videointerview.vo;

import java.io.Serializable;

public class JobMultiWaitListUserVo implements Serializable {
    public boolean isAdd;
    public String name;
    public String roomId;
    public String icon;
}
