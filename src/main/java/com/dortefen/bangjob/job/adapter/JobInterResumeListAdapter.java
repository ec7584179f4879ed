/*
 * Binds interview resume items into list rows that show an avatar, a name, and either a summary
 * label or a fixed note, plus a chat icon and a tappable row. The adapter inflates each row and
 * hands its current chat listener to the new view holder, which keeps its own copy. Each bind
 * reassigns both click handlers so they act on the item bound at that time. A chat-icon tap
 * records a trace event and then forwards the item to the listener only when its fields pass a
 * check; a row tap converts the item's resume detail into a list item and opens the detail screen.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.helper.JobResumeDetailHelper;
import com.dortefen.bangjob.job.utils.JobResumeListItemHelper;
import com.dortefen.bangjob.job.videointerview.vo.JobMultiResumeItemVo;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.HeaderAndFooterRecyclerAdapter;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.boss.community.helper.ImagesHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class JobInterResumeListAdapter extends HeaderAndFooterRecyclerAdapter<JobMultiResumeItemVo> {

    /**
     * Read only when view holders are created, so it must be set before rows are built; later
     * calls do not reach holders that already exist.
     */
    private OnImClickListener onImClickListener;
    private Context context;

    public void setOnImClickListener(OnImClickListener onImClickListener) {
        this.onImClickListener = onImClickListener;
    }

    public JobInterResumeListAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
        this.context = context;
    }

    @Override
    public BaseViewHolder doCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.job_inter_detail_resume_item, parent, false);
        return new JobInterResumeViewHolder(context, v, onImClickListener);
    }

    public class JobInterResumeViewHolder extends BaseViewHolder<JobMultiResumeItemVo> {

        private SimpleDraweeView itemImgIcon;
        private IMTextView labelTv;
        private IMTextView nameTv;
        private IMTextView closeTv;
        /**
         * Taken from the layout's initial text in the constructor, so a recycled row can get that
         * text back after the sourceType "wx" branch has overwritten it.
         */
        private CharSequence closeText;

        private IMImageView imImg;

        private Context context;

        private OnImClickListener mOnImClickListener;

        public JobInterResumeViewHolder(Context context, View itemView, OnImClickListener onImClickListener) {
            super(itemView);
            this.context = context;
            itemImgIcon = (SimpleDraweeView) itemView.findViewById(R.id.user_icon);
            nameTv = (IMTextView) itemView.findViewById(R.id.job_inter_resume_item_name_tv);
            labelTv = itemView.findViewById(R.id.job_inter_resume_item_normal_desc_tv);
            closeTv = itemView.findViewById(R.id.job_inter_resume_item_close_desc_tv);
            closeText = closeTv.getText();
            imImg = itemView.findViewById(R.id.job_inter_resume_item_im_tv);
            // A null listener leaves mOnImClickListener null, so chat taps on this row only record
            // the trace.
            if (onImClickListener != null) {
                mOnImClickListener = onImClickListener;
            }
        }

        @Override
        public void onBind(final JobMultiResumeItemVo item, int position) {
            super.onBind(item, position);
            // super.onBind runs before this check, so it also receives a null item.
            if (item == null) return;

            String img = item.icon;
            if (!(StringUtils.isEmpty(img))) {
                Uri uri = Uri.parse(img);
                itemImgIcon.setImageURI(uri);
            }
            if (!StringUtils.isEmpty(item.name)) {
                nameTv.setText(item.name);
                // Visibility is set in both branches because holders are reused for other items.
                nameTv.setVisibility(View.VISIBLE);
            } else {
                nameTv.setVisibility(View.GONE);
            }
            ImagesHelper.setImageURI(itemImgIcon, item.icon);

            // Listeners are replaced on every bind, so each lambda captures the current item, not
            // the one from an earlier bind.
            imImg.setOnClickListener(v -> {
                ZCMTrace.trace(pageInfo(), "zcm_interview_detail_resume_chat_click");

                // The trace is recorded before this guard, so rejected taps are still counted: a
                // source of 0 or an empty user id, name or icon stops the tap.
                if (context == null
                        || item.source == 0
                        || TextUtils.isEmpty(item.ruserid)
                        || TextUtils.isEmpty(item.name)
                        || TextUtils.isEmpty(item.icon)) {
                    return;
                }

                if (null != mOnImClickListener) {
                    mOnImClickListener.onClick(item);
                }
            });

            itemView.setOnClickListener(v -> {
                // 点击简历条到简历详情
                if(null != item.resumeDetail && 1 != item.isClose && !"wx".equals(item.sourceType)){

                    JobResumeListItemVo bangBangSearchResumeItem = null;
                    try {
                        bangBangSearchResumeItem = JobResumeListItemHelper.parse(new JSONObject(JsonUtils.toJson(item.resumeDetail)));
                        JobResumeDetailHelper.open(context, bangBangSearchResumeItem, null, 1013);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    ZCMTrace.trace(pageInfo(), "zcm_schedule_interview_detail_page_cell_clk");
                }
            });

            // Reset to visible first, because only the "wx" branch hides it.
            imImg.setVisibility(View.VISIBLE);
            // "wx" is tested before isClose, so it wins when both apply.
            if ("wx".equals(item.sourceType)) {
                labelTv.setVisibility(View.GONE);
                closeTv.setVisibility(View.VISIBLE);
                imImg.setVisibility(View.GONE);
                closeTv.setText("微信加入，暂无简历");
            } else if(1 == item.isClose) {
                labelTv.setVisibility(View.GONE);
                closeTv.setVisibility(View.VISIBLE);
                closeTv.setText(closeText);
            } else {
                closeTv.setVisibility(View.GONE);
                // For example, age "25", exp "3y" and an empty edu give "25·3y·", so a trailing
                // separator stays when later parts are missing.
                StringBuilder sb = new StringBuilder();
                if (!StringUtils.isEmpty(item.age)) {
                    sb.append(item.age + "·");
                }
                if (!StringUtils.isEmpty(item.exp)) {
                    sb.append(item.exp + "·");
                }
                if (!StringUtils.isEmpty(item.edu)) {
                    sb.append(item.edu);
                }
                // If age, exp and edu are all empty, the label is hidden.
                if (StringUtils.isEmpty(sb.toString())) {
                    labelTv.setVisibility(View.GONE);
                } else {
                    labelTv.setVisibility(View.VISIBLE);
                    labelTv.setText(sb.toString());
                }
            }
        }
    }

    /**
     * Receives the item whose chat icon was tapped, after the field check passes.
     */
    public interface OnImClickListener{
        void onClick(JobMultiResumeItemVo item);
    }
}
