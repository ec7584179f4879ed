/*
 * Preference keys for the cached job category list, the time it was cached, and two display
 * choices.
 */
package com.dortefen.client.module.number.publish.Interface;

public interface SPKey {
    //数字招聘岗位类型列表缓存数据
    String NUMBER_JOBCATE_CACHE_DATA = "number_publish_jobcate_data";
    //数字招聘岗位类型列表缓存时间
    String NUMBER_JOBCATE_CACHE_TIME = "number_publish_jobcate_time";
    //数字招聘岗位标签示例浮层展示
    String NUMBER_JOBTAG_SAMPLE_SHOW = "number_publish_jobtag_sample";
    //使用岗位描述模板
    String USE_JOB_DESCRIBE_TEMPLATE = "use_job_describe_template";

}
