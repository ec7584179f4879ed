/*
 * Receives a location result, with the same object type passed on success and on failure.
 */
package com.dortefen.client.module.number.publish.Interface;

import com.dortefen.client.module.number.publish.bean.location.ZPSafetyLocation;

public interface IZPLocationObserver {

    //成功后调这个方法 通知location
    void onSuccess(ZPSafetyLocation safetyLocation);

    //失败后调这个方法 通知location
    void onFail(ZPSafetyLocation safetyLocation);
}
