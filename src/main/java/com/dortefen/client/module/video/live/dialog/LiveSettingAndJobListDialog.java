package com.dortefen.client.module.video.live.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxBottomSheetDialog;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.ClickRecyclerAdapter;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.activity.LiveAnchorActivity;
import com.dortefen.client.module.video.live.constant.LiveConstants;
import com.dortefen.client.module.video.live.listener.OnLiveSettingDialogListener;
import com.dortefen.client.module.video.live.task.LiveBookingTask;
import com.dortefen.client.module.video.live.task.LiveJobListTask;
import com.dortefen.client.module.video.live.task.StartLiveTask;
import com.dortefen.client.module.video.live.vo.JobInfoVo;
import com.dortefen.client.module.video.live.vo.JobListInfoVo;
import com.dortefen.client.module.video.live.vo.LiveInfoVo;
import com.dortefen.client.module.video.live.vo.LiveTimeVo;
import com.dortefen.client.module.video.live.vo.ResultStatusVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播设置：直播标题与要讲解的职位，确认后开播（或按选中的时间预约直播）
 */
public class LiveSettingAndJobListDialog extends RxBottomSheetDialog implements View.OnClickListener {
    private long mLiveId;
    private LiveTimeVo mLiveTime;
    private int mLiveType;
    private OnLiveSettingDialogListener mListener;
    private EditText mEtTitle;
    private IMTextView mTvLiveTime;
    private JobSelectAdapter mAdapter;

    public LiveSettingAndJobListDialog(Context context) {
        super(context);
    }

    public void setLiveId(long liveId) {
        mLiveId = liveId;
    }

    public void setLiveTime(LiveTimeVo liveTime) {
        mLiveTime = liveTime;
    }

    public void setLiveType(int liveType) {
        mLiveType = liveType;
    }

    public void setOnLiveSettingDialogListener(OnLiveSettingDialogListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the content first: the bottom sheet's onCreate then gives the window the screen's width
        setContentView(R.layout.dialog_live_setting_job_list);
        super.onCreate(savedInstanceState);
        mEtTitle = findViewById(R.id.et_live_title);
        mTvLiveTime = findViewById(R.id.tv_live_time);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        mAdapter = new JobSelectAdapter(pageInfo(), getContext(), LiveConstants.maxPositionSelCount);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        // 预约时展示选中的开播时间
        if (isBooking()) {
            mTvLiveTime.setVisibility(View.VISIBLE);
            mTvLiveTime.setText(mLiveTime.timeStr);
        } else {
            mTvLiveTime.setVisibility(View.GONE);
        }
        loadJobList();
    }

    private boolean isBooking() {
        return mLiveType == LiveAnchorActivity.TYPE_PAGE_CREATE && mLiveTime != null && mLiveTime.startDate != null;
    }

    private void loadJobList() {
        addSubscription(submitForObservableWithBusy(new LiveJobListTask(LiveJobListTask.TYPE_ALL, mLiveId))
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

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.btn_close) {
            dismiss();
        } else if (v.getId() == R.id.btn_confirm) {
            confirm();
        }
    }

    private void confirm() {
        String title = mEtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            IMCustomToast.showAlert(getContext(), "请输入直播标题");
            return;
        }
        List<String> jobList = mAdapter.getSelectedIds();
        if (jobList.isEmpty()) {
            IMCustomToast.showAlert(getContext(), "请选择直播讲解的职位");
            return;
        }
        if (isBooking()) {
            book(title, jobList);
        } else {
            start(title, jobList);
        }
    }

    private void start(String title, List<String> jobList) {
        ZCMTrace.trace(pageInfo(), "zcm_live_position_shelf_start_click");
        addSubscription(submitForObservableWithBusy(new StartLiveTask(mLiveId, title, null, null, jobList))
                .subscribe(new SimpleSubscriber<LiveInfoVo>() {
                    @Override
                    public void onNext(LiveInfoVo liveInfo) {
                        super.onNext(liveInfo);
                        setOnBusy(false);
                        // status 1 为开播成功，其余展示失败原因
                        if (liveInfo == null || liveInfo.status != 1) {
                            IMCustomToast.showFail(getContext(), liveInfo == null || TextUtils.isEmpty(liveInfo.msg) ? "开播失败，请稍后重试" : liveInfo.msg);
                            return;
                        }
                        dismiss();
                        if (mListener != null) {
                            mListener.startLive(liveInfo);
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

    private void book(String title, List<String> jobList) {
        addSubscription(submitForObservableWithBusy(new LiveBookingTask(mLiveTime.startDate.getTime(), title, null, null, jobList))
                .subscribe(new SimpleSubscriber<ResultStatusVo>() {
                    @Override
                    public void onNext(ResultStatusVo vo) {
                        super.onNext(vo);
                        setOnBusy(false);
                        if (vo == null || vo.status == -1) {
                            IMCustomToast.showFail(getContext(), vo == null || TextUtils.isEmpty(vo.msg) ? "预约失败，请稍后重试" : vo.msg);
                            return;
                        }
                        IMCustomToast.showSuccess(getContext(), TextUtils.isEmpty(vo.msg) ? "预约成功" : vo.msg);
                        dismiss();
                        if (mListener != null) {
                            mListener.bookSuccess();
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

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 可多选的职位列表，最多选 maxCount 个
     */
    static class JobSelectAdapter extends ClickRecyclerAdapter<JobInfoVo> {
        private final List<String> mSelected = new ArrayList<>();
        private final int mMaxCount;

        JobSelectAdapter(PageInfo pageInfo, Context context, int maxCount) {
            super(pageInfo, context);
            mMaxCount = maxCount;
            setOnItemClickListener((view, position, data) -> {
                WmdaAgent.onViewClick(view);
                if (data == null || TextUtils.isEmpty(data.infoId)) {
                    return;
                }
                if (mSelected.contains(data.infoId)) {
                    mSelected.remove(data.infoId);
                } else if (mSelected.size() >= mMaxCount) {
                    IMCustomToast.showAlert(view.getContext(), "最多选择" + mMaxCount + "个职位");
                    return;
                } else {
                    mSelected.add(data.infoId);
                }
                view.setSelected(mSelected.contains(data.infoId));
            });
        }

        List<String> getSelectedIds() {
            return new ArrayList<>(mSelected);
        }

        @Override
        public BaseViewHolder<JobInfoVo> onCreateNormalViewHolder(ViewGroup parent, int viewType) {
            return new Holder(mInflater.inflate(R.layout.item_live_job_select, parent, false));
        }

        class Holder extends BaseViewHolder<JobInfoVo> {
            private final IMTextView mTvTitle;
            private final IMTextView mTvSalary;
            private final IMTextView mTvCity;

            Holder(View itemView) {
                super(itemView);
                mTvTitle = itemView.findViewById(R.id.tv_title);
                mTvSalary = itemView.findViewById(R.id.tv_salary);
                mTvCity = itemView.findViewById(R.id.tv_city);
            }

            @Override
            public void onBind(JobInfoVo data, int position) {
                super.onBind(data, position);
                if (data == null) {
                    return;
                }
                mTvTitle.setText(data.title);
                mTvSalary.setText(data.salary);
                mTvCity.setText(data.cityName);
                itemView.setSelected(mSelected.contains(data.infoId));
            }
        }
    }
}
