/*
 * Callback for a location request, reporting success or failure with a ZPBSafetyLocation.
 */
package com.dortefen.zpb.platform.api.location;

public interface IZPBLocationObserver {

    void onSuccess(ZPBSafetyLocation location);

    void onFail(ZPBSafetyLocation locationFail);
}
