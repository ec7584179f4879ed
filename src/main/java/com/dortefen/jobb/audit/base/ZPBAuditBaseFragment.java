/*
 * Serves as a base fragment: it builds its PageInfo and a BusyDialogHelper in onCreate, and it
 * collects RxJava 2 disposables that it disposes in onDestroyView. It also reports every click to
 * WmdaAgent, which subclasses keep by calling super.onClick.
 */
package com.dortefen.jobb.audit.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.client.framework.base.BusyDialogHelper;
import com.dortefen.jobb.audit.base.page.IPageInfo;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ZPBAuditBaseFragment extends Fragment implements View.OnClickListener, IPageInfo, ITracePage {
    private PageInfo mPageInfo;

    private BusyDialogHelper mBusyDialogHelper;

    private CompositeDisposable mCompositeDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageInfo = PageInfo.get(this);
        mBusyDialogHelper=new BusyDialogHelper(getActivity());
    }

    @Override
    public PageInfo pageInfo() {
        // Before onCreate has run, the cached field is null and the page info is built on each
        // call instead.
        return mPageInfo == null ? PageInfo.get(this) : mPageInfo;
    }

    public final void setOnBusy(boolean onBusy) {
        setOnBusy(onBusy, true);
    }

    public final void setOnBusy(boolean onBusy, boolean cancelable) {
        // Busy calls made before onCreate, when the helper does not exist yet, are ignored.
        if(mBusyDialogHelper!=null) {
            mBusyDialogHelper.setOnBusy(onBusy, cancelable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBusyDialogHelper.onDestroy();
    }

    protected void hideSoftKeyboard() {
        if (getActivity() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and some view has focus,
        // because the focused view supplies the window token.
        if (imm.isActive()) {
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    public void addDisposable(Disposable disposable) {
        // The container is created on demand. After onDestroyView clears it, the next add starts a
        // fresh one, so a recreated view can register new disposables.
        if (mCompositeDisposable == null)
            mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCompositeDisposable != null) {
            // Disposing cancels every registered subscription. The field is then cleared, because
            // a disposed CompositeDisposable disposes anything added to it later.
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }

    @Override
    public String getTracePageName() {
        PageInfo pageInfo = PageInfo.get(this);
        return pageInfo.getPageName();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
    }
}
