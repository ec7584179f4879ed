package com.dortefen.bangjob.job.model.vo;

import com.dortefen.bangjob.job.model.JobTaskCommodityVo;
import java.io.Serializable;
import java.util.List;

public class JobTaskData implements Serializable {
    public int availableNum;
    public List<JobTaskCommodityVo> commodityList;
    public boolean isShowSignInfo;
    public List<JobTaskResourcePosVo> joinList;
    public List<String> successData;
    public String taskInfo;
    public String weekInfo;
}
