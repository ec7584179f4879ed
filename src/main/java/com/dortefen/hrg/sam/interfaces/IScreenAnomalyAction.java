package com.dortefen.hrg.sam.interfaces;

import com.dortefen.hrg.sam.ScreenAnomalyType;

import java.util.Map;

/**
 * Title: IScreenAnomalyAction
 * <p>
 * Description: 屏幕异常处理动作，屏幕异常检测通过标志位控制各个阶段并开启对应动作，如开启屏幕分析动作，屏幕事件打标动作。
 * </p>
 *
 */
public interface IScreenAnomalyAction {

    /**
     * 立刻开始检测
     */
    void check();

    /**
     * 开始倒计时检测
     */
    void countDownCheck();

    /**
     * 页面或事件打标
     *
     * @param type  屏幕异常类型
     * @param page  页面标识
     * @param event 事件标识
     */
    void mark(ScreenAnomalyType type, String page, String event);

    /**
     * 页面或事件高级打标方法
     *
     * @param type  屏幕异常类型
     * @param page  页面标识
     * @param event 事件标识
     * @param data  重载参数
     */
    void mark(ScreenAnomalyType type, String page, String event, Map<String, Object> data);
}
