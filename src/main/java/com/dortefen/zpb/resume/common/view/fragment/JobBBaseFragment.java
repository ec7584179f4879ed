/*
 * Adds three things to the base fragment: fan-out of page visibility, back-press handling passed
 * down to child fragments, and white-screen checks. onPageUserVisible sends its flag to every
 * listener added through addOnPageVisibleListener. onAcitvityBackPressed asks each child
 * JobBBaseFragment, recursively, and returns true if any child intercepts. When the view is
 * created and visible, a countdown check is posted; when the hint turns false, an immediate check
 * runs. Both checks use getWhiteScreenMonitor, which returns null here, so they happen only when a
 * subclass returns a monitor.
 */
package com.dortefen.zpb.resume.common.view.fragment;

import androidx.fragment.app.Fragment;

import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.zpb.resume.common.view.fragment.interfaces.IPageUserVisible;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment基类
 */
public class JobBBaseFragment extends BaseFragment implements IPageUserVisible {

    private final String TAG = this.getClass().getSimpleName();

    private final List<IPageUserVisible> pageList = new ArrayList<>();

    /**
     * When false, onViewCreatedAndVisible skips the countdown check, but checkWhiteScreenOnVisible
     * can still be called directly.
     */
    private boolean immediatelyCheckWhite = true;

    @Override
    public void onPageUserVisible(boolean isVisible) {

        for (IPageUserVisible pageUserVisible : pageList) {
            if (pageUserVisible != null) {
                pageUserVisible.onPageUserVisible(isVisible);
            }
        }


    }

    @Override
    public void addOnPageVisibleListener(IPageUserVisible tabHostLogHelper) {
        if (tabHostLogHelper != null) {
            pageList.add(tabHostLogHelper);
        }
    }

    /**
     * BaseActivity的返回事件拦截
     *
     * @return
     */
    public boolean onAcitvityBackPressed() {
        // FragmentManager中的所有fragment
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments == null) {
            return false;
        }

        boolean isIntercept = false;
        for (Fragment fragment : fragments) {
            if (fragment instanceof JobBBaseFragment) {
                // Uses |= rather than || so every child is asked, even after one has intercepted.
                isIntercept |= ((JobBBaseFragment) fragment).onAcitvityBackPressed();
            }
        }
        return isIntercept;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Runs after super has handled lazy loading; this check fires when the page is hidden, not
        // when it is shown.
        if (!isVisibleToUser && getWhiteScreenMonitor() != null) {
            getWhiteScreenMonitor().check();
        }
    }


    @Override
    protected void onViewCreatedAndVisible() {
        super.onViewCreatedAndVisible();
        if (immediatelyCheckWhite) {
            checkWhiteScreenOnVisible();
        }
    }

    /**
     * 可见时检测白屏
     */
    public void checkWhiteScreenOnVisible() {
        if (getActivity() == null || getActivity().getWindow() == null) {
            return;
        }
        // Posted to the decor view so the countdown starts on the main thread after the work
        // already queued, and the monitor is fetched again when it runs.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                IScreenAnomalyAction whiteScreenMonitor = getWhiteScreenMonitor();
                if (whiteScreenMonitor != null) {
                    whiteScreenMonitor.countDownCheck();
                }
            }
        });
    }

    public void setImmediatelyCheckWhite(boolean checkWhite) {
        this.immediatelyCheckWhite = checkWhite;
    }

    public IScreenAnomalyAction getWhiteScreenMonitor() {
        return null;
    }

}
