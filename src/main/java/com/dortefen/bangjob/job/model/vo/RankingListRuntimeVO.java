package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class RankingListRuntimeVO implements Serializable {
    private String text;
    private boolean show;

    public String getText() {
        return text;
    }

    public boolean isShow() {
        return show;
    }
}
