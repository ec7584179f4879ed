/*
 * Dialog base that shows or dismisses only when DialogUtils.checkDialogCanShow allows it for its
 * context. It runs its close listeners on every dismiss call and on a refused show. Page info is
 * built at construction, and the router closes it by dismissing.
 */
package com.dortefen.client.framework.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dortefen.bangbang.uicomponents.utils.DialogUtils;
import com.dortefen.client.framework.dialogctr.IOverflow;
import com.dortefen.client.framework.jump.router.core.IRouterSource;
import com.dortefen.client.framework.zlog.page.IPageInfo;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

public class BaseDialog extends Dialog implements IPageInfo, IOverflow, IRouterSource {

    private PageInfo mPageInfo;

    /**
     * Listeners from addCloseListener, kept apart from the Dialog's own single dismiss listener.
     */
    private final List<DialogInterface.OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(Context context) {
        super(context);
        init();
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        mPageInfo = PageInfo.get(getContext(), this);
    }

    @Override
    public void show() {
        // A refused show still notifies close listeners, as if the dialog had opened and closed.
        if (DialogUtils.checkDialogCanShow(getContext())) {
            super.show();
        } else {
            callDismiss();
        }
    }

    @Override
    public void dismiss() {
        if (DialogUtils.checkDialogCanShow(getContext())) {
            super.dismiss();
        }
        // Listeners run even when the check blocks the real dismiss, and run again on each call.
        callDismiss();
    }

    private void callDismiss() {
        for (DialogInterface.OnDismissListener listener : mDismissListeners) {
            try {
                listener.onDismiss(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public PageInfo pageInfo() {
        return mPageInfo;
    }

    @Override
    public void addCloseListener(DialogInterface.OnDismissListener listener) {
        // Removing first keeps a single copy and moves it to the end of the call order.
        mDismissListeners.remove(listener);
        mDismissListeners.add(listener);
    }

    @Override
    public boolean isOverflowShow() {
        return isShowing();
    }

    @Override
    public Context sourceContext() {
        return getContext();
    }

    @Override
    public String sourceName() {
        //没有页面信息时以类名作为跳转源
        return mPageInfo != null ? mPageInfo.getPageName() : getClass().getSimpleName();
    }

    @Override
    public void sourceClose() {
        // Dismisses only a showing dialog, so closing a hidden one does not fire the listeners.
        if (isShowing()) {
            dismiss();
        }
    }
}
