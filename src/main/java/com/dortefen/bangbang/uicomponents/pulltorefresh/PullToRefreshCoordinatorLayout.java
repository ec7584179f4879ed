/*
 * Pull-to-refresh wrapper around a CoordinatorLayout that accepts up to three children, each
 * tagged scroll, adsorption or list. addView routes them: the first call inflates an AppBarLayout
 * with a damping behaviour at index 0, scroll and adsorption views go into its first and second
 * FrameLayout, and the list goes to index 1 with a scrolling-view behaviour. A pull is allowed
 * only when the RecyclerView at index 1 is at the matching end, and for pull-down only when the
 * app bar is fully expanded. While pulled down, onScrollChanged moves the app bar, grows a
 * placeholder in it and lowers the list's top padding by the same amount, then restores them at
 * zero.
 */
package com.dortefen.bangbang.uicomponents.pulltorefresh;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dortefen.bangbang.uicomponents.R;
import com.dortefen.bangjob.permission.LogProxy;

public class PullToRefreshCoordinatorLayout extends PullToRefreshBase<CoordinatorLayout> {

    /**
     * Child tags are matched with equals against the view's String tag.
     */
    public static final String TAG_SCROLL = "scroll";
    public static final String TAG_ADSORPTION = "adsorption";
    public static final String TAG_LIST = "list";

    /**
     * Counts every addView call, including calls that then throw.
     */
    private byte childCount = 0;
    private AppBarLayout appBarLayout = null;
    private LinearLayoutManager manager;
    private View placeHolderViewInAppBarLayout = null;
    private View listView = null;
    /**
     * -1 means not yet recorded; the first onScrollChanged records the list's height.
     */
    private int listViewOriginHeight = -1;
    /**
     * Top padding at the time the list was added, the baseline for the padding changes while
     * pulling.
     */
    private int listViewOriginPaddingTop = 0;

