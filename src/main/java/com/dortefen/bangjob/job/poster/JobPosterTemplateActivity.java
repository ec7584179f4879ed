/*
 * Lists poster templates in a grid and opens the poster editor for the tapped one. ARouter
 * injection fills infoId from the intent before the views are built. loadData then fetches the
 * template list through the loading helper, which also runs loadData again when its retry view is
 * clicked. A placeholder item with isMore set is appended to every non-empty result and removed
 * again before the list is handed to the editor. The column count follows the window width and is
 * recomputed when the configuration changes.
 */
package com.dortefen.bangjob.job.poster;

import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.poster.holder.JobTemplateItemAdapter;
import com.dortefen.bangjob.job.poster.task.GetPosterTemplateListTask;
import com.dortefen.client.module.boss.community.vo.ListResponse;
import com.dortefen.bangjob.job.poster.vo.PosterTemplateVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.adapter.OnItemClickListener;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.api.APIFactory;
import com.dortefen.client.framework.protoconfig.module.jobposter.JobPosterRouter;
import com.dortefen.client.framework.utils.WeakCache;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class JobPosterTemplateActivity extends RxActivity implements IMHeadBar.IOnBackClickListener, OnItemClickListener<PosterTemplateVo> {

    private RecyclerView recyclerView;
    private JobTemplateItemAdapter adapter;
    private GridLayoutManager layoutManager;
    private LoadingHelper loadingHelper;
    private GetPosterTemplateListTask modelsTask;
    /**
     * Package-private so the generated injector can assign it; it stays null when no info_id extra
     * is passed.
     */
    String infoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before infoId is used, because it reads the info_id extra into the field.
        ARouter.getInstance().inject(this);

        setContentView(R.layout.activity_job_poster_template);
        initView();
        // Created once and reused by every retry from the loading helper.
        modelsTask = new GetPosterTemplateListTask();
        loadData();
        ZCMTrace.trace(pageInfo(), "bjob_job_poster_chose_show");
    }


    private void initView() {
        IMHeadBar headBar = findViewById(R.id.head_bar);
        headBar.setOnBackClickListener(this);
        loadingHelper = new LoadingHelper(this, (ViewGroup) findViewById(R.id.loading_container), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                loadData();
            }
        });
        recyclerView = findViewById(R.id.recycle_view);
        adapter = new JobTemplateItemAdapter(pageInfo(), this);
        adapter.setTemplateItemListener(this);
        layoutManager = new GridLayoutManager(this, getSpanCount());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A position equal to the adapter's item count spans the whole row; every other
                // item takes one column.
                return adapter.getItemCount() == position ? layoutManager.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    private void loadData() {
        loadingHelper.onLoading();
        modelsTask.exec(getCompositeSubscription(), new SimpleSubscriber<ListResponse<PosterTemplateVo>>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure hands the loading helper its failed state, whose click listener set in
                // initView calls loadData again.
                loadingHelper.onFailed();
            }

            @Override
            public void onNext(ListResponse<PosterTemplateVo> data) {
                if (isEmpty(data)) {
                    loadingHelper.onNoneData();
                    return;
                }

                // Trailing placeholder item for "more"
                PosterTemplateVo moremodel = new PosterTemplateVo();
                moremodel.isMore = true;
                // data.list must be mutable, because the placeholder is added to it in place
                // before it becomes the adapter's data.
                data.list.add(moremodel);

                adapter.setData(data.list);
                adapter.notifyDataSetChanged();
                loadingHelper.onSucceed();
            }

            private boolean isEmpty(ListResponse<PosterTemplateVo> data) {
                return data == null || data.list == null || data.list.isEmpty();
            }
        });
    }

    @Override
    public void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onItemClick(View view, int position, PosterTemplateVo data) {
        List<PosterTemplateVo> list = adapter.getData();
        // Scans from the end and removes only the last isMore item. The list is then passed
        // through WeakCache by key, together with the tapped template's id and infoId.
        for (int i = list.size() - 1; i >= 0; i--) {
            PosterTemplateVo vo = list.get(i);
            if (vo != null && vo.isMore) {
                list.remove(i);
                break;
            }
        }
        String listKey = WeakCache.put(list);
        APIFactory.api(JobPosterRouter.class).startPostEdit(listKey, data.id, infoId);

        ZCMTrace.trace(pageInfo(), "bjob_job_poster_template_click", String.valueOf(data.id));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputed here because the window width, and with it the column count, can change
        // without the activity being recreated.
        layoutManager.setSpanCount(getSpanCount());
    }

    private int getSpanCount() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Example: 1080 px wide at 3 px per dp gives (1080 - 72) / 348 = 2, raised to the minimum
        // of 3; 1920 px wide gives (1920 - 72) / 348 = 5 columns.
        int columns = (size.x - ScreenUtils.dp2px(this, 24)) / ScreenUtils.dp2px(this, 116);
        return Math.max(columns, 3);
    }
}
