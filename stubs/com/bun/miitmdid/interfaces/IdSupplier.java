// Stand-in for the MSA device-id SDK (com.bun.miitmdid): the id supplier handed to listeners.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
