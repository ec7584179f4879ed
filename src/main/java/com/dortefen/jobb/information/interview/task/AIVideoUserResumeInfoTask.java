/*
 * Looks up where a delivery's resume can be opened, sending deliverid and skipping the base
 * processParams step; the reply is read into the nested Result.
 */
package com.dortefen.jobb.information.interview.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;

public class AIVideoUserResumeInfoTask extends ZpBaseTask<AIVideoUserResumeInfoTask.Result> {

    private String deliverid;

    public AIVideoUserResumeInfoTask(String deliverid) {
        this.deliverid = deliverid;
        addParam("deliverid", deliverid);
    }

    @Override
    protected void processParams() {

    }

    @Override
    public String getUrl() {
        return "https://aiboss.example/aiinter/client/getresumeurl";
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }

    /**
     * Reply shape: resumeSkip tells whether to jump, skipTitle and skipUrl describe the jump, and
     * alertMsg holds a message.
     */
    public static class Result {

        /**
         * 是否跳简历
         */
        public boolean resumeSkip;
        /**
         * 跳转title
         */
        public String skipTitle;
        /**
         * 跳转url
         */
        public String skipUrl;
        /**
         * 提示信息
         */
        public String alertMsg;

    }
}
