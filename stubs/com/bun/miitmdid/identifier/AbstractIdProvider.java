// Stand-in for the MSA device-id SDK (com.bun.miitmdid): base of its vendor id providers.
package com.bun.miitmdid.identifier;

import android.app.Activity;
import android.content.Context;

import com.bun.miitmdid.interfaces.IIdProvider;

public abstract class AbstractIdProvider implements IIdProvider {
    public Context checkContext(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    @Override
    public void doStart() {
    }

    @Override
    public boolean isSync() {
        return false;
    }

    @Override
    public void shutDown() {
    }

    @Override
    public void requestOAIDPermission(Activity activity, int requestCode) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isLimited() {
        return false;
    }

    @Override
    public String getOAID() {
        return "";
    }

    @Override
    public String getVAID() {
        return "";
    }

    @Override
    public String getAAID() {
        return "";
    }
}
