// Stand-in for the Coolpad device-id service binder interface.
package com.coolpad.deviceidsupport;

import android.os.IInterface;

public interface IDeviceIdManager extends IInterface {
}
