package com.dortefen.jobb.information.view.widgets.base;

import android.app.Dialog;
import android.content.Context;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.jobb.audit.base.page.IPageInfo;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.client.module.number.publish.utils.DialogUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 弹窗基类：宿主页面还在时才显示，关闭时释放订阅
 */
public class BaseDialog extends Dialog implements IPageInfo, ITracePage {

    protected Context mContext;
    private CompositeDisposable mCompositeDisposable;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void show() {
        if (DialogUtils.checkDialogCanShow(mContext)) {
            super.show();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }

    @Override
    public PageInfo pageInfo() {
        return PageInfo.get(mContext, this);
    }

    @Override
    public String getTracePageName() {
        return pageInfo().getPageName();
    }
}
