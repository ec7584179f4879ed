/*
 * A bottom sheet dialog base that passes loading, toast and finish requests to its host only when
 * the context given to the constructor is a BaseActivity; with any other context those calls do
 * nothing. Disposables added through addDisposable are gathered in a container that is created on
 * first use and disposed when the window detaches, so subscriptions tied to the dialog end with
 * it. A PageInfo is looked up once at construction and backs both pageInfo and the trace page
 * name. The two sheet helpers find the material design_bottom_sheet container and act only when
 * that view is found.
 */
package com.dortefen.jobb.information.view.widgets.base;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.BaseActivity;
import com.dortefen.jobb.audit.base.page.IPageInfo;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.client.module.number.publish.utils.DialogUtils;
import com.dortefen.jobb.audit.vo.ResultCode;
import com.dortefen.wand.spi.android.ServiceProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import rx.functions.Action0;

/**
 * basedialog
 */

public class RxBottomSheetDialog extends BottomSheetDialog implements IPageInfo, ITracePage {

    /**
     * Holds the exact context passed to the constructor, which every host call below tests with
     * instanceof BaseActivity.
     */
    protected Context context;
    /**
     * Set back to null after disposal, so a later addDisposable builds a fresh container instead
     * of adding to a disposed one, which in RxJava 2 would dispose the new item at once.
     */
    private CompositeDisposable mCompositeDisposable;
    private PageInfo mPageInfo;


    /**
     * An Rx 1 callback with the same effect as closeLoading, so it can be passed wherever an
     * Action0 is expected.
     */
    protected Action0 closeLoadingAction = new Action0() {
        @Override
        public void call() {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).setOnBusy(false);
            }
        }
    };

    /**
     * Uses the module's dialog theme by default; the second constructor lets the caller pick the
     * theme.
     */
    public RxBottomSheetDialog(Context context) {
        super(context, R.style.zpb_information_comp_dtl_dialog_editText_bar);
        this.context = context;
        mPageInfo = PageInfo.get(this.context, this);
    }

    public RxBottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        mPageInfo = PageInfo.get(this.context, this);
    }

    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check covers dialogs that never added a disposable; nulling the field lets the
        // dialog be shown and used again.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }

    public void showMsg(String msg) {
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            ServiceProvider.getService(ZpBInfoProxy.class).showCommonToast(baseActivity, msg);
        }
    }

    public void showErrorMsg() {
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            // Shows a failed toast carrying the ResultCode error text for a fixed code.
            ServiceProvider.getService(ZpBInfoProxy.class).showFailedToast(baseActivity, ResultCode.getError(800002));
        }
    }


    /**
     * The busy flag lives on the host activity, not the dialog, so each showLoading needs a
     * matching closeLoading or setOnBusy(false), or the host stays busy after the dialog is gone.
     */
    public void showLoading() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setOnBusy(true);
        }
    }

    public void closeLoading() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setOnBusy(false);
        }
    }

    /**
     * 切换输入法显示状态
     */
    public void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 for showing and HIDE_NOT_ALWAYS for hiding: the keyboard opens if closed, and
            // if open it is closed unless it was shown with SHOW_FORCED.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void finishPage() {
        // Ends the host activity itself, not just this dialog.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).finish();
        }
    }

    public void setOnBusy(boolean busy) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setOnBusy(busy);
        }
    }

    /**
     * 高度做动态处理
     *
     * @param rxBottomSheetDialog
     */
    public void setCurrentBottomState(RxBottomSheetDialog rxBottomSheetDialog) {
        // Acts on the dialog passed in, which need not be this instance.
        Window window = rxBottomSheetDialog.getWindow();
        if (window != null && window.getDecorView() != null) {
            // Clearing the decor padding lets the sheet span the full window width.
            window.getDecorView().setPadding(0, 0, 0, 0);
            FrameLayout bottomSheet = (FrameLayout) rxBottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                // The sheet height follows its content and its width fills the parent; it is then
                // set to expanded so it does not stop at the peek height.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                bottomSheet.setLayoutParams(layoutParams);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @Override
    public PageInfo pageInfo() {
        // Looks the PageInfo up again if the field is null.
        return mPageInfo == null ? PageInfo.get(context, this) : mPageInfo;
    }

    @Override
    public String getTracePageName() {
        return mPageInfo.getPageName();
    }

    public void setRadiusBg() {
        View bottomsheet = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomsheet != null) {
            // A transparent container lets the content view's own background show at the edges;
            // setHideable(false) keeps a swipe down from hiding the sheet.
            bottomsheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomsheet);
            bottomSheetBehavior.setHideable(false);
        }
    }

    /**
     * 显示Dialog，保护Activity不存在的情况
     */
    @Override
    public void show() {
        // show is skipped whenever DialogUtils reports that the context cannot host a dialog.
        if (DialogUtils.checkDialogCanShow(getContext())) {
            super.show();
        }
    }
}
