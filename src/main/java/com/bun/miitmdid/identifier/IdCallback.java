/*
 * Single-method listener that receives an MsaIdInterface through onIdResolved.
 */
package com.bun.miitmdid.identifier;

import com.bun.lib.MsaIdInterface;

public interface IdCallback {
    void onIdResolved(MsaIdInterface idInterface);
}
