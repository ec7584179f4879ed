/*
 * Backs an Adapter-based list of job postings. getView inflates or reuses a row, fills in the
 * status, title and a joined detail line from an Info, and colors the title and details by the
 * Info's selected flag. The list passed to the constructor is stored as given, not copied, so
 * later changes to it appear once the host notifies the adapter.
 */
package com.dortefen.zpb.resume.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.talent.bean.Info;
import com.dortefen.zpb.resume.util.TextViewUtil;

import java.util.ArrayList;
import java.util.List;

public class ZpbSearchJobPositionAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<Info> mJobPositionList;

    public ZpbSearchJobPositionAdapter(Context context, List<Info> jobPositionList) {
        this.context = context;
        mJobPositionList = jobPositionList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Count and item lookups go straight to the stored list, so positions run from 0 to size
        // minus 1.
        return mJobPositionList.size();
    }

    @Override
    public Object getItem(int position) {
        return mJobPositionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever items move within the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. In that case the row is inflated,
        // its three TextViews are found and the holder is stored in the tag. A recycled row reuses
        // the tagged holder and skips findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.zpb_resume_item_job_position, parent, false);
            holder = new ViewHolder();
            holder.infoName = (TextView) convertView.findViewById(R.id.infoName);
            holder.infoStatusText = (TextView) convertView.findViewById(R.id.infoStatusText);
            holder.infoDetails = (TextView) convertView.findViewById(R.id.infoDetails);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Info position1 = mJobPositionList.get(position);
        // A null Info leaves the row exactly as it was inflated or recycled.
        if (position1 != null) {
            // 显示状态标签
            TextViewUtil.setTextVisible(holder.infoStatusText, position1.getInfoStatusText());

            // 显示职位名称
            TextViewUtil.setTextVisible(holder.infoName, position1.getInfoName());

            // 组装详情信息
            String detailsText = buildDetailsString(position1);
            TextViewUtil.setTextVisible(holder.infoDetails, detailsText);

            // A selected item gets the primary color for its title and d1 for its details; an
            // unselected item uses d3 for both. Both colors are set on every bind because a
            // recycled row keeps the colors of the row it last showed.
            int color = position1.isSelect() ? ContextCompat.getColor(convertView.getContext(), com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color) : ContextCompat.getColor(convertView.getContext(), com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color);
            int detailColor = position1.isSelect() ? ContextCompat.getColor(convertView.getContext(), com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color) : ContextCompat.getColor(convertView.getContext(), com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color);
            holder.infoName.setTextColor(color);
            holder.infoDetails.setTextColor(detailColor);
        }
        return convertView;
    }

    /**
     * 组装详情信息字符串
     */
    private String buildDetailsString(Info position) {
        // A null Info yields an empty detail line.
        if (position == null) {
            return "";
        }

        // Fields are added in a fixed order: education, work years, salary, then address. Any null
        // or empty field is skipped, so no empty segment appears between separators.
        List<String> detailsList = new ArrayList<>();

        // 添加学历
        if (!TextUtils.isEmpty(position.getInfoEdu())) {
            detailsList.add(position.getInfoEdu());
        }

        // 添加工作年限
        if (!TextUtils.isEmpty(position.getInfoWorkyear())) {
            detailsList.add(position.getInfoWorkyear());
        }

        // 添加薪资
        if (!TextUtils.isEmpty(position.getInfoSalary())) {
            detailsList.add(position.getInfoSalary());
        }

        // 添加地址
        if (!TextUtils.isEmpty(position.getInfoWorkAddress())) {
            // After this, the list is joined with " | ". For example, education "Bachelor", work
            // years "3-5 years", an empty salary and address "Downtown" give "Bachelor | 3-5 years
            // | Downtown". If all four fields are empty, the empty list joins to "".
            detailsList.add(position.getInfoWorkAddress());
        }

        // 用" | "连接
        return TextUtils.join(" | ", detailsList);
    }

    /**
     * Holds the row's three TextViews so recycled rows skip the lookups.
     */
    static class ViewHolder {
        TextView infoName;
        TextView infoStatusText;
        TextView infoDetails;
    }

}
