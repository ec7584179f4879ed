package com.dortefen.client.module.job.publish.listener;

/**
 * 发布成功页的子页面：展示本次发布的消耗说明
 */
public interface IJobPublishConsume {

    void updateConsume(String consume);
}
