/*
 * Hosts a JobBPositionSelectView for picking a job category, preselecting the sub-category id
 * passed in the Intent when there is one. Selecting an item asks JobCateManager for that
 * category's template info with the job id; the page closes when a "job_cate_click" event arrives
 * on the RxBus, not directly on selection. Back presses go through the select view's canFinish
 * check, so the view can keep the page open.
 */
package com.dortefen.client.module.number.publish.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.Interface.Event;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.util.StatusBarUtil;
import com.dortefen.client.module.number.publish.util.rxbus.RxBus;
import com.dortefen.client.module.number.publish.utils.HeadTitleUtils;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.newcategory.IPositionSelect;
import com.dortefen.client.module.number.publish.view.newcategory.JobBPositionSelectView;
import com.dortefen.client.module.number.publish.view.newcategory.bean.NewCateItem;
import com.dortefen.client.module.number.publish.view.widgets.PublishHeadBar;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PositionCateSelectActivity extends BaseActivity implements ITracePage, JobBPositionSelectView.IParent {
    /**
     * Intent extra keys read by intentData; both are optional and leave their fields null when
     * absent.
     */
    public static final String PARAM_INPUT_SUB = "sub_cateid";
    public static final String PARAM_INPUT_JOB = "jobId";

    public static final String TAG = "PositionCateSelectActivity";


    private PublishHeadBar mHeadBar;

    private JobBPositionSelectView mSelectJobView;
    /**
     * 页面内容承载
     */
    private FrameLayout mContentView;
    /**
     * 二级类目ID
     */
    private String subCateId;

    private String jobId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatus(true);
        setContentView(R.layout.cm_number_activity_position_cate);
        // intentData must run before initView, because the title and the preselected item are
        // built from jobId and subCateId.
        intentData();
        initView();
        initObserver();

    }


    private void intentData() {
        Intent intent = getIntent();
        if (intent.hasExtra(PARAM_INPUT_SUB)) {
            subCateId = intent.getStringExtra(PARAM_INPUT_SUB);

        }
        if (intent.hasExtra(PARAM_INPUT_JOB)) {
            jobId = intent.getStringExtra(PARAM_INPUT_JOB);
        }

    }

    private void initView() {
        mHeadBar = findViewById(R.id.title_bar);
        setupStatusBar();
        mContentView = findViewById(R.id.cm_number_position_content);
        ArrayList<NewCateItem> list = new ArrayList<>();

        LinkedHashMap map = new LinkedHashMap();
        mHeadBar.setTitle(HeadTitleUtils.getHeadTitle(jobId));
        // entrance "1" means no preset sub-category and an empty selection list; "2" means one
        // item carrying subCateId is preselected.
        if (TextUtils.isEmpty(subCateId)) {
            map.put("entrance", "1");
        } else {

            NewCateItem item = new NewCateItem();
            item.setCateId(subCateId);
            list.add(item);
            map.put("entrance", "2");
        }
        ZpTrace.build(this, "zp_publish_cate_select_page_show", "zp_publish_cate_select")
                .withEx1(JsonUtils.toJson(map))
                .trace();
        // The back arrow traces its click and then goes through onBackPressed, so it gets the same
        // canFinish check as the system back key.
        mHeadBar.setOnBackClickListener((v) -> {
            ZpTrace.build(this, "zp_publish_cate_select_page_back_click", "zp_publish_cate_select")
                    .trace();
            onBackPressed();
        });

        // This activity is passed both as the context and as the IParent, whose getInfoId supplies
        // jobId.
        mSelectJobView = new JobBPositionSelectView(this, this);

        mSelectJobView.setSelectList(list);

        mContentView.addView(mSelectJobView);

        mSelectJobView.setPositionSelect(new IPositionSelect() {
            @Override
            public void onSelectItem(NewCateItem item) {
                if (item == null) {
                    return;
                }
                // The page is not closed here; it finishes when the resulting job_cate_click event
                // reaches the observer set up in initObserver.
                JobCateManager.getInstance().getCateTemplateInfo(item.getCateId(), jobId, PositionCateSelectActivity.this);

                Logger.d(TAG, "PositionCateSelectActivity---" + item.getCateId());
            }

            @Override
            public void onFinishView() {

            }
        });

    }

    private void setupStatusBar() {
        View statusView = findViewById(R.id.publish_status_bar_placeholder);
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        }
    }


    @Override
    public void onBackPressed() {
        if (mSelectJobView == null) {
            super.onBackPressed();
            return;
        }
        // When canFinish returns false the press is swallowed and the activity stays open.
        boolean canFinish = mSelectJobView.canFinish();
        if (canFinish) {
            super.onBackPressed();
        }
    }


    /**
     * Every job_cate_click event finishes this page, whatever its payload; the subscription is
     * handed to addDisposable.
     */
    private void initObserver() {
        addDisposable(RxBus.getInstance().toObservableOnMain("job_cate_click")
                .subscribe(new Consumer<Event>() {
                    @Override
                    public void accept(Event event) throws Exception {
                        Logger.d(TAG, "PositionCateSelectActivity---job_cate_click");
                        finish();
                    }
                }));
    }

    @Override
    public String getTracePageName() {
        PageInfo pageInfo = new PageInfo(this);
        return pageInfo.toPageInfoName();
    }

    /**
     * Returns jobId, which stays null when the Intent had no job extra.
     */
    @Override
    public String getInfoId() {
        return jobId;
    }
}
