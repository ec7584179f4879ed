package com.dortefen.bangjob.job.videointerview.vo;

import java.io.Serializable;
import java.util.List;

public class JobMultiWaitListVo implements Serializable {
    public List<JobMultiWaitListRoomVo> list;
    public boolean lastPage;
}
