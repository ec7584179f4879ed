/*
 * Provides a base Fragment that reports lifecycle events to AppDoctor and visibility to
 * UserPathMgr, and serves as both a page and a router source. onCreate caches the application, the
 * host activity, a class-name tag and a BusyDialogHelper, then calls the getArgument hook;
 * onDestroy releases the helper. Proxy results posted to the handler from getProxyCallbackHandler
 * reach onResponse only while the fragment is added and not detached. The startActivity overloads
 * either play a slide transition or reorder an existing activity to the front with no animation.
 */
package com.dortefen.client.framework.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.IRouterSource;
import com.dortefen.client.framework.zlog.doctors.AppDoctor;
import com.dortefen.client.framework.zlog.page.IPageInfo;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.framework.zlog.path.IPage;
import com.dortefen.client.framework.zlog.path.UserPathMgr;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * Subclasses customise behaviour through onResponse, getArgument, getWhiteScreenMonitor and
 * pageExt, whose base versions do nothing or return null.
 */
public class BaseFragment extends Fragment implements View.OnClickListener, IPage, IPageInfo, IRouterSource {

    /**
     * Set in onCreate and never cleared, so getIMActivity and isFinishing can still read it when
     * getActivity returns null.
     */
    protected Activity mActivity;

    /**
     * Built by pageInfo on its first call and reused on later calls.
     */
    private PageInfo mPageInfo;

    protected BaseProxy mProxy;

    /**
     * Non-null only between onAttach and onDetach, and only when the host activity implements
     * IFragmentCallbackListener.
     */
    protected IFragmentCallbackListener mListener;

    private Application mApp;

    /**
     * Simple class name set in onCreate, so a subclass named HomeFragment gets the tag
     * "HomeFragment".
     */
    protected String mTag;

    /**
     * Holds the content view's first child from onStart until onStop, and is null outside that
     * span.
     */
    private View rootView = null;

    private BusyDialogHelper mBusyDialogHelper;

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the fragment, so
     * onResponse runs on that thread.
     */
    private final Handler mProxyCallbackHandler = new MyHandler(this);

    /**
     * Static, with only a weak reference, so queued messages do not keep a finished fragment in
     * memory.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<BaseFragment> mFragment;

        public MyHandler(BaseFragment fragment) {
            this.mFragment = new WeakReference<BaseFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // A message with no object is dropped without logging.
            if (mFragment == null || msg == null || msg.obj == null) {
                return;
            }
            if (msg.obj instanceof ProxyEntity) {
                ProxyEntity entity = (ProxyEntity) msg.obj;
                // A ProxyEntity that arrives after the fragment was removed or detached is
                // discarded rather than delivered.
                if (mFragment.get() != null && mFragment.get().isAdded() && !mFragment.get().isDetached()) {
                    mFragment.get().onResponse(entity);
                }
            } else {
                // The catch absorbs the exception that occurs when the fragment has already been
                // collected and get() returns null.
                try {
                    Logger.te(mFragment.get().getTag(), "proxy callback object is not ProxyEntity");
                } catch (Exception e) {

                }

            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        AppDoctor.Fragment.onStarted(this);
        // Looked up on each start: the first child of the activity content view gets this fragment
        // as its click listener, and onStop releases it. onClick hides the keyboard when that view
        // or a view with id android.R.id.content is clicked.
        if (rootView == null) {
            rootView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
            if (rootView != null) {
                rootView.setOnClickListener(this);
            }
        }
    }

    protected Application getApp() {
        return mApp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDoctor.Fragment.onCreated(this);
        // The global context from Docker is what getApp returns.
        mApp = Docker.getGlobalContext();
        mTag = getClass().getSimpleName();
        mActivity = getActivity();
        // The host is cast to FragmentActivity, and the busy dialog the helper creates lives until
        // onDestroy.
        mBusyDialogHelper = new BusyDialogHelper((FragmentActivity)mActivity);

        // Runs last, so subclass argument parsing can already use mActivity, mApp and mTag.
        getArgument();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppDoctor.Fragment.onViewCreated(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String pageName() {
        return UserPathMgr.getClassName(this);
    }

    @Override
    public PageInfo pageInfo() {
        if (mPageInfo == null) {
            mPageInfo = PageInfo.get(mActivity, this);
        }
        return mPageInfo;
    }

    /**
     * ########## 获取构造源相关
     **/

    @Override
    public String sourceName() {
        return pageName();
    }

