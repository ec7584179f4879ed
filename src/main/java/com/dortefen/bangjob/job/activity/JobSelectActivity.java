package com.dortefen.bangjob.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.task.TalentJobPositionTask;
import com.dortefen.bangjob.job.vo.JobPositionListBean;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.base.RxActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择职位：选中后以 job_result_fe_key 返回职位的json
 */
public class JobSelectActivity extends RxActivity {

    public static final String KEY_TITLE = "title";
    public static final String KEY_RESULT = "job_result_fe_key";

    private final List<JobPositionListBean.JobPositionBean> mJobs = new ArrayList<>();

    public static Intent startJobSelectActivity(Activity activity, String title) {
        Intent intent = new Intent(activity, JobSelectActivity.class);
        intent.putExtra(KEY_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_plain_page);
        IMHeadBar headBar = findViewById(R.id.job_plain_headbar);
        headBar.setTitle(getIntent().getStringExtra(KEY_TITLE));
        headBar.enableDefaultBackEvent(this);
        ListView listView = findViewById(R.id.job_plain_list);
        listView.setVisibility(View.VISIBLE);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra(KEY_RESULT, JsonUtils.toJson(mJobs.get(position)));
            setResult(RESULT_OK, data);
            finish();
        });
        setOnBusy(true);
        addSubscription(new TalentJobPositionTask().exeForObservable().subscribe(new SimpleSubscriber<JobPositionListBean>() {
            @Override
            public void onNext(JobPositionListBean bean) {
                setOnBusy(false);
                mJobs.clear();
                adapter.clear();
                if (bean != null && bean.infoList != null) {
                    for (JobPositionListBean.JobPositionBean job : bean.infoList) {
                        if (job != null) {
                            mJobs.add(job);
                            adapter.add(job.infoName);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                setOnBusy(false);
                showErrormsg(e);
            }
        }));
    }
}
