/*
 * Shows the first publishing step: the user picks one industry from a server list, and the chosen
 * industry's id is passed on to the job tag screen. onCreate reads the strategy from the launch
 * intent, builds the header, bottom button and loading view, creates the adapter, and then starts
 * the request. The views must exist before the request begins because its callbacks use
 * loadingHelper and mAdapter. mSelected is shared by the row click handler, the row binding that
 * paints the selected style, and the next-step check. The back key is consumed, so the screen can
 * only be left through the next button or the header's exit text.
 */
package com.dortefen.client.module.job.publish.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.module.job.publish.R;
import com.dortefen.client.module.job.publish.common.JobPublishStrategyHelper;
import com.dortefen.client.module.job.publish.task.JobGetIndustoryListTask;
import com.dortefen.client.module.job.publish.view.widgets.JobPublishStepTitle;
import com.dortefen.client.module.job.publish.vo.JobGetInduRespVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

@Route(path = "/jobpublish/select_indu_act")
public class JobPublishSelectIndActivity extends RxActivity implements View.OnClickListener {

    private JobPublishStepTitle mHeader;
    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<JobGetInduRespVo> mAdapter;
    private LoadingHelper loadingHelper;
    private List<JobGetInduRespVo> mData;
    private View btn_bottom;

    int mSelected = -1;/*选中Item的位置，-1表示未选中*/

    /**
     * Strategy received from the caller; it is forwarded unchanged to the job tag screen.
     */
    private int strategy = JobPublishStrategyHelper.STRATEGY_A;

    private JobUserInfo jobUserInfo = JobUserInfo.getInstance();

    /**
     * Callers pass one of the JobPublishStrategyHelper constants; onCreate reads it back under
     * KEY_STRATEGY and defaults to STRATEGY_A.
     */
    public static void start(Context context, int strategy){
        Intent intent = new Intent(context, JobPublishSelectIndActivity.class);
        intent.putExtra(JobPublishStrategyHelper.KEY_STRATEGY,strategy);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent()!=null){
            strategy = getIntent().getIntExtra(JobPublishStrategyHelper.KEY_STRATEGY,JobPublishStrategyHelper.STRATEGY_A);
        }

