/*
 * Serializable holder of the aiFlagNew int, with four static values naming the AI flow, the
 * original flow with and without the assistant window, and the RN flow.
 */
package com.dortefen.client.module.number.publish.bean.gray;

import java.io.Serializable;

public class PublishGrayVo implements Serializable {
    /**
     * 新 AI 发布流程
     */
    public static int AI_FLAG = 1;

    /**
     * 原有发布流程（不带助手小浮窗）
     */
    public static int NORMAL_FLAG = 0;
    /**
     * 原有发布流程（带助手小浮窗）
     */
    public static int NORMAL_WITH_AI_FLAG = 2;
    /**
     * 原生 RN 发职位流程（带助手小浮窗）
     */
    public static int RN_PUBLISH_FLAG = 3;

    public int aiFlagNew;
}
