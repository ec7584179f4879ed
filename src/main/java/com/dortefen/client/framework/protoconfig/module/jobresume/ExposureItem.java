/*
 * A base list item that keeps its show time in memory, starting at 0, and returns itself as the
 * item object; subclasses supply resumeId and seriesId.
 */
package com.dortefen.client.framework.protoconfig.module.jobresume;

/**
 *  列表显示item对象父类
 */
public abstract class ExposureItem implements  ExposureBaseItem{
    
    private long showTime = 0;
    @Override
    public void setShowTime(long time) {
        showTime = time;
    }
    @Override
    public long getShowTime() {
        return showTime;
    }
    
    @Override
    public Object getItemObj() {
        return this;
    }
}