        setContentView(R.layout.cm_jobpublish_select_indu_act);
        initView();
        initRecycleView();
        getDataFromServer();
        ZCMTrace.trace("bjob_pub_guide_show_indu_page");
    }

    /**
     * 获取服务端数据
     */
    private void getDataFromServer() {
        // The subscription is registered through addSubscription so it is tied to this activity. A
        // success result is handed to handleIndusResp, and an error shows the failed layout, which
        // has a tap-to-retry handler.
        Subscription jobGetIndusrstoryRequestSubscription = new JobGetIndustoryListTask().exeForObservable()
                .subscribe(new SimpleSubscriber<List<JobGetInduRespVo>>() {
                    @Override
                    public void onNext(List<JobGetInduRespVo> indus) {
                        super.onNext(indus);
                        handleIndusResp(indus);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingHelper.onFailed();
                    }
                });
        addSubscription(jobGetIndusrstoryRequestSubscription);
    }

    private void handleIndusResp(List<JobGetInduRespVo> indus) {
        // A null or empty list is treated the same as a failed request, so the user sees the retry
        // layout instead of a blank list.
        if(indus!=null && !indus.isEmpty()) {
            loadingHelper.onSucceed();
            // mData keeps the same list the adapter shows, so positions from row clicks index
            // directly into it in openNextStep.
            mData = indus;
            mAdapter.addData(indus);
            mAdapter.notifyDataSetChanged();
        }else{
            loadingHelper.onFailed();
        }
    }

    private void initView() {
        this.mHeader = (JobPublishStepTitle) findViewById(R.id.st_title);
        this.mHeader.setRightText(getResources().getString(R.string.cm_jobpublish_title_exit));
        // Both the header listener and the bottom-button listener delegate to onClick, which
        // dispatches on the clicked view's id.
        this.mHeader.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                JobPublishSelectIndActivity.this.onClick(view);
            }
        });
        this.mHeader.setIndexCount(3, 0);
        this.mRecyclerView = (RecyclerView)findViewById(R.id.cm_jobpublish_recyclerview);
        this.btn_bottom = findViewById(R.id.btn_bottom);
        this.btn_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                JobPublishSelectIndActivity.this.onClick(view);
            }
        });
        // Whenever the failed or no-data layout is inflated, a click on it starts
        // getDataFromServer again.
        this.loadingHelper = new LoadingHelper(this, (ViewGroup)this.findViewById(R.id.layout_loading), new LoadingHelper.DefaultInflateListener() {
            @Override
            public void onFailedOrNoneDataLayoutInflate(LoadingHelper loadingHelper, View view, int layoutId) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        getDataFromServer();
                    }
                });
            }
        });

        loadingHelper.setNoneDataLayoutId(R.layout.cm_jobpublish_ist_nodata_item);

    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        List<JobGetInduRespVo> mdata = new ArrayList<JobGetInduRespVo>();
        for (int i = 0; i < 10; i++) {
            JobGetInduRespVo temp = new JobGetInduRespVo();
            mdata.add(temp);
        }
        // Rows are created only from this layout; binding and click handling happen in ViewHolder.
        mAdapter = new BaseRecyclerAdapter<JobGetInduRespVo>(this) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.cm_jobpublish_select_indu_item_layout, parent, false);
                return new ViewHolder(view);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);

        int clickedId = view.getId();


        if(clickedId==R.id.btn_bottom){
            ZCMTrace.trace("bjob_pub_guide_indu_next_btn_click");
            // mSelected stays -1 until a row is tapped, so pressing next before any choice only
            // shows a toast.
            if(mSelected ==-1){
                IMCustomToast.makeText(this,"请选择一个行业",1).show();
            }else{
                openNextStep();
            }
        }else if(clickedId==R.id.tv_right_title){
            // Exiting switches the main page tab with the "tanlent" key as it stands, then closes
            // this screen without publishing.
            Docker.getGlobalVisitor().changeJobMainPageTab(this,"tanlent");
            ZCMTrace.trace("bjob_pub_guide_indu_skip_btn_click");
            ZCMTrace.trace("bjob_pub_guide_show_s_a_skipbtn");
            Finish();
        }

    }

    /**
     * 进入第二步
     */
    private void openNextStep(){
        // The size check keeps mData.get in range. For example, with 5 industries, mSelected 4
        // passes and mSelected 5 would not; a null mData skips navigation.
        if(mData!=null&&mData.size()>mSelected){
            JobGetInduRespVo item = mData.get(mSelected);
            // The tag screen is still started from this finishing activity, so this step does not
            // stay on the back stack.
            Finish();
            // A null job name is passed on this path; only the strategy helper's type "3" path
            // supplies one.
            JobPublishSelectJobTagActivity.start(this,item.getIndustryid(), strategy,null);
        }
    }


    /**
     * 更新选中的行业
     */
    private void changeInduSelect(int index){
        ZCMTrace.trace("bjob_pub_guide_show_indu_tag_click");
        // Tapping the row that is already selected changes nothing. The trace event is still
        // logged on every tap.
        if(mSelected != index) {
            mSelected = index;
            // The bottom button is enabled only after the first selection; its starting state
            // comes from the layout.
            btn_bottom.setEnabled(true);
        }
    }


    class ViewHolder extends BaseViewHolder<JobGetInduRespVo> {
        public TextView mTitle;
        public TextView tv_des;
        public LinearLayout mContainer;
        public ViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView)itemView.findViewById(R.id.tv_title);
            tv_des = (TextView)itemView.findViewById(R.id.tv_des);
            mContainer = (LinearLayout)itemView.findViewById(R.id.ll_item_container);



        }

        @Override
        public void onBind(JobGetInduRespVo data, final int position) {
            this.mTitle.setText(data.getFirstclass());
            this.tv_des.setText(data.getSecondclass());
            this.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // position is captured when the row is bound, and the full
                    // notifyDataSetChanged re-binds every row so the old selection goes back to
                    // the normal style.
                    changeInduSelect(position);
                    mAdapter.notifyDataSetChanged();
                }
            });
            // Every bind sets both styles explicitly, so a recycled view never keeps the colors of
            // its previous row.
            if(mSelected ==position){
                mTitle.setTextColor(getResources().getColor(R.color.yellow_background));
                tv_des.setTextColor(getResources().getColor(R.color.yellow_background));
                mContainer.setBackgroundResource(R.drawable.bg_job_select_indu_item_selected);
            }else{
                mTitle.setTextColor(getResources().getColor(R.color.color_111));
                tv_des.setTextColor(getResources().getColor(R.color.color_9fa4b0));
                mContainer.setBackgroundResource(R.drawable.bg_job_select_indu_item);
            }
        }
    }


    private void Finish(){
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so back does not close this step.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
