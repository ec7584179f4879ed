/*
 * Full-screen dialog base that adds a busy indicator and a trace page name. The busy indicator
 * works only when the dialog is built with an Activity context. show and dismiss swallow any
 * exception that the platform throws, so callers never see a failure from them.
 */
package com.dortefen.zpb.resume.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.log.PageInfo;
import com.dortefen.zpb.resume.common.view.activity.base.BusyDialogHelper;

public class BaseDialog extends Dialog implements ITracePage {
    private BusyDialogHelper mBusyDialogHelper;
    String pageInfoName;

    public BaseDialog(Context context) {
        super(context, R.style.zpb_resume_full_screen_dialog);
        init(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }


    /**
     * A non-Activity context leaves mBusyDialogHelper null, so both setOnBusy overloads then do
     * nothing.
     */
    protected void init(Context context) {
        if (context instanceof Activity) {
            mBusyDialogHelper = new BusyDialogHelper((Activity) context);
        }
    }

    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    public final void setOnBusy(boolean onBusy) {
        setOnBusy(onBusy, true);
    }

    public final void setOnBusy(boolean onBusy, boolean showLoadResultOnTopActivityEnable) {
        if (mBusyDialogHelper != null) {
            mBusyDialogHelper.setOnBusy(onBusy, showLoadResultOnTopActivityEnable);
        }
    }

    /**
     * The name is built once from the log PageInfo using this dialog's context and the dialog
     * itself, then cached in pageInfoName. An empty result is rebuilt on the next call.
     */
    @Override
    public String getTracePageName() {
        if (TextUtils.isEmpty(pageInfoName)) {
            PageInfo pageInfo = new PageInfo(getContext(), this);
            pageInfoName = pageInfo.toPageInfoName();
        }
        return pageInfoName;
    }
}
