/*
 * Fetches a job's optimization data preview and renders it as a percentage title with a circle
 * bar, a list of profile items to complete, a salary market list, and two three-bar charts for
 * page views and deliveries. initData starts the request through JobOptimizeDataPreviewTask and
 * builds the adapters over empty lists. onNext stores the result in mJobOptimizeDataPreviewVo, and
 * every set* method reads from that field. A failure swaps the content for a no-data view that
 * retries when tapped. A RESULT_OK from JobCompanyDetailActivity triggers another fetch, and
 * finish reports RESULT_OK to the caller.
 */
package com.dortefen.bangjob.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMScrollListView;
import com.dortefen.bangbang.uicomponents.IMScrollView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.bangjob.common.view.BarChartView;
import com.dortefen.bangjob.common.view.CircleBarView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.adapter.JobOptimizePerfectAdapter;
import com.dortefen.bangjob.job.adapter.JobOptimizeSalaryAdapter;
import com.dortefen.bangjob.job.model.vo.JobOptimizeDataPreviewVo;
import com.dortefen.bangjob.job.model.vo.JobOptimizePerfectVo;
import com.dortefen.bangjob.job.model.vo.JobOptimizeSalaryVo;
import com.dortefen.bangjob.job.proxy.JobOptimizeDataPreviewTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.viewinjector.view.annotation.ContentView;
import com.dortefen.client.core.viewinjector.view.annotation.ViewInject;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 类 名：JobOptimizeDataPreviewActivity
 功 能：职位数据预览
 */
@ContentView(R.layout.activity_job_optimize_data_preview)
public class JobOptimizeDataPreviewActivity extends RxActivity {

    /**
     * Sent as the "activityName" extra whenever this screen opens JobCompanyDetailActivity.
     */
    public static final String JOBOPTIMIZEDATAPREVIEWACTIVITY = "JobOptimizeDataPreviewActivity";
    /**
     * Request code for JobCompanyDetailActivity; onActivityResult reloads the preview only when
     * this code comes back with RESULT_OK.
     */
    public static final int JOB_COMPANY_DETAIL_REQUEST_FOR_EDIT = 101;
    public static final int JOB_OPTIMIZE_DATA_REQUEST_FOR_RESULT = 200;

    @ViewInject(R.id.optimize_data_preview_headbar)
    private IMHeadBar optimizePreviewHeadBar;

    @ViewInject(R.id.optimize_data_preview_perfect_content)
    private IMTextView optimizePreviewPerfectContent;

    @ViewInject(R.id.optimize_data_preview_perfect_circleBarView)
    private CircleBarView optimizePreviewPerfectCircleBar;

    @ViewInject(R.id.optimize_data_preview_perfect_listview)
    private IMScrollListView optimizePreviewPerfectListView;

    @ViewInject(R.id.optimize_data_preview_perfect_circleBarView_default_view)
    private IMView optimizePreviewPerfectDefaultView;

    @ViewInject(R.id.optimize_data_preview_salary_content)
    private IMTextView optimizePreviewSalaryContent;

    @ViewInject(R.id.optimize_data_preview_salary_listview)
    private IMScrollListView optimizePreviewSalaryListView;

    @ViewInject(R.id.optimize_data_preview_salary_default_title)
    private IMView optimizePreviewSalaryDefaultView;

    @ViewInject(R.id.optimize_data_preview_salary_value_title)
    private IMRelativeLayout optimizePreviewSalaryValueTitle;

    @ViewInject(R.id.optimize_data_preview_salary_nodata_title)
    private IMTextView optimizePreviewSalaryNoDataView;

    @ViewInject(R.id.optimize_data_preview_pageView_content)
    private IMTextView optimizePreviewPageViewContent;

    @ViewInject(R.id.optimize_data_preview_pageView_pageChartView)
    private BarChartView optimizePreviewPageViewBarChartView;

    @ViewInject(R.id.optimize_data_preview_delivery_pageChartView)
    private BarChartView optimizePreviewDeliveryBarChartView;

    @ViewInject(R.id.optimize_data_preview_delivery_content)
    private IMTextView optimizeDeliverViewContent;

    @ViewInject(R.id.optimize_no_data_view)
    private IMLinearLayout optimizePreviewNoData;

    @ViewInject(R.id.optimize_data_preview_scrollview)
    private IMScrollView optimizePreviewScrollView;

    /**
     * Wraps jobOptimizePerfectVoArrayList; setPerfectAdapter refills that same list instance and
     * then notifies this adapter.
     */
    private JobOptimizePerfectAdapter jobOptimizePerfectAdapter;
    /**
     * Backing list handed to jobOptimizePerfectAdapter; the list item click listener also indexes
     * it by position, so it must stay the same instance.
     */
    ArrayList<JobOptimizePerfectVo> jobOptimizePerfectVoArrayList;

