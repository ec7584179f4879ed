/*
 * One selectable option row: a check icon on the left, the option text, a selected mark on the
 * right, and a divider line below. Only the two boolean constructors inflate the layout. They set
 * the icon flags first because initView calls setView, which uses those flags to choose the icon
 * shown. setIsChecked later swaps the check icon image and, when the right icon is turned off,
 * shows or hides the selected mark to match the checked state. The style setters take resource ids
 * and apply them to the children already inflated.
 */
package com.dortefen.bangbang.uicomponents.other;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.R;

public class OptionsView extends LinearLayout {

    private Context mContext;

    private LinearLayout parentGrpoup;
    private IMImageView mCheckImage;// 选框
    private IMTextView mOption;// 选项
    private IMImageView mSelectedImage;// 选中标志
    private View mPartingLine;

    private boolean mShowLeftIcon;// 是否显示left icon
    /**
     * This defaults to true, so the one-flag constructor leaves the right-side mark enabled.
     */
    private boolean mShowRightIcon = true;// 是否显示right icon

    private boolean mIsChecked;
    private String mOptionName;
    /**
     * This id is stored and returned for callers but is never displayed.
     */
    private String mOptionId;


    public OptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OptionsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public OptionsView(Context context, boolean isShowLeftIcon) {
        super(context);
        mContext = context;
        mShowLeftIcon = isShowLeftIcon;
        initView(context);
    }

    public OptionsView(Context context, boolean isShowLeftIcon, boolean isShowRightIcon) {
        super(context);
        mContext = context;
        mShowLeftIcon = isShowLeftIcon;
        mShowRightIcon = isShowRightIcon;
        initView(context);
    }

    private View initView(Context context) {
        View container = View.inflate(mContext, R.layout.options_view, this);
        mCheckImage = (IMImageView) container.findViewById(R.id.option_check_icon);
        mOption = (IMTextView) container.findViewById(R.id.option_text);
        mSelectedImage = (IMImageView) container.findViewById(R.id.option_selected_icon);
        mPartingLine = container.findViewById(R.id.option_parting_line);
        parentGrpoup = (LinearLayout) container.findViewById(R.id.option_view_group);
        setView();
        return container;
    }

    // 设置文字大小
    public void setTextSizeStyle(int type) {
        // type is a dimension resource id; getDimension returns pixels, so the pixel unit is used
        // to keep the size from being scaled again as sp.
        mOption.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(type));
    }

    // 设置分割线左边距样式
    public void setLinePaddingLeft(int type) {
        // This replaces the line's layout params entirely: the width matches the parent, the
        // height is the div_size_thin dimension, and the left margin is the pixel size of the type
        // dimension. Any other margins set in the layout are dropped.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                mContext.getResources().getDimensionPixelSize(R.dimen.div_size_thin));
        layoutParams.setMargins(
                mContext.getResources().getDimensionPixelSize(type), 0, 0, 0);
        mPartingLine.setLayoutParams(layoutParams);
    }

    // 设置背景
    public void setGroupBackground(int height) {
        // The parameter is passed straight through as a drawable resource id for the group
        // background.
        parentGrpoup.setBackgroundResource(height);
    }

    //设置选择后的图标样式
    public void setSelectedImgResource(int type) {
        mSelectedImage.setImageResource(type);
    }

    /**
     * 设置选项样式
     */
    private void setView() {

        // With the left icon enabled, the row shows the check box and hides the right mark;
        // without it, the right mark shows instead.
        if (mShowLeftIcon) {
            mCheckImage.setVisibility(View.VISIBLE);
            mSelectedImage.setVisibility(View.GONE);
        } else {
            mCheckImage.setVisibility(View.GONE);
            mSelectedImage.setVisibility(View.VISIBLE);
        }

        // When both icons are off, the right mark is set to INVISIBLE rather than GONE. It keeps
        // its space, so setIsChecked can reveal it later without shifting the text.
        if (!mShowLeftIcon && !mShowRightIcon) {
            mCheckImage.setVisibility(View.GONE);
            mSelectedImage.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * @param isVisib true为显示
     */
    public void setVisibleLine(boolean isVisib) {
        if (isVisib) {
            mPartingLine.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the divider's height from the layout, unlike INVISIBLE.
            mPartingLine.setVisibility(View.GONE);
        }
    }


    /**
     * 是否选中
     *
     * @param isChecked 是否选中
     */
    public void setIsChecked(boolean isChecked) {
        mIsChecked = isChecked;
        if (mIsChecked) {
            // The check image is updated even while the check icon is hidden, so it is correct if
            // the icon is shown later.
            mCheckImage.setImageResource(R.drawable.option_checked);
        } else {
            mCheckImage.setImageResource(R.drawable.option_check);
        }

        // The right mark follows the checked state only when the right icon was disabled;
        // otherwise it keeps the visibility chosen by setView.
        if (!mShowRightIcon) {
            if (mIsChecked) {
                mSelectedImage.setVisibility(View.VISIBLE);
            } else {
                mSelectedImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 获取选框是否选中
     *
     * @return 是否选中
     */
    public boolean getIsChecked() {
        return mIsChecked;
    }

    /**
     * 设置选项内容
     *
     * @param optionName 选项内容
     */
    public void setOptionName(String optionName) {
        mOptionName = optionName;
        mOption.setText(optionName);
    }

    /**
     * 获取选项内容
     *
     * @return 选项内容
     */
    public String getOptionName() {
        return mOptionName;
    }

    /**
     * 设置选项编号
     *
     * @param optionId 选项编号
     */
    public void setOptionId(String optionId) {
        mOptionId = optionId;
    }

    /**
     * 获取选项编号
     *
     * @return 选项编号
     */
    public String getOptionId() {
        return mOptionId;
    }
}
