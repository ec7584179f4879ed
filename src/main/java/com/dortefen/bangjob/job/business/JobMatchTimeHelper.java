package com.dortefen.bangjob.job.business;

import android.app.Dialog;
import android.text.TextUtils;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.databinding.JobSelectMatchTimeBinding;
import com.dortefen.bangjob.job.adapter.JobSelectMatchAdapter;
import com.dortefen.bangjob.job.model.vo.JobMatchTimeVo;
import com.dortefen.bangjob.job.proxy.JobSelectMatchTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;

/**
 * 职位期望匹配：拉取职位的匹配选项并弹出选择页，选中一项后打开它的地址
 */
public class JobMatchTimeHelper {

    public static void startJobMatchHelper(String jobId, RxActivity activity) {
        if (activity == null || TextUtils.isEmpty(jobId)) {
            return;
        }
        activity.addSubscription(activity.submitForObservableWithBusy(new JobSelectMatchTask(jobId))
                .subscribe(new SimpleSubscriber<JobMatchTimeVo>() {
                    @Override
                    public void onNext(JobMatchTimeVo vo) {
                        super.onNext(vo);
                        if (vo != null && !activity.isFinishing()) {
                            show(activity, vo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorResultHelper.showErrorMsg(e);
                    }
                }));
    }

    private static void show(RxActivity activity, JobMatchTimeVo vo) {
        Dialog dialog = new Dialog(activity, R.style.dialog_goku);
        JobSelectMatchTimeBinding binding = JobSelectMatchTimeBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.jobSelectMatchHeadBar.setTitle(vo.title);
        binding.jobSelectMatchHeadBar.setOnBackClickListener(view -> dialog.dismiss());
        binding.jobSelectMatchContentTv.setText(vo.content);
        JobSelectMatchAdapter adapter = new JobSelectMatchAdapter(activity, vo.list);
        binding.jobSelectMatchGrid.setAdapter(adapter);
        binding.jobSelectMatchGrid.setOnItemClickListener((parent, view, position, id) -> {
            adapter.setSeclectPosition(position);
            adapter.notifyDataSetChanged();
            String url = vo.list.get(position).url;
            if (!TextUtils.isEmpty(url)) {
                ZPRouter.jump(activity, url);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
