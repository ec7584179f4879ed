/*
 * Lets an app bar's dragging be switched on or off at runtime by replacing the behavior's drag
 * check with a flag; the fling hooks call through to the parent behavior first.
 */
package com.dortefen.zpb.speed.refresh.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class FlingBehavior extends HomePageAppBarLayout.Behavior {

    //是否可以拖动
    private boolean canDrag = true;

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The callback reads canDrag on every call, so setCanDrag takes effect on the next drag
        // without rebuilding anything.
        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(HomePageAppBarLayout appBarLayout) {
                //覆盖默认的判定条件，由canDrag决定
                return canDrag;
            }
        });
    }

    public FlingBehavior() {
        // Passes a null context and attributes straight to the parent constructor.
        this(null, null);
    }

    public boolean isCanDrag() {
        return canDrag;
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    @Override
    protected void onFlingStart(CoordinatorLayout coordinatorLayout, HomePageAppBarLayout child) {
        super.onFlingStart(coordinatorLayout, child);
    }

    @Override
    protected void onFlingFinished(CoordinatorLayout coordinatorLayout, HomePageAppBarLayout layout) {
        super.onFlingFinished(coordinatorLayout, layout);
        coordinatorLayout.findViewWithTag("fling");
    }
}
