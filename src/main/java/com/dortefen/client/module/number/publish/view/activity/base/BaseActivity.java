/*
 * Acts as a base screen that owns two per-screen resources: a CompositeDisposable, created on
 * first use, that collects the RxJava subscriptions passed to addDisposable, and a
 * BusyDialogHelper, created in onCreate, that every setOnBusy variant hands off to. onDestroy
 * disposes the subscriptions and tells the helper to tear down, so subclasses that override
 * lifecycle methods must keep calling super. The class also styles the status bar through
 * StatusBarUtil and offers soft-keyboard show and hide helpers that ignore failures.
 */
package com.dortefen.client.module.number.publish.view.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.client.module.number.publish.Interface.IAutoDispose;
import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.client.module.number.publish.util.StatusBarUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseActivity extends FragmentActivity implements IAutoDispose {
    private CompositeDisposable mCompositeDisposable;
    private BusyDialogHelper mBusyDialogHelper;

    // 设置Activity参数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper exists only after this line, so a setOnBusy call made before super.onCreate
        // would dereference a null field.
        mBusyDialogHelper = new BusyDialogHelper(this);
        // The proxy's flag decides whether the white status-bar style is applied at creation, so
        // ZpNumberPublish's proxy must already be set when any subclass starts.
        if (ZpNumberPublish.getmProxy().isHeaderWrite()) {
            StatusBarUtil.initStatusBarWhite(this);
        }
    }

    /**
     * With isDark false the dark theme is switched off and color 0xFFFFFF is set; with isDark true
     * the color 0x55000000 is applied only when setStatusBarDarkTheme returns false, so a
     * successful switch keeps the bar from transparencyBar.
     */
    public void setStatus(boolean isDark) {
        StatusBarUtil.transparencyBar(this);
        if (!isDark) {
            StatusBarUtil.setStatusBarDarkTheme(this, false);
            StatusBarUtil.setStatusBarColor(this, 0xFFFFFF);
        } else {
            if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
                StatusBarUtil.setStatusBarColor(this,0x55000000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling after dispose makes a later addDisposable build a fresh container, because
        // RxJava disposes anything added to an already disposed CompositeDisposable at once.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        if (mBusyDialogHelper != null) {
            mBusyDialogHelper.onDestroy();
        }
    }

    // 添加自处理
    @Override
    public void addDisposable(Disposable disposable) {
        // Created lazily, so screens that never subscribe allocate no container.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void dispose() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }

    // 设置正忙
    public void setOnBusy(boolean onBusy) {
        // Delegates with validate set to true.
        setOnBusy(onBusy, true);
    }

    public final void setOnBusy(boolean onBusy, boolean validate) {
        mBusyDialogHelper.setOnBusy(onBusy, validate);
    }

    public final void setOnBusyWithString(boolean onBusy, String text) {
        mBusyDialogHelper.setOnBusyWithString(onBusy, text);
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        // Does nothing when the input method is inactive or no view has focus; any exception is
        // silently dropped.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                View view = this.getCurrentFocus();
                if (view != null)
                    inputMethodManager.hideSoftInputFromWindow(
                            view.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 弹出键盘
     */
    public void showKeyboard(EditText v) {
        try {
            // The field must be focusable and focused before showSoftInput, otherwise the input
            // method has no target view; failures, including a null v, are only printed.
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            v.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) v
                    .getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(v, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
