/*
 * Fills one room row from a JobMultiWaitListRoomVo. Its times go to a JobMultiTimeViewHolder
 * wrapped around the time container, the state text and position are shown only when non-empty,
 * and its users feed a horizontal nested list. The nested adapter, layout manager and item-click
 * listener are built once in the constructor and reused by every bind, so each bind only swaps the
 * adapter's data. setIconData copies the room id onto each user so that a tap on a user can open
 * JobMultiResumeListActivity for that room.
 */
package com.dortefen.bangjob.job.videointerview.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.base.module.manager.SDKManager;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.videointerview.activity.JobMultiResumeListActivity;
import com.dortefen.bangjob.job.videointerview.vo.JobMultiWaitListRoomVo;
import com.dortefen.bangjob.job.videointerview.vo.JobMultiWaitListUserVo;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class JobMultiDoneViewHolder extends BaseViewHolder<JobMultiWaitListRoomVo> {
    private Context context;
    private IMTextView statusTv;
    private LinearLayout timeContainer;
    private IMTextView positionTv;
    private JobMultiTimeViewHolder jobMultiTimeViewHolder;
    private RecyclerView personRecyclerView;
    private JobMultiWaitUserListAdapter mAdapter;

    public JobMultiDoneViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        statusTv = (IMTextView) itemView.findViewById(R.id.job_multi_done_status_tv);
        timeContainer = (LinearLayout) itemView.findViewById(R.id.job_multi_done_time_tv);
        positionTv = (IMTextView) itemView.findViewById(R.id.job_multi_done_position_tv);
        personRecyclerView = (RecyclerView) itemView.findViewById(R.id.job_multi_done_icon_list);
        jobMultiTimeViewHolder = new JobMultiTimeViewHolder(timeContainer, context);
        // There is one adapter per row holder; binds replace its data rather than creating a new
        // adapter.
        mAdapter = new JobMultiWaitUserListAdapter(pageInfo(), context);
        personRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(SDKManager.getContext());
        recyclerViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        personRecyclerView.setLayoutManager(recyclerViewLayoutManager);
        // A tap on a user opens the room's resume list, using the room id that setIconData wrote
        // into that user.
        mAdapter.setOnViewItemClickListener(new JobMultiWaitUserViewHolder.OnViewItemClickListener() {
            @Override
            public void onItemClick(JobMultiWaitListUserVo item, int position) {
                if (item == null || StringUtils.isEmpty(item.roomId)) {
                    return;
                }
                JobMultiResumeListActivity.startJobMultiResumeListActivity(context, item.roomId);
            }
        });

    }

    @Override
    public void onBind(JobMultiWaitListRoomVo data, int rowIndex) {
        super.onBind(data, rowIndex);
        // Null data returns early, leaving the views as the previous bind set them.
        if (data == null) {
            return;
        }

        jobMultiTimeViewHolder.setStrList(data.time);

        if (StringUtils.isEmpty(data.stateStr)) {
            statusTv.setVisibility(View.GONE);
        } else {
            statusTv.setText(data.stateStr);
            statusTv.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(data.position)) {
            positionTv.setVisibility(View.GONE);
        } else {
            positionTv.setText(data.position);
            positionTv.setVisibility(View.VISIBLE);
        }
        setIconData(data);

    }

    /**
     * The adapter always receives the current room's users, so no earlier room's list stays shown.
     */
    private void setIconData(JobMultiWaitListRoomVo data) {
        if (data == null) {
            return;
        }
        List<JobMultiWaitListUserVo> listUserVos = new ArrayList<JobMultiWaitListUserVo>();
        // A null users list is read as empty, so the adapter still gets an empty list and the
        // earlier room's avatars are cleared.
        for (JobMultiWaitListUserVo item : data.users != null ? data.users : new ArrayList<JobMultiWaitListUserVo>()) {
            // A null entry is left out; the rest of the list still reaches the adapter.
            if (item == null) {
                continue;
            }

            // The room id is written into the user objects themselves, which belong to the room
            // record, not to a copy.
            item.roomId = data.roomId;
            listUserVos.add(item);
        }

        mAdapter.setData(listUserVos);
        // A full notify is used because the whole list is replaced at once.
        mAdapter.notifyDataSetChanged();
    }
}
