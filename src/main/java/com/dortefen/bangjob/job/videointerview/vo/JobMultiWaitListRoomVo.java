package com.dortefen.bangjob.job.videointerview.vo;

import java.io.Serializable;
import java.util.List;

public class JobMultiWaitListRoomVo implements Serializable {
    public String position;
    public String roomId;
    public int state;
    public String stateStr;
    public String time;
    public List<JobMultiWaitListUserVo> users;
}
