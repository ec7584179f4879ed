/*
 * Shared base activity: it sets the status bar color, applies slide transitions to starts and
 * finishes, and tracks which instance is resumed. It offers a reusable loading dialog, a
 * result-prompt protocol and tab slide animations. In the normal path, onCreate subscribes to a
 * bus event that finishes the activity, and onDestroy drops that subscription, dismisses the
 * dialog and stops the proxy handler. Results arriving in onActivityResult go first to every
 * registered listener, then to the prompt display. Proxy responses posted to the handler from
 * getProxyCallbackHandler reach the onResponse hook only while the activity is alive.
 */
package com.dortefen.bangjob.common.view.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager.OnActivityResultListener;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TabHost;

import com.dortefen.bangbang.uicomponents.IMLoadingDialog;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.impush.IMPushService;
import com.dortefen.bangjob.common.memory.MemoryService;
import com.dortefen.bangjob.common.nlogin.view.KickOutDialog;
import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.utils.NotificationUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.devtool.DevToolDelegate;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.framework.base.IFragmentCallbackListener;
import com.dortefen.cf.x;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends FragmentActivity implements IFragmentCallbackListener, OnClickListener {
    /**
     * 值类型，指示在顶部弹出一个提示框
     */
    public static final int TYPE_PROMPT_ALERT = 0x1;
    /**
     * 值类型，指示在顶部弹出一个提示信息
     */
    public static final int TYPE_PROMPT_CONFIRM = 0x2;
    /**
     * 值类型，指示在顶部弹出一个提示信息
     */
    public static final int TYPE_PROMPT_INFO = 0x3;

    /**
     * Result code set by backActivityShowPrompt; onActivityResult matches it with the literal 1.
     */
    public static final int SHOW_PROMPT = 1;

    /**
     * 横向滑动动画的时间（以毫秒为单位）
     */
    private static int animDuration = 300;

    /**
     * Assigned only in the branch of onCreate that calls super.onCreate, so it stays null when
     * that branch is skipped.
     */
    protected Activity mContext;

    /**
     * 当前Activity的数据代理
     */
    protected BaseProxy mProxy;
    /**
     * Activity进行UI的回调的handlder
     */
    private final Handler mProxyCallbackHandler = new MyHandler(this);

    /**
     * Set in onDestroy and returned by the isDestroyed override, so the check works on every API
     * level.
     */
    protected boolean isDestroyed;
    /**
     * 进行刷新的等待对话框
     */
    private IMLoadingDialog mBusyDialog;
    /**
     * 日志使用的标签
     */
    protected String mTag = "";

    /**
     * First child of the content frame, looked up once in onStart and retried on later starts
     * while still null.
     */
    private View rootView = null;

    protected DevToolDelegate mDevToolDelegate;

    /**
     * Static reference to the resumed instance, set in onResume and cleared in onPause.
     */
    private static Activity curShowActivity;

    /**
     * Keys grow with each addition and are never reused after removals, so iteration order follows
     * registration order.
     */
    private SparseArray<OnActivityResultListener> activityResultListenerSparseArray = new SparseArray<>();

    public static Activity getCurShowActivity() {
        return curShowActivity;
    }

    /**
     * True only between onResume and onPause.
     */
    private boolean isShowing = false;

    /**
     * The same instance is not added twice. The new entry's key is one above the highest key in use,
     * so with keys 0 to 2 the next gets key 3.
     */
    public void addActivityResultListner(OnActivityResultListener onActivityResultListener) {
        // SparseArray.indexOfValue compares by reference, so two equal but distinct listeners are
        // both kept.
        int index = activityResultListenerSparseArray.indexOfValue(onActivityResultListener);
        if (index == -1) {
            int size = activityResultListenerSparseArray.size();
            int key = size == 0 ? 0 : activityResultListenerSparseArray.keyAt(size - 1) + 1;
            // append is used because the new key is always above every existing key, which keeps
            // the array sorted without a search.
            activityResultListenerSparseArray.append(key, onActivityResultListener);
        }
    }

    public void removeActivityResultListner(OnActivityResultListener onActivityResultListener) {
        int index = activityResultListenerSparseArray.indexOfValue(onActivityResultListener);
        if (index != -1) {
            // Removal leaves a gap in the keys; the next key still comes from the highest
            // remaining one.
            activityResultListenerSparseArray.removeAt(index);
        }
    }

    private void filterActivityResultListner(int requestCode, int resultCode, Intent data) {
        if (activityResultListenerSparseArray.size() == 0) {
            return;
        }
        // Every listener sees every result, whatever the request code; filtering is up to each
        // listener.
        for (int index = 0; index < activityResultListenerSparseArray.size(); index++) {
            OnActivityResultListener onActivityResultListener = activityResultListenerSparseArray.valueAt(index);
            onActivityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Created lazily on the first add and nulled after unsubscribing, so a later add gets a fresh
     * container.
     */
    private CompositeSubscription mCompositeSubscription;

    private void addSubscriptionInPrivate(Subscription s) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    private void unsubscribeInPrivate() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // A CompositeSubscription that has been unsubscribed would unsubscribe anything added
            // later at once, hence the reset to null.
            mCompositeSubscription = null;
        }
    }

    protected String getTag() {
        return this.mTag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the isLive check, so the status bar is colored on
        // both paths.
        setWindowStatusBarColor(this);

        mDevToolDelegate = new DevToolDelegate(this);
        mDevToolDelegate.onCreate();
        // When App.isLive is false, the launch activity is started, with the slide transition of
        // the overridden startActivity, and the process is killed; super.onCreate is not called,
        // and mTag is still empty in these log calls.
        if (!App.isLive) {
            ComponentName componentName = new ComponentName("com.dortefen.bangjob",
                    "com.dortefen.bangjob.common.login.activity.LaunchActivity");
            Intent intent;
            try {
                intent = new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
                Logger.d(mTag, "重新启动招才猫");
            } catch (Exception e) {
                Logger.d(mTag, e.getMessage());
            }
            Logger.d(mTag, "杀死当前进程");
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            super.onCreate(savedInstanceState);
            x.view().inject(this);
            // For example, CropActivity gets the tag "CropActivity"; every later log call uses it.
            mTag = this.getClass().getSimpleName();
            initFinishAllActivityAndCleanData();

            mContext = this;
        }

    }

    private void initFinishAllActivityAndCleanData() {
        // The event posted by onOptionsItemSelected arrives on the main thread and finishes every
        // activity subscribed through this method.
        Subscription subscription = RxBus.getInstance().toObservableOnMain("FINISH_ALL_ACTIVITY_AND_CLEAN_DATA")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        BaseActivity.this.finish();
                    }
                });
        addSubscriptionInPrivate(subscription);
    }


    protected void onResponse(ProxyEntity rtEntity) {
    }

    /**
     * Holds the activity weakly so queued messages don't keep a finished activity alive. Its own
     * flag, set from onDestroy, stops delivery even while the activity object still exists.
     */
    private static class MyHandler extends Handler {
        private WeakReference<BaseActivity> mActivity;
        private boolean isDestroyed;

        public MyHandler(BaseActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        public void destroy() {
            isDestroyed = true;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity == null) {
                return;
            }

            BaseActivity activity = mActivity.get();
            if (activity == null || isDestroyed) {
                return;
            }

            if (msg == null || msg.obj == null) {
                Logger.e(activity.mTag, "proxy callback object is null");
                return;
            }

            // Only ProxyEntity payloads reach onResponse; anything else is logged and dropped.
            if (msg.obj instanceof ProxyEntity) {
                ProxyEntity rtEntity = (ProxyEntity) msg.obj;
                activity.onResponse(rtEntity);

            } else {
                Logger.e(activity.mTag, "proxy callback object is not ProxyEntity");
            }
        }
    }

    /**
     * The prompt and type extras are read back by the calling activity's onActivityResult when
     * resultCode is 1.
     */
    protected final void backActivityShowPrompt(String prompt, int type) {
        Intent intent = new Intent();
        intent.putExtra("prompt", prompt);
        intent.putExtra("prompt_type", type);
        setResult(SHOW_PROMPT, intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 任意菜单项都会关闭所有页面并退出应用
        try {
            // The post is guarded so a failure while finishing activities still lets notifications
            // be cleared and the process exit.
            RxBus.getInstance().postEmptyEvent("FINISH_ALL_ACTIVITY_AND_CLEAN_DATA");
        } catch (Exception e) {
            e.printStackTrace();
        }
        NotificationUtil.getInstance(this).cleanAllNotification();
        System.exit(0);
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (rootView == null) {
            // The content frame's first child is the root of the layout set with setContentView;
            // clicks on it are routed to onClick.
            ViewGroup parent = (ViewGroup) findViewById(android.R.id.content);
            rootView = parent.getChildAt(0);
            if (rootView != null) {
                rootView.setOnClickListener(this);
            }
        }
        // Registered here and unregistered in onStop, so the registration covers only the visible
        // period.
        MemoryService.register(this);
        if (mDevToolDelegate != null) {
            mDevToolDelegate.onStart();
        }
    }

    /**
     * Every click routed here is reported to WmdaAgent. The keyboard is hidden for the root view
     * or a view whose id is android.R.id.content.
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // The root view is mapped to the content id so both share one case; for other ids only the
        // click report happens.
        switch (v == rootView ? android.R.id.content : v.getId()) {
            case android.R.id.content:
                hideIMSoftKeyboard();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Called on every stop, not only when the app leaves the foreground.
        IMPushService.startFromApp(this);
        MemoryService.unregister(this);
        if (mDevToolDelegate != null) {
            mDevToolDelegate.onStop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShowing = true;
        curShowActivity = this;

        // Checked on every resume, so a pending kick-out shows on whichever activity comes to the
        // front.
        KickOutDialog.INSTANCE.check(this);

        if (mDevToolDelegate != null) {
            mDevToolDelegate.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A dialog still showing after its activity is destroyed would leak its window, so it is
        // dismissed first.
        if (mBusyDialog != null) {
            if (mBusyDialog.isShowing()) {
                mBusyDialog.dismiss();
            }
            mBusyDialog = null;
        }
        isDestroyed = true;

        ((MyHandler) mProxyCallbackHandler).destroy();

        if (mDevToolDelegate != null) {
            mDevToolDelegate.onDestroy();
        }

        // Stops the finish-all subscription so the bus no longer holds this activity.
        unsubscribeInPrivate();
    }

    public final void setOnBusy(boolean onBusy) {
        setOnBusy(onBusy, true);
    }

    public final void setOnBusy(boolean onBusy, boolean canCancel) {
        // isDestroyed() here is the override above, so this returns once onDestroy has run.
        if (Build.VERSION.SDK_INT >= 18 && (this == null || isDestroyed())) {
            return;
        }

        if (onBusy) {
            // The dialog is built once and reused; canCancel from later calls has no effect until
            // it is dismissed and rebuilt.
            if (mBusyDialog == null) {
                mBusyDialog = new IMLoadingDialog.Builder(this).setCancelable(canCancel)
                        .setText(getText(R.string.loading_tip).toString()).setOnBusyDialog(true).create();
            }
            if (!mBusyDialog.isShowing()) {
                try {
                    // Showing a dialog on a finishing activity can throw, hence both the check and
                    // the catch.
                    if (!this.isFinishing()) {
                        mBusyDialog.show();
                    }
                } catch (Exception e) {
                    Logger.d(this.mTag, " mBusyDialog.show() error");
                }
            }
        } else {
            if (mBusyDialog != null && mBusyDialog.isShowing()) {
                mBusyDialog.dismiss();
                // Nulled only when it was showing; a built but hidden dialog is kept for reuse.
                mBusyDialog = null;
            }
        }
    }

    @Override
    public boolean isDestroyed() {

        return this.isDestroyed;
    }

    /**
     * Skips the slide-out transition that finish adds.
     */
    public void finishWithoutAnim() {
        super.finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    public void startActivityNoAnim(Intent intent) {
        if (intent != null) {
            // REORDER_TO_FRONT brings an existing instance of the target forward instead of
            // creating a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        super.startActivity(intent);
        overridePendingTransition(-1, -1);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Routes the standard call through the three-argument version with animation on.
        startActivityForResult(intent, requestCode, true);
    }

    public void startActivityForResult(Intent intent, int requestCode, boolean ifAnim) {
        // A null intent takes the non-animated branch.
        if (ifAnim && intent != null) {
            super.startActivityForResult(intent, requestCode);
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        } else {
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            }
            super.startActivityForResult(intent, requestCode);
            overridePendingTransition(-1, -1);
        }
    }

    /**
     * Calls the superclass directly, so no slide transition is applied.
     */
    public void startActivityWithoutAnim(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowing = false;

        // Cleared only when it still points here, so another activity that has already claimed it
        // is not erased.
        if (curShowActivity == this) {
            curShowActivity = null;
        }
        if (mDevToolDelegate != null) {
            mDevToolDelegate.onPause();
        }
    }

    @Override
    public void onFragmentCallback(Intent intent) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        filterActivityResultListner(requestCode, resultCode, data);

        // 1 equals SHOW_PROMPT, the code set by backActivityShowPrompt. Listeners above have
        // already received the result.
        if (resultCode == 1) {
            String prompt = data.getStringExtra("prompt");
            // A missing type gives -1, which falls to the default case and shows an alert.
            int type = data.getIntExtra("prompt_type", -1);
            if (!StringUtils.isNullOrEmpty(prompt)) {
                // Earlier prompts are cancelled so only the newest one is visible.
                Crouton.cancelAllCroutons();
                switch (type) {
                    case TYPE_PROMPT_ALERT:
                        Crouton.makeText(this, prompt, Style.ALERT).show();
                        break;
                    case TYPE_PROMPT_CONFIRM:
                        Crouton.makeText(this, prompt, Style.CONFIRM).show();
                        break;
                    case TYPE_PROMPT_INFO:
                        Crouton.makeText(this, prompt, Style.INFO).show();
                        break;
                    default:
                        Crouton.makeText(this, prompt, Style.ALERT).show();
                        break;

                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    // 隐藏IM的软键盘
    public void hideIMSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the focused view; when nothing has focus, the keyboard is left
        // as is.
        if (imm.isActive()) {
            View localView = getCurrentFocus();
            if (localView != null) {
                imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // Starts requested by fragments get the same slide-in transition as startActivity.
        super.startActivityFromFragment(fragment, intent, requestCode);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    public void startActivity(Intent intent, boolean isWmdaInterceptor) {
        // Passing false starts through the application object rather than this activity, so the
        // slide transition is skipped; any exception is printed and swallowed.
        if (isWmdaInterceptor) {
            startActivity(intent);
        } else {
            try {
                App.getApp().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 在handler中使用，通过proxy异步返回数据进行UI界面更新
     */
    public Handler getProxyCallbackHandler() {
        return mProxyCallbackHandler;
    }

    /**
     * The dialog is always built non-cancelable; if one already exists, bCon is ignored and the
     * old text stays.
     */
    public final void setOnBusyWithString(boolean think, String bCon) {
        if (think) {
            if (mBusyDialog == null) {
                mBusyDialog = new IMLoadingDialog.Builder(this).setCancelable(false).setText(bCon).setOnBusyDialog(true).create();
            }
            mBusyDialog.show();
        } else {
            // Unlike setOnBusy, this dismisses and discards the dialog whether or not it is
            // showing.
            if (mBusyDialog != null) {
                mBusyDialog.dismiss();
                mBusyDialog = null;
            }
        }
    }

    private View last;
    /**
     * Starts at -1 so the first call always counts as moving forward.
     */
    private int lastIndex = -1;

    /**
     * Call after the tab has changed. It compares the new index with the previous one: a higher
     * index slides the old view out to the left and the new one in from the right, otherwise the
     * opposite. With a width of 1080 moving forward, the new view starts at x 1080 and reaches 0
     * in animDuration milliseconds; reselecting the same index takes the backward branch.
     */
    protected void setTabWithAnim(TabHost myTabHost) {
        if (myTabHost != null) {
            int currentIndex = myTabHost.getCurrentTab();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenwidth = dm.widthPixels;
            if (currentIndex > lastIndex) {
                if (last != null) {
                    TranslateAnimation myTranslateAnimationLeft = new TranslateAnimation(
                            0, -screenwidth, 0, 0);
                    myTranslateAnimationLeft.setDuration(animDuration);
                    last.startAnimation(myTranslateAnimationLeft);
                }

                TranslateAnimation myTranslateAnimationRight = new TranslateAnimation(
                        screenwidth, 0, 0, 0);
                myTranslateAnimationRight.setDuration(animDuration);
                myTabHost.getCurrentView().startAnimation(
                        myTranslateAnimationRight);
            } else {
                if (last != null) {
                    TranslateAnimation myTranslateAnimationRight = new TranslateAnimation(
                            0, screenwidth, 0, 0);
                    myTranslateAnimationRight.setDuration(animDuration);
                    last.startAnimation(myTranslateAnimationRight);
                }

                TranslateAnimation myTranslateAnimationLeft = new TranslateAnimation(
                        -screenwidth, 0, 0, 0);
                myTranslateAnimationLeft.setDuration(animDuration);
                myTabHost.getCurrentView().startAnimation(
                        myTranslateAnimationLeft);
            }
            last = myTabHost.getCurrentView();
            lastIndex = currentIndex;
        }
    }

    public void setWindowStatusBarColor(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = activity.getWindow();
                // setStatusBarColor takes effect only with this flag, and a translucent status bar
                // would override the color, hence the clear.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#2A2F36"));
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//兼容状态栏透明的情况
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
