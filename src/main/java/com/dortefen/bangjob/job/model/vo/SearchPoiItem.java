package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class SearchPoiItem implements Serializable {
    public String address;
    public boolean isSelected;
    public String name;
}
