/*
 * Title row for a ViewPager with an indicator bar drawn under the current title that follows
 * swipes. The constructor reads colors, the visible slot count and the bar flag from styled
 * attributes, then adds an inner LinearLayout that setTitles fills with one clickable TextView per
 * title. setViewPager sends pager scrolling to onScroll, which moves the bar's left edge and
 * scrolls the whole view once the pager passes the last visible slot, and sends page selection to
 * highLightTextView, which recolors the titles. onMeasure adds room for the bar and computes the
 * slot width that both drawing and scrolling use, so setTitles should run before setViewPager to
 * leave titles to highlight.
 */
package com.dortefen.bangjob.common.view.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InterviewerViewPagerIndicator extends IMLinearLayout {
    private Paint mPaint;
    /**
     * Bar thickness in pixels, which is also added to the measured height.
     */
    private int mLineHeight = 5;
    private int mChildCount;
    /**
     * Width of one slot, set in onMeasure and used for bar placement and scrolling.
     */
    private int mWidth;
    /**
     * Left edge of the current slot, updated by onScroll and read by dispatchDraw.
     */
    private int mLeft = 0;
    /**
     * Top edge of the bar, equal to the measured height minus lineMarginBottom.
     */
    private int mTop;
    /**
     * setTitles replaces this list before any title view is built from it.
     */
    private List<String> mTitles = new ArrayList<String>(Arrays.asList("全部","已收藏","已约面试"));
    private Context mContext;
    private LinearLayout mLinearLayout;
    private int paddingLeftOrRight;
    private ViewPager viewPager;
    private int mNomalColor;
    private int mSelectColor;
    /**
     * Number of slots across the width, which setTitles lowers to the title count when fewer
     * titles are given.
     */
    private int mMTabVisibleCount;
    private int mTitlesPadding = 0;
    private int lineWidth;
    private boolean mIsIndicatorLine;
    private int lineMarginBottom = 14;
    private int mLineColor;
    private int flag = 0;
    private TypedArray mTypedArray;
    /**
     * Fixed pixel width for each title view, taken from the display width at construction.
     */
    private int viewWidth;

    public InterviewerViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        //获取自定义属性
        mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.InviteViewPagerIndicator);
        // Attributes are read by their position in the styleable, so these indexes follow its
        // attribute order, with defaults of black, black, 3 slots and the bar shown.
        mNomalColor = mTypedArray.getColor(0, Color.parseColor("#000000"));
        mSelectColor = mTypedArray.getColor(1, Color.parseColor("#000000"));
        mMTabVisibleCount = mTypedArray.getInteger(2, 3);
        mIsIndicatorLine = mTypedArray.getBoolean(3, true);
        mTypedArray.recycle();

        //bottom line
        mPaint = new Paint();
        // Here the bar color comes from a color resource rather than from an attribute.
        mPaint.setColor(getResources().getColor(R.color.candidate_common_color));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        mContext = context;
        // The bar is a fixed 50 dp long and is centered in its slot, for example 150 px at a
        // density of 3.
        lineWidth = DensityUtil.dip2px(mContext,50);
        mTitlesPadding = DensityUtil.dip2px(mContext,7);

        //设置linearlayout
        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setHorizontalGravity(HORIZONTAL);//HORIZONTAL
        paddingLeftOrRight = 0;
        // A zero margin puts the bar flush with the original bottom edge.
        lineMarginBottom = DensityUtil.dip2px(mContext,0);
        //设置左右padding
        setPadding(paddingLeftOrRight,0,paddingLeftOrRight,0);
        // With no padding, three slots and a 1080 px display, each title is 360 px wide, and this
        // value is not recomputed when setTitles lowers the slot count.
        viewWidth = (int) ((DensityUtil.gettDisplayWidth(mContext)-(paddingLeftOrRight*2.0))/mMTabVisibleCount);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        addView(mLinearLayout, params);

    }

    public InterviewerViewPagerIndicator(Context context) {
        this(context,null);
    }


    /**
     * 绑定viewpager
     *
     * @param viewPager
     * @param pos
     */
    public void setViewPager(ViewPager viewPager, int pos) {
        this.viewPager = viewPager;
        // setOnPageChangeListener keeps a single listener, so a later call on the same pager
        // replaces this one.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                onScroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                highLightTextView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The initial title is highlighted directly instead of waiting for the pager listener to
        // report a selection.
        highLightTextView(pos);
        viewPager.setCurrentItem(pos);

    }


    /**
     * 初始化结束后执行
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        //获取childcount
        mChildCount = getChildCount();
        getChildCount();
    }


    /**
     * 测量view的尺寸
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For a measured height of 100 px, the view becomes 105 px tall with the bar between 100
        // and 105, and a 1080 px width over three slots gives mWidth = 360.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //得到控件的宽和高
        int width = getMeasuredWidth();

        mTop = getMeasuredHeight();
        int measuredHeight = mTop + mLineHeight;
        mWidth = (width - (paddingLeftOrRight * 2)) / mMTabVisibleCount;

        setMeasuredDimension(width, measuredHeight);
        mTop = mTop - lineMarginBottom;

    }


    /**
     * 绘制指示线
     *
     * @param canvas
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mIsIndicatorLine) {
            // With mLeft 0, mWidth 360 and lineWidth 150, the bar spans from 105 to 255 and is
            // centered in the first slot.
            Rect rect = new Rect(mLeft + (mWidth - lineWidth) / 2, mTop, mLeft + (mWidth + lineWidth) / 2, mTop + mLineHeight);
            canvas.drawRect(rect, mPaint);
        }

    }

    public void setTitles(List<String> titleLists) {
        mLinearLayout.removeAllViews();
        // A null or empty list leaves the row empty and keeps the previous mTitles.
        if (titleLists != null && titleLists.size() > 0) {
            mTitles = titleLists;
            // The slot count can only shrink here, so two titles give two half-width slots, and a
            // later, longer list does not restore the count.
            if (mTitles.size() <= mMTabVisibleCount) {
                mMTabVisibleCount = mTitles.size();
            }

            for (int i = 0; i < mTitles.size(); i++) {
                View titleView = buildTextViews(mTitles.get(i), i);
                mLinearLayout.addView(titleView);
            }
        }
    }

    // 动态添加title
    private View buildTextViews(String title, final int position) {
        final TextView tvChild = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewWidth, LayoutParams.MATCH_PARENT);
        // When every title fits, weight 1 stretches the titles to fill the row, and when there are
        // more titles than slots, weight 0 keeps each at viewWidth so the row runs past the view.
        params.weight = mTitles.size() > mMTabVisibleCount ? 0 : 1;

        tvChild.setText(title);
        tvChild.setGravity(Gravity.CENTER);
        tvChild.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        tvChild.setTextColor(mNomalColor);
        tvChild.setLayoutParams(params);

        tvChild.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                if (onItemClickListener != null) {
                    // A tap only notifies the listener and does not move the pager, so the
                    // listener has to change the page itself.
                    onItemClickListener.onItemClick(position);
                }

            }
        });

        return tvChild;
    }

    private OnItemClickListener onItemClickListener;


    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * 指示器跟随手指滚动
     *
     * @param position 索引
     * @param offset   偏移量 0-1
     */
    public void onScroll(int position, float offset) {

        // With mWidth 360, position 1 and offset 0.5, the bar's slot starts at 540.
        mLeft = (int) (mWidth * (position + offset)) + paddingLeftOrRight;

        // Content scrolls only once the pager passes the last visible slot, so with three slots,
        // position 2 and offset 0.5 it scrolls to 180, and at offset 0 the previous scroll is
        // kept.
        if (position >= mMTabVisibleCount - 1 && offset > 0) {
            this.scrollTo((int) (mWidth * offset + (position + 1 - mMTabVisibleCount) * mWidth), 0);
        }
        invalidate();
    }


    /**
     * 高亮显示选中的Textview
     *
     * @param posi
     */
    private void highLightTextView(int posi) {
        resetTextView();//重置其他的TextView
        // An out-of-range posi gives null from getChildAt, which fails the instanceof check, so no
        // title is highlighted.
        View childAt = mLinearLayout.getChildAt(posi);
        if (childAt instanceof TextView) {
            ((TextView) childAt).setTextColor(mSelectColor);
        }
    }


    //重置TextView颜色
    private void resetTextView() {
        for (int i = 0; i < mLinearLayout.getChildCount(); i++) {
            View childAt = mLinearLayout.getChildAt(i);
            if (childAt instanceof TextView) {
                ((TextView) childAt).setTextColor(mNomalColor);
            }
        }
    }


}
