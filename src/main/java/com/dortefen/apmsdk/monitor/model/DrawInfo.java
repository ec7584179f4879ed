package com.dortefen.apmsdk.monitor.model;

/**
 * DrawInfo: Draw info model;
 *
 */

public class DrawInfo {

    /**
     * Draw class name
     */
    public String drawClassName = "";
    /**
     * hashcode
     */
    public String objectHashCode = "";
    /**
     * draw begin time
     */
    public long drawBegin = 0;
    /**
     * draw end time
     */
    public long drawEnd = 0;
    /**
     * draw depth
     */
    public int drawDeep = 0;
    /**
     * draw path
     */
    public String drawPath = "";
    /**
     * order id
     */
    public int drawOrderId = 0;

    /**
     * Prints every field. A new instance has empty strings and zeros rather than nulls, so the
     * output never shows "null" unless a field was set to it.
     */
    @Override
    public String toString() {
        return "DrawInfo{" +
                "drawClassName='" + drawClassName + '\'' +
                ", objectHashCode='" + objectHashCode + '\'' +
                ", drawBegin=" + drawBegin +
                ", drawEnd=" + drawEnd +
                ", drawDeep=" + drawDeep +
                ", drawPath='" + drawPath + '\'' +
                ", drawOrderId=" + drawOrderId +
                '}';
    }
}
