/*
 * Shows a group of cell views that can fold to a limited number of lines, with a toggle view that
 * expands or collapses them under a height animation. addData hands the views to the inner
 * IMAutoBreakExtensViewGroup and sets mRelayout. The next onMeasure then measures the content with
 * no line limit and hides the toggle when it fits within mMaxCollapsedLines. Otherwise it records
 * the full group height and the collapsed height of this view. A click on the toggle, or on the
 * group when the attribute allows, flips mCollapsed, updates the indicator controller and runs
 * ExpandCollapseAnimation from the current height to the recorded target. The overload taking a
 * SparseBooleanArray restores each position's state from a caller-owned array and writes later
 * toggles back into it.
 */
package com.dortefen.jobb.information.view.widgets.expandablecellview.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jobb.information.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable container of cell views, with animation; measures its content and decides whether it needs to be expandable
 */
public class IMExpandableCellView extends LinearLayout implements View.OnClickListener {

    /**
     * Animation length in milliseconds, used when the layout does not set etvanimDuration.
     */
    private static final int DEFAULT_ANIM_DURATION = 300;
    /**
     * Alpha the cell group jumps to when an animation starts; each frame then raises it toward 1.
     */
    private static final float DEFAULT_ANIM_ALPHA_START = 0.7f;
    private static final int DEFAULT_TOGGLE_TYPE = 0;

    /**
     * Values of the zpb_expandToggleType attribute, matched in setupExpandToggleController; any
     * other value throws there.
     */
    private static final int EXPAND_INDICATOR_IMAGE_BUTTON = 0;
    private static final int EXPAND_INDICATOR_TEXT_VIEW = 1;

    /**
     * Collapsed line limit used when the layout does not set maxCollapsedLines.
     */
    private static final int MAX_COLLAPSED_LINES = 8;
    private final int maxLines = 5;

    /**
     * onMeasure offers the toggle only when the group reports more lines than this.
     */
    private int mMaxCollapsedLines;

    /**
     * Gap between the bottom of the cell group and the bottom of this view, read after a layout
     * pass; the animation subtracts it so the group's height follows this view's height.
     */
    private int mMarginBetweenTxtAndBottom;

    /**
     * Both ids are set to defaults by the constructors, may be replaced from attributes in init,
     * and are resolved in findViews.
     */
    private int mExpandableTextId;

    private int mExpandCollapseToggleId;

    /**
     * Key into mCollapsedStatus; both stay unset when only the one-argument addData is used, and
     * toggles are then not recorded.
     */
    private int mPosition;

    private SparseBooleanArray mCollapsedStatus;
    /**
     * Views last passed to addData; getData returns a new empty list instead of null.
     */
    private List<View> mData;

    /**
     * The container of the cell views
     */
    protected IMAutoBreakExtensViewGroup mCellViewGroup;

    /**
     * Hidden when the content fits; onClick ignores every click while it is not visible.
     */
    protected View mToggleView;

    /**
     * Starts true, so findViews sets the indicator to its expand state right after inflation.
     */
    private boolean mCollapsed = true;

    private int mAnimationDuration;

    private float mAnimAlphaStart;

    /**
     * When true, clicks on the cell group itself also toggle, not just clicks on the toggle view.
     */
    private boolean mExpandToggleOnTextClick;

    /**
     * True from a click until the animation ends; onInterceptTouchEvent returns it, so children
     * get no touches mid-animation.
     */
    private boolean mAnimating;

    /**
     * Set by addData so the next onMeasure runs the multi-pass measure once; it is cleared at the
     * start of that pass.
     */
    private boolean mRelayout;

    private OnExpandStateChangeListener mListener;

    /**
     * Group height with no line limit, measured in onMeasure; expanding grows the group to this
     * height.
     */
    private int mTextHeightWithMaxLines;

    /**
     * Height of this view with the collapsed line limit, recorded during measure in either state,
     * so that collapsing animates back to it.
     */
    private int mCollapsedHeight;

    /**
     * Set through setRefreshLayout; the next expand first re-reads the full height from
     * getRealHeight and then clears it.
     */
    private boolean isRefreshLayout = false;

    /**
     * Built in init, before findViews gives it the toggle view; changeState needs that view.
     */
    private ExpandIndicatorController mExpandIndicatorController;

