// Stand-in for the MSA device-id SDK (com.bun.miitmdid): callback that receives the ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
