/*
 * A horizontal row of an icon and a label, inflated into itself from a fixed layout. Data arrives
 * in two steps: initializeData only stores a descriptor, and notifyDataChanged must follow to copy
 * its drawable, text and id onto the views. Without a descriptor, that second call does nothing.
 * setDrawableAndText can also fill the row directly.
 */
package com.dortefen.bangjob.common.view.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * 自定义view
 * 发布职位时候的选项按钮
 */
public class IMCustomRowView extends LinearLayout {

    private Context mCtx;
    
    private IMCustomeRowViewDescriptor mDescipor;

    public IMCustomRowView(Context context) {
        // A null attribute set goes through the two-argument constructor, so the view is
        // initialized once.
        this(context, null);
    }

    public IMCustomRowView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initializeView(context);
    }

    @SuppressLint("NewApi")
	public IMCustomRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initializeView(context);
    }

    private IMImageView postInfo_iv_operate;
    private IMTextView postInfo_tv_operate;
    /**
     * 根据layoutId来初始化布局
     *
     * @param context
     */
    private void initializeView(Context context) {
        mCtx = context;
        setOrientation(HORIZONTAL);
        LayoutInflater.from(mCtx)
                .inflate(R.layout.post_info_operate_item, this);
        postInfo_iv_operate = (IMImageView) findViewById(R.id.postInfo_iv_operate);
        postInfo_tv_operate = (IMTextView) findViewById(R.id.postInfo_tv_operate);
    }
    
    public void initializeData(IMCustomeRowViewDescriptor mDescriptor){
        this.mDescipor = mDescriptor;
    }
    
    public void notifyDataChanged(){
        if (this.mDescipor != null) {
            setDrawableAndText(mDescipor.getDrawableId(), mDescipor.getText());
            // The descriptor's id becomes the view's own id, replacing any id set from XML.
            setmId(mDescipor.getId());
        }
    }
    

    public void setDrawableAndText(int drawableId, String text) {
        postInfo_iv_operate.setImageResource(drawableId);
        postInfo_tv_operate.setText(text);
    }
    
    public void setmId(int id){
        setId(id);
    }
    
    public void setmTag(Object tag){
        setTag(tag);
    }
}
