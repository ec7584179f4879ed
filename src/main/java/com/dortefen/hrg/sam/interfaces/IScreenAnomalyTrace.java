package com.dortefen.hrg.sam.interfaces;

import com.dortefen.hrg.sam.ScreenAnomalyActionBean;
import com.dortefen.hrg.sam.ScreenViewResult;

import java.util.List;
import java.util.Map;

/**
 * Title: IScreenAnomalyTrace
 * <p>
 * Description: 上报屏幕异常检测信息。及时记录当前页面事件状态，辅助屏幕异常检测
 * </p>
 *
 */
public interface IScreenAnomalyTrace {

    /**
     * 屏幕异常跟踪。
     *
     * @param page       页面标识
     * @param viewResult 检测结果
     * @param costTime   耗时
     * @param actionBean 动作数据。如行为轨迹追踪和打标事件数据。
     * @param context    环境信息
     * @param extraData  额外数据
     */
    void trace(String page, ScreenViewResult viewResult, long costTime, List<ScreenAnomalyActionBean> actionBean, Map<String, Object> context, Map<String, Object> extraData);

    /**
     * pv上报
     *
     * @param page      页面标识
     * @param extraData 额外数据
     */
    void pvTrace(String page, Map<String, Object> extraData);

    /**
     * 错误日志
     *
     * @param message 错误信息
     */
    void errorLog(String message);
}
