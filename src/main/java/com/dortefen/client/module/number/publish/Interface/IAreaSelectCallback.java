/*
 * Receives the selected area back as a single string.
 */
package com.dortefen.client.module.number.publish.Interface;

public interface IAreaSelectCallback {
    void callback(String returnData);
}