    public IMExpandableCellView(Context context) {
        this(context, null);
    }

    public IMExpandableCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mExpandableTextId = R.id.zpb_information_expandable_autobreak;
        mExpandCollapseToggleId = R.id.zpb_information_expand_collapse;
        init(attrs);
    }


    public IMExpandableCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mExpandableTextId = R.id.zpb_information_expandable_autobreak;
        mExpandCollapseToggleId = R.id.zpb_information_expand_collapse;
        init(attrs);
    }

    /**
     * init calls this with VERTICAL; any attempt to switch to horizontal throws.
     */
    @Override
    public void setOrientation(int orientation) {
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("IMExpandableCellView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * Flips the state and animates the height. Example: expanding with this view at 200, the group
     * at 150 and a full group height of 400 targets 200 + 400 − 150 = 450, so only the group part
     * grows.
     */
    @Override
    public void onClick(View v) {
        // The click is passed to WmdaAgent.onViewClick before any state check.
        WmdaAgent.onViewClick(v);
        // When the content fits, the toggle stays gone, so clicks on the group do nothing either.
        if (mToggleView.getVisibility() != View.VISIBLE) {
            return;
        }
        mCollapsed = !mCollapsed;
        mExpandIndicatorController.changeState(mCollapsed);
        // Stores the new state under mPosition, so a later addData with the same array and
        // position restores it.
        if (null != mCollapsedStatus) {
            mCollapsedStatus.put(mPosition, mCollapsed);
        }

        mAnimating = true;

        Animation animation;
        if (mCollapsed) {
            mCellViewGroup.setShowAll(false);
            // Collapse shrinks from the current height back to the collapsed height recorded
            // during measure.
            animation = new ExpandCollapseAnimation(this, getHeight(), mCollapsedHeight);
        } else {

            // The content may have changed since the last measure, so the full height is re-read
            // before it is used as the expand target.
            if (isRefreshLayout) {
                updateHeightWithMaxLines();
                isRefreshLayout = false;
            }
            mCellViewGroup.setShowAll(true);
            animation = new ExpandCollapseAnimation(this, getHeight(),
                    getHeight() + mTextHeightWithMaxLines - mCellViewGroup.getHeight());
        }
        // The view keeps its last frame after the animation; the end listener then clears the
        // animation, but the fixed height set by the last frame remains.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Drops the group to the start alpha; applyTransformation raises it back toward 1
                // over the animation.
                applyAlphaAnimation(mCellViewGroup, mAnimAlphaStart);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                mAnimating = false;
                if (mListener != null) {
                    // Reports the state after the flip: isExpanded is true when the click expanded
                    // the group.
                    mListener.onExpandStateChanged(mCellViewGroup, !mCollapsed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Cancels any running animation so two height animations never run at once.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mAnimating;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, so their ids are resolved here and not in the
        // constructor.
        findViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Workaround for re-layout and get the correctly realHeight
        if (mRelayout && getVisibility() != GONE) {
            mRelayout = false;

            // First pass: toggle hidden and no line limit, to learn how many lines the content
            // takes.
            mToggleView.setVisibility(View.GONE);
            mCellViewGroup.setMaxLine(Integer.MAX_VALUE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Content that fits returns here with the toggle gone and no line limit, so this view
            // keeps its full size.
            if (mCellViewGroup.getLineCount() <= mMaxCollapsedLines) {
                return;
            }

            // Taken from the unlimited pass above, before the limit is applied.
            mTextHeightWithMaxLines = getRealViewGroupHeight(mCellViewGroup);

            mCellViewGroup.setShowAll(false);
            mCellViewGroup.setMaxLine(mMaxCollapsedLines);
            mToggleView.setVisibility(View.VISIBLE);

            // Measures again with the line limit and the toggle visible, so the collapsed size
            // includes both; it is recorded even for a row bound expanded.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            mCollapsedHeight = getMeasuredHeight();

            // For a row restored as expanded, measures once more without the limit so the final
            // size is the expanded one.
            if (!mCollapsed) {
                mCellViewGroup.setShowAll(true);
                mCellViewGroup.setMaxLine(Integer.MAX_VALUE);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }

            // Heights are not laid out yet during measure, so the gap is read in a posted runnable
            // after the layout has run.
            mCellViewGroup.post(new Runnable() {
                @Override
                public void run() {
                    mMarginBetweenTxtAndBottom = getHeight() - mCellViewGroup.getHeight();
                }
            });
            // The extra passes already set the measured size, so the normal measure below is
            // skipped.
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * Callback when the text is expanded or collapsed.
     *
     * @param listener
     */
    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    /**
     * Appends to the group without removing earlier views; clearViewGroup does that. An empty list
     * hides this view. Resets the height to WRAP_CONTENT, undoing the fixed height an animation
     * leaves, and requests a layout so onMeasure reruns with mRelayout; getLayoutParams must
     * already be non-null.
     */
    public void addData(List<View> list) {
        mRelayout = true;
        mData = list;
        for (View view : list) {
            mCellViewGroup.addView(view);
        }
        setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        clearAnimation();
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /**
     * Positions never stored default to collapsed; the state is set before addData so the measure
     * pass it triggers uses it.
     */
    public void addData(List<View> list, SparseBooleanArray collapsedStatus, int position) {
        mCollapsedStatus = collapsedStatus;
        mPosition = position;
        // Reads this position's saved state, with true when the array holds no entry for it.
        final boolean isCollapsed = collapsedStatus.get(position, true);
        clearAnimation();
        mCollapsed = isCollapsed;
        mExpandIndicatorController.changeState(isCollapsed);
        addData(list);
    }

    public List<View> getData() {
        return mData == null ? new ArrayList<View>() : mData;
    }

    /**
     * Reads the styled attributes, then starts GONE until addData receives a non-empty list.
     */
    private void init(AttributeSet attrs) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.zpb_information_IMExpandableTextView);
        mMaxCollapsedLines = a.getInt(R.styleable.zpb_information_IMExpandableTextView_maxCollapsedLines, MAX_COLLAPSED_LINES);
        mAnimationDuration = a.getInt(R.styleable.zpb_information_IMExpandableTextView_etvanimDuration, DEFAULT_ANIM_DURATION);
        mAnimAlphaStart = a.getFloat(R.styleable.zpb_information_IMExpandableTextView_etvanimAlphaStart, DEFAULT_ANIM_ALPHA_START);
        mExpandableTextId = a.getResourceId(R.styleable.zpb_information_IMExpandableTextView_expandableTextId,
                R.id.zpb_information_expandable_autobreak);
        mExpandCollapseToggleId = a.getResourceId(R.styleable.zpb_information_IMExpandableTextView_expandCollapseToggleId,
                R.id.zpb_information_expand_collapse);
        mExpandToggleOnTextClick = a.getBoolean(R.styleable.zpb_information_IMExpandableTextView_expandToggleOnTextClick, true);
        // The controller is built before the TypedArray is recycled because it reads its own
        // attributes from it.
        mExpandIndicatorController = setupExpandToggleController(getContext(), a);
        a.recycle();
        setOrientation(LinearLayout.VERTICAL);
        setVisibility(GONE);
        mData = new ArrayList<>();
    }

    private void findViews() {
        // The view with mExpandableTextId must be an IMAutoBreakExtensViewGroup, or the cast
        // fails.
        mCellViewGroup = (IMAutoBreakExtensViewGroup) findViewById(mExpandableTextId);
        if (mExpandToggleOnTextClick) {
            mCellViewGroup.setOnClickListener(this);
        } else {
            mCellViewGroup.setOnClickListener(null);
        }
        mToggleView = findViewById(mExpandCollapseToggleId);
        // sets the view for the expand indicator controller
        mExpandIndicatorController.setView(mToggleView);
        // init the toggle to collapsed mode
        mExpandIndicatorController.changeState(mCollapsed);
        // The toggle always gets this listener, whatever mExpandToggleOnTextClick says.
        mToggleView.setOnClickListener(this);
    }

    private static boolean isPostHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    private static boolean isPostLolipop() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * From API 11 the alpha is set directly; earlier versions use a zero-length AlphaAnimation
     * kept with fillAfter to hold the value.
     */
    private static void applyAlphaAnimation(View view, float alpha) {
        if (isPostHoneycomb()) {
            view.setAlpha(alpha);
        } else {
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            view.startAnimation(alphaAnimation);
        }
    }

    /**
     * Uses the theme-aware getDrawable from API 21 and the older overload before that.
     */
    private static Drawable getDrawable(Context context, int drawableId) {
        Resources resources = context.getResources();
        return isPostLolipop() ? resources.getDrawable(drawableId, context.getTheme()) : resources.getDrawable(drawableId);
    }

    /**
     * Returns the measured height, so it is valid only after the group has been measured.
     */
    private static int getRealViewGroupHeight(IMAutoBreakExtensViewGroup viewGroup) {
        return viewGroup.getMeasuredHeight();
    }


    /**
     * Does nothing until findViews has run; the height comes from the group's getRealHeight.
     */
    public void updateHeightWithMaxLines() {
        if (null != mCellViewGroup) {
            mTextHeightWithMaxLines = mCellViewGroup.getRealHeight();
        }
    }

    /**
     * Shows the expand text while collapsed and the collapse text while expanded; setView must be
     * given a TextView before changeState.
     */
    static class TextViewExpandController implements ExpandIndicatorController {
        private final String mExpandText;
        private final String mCollapseText;

        private TextView mTextView;

        public TextViewExpandController(String expandText, String collapseText) {
            mExpandText = expandText;
            mCollapseText = collapseText;
        }

        @Override
        public void changeState(boolean collapsed) {
            mTextView.setText(collapsed ? mExpandText : mCollapseText);
        }

        @Override
        public void setView(View view) {
            mTextView = (TextView) view;
        }
    }

    /**
     * Looks up its text and image children by id on each change; a missing child is skipped, so
     * the toggle may hold only one of them.
     */
    static class ImageButtonExpandController implements ExpandIndicatorController {
        private final Drawable mExpandDrawable;
        private final Drawable mCollapseDrawable;

        private String mExpandStr;
        private String mCollapseStr;

        private View mMoreButton;

        public ImageButtonExpandController(Drawable expandDrawable, Drawable collapseDrawable, String expandStr, String collapseStr) {
            mExpandDrawable = expandDrawable;
            mCollapseDrawable = collapseDrawable;
            mExpandStr = expandStr;
            mCollapseStr = collapseStr;
        }

        @Override
        public void changeState(boolean collapsed) {
            // While collapsed, the toggle offers expanding, so it shows the expand label and
            // drawable.
            String changeStr = collapsed ? mExpandStr : mCollapseStr;
            Drawable changeDrawable = collapsed ? mExpandDrawable : mCollapseDrawable;
            TextView changeTextView = mMoreButton.findViewById(R.id.zpb_information_expand_btn_text);
            ImageView changeImageView = mMoreButton.findViewById(R.id.zpb_information_expand_btn_img);
            if (changeTextView != null) {
                changeTextView.setText(changeStr);
            }
            if (changeImageView != null) {
                changeImageView.setImageDrawable(changeDrawable);
            }
        }

        @Override
        public void setView(View view) {
            mMoreButton = view;
        }
    }

    /**
     * The image-button type falls back to built-in drawables and default labels when attributes
     * are missing. The text type reads the expandIndicator and collapseIndicator attributes as
     * strings and has no fallback.
     */
    private static ExpandIndicatorController setupExpandToggleController(Context context, TypedArray a) {
        final int type = a.getInt(R.styleable.zpb_information_IMExpandableTextView_zpb_expandToggleType, DEFAULT_TOGGLE_TYPE);

        final ExpandIndicatorController controller;
        switch (type) {
            case EXPAND_INDICATOR_IMAGE_BUTTON: {
                Drawable expandDrawable = a.getDrawable(R.styleable.zpb_information_IMExpandableTextView_expandIndicator);
                Drawable collapseDrawable = a.getDrawable(R.styleable.zpb_information_IMExpandableTextView_collapseIndicator);
                String expandStr = a.getString(R.styleable.zpb_information_IMExpandableTextView_expandIndicatorStr);
                String collapseStr = a.getString(R.styleable.zpb_information_IMExpandableTextView_collapseIndicatorStr);
                if (expandDrawable == null) {
                    expandDrawable = getDrawable(context, R.drawable.zpb_information_icon_expand_down);
                }
                if (collapseDrawable == null) {
                    collapseDrawable = getDrawable(context, R.drawable.zpb_information_icon_expand_up);
                }
                if (TextUtils.isEmpty(expandStr)) {
                    expandStr = "查看全部";
                }
                if (TextUtils.isEmpty(collapseStr)) {
                    collapseStr = "收起";
                }
                controller = new ImageButtonExpandController(expandDrawable, collapseDrawable, expandStr, collapseStr);
                break;
            }
            case EXPAND_INDICATOR_TEXT_VIEW: {
                String expandStr = a.getString(R.styleable.zpb_information_IMExpandableTextView_expandIndicator);
                String collapseStr = a.getString(R.styleable.zpb_information_IMExpandableTextView_collapseIndicator);
                controller = new TextViewExpandController(expandStr, collapseStr);
                break;
            }
            default:
                // Any toggle type other than 0 or 1 stops inflation here.
                throw new IllegalStateException("Must be of enum: IMExpandableCellView_expandToggleType," +
                        " one of EXPAND_INDICATOR_IMAGE_BUTTON or EXPAND_INDICATOR_TEXT_VIEW.");
        }

        return controller;
    }

    /**
     * reset the default layout state for the controller
     */
    interface ExpandIndicatorController {

        /**
         * Change the view indicator based on the collapsed param
         *
         * @param collapsed used to decide the state
         */
        void changeState(boolean collapsed);

        /**
         * Sets the view for the controller
         *
         * @param view view object for the controller
         */
        void setView(View view);
    }

    /**
     * Interface definition for a callback to be invoked when a the expand/collapse
     * state changed.
     */
    public interface OnExpandStateChangeListener {
        /**
         * Called when the expand/collapse animation has been finished.
         *
         * @param updateViewGroup - the updateViewGroup whose state was changed.
         * @param isExpanded      - true if the updateViewGroup has been expanded.
         */
        void onExpandStateChanged(IMAutoBreakExtensViewGroup updateViewGroup, boolean isExpanded);
    }

    /**
     * Animates this view's height linearly over the interpolated time. Example: from 450 to 200,
     * at time 0.4 the height is 450 + (200 − 450) × 0.4 = 350, and the group gets 350 minus
     * mMarginBetweenTxtAndBottom.
     */
    class ExpandCollapseAnimation extends Animation {
        private final View mTargetView;
        private final int mStartHeight;
        private final int mEndHeight;

        public ExpandCollapseAnimation(View view, int startHeight, int endHeight) {
            mTargetView = view;
            mStartHeight = startHeight;
            mEndHeight = endHeight;
            // Inner class, so it reads the outer view's duration, alpha and gap fields.
            setDuration(mAnimationDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final int newHeight =
                    (int) (mStartHeight + (mEndHeight - mStartHeight) * interpolatedTime);
            // The group gets fresh layout params each frame, so its height tracks this view's
            // height minus the fixed gap.
            final LinearLayout.LayoutParams realViewDesLayoutParams =
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                            newHeight - mMarginBetweenTxtAndBottom);
            mCellViewGroup.setLayoutParams(realViewDesLayoutParams);
            mCellViewGroup.postInvalidate();

            // The fade is skipped when the start alpha is exactly 1.
            if (Float.compare(mAnimAlphaStart, 1.0f) != 0) {
                applyAlphaAnimation(mCellViewGroup, mAnimAlphaStart
                        + interpolatedTime * (1.0f - mAnimAlphaStart));
            }
            // Writes this view's height each frame; that fixed height stays until addData sets
            // WRAP_CONTENT again.
            mTargetView.getLayoutParams().height = newHeight;
            mTargetView.requestLayout();
        }


        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        /**
         * True tells the framework that this animation changes the view's size.
         */
        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }


    /**
     * Removes the cell views only when there are any; mData is left as it was.
     */
    public void clearViewGroup() {
        if (mCellViewGroup.getChildCount() > 0) {
            mCellViewGroup.removeAllViews();
        }
    }

    public void setRefreshLayout(boolean isRefresh) {
        isRefreshLayout = isRefresh;
    }


    /**
     * True while collapsed; it changes as soon as a click starts an animation, not when it ends.
     */
    public boolean ismCollapsed() {
        return mCollapsed;
    }

    /**
     * Calls onClick, so it flips the current state rather than forcing collapsed, and does nothing
     * while the toggle is hidden.
     */
    public void initCollapsed() {
        onClick(mToggleView);
    }
}
