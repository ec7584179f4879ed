package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.List;

public class AiHrBasicInfo implements Serializable {
    private List<AiHrBasicActionListInfo> actionlist;
    private List<QaInfo> qalist;
    public int isNotifyShow;
    public List<String> notifyList;

    public List<AiHrBasicActionListInfo> getActionlist() {
        return actionlist;
    }

    public List<QaInfo> getQalist() {
        return qalist;
    }

    /** 问答列表的一项 */
    public static class QaInfo implements Serializable {
        public String question;
        public String answer;
    }
}
