package com.dortefen.bangjob.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.dortefen.bangbang.uicomponents.IMLoadingDialog;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;

/**
 * 由 presenter 驱动的对话框：onCreate 时 initView 后把自己交给 presenter；dismiss 时销毁 presenter。
 */
public abstract class BasePresenterDialog<T extends BasePresenter> extends Dialog implements IMvpView {

    protected T mPresenter;
    private IMLoadingDialog mLoadingDialog;
    private boolean mDestroyed;

    public BasePresenterDialog(T presenter, Context context, int themeResId) {
        super(context, themeResId);
        mPresenter = presenter;
    }

    public abstract void initView();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        mDestroyed = false;
        mPresenter.init(this);
    }

    @Override
    public void dismiss() {
        closeLoading();
        mDestroyed = true;
        mPresenter.destroy();
        super.dismiss();
    }

    public Activity getAttachedActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new IMLoadingDialog.Builder(getContext()).setCancelable(false).create();
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void closeLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public boolean isDestroyed() {
        return mDestroyed;
    }

    @Override
    public void toastMsg(String msg) {
        IMCustomToast.makeText(getContext(), msg, IMCustomToast.TYPE_TEXT).show();
    }

    @Override
    public void toastError(int errCode, String msg) {
        IMCustomToast.makeText(getContext(), msg, IMCustomToast.TYPE_FAIL).show();
    }
}
