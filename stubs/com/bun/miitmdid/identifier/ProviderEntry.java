// Stand-in for the MSA device-id SDK (com.bun.miitmdid): one slot of IdProviderSlots.
package com.bun.miitmdid.identifier;

public class ProviderEntry {
}
