/*
 * Supplies exactly two option rows, each with a title and one button, for putting a job listing up
 * on or taking it down from two separate channels, all driven by one JobJobManagerListVo. getView
 * picks the texts, colors and an action code from the listing's auth and shelf state and stores
 * that code in the button tag. onClick reads the tag back and passes it, with the listing, to
 * OnUpShelvesListener. Rows are inflated fresh on each getView call, and getItem and updateView
 * supply nothing.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.v2.custom.ListItemView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class PutShelvesAdatper extends ListItemView.ViewAdapter<JobJobManagerListVo> implements View.OnClickListener {

    Context mContext;

    JobJobManagerListVo mListVo;
    OnUpShelvesListener mOnUpShelvesListener;
    public PutShelvesAdatper(Context context,JobJobManagerListVo listVo,OnUpShelvesListener onUpShelvesListener){
        this.mContext=context;
        mListVo=listVo;
        mOnUpShelvesListener=onUpShelvesListener;
    }

    @Override
    public int getCount() {
        // Fixed at two: position 0 is the first channel's row, every other position is the second
        // channel's.
        return 2;
    }

    @Override
    public JobJobManagerListVo getItem(int position) {
        return null;
    }

    @Override
    public void updateView(int position) {

    }

    @Override
    public View getView(int position, ViewGroup parent) {
        // A new view is inflated on every call with no reuse, and the adapter itself handles the
        // button click.
        View v= LayoutInflater.from(mContext).inflate(R.layout.up_job_option_item,parent,false);
        TextView titleView= (TextView) v.findViewById(R.id.up_job_option_title);
        TextView btView= (TextView) v.findViewById(R.id.up_job_option_bt);
        btView.setOnClickListener(this);
        if(position==0){
            //58岗位
            if(mListVo.getAuthstate()==1) {
                // With authstate 1, currentState 4 gets the put-up button and every other state
                // gets the take-down button; any other authstate falls through to the auth prompt
                // tagged ACTION_AUTH.
                if (mListVo.getCurrentState() == 4) {
                    titleView.setText(Html.fromHtml(mContext.getString(R.string.up_shelves_58_up)));
                    btView.setText(R.string.job_jobdetail_putaway);
                    btView.setTag(OnUpShelvesListener.ACTION_58_UP);
                    btView.setTextColor(mContext.getResources().getColor(R.color.yellow_text));
                    btView.setBackgroundResource(R.drawable.job_upgrade_yellow_border_background);
                } else {
                    titleView.setText(Html.fromHtml(mContext.getString(R.string.up_shelves_58_down)));
                    btView.setText(R.string.job_jobdetail_soldout);
                    btView.setTextColor(Color.parseColor("#555555"));
                    btView.setTag(OnUpShelvesListener.ACTION_58_DOWN);
                    btView.setBackgroundResource(R.drawable.job_management_button_bg);
                }
            }else {
                titleView.setText(Html.fromHtml(mContext.getString(R.string.up_shelves_company_auth)));
                btView.setText("去认证");
                btView.setTextColor(mContext.getResources().getColor(R.color.yellow_text));
                btView.setBackgroundResource(R.drawable.job_upgrade_yellow_border_background);
                btView.setTag(OnUpShelvesListener.ACTION_AUTH);
            }
        }else{
            //赶集岗位
            if((mListVo.getCurrentState()==4||mListVo.getCurrentState()==5||mListVo.getCurrentState()==7||mListVo.getCurrentState()==8||mListVo.getCurrentState()==6)&&mListVo.getAuthtype()>=1){

                //赶集的上下架
                if(mListVo.getGjshelfstate()==1){
                    // Reached only for currentState 4 to 8 with authtype 1 or more; gjshelfstate 1
                    // offers taking down and 0 offers putting up, while any other value leaves the
                    // layout's default texts and no tag, so a click does nothing.
                    titleView.setText(Html.fromHtml(mContext.getString(R.string.up_shelves_ganji_down)));
                    btView.setText(R.string.job_jobdetail_soldout);
                    btView.setTextColor(Color.parseColor("#555555"));
                    btView.setTag(OnUpShelvesListener.ACTION_GANJI_DOWN);
                    btView.setBackgroundResource(R.drawable.job_management_button_bg);
                }else if(mListVo.getGjshelfstate()==0){
                    titleView.setText(Html.fromHtml(mContext.getString(R.string.up_shelves_ganji_up)));
                    btView.setText(R.string.job_jobdetail_putaway);
                    btView.setTextColor(mContext.getResources().getColor(R.color.yellow_text));
                    btView.setBackgroundResource(R.drawable.job_upgrade_yellow_border_background);
                    btView.setTag(OnUpShelvesListener.ACTION_GANJI_UP);
                }
            }else{
                if(mListVo.getAuthtype()<1) {
                    // With authtype below 1 the button is disabled and hidden; a state outside 4
                    // to 8 with authtype 1 or more matches neither branch and keeps the layout
                    // defaults without a tag.
                    titleView.setText("个人未认证");
                    btView.setText(R.string.job_jobdetail_putaway);
                    btView.setEnabled(false);
                    btView.setVisibility(View.GONE);
                    btView.setTextColor(mContext.getResources().getColor(R.color.dark_gray_text));
                }
            }
        }
        return v;
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        switch (view.getId()){
            case R.id.up_job_option_bt:
                // Untagged buttons are ignored; every tag set in getView is an Integer action
                // code, so the cast holds.
                if(view.getTag()!=null){
                    // The listener is called without a null check, so the constructor needs a
                    // non-null listener.
                    mOnUpShelvesListener.onActionClick(view,(Integer) view.getTag(),mListVo);
                }
                break;
        }
    }


    public interface OnUpShelvesListener{
        /**
         * Action codes carried in button tags and handed to onActionClick as its action argument.
         */
        public static final int ACTION_AUTH=1;
        public static final int ACTION_COMPLETE_COMPANY=2;
        public static final int ACTION_GANJI_UP=3;
        public static final int ACTION_GANJI_DOWN=4;
        public static final int ACTION_58_UP=5;
        public static final int ACTION_58_DOWN=6;

        void onActionClick(View view, int action, JobJobManagerListVo listvo);
    }
}
