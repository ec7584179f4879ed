// Stand-in for the MSA device-id SDK (com.bun.miitmdid): permission callback type.
package com.bun.miitmdid.interfaces;

public interface IPermissionCallbackListener {
}
