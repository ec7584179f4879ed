package com.dortefen.zpb.resume.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.view.activity.base.page.PageInfo;
import com.dortefen.zpb.resume.talent.bean.Info;
import com.dortefen.zpb.resume.widget.AbsPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页的职位选择浮层：列出在招职位，选中项高亮，点选后回调并关闭。
 */
public class ZpbSearchInfoPopWindow extends AbsPopupWindow {

    public interface OnPopupItemClickListener {
        void onItemClick(Info info);
    }

    private final PageInfo mPageInfo;
    private RecyclerView mRecyclerView;
    private final List<Info> mInfoList = new ArrayList<>();
    private String mSelectInfoId = "";
    private OnPopupItemClickListener mListener;

    public ZpbSearchInfoPopWindow(Context context, PageInfo pageInfo) {
        super(context);
        mPageInfo = pageInfo;
        isShowOutAnimation = true;
    }

    @Override
    public View initView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.zpb_resume_view_talent_filter, null);
        rootView.findViewById(R.id.mBackground).setOnClickListener(v -> dismiss());
        mRecyclerView = rootView.findViewById(R.id.mRecycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(new InfoAdapter());
        return rootView;
    }

    @Override
    public void refreshData() {
        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener listener) {
        mListener = listener;
    }

    public void setJobPositionBeans(List<Info> infoList, String selectInfoId) {
        mInfoList.clear();
        if (infoList != null) {
            mInfoList.addAll(infoList);
        }
        mSelectInfoId = selectInfoId == null ? "" : selectInfoId;
        refreshData();
    }

    private class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(mContext).inflate(R.layout.zpb_resume_item_talent_filter, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final Info info = mInfoList.get(position);
            holder.title.setText(info.getInfoName());
            if (!TextUtils.isEmpty(info.getInfoStatusText())) {
                holder.titleTips.setVisibility(View.VISIBLE);
                holder.titleTips.setText(info.getInfoStatusText());
            } else {
                holder.titleTips.setVisibility(View.GONE);
            }
            StringBuilder detail = new StringBuilder();
            String[] parts = {info.getInfoEdu(), info.getInfoWorkyear(), info.getInfoSalary(), info.getInfoWorkAddress()};
            for (String part : parts) {
                if (!TextUtils.isEmpty(part)) {
                    if (detail.length() > 0) {
                        detail.append("｜");
                    }
                    detail.append(part);
                }
            }
            holder.infoDetail.setText(detail);
            holder.infoDetail.setVisibility(detail.length() > 0 ? View.VISIBLE : View.GONE);
            boolean selected = !TextUtils.isEmpty(mSelectInfoId) && mSelectInfoId.equals(info.getInfoId());
            holder.title.setTextColor(mContext.getResources().getColor(selected
                    ? com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color
                    : com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
            holder.itemView.setOnClickListener(v -> {
                mSelectInfoId = info.getInfoId() == null ? "" : info.getInfoId();
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onItemClick(info);
                }
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return mInfoList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView titleTips;
            final TextView infoDetail;

            Holder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
                titleTips = itemView.findViewById(R.id.title_tips);
                infoDetail = itemView.findViewById(R.id.info_detail);
            }
        }
    }
}
