/*
 * Wraps a Material BottomSheetDialog for an Activity, together with the page's PageInfo and a
 * CompositeSubscription for subclasses' tasks. The constructor creates the dialog and then calls
 * the overridable initView and initData hooks, so subclass overrides run before the subclass's own
 * fields are set. The default initView uses the hook's content view, makes the sheet wrap its
 * content and opens it expanded. Closing through dismiss() or sourceClose() also notifies
 * listeners added with addCloseListener.
 */
package com.dortefen.bangjob.job.videointerview.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.dialogctr.IOverflow;
import com.dortefen.client.framework.jump.router.core.IRouterSource;
import com.dortefen.client.framework.roll.RollHolder;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

@Deprecated
public class RXBottomSheetDialog implements IOverflow, IRouterSource {

    /**
     * Queue priority reported by mRollHolder; subclasses may change it.
     */
    protected int priority = 8;

    /**
     * Showing through the holder runs the RollHolder's own show step first and then the dialog.
     * isShow always reports true.
     */
    public RollHolder mRollHolder = new RollHolder() {
        @Override
        public void show(Context context) {
            super.show(context);
            RXBottomSheetDialog.this.dialog.show();
        }

        @Override
        public int priority() {
            return RXBottomSheetDialog.this.priority;
        }

        @Override
        public boolean isShow() {
            return true;
        }


    };
    protected Activity activity;
    protected PageInfo pageInfo;
    protected BottomSheetDialog dialog;
    protected CompositeSubscription compositeSubscription;

    public RXBottomSheetDialog(Activity context, CompositeSubscription compositeSubscription) {
        this.activity = context;
        this.pageInfo = PageInfo.get(context);
        this.compositeSubscription = compositeSubscription;
        this.dialog = new BottomSheetDialog(activity);
        this.initView();
        this.initData();
    }

    protected void initData() {

    }

    public RollHolder getRollHolder() {
        return mRollHolder;
    }

    @Override
    public void show() {
        this.dialog.show();
    }

    /**
     * Dismisses first, then calls every registered listener with the dialog. An exception from one
     * listener is printed and the rest still run.
     */
    public void dismiss() {
        this.dialog.dismiss();
        for (DialogInterface.OnDismissListener item : mDismissListeners) {
            try {
                item.onDismiss(dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void initView() {
        View view = initContentView(pageInfo);
        this.dialog.setContentView(view);
        this.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        FrameLayout layFrameLayout = this.dialog.findViewById(R.id.design_bottom_sheet);
        // When the sheet container exists, it wraps its content and starts expanded rather than at
        // the collapsed peek height.
        if (layFrameLayout != null) {
            ViewGroup.LayoutParams layoutParams = layFrameLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layFrameLayout.setLayoutParams(layoutParams);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(layFrameLayout);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        // A null content view, or one whose parent is not a ViewGroup, throws here; the error is
        // logged and setup ends normally.
        try {
            ViewGroup rootView = (ViewGroup) view.getParent();
            rootView.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            Logger.e(Logger.getStackTraceString(e));
        }
    }

    protected View initContentView(PageInfo pageInfo) {
        return null;
    }

    private final List<DialogInterface.OnDismissListener> mDismissListeners = new ArrayList<>();

    /**
     * Removing before adding keeps at most one entry per listener, compared by equals, and moves a
     * re-added listener to the end of the call order.
     */
    @Override
    public void addCloseListener(DialogInterface.OnDismissListener listener) {
        mDismissListeners.remove(listener);
        mDismissListeners.add(listener);
    }

    @Override
    public boolean isOverflowShow() {
        if (dialog == null) return false;
        return dialog.isShowing();
    }

    @Override
    public String sourceName() {
        if (pageInfo != null) {
            return pageInfo.getPageName();
        }
        return this.getClass().getSimpleName();
    }

    /**
     * Calls dismiss() only while the dialog is showing, so listeners are not called for a dialog
     * that is already closed.
     */
    @Override
    public void sourceClose() {
        if (dialog != null && dialog.isShowing()) {
            dismiss();
        }
    }

    /**
     * Prefers the Activity, then the dialog's own context, and returns null only when both are
     * missing.
     */
    @Override
    public Context sourceContext() {

        if (activity != null) {
            return activity;
        }
        if (dialog != null) {
            return dialog.getContext();
        }
        return null;
    }
}
