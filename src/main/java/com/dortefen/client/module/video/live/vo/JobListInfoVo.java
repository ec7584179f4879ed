package com.dortefen.client.module.video.live.vo;

/**
 * 可讲解的职位列表
 */
public class JobListInfoVo {
}
