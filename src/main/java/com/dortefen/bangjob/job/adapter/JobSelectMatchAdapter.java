/*
 * Adapter for an AdapterView that shows match-time options by name and highlights one chosen row.
 * setSeclectPosition records the row, and getView compares each position with it to pick the
 * selected or plain background and text color. The adapter does not notify its view itself, so the
 * highlight appears when rows are next drawn.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobMatchTimeVo;
import com.dortefen.client.core.utils.StringUtils;

import java.util.List;

public class JobSelectMatchAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<JobMatchTimeVo.JobSelectMatchVo> jobSelectMatchList;

    /**
     * isClick stays false until a row is chosen, so the default clickTemp of 0 does not highlight
     * the first row.
     */
    private boolean isClick = false;
    private int clickTemp;

    public JobSelectMatchAdapter(Context context, List<JobMatchTimeVo.JobSelectMatchVo> jobSelectMatchList) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.jobSelectMatchList = jobSelectMatchList;
    }

    @Override
    public int getCount() {
        return this.jobSelectMatchList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.jobSelectMatchList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSeclectPosition(int position) {
        clickTemp = position;
        isClick = true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder = null;
        View view = convertView;
        JobMatchTimeVo.JobSelectMatchVo jobMatchTimeVo = this.jobSelectMatchList.get(position);

        // Rows are inflated once and their views are cached in a Holder kept in the tag, so
        // recycled rows reuse that holder.
        if (convertView == null) {

            view = layoutInflater.inflate(R.layout.job_select_match_time_item, null);

            holder = new Holder();
            holder.jobMatchTimeView = view.findViewById(R.id.job_select_match_time_container);
            holder.jobMatchTimeTv = view.findViewById(R.id.job_select_match_time_tv);
            view.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Every branch sets both the background and the text color, so a recycled row never keeps
        // the highlight of the row it showed before.
        if (true == isClick) {
            if (clickTemp == position) {
                holder.jobMatchTimeView.setBackgroundResource(R.drawable.job_select_match_item_select_bg);
                holder.jobMatchTimeTv.setTextColor(mContext.getResources().getColor(R.color.jobb_primary_color));
            } else {
                holder.jobMatchTimeView.setBackgroundResource(R.drawable.job_select_match_item_bg);
                holder.jobMatchTimeTv.setTextColor(mContext.getResources().getColor(R.color.jobb_font_d1_color));
            }
        } else {
            holder.jobMatchTimeView.setBackgroundResource(R.drawable.job_select_match_item_bg);
            holder.jobMatchTimeTv.setTextColor(mContext.getResources().getColor(R.color.jobb_font_d1_color));
        }
        // An empty name sets "" rather than skipping, which clears text left in a recycled row.
        if (!StringUtils.isEmpty(jobMatchTimeVo.name)) {
            holder.jobMatchTimeTv.setText(jobMatchTimeVo.name);
        } else {
            holder.jobMatchTimeTv.setText("");
        }


        return view;
    }

    static class Holder {

        View jobMatchTimeView;
        TextView jobMatchTimeTv;
    }
}
