/*
 * Shows one round step marker: the constructor inflates the step layout into this RelativeLayout,
 * onFinishInflate finds the inner round view and the text and picks the inner background from the
 * proxy's publish source, and callers then set the label and toggle the inner round's selected
 * state.
 */
package com.dortefen.client.module.number.publish.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.ZpNumberPublish;

public class PublishRoundProgressView extends RelativeLayout {

    public RelativeLayout mRoundInsideImg;
    public TextView mRoundTv;

    public PublishRoundProgressView(Context context) {
        this(context,null);
    }

    public PublishRoundProgressView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public PublishRoundProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.cm_number_publish_round_step,this);
    }

    /**
     * Android calls this only when the view itself is inflated from XML; for an instance built in
     * code it never runs and both fields stay null, which the setters' null checks tolerate.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRoundInsideImg =  findViewById(R.id.cm_number_round_inside_img);
        mRoundTv = findViewById(R.id.cm_number_round_tv);
        // Sources "2" and "3" get the same drawable; any other value gets the default one, null
        // included, because the literal is the receiver of equals.
        if("2".equals(ZpNumberPublish.getmProxy().getPublishSource())) {
            mRoundInsideImg.setBackground(getContext().getResources().getDrawable(R.drawable.cm_number_gj_step_inside_round_bg));
        } else if("3".equals(ZpNumberPublish.getmProxy().getPublishSource())) {
            mRoundInsideImg.setBackground(getContext().getResources().getDrawable(R.drawable.cm_number_gj_step_inside_round_bg));
        } else {
            mRoundInsideImg.setBackground(getContext().getResources().getDrawable(R.drawable.cm_number_step_inside_round_bg));
        }
    }

    public void setRoundTv(String title){
        if(title != null && !TextUtils.isEmpty(title)){
            if(mRoundTv != null){
                mRoundTv.setText(title);
            }
        }
    }

    public void setInsideRound(boolean bool){
        if(mRoundInsideImg == null){
            return;
        }
        mRoundInsideImg.setSelected(bool);
    }

    public void setRoundSelect(boolean bool){
        setInsideRound(bool);
    }
}
