// Stand-in for the MSA device-id SDK (com.bun.miitmdid): a vendor id provider.
package com.bun.miitmdid.interfaces;

import android.app.Activity;

public interface IIdProvider extends IdSupplier {
    void doStart();

    boolean isSync();

    void shutDown();

    void requestOAIDPermission(Activity activity, int requestCode);
}
