/*
 * Shows a list of job posts, each with view and application counts and a button to pin the post to
 * the top. Every time the screen resumes, initData empties the shared list and subscribes
 * getTopData, which chains two list requests. Each batch of results goes through refreshView into
 * one ArrayList that the adapter also holds. Tapping a pin button runs the auth-guide check, then
 * either asks the user to verify or opens a web page carrying the post's delegate object. A load
 * failure swaps in the error view, and tapping that view reloads.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.business.activity.BusinessProductWebActivity;
import com.dortefen.bangjob.business.model.vo.BusinessProductDelegateVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.job.GetJobListData;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.common.utils.log.Logger;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.dortefen.bangjob.common.view.layoutmanager.FullyLinearLayoutManager;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.model.vo.JobGuideAuthVo;
import com.dortefen.bangjob.job.model.vo.JobJobManagerListVo;
import com.dortefen.cf.view.annotation.ContentView;
import com.dortefen.cf.view.annotation.ViewInject;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

@ContentView(R.layout.activity_job_set_top)
public class JobSetTopListActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    @ViewInject(R.id.headbar)
    private IMHeadBar          headBar;
    @ViewInject(R.id.recycler_data_view)
    private RecyclerView       recyclerView;
    @ViewInject(R.id.error_view)
    private View               errorView;
    @ViewInject(R.id.scroll_view)
    private ViewGroup          scroll_view;
    @ViewInject(R.id.position_nothing)
    private ViewGroup          position_nothing;

    /**
     * Backing data shared by reference with myAdapter. refreshView appends to it and initData
     * clears it, so both the activity and the adapter always see the same contents.
     */
    private ArrayList<JobJobManagerListVo> list    = new ArrayList<>();

    private MyAdapter          myAdapter;

    /**
     * Runs on every onResume and on an error-view tap, so the list is rebuilt from scratch each
     * time. Clearing and notifying first stops the adapter from showing stale rows while the new
     * requests run.
     */
    private void initData() {
        list.clear();
        myAdapter.notifyDataSetChanged();
        addSubscription(getTopData());
    }

    private void initListener() {
        // The activity itself handles this click in onClick, where the error-view id triggers a
        // reload.
        errorView.setOnClickListener(this);
        headBar.setOnBackClickListener(this);
    }

    /**
     * Must run before initData, because initData calls notifyDataSetChanged on myAdapter, which is
     * created here. onCreate runs before onResume, so that order holds.
     */
    private void initView() {
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        myAdapter = new MyAdapter(mContext, list);
        recyclerView.setAdapter(myAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
    }

    /**
     * Non-cancelable alert shown when a post's auth state is 0. The confirm button opens
     * JobAuthenticationActivity, and the cancel listener takes no action of its own.
     */
    private void recommendVerifyDialog(final Context context, String name) {
        IMAlert.Builder builder = new IMAlert.Builder(context);
        builder.setTitle(name);
        builder.setEditable(false);
        builder.setPositiveButton("去认证", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                Intent intent = new Intent(context, JobAuthenticationActivity.class);
                mContext.startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {

            }
        });
        IMAlert alert = builder.create();
        alert.show();
    }

    /**
     * Appends rather than replaces, so the two chained requests in getTopData add up into one
     * list. For example, 9 jobs and then 6 jobs give 15 rows.
     */
    private void refreshView(ArrayList<JobJobManagerListVo> vos) {
        list.addAll(vos);
        // A successful load after an earlier failure hides the error view again and brings the
        // content back.
        if (errorView.getVisibility() == View.VISIBLE) {
            errorView.setVisibility(View.GONE);
            scroll_view.setVisibility(View.VISIBLE);
        }
        // The empty placeholder shows only when the list is still empty after this batch. An empty
        // second batch after an empty first one therefore shows position_nothing.
        if (list.size() > 0) {
            Logger.trace("bjob_settop_listview_show");
            position_nothing.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Passes the same list the adapter already holds, so in effect this only triggers a
            // full redraw.
            myAdapter.setList(list);
        } else {
            position_nothing.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            Logger.trace("bjob_settop_listview_empty");
        }
    }

    /**
     * Binds each JobJobManagerListVo to one row and routes pin-button taps into the auth check.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context                        mContext;
        ArrayList<JobJobManagerListVo> list;

        public MyAdapter(Context context, ArrayList<JobJobManagerListVo> list) {
            this.mContext = context;
            this.list = list;
        }

        public void setList(ArrayList<JobJobManagerListVo> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.job_set_top_list_item, parent, false);
            RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;
                final JobJobManagerListVo vo = list.get(position);
                viewHolder.browseTV.setText("浏览" + vo.getLookNum());
                viewHolder.submitTV.setText("投递" + vo.getJobResume());
                viewHolder.jobNameTV.setText(vo.getTitle() );
                // Posts already pinned get a disabled button. Only unpinned rows get a click
                // listener.
                if(vo.getBusinessProductDelegateVo().isTop()){
                    viewHolder.setTopBT.setText("置顶中");
                    viewHolder.setTopBT.setEnabled(false);
                }else{
                    viewHolder.setTopBT.setText("立即置顶");
                    viewHolder.setTopBT.setEnabled(true);

                    viewHolder.setTopBT.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            getToTopIsGuideAuth(vo);
                            Logger.trace("bjob_settop_listview_item_click");
                        }
                    });
                }

            }
        }

        /**
         * Asks JobAuthGuide whether its guide dialog should appear for this context and the value
         * 8. The callback acts only when isShow is false: then an auth state of 0 opens the verify
         * prompt, and any other state opens the pin web page. When the guide is shown, or
         * showError is called, nothing more happens here.
         */
        public void getToTopIsGuideAuth(final JobJobManagerListVo vo) {
            JobAuthGuide.getIsAuthGuideDialog(JobSetTopListActivity.this
                        ,8, new JobAuthGuide.JobAuthGuideShowListener(){

                            @Override
                            public void showJobAuthGuide(JobGuideAuthVo jobGuideAuthVo, boolean isShow) {
                                if(!isShow){
                                    if (vo.getAuthstate() == 0) {
                                        recommendVerifyDialog(mContext, "通过认证后，才可对职位进行刷新和推广");
                                    }else{
                                        goSetTopWebView(vo);
                                    }
                                }
                            }

                            @Override
                            public void showError() {

                            }
            });

        }


        /**
         * The page URL is the fixed base plus the post id, followed by a query value taken from
         * the current time in milliseconds. For example, post 42 at time 1700 gives
         * "...42?s=1700", so the value differs on every tap.
         */
        private void goSetTopWebView(JobJobManagerListVo vo) {
            String _url = "https://promo.example/cube/m/pm/3/17131401/";
            String url = _url + vo.getBusinessProductDelegateVo().getPostId() + "?s=" + System.currentTimeMillis();
            Intent intent = new Intent(mContext, BusinessProductWebActivity.class);
            intent.putExtra("title", mContext.getString(R.string.business_product_set_top));
            Bundle bundle = new Bundle();
            BusinessProductDelegateVo delegateVo = vo.getBusinessProductDelegateVo();
            // Writes the URL into the delegate object that belongs to the list item, then sends it
            // as the Parcelable extra "vo" along with the title string.
            delegateVo.setUrl(url);
            bundle.putParcelable("vo", delegateVo);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }

        @Override
        public int getItemCount() {
            // Returns 0 when the list is null, so an unset list renders no rows.
            return null == list ? 0 : list.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView jobNameTV, browseTV, submitTV;
        private Button setTopBT;

        public ViewHolder(View itemView) {
            super(itemView);
            jobNameTV = (TextView) itemView.findViewById(R.id.job_name);
            browseTV = (TextView) itemView.findViewById(R.id.browse_tv);
            submitTV = (TextView) itemView.findViewById(R.id.submit_tv);
            setTopBT = (Button) itemView.findViewById(R.id.set_top_btn);
        }
    }

    /**
     * Convenience launcher. It passes no extras, because the screen loads everything itself in
     * onResume.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, JobSetTopListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Passes the click to the base handler before checking for the error-view id.
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        switch (v.getId()) {
            case R.id.error_view:
                // Switches back to the content before reloading. If the reload fails,
                // DataParseSubscriber shows the error view again.
                errorView.setVisibility(View.GONE);
                scroll_view.setVisibility(View.VISIBLE);
                initData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    // Loads up to 15 jobs of the first kind, then fills the rest with jobs of the second kind
    private Subscription getTopData() {
        // Trace with a first batch of 9 jobs: refreshView adds them and map emits 9, so flatMap
        // asks for 15 - 9 = 6 jobs of the second kind. If the first request fails or returns
        // nothing, map or onErrorReturn yields 0, and the second request asks for all 15.
        return submitForObservableWithBusy(new GetJobListData(-1, -1, 1, 1, 15))
                .map(new Func1<ArrayList<JobJobManagerListVo>, Integer>() {
                    @Override
                    public Integer call(ArrayList<JobJobManagerListVo> jobs) {
                        int total = 0;
                        // Null and empty results both count as 0 and skip refreshView, so the
                        // second request always runs for them.
                        if (jobs != null && jobs.size() > 0) {
                            refreshView(jobs);
                            total = jobs.size();
                        }
                        return total;
                    }
                })
                .onErrorReturn(new Func1<Throwable, Integer>() {
                    @Override
                    public Integer call(Throwable throwable) {
                        return 0;
                    }
                })
                .flatMap(new Func1<Integer, Observable<ArrayList<JobJobManagerListVo>>>() {
                    @Override
                    public Observable<ArrayList<JobJobManagerListVo>> call(Integer integer) {
                        // A full first batch completes the chain with no second request. The
                        // subscriber then gets only onCompleted, with no onNext.
                        if (integer == 15) {
                            return Observable.empty();
                        }
                        return submitForObservableWithBusy(new GetJobListData(-1, -1, 5, 1, 15 - integer));
                    }
                }).subscribe(new DataParseSubscriber());
    }

    /**
     * Receives only the second request's outcome, because results from the first batch were
     * already applied inside map.
     */
    private class DataParseSubscriber extends SimpleSubscriber<ArrayList<JobJobManagerListVo>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // An ErrorResult is passed on so its own message can be shown. Any other throwable
            // gets the generic message.
            if (e instanceof ErrorResult) {
                showErrormsg(e);
            } else {
                showErrormsg();
            }
            // Hides the content and shows the tappable error view, whose click restarts initData.
            errorView.setVisibility(View.VISIBLE);
            scroll_view.setVisibility(View.GONE);
            Logger.trace("bjob_settop_listview_error");
        }

        @Override
        public void onNext(ArrayList<JobJobManagerListVo> jobs) {
            super.onNext(jobs);
            // Adds the second batch after the first. An empty batch with an empty list still
            // switches to the empty placeholder.
            refreshView(jobs);
        }
    }
}