    /**
     * Backing list of jobOptimizeSalaryAdapter; setSalaryAdapter clears and refills it in place.
     */
    private ArrayList<JobOptimizeSalaryVo> jobOptimizeSalaryVoArrayList;
    private JobOptimizeSalaryAdapter jobOptimizeSalaryAdapter;

    /**
     * X-axis labels shared by both bar charts; their order must match the order in which the chart
     * setters add values.
     */
    private List<String> barChartXList = new ArrayList<>();


    //职位数据预览VO
    public JobOptimizeDataPreviewVo mJobOptimizeDataPreviewVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records a page-view trace event each time the activity is created.
        ZCMTrace.trace(pageInfo(), "bjob_optimize_data_show");//诊断升级-数据主页-PV
        initData();
        setListener();
    }

    /**
     * The request is started before the adapters and labels exist; onNext uses both adapters,
     * their lists and barChartXList, so they must be built by the time a result is delivered.
     */
    private void initData() {
        getOptimizeDataPreview();
        initPerfectAdapter();
        initSalaryAdapter();
        initBarChartView();
    }

    private void initPerfectAdapter() {
        jobOptimizePerfectVoArrayList = new ArrayList<JobOptimizePerfectVo>();
        // Click handler the adapter attaches to its item views; it does the same as the list's
        // item click listener, but it finds the item through the view tag.
        jobOptimizePerfectAdapter = new JobOptimizePerfectAdapter(this, jobOptimizePerfectVoArrayList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);

                // Relies on the adapter tagging the clicked view with its JobOptimizePerfectVo; a
                // null tag only skips the trace event.
                JobOptimizePerfectVo jobOptimizePerfectVo = (JobOptimizePerfectVo) view.getTag();
                setOptimizePerfectOnClickReport(jobOptimizePerfectVo);

                Intent intent = new Intent(JobOptimizeDataPreviewActivity.this, JobCompanyDetailActivity.class);
                intent.putExtra("activityName", JOBOPTIMIZEDATAPREVIEWACTIVITY);
                startActivityForResult(intent, JOB_COMPANY_DETAIL_REQUEST_FOR_EDIT);
            }
        });
        optimizePreviewPerfectListView.setAdapter(jobOptimizePerfectAdapter);
    }

    /**
     * Type 0 and type 1 each send their own trace event; a null item or any other type sends
     * nothing.
     */
    private void setOptimizePerfectOnClickReport(JobOptimizePerfectVo jobOptimizePerfectVo) {
        if (jobOptimizePerfectVo != null) {
            if (jobOptimizePerfectVo.optimizePerfectType == 0) {
                ZCMTrace.trace(pageInfo(), "bjob_optimize_data_upload_click");//诊断升级-数据主页-职位详情-上传头像
            } else if (jobOptimizePerfectVo.optimizePerfectType == 1) {
                ZCMTrace.trace(pageInfo(), "bjob_optimize_data_complete_click");//诊断升级-数据主页-职位高效-补全完备度
            }
        }
    }


    private void initSalaryAdapter() {
        jobOptimizeSalaryVoArrayList = new ArrayList<>();
        jobOptimizeSalaryAdapter = new JobOptimizeSalaryAdapter(this, jobOptimizeSalaryVoArrayList);
        optimizePreviewSalaryListView.setAdapter(jobOptimizeSalaryAdapter);
    }

    /**
     * Runs once per onCreate and not on refetch, so the three labels are never duplicated: the
     * user's job, the peer average and paid top placement, in the same order as the bar values.
     */
    private void initBarChartView() {
        barChartXList.add("您的职位");
        barChartXList.add("同行平均");
        barChartXList.add("付费置顶");
    }


    public void getOptimizeDataPreview() {
        // The busy state is cleared in both onNext and onError, so each outcome ends it.
        setOnBusy(true);
        // The subscription is registered through addSubscription so that it belongs to the
        // activity's subscription set.
        Subscription subscription = submitForObservable(new JobOptimizeDataPreviewTask())
                .subscribe(new SimpleSubscriber<JobOptimizeDataPreviewVo>() {
                    @Override
                    public void onNext(JobOptimizeDataPreviewVo jobOptimizeDataPreviewVo) {
                        setOnBusy(false);
                        // Stored first because every setter below reads from this field instead of
                        // taking a parameter.
                        mJobOptimizeDataPreviewVo = jobOptimizeDataPreviewVo;
                        setPerfectTitle();
                        setBarChartViewData();
                        setPerfectAdapter();

                        setSalaryTitle();
                        setSalaryAdapter();

                        setPageViewBarChartView();
                        setDeliveryBarChartView();
                        // The content becomes visible only after all sections are filled.
                        setNetSuccessView();


                        super.onNext(jobOptimizeDataPreviewVo);
                    }


                    @Override
                    public void onError(Throwable e) {
                        setOnBusy(false);
                        // Hides the content and shows the no-data view, whose click listener
                        // requests the data again.
                        setNetFailedView();

                        showErrormsg(e);

                        super.onError(e);
                    }
                });
        addSubscription(subscription);
    }

    private void setNetSuccessView() {
        optimizePreviewScrollView.setVisibility(View.VISIBLE);
        optimizePreviewNoData.setVisibility(View.GONE);
    }

    private void setNetFailedView() {
        optimizePreviewScrollView.setVisibility(View.GONE);
        optimizePreviewNoData.setVisibility(View.VISIBLE);
    }

    /**
     * 设置完备度标题
     */
    private void setPerfectTitle() {
        // A numeric 85 gives "85%".
        String  entPercentage = mJobOptimizeDataPreviewVo.entPercentage + "%";
        String titleString = "招聘主页质量完善度超过同行" + entPercentage + "的老板\n以下为招聘主页质量完善度";
        SpannableString spannableString = new SpannableString(titleString);
        // 13 为百分比在标题中的起始位置
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), 13, 13 + entPercentage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both spans use the same range, and 13 is the length of the fixed prefix. With "85%" the
        // range is 13 to 16, which renders that text at 20dp and in black. Any edit to the prefix
        // must change the offset.
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 13, 13 + entPercentage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        optimizePreviewPerfectContent.setText(spannableString);
    }

    /**
     * 设置完备度数据
     */
    private void setBarChartViewData() {
        // Concatenating with "" turns entPercentage into text before parsing, so 85 becomes 85.0f;
        // non-numeric text would throw NumberFormatException.
        optimizePreviewPerfectCircleBar.setPercentage(Float.parseFloat(""+ mJobOptimizeDataPreviewVo.entPercentage));
    }

    /**
     * 设置完备度适配器
     */
    private void setPerfectAdapter() {
        // Assumes mJobOptimizePerfectVoList is non-null; the list is only copied when it has at
        // least one item.
        int perfectSize = mJobOptimizeDataPreviewVo.mJobOptimizePerfectVoList.size();
        if (perfectSize > 0) {
            optimizePreviewPerfectDefaultView.setVisibility(View.VISIBLE);
            optimizePreviewPerfectListView.setVisibility(View.VISIBLE);
            // The list is refilled in place because the adapter was built with this exact list
            // instance.
            jobOptimizePerfectVoArrayList.clear();
            jobOptimizePerfectVoArrayList.addAll(mJobOptimizeDataPreviewVo.mJobOptimizePerfectVoList);
            jobOptimizePerfectAdapter.notifyDataSetChanged();

        } else {
            optimizePreviewPerfectListView.setVisibility(View.GONE);
            optimizePreviewPerfectDefaultView.setVisibility(View.GONE);
        }

    }

    /**
     * 设置市场行情标题
     */
    private void setSalaryTitle() {
        optimizePreviewSalaryContent.setText(mJobOptimizeDataPreviewVo.salaryTitle);
    }


    /**
     * 设置市场行情适配器
     */
    private void setSalaryAdapter() {
        // Cleared first, so an empty result leaves the backing list empty as well.
        jobOptimizeSalaryVoArrayList.clear();
        // When empty, the two header views and the list are hidden and the no-data text is shown;
        // otherwise the visibility is reversed and the items are copied in.
        if (mJobOptimizeDataPreviewVo.mJobOptimizeSalaryVoList.isEmpty()) {
            optimizePreviewSalaryValueTitle.setVisibility(View.GONE);
            optimizePreviewSalaryDefaultView.setVisibility(View.GONE);
            optimizePreviewSalaryListView.setVisibility(View.GONE);
            optimizePreviewSalaryNoDataView.setVisibility(View.VISIBLE);
        } else {
            optimizePreviewSalaryValueTitle.setVisibility(View.VISIBLE);
            optimizePreviewSalaryDefaultView.setVisibility(View.VISIBLE);
            optimizePreviewSalaryListView.setVisibility(View.VISIBLE);
            optimizePreviewSalaryNoDataView.setVisibility(View.GONE);
            jobOptimizeSalaryVoArrayList.addAll(mJobOptimizeDataPreviewVo.mJobOptimizeSalaryVoList);
            jobOptimizeSalaryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置页面浏览柱状图
     */
    private void setPageViewBarChartView() {
        // Adds three values in barChartXList order: the job's views, the average views and the
        // paid-top views. Y-axis labels come from mPerfectIndexs, and the bar drawable is chosen
        // from viewPicState. start() is called last, after labels, data and drawable are set.
        optimizePreviewPageViewContent.setText(mJobOptimizeDataPreviewVo.viewTitle);
        List<Double> data = new ArrayList<>();
        List<String> numberYlist = new ArrayList<>();
        // Each value is converted to text and parsed, so a numeric field of any type becomes a
        // Double.
        data.add(Double.parseDouble(""+mJobOptimizeDataPreviewVo.view));
        data.add(Double.parseDouble(""+mJobOptimizeDataPreviewVo.avgView));
        data.add(Double.parseDouble(""+mJobOptimizeDataPreviewVo.zhidingView));

        numberYlist.addAll(mJobOptimizeDataPreviewVo.mPerfectIndexs);

        optimizePreviewPageViewBarChartView.setMonthList(barChartXList);
        optimizePreviewPageViewBarChartView.setNumberYList(numberYlist);
        optimizePreviewPageViewBarChartView.setData(data);
        optimizePreviewPageViewBarChartView.setOnDraw(true);
        optimizePreviewPageViewBarChartView.setOnDrawSourceId(JobOptimizeDataPreviewVo.getBarChartViewDrawable(mJobOptimizeDataPreviewVo.viewPicState));
        optimizePreviewPageViewBarChartView.start();
    }

    /**
     * 设置投递柱状图
     */
    private void setDeliveryBarChartView() {
        // Mirrors the page-view chart, using the delivery counts, mDeliverIndexs as Y labels and
        // deliverPicState for the drawable.
        optimizeDeliverViewContent.setText(mJobOptimizeDataPreviewVo.deliverTitle);
        List<Double> data = new ArrayList<>();
        List<String> numberYlist = new ArrayList<>();
        data.add(Double.parseDouble("" + mJobOptimizeDataPreviewVo.deliver));
        data.add(Double.parseDouble("" +mJobOptimizeDataPreviewVo.avgDeliver));
        data.add(Double.parseDouble("" +mJobOptimizeDataPreviewVo.zhidingDeliver));

        numberYlist.addAll(mJobOptimizeDataPreviewVo.mDeliverIndexs);

        optimizePreviewDeliveryBarChartView.setMonthList(barChartXList);
        optimizePreviewDeliveryBarChartView.setNumberYList(numberYlist);
        optimizePreviewDeliveryBarChartView.setData(data);
        optimizePreviewDeliveryBarChartView.setOnDraw(true);
        optimizePreviewDeliveryBarChartView.setOnDrawSourceId(JobOptimizeDataPreviewVo.getBarChartViewDrawable(mJobOptimizeDataPreviewVo.deliverPicState));
        optimizePreviewDeliveryBarChartView.start();
    }



    private void setListener() {

        // The head bar's back button goes through the overridden finish, so the caller still
        // receives RESULT_OK.
        optimizePreviewHeadBar.setOnBackClickListener(new IMHeadBar.IOnBackClickListener() {
            @Override
            public void onBackClick(final View v) {
                finish();
            }
        });

        // Covers taps on the whole row, while the adapter's listener covers its inner views; both
        // trace the click and open JobCompanyDetailActivity for an edit result.
        optimizePreviewPerfectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                WmdaAgent.onItemClick(adapterView, view, i, l);
                // The position is used directly as an index into the adapter's backing list.
                JobOptimizePerfectVo jobOptimizePerfectVo = jobOptimizePerfectVoArrayList.get(i);
                setOptimizePerfectOnClickReport(jobOptimizePerfectVo);

                Intent intent = new Intent(JobOptimizeDataPreviewActivity.this, JobCompanyDetailActivity.class);
                intent.putExtra("activityName", JOBOPTIMIZEDATAPREVIEWACTIVITY);
                startActivityForResult(intent, JOB_COMPANY_DETAIL_REQUEST_FOR_EDIT);
            }
        });

        // 加载失败时点击空白页重新请求
        optimizePreviewNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // Each tap starts a new request with its own busy indicator and subscription.
                getOptimizeDataPreview();
            }
        });

    }


    @Override
    public void finish() {
        // Each call to finish reports RESULT_OK, whatever happened on this screen.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the company detail screen triggers a reload; other request codes
        // and results are ignored.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case JOB_COMPANY_DETAIL_REQUEST_FOR_EDIT:
                    getOptimizeDataPreview();
                    break;
            }
        }
    }

    /**
     * The caller's code becomes the request code, and because of finish the caller receives
     * RESULT_OK when this screen closes.
     */
    public static void startJobOptimizeDataPreviewActivity(Activity activity,int code){
        Intent intent = new Intent(activity, JobOptimizeDataPreviewActivity.class);
        activity.startActivityForResult(intent,code);
    }
}
