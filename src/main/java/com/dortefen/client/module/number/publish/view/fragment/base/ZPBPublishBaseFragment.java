/*
 * Base fragment for the publish screens that combines a busy indicator, a container for RxJava
 * subscriptions, click reporting to WmdaAgent, a cached trace page name and soft-keyboard helpers.
 * The busy helper is built in onCreate and released in onDestroy. Subscriptions added through
 * addDisposable last only until onDestroyView, so work tied to the view stops when the view goes,
 * even if the fragment stays.
 */
package com.dortefen.client.module.number.publish.view.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.view.activity.base.BusyDialogHelper;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 这里定义view的规范
 */
public class ZPBPublishBaseFragment extends Fragment implements View.OnClickListener, ITracePage {

    /**
     * Created in onCreate from the host activity. The setOnBusy overloads do nothing if called
     * before that.
     */
    private BusyDialogHelper mBusyDialogHelper;

    /**
     * Created on the first addDisposable call and dropped again in onDestroyView.
     */
    private CompositeDisposable mCompositeDisposable;

    private PageInfo mPageInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBusyDialogHelper = new BusyDialogHelper(getActivity());
    }

    final public void setOnBusy(boolean isLoading) {
        // Uses the dark background by default.
        setOnBusy(isLoading, true);
    }

    final public void setOnBusy(boolean isLoading, boolean useDarkBg) {
        if (mBusyDialogHelper != null) {
            mBusyDialogHelper.setOnBusy(isLoading, useDarkBg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // There is no null check here, so this relies on onCreate having run first, which the
        // fragment lifecycle guarantees.
        mBusyDialogHelper.onDestroy();
    }

    public void addDisposable(Disposable disposable) {
        if(this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(this.mCompositeDisposable != null) {
            this.mCompositeDisposable.dispose();
            // Clearing the field matters because a disposed CompositeDisposable disposes anything
            // added to it later. After the view is recreated, addDisposable starts a fresh
            // container.
            this.mCompositeDisposable = null;
        }
    }

    @Override
    public void onClick(View v) {
        // A subclass that overrides onClick keeps this click report only if it calls super.
        WmdaAgent.onViewClick(v);
    }

    @Override
    public String getTracePageName() {
        if(mPageInfo == null) {
            // Built on the first call and reused after that.
            mPageInfo = new PageInfo(getActivity(), this);
        }
        return mPageInfo.toPageInfoName();
    }

    /**
     * 隐藏输入键盘
     */
    public void hideKeyboard() {
        // Any exception is swallowed and the keyboard stays as it is. An example is getActivity()
        // returning null after the fragment is detached.
        try {
            InputMethodManager inputMgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMgr.isActive()) {
                inputMgr.hideSoftInputFromWindow(getActivity().getWindow()
                        .getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 显示输入键盘
     */
    public void showKeyboard(EditText et) {
        try {
            // The view is made focusable before requestFocus, because a view that cannot take
            // focus ignores the request and the keyboard would have no target.
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();

            InputMethodManager inputMgr = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMgr.showSoftInput(et, 0);
        } catch (Exception e) {
            // ignore
        }
    }
}
