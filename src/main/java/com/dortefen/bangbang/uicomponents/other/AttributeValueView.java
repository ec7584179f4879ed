/*
 * A labelled row that shows a name text and a value text between optional top and bottom divider
 * lines. Constructors given an AttributeSet first read the name, the value and the two line flags
 * from XML through initAttr. initView then inflates the layout into this view and copies those
 * fields onto the children. Each setter updates both the stored field and the matching child, so
 * the getters return the last value set rather than reading the widgets back.
 */
package com.dortefen.bangbang.uicomponents.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.R;

public class AttributeValueView extends LinearLayout {

    private IMTextView mAttrNameText;
    private IMTextView mAttrValueText;
    private View mTopLine;
    private View mBottomLine;

    /**
     * These fields start as null or false when no attributes are supplied, so a view built in code
     * shows empty texts and hidden lines until the setters run.
     */
    private String mAttrName;
    private String mAttrValue;
    private boolean mShowTopLine;
    private boolean mShowBottomLine;

    private Context mContext;

    public AttributeValueView(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public AttributeValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // initAttr must run before initView, because initView copies mAttrName, mAttrValue and the
        // line flags onto the children. In the reverse order the XML values would not appear until
        // a setter was called.
        initAttr(attrs);
        initView(context);
    }

    public AttributeValueView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initAttr(attrs);
        initView(context);
    }

    private void initAttr(AttributeSet attrs) {
        if (null == attrs) {
            return;
        }
        // obtainStyledAttributes is called on mContext, which is why each constructor assigns
        // mContext before calling initAttr.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs,
                R.styleable.attribute_value);
        mAttrName = typedArray.getString(R.styleable.attribute_value_attrName);
        mAttrValue = typedArray.getString(R.styleable.attribute_value_value);
        // Both lines default to false, so a line is shown only when the XML sets topLine or
        // bottomLine to true.
        mShowTopLine = typedArray.getBoolean(R.styleable.attribute_value_topLine, false);
        mShowBottomLine = typedArray.getBoolean(R.styleable.attribute_value_bottomLine, false);
        typedArray.recycle();
    }

    private View initView(Context context) {
        // Inflating with this as the root attaches the layout's views as children of this
        // LinearLayout. The returned view is this same container, so findViewById searches the new
        // children.
        View container = View.inflate(context, R.layout.attribute_value_view, this);
        mTopLine = container.findViewById(R.id.attribute_value_top_line);
        mAttrNameText = (IMTextView) container.findViewById(R.id.attribute_value_attr_name);
        mAttrValueText = (IMTextView) container.findViewById(R.id.attribute_value_attr_value);
        mBottomLine = container.findViewById(R.id.attribute_value_bottom_line);

        if (mShowTopLine) {
            mTopLine.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so the row's height does not
            // change when a line is toggled.
            mTopLine.setVisibility(View.INVISIBLE);
        }

        mAttrNameText.setText(mAttrName);
        mAttrValueText.setText(mAttrValue);

        if (mShowBottomLine) {
            mBottomLine.setVisibility(View.VISIBLE);
        } else {
            mBottomLine.setVisibility(View.INVISIBLE);
        }

        return container;
    }

    /**
     * 设置属性名
     *
     * @param attrName 属性名
     */
    public void setAttrName(String attrName) {
        // Needs the children created by initView, which every constructor runs.
        mAttrName = attrName;
        mAttrNameText.setText(attrName);
    }

    /**
     * 获取属性名
     *
     * @return 属性名
     */
    public String getAttrName() {
        return mAttrName;
    }

    /**
     * 设置属性值
     *
     * @param value 属性值
     */
    public void setAttrValue(String value) {
        mAttrValue = value;
        mAttrValueText.setText(value);
    }

    /**
     * 获取属性值
     *
     * @return 属性值
     */
    public String getAttrValue() {
        return mAttrValue;
    }

    /**
     * 设置上长分割线的可见性
     *
     * @param visiable 可见性
     */
    public void setVisibleTopLine(boolean visiable) {

        // The flag is stored so that getVisibleTopLine reports the last requested state.
        mShowTopLine = visiable;

        if (visiable) {
            mTopLine.setVisibility(View.VISIBLE);
        } else {
            mTopLine.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取上长分割线的可见性
     *
     * @return 可见性
     */
    public boolean getVisibleTopLine() {
        return mShowTopLine;
    }

    /**
     * 设置下长分割线的可见性
     *
     * @param visiable 可见性
     */
    public void setVisibleBottomLine(boolean visiable) {

        mShowBottomLine = visiable;

        if (visiable) {
            mBottomLine.setVisibility(View.VISIBLE);
        } else {
            mBottomLine.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取下长分割线的可见性
     *
     * @return 可见性
     */
    public boolean getVisibleBottomLine() {
        return mShowBottomLine;
    }
}
