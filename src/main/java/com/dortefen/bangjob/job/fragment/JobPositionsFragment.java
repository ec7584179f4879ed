/*
 * Shows the job positions management page in a RichWebView, starting at a default address; loadUrl
 * skips a URL equal to the one last loaded. While the view exists, a global layout listener pads
 * the root's bottom by the soft keyboard height. onDestroyView removes the listener, destroys the
 * web view and clears the remembered URL. A screen anomaly monitor is created with the fragment
 * and checked each time the page becomes visible to the user.
 */
package com.dortefen.bangjob.job.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.hrg.sam.ScreenAnomalyMonitor;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor;
import com.dortefen.hrg.utils.log.Logger;

public class JobPositionsFragment extends RxFragment implements IViewScreenAnomalyMonitor {

    private static final String defUrl = "https://h5-cdn.app.example/position/management/index.html";

    private RichWebView jobPositionWebView;
    private View mRootView;
    /**
     * URL last handed to the web view; reset to null in onDestroyView so a rebuilt view loads
     * again.
     */
    private String lastUrl = null;
    private ScreenAnomalyMonitor screenAnomalyMonitor;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public JobPositionsFragment() {
        // Built in the constructor, so the monitor exists before any view and the getters never
        // return null.
        screenAnomalyMonitor = ScreenAnomalyMonitor.create("mrg_job_page", this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView = inflater.inflate(R.layout.layout_job_position_fragment, container, false);
        initView(mRootView);
        return mRootView;
    }

    private void initView(View view) {
        jobPositionWebView = view.findViewById(R.id.job_position_webview);
        // The web view is initialized with the host activity before the first load.
        jobPositionWebView.init(this.getActivity());

        String targetUrl = defUrl;
        loadUrl(targetUrl);

        ZCMTrace.trace(pageInfo(), "bjob_jobmanage_show");

        setupWindowInsets();
    }

public void loadUrl(String url){
    // Empty input falls back to the default page and an equal URL returns early; for example two
    // calls with "" load the default once.
    if(TextUtils.isEmpty(url)){
        url = defUrl;
    }
    if(TextUtils.equals(url, lastUrl)){
        return;
    }
    lastUrl = url;
    jobPositionWebView.loadUrl(url);
}


    // 软键盘弹出时为根布局底部留出键盘高度
    private void setupWindowInsets() {
        if (mRootView == null) {
            return;
        }
        globalLayoutListener = () -> {
            if (mRootView == null) {
                return;
            }
            try {
                Rect r = new Rect();
                mRootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = mRootView.getRootView().getHeight();
                // Example: root height 2400 and visible bottom 1500 give 900, above 2400 × 0.15 =
                // 360, so the bottom padding becomes 900; a bottom of 2300 gives 100 and resets it
                // to 0.
                int keypadHeight = screenHeight - r.bottom;
                if (keypadHeight > screenHeight * 0.15) {
                    mRootView.setPadding(mRootView.getPaddingLeft(), mRootView.getPaddingTop(), mRootView.getPaddingRight(), keypadHeight);
                } else {
                    mRootView.setPadding(mRootView.getPaddingLeft(), mRootView.getPaddingTop(), mRootView.getPaddingRight(), 0);
                }
            } catch (Exception e) {
                Logger.e(e);
            }
        };
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (globalLayoutListener != null) {
            // The root view is already removed from its container here, so its own observer is a
            // new floating one. The listener was merged into the window's observer on attach, which
            // the decor view still reaches.
            if (getActivity() != null) {
                getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            }
            if (mRootView != null) {
                mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            }
            globalLayoutListener = null;
        }
        if (jobPositionWebView != null) {
            // The web view is detached from its parent before destroy.
            ViewGroup parent = (ViewGroup) jobPositionWebView.getParent();
            if (parent != null) {
                parent.removeView(jobPositionWebView);
            }
            jobPositionWebView.destroy();
        }
        // Cleared so that the next loadUrl after the view is rebuilt is not skipped.
        lastUrl = null;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The white-screen check runs only when the page becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            checkWhiteScreenOnVisible(screenAnomalyMonitor);
        }
    }

    @Override
    public IScreenAnomalyAction getMonitorAction() {
        return screenAnomalyMonitor;
    }

    @Override
    public View getScreenScanView() {
        return getView();
    }

    @Override
    public IScreenAnomalyAction getWhiteScreenMonitor() {
        return screenAnomalyMonitor;
    }
}
