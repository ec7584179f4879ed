package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 购买聊天卡可选城市
 */
public class JobInviteGuideBuyCityListVo implements Serializable {
    public String cityName;
    public String cityId;
    /**
     * 该城市是否可选
     */
    public boolean state;
}
