/*
 * Base bottom-sheet dialog that gathers Rx subscriptions in a lazily created CompositeDisposable
 * and disposes them when the dialog leaves its window. It also holds a busy-overlay helper, which
 * exists only when the context is an Activity. show, showDirect and dismiss act only when
 * DialogUtils.checkDialogCanShow accepts the dialog's context, so callers need not check the
 * host's state themselves.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dortefen.client.module.number.publish.Interface.IAutoDispose;
import com.dortefen.client.module.number.publish.utils.DialogUtils;
import com.dortefen.client.module.number.publish.view.activity.base.BusyDialogHelper;
import com.dortefen.client.module.number.publish.view.toast.IMCustomToast;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxBottomSheetDialog extends BottomSheetDialog implements IAutoDispose {
    private CompositeDisposable mCompositeDisposable;
    protected Context context;
    private BusyDialogHelper mBusyDialogHelper;

    public RxBottomSheetDialog(Context context) {
        this(context, 0);
    }

    public RxBottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // For any other context mBusyDialogHelper stays null, which is why setOnBusy and
        // onDetachedFromWindow both test it before use.
        if (context instanceof Activity) {
            mBusyDialogHelper = new BusyDialogHelper((Activity) context);
        }
    }

    public void addDisposable(Disposable disposable) {
        // The container is created on first use and set back to null by dispose() and detach. A
        // subscription added after disposal therefore goes into a fresh container rather than
        // being disposed at once.
        if (null == mCompositeDisposable) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void dispose() {
        if (null != mCompositeDisposable) {
            mCompositeDisposable.dispose();
            // Clearing the field lets a later addDisposable start over with a new container.
            mCompositeDisposable = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This is the same cleanup as dispose(), so work still running is cut off once the dialog
        // is detached.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        if (mBusyDialogHelper != null) {
            mBusyDialogHelper.onDestroy();
        }
    }

    public void showMsg(String msg) {
        // For a context that is not a FragmentActivity the message is dropped without any
        // feedback.
        if (context instanceof FragmentActivity) {
            IMCustomToast.makeText(context, msg,
                    2000, 2);
        }
    }

    public void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            // The show flag is 0 and the hide flag is HIDE_NOT_ALWAYS.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 以对话框为范围覆盖显示等待提示框
     */
    public final void setOnBusy(boolean onBusy) {
        // The one-argument form always passes useCancel as true.
        setOnBusy(onBusy, true);
    }

    /**
     * 以对话框为范围覆盖显示等待提示框
     */
    public final void setOnBusy(boolean onBusy, boolean useCancel) {
        // For a non-Activity context there is no helper, so this call does nothing.
        if (null != mBusyDialogHelper) {
            mBusyDialogHelper.setOnBusy(onBusy, useCancel);
        }
    }

    @Override
    public void show() {
        if (DialogUtils.checkDialogCanShow(getContext())) {
            super.show();
        }
    }

    /**
     * This is final and calls super.show() directly, so it bypasses any subclass override of
     * show() while keeping the same context check.
     */
    public final void showDirect() {
        if (DialogUtils.checkDialogCanShow(getContext())) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Dismissal is gated by the same check as showing, so dismiss() does nothing when the
        // context is rejected.
        if (DialogUtils.checkDialogCanShow(getContext())) {
            super.dismiss();
        }
    }
}
