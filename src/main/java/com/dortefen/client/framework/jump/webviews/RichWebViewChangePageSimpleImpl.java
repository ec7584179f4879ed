package com.dortefen.client.framework.jump.webviews;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;

/**
 * H5 改标题栏的默认实现：标题、右侧文字按钮、右侧图标、显隐与返回都作用在传入的 IMHeadBar 上，
 * headBar 为 null 时不处理
 */
public class RichWebViewChangePageSimpleImpl implements RichWebView.ChangePageInfoInterface {
    private final IMHeadBar mHeadBar;

    public RichWebViewChangePageSimpleImpl(IMHeadBar headBar) {
        mHeadBar = headBar;
    }

    @Override
    public void initHeaderBarRightImage(String imgUrl, boolean canRedDotShow, boolean canLightImageShow,
                                        final IMHeadBar.IOnRightBtnClickListener listener) {
        if (mHeadBar == null) {
            return;
        }
        setHeaderBarRightImageInfo(imgUrl, canRedDotShow, canLightImageShow);
        mHeadBar.setSignInViewOnClickListener(listener);
    }

    @Override
    public void initHeaderBarRightText(String rightText, IMHeadBar.IOnRightBtnClickListener listener) {
        if (mHeadBar == null) {
            return;
        }
        mHeadBar.setRightButtonText(rightText);
        mHeadBar.setRightButtonVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
        mHeadBar.setOnRightBtnClickListener(listener);
    }

    @Override
    public void setHeaderBarRightTextVisible(int visibility) {
        if (mHeadBar != null) {
            mHeadBar.setRightButtonVisibility(visibility);
        }
    }

    @Override
    public void setHeaderBarRightImageInfo(String imgUrl, boolean canRedDotShow, boolean canLightImageShow) {
        if (mHeadBar == null) {
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            mHeadBar.showSignInImageView(false);
        } else {
            mHeadBar.setSignInImageView(imgUrl);
            mHeadBar.showSignInImageView(true);
        }
    }

    @Override
    public void setHeaderBarVisible(int visibility) {
        if (mHeadBar != null) {
            mHeadBar.setVisibility(visibility);
        }
    }

    @Override
    public void changeTitle(String title) {
        if (mHeadBar != null) {
            mHeadBar.setTitle(title);
        }
    }

    @Override
    public void doHeaderBarBackClick() {
        if (mHeadBar == null) {
            return;
        }
        Context context = mHeadBar.getContext();
        if (context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }
}
