/*
 * Base activity that the app's screens build on. It feeds lifecycle events into page-path
 * tracking, overflow-dialog exposure and a static record of the foreground activity. It passes
 * activity results and permission results to registered listeners, and turns a SHOW_PROMPT result
 * into a toast. onCreate relaunches the app through its launch activity and kills the process when
 * the static isLive flag is false; otherwise it sets up the status bar and subscribes to a bus
 * event that finishes the activity, holding that subscription until onDestroy. Navigation methods
 * wrap start and finish with slide transitions, and a weak-reference handler delivers ProxyEntity
 * messages to onResponse until destroy.
 */
package com.dortefen.client.framework.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TabHost;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentActivityMate;
import androidx.fragment.app.FragmentController;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.utils.StatusBarHelper;
import com.dortefen.cf.x;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.AppTime;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.dialogctr.IOverflowPageExpose;
import com.dortefen.client.framework.dialogctr.IOverflowShower;
import com.dortefen.client.framework.dialogctr.OverflowCtr;
import com.dortefen.client.framework.dialogctr.SingleDialogShower;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.IRouterSource;
import com.dortefen.client.framework.protoconfig.constant.actions.JobActions;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.service.notify.CFTimingPush;
import com.dortefen.client.framework.zlog.page.IPageInfo;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.framework.zlog.path.IPage;
import com.dortefen.client.framework.zlog.path.UserPathMgr;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends FragmentActivity implements IFragmentCallbackListener,View.OnClickListener, IPage, IPageInfo, IOverflowPageExpose, IRouterSource {
    /**
     * Result code checked in onActivityResult; a child that ends through backActivityShowPrompt
     * returns it, so this activity shows the prompt the child carried.
     */
    public static final int SHOW_PROMPT = 1;

    /**
     * Values for the prompt_type extra: onActivityResult maps ALERT and any unknown type to toast
     * style 2, and CONFIRM and INFO to style 1.
     */
    public final static int TYPE_PROMPT_ALERT = 1;
    public final static int TYPE_PROMPT_CONFIRM = 2;
    public final static int TYPE_PROMPT_INFO = 3;

    /**
     * Checked in onCreate, where false sends a new activity down the relaunch-and-kill path; being
     * static, it is shared by every activity in the process.
     */
    public static boolean isLive = false;
    /**
     * Set in onDestroy and returned by the isDestroyed override, not the framework's own state.
     */
    protected boolean isDestroyed;
    protected Activity mContext;

    protected String mTag = "BaseActivity";
    protected BaseProxy mProxy;

    private View rootView = null;
    /**
     * Copy-on-write, so a listener can remove itself inside its callback while
     * filterActivityResultListner iterates over a snapshot.
     */
    private List<PreferenceManager.OnActivityResultListener> actResultListenerList = new CopyOnWriteArrayList<>();
    /**
     * One permission callback per request code; onRequestPermissionsResult removes the entry after
     * calling it, so each registration fires at most once.
     */
    private Map<Integer, ActivityCompat.OnRequestPermissionsResultCallback> activityPermissionListenerMap = new HashMap<>();
    private boolean isShowing = false;

    /**
     * Set in onResume and cleared in onPause only if it still points here, so when a newer
     * activity resumes before this one pauses, its entry is kept.
     */
    private static Activity curShowActivity;

    private final PageInfo mPageInfo = PageInfo.get(this);
    private SingleDialogShower mDialogShower = null;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // After super writes the state, the fragment controller is marked as not saved again.
        invokeFragmentManagerNoteStateNotSaved();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDialogShower = null;
        if (mBusyDialogHelper != null) mBusyDialogHelper.onDestroy();
        // The destroyed flag is set before the handler is stopped and the bus subscriptions are
        // dropped.
        isDestroyed = true;
        // Stops the handler from calling onResponse, even for messages already queued.
        if (mProxyCallbackHandler != null)
            ((MyHandler) mProxyCallbackHandler).destroy();
        // Ends the finish-all subscription made in onCreate.
        unsubscribeInPrivate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both helpers are made before the isLive check, so they exist even on the relaunch path.
        mBusyDialogHelper = new BusyDialogHelper(this);
        mDialogShower = new SingleDialogShower(this);
        // When isLive is false, the launch activity in the flavor's package is started with this
        // intent's extras and the process is killed; super.onCreate is never reached on this path.
        if (!isLive) {
            ComponentName compName = new ComponentName(ServiceProvider.getService(IProductFlavorConfig.class).getPackageName(), "com.dortefen.bangjob.common.login.activity.LaunchActivity");
            try {
                AppTime.reset();
                Intent intent = new Intent();
                if (getIntent() != null) {
                    intent.putExtras(getIntent());
                }
                // NEW_TASK with CLEAR_TASK replaces the existing task with the launch activity
                // alone.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setComponent(compName);
                startActivity(intent);
                Logger.td(mTag,"重新启动赶集直招商家版");
            } catch (Exception e) {
                Logger.td(mTag, e.getMessage());
            }
            Logger.td(mTag, "杀死当前进程");
            // 直接杀掉当前进程
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            // Status bar colour 0 with dark text and icons, applied before super.onCreate.
            StatusBarHelper.setBackgroundColor(this, 0);
            StatusBarHelper.setTextAndIconDark(this);
            super.onCreate(savedInstanceState);
            x.view().inject(this);
            // From here on the tag is the subclass's simple name, so each screen logs under its
            // own name.
            mTag = getClass().getSimpleName();
            Logger.td(mTag, "onCreate: ");
            initFinishAllActivityAndCleanData();
            mContext = this;
        }
    }

    private void initFinishAllActivityAndCleanData() {
        // Subscribed on the main thread to the finish-all event that onOptionsItemSelected posts;
        // each activity that passed the isLive check finishes when it arrives.
        Subscription subscription = RxBus.getInstance().toObservableOnMain(JobActions.FINISH_ALL_ACTIVITY_AND_CLEAN_DATA).subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                Logger.d(BaseActivity.class.getSimpleName(), "[initFinishAllActivityAndCleanData] onNext");
                BaseActivity.this.finish();
            }
        });
        // Kept so onDestroy can unsubscribe it.
        addSubscriptionInPrivate(subscription);
    }


    @Override
    protected void onResume() {
        super.onResume();
        UserPathMgr.getInstance().onPageVisible(this);
        isShowing = true;
        curShowActivity = this;
        // Runs overflow exposure on every resume unless needCustomExpose returns true.
        handOverflowPageExpose();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UserPathMgr.getInstance().onPageInVisible(this);
        isShowing = false;
        if (curShowActivity == this) {
            curShowActivity = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Looked up once: the first child of the content frame. Its clicks go to onClick, which
        // hides the keyboard.
        if (rootView == null) {
            rootView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
            if (rootView != null) {
                rootView.setOnClickListener(this);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onFragmentCallback(final Intent arg) {
        // 一般不用重载这个方法
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Registered listeners see every result, whatever its code, before the prompt handling
        // below.
        this.filterActivityResultListner(requestCode, resultCode, data);
        // For example, a child that called backActivityShowPrompt with "Saved" and
        // TYPE_PROMPT_INFO yields resultCode 1 and prompt_type 3, so a style-1 toast shows
        // "Saved"; an empty prompt shows nothing, and a missing type reads as -1 and falls to the
        // style-2 default.
        if (resultCode == BaseActivity.SHOW_PROMPT && data != null) {
            String prompt = data.getStringExtra("prompt");
            int type = data.getIntExtra("prompt_type", -1);
            if (!StringUtils.isNullOrEmpty(prompt)) {
                switch (type) {
                    case TYPE_PROMPT_ALERT:
                        IMCustomToast.makeText(this, prompt, 2).show();
                        break;
                    case TYPE_PROMPT_CONFIRM:
                    case TYPE_PROMPT_INFO:
                        IMCustomToast.makeText(this, prompt, 1).show();
                        break;
                    default:
                        IMCustomToast.makeText(this, prompt, 2).show();
                }
            }
        }
    }

    private void filterActivityResultListner(int requestCode, int resultCode, Intent data) {
        if (actResultListenerList.isEmpty()) {
            return;
        }
        // Each listener runs in its own try, so one that throws does not stop the rest.
        for (android.preference.PreferenceManager.OnActivityResultListener ls : actResultListenerList) {
            if (ls != null) {
                try {
                    ls.onActivityResult(requestCode, resultCode, data);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e(e.toString());
                }
            }
        }
    }

    public void addActivityResultListner(PreferenceManager.OnActivityResultListener act) {
        if (act == null) {
            return;
        }
        // Duplicates are ignored, so a listener added twice is still called once per result.
        if (!actResultListenerList.contains(act)) {
            try {
                actResultListenerList.add(act);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void removeActivityResultListner(PreferenceManager.OnActivityResultListener act) {
        if (act == null) {
            return;
        }
        try {
            actResultListenerList.remove(act);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addActivityPermissionListener(Integer requestCode, ActivityCompat.OnRequestPermissionsResultCallback listener) {
        // Replaces any earlier callback for the same request code.
        activityPermissionListenerMap.remove(requestCode);
        activityPermissionListenerMap.put(requestCode, listener);
    }

    public void removeActivityPermissionListener(Integer requestCode) {
        activityPermissionListenerMap.remove(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for a request code with no callback reach only super.
        if (activityPermissionListenerMap.get(requestCode) != null) {
            activityPermissionListenerMap.get(requestCode).onRequestPermissionsResult(requestCode, permissions, grantResults);
            removeActivityPermissionListener(requestCode);
        }
    }

    /**
     * 子类需要重载这个方法，添加自己的回调处理函数
     */
    protected void onResponse(ProxyEntity response) {

    }

    protected String getTag() {
        return mTag;
    }

    /**
     * Holds the activity weakly so queued messages do not keep it alive; its own destroyed flag is
     * set from the activity's onDestroy.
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
            if (mActivity == null) return;
            final BaseActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            //页面销毁后不做接口回调
            if (isDestroyed) {
                return;
            }
            // Only a non-null ProxyEntity in msg.obj reaches onResponse; anything else is logged
            // and dropped.
            if (msg != null && msg.obj != null) {
                if (msg.obj instanceof ProxyEntity) {
                    activity.onResponse((ProxyEntity) msg.obj);
                } else {
                    Logger.te(activity.mTag, "proxy callback object is not ProxyEntity");
                }
            } else
                Logger.te(activity.mTag, "proxy callback object is null");
        }
    }

    /**
     * Created with the field initialisers, so it exists before onCreate runs.
     */
    private final Handler mProxyCallbackHandler = new MyHandler(this);

    /**
     * Messages posted here with a ProxyEntity as obj are passed to onResponse on this handler's
     * thread.
     */
    public Handler getProxyCallbackHandler() {
        return mProxyCallbackHandler;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.client_framework_menu, menu);
        return true;
    }

    /**
     * Any selected item exits the app: it posts the finish-all event so subscribed activities
     * finish, clears all notifications, then calls System.exit(0), which ends the process.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            RxBus.getInstance().postEmptyEvent(JobActions.FINISH_ALL_ACTIVITY_AND_CLEAN_DATA);
            Logger.d(BaseActivity.class.getSimpleName(), "[onOptionsItemSelected] send finish all act ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Docker.getService(CFTimingPush.class).cleanAllNotification();
        System.exit(0);
        return true;
    }

    private BusyDialogHelper mBusyDialogHelper;

    /**
     * Shorthand for the two-argument form with isTransient true.
     */
    public final void setOnBusy(boolean isBusy) {
        setOnBusy(isBusy, true);

    }

    /**
     * 显示数据对话框
     *
     * @param isBusy      是否显示
     * @param isTransient 是否模式对话框;TRUE,非模式
     */
    public final void setOnBusy(boolean isBusy, boolean isTransient) {
        // Needs onCreate to have run, since the helper is created there.
        mBusyDialogHelper.setOnBusy(isBusy, isTransient);
    }

    public final void setOnBusyWithString(boolean isBusy, String tips) {
        mBusyDialogHelper.setOnBusyWithString(isBusy, tips);
    }


    /**
     * 带着提示信息结束当前Activity，由上一个Activity在onActivityResult中以toast显示
     *
     * @param msg  提示信息
     * @param type 提示类型
     */
    protected final void backActivityShowPrompt(String msg, int type) {
        Intent intent = new Intent();
        intent.putExtra("prompt", msg);
        intent.putExtra("prompt_type", type);
        setResult(SHOW_PROMPT, intent);
        finish();
    }

    /**
     * True starts from this activity with the slide transition; false starts through the global
     * context with no transition override, and a failure there is only printed.
     */
    public void startActivity(Intent intent, boolean IsForMainTab) {
        if (IsForMainTab) {
            startActivity(intent);
        } else {
            try {
                Docker.getGlobalContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every start through this override slides in from the right; finish plays the reverse
        // direction.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Sent to the three-argument form with animation on.
        startActivityForResult(intent, requestCode, true);
    }

    public void startActivityNoAnim(Intent intent) {
        if (intent != null) {
            // REORDER_TO_FRONT brings an existing instance of the target forward instead of
            // creating another.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        super.startActivity(intent);
        overridePendingTransition(-1, -1);
    }

    public void startActivityForResult(Intent intent, int requestCode, boolean withAnim) {
        // A null intent takes the no-animation branch whatever withAnim says.
        if (withAnim && intent != null) {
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

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        super.startActivityFromFragment(fragment, intent, requestCode);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including those from sourceClose and the finish-all event, slides out to
        // the right.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    public void finishWithoutAnim() {
        // Calls the framework finish directly, skipping the transition set in the override.
        super.finish();
    }

    public void startActivityWithoutAnim(Intent intent) {
        super.startActivity(intent);
    }

    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // rootView is the content frame's first child wired in onStart; a tap on it hides the
        // keyboard. Other views using this listener get only click tracking, unless their id is
        // the content frame's.
        if (v != null && v == rootView) {// 空白区域点击时隐藏软键盘
            hideIMSoftKeyboard();
            return;
        }
        switch (v.getId()) {
            case android.R.id.content:// 空白区域点击时隐藏软键盘
                hideIMSoftKeyboard();
                break;
            default:
                break;
        }
    }

    public void hideIMSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when an input method is active and a view holds focus, using that view's
        // window token.
        if (imm.isActive()) {// 判断是否打开输入法
            View currentView = this.getCurrentFocus();
            if (currentView != null) {
                imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
            }
        }
    }

    @Override
    public String pageName() {
        return UserPathMgr.getClassName(this);
    }

    @Override
    public PageInfo pageInfo() {
        return mPageInfo;
    }

    @Override
    public Map<String, String> pageExt() {
        // No extra fields are given for page logging.
        return null;
    }

    @Override
    public IOverflowShower getOverflowShower() {
        // Null once onDestroy has run.
        return mDialogShower;
    }

    @Override
    public String getOverflowPageName() {
        return pageName();
    }

    private void handOverflowPageExpose() {
        if (!needCustomExpose()) {
            OverflowCtr.onPageExpose(this);
        }
    }

    @Override
    public Context sourceContext() {
        return this;
    }

    @Override
    public String sourceName() {
        return pageName();
    }

    @Override
    public void sourceClose() {
        /*
          自定义finish, 由 {@link IRouterSource#sourceClose()}调用, 子类需要finish时 可调用finish()
         */
        if (!isFinishing() && !isDestroyed()) {
            // An activity with this simple name never closes through the router.
            if (TextUtils.equals(getClass().getSimpleName(), "JobMainInterfaceActivity")) {
                return;
            }
            finish();
        }
    }

    private View last;
    /**
     * Starting at -1 makes the first call count as a forward move.
     */
    private int lastIndex = -1;
    private static int animDuration = 300;  //切Tab动画时长

    /**
     * 横向移动tab
     *
     * @param host
     */
    protected void setTabWithAnim(TabHost host) {
        if (host == null) {
            return;
        }
        int currentIndex = host.getCurrentTab();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Example on a 1080-pixel screen: going from tab 0 to tab 2, the old view slides from 0 to
        // -1080 while the new one enters from 1080 to 0; going back from 2 to 1 reverses both. An
        // equal index takes the rightward branch.
        if (currentIndex > lastIndex) {
            // 向左滑动
            if (last != null) {
                TranslateAnimation lastAnim = new TranslateAnimation(0, -screenWidth, 0, 0);
                lastAnim.setDuration(animDuration);
                last.startAnimation(lastAnim);
            }
            TranslateAnimation currentAnim = new TranslateAnimation(screenWidth, 0, 0, 0);
            currentAnim.setDuration(animDuration);
            host.getCurrentView().startAnimation(currentAnim);

        } else {
            // 向右滑动
            if (last != null) {
                TranslateAnimation lastAnim = new TranslateAnimation(0, screenWidth, 0, 0);
                lastAnim.setDuration(animDuration);
                last.startAnimation(lastAnim);
            }
            TranslateAnimation currentAnim = new TranslateAnimation(-screenWidth, 0, 0, 0);
            currentAnim.setDuration(animDuration);
            host.getCurrentView().startAnimation(currentAnim);
        }
        // Remembered so the next switch can animate this view out.
        last = host.getCurrentView();
        lastIndex = currentIndex;
    }


    @Override
    public boolean isDestroyed() {
        return isDestroyed;
    }


    /**
     * Null when no BaseActivity is in the resumed state.
     */
    public static Activity getCurShowActivity() {
        return curShowActivity;
    }


    private CompositeSubscription mCompositeSubscription;

    private void addSubscriptionInPrivate(Subscription s) {
        // Created lazily; unsubscribeInPrivate sets it to null, so a later add starts a new
        // composite.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    private void unsubscribeInPrivate() {
        if (mCompositeSubscription == null) {
            return;
        }
        mCompositeSubscription.unsubscribe();
        mCompositeSubscription = null;
    }

    /**
     * Calls noteStateNotSaved on the fragment controller obtained through
     * {@link FragmentActivityMate}, used from {@link #onSaveInstanceState(Bundle)}.
     */
    protected void invokeFragmentManagerNoteStateNotSaved() {
        // The controller comes from FragmentActivityMate; when it is null nothing is done.
        FragmentController fragmentController = FragmentActivityMate.getFragmentController(this);
        if (fragmentController == null) return;
        fragmentController.noteStateNotSaved();
    }

    /**
     * Empty hooks for subclasses to override.
     */
    protected void beforeKickout() {
    }

    protected void kickOutOperate() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.td(getTag(), "onConfigurationChanged");
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        Logger.td(getTag(), "onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.td(getTag(), "onRestoreInstanceState");
    }
}
