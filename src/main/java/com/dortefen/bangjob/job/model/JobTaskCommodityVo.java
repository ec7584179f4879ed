package com.dortefen.bangjob.job.model;

import java.io.Serializable;

public class JobTaskCommodityVo implements Serializable {
    public String commodityId;
    public String commodityName;
    public String commodityUrl;
}
