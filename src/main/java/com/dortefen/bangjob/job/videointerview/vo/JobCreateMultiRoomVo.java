package com.dortefen.bangjob.job.videointerview.vo;

import java.io.Serializable;

public class JobCreateMultiRoomVo implements Serializable {
    public String roomId;
    public String time;
}
