package com.dortefen.bangjob.job.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.databinding.JobWorkbenchFragmentBinding;
import com.dortefen.client.framework.base.RxFragment;

/**
 * 工作台：职位管理页的默认页签，带认证引导浮层
 */
public class JobWorkbenchFragment extends RxFragment {

    /**
     * 认证引导是否已点过（各管理页共用），点过后不再弹出
     */
    public static boolean ISCLICKAUTHGUIDE = false;

    private JobWorkbenchFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = JobWorkbenchFragmentBinding.inflate(inflater, container, false);
        binding.jobWorkbenchBar.setTitle(getString(R.string.job_workbench_title));
        binding.guideSupernatant.setVisibility(ISCLICKAUTHGUIDE ? View.GONE : View.VISIBLE);
        binding.guideSupernatantBtn.setOnClickListener(v -> {
            ISCLICKAUTHGUIDE = true;
            binding.guideSupernatant.setVisibility(View.GONE);
        });
        return binding.getRoot();
    }
}
