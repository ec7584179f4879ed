/*
 * Saves AI interview questions through "/aiinter/savequestions", sending the info id, a toggle
 * status and two question payloads. The reply is typed as AIInterQuestionListVo. Each setter fills
 * one field, and processParams reads all four fields when the base task builds the request.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.AIInterQuestionListVo;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

/**
 * Desc : 保存AI面试题目
 */

public class AIInterSaveQuestionsTask extends DemotionNewBaseEncryptTask<AIInterQuestionListVo> {

    private long infoId ;
    private int toggleStatus;
    /**
     * Both question payloads are declared as Object and go to addParams unchanged, so this class
     * does no conversion of the question data.
     */
    private Object selQuestions;
    private Object userQuestions;

    public AIInterSaveQuestionsTask(){
        super("/aiinter/savequestions");
    }

    public void setInfoId(long infoId) {
        this.infoId = infoId;
    }

    public void setToggleStatus(int toggleStatus) {
        this.toggleStatus = toggleStatus;
    }

    public void setSelQuestions(Object selQuestions) {
        this.selQuestions = selQuestions;
    }

    public void setUserQuestions(Object userQuestions) {
        this.userQuestions = userQuestions;
    }

    @Override
    protected void processParams() {
        // infoId is sent under the lower-case key "infoid", the same key the question query task
        // uses.
        addParams("infoid",infoId);
        addParams("toggleStatus",toggleStatus);
        addParams("selQuestions",selQuestions);
        addParams("userQuestions",userQuestions);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 24;
    }
}
