package com.dortefen.bangjob.job.model;

import java.io.Serializable;
import java.util.List;

public class AIInterInfoVo implements Serializable {
    public String[] imgurllist;
    public int msg;
    public int state;
}
