/*
 * Common base activity: onCreate sets up the status bar, caches page info and tag, and creates a
 * BusyDialogHelper through which all setOnBusy calls go. RxJava 1 subscriptions and RxJava 2
 * disposables are collected lazily and released in onDestroy. Activity results are fanned out to
 * registered listeners. Keyboard helpers and click tracking are also provided, and onClick hides
 * the keyboard when the root content view is tapped.
 */
package com.dortefen.jobb.audit.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.client.framework.base.BusyDialogHelper;
import com.dortefen.hrg.utils.ui.StatusBarHelper;
import com.dortefen.jobb.audit.base.page.IPageInfo;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.audit.interfaces.ZpBAuditProxy;
import com.dortefen.client.module.number.publish.util.StatusBarUtil;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends FragmentActivity implements IPageInfo, ITracePage, View.OnClickListener {

    // Activity 引用
    protected Context mContext;

    // Tag
    protected String mTag = BaseActivity.class.getSimpleName();

    /**
     * Created on the first addSubscription and cleared in onDestroy.
     */
    private CompositeSubscription mCompositeSubscription;
    private CompositeDisposable mCompositeDisposable;

    private PageInfo mPageInfo;
    private BusyDialogHelper mBusyDialogHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 透明状态栏
        StatusBarHelper.setBackgroundColor(this, 0);
        StatusBarHelper.setTextAndIconDark(this);
        super.onCreate(savedInstanceState);
        // Cached once here; pageInfo() falls back to a fresh lookup if called before onCreate.
        mPageInfo = PageInfo.get(this);
        // Replaces the BaseActivity default with the runtime subclass name.
        mTag = getClass().getSimpleName();
        mContext = this;
        // The busy helpers below depend on this, so setOnBusy must not be called before onCreate.
        mBusyDialogHelper = new BusyDialogHelper(this);
    }

    /**
     * True asks for dark status bar text and, where unsupported, uses the semi-transparent
     * 0x55000000. False uses light text and 0xffffff, which as an ARGB int has alpha 0 and so is
     * fully transparent.
     */
    public void setStatus(boolean isTitleText) {
        StatusBarUtil.transparencyBar(this);
        if (isTitleText) {
            if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
                StatusBarUtil.setStatusBarColor(this, 0x55000000);
                // 如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
                // 这样半透明+白=灰, 状态栏的文字能看得清
            }
        } else {
            StatusBarUtil.setStatusBarDarkTheme(this, false);
            StatusBarUtil.setStatusBarColor(this, 0xffffff);
        }

    }

    /**
     * Disposables are disposed and subscriptions cleared, then both fields are nulled so a later
     * add starts a new container.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
            mCompositeSubscription = null;
        }
    }

    /**
     * Copy-on-write lets a listener add or remove listeners during dispatch without a
     * ConcurrentModificationException; each dispatch iterates a snapshot.
     */
    private final List<PreferenceManager.OnActivityResultListener> actResultListenerList = new CopyOnWriteArrayList<PreferenceManager.OnActivityResultListener>();

    public void addActivityResultListner(PreferenceManager.OnActivityResultListener listener) {
        // Null and already registered listeners are ignored, so each listener is called at most
        // once per result.
        if (listener == null || actResultListenerList.contains(listener)) {
            return;
        }
        try {
            actResultListenerList.add(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeActivityResultListner(PreferenceManager.OnActivityResultListener listener) {
        if (listener == null) {
            return;
        }
        try {
            actResultListenerList.remove(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every listener receives every result, whatever the request code, and must filter for
        // itself; their return values are ignored.
        filterActivityResultListner(requestCode, resultCode, data);
    }

    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    private void filterActivityResultListner(int requestCode, int resultCode, Intent data) {
        if (actResultListenerList.isEmpty()) {
            return;
        }
        for (PreferenceManager.OnActivityResultListener actListener : actResultListenerList) {
            if (actListener != null) {
                try {
                    // A throwing listener is logged and the remaining listeners still run.
                    actListener.onActivityResult(requestCode, resultCode, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected String getTag() {
        return mTag;
    }

    /**
     * 页面显示一个忙等待。
     */
    public final void setOnBusy(boolean b) {
        // The single-argument form makes the dialog cancelable.
        setOnBusy(b, true);
    }

    /**
     * 页面显示一个忙等待。
     */
    public final void setOnBusy(boolean b, boolean cancelable) {
        mBusyDialogHelper.setOnBusy(b, cancelable);
    }

    /**
     * 页面显示一个忙等待。
     */
    public final void setOnBusyWithString(boolean b, String busyMsg) {
        mBusyDialogHelper.setOnBusyWithString(b, busyMsg);
    }

    /**
     * Same steps as hideIMSoftKeyboard, but any exception is swallowed. Nothing happens unless the
     * input method is active and a view has focus.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            if (inputManager.isActive()) {
                View currentFocus = this.getCurrentFocus();
                if (currentFocus != null) {
                    IBinder windowToken = currentFocus.getWindowToken();
                    inputManager.hideSoftInputFromWindow(windowToken, 0);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public String getTracePageName() {
        // Looks up PageInfo on every call rather than using the cached mPageInfo.
        return PageInfo.get(this).getPageName();
    }

    @Override
    public PageInfo pageInfo() {
        if (mPageInfo == null) {
            return PageInfo.get(this);
        }
        return mPageInfo;
    }

    public void hideIMSoftKeyboard() {
        InputMethodManager inputManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        if (inputManager.isActive()) {
            View currentFocus = this.getCurrentFocus();
            if (currentFocus != null) {
                IBinder windowToken = currentFocus.getWindowToken();
                inputManager.hideSoftInputFromWindow(windowToken, 0);
            }
        }
    }

    public void showErrormsg(Throwable e) {
        ZpBAuditProxy proxy = ServiceProvider.getService(ZpBAuditProxy.class);
        // The service is looked up on each call, and the toast text is the throwable's message,
        // which may be null.
        proxy.showFailedToast(this, e.getMessage());
    }

    @Override
    public void onClick(View v) {
        // Every click is reported for tracking; only a click on the root content view, if this
        // activity was set as its listener, also hides the keyboard.
        WmdaAgent.onViewClick(v);
        if (v.getId() == android.R.id.content) {
            hideIMSoftKeyboard();
        }
    }

    /**
     * 打开软键盘
     *
     * @param mEditText
     */
    public void showKeyboard(EditText mEditText) {
        try {
            // The field is made focusable and focused first because showSoftInput acts on the view
            // that has focus.
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();
            InputMethodManager manager = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(mEditText, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
