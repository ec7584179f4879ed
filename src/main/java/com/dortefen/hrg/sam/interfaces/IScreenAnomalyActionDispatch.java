package com.dortefen.hrg.sam.interfaces;

/**
 * Title: IScreenAnomalyActionDispatch
 * <p>
 * Description: 屏幕异常检测动作调度
 * </p>
 *
 */
public interface IScreenAnomalyActionDispatch {

    /**
     * 检测动作触发点
     */
    IScreenAnomalyAction dispatchCheckAction();

    /**
     * 打标动作触发点
     */
    IScreenAnomalyAction dispatchMarkAction();
}
