package com.dortefen.bangjob.common.im.vo;

import java.util.List;

/**
 * 会话列表可筛选的职位，一页
 */
public class JobSearchPostInfoResult {

    public List<JobSearchPostInfo> infoList;
}
