/*
 * Binds a list of job entries into rows of a BaseAdapter-backed list, one row per
 * JobSelectMatchItemVo. getView inflates a row once, caches its child views in a ViewHolder stored
 * as the view's tag, and reuses them when the list hands back a recycled row. On each call it
 * derives a status label from the item's numeric state fields, sizes the job-name label to fit
 * beside the status and date, and shows or hides the address, job-type and experience fields with
 * their separator lines. The constructor computes the width budget once from the screen width, and
 * setmArrayList grows the backing list that getCount, getItem and getView read.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobSelectMatchItemVo;
import com.dortefen.client.core.utils.DensityUtil;

import java.util.ArrayList;

public class JobMatchJoblistAdapter extends BaseAdapter {
    private Context mContext;
    public ArrayList<JobSelectMatchItemVo> mArrayList = new ArrayList<>();

    private View.OnClickListener onItemClickListener;
    private int maxWidth; // 职位名称可用的最大宽度

    public JobMatchJoblistAdapter(Context context) {
        mContext = context;
        // Screen width in pixels minus 46dp converted to pixels; for example a 1080px-wide screen
        // at density 3 gives 1080 - 138 = 942px.
        maxWidth = DensityUtil.gettDisplayWidth(App.getApp()) - DensityUtil.dip2px(App.getApp(), 46);
    }

    /**
     * Appends to the existing list rather than replacing it, so calling it twice with the same
     * data shows every row twice; nothing here tells the list to redraw.
     */
    public void setmArrayList(ArrayList<JobSelectMatchItemVo> mArrayList) {
        this.mArrayList.addAll(mArrayList);
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id changes when rows before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        JobSelectMatchItemVo vo = mArrayList.get(position);
        // Child lookups happen only when a new row is inflated; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.job_matchjoblist_item, parent, false);
            holder = new ViewHolder();
            holder.job_rb_matchjoblist_item_layout = (LinearLayout) convertView
                    .findViewById(R.id.job_rb_matchjoblist_item);
            holder.job_rb_minirel_label = (IMTextView) convertView
                    .findViewById(R.id.job_rb_matchjoblist_label);
            holder.job_state = (IMTextView) convertView.findViewById(R.id.job_state);
            holder.date = (IMTextView) convertView.findViewById(R.id.date);
            holder.position = (IMTextView) convertView.findViewById(R.id.position);
            holder.job_type = (IMTextView) convertView.findViewById(R.id.job_type);
            holder.job_experience = (IMTextView) convertView.findViewById(R.id.job_experience);
            holder.job_salary = (IMTextView) convertView.findViewById(R.id.job_salary);

            holder.position_line = convertView.findViewById(R.id.position_line);
            holder.job_type_line = convertView.findViewById(R.id.job_type_line);
            holder.job_experience_line = convertView.findViewById(R.id.job_experience_line);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (vo != null) {
            // Starts from the showing label and overrides it below, and jobClass 11 always keeps
            // it. For other classes, jobstate 3 gives the rejected label when infostate is 4 or 5
            // and the under-review label otherwise, jobstate 0 gives the closed label, and any
            // other jobstate gives the not-listed label only when shelvesstate is 0.
            holder.job_state.setText("展示中");

            if (vo.jobClass != 11) {
                if(vo.jobstate == 3){
                    if(vo.infostate == 4 || vo.infostate == 5){
                        holder.job_state.setText("未通过请修改");
                    }else{
                        holder.job_state.setText("审核中");
                    }
                }else if(vo.jobstate == 0){
                    holder.job_state.setText("已关闭");
                }else{
                    if(vo.shelvesstate == 0){
                        holder.job_state.setText("未上架不展示");
                    }
                }
            }

            holder.date.setText(vo.date);

            // The status text is measured after the state logic above has set it, so this step
            // must stay after it. The space left for the name is maxWidth minus the status and
            // date widths: with maxWidth 942, status 120 and date 200 it is 622px, so a name
            // measuring 500 wraps its content and one measuring 700 is clamped to 622.
            float labelwidth = holder.job_rb_minirel_label.getPaint().measureText(vo.jobname);
            float stateWidth = holder.job_state.getPaint().measureText(holder.job_state.getText().toString());
            float dateWidth = holder.date.getPaint().measureText(vo.date);
            float leftwidth = (maxWidth
                    - stateWidth
                    - dateWidth);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.job_rb_minirel_label
                    .getLayoutParams();
            if (labelwidth < leftwidth) {
                params.width = (ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params.width = ((int) leftwidth);
            }
            holder.job_rb_minirel_label.setLayoutParams(params);
            holder.job_rb_minirel_label.setText(vo.jobname);

            String type;
            // Any jobtimetype other than the string "1", including null, is shown as part-time.
            if ("1".equals(vo.jobtimetype)) {
                type = "全职";
            }else{
                type = "兼职";
            }

            // 工作地点
            if (vo.jobaddress != null && !"".equals(vo.jobaddress)) {
                // Each optional field is shown or hidden together with its separator line, and
                // both branches set visibility because a recycled row may still carry the previous
                // item's state.
                holder.position.setText(vo.jobaddress);
                holder.position.setVisibility(View.VISIBLE);
                holder.position_line.setVisibility(View.VISIBLE);
            } else {
                holder.position.setVisibility(View.GONE);
                holder.position_line.setVisibility(View.GONE);
            }

            // 工作性质
            if (!TextUtils.isEmpty(type)) {
                holder.job_type.setText(type);
                holder.job_type.setVisibility(View.VISIBLE);
                holder.job_type_line.setVisibility(View.VISIBLE);
            } else {
                holder.job_type.setVisibility(View.GONE);
                holder.job_type_line.setVisibility(View.GONE);
            }

            // 工作经验
            if (vo.jobexperience != null && !"".equals(vo.jobexperience)) {
                holder.job_experience.setText(vo.jobexperience);
                holder.job_experience.setVisibility(View.VISIBLE);
                holder.job_experience_line.setVisibility(View.VISIBLE);
            } else {
                holder.job_experience.setVisibility(View.GONE);
                holder.job_experience_line.setVisibility(View.GONE);
            }

            // 工作薪资
            if (vo.jobsalary != null && !"".equals(vo.jobsalary)) {
                // A null or empty salary shows a fixed negotiable-salary label instead of leaving
                // the previous row's text.
                holder.job_salary.setText(vo.jobsalary);
            } else {
                holder.job_salary.setText("薪资面议");
            }
        }

        return convertView;
    }

    /**
     * Holds the row's child views so findViewById runs once per inflated row.
     */
    private static class ViewHolder {
        public LinearLayout job_rb_matchjoblist_item_layout;
        public IMTextView job_rb_minirel_label;
        public IMTextView job_state;
        public IMTextView date;
        public IMTextView position;
        public IMTextView job_type;
        public IMTextView job_experience;
        public IMTextView job_salary;

        public View position_line;
        public View job_type_line;
        public View job_experience_line;
    }

}
