package com.dortefen.client.core.location;

import com.dortefen.client.core.location.module.LocationInfo;

/**
 * Result of one {@link LocationService} request: the fix, or the failure code.
 */
public interface OnLocationListener {
    void onSuccess(LocationInfo info);

    void onFailure(int code);
}
