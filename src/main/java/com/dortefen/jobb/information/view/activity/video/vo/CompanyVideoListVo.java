package com.dortefen.jobb.information.view.activity.video.vo;

import java.util.List;

/**
 * 企业视频列表，第一个为首个视频
 */
public class CompanyVideoListVo {
    public List<CompanyVideoListItemVo> videoList;
}
