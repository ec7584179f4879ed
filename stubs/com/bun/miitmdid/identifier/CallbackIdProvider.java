// Stand-in for the MSA device-id SDK (com.bun.miitmdid): provider fed by a vendor callback.
package com.bun.miitmdid.identifier;

public abstract class CallbackIdProvider extends AbstractIdProvider {
}
