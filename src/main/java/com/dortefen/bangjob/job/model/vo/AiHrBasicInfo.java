package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.List;

public class AiHrBasicInfo implements Serializable {
    private List<AiHrBasicActionListInfo> actionlist;
    private List<Object> qalist;
    public boolean isNotifyShow;
    public List<String> notifyList;

    public List<AiHrBasicActionListInfo> getActionlist() {
        return actionlist;
    }

    public List<Object> getQalist() {
        return qalist;
    }
}
