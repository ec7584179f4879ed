package com.dortefen.bangjob.job.model.vo;

/**
 * 工作台中按版本号更新的消息条目：版本、更新时间和数量由各条目自己给出
 */
public abstract class AbsJobVersionMessageVO extends JobMessageVO {

    protected abstract String getVVersion();

    public abstract long getVUpdateTime();

    public abstract String getVCount();
}
