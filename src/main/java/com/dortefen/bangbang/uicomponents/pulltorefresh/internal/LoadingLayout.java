/*
 * Pull-to-refresh indicator view that inflates one shared layout and switches which of its
 * children are visible for each gesture state, depending on whether it sits at the list start or
 * end. Callers drive it through the final state methods onPull, pullToRefresh, releaseToRefresh,
 * refreshing and reset. Each one sets labels, icons and frame animations, then calls the matching
 * abstract Impl hook so subclasses can add behaviour. readLabel chooses the labels from the mode,
 * and the setters can replace them. An empty label in end mode hides both the text and the arrow.
 * The constructor ends by calling reset, so a new instance starts idle.
 */
package com.dortefen.bangbang.uicomponents.pulltorefresh.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMProgressBar;
import com.dortefen.bangbang.uicomponents.R;
import com.dortefen.bangbang.uicomponents.pulltorefresh.ILoadingLayout;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;

public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {

    static final String LOG_TAG = "PullToRefresh-LoadingLayout";

    static final Interpolator ANIMATION_INTERPOLATOR = new LinearInterpolator();

    /**
     * Arrow shown while pulling from the start. pullDownDrawable replaces it once a release would
     * refresh, and end mode uses pullUpDrawable in both states.
     */
    private Drawable staticDrawable;

    private Drawable pullDownDrawable;

    private Drawable pullUpDrawable;

    protected final TextView mHeaderText;

    protected final TextView mProgressbarText;

    protected final TextView mHeaderLeftText;

    protected LinearLayout mHeader;

    protected LinearLayout content;

    protected final ImageView mHeaderImage;

    protected final ImageView footerLoadingAnimation;

    protected final RelativeLayout footerLoading;

    /**
     * Set once in the constructor. Every state method branches on it, comparing against
     * PULL_FROM_END or PULL_FROM_START, and readLabel uses it to pick labels and gravity.
     */
    protected final PullToRefreshBase.Mode mMode;

    protected RelativeLayout mInnerLayout;

    /**
     * readLabel fills these three labels for the mode, and the setters can override them. In end
     * mode an empty string means text and image are both hidden.
     */
    private CharSequence mPullLabel;

    private CharSequence mRefreshingLabel;

    private CharSequence mReleaseLabel;

    protected CharSequence mFinishLabel;

    protected ImageView ivAnimation;

    protected IMProgressBar mProgressBar;

    /**
     * Inflates the shared layout into this frame, so every lookup below needs those ids to exist
     * in it. All views must be assigned before reset runs at the end, because reset touches them.
     */
    public LoadingLayout(Context context, final PullToRefreshBase.Mode mode, TypedArray attrs) {
        super(context);
        mMode = mode;
        LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_vertical, this);

        mInnerLayout  = (RelativeLayout) findViewById(R.id.fl_inner);
        mHeaderText = (TextView) mInnerLayout.findViewById(R.id.pull_to_refresh_text);
        mHeaderLeftText = (TextView) mInnerLayout.findViewById(R.id.pull_to_refresh_text_left);
        mHeaderImage = (ImageView) mInnerLayout.findViewById(R.id.pull_to_refresh_image);
        mProgressBar = (IMProgressBar) findViewById(R.id.progressbar);
        footerLoading = (RelativeLayout) findViewById(R.id.footer_loading);
        mProgressbarText = (TextView) mInnerLayout.findViewById(R.id.progressbar_text);
        footerLoadingAnimation = (ImageView) mInnerLayout.findViewById(R.id.footer_loading_animation);
        ivAnimation = (ImageView) findViewById(R.id.iv_animation);
        mHeader = (LinearLayout) findViewById(R.id.header);

        content = (LinearLayout) findViewById(R.id.refresh_content);
        // Must follow the lookups: readLabel returns early if mInnerLayout is null, and it edits
        // content's layout params.
        readLabel();

        // Styleables from XML
        if (attrs.hasValue(R.styleable.pull_to_refresh_ptr_header_background)) {
            // The background only changes when the attribute resolves to a drawable; otherwise the
            // inflated background stays.
            Drawable background = attrs.getDrawable(R.styleable.pull_to_refresh_ptr_header_background);
            if (null != background) {
                ViewCompat.setBackground(this, background);
            }
        }

        if (attrs.hasValue(R.styleable.pull_to_refresh_ptr_header_text_appearance)) {
            TypedValue styleID = new TypedValue();
            // getValue stores the referenced style resource id in data, and that id is passed to
            // setTextAppearance.
            attrs.getValue(R.styleable.pull_to_refresh_ptr_header_text_appearance, styleID);
            setTextAppearance(styleID.data);
        }
        if (attrs.hasValue(R.styleable.pull_to_refresh_ptr_sub_header_text_appearance)) {
            TypedValue styleID = new TypedValue();
            attrs.getValue(R.styleable.pull_to_refresh_ptr_sub_header_text_appearance, styleID);
        }
        if (attrs.hasValue(R.styleable.pull_to_refresh_ptr_header_text_color)) {
            // Only the main header text is recoloured; the left text and progress text keep their
            // layout colours.
            ColorStateList colors = attrs.getColorStateList(R.styleable.pull_to_refresh_ptr_header_text_color);
            if (null != colors) {
                setTextColor(colors);
            }
        }

        // Indicator drawables from resources
        staticDrawable = context.getResources().getDrawable(R.drawable.refresh_loading_00022);
        pullDownDrawable = context.getResources().getDrawable(R.drawable.refresh_loading_00057);
        pullUpDrawable = context.getResources().getDrawable(R.drawable.pull_to_refresh_icon);

        // End mode starts with the pull-up icon, and every other mode with the static icon. Either
        // way setLoadingDrawable also loads the frame animation into ivAnimation, which refreshing
        // later casts.
        if (PullToRefreshBase.Mode.PULL_FROM_END == this.mMode) {
            setLoadingDrawable(pullUpDrawable);
        } else {
            setLoadingDrawable(staticDrawable);
        }

        // Arrow, animation view and progress bar all start hidden. reset then sets the text
        // visibility for the mode and stops both animations.
        mHeaderImage.setVisibility(GONE);
        ivAnimation.setVisibility(GONE);
        mProgressBar.setVisibility(GONE);
        reset();
    }

    /**
     * Does nothing if called before mInnerLayout and mMode are set. Otherwise it reloads the
     * finish label and all three mode labels from resources, discarding values given to the
     * setters. It also pins content to the top of this frame in end mode, and to the bottom in
     * start or any other mode.
     */
    private void readLabel() {
        if (mInnerLayout == null || mMode == null) {
            return;
        }

        Context context = getContext();
        // The cast requires content's parent in the inflated layout to be a FrameLayout. The
        // gravity is changed on this params object in place.
        FrameLayout.LayoutParams imageLayoutParams = (FrameLayout.LayoutParams) content
                .getLayoutParams();

        mFinishLabel = context.getString(R.string.pull_up_refresh_complete_label);

        switch (mMode) {
            case PULL_FROM_END:
                imageLayoutParams.gravity = Gravity.TOP;
                mPullLabel = context.getString(R.string.pull_to_refresh_from_bottom_pull_label);
                mRefreshingLabel = context
                        .getString(R.string.pull_to_refresh_from_bottom_refreshing_label);
                mReleaseLabel = context.getString(R.string.pull_to_refresh_from_bottom_release_label);
                break;
            case PULL_FROM_START:
            default:
                imageLayoutParams.gravity = Gravity.BOTTOM;
                mPullLabel = context.getString(R.string.pull_to_refresh_pull_label);
                mRefreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
                mReleaseLabel = context.getString(R.string.pull_to_refresh_release_label);
                break;
        }
    }

    /**
     * getLayoutParams is null until the view has params or a parent, so call this and setWidth
     * only after the view is attached.
     */
    public final void setHeight(int height) {
        getLayoutParams().height = height;
        requestLayout();
    }

    public final void setWidth(int width) {
        getLayoutParams().width = width;
        requestLayout();
    }

    /**
     * Returns content's laid-out height, which is 0 before the first layout pass.
     */
    public final int getContentSize() {
        return content.getHeight();
    }

    /**
     * Uses INVISIBLE rather than GONE so layout space is kept. showInvisibleViews restores only
     * views left in that INVISIBLE state, so views that are GONE stay hidden.
     */
    public final void hideAllViews() {
        if (mHeaderText.getVisibility() == View.VISIBLE) {
            mHeaderText.setVisibility(View.INVISIBLE);
        }
        if (mHeaderImage.getVisibility() == View.VISIBLE) {
            mHeaderImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * First clears and hides the left label set by showHeaderResetLabel. It shows the arrow unless
     * end mode has an empty pull label, then forwards the scale unchanged to onPullImpl.
     */
    public final void onPull(float scaleOfLayout) {
        mHeaderLeftText.setText("");
        mHeaderLeftText.setVisibility(GONE);
        if (PullToRefreshBase.Mode.PULL_FROM_END == mMode && "".equals(mPullLabel)) {
            mHeaderText.setVisibility(View.GONE);
            mHeaderImage.setVisibility(View.GONE);
        } else {
            mHeaderImage.setVisibility(View.VISIBLE);
        }
        onPullImpl(scaleOfLayout);
    }

    /**
     * Restores the pulling look: header row shown, and progress bar and refresh animation hidden.
     * End mode shows the pull label with the up icon; start mode hides the text and uses the
     * static arrow.
     */
    public final void pullToRefresh() {
        mHeaderLeftText.setVisibility(GONE);
        if (mHeader.getVisibility() != VISIBLE) {
            mHeader.setVisibility(View.VISIBLE);
        }

        if(mProgressBar.getVisibility() == View.VISIBLE){
            mProgressBar.setVisibility(View.GONE);
        }

        if(ivAnimation.getVisibility() == View.VISIBLE){
            ivAnimation.setVisibility(View.GONE);
        }

        if (PullToRefreshBase.Mode.PULL_FROM_END == mMode) {
            if (null != mHeaderText) {
                mHeaderText.setText(mPullLabel);
            }
            mHeaderText.setVisibility(View.VISIBLE);
            mHeaderImage.setImageDrawable(pullUpDrawable);
        } else {
            mHeaderText.setVisibility(View.GONE);
            mHeaderImage.setImageDrawable(staticDrawable);
        }
        // Overrides the visibility set just above: an empty end-mode pull label hides both views.
        if (PullToRefreshBase.Mode.PULL_FROM_END == mMode && "".equals(mPullLabel)) {
            mHeaderText.setVisibility(View.GONE);
            mHeaderImage.setVisibility(View.GONE);
        }
        pullToRefreshImpl();
    }

    /**
     * Hides the header row and starts a frame animation. The casts throw unless the image views
     * hold AnimationDrawables: setLoadingDrawable installs the one in ivAnimation, and
     * footerLoadingAnimation's drawable comes from the inflated layout.
     */
    public final void refreshing() {
        mHeaderLeftText.setVisibility(GONE);
        if (mHeader.getVisibility() == VISIBLE) {
            mHeader.setVisibility(View.GONE);
        }
        if (null != mHeaderText) {
            mHeaderText.setText(mRefreshingLabel);
        }

        // Start mode animates ivAnimation in place of the header row. End mode shows
        // footerLoading, with its own animation and a fixed loading message.
        if(PullToRefreshBase.Mode.PULL_FROM_START == mMode) {
            ((AnimationDrawable)ivAnimation.getDrawable()).start();
            mProgressBar.setVisibility(View.GONE);
            ivAnimation.setVisibility(View.VISIBLE);
        } else {
            ivAnimation.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            mProgressbarText.setText("正在加载更多数据");
            footerLoadingAnimation.setVisibility(View.VISIBLE);
            ((AnimationDrawable) footerLoadingAnimation.getDrawable()).start();
            footerLoading.setVisibility(View.VISIBLE);
        }

        // As in pullToRefresh, an empty end-mode label hides the text and arrow even though the
        // text was just set.
        if (PullToRefreshBase.Mode.PULL_FROM_END == mMode && "".equals(mRefreshingLabel)) {
            mHeaderText.setVisibility(View.GONE);
            mHeaderImage.setVisibility(View.GONE);
        }

        refreshingImpl();
    }

    /**
     * Start mode swaps to pullDownDrawable and keeps the text hidden. End mode keeps
     * pullUpDrawable and shows the release label.
     */
    public final void releaseToRefresh() {
        if (PullToRefreshBase.Mode.PULL_FROM_END == mMode) {
            if (null != mHeaderText) {
                mHeaderText.setText(mReleaseLabel);
            }
            mHeaderText.setVisibility(View.VISIBLE);
            mHeaderImage.setImageDrawable(pullUpDrawable);
        } else {
            mHeaderText.setVisibility(View.GONE);
            mHeaderImage.setImageDrawable(pullDownDrawable);
        }
        // An empty end-mode release label hides both views, overriding the branch above.
        if (PullToRefreshBase.Mode.PULL_FROM_END == mMode && "".equals(mReleaseLabel)) {
            mHeaderText.setVisibility(View.GONE);
            mHeaderImage.setVisibility(View.GONE);
        }
        releaseToRefreshImpl();
    }

    /**
     * Stops the animations that refreshing started and hides their views. It shows the header text
     * in end mode and hides it in start mode. Because the constructor calls it, every view it
     * touches must already be assigned.
     */
    public final void reset() {
        mHeaderLeftText.setVisibility(GONE);
        mProgressBar.setVisibility(View.GONE);
        if (null != mHeaderText) {
            mHeaderText.setText(mPullLabel);
        }
        if("".equals(mPullLabel)){

        }

        // End mode stops only the footer animation and clears its message. Start mode stops both
        // animations, since either may have been started.
        if (PullToRefreshBase.Mode.PULL_FROM_END == mMode){
            mHeaderText.setVisibility(View.VISIBLE);
            ((AnimationDrawable) footerLoadingAnimation.getDrawable()).stop();
            footerLoadingAnimation.setVisibility(View.GONE);
            mProgressbarText.setText("");
        } else {
            mHeaderText.setVisibility(View.GONE);
            ((AnimationDrawable)ivAnimation.getDrawable()).stop();
            ivAnimation.setVisibility(View.GONE);
            ((AnimationDrawable) footerLoadingAnimation.getDrawable()).stop();
            footerLoadingAnimation.setVisibility(View.GONE);
        }

        resetImpl();
    }

    /**
     * The argument becomes only the arrow image. ivAnimation always gets the animation resource,
     * and that resource, not the argument, is passed to onLoadingDrawableSet.
     */
    @Override
    public final void setLoadingDrawable(Drawable imageDrawable) {
        mHeaderImage.setImageDrawable(imageDrawable);
        Drawable refreshDrawable = getResources().getDrawable(R.drawable.animation);
        ivAnimation.setImageDrawable(refreshDrawable);
        onLoadingDrawableSet(refreshDrawable);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        mPullLabel = pullLabel;
    }

    /**
     * The new label is written to the header text at once. A non-empty label then triggers
     * readLabel, which reloads every label from resources, so the resource values replace this one
     * and any custom pull or release label. An empty label is kept as given.
     */
    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
        if (null != mHeaderText) {
            mHeaderText.setText(mRefreshingLabel);
        }
        if(!"".equals(mRefreshingLabel)){
            readLabel();
        }
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        mReleaseLabel = releaseLabel;
    }

    /**
     * Affects only the main header text, not the left or progress texts.
     */
    @Override
    public void setTextTypeface(Typeface tf) {
        mHeaderText.setTypeface(tf);
    }

    public final void showInvisibleViews() {
        if (View.INVISIBLE == mHeaderText.getVisibility()) {
            mHeaderText.setVisibility(View.VISIBLE);
        }
        if (View.INVISIBLE == mHeaderImage.getVisibility()) {
            mHeaderImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callbacks for derivative Layouts
     */

    protected abstract int getDefaultDrawableResId();

    /**
     * The constructor reaches this hook through setLoadingDrawable before the subclass constructor
     * body runs, so subclass fields are still at their default values here.
     */
    protected abstract void onLoadingDrawableSet(Drawable imageDrawable);

    /**
     * Receives the scale exactly as passed to onPull.
     */
    protected abstract void onPullImpl(float scaleOfLayout);

    protected abstract void pullToRefreshImpl();

    protected abstract void refreshingImpl();

    protected abstract void releaseToRefreshImpl();

    /**
     * Also first runs from the constructor, through reset, with the same uninitialised-field rule
     * as onLoadingDrawableSet.
     */
    protected abstract void resetImpl();

    /**
     * @param appearance - style id
     */
    private void setTextAppearance(int appearance) {
        if (null != mHeaderText) {
            mHeaderText.setTextAppearance(getContext(), appearance);
        }
    }

    /**
     *
     * @param color - color
     */
    private void setTextColor(ColorStateList color) {
        if (null != mHeaderText) {
            mHeaderText.setTextColor(color);
        }

    }

    /**
     * Inserts at index 0 so the new view comes before the inflated children of content. It returns
     * false instead of throwing when addView fails, for example when the child already has a
     * parent.
     */
    public boolean addMoreHeadView(View childView, LinearLayout.LayoutParams params) {
        try {
            content.addView(childView, 0, params);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Shows the left text only in start mode with a label that is not empty; a null label passes
     * the check and displays as empty text. The refresh icon wins when both flags are true, and
     * with neither flag the earlier compound drawable stays. Bounds are set by hand because
     * setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws nothing without bounds.
     */
    public final void showHeaderResetLabel(CharSequence resetLabel, boolean showRefreshIcon, boolean showNoLoadingIcon) {
        if(PullToRefreshBase.Mode.PULL_FROM_START == mMode && !"".equals(resetLabel)) {
            mHeaderLeftText.setVisibility(VISIBLE);
            mHeaderLeftText.setText(resetLabel);
            if(showRefreshIcon) {
                Drawable icon = content.getResources().getDrawable(R.drawable.ic_refresh_header);
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                mHeaderLeftText.setCompoundDrawables(null, null, icon, null);
            } else if (showNoLoadingIcon) {
                Drawable icon = content.getResources().getDrawable(R.drawable.no_loading_cat);
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                mHeaderLeftText.setCompoundDrawables(null, null, icon, null);
            }
        } else {
            mHeaderLeftText.setVisibility(GONE);
        }

    }

    public final void hideHeaderResetLabel() {
        mHeaderLeftText.setVisibility(GONE);
    }

    /**
     * Attaches the listener to the left label, which stays clickable only while
     * showHeaderResetLabel keeps it visible; the state methods hide it.
     */
    public void setHeaderLeftClickListener(View.OnClickListener headerLeftClickListener) {
        if(null != mHeaderLeftText) {
            mHeaderLeftText.setOnClickListener(headerLeftClickListener);
        }
    }
}
