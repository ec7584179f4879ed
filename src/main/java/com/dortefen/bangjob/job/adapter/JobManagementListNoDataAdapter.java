/*
 * Supplies the single placeholder row shown when the job management list is empty: a tip line with
 * a highlighted number and a publish button. getCount returns mNodata, which nothing in this class
 * changes, so there is one row, and getItem returns the empty VO only for position 0.
 * setOnPublishButtonClickListener has to be called before the row is first inflated, because
 * getView attaches the listener only when it creates the view.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobManagementListNoDataVO;

public class JobManagementListNoDataAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Row count; no code here changes it, so the adapter always reports one row.
     */
    private int mNodata = 1;
    private JobManagementListNoDataVO mJobManagementListNoDataVO;
    private View.OnClickListener onPublishButtonClickListener;

    public JobManagementListNoDataAdapter(Context ctx) {
        this.mContext = ctx;
        // Created empty here; it is used only as the return value of getItem for position 0.
        mJobManagementListNoDataVO = new JobManagementListNoDataVO();
    }

    @Override
    public int getCount() {
        return mNodata;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? mJobManagementListNoDataVO : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is built once; a recycled view is returned as is, since its content never
            // depends on position.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.job_management_list_nodata_item, parent, false);
            TextView newTipsDownTV = (IMTextView)convertView.findViewById(R.id.new_tips_down);
            // A font tag passed through Html.fromHtml colors the digit while the rest of the
            // sentence keeps the view's own color.
            newTipsDownTV.setText(Html.fromHtml("<font color = '#ff704f'>8</font>小时内马上招到人"));
            // The listener is attached only at inflation, and only if one is already set;
            // otherwise the button keeps no click handler.
            if (onPublishButtonClickListener != null)
                convertView.findViewById(R.id.new_btn).setOnClickListener(onPublishButtonClickListener);
        }
        return convertView;
    }

    /**
     * Takes effect only for a row inflated after this call.
     */
    public void setOnPublishButtonClickListener(View.OnClickListener onClickListener){
        onPublishButtonClickListener = onClickListener;
    }
}
