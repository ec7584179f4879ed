package com.dortefen.client.framework.component.trace.trigger;

import android.content.Context;

/**
 * Base for triggers that need a Context. register() does nothing here.
 */
public class CFBaseContextTrigger implements CFTrigger {

    protected CFTriggerListener mListener;
    protected Context mContext;

    public CFBaseContextTrigger(Context context) {
        mContext = context;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public void register() {
    }

    @Override
    public void setTriggerListener(CFTriggerListener listener) {
        mListener = listener;
    }
}
