package com.dortefen.apmsdk.monitor.model;

/**
 * Fragment可见timeline
 **/
public class FragmentVisible {
    /**
     * 开始的时间
     */
    public long begin;
    /**
     * 结束的时间
     */
    public long end;
}
