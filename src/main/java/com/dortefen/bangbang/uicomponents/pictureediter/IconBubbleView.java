/*
 * Compound view that inflates a layout holding an icon and a text label into itself, and fills
 * them either from the Icon_bubble XML attributes or from the setters. The setters write straight
 * to the child views, so they rely on a constructor that called initView; setting empty or null
 * text also hides the label.
 */
package com.dortefen.bangbang.uicomponents.pictureediter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.R;

public class IconBubbleView extends LinearLayout {
    private IMImageView mIcon;
    private IMTextView mText;
    /**
     * Last icon and text applied, kept so initView can reapply them and getText can return the
     * text.
     */
    private Drawable mIconSource;
    private String mTextContent;
    private Context mContext;
    public IconBubbleView(Context context, AttributeSet attrs, int defStyleAttr, Context mContext) {
        super(context, attrs, defStyleAttr);
        this.mContext = mContext;
    }

    public IconBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // initView must run first, because initAttr sets the drawable and text on the child views
        // that initView looks up.
        initView(mContext);
        initAttr(attrs);
    }

    public IconBubbleView(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    private void initAttr(AttributeSet attrs) {
        // With no attributes, the icon and text stay as the inflated layout defines them.
        if (attrs == null) return;
        TypedArray styledAttributes = mContext.obtainStyledAttributes(attrs, R.styleable.Icon_bubble);
        mIconSource = styledAttributes.getDrawable(R.styleable.Icon_bubble_bubbleIcon);
        mTextContent = styledAttributes.getString(R.styleable.Icon_bubble_bubbleText);
        mIcon.setImageDrawable(mIconSource);
        mText.setText(mTextContent);
        // Returns the typed array for reuse; no attribute may be read from it after this.
        styledAttributes.recycle();
    }

    private View initView(Context context) {
        // Inflating with this as the root attaches the layout's children to this view and returns
        // this view itself.
        View view = View.inflate(context, R.layout.icon_bubble_view, this);
        mIcon = view.findViewById(R.id.icon_bubble_icon);
        mText = view.findViewById(R.id.icon_bubble_text);
        // The cached values are still null during construction, so these branches only apply when
        // initView runs after values were set.
        if (mIconSource != null)
            mIcon.setImageDrawable(mIconSource);
        if (mTextContent != null)
            mText.setText(mTextContent);
        return view;
    }

    public void setIcon(Drawable resid) {
        mIconSource = resid;
        mIcon.setImageDrawable(mIconSource);
    }

    public void setText(String text) {
        mTextContent = text;
        mText.setText(text);
        // Example: setText("") clears the label and makes it GONE so it takes no space; any
        // non-empty string makes it VISIBLE again.
        if(mTextContent != null && !mTextContent.isEmpty()){
            mText.setVisibility(VISIBLE);
        } else {
            mText.setVisibility(GONE);
        }
    }

    public String getText() {
        return mTextContent;
    }
}
