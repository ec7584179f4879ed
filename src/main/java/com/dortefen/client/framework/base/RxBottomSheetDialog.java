/*
 * Base bottom-sheet dialog that borrows its host activity for the busy indicator, toasts and
 * finishing. Most helpers act only when the constructor's context is a BaseActivity and otherwise
 * do nothing; showErrorMsg(Throwable) and toggleSoftInput use the context directly. RxJava 1
 * subscriptions added through addSubscription are released when the dialog's window detaches. The
 * class also resolves a PageInfo at construction, runs extra dismiss listeners after dismiss, and
 * answers overflow and router-source queries from its showing state, page name and context.
 */
package com.dortefen.client.framework.base;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.dialogctr.IOverflow;
import com.dortefen.client.framework.jump.router.core.IRouterSource;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.zlog.page.IPageInfo;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

/**
 * BottomSheetDialog基类
 */
public class RxBottomSheetDialog extends BottomSheetDialog implements IPageInfo, IOverflow, IRouterSource {
    /**
     * Runs both after termination and on unsubscribe, so a request abandoned when the dialog
     * detaches also clears the indicator.
     */
    protected Action0 closeLoadingAction = new Action0() {
        @Override
        public void call() {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).setOnBusy(false);
            }
        }
    };

    private CompositeSubscription mCompositeSubscription;
    /**
     * The constructor's context, kept so each helper can check whether it is a BaseActivity before
     * reaching the host.
     */
    protected Context context;

    public RxBottomSheetDialog(Context context) {
        super(context);
        this.context = context;
        // Resolved once from the context and this dialog; pageInfo() and sourceName() read it.
        this.mPageInfo = PageInfo.get(context, this);
    }

    public RxBottomSheetDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        this.mPageInfo = PageInfo.get(context, this);
    }

    public void addSubscription(Subscription s) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    protected <T> Observable<T> submitForObservable(RetrofitTask<T> task) {
        return task.exeForObservable();
    }

    /**
     * The indicator turns on at call time, not at subscription. Because closing is tied to both
     * terminate and unsubscribe, setOnBusy(false) can run twice: after completion or error, and
     * again when the subscriber is released.
     */
    protected <T> Observable<T> submitForObservableWithBusy(RetrofitTask<T> task) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setOnBusy(true);
        }
        return submitForObservable(task).doAfterTerminate(closeLoadingAction)
                .doOnUnsubscribe(closeLoadingAction);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.mCompositeSubscription != null) {
            this.mCompositeSubscription.unsubscribe();
            this.mCompositeSubscription = null;
        }
    }

    //提示框统一收口
    public void showSuccessMsg(String msg) {
        if (context instanceof BaseActivity) {
            IMCustomToast.showSuccess(((BaseActivity) context), msg);
        }
    }

    public void showMsg(String msg) {
        if (context instanceof BaseActivity) {
            IMCustomToast.makeText(((BaseActivity) context), msg, 2).show();
        }
    }

    public void showErrorMsg() {
        if (context instanceof BaseActivity) {
            IMCustomToast.showFail((BaseActivity) context, ResultCode.getError(800002));
        }
    }

    /**
     * Uses the ErrorResult's own message when it is present and non-empty, otherwise the
     * ResultCode text for 800002; a plain IOException, for example, shows that fallback. Unlike
     * the other helpers, it toasts on the raw context without a BaseActivity check.
     */
    public void showErrorMsg(Throwable t) {
        String errMsg = "";
        if (t instanceof ErrorResult) {
            errMsg = ((ErrorResult) t).getMsg();
        }
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = ResultCode.getError(800002);
        }
        IMCustomToast.showFail(context, errMsg);
    }

    //弹框通用loading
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

    //打开/关闭软键盘
    public void toggleSoftInput() {
        // toggleSoftInput flips the keyboard, showing it if hidden and hiding it if shown; a null
        // service is skipped.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //关闭页面统一收口
    public void finishPage() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).finish();
        }
    }

    //统一按钮、rando触发提交时候的loading设定
    public void setOnBusy(boolean flag) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setOnBusy(flag);
        }
    }

    /**
     * 页面ZPV
     */
    private PageInfo mPageInfo;

    @Override
    public PageInfo pageInfo() {
        return mPageInfo;
    }

    /**
     * Holds extra listeners beyond Dialog's single dismiss listener; addCloseListener fills it.
     */
    private final List<DialogInterface.OnDismissListener> mDismissListeners = new ArrayList<>();

    @Override
    public void dismiss() {
        super.dismiss();
        // Listeners run after super.dismiss, in the order they were added; an exception from one
        // is printed and the rest still run.
        for (DialogInterface.OnDismissListener listener : mDismissListeners) {
            try {
                listener.onDismiss(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void addCloseListener(DialogInterface.OnDismissListener listener) {
        // Removing first keeps each listener registered only once: re-adding an existing one moves
        // it to the end.
        mDismissListeners.remove(listener);
        mDismissListeners.add(listener);
    }

    /**
     * 去掉内边距，设置底部内容宽高并展开
     */
    public void setCurrentBottomState(RxBottomSheetDialog bottomSheetDialog) {
        // Acts on the dialog passed in, not necessarily this one. It returns without change when
        // the window or the design_bottom_sheet container is not found.
        Window window = bottomSheetDialog.getWindow();
        if (window == null || window.getDecorView() == null) return;
        window.getDecorView().setPadding(0, 0, 0, 0);
        FrameLayout bottomSheetView = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheetView == null) return;
        ViewGroup.LayoutParams layoutParams = bottomSheetView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        bottomSheetView.setLayoutParams(layoutParams);
        // STATE_EXPANDED shows the whole wrap-content sheet instead of stopping at the collapsed
        // peek height.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public boolean isOverflowShow() {
        return this.isShowing();
    }

    @Override
    public String sourceName() {
        // Falls back to the class's simple name when no PageInfo was obtained.
        if (mPageInfo != null) {
            return mPageInfo.getPageName();
        }

        return getClass().getSimpleName();
    }

    @Override
    public void sourceClose() {
        this.dismiss();
    }

    @Override
    public Context sourceContext() {
        // Returns the dialog's own getContext(), which may differ from the context field kept by
        // the constructor.
        return getContext();
    }
}
