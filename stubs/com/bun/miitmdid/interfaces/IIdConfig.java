// Stand-in for the MSA device-id SDK (com.bun.miitmdid): per-vendor configuration.
package com.bun.miitmdid.interfaces;

public interface IIdConfig {
    String getVivoAppID();
}
