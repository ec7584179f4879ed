/*
 * Polling settings in milliseconds; RollController raises interval to at least 100 and caps
 * maxDuration at 60000.
 */
package com.dortefen.client.module.number.publish.ai.vo;

public class RollControlVo  {
    public int interval;
    public int maxDuration;
}
