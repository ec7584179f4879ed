package com.dortefen.bangjob.job.videointerview.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.databinding.JobCreateMultiInterBinding;
import com.dortefen.bangjob.databinding.JobMultiInterSuccessBinding;
import com.dortefen.bangjob.job.videointerview.JoinMultiInterHelper;
import com.dortefen.bangjob.job.videointerview.dialog.JobVideoTimePickerDialog;
import com.dortefen.bangjob.job.videointerview.task.JobListTask;
import com.dortefen.bangjob.job.videointerview.task.NewRoomTask;
import com.dortefen.bangjob.job.videointerview.vo.JobCreateMultiRoomVo;
import com.dortefen.bangjob.job.videointerview.vo.JobMemberVo;
import com.dortefen.bangjob.job.videointerview.vo.JobPositionResponse;
import com.dortefen.bangjob.job.videointerview.vo.JobTimeVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.protoconfig.module.bangjob.RouterPaths;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Creates a multi-person interview room: its job, its time (checked by the server) and up to
 * three people; then the new room's number and time.
 */
@Route(path = RouterPaths.JOB_MULTI_INTER_CREATE_ACTIVITY)
public class JobCreateMultiInterActivity extends RxActivity {
    public static final int REQUEST_ADD_MEMBER = 100;
    private static final int MEMBER_LIMIT = 3;

    private JobCreateMultiInterBinding binding;
    private JobPositionResponse.Position job;
    private JobTimeVo time;
    private ArrayList<JobMemberVo> members = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = JobCreateMultiInterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.jobCreateMultiSelectJobView.initTitle("面试职位", 0);
        binding.jobCreateMultiSelectTimeView.initTitle("面试时间", 0);
        binding.jobCreateMultiSelectInviteView.initTitle("面试人", 0, "最多" + MEMBER_LIMIT + "人");
        binding.jobCreateMultiSelectJobView.showNotView();
        binding.jobCreateMultiSelectTimeView.showNotView();
        binding.jobCreateMultiSelectInviteView.showNotView();
        binding.jobCreateMultiBackTv.setOnClickListener(v -> finish());
        binding.jobCreateMultiSelectJobView.setSelectClickListener(v -> pickJob());
        binding.jobCreateMultiSelectTimeView.setSelectClickListener(v -> pickTime());
        binding.jobCreateMultiSelectInviteView.setSelectClickListener(v ->
                JobAddMemberActivity.start(this, REQUEST_ADD_MEMBER, JobAddMemberActivity.FROM_CREATE_ROOM, members, MEMBER_LIMIT, null));
        binding.jobCreateMultiSelectInviteView.setDeleteCallback((item, index) -> {
            if (members.isEmpty()) {
                binding.jobCreateMultiSelectInviteView.showNotView();
            }
        });
        binding.jobCreateMultiCompleteTv.setOnClickListener(v -> create());
    }

    private void pickJob() {
        addSubscription(submitForObservableWithBusy(new JobListTask())
                .subscribe(new SimpleSubscriber<JobPositionResponse>() {
                    @Override
                    public void onNext(JobPositionResponse response) {
                        List<JobPositionResponse.Position> jobs = response == null || response.list == null
                                ? Collections.emptyList() : response.list;
                        if (jobs.isEmpty()) {
                            IMCustomToast.showFail(JobCreateMultiInterActivity.this, "暂无招聘中的职位");
                            return;
                        }
                        String[] titles = new String[jobs.size()];
                        for (int i = 0; i < titles.length; i++) {
                            titles[i] = jobs.get(i).title;
                        }
                        new AlertDialog.Builder(JobCreateMultiInterActivity.this).setItems(titles, (dialog, which) -> {
                            job = jobs.get(which);
                            binding.jobCreateMultiSelectJobView.showStrListView(Collections.singletonList(job.title));
                        }).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrormsg(e);
                    }
                }));
    }

    private void pickTime() {
        new JobVideoTimePickerDialog(this, time, true, null, (dialog, data) -> {
            time = data;
            binding.jobCreateMultiSelectTimeView.showStrListView(timeParts(data.timeStr));
        }).show();
    }

    private static List<String> timeParts(String timeStr) {
        List<String> parts = new ArrayList<>();
        for (String part : Arrays.asList(timeStr.split("\\|"))) {
            parts.add(part.trim());
        }
        return parts;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_MEMBER && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<JobMemberVo> picked = data.getParcelableArrayListExtra(JobAddMemberActivity.KEY_MEMBERS);
            members = picked == null ? new ArrayList<>() : picked;
            if (members.isEmpty()) {
                binding.jobCreateMultiSelectInviteView.showNotView();
            } else {
                binding.jobCreateMultiSelectInviteView.showImgListView(members);
            }
        }
    }

    private void create() {
        if (job == null) {
            IMCustomToast.showFail(this, "请选择面试职位");
            return;
        }
        if (time == null) {
            IMCustomToast.showFail(this, "请选择面试时间");
            return;
        }
        if (members.isEmpty()) {
            IMCustomToast.showFail(this, "请添加面试人");
            return;
        }
        String userList = JsonUtils.getJsonArray(members.toString()).toString();
        addSubscription(submitForObservableWithBusy(new NewRoomTask(String.valueOf(time.startDate.getTime() / 1000),
                String.valueOf(time.endDate.getTime() / 1000), job.infoId, userList))
                .subscribe(new SimpleSubscriber<JobCreateMultiRoomVo>() {
                    @Override
                    public void onNext(JobCreateMultiRoomVo room) {
                        if (room != null) {
                            showSuccess(room);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrormsg(e);
                    }
                }));
    }

    /** the room made: its number to copy or enter, its time; done closes the page */
    private void showSuccess(JobCreateMultiRoomVo room) {
        JobMultiInterSuccessBinding success = JobMultiInterSuccessBinding.inflate(getLayoutInflater());
        setContentView(success.getRoot());
        success.jobMultiSuccessTitleTv.setText("创建成功");
        success.jobMultiSuccessRoomIdTv.setText(room.roomId);
        List<String> parts = timeParts(room.time == null ? time.timeStr : room.time);
        success.jobMultiMonthTv.setText(parts.get(0));
        success.jobMultiWeekTv.setText(parts.size() > 1 ? parts.get(1) : "");
        String[] times = parts.size() > 2 ? parts.get(2).split("-") : new String[0];
        success.jobMultiStartTimeTv.setText(times.length > 0 ? times[0] : "");
        success.jobMultiEndTimeTv.setText(times.length > 1 ? times[1] : "");
        success.jobMultiTimesTv.setText(time.durationMin + "分钟");
        success.jobMultiSuccessCopyTv.setOnClickListener(v -> {
            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(room.roomId);
            IMCustomToast.showSuccess(this, "复制成功");
        });
        success.jobMultiJoinRoomImg.setOnClickListener(v -> JoinMultiInterHelper.joinMultiInterRoom(this, room.roomId));
        success.jobMultiSuccessCompleteTv.setOnClickListener(v -> finish());
        success.jobMultiSuccessContinueTv.setOnClickListener(v -> recreate());
    }
}
