package com.dortefen.bangjob.job.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 职位类别的默认职位描述（按类别 id），单例
 */
public class JobTypeData implements Serializable {
    private static final JobTypeData INSTANCE = new JobTypeData();

    public static JobTypeData getInstance() {
        return INSTANCE;
    }

    private final Map<String, String> jobDescriptions = new HashMap<>();

    /**
     * 没有该类别的描述时为空串
     */
    public String getJobDescription(String jobTypeId) {
        String description = jobDescriptions.get(jobTypeId);
        return description == null ? "" : description;
    }
}
