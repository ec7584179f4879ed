/*
 * The base for dismissible layer views. Subclasses inflate a layout containing a close view and
 * then call init, which assigns a fixed id and wires that view. A close click notifies the
 * optional listener, hides the view with GONE, and records the close, which callers can read
 * through isCickToClose.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMFrameLayout;
import com.dortefen.bangjob.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public abstract class JobLayerView extends IMFrameLayout {

    protected View closeView;
    private OnCloseBtnClickListener onCloseBtnClickListener;
    /**
     * Only ever set to true in the code shown, so once closed an instance stays marked as closed.
     */
    private boolean isCickToClose = false;

    public JobLayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public JobLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public JobLayerView(Context context) {
        super(context);
    }
    
    protected void init(Context context, AttributeSet attrs) {
        
        // Every layer gets the same id, so a parent can look a layer up by this id.
        setId(R.id.job_layer_view);
        
        // The close view must already be among the inflated children; subclasses inflate before
        // calling init.
        closeView = findViewById(R.id.job_layer_view_close);
        
        closeView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                
                // The listener runs before the view is hidden and the flag is set. Inside the
                // callback, the view is still visible and isCickToClose still returns false.
                if(onCloseBtnClickListener != null){
                    onCloseBtnClickListener.onClick();
                }
                
                setVisibility(View.GONE);
                isCickToClose = true;
            }
            
        });
    }
    
    public interface OnCloseBtnClickListener {
        
        public void onClick();
    }
    
    public void setOnCloseBtnClickListener(OnCloseBtnClickListener onCloseBtnClickListener) {
        this.onCloseBtnClickListener = onCloseBtnClickListener;
    }
    
    public boolean isCickToClose() {
        return isCickToClose;
    }
}
