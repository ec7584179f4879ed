package com.dortefen.bangjob.job.videointerview.vo;

import java.io.Serializable;

public class JobMultiResumeListVo implements Serializable {
}
