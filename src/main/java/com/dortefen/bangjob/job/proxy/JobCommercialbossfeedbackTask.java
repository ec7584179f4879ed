/*
 * Queries commercial boss feedback and parses it into CommercialbossfeedbackCVO. It sends no
 * request parameters and marks itself as a zpbb request.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.CommercialbossfeedbackCVO;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * Queries the commercial boss feedback
 */
public class JobCommercialbossfeedbackTask extends AbsEncryptTask<CommercialbossfeedbackCVO> {

    public JobCommercialbossfeedbackTask() {
        super("https://zpbb.example","/zcm/v4/jobsrankings/getcommercialbossfeedback");
    }

    /**
     * Left empty, so no parameters are added to the request.
     */
    @Override
    protected void processParams() {

    }

    /**
     * Returns true so the base class treats this task as a zpbb request.
     */
    @Override
    public boolean isZpbb() {
        return true;
    }
}
