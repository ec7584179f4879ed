/*
 * Base support-library fragment for the app's screens. It reports pause, resume, hidden-state,
 * visibility-hint and click events to WmdaAgent, and keeps the hosting activity, the application
 * and a per-class tag for subclasses. It also provides one shared loading dialog and activity
 * launches with or without a slide transition. While the fragment is started, the activity's
 * content root uses this fragment as its click listener, so tapping that root hides the soft
 * keyboard; onStop removes the listener. Results posted to the handler from
 * getProxyCallbackHandler reach onResponse only while the fragment is still added.
 */
package com.dortefen.bangjob.common.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.dortefen.bangbang.uicomponents.IMLoadingDialog;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.client.framework.base.IFragmentCallbackListener;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.cf.x;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.WeakReference;
import java.util.List;

@SuppressLint("NewApi")
public class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the fragment only through a weak reference, so messages still queued for it do not
     * keep a removed fragment in memory.
     */
    private final Handler mProxyCallbackHandler = new MyHandler(this);
    /**
     * Captured in onCreate and kept after detach, so it is the fallback of getIMActivity and the
     * owner of the busy dialog; it is null until onCreate runs.
     */
    protected Activity mActivity;
    // mAttachActivity if this fragment is attached to an Activity
    protected Activity mAttachActivity;
    /**
     * Simple class name of the concrete subclass, set in onCreate and used as the log tag for busy
     * dialog errors.
     */
    protected String mTag;
    /**
     * Set only when the attaching activity implements IFragmentCallbackListener; otherwise it
     * keeps its earlier value, null by default.
     */
    protected IFragmentCallbackListener mListener;
    protected BaseProxy mProxy;
    private Application mApp;
    /**
     * Shared by every setOnBusy overload: a dialog built by one is shown or dismissed by the
     * others, and it keeps the text and cancelable flag it was built with until it is dismissed
     * and set back to null.
     */
    private IMLoadingDialog mBusyDialog;
    /**
     * First child of the activity's android.R.id.content frame while this fragment is started,
     * null otherwise.
     */
    private View rootView = null;
    /**
     * Set in onCreateView so onViewCreated does not inject a second time; it stays false only when
     * a subclass overrides onCreateView without calling super.
     */
    private boolean injected = false;

    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when the input method is active and the window has a focused view, whose
        // window token hideSoftInputFromWindow needs.
        if (inputMethodManager.isActive()) {
            final View v = getActivity().getCurrentFocus();
            if (v != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    protected Application getApp() {
        return mApp;
    }

    /**
     * Hook called at the end of onCreate, after mApp, mTag and mActivity are set, so a subclass
     * can read its arguments with those available; empty here.
     */
    protected void getArgument() {
    }

    /**
     * Returns the live activity while the fragment is added; otherwise it logs the state and falls
     * back to mActivity from onCreate, which may be stale or null.
     */
    protected Activity getIMActivity() {
        if (this != null && isAdded()) {
            return getActivity();
        } else {
            Logger.e("BaseFragment", "getActivity is null isAdded()=" + isAdded() + "  mActivity="
                    + mActivity + "   mAttachActivity =" + mAttachActivity);
        }
        return mActivity;
    }

    /**
     * The support Fragment's getResources throws when the fragment has no host, so an unattached
     * fragment uses the application's resources instead.
     */
    protected Resources getIMResources() {
        if (isAdded()) {
            return getResources();
        } else {
            return App.getApp().getResources();
        }
    }

    protected Handler getProxyCallbackHandler() {
        return mProxyCallbackHandler;
    }

    /**
     * Asks every BaseFragment child, and through them each nested level, whether it handles back.
     * The |= does not short-circuit, so all children are called even after one returns true.
     * Example: children returning false then true give true; with no children the result is false.
     */
    public boolean onAcitvityBackPressed() {
        boolean result = false;
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseFragment) {
                    result |= ((BaseFragment) fragment).onAcitvityBackPressed();
                }
            }
        }
        return result;
    }

    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof IFragmentCallbackListener) {
            mListener = (IFragmentCallbackListener) activity;
        }
        this.mAttachActivity = activity;
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Every click is reported first. The root view or a view whose id is android.R.id.content
        // hides the keyboard.
        switch (v == rootView ? android.R.id.content : v.getId()) {
            case android.R.id.content:
                hideSoftKeyboard();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApp = App.getApp();
        mTag = getClass().getSimpleName();
        // mActivity is set only here, so it keeps the activity seen at this fragment's onCreate.
        mActivity = getActivity();
        getArgument();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flag is set first because onViewCreated runs after this returns and checks it.
        injected = true;
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        WmdaAgent.onSupportFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        WmdaAgent.onSupportFragmentPaused(this);
        super.onPause();
    }

    /**
     * Receives each ProxyEntity posted to getProxyCallbackHandler, only while the fragment is
     * added and not detached; empty here.
     */
    protected void onResponse(final ProxyEntity entity) {
    }

    @Override
    public void onResume() {
        WmdaAgent.onSupportFragmentResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clicks on the content root hide the soft keyboard
        if (rootView == null) {
            // Resolved at each start, as onStop releases it.
            rootView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
            rootView.setOnClickListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (rootView != null) {
            // The listener is removed so clicks on the root no longer reach this fragment while it
            // is stopped.
            rootView.setOnClickListener(null);
            rootView = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!injected) {
            x.view().inject(this, getView());
        }
    }

    /**
     * Shows or hides the loading dialog with the default loading text, cancelable.
     */
    public final void setOnBusy(boolean isbusy) {
        setOnBusy(isbusy, R.string.loading_tip, true);
    }

    public final void setOnBusy(boolean isbusy, int text_resid, boolean isCancelable) {

        // On SDK 18 and above, a missing or destroyed activity makes the call a no-op, since
        // showing a dialog on a destroyed activity fails.
        if (Build.VERSION.SDK_INT >= 18) {
            if (mActivity == null || mActivity.isDestroyed()) {
                return;
            }
        }

        if (isbusy) {
            // Built only when none exists, so text_resid and isCancelable take effect only on the
            // first busy call after a dismiss.
            if (mBusyDialog == null) {
                mBusyDialog = new IMLoadingDialog.Builder(mActivity).setCancelable(isCancelable).setText(getText(text_resid).toString()).setOnBusyDialog(true).create();
            }
            if (!mBusyDialog.isShowing()) {
                try {
                    // A finishing activity skips show; an exception from show is logged and the
                    // dialog stays non-null for the next attempt.
                    if (!mActivity.isFinishing()) {
                        mBusyDialog.show();
                    }
                } catch (Exception e) {
                    Logger.d(mTag, " mBusyDialog.show() error");
                }
            }
        } else if (mBusyDialog != null && mBusyDialog.isShowing()) {
            try {
                mBusyDialog.dismiss();
                mBusyDialog = null;
            } catch (Exception e) {
                Logger.d(mTag, " mBusyDialog.dismiss() error");
            }
        }
    }

    /**
     * Unlike the resource overload, this one does not check the activity's state. It shows even if
     * the dialog is already showing, dismisses it whether or not it is showing, and builds without
     * setOnBusyDialog(true).
     */
    public final void setOnBusy(boolean isbusy, String tip, boolean isCancelable) {
        if (isbusy) {
            if (mBusyDialog == null) {
                mBusyDialog = new IMLoadingDialog.Builder(mActivity).setCancelable(isCancelable).setText(tip).create();
            }
            mBusyDialog.show();
        } else if (mBusyDialog != null) {
            mBusyDialog.dismiss();
            mBusyDialog = null;
        }
    }

    public final void setOnBusy(boolean isbusy, boolean isCancelable) {
        setOnBusy(isbusy, R.string.loading_tip, isCancelable);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        WmdaAgent.setSupportFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * With animation, the new activity slides in from the right. Without it,
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an already running instance of the target activity to
     * the front of its task, and -1 is passed for both transitions.
     */
    public void startActivity(final Intent intent, final boolean animation) {
        if (animation) {
            super.startActivity(intent);
            // The transition is applied only while the fragment still has an activity.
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
     * Same transition rules as startActivity(Intent, boolean); the result comes back through this
     * fragment's onActivityResult with requestCode.
     */
    public void startActivityForResult(final Intent intent, final int requestCode, final boolean animation) {
        if (animation) {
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

    protected void update() {
    }

    /**
     * Delivers only ProxyEntity message objects to the fragment's onResponse; a null obj is
     * ignored and any other object is logged under the fragment's tag.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<BaseFragment> mFragment;

        public MyHandler(BaseFragment f) {
            mFragment = new WeakReference<BaseFragment>(f);
        }

        @Override
        public void handleMessage(Message msg) {
            if (null != mFragment && null != msg) {

                if (null != msg.obj) {
                    if (msg.obj instanceof ProxyEntity) {
                        ProxyEntity entity = (ProxyEntity) msg.obj;
                        // The fragment may have been collected or removed since the message was
                        // posted, so it is checked at delivery time.
                        if (null != mFragment.get() && mFragment.get().isAdded()
                                && !mFragment.get().isDetached()) {
                            mFragment.get().onResponse(entity);
                        }
                    } else {
                        try {
                            Logger.e(mFragment.get().getTag(), "proxy callback object is not ProxyEntity");
                        } catch (Exception e) {
                        }
                    }
                }
            }

        }

    }

}
