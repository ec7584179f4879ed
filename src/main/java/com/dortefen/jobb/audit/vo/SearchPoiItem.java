/*
 * Search result row with a name, an address, coordinates and a selection flag.
 */
package com.dortefen.jobb.audit.vo;

/**
 * 搜索后，列表item
 */

public class SearchPoiItem {
    public String name;
    public String address;
    public boolean isSelected;
    public double log;//经度
    public double lat;//纬度

}
