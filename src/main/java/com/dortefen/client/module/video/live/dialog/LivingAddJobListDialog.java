package com.dortefen.client.module.video.live.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxBottomSheetDialog;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.constant.LiveConstants;
import com.dortefen.client.module.video.live.listener.OnLiveInteractJobListener;
import com.dortefen.client.module.video.live.task.LiveAddJobListTask;
import com.dortefen.client.module.video.live.task.LiveJobListTask;
import com.dortefen.client.module.video.live.vo.JobListInfoVo;
import com.dortefen.client.module.video.live.vo.ResultStatusVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播中添加讲解职位，可选数为配置上限减去已在讲解的职位数
 */
public class LivingAddJobListDialog extends RxBottomSheetDialog {
    private long mLiveId;
    private String mChannelId;
    private int mExplainingSize;
    private OnLiveInteractJobListener mListener;
    private LiveSettingAndJobListDialog.JobSelectAdapter mAdapter;

    public LivingAddJobListDialog(Context context) {
        super(context);
    }

    public void setLiveId(long liveId) {
        mLiveId = liveId;
    }

    public void setChannelId(String channelId) {
        mChannelId = channelId;
    }

    public void setExplainingSize(int explainingSize) {
        mExplainingSize = explainingSize;
    }

    public void setOnLiveInteractJobListener(OnLiveInteractJobListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the content first: the bottom sheet's onCreate then gives the window the screen's width
        setContentView(R.layout.dialog_living_add_job_list);
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        mAdapter = new LiveSettingAndJobListDialog.JobSelectAdapter(pageInfo(), getContext(),
                Math.max(0, LiveConstants.maxPositionSelCount - mExplainingSize));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        View confirm = findViewById(R.id.btn_confirm);
        confirm.setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            addJobs(mAdapter.getSelectedIds());
        });
        addSubscription(submitForObservableWithBusy(new LiveJobListTask(LiveJobListTask.TYPE_ADD, mLiveId))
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

    private void addJobs(List<String> jobList) {
        if (jobList.isEmpty()) {
            IMCustomToast.showAlert(getContext(), "请选择要添加的职位");
            return;
        }
        addSubscription(submitForObservableWithBusy(new LiveAddJobListTask(mLiveId, mChannelId, jobList))
                .subscribe(new SimpleSubscriber<ResultStatusVo>() {
                    @Override
                    public void onNext(ResultStatusVo vo) {
                        super.onNext(vo);
                        setOnBusy(false);
                        if (vo == null || vo.status == -1) {
                            IMCustomToast.showFail(getContext(), vo == null || TextUtils.isEmpty(vo.msg) ? "添加失败，请稍后重试" : vo.msg);
                            return;
                        }
                        dismiss();
                        // 添加后回到讲解列表
                        if (mListener != null) {
                            mListener.openLivingJobDialog();
                        }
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
