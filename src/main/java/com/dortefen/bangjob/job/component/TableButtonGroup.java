/*
 * Shows a list of hot-position entries as buttons that run left to right and wrap into rows.
 * setDataList stores the list and builds one IMButton per entry, each about a third of the screen
 * wide. onMeasure walks the buttons, starts a new row when the next one no longer fits, and stores
 * each button's position in its TableLayoutParams. onLayout then reads those positions back. A
 * click passes the entry held in the button's tag to the registered ItemOnClickListener.
 */
package com.dortefen.bangjob.job.component;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.bangjob.job.model.vo.JobHotResumeVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class TableButtonGroup extends ViewGroup {


    private Context mContext;
    /**
     * Pixel gap used as each button's right margin and as the group's top padding.
     */
    private int mHorizontalSpacing;
    /**
     * Pixel gap used as each button's bottom margin, so it separates the rows.
     */
    private int mVerticalSpacing;
    /**
     * Elements are cast to JobHotResumeVo when buttons are built and clicked, so the list must
     * hold only that type.
     */
    private List<?> mArrayList;
    //Item点击接口
    private ItemOnClickListener itemOnClickListener;

    /**
     * Receives the entry behind a clicked button.
     */
    public interface ItemOnClickListener {

        void itemOnClick(JobHotResumeVo bean);
    }

    public TableButtonGroup(Context context) {
        this(context, null);
    }

    public TableButtonGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableButtonGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // Reads the first two attributes of the TableButtonGroup styleable by index, and each
        // falls back to 1 px when it is not set.
        TypedArray arr = context.obtainStyledAttributes(attrs,
                R.styleable.TableButtonGroup);
        try {
            mHorizontalSpacing = arr.getDimensionPixelSize(0,
                    1);
            mVerticalSpacing = arr.getDimensionPixelSize(1,
                    1);
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            arr.recycle();
        }
        TableLayoutParams layoutParams = (TableLayoutParams) getLayoutParams();
        // Only the top padding is set, so left and right padding stay zero and rows can use the
        // full measured width.
        this.setPadding(0, mHorizontalSpacing, 0, 0);
    }

    //Item的跳转事件
    public void setOnItemClickListener(ItemOnClickListener listener) {
        // The listener is read only at click time, so this may be called before or after
        // setDataList, but it must be set before the first click.
        this.itemOnClickListener = listener;
    }

    //具体的数据
    public void setDataList(List<?> arrayList) {
        mArrayList = arrayList;
        initButtonList();

    }

    //初始化数据(根据具体数据按钮count执行)
    public void initButtonList() {
        // The context must be an Activity, because the cast is what gives access to the display
        // width.
        Activity mActivity = (Activity) this.getContext();
        final int screenWidth = mActivity.getWindowManager().getDefaultDisplay()
                .getWidth();
        // Clears the earlier buttons so that a repeated call replaces the row set instead of
        // adding to it.
        removeAllViewsInLayout();
        for (int i = 0; i < mArrayList.size(); i++) {
            // Example: with screen width 1080 and spacing 10, each button is 350 wide, and its 10
            // right margin makes a 360 slot, so three slots fill 1080.
            TableLayoutParams lp = new TableLayoutParams(screenWidth / 3 - mHorizontalSpacing,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = 0;
            lp.rightMargin = mHorizontalSpacing;
            lp.topMargin = 0;
            lp.bottomMargin = mVerticalSpacing;
            IMButton btn = new IMButton(mContext);
            btn.setSingleLine(true);
            btn.setEllipsize(TextUtils.TruncateAt.END);
            btn.setHeight(DensityUtil.dip2px(mContext, 45));
            btn.setTextAppearance(mContext, R.style.im_white_button);
            btn.setBackgroundResource(R.drawable.job_hot_position_button_background);
            btn.setText(((JobHotResumeVo) mArrayList.get(i)).getCatename());
            btn.setOnClickListener(itemClickListener);
            // The tag carries the entry so that the one shared click listener can recover which
            // item was pressed.
            btn.setTag(mArrayList.get(i));
            addView(btn, lp);
        }
    }

    //点击事件(一个按钮)
    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reports the click to WmdaAgent first, then forwards the tagged entry.
            WmdaAgent.onViewClick(v);
            itemOnClickListener.itemOnClick((JobHotResumeVo) v.getTag());
        }

    };

    @Override
    public TableLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new TableLayoutParams(getContext(), attrs);
    }

    @Override
    protected TableLayoutParams generateLayoutParams(
            ViewGroup.LayoutParams p) {
        // Only width and height are copied, so any margins on the source start at zero.
        return new TableLayoutParams(p.width, p.height);
    }

    @Override
    protected TableLayoutParams generateDefaultLayoutParams() {
        return new TableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    //组件强制覆盖的
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call records a default size, which setMeasuredDimension below overwrites.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // Each child is measured against the group's own specs, and its margins are added
            // afterwards to give its slot size.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            TableLayoutParams childParams = (TableLayoutParams) child
                    .getLayoutParams();

            int childWidth = child.getMeasuredWidth() + childParams.leftMargin
                    + childParams.rightMargin;
            int childHeight = child.getMeasuredHeight() + childParams.topMargin
                    + childParams.bottomMargin;

            // Example: with 1080 available and 360 slots, children 0, 1 and 2 get x 0, 360 and
            // 720; child 3 would reach 1440, so it wraps to x 0 on the next row.
            if (lineWidth + childWidth > widthSize - getPaddingLeft()
                    - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                height += lineHeight;

                lineWidth = childWidth;
                lineHeight = childHeight;

                childParams.x = getPaddingLeft();
                // y is the top padding plus the summed heights of the finished rows, where each
                // row's height is its tallest slot.
                childParams.y = getPaddingTop() + height;
            } else {
                childParams.x = getPaddingLeft() + lineWidth;
                childParams.y = getPaddingTop() + height;
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // The last row never meets a later wrap, so it is closed here; with no children, width
            // and height stay 0.
            if (i == cCount - 1) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }


            Log.d("childParamsX::", String.valueOf(childParams.x));
            Log.d("childParamsY::", String.valueOf(childParams.y));
        }

        // An EXACTLY spec keeps the given size, and any other mode wraps the content plus padding.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = width + getPaddingLeft() + getPaddingRight();
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = height + getPaddingTop() + getPaddingBottom();
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cCount = getChildCount();
        Log.d("*******************", "*********************");
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            TableLayoutParams childParams = (TableLayoutParams) child
                    .getLayoutParams();
            // Uses the x and y that onMeasure stored, so a measure pass must run first; positions
            // are relative to this group, which is why l and t are not used.
            child.layout(childParams.x, childParams.y, childParams.x
                            + child.getMeasuredWidth(),
                    childParams.y + child.getMeasuredHeight());
            Log.d("ParamsX::", String.valueOf(childParams.x));
            Log.d("ParamsY::", String.valueOf(childParams.y));
        }
    }

    public static class TableLayoutParams extends ViewGroup.MarginLayoutParams {

        /**
         * Set by onMeasure to the child's left and top inside the group, and read by onLayout.
         */
        public int x;
        public int y;

        public TableLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public TableLayoutParams(int width, int height) {
            super(width, height);
        }

        public TableLayoutParams(LayoutParams source) {
            super(source);
        }
    }

}
