package com.dortefen.zpb.resume.common.view.activity.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.zpb.resume.common.view.activity.base.page.IPageInfo;
import com.dortefen.zpb.resume.common.view.activity.base.page.PageInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 简历模块页面基类：页面销毁时释放 Rx 订阅，提供“加载中”浮层和页面信息。
 */
public class RxActivity extends FragmentActivity implements IPageInfo, ITracePage {

    private CompositeDisposable mCompositeDisposable;
    private PageInfo mPageInfo;
    private BusyDialogHelper mBusyDialogHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageInfo = PageInfo.get(this);
        mBusyDialogHelper = new BusyDialogHelper(this);
    }

    /**
     * 订阅随页面销毁一起取消
     */
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 页面显示一个忙等待，可按返回键取消。
     */
    public final void setOnBusy(boolean b) {
        setOnBusy(b, true);
    }

    public final void setOnBusy(boolean b, boolean cancelable) {
        mBusyDialogHelper.setOnBusy(b, cancelable);
    }

    @Override
    public PageInfo pageInfo() {
        if (mPageInfo == null) {
            return PageInfo.get(this);
        }
        return mPageInfo;
    }

    @Override
    public String getTracePageName() {
        return pageInfo().getPageName();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        setOnBusy(false);
    }
}