    public PullToRefreshCoordinatorLayout(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshCoordinatorLayout(Context context, Mode mode) {
        super(context, mode);
        init(context);
    }

    public PullToRefreshCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshCoordinatorLayout(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
        init(context);
    }

    /**
     * 初始化,仅输出日志
     *
     * @param context
     */
    private void init(Context context) {
        LogProxy.d("zhaoqiang","setClipChildren(false)");
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The count goes up before validation, so a rejected child still uses up one of the three
        // slots.
        childCount++;
        if (childCount > 3) {
            throw new IllegalStateException("PullToRefreshCoordinatorLayout 布局中只能存在三个布局(scroll,adsorption,list)");
        }
        String tagName = "";
        Object tag = child.getTag();
        // A missing or non-String tag is treated as an empty name and rejected below.
        if (tag != null && tag instanceof String) {
            tagName = (String) tag;
        }
        boolean hasError = !TAG_SCROLL.equals(tagName) && !TAG_ADSORPTION.equals(tagName) && !TAG_LIST.equals(tagName);
        if (hasError) {
            throw new IllegalStateException("PullToRefreshCoordinatorLayout 布局中只能存在三种布局(scroll,adsorption,list)");
        }

        CoordinatorLayout mContentView = mRefreshableView;

        // The app bar is created on the first child of any kind, so the children can be declared
        // in any order.
        if (appBarLayout == null) {
            placeHolderViewInAppBarLayout = new View(getContext());
            appBarLayout = (AppBarLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_pull_to_refresh_appbar_layout, null, false);
            placeHolderViewInAppBarLayout = appBarLayout.findViewById(R.id.placeHolderView);
            //添加appbar_layout到coordinatorLayout
            CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setBehavior(new FlingBehavior());
            // Index 0 keeps the app bar ahead of the list; checkManagerIsEmpty relies on the list
            // sitting at index 1.
            mContentView.addView(appBarLayout, 0, lp);
        }

        if (TAG_SCROLL.equals(tagName)) {
            // The inflated app bar layout must have FrameLayouts as its first and second children,
            // or these casts throw.
            FrameLayout appbar_scroll = (FrameLayout) appBarLayout.getChildAt(0);
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(params);
            appbar_scroll.addView(child, 0, flp);
        } else if (TAG_ADSORPTION.equals(tagName)) {
            FrameLayout appbar_adsoption = (FrameLayout) appBarLayout.getChildAt(1);
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(params);
            appbar_adsoption.addView(child, 0, flp);
        } else if (TAG_LIST.equals(tagName)) {
            CoordinatorLayout.LayoutParams lp = generateCoordinatorLayoutLayoutParams(params);
            // ScrollingViewBehavior lays the list out below the app bar and links their scrolling.
            lp.setBehavior(new AppBarLayout.ScrollingViewBehavior(getContext(), null));
            mContentView.addView(child, 1, lp);
            this.listView = child;
            this.listViewOriginPaddingTop = child.getPaddingTop();
        }
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected CoordinatorLayout createRefreshableView(Context context, AttributeSet attrs) {
        // From API level 9 the subclass is used so edge overscroll is passed on to the pull
        // handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return new InternalCoordinatorLayoutSDK9(context, attrs);
        } else {
            return new CoordinatorLayout(context, attrs);
        }
    }

    /**
     * Copies the given params into CoordinatorLayout params, keeping margins and behaviour when
     * the source type has them.
     */
    protected CoordinatorLayout.LayoutParams generateCoordinatorLayoutLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof CoordinatorLayout.LayoutParams) {
            return new CoordinatorLayout.LayoutParams(((CoordinatorLayout.LayoutParams) p));
        } else if (p instanceof ViewGroup.MarginLayoutParams) {
            return new CoordinatorLayout.LayoutParams((ViewGroup.MarginLayoutParams) p);
        } else {
            return new CoordinatorLayout.LayoutParams(p);
        }
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return isLastItemVisible();
    }

    @Override
    protected boolean isReadyForPullStart() {
        // Pull-down starts only when the first item is fully visible and the app bar is fully
        // expanded, so collapsing and expanding take priority.
        return isFirstItemVisible() && checkAppBarHeightIsMax();
    }

    private boolean checkAppBarHeightIsMax() {
        // Example: height 300 and bottom 300 means fully expanded; after collapsing by 120 px the
        // bottom is 180, and the pull is blocked.
        int height = appBarLayout.getHeight();
        int bottom = appBarLayout.getBottom();
        //bottom 最大等于appbarLayout的高度
        //即是appbarLayout完全展开时
        return bottom >= height;
    }

    private boolean isLastItemVisible() {
        checkManagerIsEmpty();

        if (this.manager == null) {
            return false;
        }
        LinearLayoutManager layoutManager = this.manager;
        // For an empty list itemCount is 0 and the position is -1 (NO_POSITION), which equals
        // itemCount - 1, so an empty list counts as at its end.
        int itemCount = layoutManager.getItemCount();
        return layoutManager.findLastCompletelyVisibleItemPosition() == itemCount - 1;
    }

    private boolean isFirstItemVisible() {
        checkManagerIsEmpty();

        if (this.manager == null) {
            return false;
        }
        LinearLayoutManager layoutManager = this.manager;
        // An empty list returns -1 here, so pull-down needs at least one item.
        return layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
    }

    /**
     * Runs on every readiness check, so a layout manager set later is picked up; a
     * non-LinearLayoutManager throws ClassCastException, and a null manager makes both checks
     * return false.
     */
    private void checkManagerIsEmpty() {
        //check 第三个布局是否为RecyclerView
        CoordinatorLayout refreshableView = getRefreshableView();
        View childAt = refreshableView.getChildAt(1);
        if (!(childAt instanceof RecyclerView)) {
            throw new IllegalStateException("PullToRefreshCoordinatorLayout 布局中显示定义的第三个子布局必须为RecyclerView");
        }
        this.manager = (LinearLayoutManager) ((RecyclerView)childAt).getLayoutManager();
    }

    @Override
    protected void onScrollChanged(int l, int scrollTopHeight, int oldl, int oldt) {
        super.onScrollChanged(l, scrollTopHeight, oldl, oldt);

        ViewGroup.LayoutParams layoutParams = placeHolderViewInAppBarLayout.getLayoutParams();
        // The list height is recorded only once, on the first scroll change.
        if (listViewOriginHeight == -1) {
            listViewOriginHeight = listView.getHeight();
        }

        // Example: a pull of 80 scrolls the app bar to y -80, sets the placeholder height to 80,
        // and with an original top padding of 16 sets the list padding to 16 - 80 = -64.
        if (scrollTopHeight > 0) {
            //下拉时让appbar跟随移动
            appBarLayout.scrollTo(0, -scrollTopHeight);
            layoutParams.height = scrollTopHeight;
            listView.setPadding(listView.getPaddingLeft(), listViewOriginPaddingTop - scrollTopHeight, listView.getPaddingRight(), listView.getPaddingBottom());
        } else if (scrollTopHeight == 0) {
            //复位appbar
            if(oldt < 0) {
                return;
            }
            appBarLayout.scrollTo(0, 0);
            layoutParams.height = 0;
            listView.setPadding(listView.getPaddingLeft(), listViewOriginPaddingTop, listView.getPaddingRight(), listView.getPaddingBottom());
        } else {
            // Negative values leave the app bar, placeholder and padding untouched.
            return;
        }
        // Setting the params again makes the height change trigger a new layout.
        placeHolderViewInAppBarLayout.setLayoutParams(layoutParams);
    }

    public static class FlingBehavior extends AppBarLayout.Behavior {

        private static final String TAG = FlingBehavior.class.getName();
        /**
         * Cap, in pixels, on the scroll passed to the app bar in one pre-scroll step.
         */
        private static final int MAX_PRE_VELOCITY_Y = 150;

        public FlingBehavior() {
        }

        public FlingBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
            // The scroll is scaled to 58% and truncated, so a dy of 1 becomes 0, while a dy of 400
            // scales to about 232 and is then capped at 150.
            dy = (int) (dy * 0.58);
            if (Math.abs(dy) > MAX_PRE_VELOCITY_Y) {
                dy = (dy > 0 ? 1 : -1) * MAX_PRE_VELOCITY_Y;
            }
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }
    }

    /**
     * CoordinatorLayout that hands overscroll at its edges to OverscrollHelper together with the
     * outer layout, so edge pulls drive the refresh.
     */
    final class InternalCoordinatorLayoutSDK9 extends CoordinatorLayout {

        public InternalCoordinatorLayoutSDK9(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            // super runs first and its result is returned unchanged; the helper only sees the same
            // deltas and touch flag.
            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                    maxOverScrollX, maxOverScrollY, isTouchEvent);

            // Does all of the hard work...
            OverscrollHelper.overScrollBy(PullToRefreshCoordinatorLayout.this, deltaX, scrollX, deltaY, scrollY,
                    isTouchEvent);

            return returnValue;
        }

        private int getScrollRange() {
            int scrollRange = 0;
            if (getChildCount() > 0) {
                final View child = getChildAt(0);
                // Example: a child 2000 px high in a 1200 px view with no padding gives 800; a
                // child shorter than the view gives 0.
                scrollRange = Math.max(0, child.getHeight() - (getHeight() - getPaddingBottom() - getPaddingTop()));
            }
            return scrollRange;
        }
    }
}
