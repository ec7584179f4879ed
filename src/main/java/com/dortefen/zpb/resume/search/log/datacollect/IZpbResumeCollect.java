package com.dortefen.zpb.resume.search.log.datacollect;

import com.dortefen.zpb.resume.search.log.ZpbInfoCollectionBean;
import com.dortefen.zpb.resume.search.log.beans.model.ZpbListDataBean;

/**
 * Collects resume log entries under an action value, with page settings given through a TraceLog
 * in updateConfig.
 */
public interface IZpbResumeCollect {
    /**
     * 新增采集信息数据
     *
     * @param action                action值
     * @param bean                  采集的数据源
     * @param skipDurationDelayCheck 是否立即上报
     */
    public void put(String action, ZpbInfoCollectionBean bean, boolean skipDurationDelayCheck);

    /**
     * 设置traceLog的配置信息，用于更新采集的配置信息
     *
     * @param log 单页面trace log的配置信息
     */
    public void updateConfig(ZpbListDataBean.TraceLog log);
}
