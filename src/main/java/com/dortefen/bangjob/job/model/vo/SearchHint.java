package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class SearchHint implements Serializable {
    public String data;
}
