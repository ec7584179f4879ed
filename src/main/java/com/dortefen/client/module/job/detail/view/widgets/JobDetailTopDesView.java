/*
 * A header view showing the job title, price, applicant count, viewer count and last update time.
 * Title, price and update time ignore empty input and keep their previous text. The two count
 * lines are always rewritten through a string-resource format, with the count followed by "人", or
 * an empty string when the count is empty.
 */
package com.dortefen.client.module.job.detail.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.client.module.job.detail.R;

public class JobDetailTopDesView extends LinearLayout{

    private TextView mDesTitle;
    private TextView mDesPrice;
    private TextView mItemDeliver;
    private TextView mItemBrowse;
    private TextView mItemTime;

    public JobDetailTopDesView(Context context) {
        this(context,null);
    }

    public JobDetailTopDesView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public JobDetailTopDesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.cm_jobdetail_top_des_view,this);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mDesTitle = (TextView)findViewById(R.id.tv_title_des);
        mDesPrice = (TextView)findViewById(R.id.tv_title_price);
        mItemDeliver = (TextView)findViewById(R.id.tv_top_des_item_deliver);//投递人数
        mItemBrowse = (TextView)findViewById(R.id.tv_top_des_item_browse);//查看人数
        mItemTime = (TextView)findViewById(R.id.tv_top_des_item_update);//最后更新时间
    }

    public void setDesTitle(String desTitle){
        if(!TextUtils.isEmpty(desTitle) && mDesTitle !=null){
            mDesTitle.setText(desTitle);
        }
    }

    public void setDesPrice(String desPrice){
        if(!TextUtils.isEmpty(desPrice) && mDesPrice !=null){
            mDesPrice.setText(desPrice);
        }
    }

    /**
     * 设置投递人数
     */
    public void setDeliverCount(String deliverCount){
        // Example: "12" becomes "12人" before it is substituted into the format. An empty or null
        // count substitutes an empty string, so the label still shows but with no number.
        String count="";
        if(!TextUtils.isEmpty(deliverCount) && mItemDeliver !=null){
            count = deliverCount+"人";
        }
        String hint = getResources().getString(R.string.cm_jobdetail_item_deliver_count);
        String out = String.format(hint,count);
        if(mItemDeliver !=null){
            mItemDeliver.setText(out);
        }
    }

    /**
     * 设置查看人数
     */
    public void setBrowseCount(String browseCount){
        // The same as the applicant count: "5" is substituted as "5人", and an empty value leaves
        // the number out while still rewriting the line.
        String count="";
        if(!TextUtils.isEmpty(browseCount) && mItemBrowse !=null){
            count = browseCount+"人";
        }
        String hint = getResources().getString(R.string.cm_jobdetail_item_browse_count);
        String out = String.format(hint,count);
        if(mItemBrowse !=null){
            mItemBrowse.setText(out);
        }
    }


    /**
     * Unlike the counts, an empty time leaves this line untouched instead of showing the bare
     * label.
     */
    public void setUpdateTime(String time){
        if(!TextUtils.isEmpty(time) && mItemTime !=null){
            String hint = getResources().getString(R.string.cm_jobdetail_item_update_time);
            String out = String.format(hint,time);
            mItemTime.setText(out);
        }
    }
}
