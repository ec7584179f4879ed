/*
 * Binds one waiting interview room into a row: state text with a colored dot, room id with copy
 * and delete actions, position, a label shown above two users, a join button, and the room's users
 * in a horizontal nested list. The nested adapter is made once in the constructor. Each bind
 * replaces its data through setIconData, which appends an add placeholder when the room has 1 or 2
 * users. Deletion is not done here: the delete tap is passed, with the bound row index, to the
 * listener set through setOnDeleteClickListener, and the add listener is handed on to the nested
 * adapter.
 */
package com.dortefen.bangjob.job.videointerview.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.base.module.manager.SDKManager;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.videointerview.JoinMultiInterHelper;
import com.dortefen.bangjob.job.videointerview.vo.JobMultiWaitListRoomVo;
import com.dortefen.bangjob.job.videointerview.vo.JobMultiWaitListUserVo;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;

import java.util.ArrayList;
import java.util.List;

public class JobMultiWaitViewHolder extends BaseViewHolder<JobMultiWaitListRoomVo> {
    private Context context;
    private IMTextView statusTv;
    private LinearLayout timeContainer;
    private IMTextView positionTv;
    private JobMultiTimeViewHolder jobMultiTimeViewHolder;
    private IMTextView roomIDTv;
    private IMImageView roomIDCopyImg;
    private IMTextView roomIDDeleteTv;
    private RecyclerView personRecyclerView;
    private IMTextView joinRoomTv;
    private JobMultiWaitUserListAdapter mAdapter;
    private IMTextView personLimitTv;
    /**
     * This stays null until a caller sets it; a delete tap is ignored while it is null.
     */
    private OnDeleteClickListener onDeleteClickListener;

    public JobMultiWaitViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        statusTv = (IMTextView) itemView.findViewById(R.id.job_multi_wait_status_tv);
        timeContainer = (LinearLayout) itemView.findViewById(R.id.job_multi_wait_time_tv);
        positionTv = (IMTextView) itemView.findViewById(R.id.job_multi_wait_position_tv);
        personLimitTv = (IMTextView) itemView.findViewById(R.id.job_multi_wait_person_limit_tv);
        personRecyclerView = (RecyclerView) itemView.findViewById(R.id.job_multi_wait_icon_list);
        joinRoomTv = (IMTextView) itemView.findViewById(R.id.job_multi_wait_join_room_btn);

        roomIDTv = (IMTextView) itemView.findViewById(R.id.job_multi_wait_room_id_tv);
        roomIDCopyImg = (IMImageView) itemView.findViewById(R.id.job_multi_wait_copy_img);
        roomIDDeleteTv = (IMTextView) itemView.findViewById(R.id.job_multi_wait_delete_tv);


        jobMultiTimeViewHolder = new JobMultiTimeViewHolder(timeContainer, context);

        mAdapter = new JobMultiWaitUserListAdapter(pageInfo(), context);
        personRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(SDKManager.getContext());
        recyclerViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        personRecyclerView.setLayoutManager(recyclerViewLayoutManager);

    }

    /**
     * The delete lambda reads this field when tapped, so the listener may be set before or after a
     * bind.
     */
    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /**
     * The listener is handed to the nested adapter, which creates the user cells.
     */
    public void setOnAddClickListener(JobMultiWaitUserViewHolder.OnAddClickListener listener) {
        if (mAdapter == null) {
            return;
        }

        mAdapter.setOnAddClickListener(listener);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(JobMultiWaitListRoomVo data, int rowIndex);
    }

    @Override
    public void onBind(final JobMultiWaitListRoomVo data, final int rowIndex) {
        super.onBind(data, rowIndex);
        if (data == null) {
            // Null data returns before any listener is set, so a recycled row keeps the previous
            // room's listeners.
            return;
        }

        jobMultiTimeViewHolder.setStrList(data.time);

        if (StringUtils.isEmpty(data.stateStr)) {
            statusTv.setVisibility(View.GONE);
        } else {
            statusTv.setText(data.stateStr);
            statusTv.setVisibility(View.VISIBLE);

            // Only states 3 and 1 set a dot; any other state keeps whatever drawable the recycled
            // text view already had.
            if (3 == data.state) {
                statusTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.job_65bd4f_shape_dot), null, null, null);
            } else if (1 == data.state) {
                statusTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ff4747_shape_dot), null, null, null);
            }
        }

        if (StringUtils.isEmpty(data.roomId)) {
            // The text is cleared, not only hidden, because the copy button reads the text view:
            // with no room id, copyTv gets "" and copies nothing.
            roomIDTv.setText("");
            roomIDTv.setVisibility(View.GONE);
        } else {
            roomIDTv.setText(data.roomId);
            roomIDTv.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(data.position)) {
            positionTv.setVisibility(View.GONE);
        } else {
            positionTv.setText(data.position);
            positionTv.setVisibility(View.VISIBLE);
        }

        // Example: 3 users show the label, while 2 or fewer hide it. So the label and the add
        // placeholder from setIconData never appear together, and 0 users show neither.
        if (data.users != null && !data.users.isEmpty() && data.users.size() > 2) {
            personLimitTv.setVisibility(View.VISIBLE);
        } else {
            personLimitTv.setVisibility(View.GONE);
        }


        // Listeners are set on every bind so they capture this bind's data and rowIndex.
        roomIDCopyImg.setOnClickListener(view -> copyTv(roomIDTv.getText().toString()));
        joinRoomTv.setOnClickListener(v -> {
            // The click is traced before the room is joined by its id.
            ZCMTrace.trace(pageInfo(), "bjob_multiinter_manage_wait_enter_click");
            JoinMultiInterHelper.joinMultiInterRoom(context, data.roomId);
        });

        setIconData(data);

        roomIDDeleteTv.setOnClickListener(v -> {
            if (onDeleteClickListener != null) {
                // rowIndex is the one captured at bind time.
                onDeleteClickListener.onDeleteClick(data, rowIndex);
            }
        });
    }

    private void setIconData(JobMultiWaitListRoomVo data) {
        if (data == null) {
            return;
        }

        // With 1 or 2 users, an "add" placeholder follows them in the strip; the room's own list
        // stays as it is, so binding it again adds no second one. An empty or null list gets none.
        // Example: 2 users become 3 entries, the last with isAdd true.
        List<JobMultiWaitListUserVo> users = data.users == null ? null : new ArrayList<>(data.users);
        if (users != null && !users.isEmpty() && users.size() < 3) {
            JobMultiWaitListUserVo addUserData = new JobMultiWaitListUserVo();
            addUserData.isAdd = true;
            addUserData.name = "添加面试人";
            addUserData.roomId = data.roomId;
            users.add(addUserData);
        }

        mAdapter.setData(users);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Empty text returns with no copy and no toast; otherwise the text goes to the system
     * clipboard and a success toast shows.
     */
    private void copyTv(String message) {
        if (StringUtils.isEmpty(message)) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setText(message);
        IMCustomToast.makeText(context, "复制成功", IMCustomToast.TYPE_SUCCESS).show();
    }
}
