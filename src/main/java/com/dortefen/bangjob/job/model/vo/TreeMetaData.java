package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class TreeMetaData implements Serializable {
    public String id;
    public String level;
    public String name;
    public String pid;
}
