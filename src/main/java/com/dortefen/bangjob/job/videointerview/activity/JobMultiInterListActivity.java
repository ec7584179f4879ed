package com.dortefen.bangjob.job.videointerview.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.databinding.JobMultiInterListBinding;
import com.dortefen.bangjob.job.videointerview.JoinMultiInterHelper;
import com.dortefen.bangjob.job.videointerview.fragment.JobMultiInterListFragment;
import com.dortefen.bangjob.job.videointerview.task.GetMultiWaitListTask;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.protoconfig.module.bangjob.RouterPaths;

/**
 * The multi-person interviews: the waiting and the finished rooms in two tabs, a room to create,
 * and a room to enter by its number.
 */
@Route(path = RouterPaths.JOB_MULTI_INTER_LIST_ACTIVITY)
public class JobMultiInterListActivity extends RxActivity {
    private JobMultiInterListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = JobMultiInterListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.jobMultiListViewpager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        binding.jobMultiCreateWaitInvite.setChecked(true);
        binding.jobMultiCreateGroupContainer.setOnCheckedChangeListener((group, checkedId) ->
                binding.jobMultiListViewpager.setCurrentItem(checkedId == R.id.job_multi_create_pass_invite ? 1 : 0));
        binding.jobMultiListViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                (position == 1 ? binding.jobMultiCreatePassInvite : binding.jobMultiCreateWaitInvite).setChecked(true);
            }
        });
        binding.jobMultiCreateRoomIcon.setOnClickListener(v ->
                ARouter.getInstance().build(RouterPaths.JOB_MULTI_INTER_CREATE_ACTIVITY).navigation(this));
        binding.jobMultiJoinRoomImg.setOnClickListener(v ->
                JoinMultiInterHelper.joinMultiInterRoom(this, binding.jobMultiEdit.getText().toString().trim()));
    }

    private static class TabAdapter extends FragmentPagerAdapter {

        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return JobMultiInterListFragment.newInstance(position == 1
                    ? GetMultiWaitListTask.INTERVIEWED_LIST : GetMultiWaitListTask.WAIT_LIST);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
