/*
 * Callback receiving a located result or a failure without error detail.
 */
package com.dortefen.client.framework.utils.location;

import com.baidu.location.BDLocation;

public interface ZcmOnLocationListener {
    final int SUCCESS = 1;
    final int FAIL_BUSINESS = -1;
    final int FAIL_GPS = 0;

    void onSuccess(BDLocation location);

    void onFailure();
}
