package com.dortefen.bangjob.job.videointerview.vo;

import java.io.Serializable;
import java.util.List;

public class JobMultiResumeListVo implements Serializable {
    public List<JobMultiResumeItemVo> list;
    public boolean lastPage;
}
