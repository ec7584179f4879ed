/*
 * Asks for the data behind the AI interview popup with command "job.aiinterviewpopup" on base URL
 * selector 1 and reads it into the nested Result. The request carries no parameters of its own, so
 * processParams is empty. Result is a plain holder of public fields, and its toString prints every
 * instance field in declaration order.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.client.framework.rx.task.BaseEncryptTask;

public class VideoInterviewDialogTask extends BaseEncryptTask<VideoInterviewDialogTask.Result> {

    public VideoInterviewDialogTask() {
        super("job.aiinterviewpopup");
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    protected void processParams() {
    }

    /**
     * The fields are public and mutable and get no defaults here, so any value that is never
     * filled stays null, 0 or false.
     */
    public static class Result {

        //请求结果
        public static final int SUCCESS = 1;
        public static final int FAIL    = 2;

        /**
         * 榜单描述，形如“吃喝玩乐·北京·第01期”
         */
        public String rankingPeriod;

        /**
         * token-职位名称-手机号
         */
        public String ownerTitle;

        /**
         * 用户头像地址
         */
        public String userAvatar;

        /**
         * 用户昵称
         */
        public String nickname;

        /**
         * 用户公司名称
         */
        public String entName;

        /**
         * 上周阅读量
         */
        public int lastWeekReadNum;

        /**
         * 防骚扰标签文案
         */
        public String showContext;

        /**
         * AI视频发布种子，用于发布AIRead视频
         */
        public String activityMark;

        /**
         * 该招聘者是否为活跃招聘者，专属于AI面试邀约流程
         */
        public boolean activityActveFlag;

        /**
         * 分享图片
         */
        public String shareImgUrl;

        /**
         * 分享域名
         */
        public String shareUrl;

        /**
         * 分享标题
         */
        public String shareTitle;

        /**
         * 分享内容
         */
        public String shareContext;

        @Override
        public String toString() {
            // String fields are wrapped in single quotes, so an empty value prints as '' and a
            // null one as 'null'; showContext, the int and the boolean print without quotes.
            return "Result{" +
                    "rankingPeriod='" + rankingPeriod + '\'' +
                    ", ownerTitle='" + ownerTitle + '\'' +
                    ", userAvatar='" + userAvatar + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", entName='" + entName + '\'' +
                    ", lastWeekReadNum=" + lastWeekReadNum +
                    ", showContext=" + showContext +
                    ", activityMark='" + activityMark + '\'' +
                    ", activityActveFlag=" + activityActveFlag +
                    ", shareImgUrl='" + shareImgUrl + '\'' +
                    ", shareUrl='" + shareUrl + '\'' +
                    ", shareTitle='" + shareTitle + '\'' +
                    ", shareContext='" + shareContext + '\'' +
                    '}';
        }
    }
}
