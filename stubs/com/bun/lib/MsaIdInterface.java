// Stand-in for the MSA id service binder interface (com.bun.lib).
package com.bun.lib;

import android.os.IInterface;

public interface MsaIdInterface extends IInterface {
}
