/*
 * Fades a head bar in as a list scrolls a chosen view up under it. setContentView registers the
 * bar as the list's scroll listener, stores the view to watch and the status bar height, and makes
 * the bar fully transparent. onScroll then turns the distance from the watched view's bottom edge
 * to just below the status bar into the bar's alpha.
 */
package com.dortefen.bangjob.common.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.client.core.utils.DensityUtil;

public class BangJobHeadBar extends IMHeadBar implements AbsListView.OnScrollListener {


    /**
     * Reused buffer for the window position, so scroll events allocate nothing.
     */
    int[] location = new int[2];

    private AbsListView mAbsListView;
    private View mTarget;

    private int mStatusBarHeight, mHeight;


    public BangJobHeadBar(Context context) {
        super(context);
    }

    public BangJobHeadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentView(AbsListView absListView,View target){
        mAbsListView = absListView;
        if(mAbsListView != null){
            mAbsListView.setOnScrollListener(this);
        }
        mTarget = target;
        mStatusBarHeight = DensityUtil.getStatusBarHeight(getContext());
        setAlpha(0);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if(mTarget != null){
            mTarget.getLocationInWindow(location);
            int y = location[1] + mTarget.getMeasuredHeight() - mStatusBarHeight;
            if(mHeight == 0){
                mHeight = getMeasuredHeight();
            }
            // Fade the head bar in as the target's bottom edge scrolls under it
            if(y < mHeight && y>0){
                // With mHeight 100 and y 40 the alpha is 60/100 = 0.6; a y of exactly 0 or mHeight
                // matches no branch and keeps the last alpha.
                setAlpha((mHeight - y)*1.0f/ mHeight);
            }else if( y<0){
                setAlpha(1);
            }else if(y>mHeight){
                setAlpha(0);
            }
        }
    }
}
