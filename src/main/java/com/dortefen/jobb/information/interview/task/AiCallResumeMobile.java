/*
 * POST request that starts the caller-side call for a delivery's resume, sending deliverid and
 * reading a plain String.
 */
package com.dortefen.jobb.information.interview.task;

/**
 * 简历详情主叫通话接口
 */
public class AiCallResumeMobile extends AiInterBaseTask<String> {

    public AiCallResumeMobile(String delivery) {
        addParam("deliverid",delivery);
    }

    @Override
    public String getUrl() {
        return "https://aiboss.example/aiinter/client/callresumemobile";
    }
}
