/*
 * A contract for list items whose display time is recorded, exposing the item itself, a resume id
 * and a series id.
 */
package com.dortefen.client.framework.protoconfig.module.jobresume;

/**
 *  列表显示item对象需要实现的接口
 *  
 */
public  interface  ExposureBaseItem{

    void setShowTime( long time);
    public Object  getItemObj();
    public String  resumeId();

    public long getShowTime();

    public String  seriesId();

}
