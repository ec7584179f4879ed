package com.dortefen.bangjob.job.videointerview.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortefen.bangjob.databinding.JobMultiInterWaitListBinding;
import com.dortefen.bangjob.job.videointerview.activity.JobAddMemberActivity;
import com.dortefen.bangjob.job.videointerview.adapter.JobMultiRoomListAdapter;
import com.dortefen.bangjob.job.videointerview.task.CancelRoomTask;
import com.dortefen.bangjob.job.videointerview.task.GetMultiWaitListTask;
import com.dortefen.bangjob.job.videointerview.vo.JobMultiWaitListRoomVo;
import com.dortefen.bangjob.job.videointerview.vo.JobMultiWaitListUserVo;
import com.dortefen.bangjob.job.videointerview.vo.JobMultiWaitListVo;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

import java.util.ArrayList;

/**
 * One tab of the multi-person interview list: the waiting rooms (cancel one, add people to it) or
 * the finished ones. The list loads again each time the page comes back.
 */
public class JobMultiInterListFragment extends RxFragment {
    public static final String KEY_LIST_TYPE = "key_list_type";
    public static final int REQUEST_ADD_MEMBER = 101;
    /** at most this many people in one room */
    private static final int ROOM_LIMIT = 3;

    private JobMultiInterWaitListBinding binding;
    private JobMultiRoomListAdapter adapter;
    private int listType;

    public static JobMultiInterListFragment newInstance(int listType) {
        JobMultiInterListFragment fragment = new JobMultiInterListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LIST_TYPE, listType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listType = getArguments() == null ? GetMultiWaitListTask.WAIT_LIST : getArguments().getInt(KEY_LIST_TYPE);
        binding = JobMultiInterWaitListBinding.inflate(inflater, container, false);
        binding.jobMultiWaitListView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new JobMultiRoomListAdapter(pageInfo(), getContext(), listType);
        adapter.setOnDeleteClickListener((data, rowIndex) -> cancelRoom(data));
        adapter.setOnAddClickListener((item, position) -> addMember(item));
        binding.jobMultiWaitListView.setAdapter(adapter);
        binding.jobMultiWaitListViewRefresh.setOnRefreshListener(this::loadData);
        binding.jobMultiWaitErrorView.setOnClickListener(v -> loadData());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        addSubscription(submitForObservable(new GetMultiWaitListTask(listType))
                .subscribe(new SimpleSubscriber<JobMultiWaitListVo>() {
                    @Override
                    public void onNext(JobMultiWaitListVo vo) {
                        binding.jobMultiWaitListViewRefresh.setRefreshing(false);
                        binding.jobMultiWaitErrorView.setVisibility(View.GONE);
                        adapter.setData(vo == null ? null : vo.list);
                        adapter.notifyDataSetChanged();
                        boolean empty = adapter.getItemCount() == 0;
                        binding.jobMultiWaitNoDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
                        binding.jobMultiWaitListView.setVisibility(empty ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.jobMultiWaitListViewRefresh.setRefreshing(false);
                        binding.jobMultiWaitErrorView.setVisibility(View.VISIBLE);
                        binding.jobMultiWaitListView.setVisibility(View.GONE);
                        showErrormsg(e);
                    }
                }));
    }

    private void cancelRoom(JobMultiWaitListRoomVo room) {
        addSubscription(submitForObservableWithBusy(new CancelRoomTask(room.roomId))
                .subscribe(new SimpleSubscriber<Wrapper02>() {
                    @Override
                    public void onNext(Wrapper02 wrapper02) {
                        IMCustomToast.showSuccess(getContext(), "已取消面试");
                        loadData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Throwable cause = e instanceof RuntimeException && e.getCause() instanceof ErrorResult ? e.getCause() : e;
                        if (cause instanceof ErrorResult) {
                            IMCustomToast.showFail(getContext(), ((ErrorResult) cause).getMsg());
                        } else {
                            showErrormsg(e);
                        }
                    }
                }));
    }

    /** the add slot of a room: pick as many people as the room still has places for */
    private void addMember(JobMultiWaitListUserVo item) {
        int people = 0;
        for (JobMultiWaitListRoomVo room : adapter.getData()) {
            if (room.roomId != null && room.roomId.equals(item.roomId) && room.users != null) {
                for (JobMultiWaitListUserVo user : room.users) {
                    people += user.isAdd ? 0 : 1;
                }
            }
        }
        JobAddMemberActivity.start(getActivity(), REQUEST_ADD_MEMBER, JobAddMemberActivity.FROM_VIDEO_LIST,
                new ArrayList<>(), ROOM_LIMIT - people, item.roomId);
    }
}
