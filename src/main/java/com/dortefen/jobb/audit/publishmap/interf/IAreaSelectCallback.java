/*
 * Callback interface that hands a selected area list back as one string.
 */
package com.dortefen.jobb.audit.publishmap.interf;

public interface IAreaSelectCallback {
    void callback(String areaListStr);
}
