package com.dortefen.client.module.video.live.vo;

import java.util.List;

/**
 * 可讲解的职位列表
 */
public class JobListInfoVo {
    public List<JobInfoVo> jobList;
}
