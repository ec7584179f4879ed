package com.dortefen.bangjob.job.videointerview.vo;

/**
 * JobMultiResumeVo.infoRecommendData：简历的推荐信息
 */
public class JobMultiResumeRecommendVo {
}
