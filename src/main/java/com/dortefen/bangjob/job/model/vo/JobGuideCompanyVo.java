package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobGuideCompanyVo implements Serializable {
}
