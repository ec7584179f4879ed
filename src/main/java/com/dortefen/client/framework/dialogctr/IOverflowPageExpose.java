/*
 * Exposes an overflow page's name and shower, and lets an implementer return true from
 * needCustomExpose to skip the shared click-tracking logic.
 */
package com.dortefen.client.framework.dialogctr;

public interface IOverflowPageExpose {
    String getOverflowPageName();

    IOverflowShower getOverflowShower();

    /**
     *  @description: 是否需要自定义弹层点击打点，默认使用统一打点逻辑
     */
    default boolean needCustomExpose(){
        return false;
    }
}
