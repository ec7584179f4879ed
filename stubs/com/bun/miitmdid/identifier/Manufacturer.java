// Stand-in for the MSA device-id SDK (com.bun.miitmdid): the device maker a provider is chosen for.
package com.bun.miitmdid.identifier;

public enum Manufacturer {
    UNSUPPORT
}
