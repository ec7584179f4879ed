package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class FreeInviteVo implements Serializable {
    public boolean isfirst;
    public String remain;
    public String total;
}
