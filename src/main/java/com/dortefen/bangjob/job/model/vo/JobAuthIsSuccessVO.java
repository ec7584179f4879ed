package com.dortefen.bangjob.job.model.vo;

/**
 * 判断是否实名认证成功， 三个情况目前
 * 1. 认证成功
 * 2. 认证失败
 * 3. 没有认证
 *
 */
public class JobAuthIsSuccessVO {

    /**
     * 是否实名认证成功
     */
    public boolean isAuth = false;

    /**
     * 是否需要用户实名认证
     */
    public boolean needAuthGuide = false;

}
