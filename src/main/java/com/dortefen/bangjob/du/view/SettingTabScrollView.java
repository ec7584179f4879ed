/*
 * A ScrollView that animates a collapsing profile header as its content scrolls. On each scroll
 * change it moves and shrinks a head icon, slides a row of top icons, fades a name label in beside
 * the shrunken icon, and toggles a message icon and a score view. It also sends one trace event
 * per recommendation whenever a services container scrolls into view. The host hands over each
 * view through its setter; every view is optional and null-checked. Target positions are computed
 * once in init from dp values plus the status bar height. Touches are intercepted only for mostly
 * vertical drags, and restore-state exceptions are swallowed.
 */
package com.dortefen.bangjob.du.view;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zenvelor.core.util.LogUtils;
import com.dortefen.bangbang.uicomponents.utils.StatusBarHelper;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.du.NewRecommendDataVo;
import com.dortefen.bangjob.job.skin.util.HomeSkinUtils;
import com.dortefen.bangjob.job.skin.vo.HomeTabGrey;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.utils.ZCMCrashReport;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wand.spi.android.ServiceProvider;

public class SettingTabScrollView extends ScrollView {
    private View toCView;
    private Context context;
    private IOnScrollChangedListener scrollChangedListener;
    /**
     * The scroll range, in pixels, over which the head icon moves and shrinks.
     */
    private int scrollDistance;
    /**
     * The head icon's Y position when expanded; endPositionY is its Y position once fully
     * collapsed.
     */
    private int startPositionY;
    private int endPositionY;
    private int editIconScrollDistance;
    private int editIconStartPosition;
    private int editIconEndPosition;
    /**
     * -1 means the value has not been computed yet; getToBBtnTopDiff fills it in lazily.
     */
    private int toCBtnTopDiff;
    private View settingIcon;
    private View scanIcon;
    private View settingRedIcon;
    private View editIcon;
    private View headIcon;
    private View headScore;
    private View messageIcon;
    private View moreServiceContainer;
    /**
     * Holds the visibility seen on the previous scroll, so exposure events are sent only when the
     * container comes into view.
     */
    private boolean isRecommendVisible;
    private View nameTv;
    private View horizontalListView;
    private boolean isHeadScoreVisiable = false;
    /**
     * Measured in raw scroll pixels, not dp.
     */
    private final int HEAD_SCORE_INVISIABLE_MIN_MARGIN = 10;
    private View headerBar;
    private View statusBar;
    /**
     * Read once, when the view is constructed.
     */
    private int statusBarHeight = StatusBarHelper.getStatusBarHeight(ServiceProvider.getApplication());


    public SettingTabScrollView(Context context) {
        super(context);
        toCBtnTopDiff = -1;
        init(context);
    }

