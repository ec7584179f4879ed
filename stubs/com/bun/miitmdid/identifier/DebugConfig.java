// Stand-in for the MSA device-id SDK (com.bun.miitmdid): its debug switch.
package com.bun.miitmdid.identifier;

public class DebugConfig {
    public static boolean enabled;
}
