/*
 * Binds a list of interviewer records to list rows and reports taps on each row's action area to a
 * listener the caller supplies. Records arrive through setListData or are appended through
 * addListData. getView then inflates or reuses a row, keeps its child views in a Holder stored as
 * the row's tag, and hands the row to setData. setData sets the status text, which action label is
 * visible, the background and the text colors from the record's isdate value. It also attaches a
 * ButtonClick that carries the record and its position back to the listener.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.bangjob.job.model.vo.JobInterviewerVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no copy of the records: dataList is the list setListData last received, or one created by
 * addListData, and until either runs the adapter reports zero rows.
 */
public class JobInterviewerListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Receives itemClick from every row's ButtonClick; when it is null, taps are only passed to
     * WmdaAgent.
     */
    private IInterviewerListItemOnClickListener mListener;
    /**
     * Null until the first setListData or addListData; getCount and getItem both treat null as an
     * empty list.
     */
    private List<JobInterviewerVo> dataList;

    /**
     * Stores the context used to inflate rows and read colors; no data is bound until setListData
     * or addListData is called.
     */
    public JobInterviewerListAdapter(Context context, IInterviewerListItemOnClickListener listener) {

        mContext = context;

        mListener = listener;
    }

    @Override
    public int getCount() {

        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public JobInterviewerVo getItem(int position) {

        // With no list this returns null, but getCount is then 0 so the list does not ask for
        // rows; a position outside the list still throws from List.get.
        return dataList != null ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so an id names a slot rather than a record, and after
        // setListData swaps the list the same id may refer to a different interviewer.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // A null convertView means no recycled row is available, so a new row is inflated, each
        // child is looked up once, and the children are kept in a Holder tagged onto the row so
        // reuse skips findViewById.
        if (convertView == null) {

            // Passing parent with attachToRoot false gives the inflated root the list's layout
            // params without adding it; the list adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.job_interviewer_list_item, parent, false);
            holder = new Holder();
            holder.draweeView = (SimpleDraweeView) convertView.findViewById(R.id.job_interviewer_list_icon);
            holder.nameTxtView = (IMTextView) convertView.findViewById(R
                .id.job_interviewer_list_name_txt);
            holder.jobNameTxtView = (IMTextView) convertView.findViewById(R.id.job_name);
            holder.timeTxtView = (IMTextView) convertView.findViewById(R
                .id.job_interviewer_list_time_txt);
            holder.sexTxtView = (IMTextView) convertView.findViewById(R.id.sex);
            holder.ageTxtView = (IMTextView) convertView.findViewById(R.id.age);
            holder.experienceTxtView = (IMTextView) convertView.findViewById(R.id.experience);
            // The hometown text goes into the view whose id is position.
            holder.hometownTxtView = (IMTextView) convertView.findViewById(R.id.position);
            holder.stateTxtView = (IMTextView) convertView.findViewById(R.id.state);
            holder.stateActionNoDataTxtView = (IMTextView) convertView.findViewById(R.id.state_action_no_date);
            holder.stateActionHaveDataTxtView = (IMTextView) convertView.findViewById(R.id.state_action_have_date);
            holder.stateActionComplainDataTxtView = (IMTextView) convertView.findViewById(R.id
                .state_action_complain_date);
            holder.stateActionLayout = (IMLinearLayout) convertView.findViewById(R.id.state_action_layout);
            convertView.setTag(holder);
        } else {

            // A recycled row always carries a Holder, because every row this adapter returns is
            // created by the branch above.
            holder = (Holder) convertView.getTag();
        }
        final JobInterviewerVo data = getItem(position);
        // Binding runs for both new and recycled rows, so setData has to reset every view that any
        // earlier binding may have changed.
        setData(holder, data, position);
        return convertView;
    }

    /**
     * Does nothing if either argument is null. Common fields are set first, then isdate picks one
     * of five branches: 0 and 11 show the invite label, 1 and 2 show the scheduled label with the
     * interview time, and 3 and every other value show the complaint label with muted colors.
     */
    private void setData(Holder holder, final JobInterviewerVo data, final int position) {
        if (holder != null && data != null) {
            // The header image path goes through FrescoUtils.getWebpPicUrl before it is parsed
            // into a Uri for the drawee view.
            holder.draweeView.setImageURI(Uri.parse(FrescoUtils.getWebpPicUrl(data.headerimage)));
            holder.nameTxtView.setText(data.name);
            holder.jobNameTxtView.setText(data.jname);
            holder.timeTxtView.setText(DateUtil.formatConversationDate(data.time));
            holder.sexTxtView.setText(data.sex);
            // The age number is joined with a suffix character, so an age of 25 shows as "25岁".
            holder.ageTxtView.setText(data.age + "岁");
            holder.experienceTxtView.setText(data.experience);
            holder.hometownTxtView.setText(data.hometown);

            // Colors are reset to the normal scheme on every bind because the isdate 3 and
            // fallback branches switch them to a muted color; without this, a recycled row from
            // such a record would keep the muted colors under a different status.
            holder.nameTxtView.setTextColor(
                mContext.getResources().getColor(R.color.kuaizhao_view_page_indicator_select_text_color));
            holder.jobNameTxtView.setTextColor(mContext.getResources().getColor(R.color.kz_pay_success_subtext));
            holder.sexTxtView.setTextColor(mContext.getResources().getColor(R.color.kz_pay_success_subtext));
            holder.ageTxtView.setTextColor(mContext.getResources().getColor(R.color.kz_pay_success_subtext));
            holder.experienceTxtView.setTextColor(mContext.getResources().getColor(R.color.kz_pay_success_subtext));
            holder.hometownTxtView.setTextColor(mContext.getResources().getColor(R.color.kz_pay_success_subtext));
            holder.stateTxtView.setTextColor(mContext.getResources().getColor(R.color.kz_pay_success_subtext));

            // Each branch makes exactly one of the three action views visible and hides the other
            // two, so a recycled row never shows two labels.
            if (data.isdate == 0) {
                holder.stateActionHaveDataTxtView.setVisibility(View.GONE);
                holder.stateActionComplainDataTxtView.setVisibility(View.GONE);
                holder.stateActionNoDataTxtView.setVisibility(View.VISIBLE);
                holder.stateTxtView.setText("待约面试");
                holder.stateActionLayout.setBackgroundResource(
                    R.drawable.kuai_zhao_state_action_background);
                // Only the exact string "女" selects the first wording; null, empty or any other
                // sex value gets the second.
                if ("女".equals(data.sex)) {
                    holder.stateActionNoDataTxtView.setText("约她面试");
                } else {
                    holder.stateActionNoDataTxtView.setText("约他面试");
                }
                // A new listener is attached on every bind so a tap reports this row's current
                // record and position, not those the recycled row showed before.
                holder.stateActionLayout.setOnClickListener(new ButtonClick(data, position));

            } else if (data.isdate == 11) {
                holder.stateActionHaveDataTxtView.setVisibility(View.GONE);
                holder.stateActionComplainDataTxtView.setVisibility(View.GONE);
                holder.stateActionNoDataTxtView.setVisibility(View.VISIBLE);
                holder.stateTxtView.setText("已收藏");
                holder.stateActionLayout.setBackgroundResource(
                    R.drawable.kuai_zhao_state_action_background);
                if ("女".equals(data.sex)) {
                    holder.stateActionNoDataTxtView.setText("约她面试");
                } else {
                    holder.stateActionNoDataTxtView.setText("约他面试");
                }
                holder.stateActionLayout.setOnClickListener(new ButtonClick(data, position));
            } else if (data.isdate == 1 || data.isdate == 2) {
                holder.stateActionNoDataTxtView.setVisibility(View.GONE);
                holder.stateActionComplainDataTxtView.setVisibility(View.GONE);
                holder.stateActionHaveDataTxtView.setVisibility(View.VISIBLE);
                // The interview time is wrapped in HTML so only that part takes the given dark
                // color; the text before it keeps the subtext color set above.
                holder.stateTxtView.setText(Html.fromHtml("已约面试  <font color='#111111'>" + data.interviewtime + "</font>"));
                holder.stateActionLayout.setBackgroundResource(
                    R.drawable.kuai_zhao_state_action_background);
                holder.stateActionLayout.setOnClickListener(new ButtonClick(data, position));
            } else if (data.isdate == 3) {
                holder.stateActionNoDataTxtView.setVisibility(View.GONE);
                holder.stateActionHaveDataTxtView.setVisibility(View.GONE);
                holder.stateActionComplainDataTxtView.setVisibility(View.VISIBLE);
                holder.stateTxtView.setText("面试者未到");
                holder.stateActionLayout.setBackgroundResource(
                    R.drawable.kuai_zhao_state_action_complain_data_backgound);

                holder.nameTxtView.setTextColor(
                    mContext.getResources().getColor(R.color.kuaizhao_view_page_indicator_normal_text_color));
                holder.jobNameTxtView
                    .setTextColor(
                        mContext.getResources().getColor(R.color.kuaizhao_view_page_indicator_normal_text_color));
                holder.sexTxtView
                    .setTextColor(
                        mContext.getResources().getColor(R.color.kuaizhao_view_page_indicator_normal_text_color));
                holder.ageTxtView
                    .setTextColor(
                        mContext.getResources().getColor(R.color.kuaizhao_view_page_indicator_normal_text_color));
                holder.experienceTxtView
                    .setTextColor(
                        mContext.getResources().getColor(R.color.kuaizhao_view_page_indicator_normal_text_color));
                holder.hometownTxtView
                    .setTextColor(
                        mContext.getResources().getColor(R.color.kuaizhao_view_page_indicator_normal_text_color));
                holder.stateTxtView
                    .setTextColor(
                        mContext.getResources().getColor(R.color.kuaizhao_view_page_indicator_normal_text_color));
                holder.stateActionLayout.setOnClickListener(new ButtonClick(data, position));
            } else {
                holder.stateActionNoDataTxtView.setVisibility(View.GONE);
                holder.stateActionHaveDataTxtView.setVisibility(View.GONE);
                holder.stateActionComplainDataTxtView.setVisibility(View.VISIBLE);
                holder.stateTxtView.setText("面试者未到");
                holder.stateActionLayout.setBackgroundResource(
                    R.drawable.kuai_zhao_state_action_complain_data_backgound);
                holder.nameTxtView.setTextColor(
                    mContext.getResources().getColor(R.color.kuaizhao_view_page_indicator_normal_text_color));
                holder.jobNameTxtView
                    .setTextColor(
                        mContext.getResources().getColor(R.color.kuaizhao_view_page_indicator_normal_text_color));
                holder.sexTxtView
                    .setTextColor(
                        mContext.getResources().getColor(R.color.kuaizhao_view_page_indicator_normal_text_color));
                holder.ageTxtView
                    .setTextColor(
                        mContext.getResources().getColor(R.color.kuaizhao_view_page_indicator_normal_text_color));
                holder.experienceTxtView
                    .setTextColor(
                        mContext.getResources().getColor(R.color.kuaizhao_view_page_indicator_normal_text_color));
                holder.hometownTxtView
                    .setTextColor(
                        mContext.getResources().getColor(R.color.kuaizhao_view_page_indicator_normal_text_color));
                holder.stateTxtView
                    .setTextColor(
                        mContext.getResources().getColor(R.color.kuaizhao_view_page_indicator_normal_text_color));
                holder.stateActionLayout.setOnClickListener(new ButtonClick(data, position));
            }
        }
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes show up after the next
     * refresh; passing null empties the adapter.
     */
    public void setListData(ArrayList<JobInterviewerVo> data) {

        dataList = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, creating an empty one first if none is set. When setListData
     * supplied the list, the records are added into the caller's own ArrayList. A null argument
     * adds nothing and skips the refresh, though a list may still have been created.
     */
    public void addListData(ArrayList<JobInterviewerVo> data) {

        if (dataList == null) {

            dataList = new ArrayList<JobInterviewerVo>();
        }

        if (data != null) {

            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps one record and its position from bind time; each tap is first reported to WmdaAgent,
     * then passed to mListener when both the listener and the record are non-null.
     */
    private class ButtonClick implements View.OnClickListener {

        private JobInterviewerVo mVo;
        private int position;

        public ButtonClick(JobInterviewerVo vo, int i) {
            mVo = vo;
            position = i;
        }

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            if (mListener != null) {
                if (mVo != null) {
                    mListener.itemClick(mVo, position);
                }
            }
        }
    }

    /**
     * Implemented by the owner of the list to react to a tap on a row's action area; position is
     * the row index when the row was last bound.
     */
    public interface IInterviewerListItemOnClickListener {

        void itemClick(JobInterviewerVo data, int position);
    }

    /**
     * Caches one row's child views so setData can reach them without lookups; one instance lives
     * in each row's tag for as long as that row exists.
     */
    public static final class Holder {

        public SimpleDraweeView draweeView;
        public IMTextView nameTxtView;
        public IMTextView jobNameTxtView;
        private IMTextView sexTxtView;
        public IMTextView ageTxtView;
        public IMTextView experienceTxtView;
        public IMTextView hometownTxtView;
        public IMTextView timeTxtView;
        public IMTextView stateTxtView;
        public IMTextView stateActionComplainDataTxtView;
        public IMTextView stateActionNoDataTxtView;
        public IMTextView stateActionHaveDataTxtView;
        public IMLinearLayout stateActionLayout;
    }

}
