package com.dortefen.hrg.sam.interfaces;

/**
 * Title: IScreenAnomalyMonitor
 * <p>
 * Description: 控制触发点的执行流程
 * </p>
 *
 */
public interface IScreenAnomalyMonitor {

    /**
     * 获取后续执行动作流程。具体执行的操作根据标志位控制。
     *
     * @return 当前执行动作
     */
    IScreenAnomalyAction getMonitorAction();
}