    @Override
    public void sourceClose() {
        // Closing is passed to the host when it is itself a router source; otherwise a back press
        // is simulated. Nothing happens while detached.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (activity instanceof IRouterSource) {
                ((IRouterSource) activity).sourceClose();
            } else {
                activity.onBackPressed();
            }
        }
    }

    @Override
    public Context sourceContext() {
        return getContext();
    }


    /**
     * Falls back to the global context's resources when the fragment is not added, because
     * getResources needs an attached host.
     */
    protected Resources getIMResources() {
        if (isAdded()) {
            return getResources();
        } else {
            return Docker.getGlobalContext().getResources();
        }
    }

    /**
     * When not added, this logs and returns the activity captured in onCreate, which may be null
     * if onCreate never ran.
     */
    public Activity getIMActivity() {
        if (isAdded()) {
            return getActivity();
        } else {
            Logger.te("BaseFragment", "getActivity is null isAdded()=" + isAdded() + "  mActivity=" + mActivity);
            return mActivity;
        }
    }

    protected Handler getProxyCallbackHandler() {
        return mProxyCallbackHandler;
    }

    /**
     * The shorter overloads default to R.string.loading_tip and cancelable=true. All overloads are
     * no-ops until onCreate has built the helper.
     */
    public final void setOnBusy(boolean on) {
        setOnBusy(on, R.string.loading_tip, true);
    }

    public final void setOnBusy(boolean on, boolean cancelable) {
        setOnBusy(on, R.string.loading_tip, cancelable);
    }

    public final void setOnBusy(boolean on, String loadingText, boolean cancelable) {
        if (mBusyDialogHelper != null) {
            mBusyDialogHelper.setOnBusy(on, loadingText, cancelable);
        }
    }

    public final void setOnBusy(boolean on, int loadingTextResId, boolean cancelable) {
        if (mBusyDialogHelper != null) {
            mBusyDialogHelper.setOnBusy(on, loadingTextResId, cancelable);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Hosts that do not implement the interface leave mListener null, so callers must check
        // it.
        if (activity instanceof IFragmentCallbackListener) {
            mListener = (IFragmentCallbackListener) activity;
        }
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        AppDoctor.Fragment.onDestroyed(this);
        super.onDestroy();
        // The helper is released after super.onDestroy, and this step relies on onCreate having
        // run.
        mBusyDialogHelper.onDestroy();
    }

    /**
     * Called on the handler's thread for each ProxyEntity that is accepted; the base version
     * ignores it.
     */
    protected void onResponse(ProxyEntity entity) {
    }

    protected void update() {
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Comparing against rootView first lets the stored root child, whatever its own id, share
        // the android.R.id.content case. Every click is first reported to WmdaAgent.
        switch (v == rootView ? android.R.id.content : v.getId()) {
            case android.R.id.content:
                hideSoftKeyboard();
                break;
            default:
                break;
        }
    }

    protected void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The keyboard is hidden only when the input method is active and some view has focus,
        // because the window token comes from that focused view.
        if (imm.isActive()) {
            View focusView = getActivity().getCurrentFocus();
            if (focusView != null) {
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
        }
    }

    /**
     * With animation, the new activity slides in from the right. Without it,
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings a running instance of the target forward instead of
     * stacking a new one, and -1 is passed for both transition resources.
     */
    public void startActivity(Intent intent, boolean isNeedAnim) {
        if (isNeedAnim) {
            super.startActivity(intent);
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            }
        } else {
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            }
            super.startActivity(intent);
            if (getActivity() != null) {
                getActivity().overridePendingTransition(-1, -1);
            }
        }
    }

    /**
     * Makes the same animation choice as startActivity(Intent, boolean), and the result comes back
     * to this fragment's onActivityResult with requestCode.
     */
    public void startActivityForResult(Intent intent, int requestCode, boolean isNeedAnim) {
        if (isNeedAnim) {
            super.startActivityForResult(intent, requestCode);
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            }
        } else {
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            }
            super.startActivityForResult(intent, requestCode);
            if (getActivity() != null) {
                getActivity().overridePendingTransition(-1, -1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppDoctor.Fragment.onResumed(this);
        // Resume and pause report visibility and invisibility to UserPathMgr, so the page counts
        // in the user path only while in the foreground.
        UserPathMgr.getInstance().onPageVisible(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppDoctor.Fragment.onPaused(this);
        UserPathMgr.getInstance().onPageInVisible(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        AppDoctor.Fragment.onStopped(this);
        // Dropping both the listener and the reference stops the activity's view from holding this
        // fragment while it is stopped.
        if (rootView != null) {
            rootView.setOnClickListener(null);
            rootView = null;
        }
    }

    /**
     * 递归遍历所有子fragment
     * @return 当前及其子fragment中消费了事件返回true, 否则返回false
     */
    public boolean onAcitvityBackPressed() {

        // The |= operator, unlike ||, visits every child even after one has handled the event. For
        // example, children returning false, true, false give true, and all three are called. A
        // fragment with no BaseFragment children returns false unless it overrides this.
        boolean handle = false;

        List<Fragment> fragments = getChildFragmentManager().getFragments();

        if (fragments == null) return handle;

        for (Fragment item : fragments) {
            if (item instanceof BaseFragment) {
                handle |= ((BaseFragment) item).onAcitvityBackPressed();
            }
        }

        return handle;
    }

    public boolean isFinishing() {
        // Also true when mActivity was never set or the fragment is no longer added, so callers
        // treat a detached fragment as finishing.
        return mActivity == null || mActivity.isFinishing() || !isAdded();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.d("screenano", "---isVisibleToUser:" + isVisibleToUser + " fn:" + this.getClass().getSimpleName());
        // Hiding the fragment runs the subclass-supplied monitor's check; the base monitor is
        // null, so nothing runs by default.
        if (!isVisibleToUser && getWhiteScreenMonitor() != null) {
            getWhiteScreenMonitor().check();
        }
    }

    /**
     * Subclasses return a monitor to turn on the check in setUserVisibleHint.
     */
    public IScreenAnomalyAction getWhiteScreenMonitor() {
        return null;
    }

    protected void getArgument() {
    }

    @Override
    public Map<String, String> pageExt() {
        // No extra page fields by default.
        return null;
    }

}
