package com.dortefen.client.module.video.live.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxBottomSheetDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.adapter.LiveJobExplainListAdapter;
import com.dortefen.client.module.video.live.listener.OnLiveInteractJobListener;
import com.dortefen.client.module.video.live.task.LiveJobListTask;
import com.dortefen.client.module.video.live.vo.JobListInfoVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

/**
 * 直播中的职位列表：切换正在讲解的职位，或添加职位
 */
public class LivingJobExplainListDialog extends RxBottomSheetDialog {
    private long mLiveId;
    private OnLiveInteractJobListener mListener;
    private LiveJobExplainListAdapter mAdapter;

    public LivingJobExplainListDialog(Context context) {
        super(context);
    }

    public void setLiveId(long liveId) {
        mLiveId = liveId;
    }

    public void setOnLiveInteractJobListener(OnLiveInteractJobListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the content first: the bottom sheet's onCreate then gives the window the screen's width
        setContentView(R.layout.dialog_living_job_list);
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        mAdapter = new LiveJobExplainListAdapter(pageInfo(), getContext());
        mAdapter.setOnLiveJobCheckedChangeListener(jobInfoVo -> {
            ZCMTrace.trace(pageInfo(), "zcm_live_position_list_explain_click");
            if (mListener != null) {
                mListener.switchJob(jobInfoVo.infoId);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        View add = findViewById(R.id.btn_add_job);
        add.setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            dismiss();
            if (mListener != null) {
                mListener.openAddJobDialog(mAdapter.getData() == null ? 0 : mAdapter.getData().size());
            }
        });
        loadJobList();
    }

    private void loadJobList() {
        addSubscription(submitForObservableWithBusy(new LiveJobListTask(LiveJobListTask.TYPE_LIVING, mLiveId))
                .subscribe(new SimpleSubscriber<JobListInfoVo>() {
                    @Override
                    public void onNext(JobListInfoVo vo) {
                        super.onNext(vo);
                        setOnBusy(false);
                        mAdapter.setData(vo == null || vo.jobList == null ? new ArrayList<>() : vo.jobList);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setOnBusy(false);
                        showErrorMsg(e);
                    }
                }));
    }
}
