package com.dortefen.bangjob.job.interfaces;

import com.dortefen.bangjob.job.model.vo.JobInviteJobListVO;

import java.util.List;

/**
 * 邀约列表所在页面：列表加载后更新职位筛选和即将过期的喵币提示
 */
public interface IJobInviteInterface {
    void updateJobList(List<JobInviteJobListVO> jobList);

    void updateExpireatcoin();
}
