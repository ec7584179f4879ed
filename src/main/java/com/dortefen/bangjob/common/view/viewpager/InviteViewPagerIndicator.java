/*
 * Tab titles for a ViewPager, placed inside 75 dp of side padding, with a colored bar under the
 * selected page that slides during swipes. Styled attributes supply the two text colors, the
 * visible slot count, whether to draw the bar and the bar color. setTitles fills the inner row,
 * and setViewPager sends scroll offsets to onScroll and selections to highLightTextView.
 * dispatchDraw paints the bar from mLeft, mTop and mWidth, which onScroll and onMeasure keep up to
 * date. The bar width starts from the display width divided by the visible count, and setLineWidth
 * can replace it.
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

import java.util.List;

public class InviteViewPagerIndicator extends IMLinearLayout {

    private Paint mPaint;
    /**
     * Bar thickness in pixels, added below the measured content height.
     */
    private int mLineHeight = 5;
    private int mChildCount;
    /**
     * Slot width, equal to the view width minus both paddings divided by the slot count, and set
     * in onMeasure.
     */
    private int mWidth;
    /**
     * Left edge of the current slot including the left padding, read by dispatchDraw.
     */
    private int mLeft = 0;
    private int mTop;
    private List<String> mTitles;
    private Context mContext;
    private LinearLayout mLinearLayout;
    private int paddingLeftOrRight;
    private ViewPager viewPager;
    private int mNomalColor;
    private int mSelectColor;
    /**
     * Visible slot count, which setTitles lowers to the title count when there are fewer titles.
     */
    private int mMTabVisibleCount;
    private int lineWidth;
    private boolean mIsIndicatorLine;
    private int lineMarginBottom = 14;
    private int mLineColor;

    private TypedArray mTypedArray;


    public InviteViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        //获取自定义属性

        mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.InviteViewPagerIndicator);
        // Attributes are read by their position in the styleable, with defaults of black text for
        // both states, 3 slots, the bar shown and a red bar.
        mNomalColor = mTypedArray.getColor(0, Color.parseColor("#000000"));
        mSelectColor = mTypedArray.getColor(1, Color.parseColor("#000000"));
        mMTabVisibleCount = mTypedArray.getInteger(2, 3);
        mIsIndicatorLine = mTypedArray.getBoolean(3, true);
        mLineColor = mTypedArray.getColor(4, Color.parseColor("#ff0000"));
        mTypedArray.recycle();

        //bottom line
        mPaint = new Paint();
        mPaint.setColor(mLineColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        mContext = context;
        // With a 1080 px display and 3 slots the default bar is 360 px, while padded slots at a
        // density of 3 are (1080 - 450) / 3 = 210 px, so the bar reaches past its slot unless
        // setLineWidth narrows it.
        lineWidth = DensityUtil.gettDisplayWidth(mContext) / mMTabVisibleCount;

        //设置linearlayout
        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setHorizontalGravity(HORIZONTAL);
        // The same padding is added to mLeft in onScroll so the bar lines up with the first title.
        paddingLeftOrRight = DensityUtil.dip2px(mContext, 75);
        // The bar sits 7 dp above the bottom of the measured content.
        lineMarginBottom = DensityUtil.dip2px(mContext, 7);
        //设置左右padding
        setPadding(paddingLeftOrRight, 0, paddingLeftOrRight, 0);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        addView(mLinearLayout, params);
    }

    public InviteViewPagerIndicator(Context context) {
        this(context, null);
    }

    /**
     * The value is in pixels and only shows at the next redraw, since nothing here invalidates the
     * view.
     */
    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * 绑定viewpager
     *
     * @param viewPager
     * @param pos
     */
    public void setViewPager(ViewPager viewPager, int pos) {
        this.viewPager = viewPager;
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

        highLightTextView(pos);
        // The initial title is highlighted directly rather than through the pager listener.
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
        // A 120 px content height becomes 125 px, and with a 21 px margin the bar covers 99 to
        // 104.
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
            // With mLeft 225, mWidth 210 and lineWidth 360, the bar spans 150 to 510, centered on
            // the first slot.
            Rect rect = new Rect(mLeft + (mWidth - lineWidth) / 2, mTop, mLeft + (mWidth + lineWidth) / 2, mTop + mLineHeight);
            canvas.drawRect(rect, mPaint);
        }

    }

    public void setTitles(List<String> titleLists) {
        mLinearLayout.removeAllViews();
        // A null or empty list clears the row and keeps the previous mTitles.
        if (titleLists != null && titleLists.size() > 0) {
            mTitles = titleLists;
            // The slot count only shrinks here, so it can end up lower than the title count of a
            // later call.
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
        // Zero width with weight 1 gives every title an equal share of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.weight = 1;

        tvChild.setText(title);
        tvChild.setGravity(Gravity.CENTER);
        // Titles use 18 dp text and start in the normal color until highLightTextView picks one.
        tvChild.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        tvChild.setTextColor(mNomalColor);
        tvChild.setLayoutParams(params);

        tvChild.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                if (onItemClickListener != null) {
                    // The listener receives only the index, and the pager is not moved here.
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

        // At position 0 and offset 0 with 225 px of padding, mLeft is 225, so the bar starts under
        // the first title.
        mLeft = (int) (mWidth * (position + offset)) + paddingLeftOrRight;

        // Once the pager passes the last visible slot, the view scrolls by the overflow, for
        // example to 105 with mWidth 210, three slots, position 2 and offset 0.5.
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
        // getChildAt returns null for an index outside the row, and null fails the instanceof
        // check, so no title is highlighted.
        View childAt = mLinearLayout.getChildAt(posi);
        if (childAt instanceof TextView) {
            ((TextView) childAt).setTextColor(mSelectColor);
        }
    }


    //重置TextView颜色
    private void resetTextView() {
        // Every title goes back to the normal color, so exactly one stays selected after
        // highLightTextView.
        for (int i = 0; i < mLinearLayout.getChildCount(); i++) {
            View childAt = mLinearLayout.getChildAt(i);
            if (childAt instanceof TextView) {
                ((TextView) childAt).setTextColor(mNomalColor);
            }
        }
    }


}