    public SettingTabScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        toCBtnTopDiff = -1;
        init(context);
    }

    public SettingTabScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        toCBtnTopDiff = -1;
        init(context);
    }

    public void setHeaderBar(View headerBar) {
        this.headerBar = headerBar;
        // The header height is the status bar height plus the title height, so the title sits
        // below the status bar. The view must already have layout params.
        headerBar.getLayoutParams().height = (int) (statusBarHeight + getContext().getResources().getDimension(R.dimen.head_bar_title_height));
    }


    /**
     * Although the parameter is named headerBar, it is stored as the status bar view. It gets the
     * same height as the header and a background drawable.
     */
    public void setStatusBar(View headerBar) {
        this.statusBar = headerBar;
        headerBar.getLayoutParams().height = (int) (statusBarHeight + getContext().getResources().getDimension(R.dimen.head_bar_title_height));
        headerBar.setBackgroundResource(R.drawable.ic_top_headerbar_bg);
    }

    public void setHeadIcon(View headIcon) {
        this.headIcon = headIcon;
    }

    private int getToBBtnTopDiff() {
        if(toCBtnTopDiff == -1) {
            toCBtnTopDiff = DensityUtil.dip2px(context, 5);
        }

        return toCBtnTopDiff;
    }

    /**
     * Posted, so it runs after the view's current message queue work. The parent must use
     * RelativeLayout params for the cast to succeed. The new margin is applied on the next layout
     * pass.
     */
    private void postSetMargin(View view, int marginTop) {
        view.post(() -> {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = statusBarHeight + DensityUtil.dip2px(getContext(), marginTop);
        });
    }

    public void setScanIcon(View view) {
        this.scanIcon = view;
        postSetMargin(scanIcon, 15);
    }

    public void setEditIcon(View editIcon) {
        this.editIcon = editIcon;
        postSetMargin(editIcon, 15);
    }

    public void setSettingIcon(View settingIcon) {
        this.settingIcon = settingIcon;
        postSetMargin(settingIcon, 15);
    }

    public void setSettingRedIcon(View settingRedIcon) {
        this.settingRedIcon = settingRedIcon;
        postSetMargin(settingRedIcon, 15);
    }

    public void setToCView(View toCView) {
        this.toCView = toCView;
        postSetMargin(toCView, 10);
    }

    public void setMessageIcon(View messageIcon) {
        this.messageIcon = messageIcon;
    }

    public void setHorizontalListView(View view) {
        this.horizontalListView = view;
    }

    public void setNameTv(View nameTv) {
        this.nameTv = nameTv;
    }

    /**
     * dp values are turned into pixels once here. For example, at density 2, scrollDistance is 163
     * px and the head icon moves from 138 px to -25 px, each plus the status bar height.
     */
    private void init(Context context) {
        this.context = context;
        scrollDistance = DensityUtil.dip2px(context, 81.5f);
        endPositionY = DensityUtil.dip2px(context, -12.5f) + statusBarHeight;
        startPositionY = DensityUtil.dip2px(context, 69) + statusBarHeight;
        editIconEndPosition = DensityUtil.dip2px(context, 7.5f) + statusBarHeight;
        editIconStartPosition = DensityUtil.dip2px(context, 15) + statusBarHeight;
        editIconScrollDistance = DensityUtil.dip2px(context, 7.5f);

        if(HomeSkinUtils.isCurrentTabGrey(HomeTabGrey.HomeTabGreyEnum.FILTER_3)){
            setGrayTheme(this);
        }
    }

    /**
     * Setting saturation to 0 draws the view and all its children in greyscale through a hardware
     * layer paint.
     */
    public static void setGrayTheme(View view) {
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(filter);
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    public void setScrollChangedListener(IOnScrollChangedListener scrollChangedListener) {
        this.scrollChangedListener = scrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }

        // getLocalVisibleRect overwrites r. It returns true when any part of the container is on
        // screen.
        if (moreServiceContainer != null) {
            Rect r = new Rect();
            moreServiceContainer.getHitRect(r);
            if (moreServiceContainer.getLocalVisibleRect(r)) {
                // Traces are sent only on the change from hidden to visible, and only once
                // recommendation data has been parsed and is not empty.
                if (!isRecommendVisible && newRecommendDataVo != null && newRecommendDataVo.result != null
                        && newRecommendDataVo.result.mypageRecommend != null && !newRecommendDataVo.result.mypageRecommend.isEmpty()) {
                    for (NewRecommendDataVo.Result.Recommend recommend : newRecommendDataVo.result.mypageRecommend) {
                        ZCMTrace.trace(PageInfo.get(context), "zcm_my_tab_page_module_show", recommend.id + "");
                    }
                }
                isRecommendVisible = true;
            } else {
                isRecommendVisible = false;
            }
        }

        // dy is negative when scrolling toward the bottom and positive when scrolling back toward
        // the top.
        int dy = oldt - t;

        if (headIcon != null) {

            // Within the range, the icon rises one pixel per scroll pixel and shrinks in a
            // straight line from 1 to 0.6 around its bottom-left corner. For example, with a range
            // of 163 and t of 81, the scale is 1-0.4*81/163, about 0.80.
            if (Math.abs(t) < scrollDistance) {
                headIcon.setY(startPositionY - Math.abs(t));
                headIcon.setPivotX(0);
                headIcon.setPivotY(headIcon.getHeight());
                headIcon.setScaleX(getScaleParam(t));
                headIcon.setScaleY(getScaleParam(t));

            } else if (dy < 0 && Math.abs(oldt) < scrollDistance && Math.abs(t) > scrollDistance) {
                headIcon.setY(endPositionY);
                headIcon.setPivotX(0);
                headIcon.setPivotY(headIcon.getHeight());
                headIcon.setScaleX(1 - getScale());
                headIcon.setScaleY(1 - getScale());

            } else if (dy > 0 && Math.abs(t) < scrollDistance && Math.abs(oldt) > scrollDistance) {
                headIcon.setY(startPositionY);
                headIcon.setPivotX(0);
                headIcon.setPivotY(headIcon.getHeight());
                headIcon.setScaleX(1);
                headIcon.setScaleY(1);
            }

            if (nameTv != null) {
                nameTv.setVisibility(View.VISIBLE);
                Rect firstR = new Rect();
                headIcon.getLocalVisibleRect(firstR);

                // n is how much of the icon's width lies outside its visible rect on the right; j
                // is the width lost at the full 0.4 shrink. The label is shifted left by n.
                int width = headIcon.getWidth();
                int n = width - firstR.right;
                int j = width - (int) (width * (1 - getScale()));
                nameTv.setTranslationX(-n);

                nameTv.setTranslationY(editIconStartPosition - firstR.height() / 2);
                // Alpha is 0 below j/2, 1 at or above 0.8j, and linear between them. For example,
                // a width of 100 gives j = 40, and n = 24 gives an alpha of (24-20)/12, about
                // 0.33.
                if (Math.abs(n) < j / 2) {
                    nameTv.setAlpha(0);
                } else if (Math.abs(n) >= j * 0.8) {
                    nameTv.setAlpha(1);
                } else {
                    nameTv.setAlpha((Math.abs(n) - j * 0.5f) / (j * 0.3f));
                }
            }
        }

        // The top icons follow the same track-then-snap pattern over the shorter edit-icon
        // distance. toCView always sits getToBBtnTopDiff pixels higher than the others.
        if (Math.abs(t) < editIconScrollDistance) {
            if (scanIcon != null)
                scanIcon.setY(editIconStartPosition - Math.abs(t));
            if (editIcon != null)
                editIcon.setY(editIconStartPosition - Math.abs(t));
            if (settingIcon != null)
                settingIcon.setY(editIconStartPosition - Math.abs(t));
            if (settingRedIcon != null)
                settingRedIcon.setY(editIconStartPosition - Math.abs(t));
            if (toCView != null)
                toCView.setY(editIconStartPosition - getToBBtnTopDiff() - Math.abs(t));
        } else if (dy < 0 && Math.abs(oldt) < editIconScrollDistance && Math.abs(t) > editIconScrollDistance) {
            if (scanIcon != null)
                scanIcon.setY(editIconEndPosition);
            if (editIcon != null)
                editIcon.setY(editIconEndPosition);
            if (settingIcon != null)
                settingIcon.setY(editIconEndPosition);
            if (settingRedIcon != null)
                settingRedIcon.setY(editIconEndPosition);
            if (toCView != null)
                toCView.setY(editIconEndPosition - getToBBtnTopDiff());
        } else if (dy > 0 && Math.abs(t) < editIconScrollDistance && Math.abs(oldt) > editIconScrollDistance) {
            if (scanIcon != null)
                scanIcon.setY(editIconStartPosition);
            if (editIcon != null)
                editIcon.setY(editIconStartPosition);
            if (settingIcon != null)
                settingIcon.setY(editIconStartPosition);
            if (settingRedIcon != null)
                settingRedIcon.setY(editIconStartPosition);
            if (toCView != null)
                toCView.setY(editIconStartPosition - getToBBtnTopDiff());
        }
        // The message icon is shown only when the view is scrolled all the way to the top.
        if (Math.abs(t) == 0) {
            if (messageIcon != null) {
                messageIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (messageIcon != null) {
                messageIcon.setVisibility(View.GONE);
            }
        }
        if (headScore != null) {
            // The score is shown only while its flag is set and the scroll is within 10 px of the
            // top. Visibility is read first, so it is only set when it actually changes.
            if (isHeadScoreVisiable && t <= HEAD_SCORE_INVISIABLE_MIN_MARGIN) {
                if (headScore.getVisibility() == View.GONE) {
                    headScore.setVisibility(View.VISIBLE);
                }
            } else {
                if (headScore.getVisibility() == View.VISIBLE) {
                    headScore.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Falls from 1 at t = 0 to 0.6 at t = scrollDistance.
     */
    private float getScaleParam(int rawY) {
        return 1 - getScale() * Math.abs(rawY) / scrollDistance;
    }

    private float getScale() {
        return 0.4f;
    }

    /**
     * These are the distances travelled since the last ACTION_DOWN, summed across every move
     * event.
     */
    private float xDistance, yDistance, xLast, yLast;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                // When the total horizontal travel exceeds the vertical travel, the gesture is not
                // intercepted and goes to the children.
                if (xDistance > yDistance) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // If the normal restore throws, the exception is swallowed and this view's own entry is
        // removed from the container.
        try {
            super.dispatchRestoreInstanceState(container);
        } catch (Exception e) {
            try {
                container.remove(getId());
            } catch (Exception ex) {
            }
        }
    }


    @Override
    public void onRestoreInstanceState(Parcelable state) {
        try {
            // A failed restore is reported with the view id and the state text instead of
            // crashing.
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
            ZCMCrashReport.report(e, "SettingTabScrollView;;id=" + getId() + ";; state==>" + (state != null ? state.toString() : "null"));
        }
    }

    public interface IOnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public View getHeadScore() {
        return headScore;
    }

    public void setHeadScore(View headScore) {
        this.headScore = headScore;
    }

    /**
     * This only shows the score. Clearing the flag hides it on the next scroll change.
     */
    public void setHeadScoreVisiable(boolean headScoreVisiable) {
        isHeadScoreVisiable = headScoreVisiable;
        if (headScore != null) {
            if (isHeadScoreVisiable && headScore.getVisibility() == View.GONE) {
                headScore.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setMoreServiceContainer(View moreServiceContainer) {
        this.moreServiceContainer = moreServiceContainer;
    }

    private NewRecommendDataVo newRecommendDataVo;

    /**
     * Empty input, or a parse failure, leaves any previously parsed data in place; a failure is
     * only logged.
     */
    public void setRecommendData(String recommendData){
        if (!TextUtils.isEmpty(recommendData)) {
            try {
                newRecommendDataVo = JsonUtils.getDataFromJson(recommendData, NewRecommendDataVo.class);
            } catch (Exception e) {
                LogUtils.d("recommendData wrong");
            }
        }
    }

}
