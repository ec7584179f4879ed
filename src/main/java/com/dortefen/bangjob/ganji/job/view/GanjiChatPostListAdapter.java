/*
 * Lists posts as rows with a checkbox, title, MM-dd date, optional salary and welfare tags, and
 * lets the user pick one post at a time. Selection is held in each PostInfo's selected flag rather
 * than in the views, so recycled rows read it again on every bind. A row tap rewrites the flags,
 * getSelected turns the head bar's right button on or off from them, and notifyDataSetChanged
 * redraws every checkbox. The constructor requires the context to be a GanjiChatPostListActivity
 * and keeps that activity's head bar.
 */
package com.dortefen.bangjob.ganji.job.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.v2.custom.CellViewGroup;
import com.dortefen.bangjob.job.component.JobCompanyWelfareCardView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.utils.IMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.bangjob.common.model.bean.post.PostInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GanjiChatPostListAdapter extends BaseAdapter {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<PostInfo> mData;
    /**
     * Read from the activity once, when the adapter is built, so the activity must set its head
     * bar before creating the adapter or getSelected has nothing to call.
     */
    private final IMHeadBar headBar;

    public GanjiChatPostListAdapter(Context ctx, List<PostInfo> data) {
        this.mContext = ctx;
        mInflater = LayoutInflater.from(mContext);
        this.mData = data;

        // Any other kind of context makes this cast throw ClassCastException.
        headBar = ((GanjiChatPostListActivity)mContext).imHeadBar;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list contents shift.
        return position;
    }

    /**
     * Keeps a row's child views in the row's tag so a recycled row skips the findViewById lookups.
     */
    static class Holder {
        TextView titleText;
        TextView timeText;
        TextView salaryText;
        CheckBox checkBox;

        IMLinearLayout welfareContainer;
        CellViewGroup cellViewGroup;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PostInfo item = mData.get(position);
        final Holder holder;
        if (convertView == null) {
            // With a null parent, the layout params declared on the root of the row layout are not
            // applied.
            convertView = mInflater.inflate(R.layout.common_chat_post_list_adapter, null);

            holder = new Holder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.common_chat_post_list_check_box);
            holder.titleText = (TextView) convertView.findViewById(R.id.common_chat_post_list_title);
            holder.timeText = (TextView) convertView.findViewById(R.id.common_chat_post_list_time);
            holder.salaryText = (TextView) convertView.findViewById(R.id.common_chat_post_list_salary);

            holder.welfareContainer = (IMLinearLayout) convertView.findViewById(R.id.common_chat_post_list_welfare_container_layout);
            holder.cellViewGroup = (CellViewGroup) convertView.findViewById(R.id.common_chat_post_list_welfare_view_group);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        Date date = new Date(item.getTime());
        // Date expects milliseconds since the epoch, so getTime must use that unit; the pattern
        // prints month then day in the default time zone, for example 7 March becomes 03-07.
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        String dateString = formatter.format(date);

        // The old listener is removed before setChecked so that restoring a recycled row's state
        // does not fire the trace below.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(item.isSelected());
        // The checkbox only records a trace and never writes back to the item, so the next
        // notifyDataSetChanged sets it again from isSelected.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                IMTrace.trace(PageInfo.get(mContext), "zcm_positioninfo_select_click");
            }
        });

        // Tapping a row makes it the only selected post; a touch that turns into a scroll is
        // cancelled by the list and selects nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An already checked row stays selected, so tapping it never clears the
                // selection.
                if(!holder.checkBox.isChecked()){
                    // Clears every other item and marks this one, so this row ends up as the only
                    // selected item; for example, tapping row 2 of 4 leaves only index 2 true.
                    for (int i = 0; i < mData.size(); i++) {
                        PostInfo vo = mData.get(i);
                        if(i != position){
                            vo.setSelected(false);
                        } else {
                            vo.setSelected(true);
                        }
                    }
                }

                // Runs after the flags change so the head bar button matches the new selection.
                getSelected();

                // Rebinds the visible rows so their checkboxes show the new flags.
                notifyDataSetChanged();
            }
        });

        holder.titleText.setText(item.getTitle());
        holder.timeText.setText(dateString);
        setWelfareInner(holder, item);

        if (!TextUtils.isEmpty(item.getSalary())) {
            holder.salaryText.setText(item.getSalary());
            holder.salaryText.setVisibility(View.VISIBLE);
        } else {
            holder.salaryText.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Turns the right button on if any item is selected and off otherwise, so an empty list leaves
     * it off.
     */
    public void getSelected() {
        boolean isClick = false;
        for (int i = 0; i < mData.size(); i++) {
            PostInfo vo = mData.get(i);
            if(vo.isSelected()){
                isClick = true;
                headBar.setRightButtonClickable(true);
            }
        }
        if(!isClick){
            headBar.setRightButtonClickable(false);
        }
    }

    /**
     * Makes one welfare card per entry from two pipe-separated strings that pair up by position;
     * ids 1|2 with names A|B give two cards, while ids 1|2 with names A hide the container.
     */
    private void setWelfareInner(Holder holder, PostInfo postInfo) {
        String wId = postInfo.getWelfareId();
        String wName = postInfo.getWelfare();
        if (TextUtils.isEmpty(wId) || TextUtils.isEmpty(wName)) {
            holder.welfareContainer.setVisibility(View.GONE);
            return;
        }

        String[] welfareIdList = wId.split("\\|");
        String[] welfareNameList = wName.split("\\|");

        if (welfareIdList.length == welfareNameList.length && welfareIdList.length > 0) {
            holder.welfareContainer.setVisibility(View.VISIBLE);
            // A recycled row still holds the previous post's cards, so they are removed before new
            // ones are added.
            holder.cellViewGroup.removeAllViewsInLayout();
            for (int i = 0; i < welfareIdList.length; i++) {
                JobCompanyWelfareCardView cardView = (JobCompanyWelfareCardView) mInflater.inflate(
                        R.layout.job_company_home_welfare_card_view, null);
                cardView.setWelfare(welfareIdList[i], welfareNameList[i]);
                // Every card is drawn in its selected state.
                cardView.setSelected(true);

                holder.cellViewGroup.addView(cardView);
            }
        } else {
            holder.welfareContainer.setVisibility(View.GONE);
        }
    }
}
