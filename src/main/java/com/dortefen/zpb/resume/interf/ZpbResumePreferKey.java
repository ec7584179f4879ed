/*
 * SharedPreferences key strings for the job-find operation prompt: its next show time and whether
 * it is shown.
 */
package com.dortefen.zpb.resume.interf;

/**
 * 找简历SharedPreferencesUtil存储key值
 */
public class ZpbResumePreferKey {

    public interface ACTION_FIND {
        String JOB_FIND_OPERATION_NEXT_SHOW_TIME = "job_find_operation_next_show_time";

        String JOB_FIND_OPERATION_IS_SHOW = "job_find_operation_is_show";
    }
}
