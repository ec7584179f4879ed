/*
 * Sends a request that marks one delivered resume as read, identified by bizId and tagged with a
 * source value.
 */
package com.dortefen.zpb.resume.deliver.task;

import com.dortefen.zpb.resume.common.net.ResumeBaseTask;

/**
 * 置已读
 */
public class SetResumeReadTask extends ResumeBaseTask<String> {
    /**
     * Values for the source argument: 0 for other, 1 for AI.
     */
    public static final int SOURCE_OTHER = 0;
    public static final int SOURCE_AI = 1;
    public String bizId;

    public SetResumeReadTask(String bizId,int source) {
        setUrl("https://resume.example/deliver/read");
        addParam("bizId", bizId);
        addParam("source", source);
    }
}
