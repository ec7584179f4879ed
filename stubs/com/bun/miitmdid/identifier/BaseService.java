// Stand-in for the MSA device-id SDK (com.bun.miitmdid): provider that binds a vendor service.
package com.bun.miitmdid.identifier;

public abstract class BaseService extends AbstractIdProvider {
}
