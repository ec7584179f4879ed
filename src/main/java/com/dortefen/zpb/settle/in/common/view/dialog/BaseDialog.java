/*
 * A Dialog that can show a busy state through a BusyDialogHelper and reports a trace page name.
 * Both constructors run init, which creates the helper only when the context is an Activity. With
 * any other context, setOnBusy does nothing.
 */
package com.dortefen.zpb.settle.in.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.zpb.settle.in.common.log.PageInfo;
import com.dortefen.zpb.settle.in.common.view.activity.base.BusyDialogHelper;

public class BaseDialog extends Dialog implements ITracePage {
    private BusyDialogHelper mBusyDialogHelper;

    public BaseDialog(Context context) {
        super(context);
        init(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * Called from the superclass constructors, so an override runs before the subclass's own field
     * initializers.
     */
    protected void init(Context context) {
        if (context instanceof Activity) {
            mBusyDialogHelper = new BusyDialogHelper((Activity) context);
        }
    }

    public final void setOnBusy(boolean isBusy) {
        setOnBusy(isBusy, true);
    }

    /**
     * The single-argument form passes true for cancelable.
     */
    public final void setOnBusy(boolean isBusy, boolean cancelable) {
        if (mBusyDialogHelper != null) {
            mBusyDialogHelper.setOnBusy(isBusy, cancelable);
        }
    }

    @Override
    public String getTracePageName() {
        return new PageInfo(getContext(),this).toPageInfoName();
    }

}
