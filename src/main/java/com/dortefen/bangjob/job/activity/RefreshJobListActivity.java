/*
 * Lists the user's jobs that can be refreshed and lets each row trigger a refresh request.
 * initData fetches the list (arguments 0 and 9999) and builds an adapter whose per-row refresh
 * button stores the row as currentItem and runs an auth-guide check first. goRefresh asks the
 * server for the refresh state only when no guide dialog was shown. A company-relation check then
 * decides whether handleJobRefreshState reacts with a toast, a purchase page, an
 * intelligent-refresh dialog or an auth prompt. A failed list load swaps the list for a retry view
 * that calls initData again when tapped.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.business.BusinessProductHelper;
import com.dortefen.bangjob.common.rx.task.job.GetChooseRefreshJob;
import com.dortefen.bangjob.job.adapter.JobRefreshJobListAdapter;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.company.CompanyRelate;
import com.dortefen.bangjob.job.model.vo.JobChooseRefreshJobVo;
import com.dortefen.bangjob.job.proxy.GetPostRefreshStateTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobComNameContactVo;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.bangjob.job.model.vo.JobRefreshStateVo;
import com.dortefen.client.module.job.detail.view.dialog.JobNewRefreshDlg;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class RefreshJobListActivity extends RxActivity implements IMHeadBar.IOnBackClickListener, AdapterView.OnItemClickListener {

    /**
     * Request code given to the auth list page that the verify dialog opens.
     */
    public static final int AUTHENTICATION_REQUEST_CODE = 291;

    /**
     * Refresh state codes from the response: negative values are failures, 0 is success, and
     * positive values lead to a follow-up step in handleJobRefreshState.
     */
    private static final int REFRESH_STATE_REFRESH_FAIL_ = -1;
    private static final int REFRESH_STATE_PARA_ERROR = -2;
    private static final int REFRESH_STATE_SERVER_ERROR = -3;
    private static final int REFRESH_STATE_REFRESH_SUCCESS = 0;
    private static final int REFRESH_STATE_GOTO_BUY_PAGE = 1;
    private static final int REFRESH_STATE_RECOMMEND_INTELLI_REFRESH = 2;
    private static final int REFRESH_STATE_AUTHENTICATION = 3; // 需要进行认证
    private static final int REFRESH_STATE_PUT_SHELF = 4;  //职位已下架

    private IMHeadBar refresh_job_headbar;
    private IMTextView tips;
    private IMListView joblist;
    private JobRefreshJobListAdapter adapter;

    //刷新上下文
    private JobChooseRefreshJobVo currentItem;
    /**
     * Created on each initData call and reused for every row; goRefresh sets the job id before
     * each run, so the task carries only the latest request's id.
     */
    private GetPostRefreshStateTask getPostRefreshStateTask;

    /**
     * Retry view, inflated lazily on the first load error and only shown or hidden after that.
     */
    private ViewGroup noJobView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initListener();
        initData();
    }

    private void initView() {
        setContentView(R.layout.activity_refresh_job_list);

        refresh_job_headbar = (IMHeadBar) findViewById(R.id.refresh_job_headbar);
        tips = (IMTextView) findViewById(R.id.tips);
        joblist = (IMListView) findViewById(R.id.joblist);
    }

    private void initListener() {
        refresh_job_headbar.setOnBackClickListener(this);
        joblist.setOnItemClickListener(this);
    }

    private void initData() {
        getPostRefreshStateTask = new GetPostRefreshStateTask();

        addSubscription(submitForObservableWithBusy(new GetChooseRefreshJob(0, 9999)).subscribe(new SimpleSubscriber<ArrayList<JobChooseRefreshJobVo>>() {

            @Override
            public void onNext(final ArrayList<JobChooseRefreshJobVo> jobChooseRefreshJobVos) {
                // Every successful response first restores the list and the tips and hides any
                // retry view, before the empty check runs.
                tips.setVisibility(View.VISIBLE);
                joblist.setVisibility(View.VISIBLE);
                if (noJobView != null) {
                    noJobView.setVisibility(View.GONE);
                }

                // A null or empty list returns without replacing the adapter, so an earlier list,
                // if any, stays on screen.
                if (jobChooseRefreshJobVos == null || jobChooseRefreshJobVos.size() == 0) {
                    return;
                }
                adapter = new JobRefreshJobListAdapter(RefreshJobListActivity.this, jobChooseRefreshJobVos);
                adapter.setRefreshOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        ZCMTrace.trace(pageInfo(), "bjob_continuerefresh_row_click");
                        // The button's tag must hold the row index as decimal text; a non-numeric
                        // tag makes parseInt throw. The index is looked up in the list captured by
                        // this closure, not in a field, so it matches this adapter's data.
                        int index = Integer.parseInt(v.getTag().toString());
                        JobChooseRefreshJobVo item = jobChooseRefreshJobVos.get(index);

                        currentItem = item;
                        // 判断是否权限引导，审核权限引导
                        getRefreshIsGuideAuth(item.getJobId());
                    }
                });
                joblist.setAdapter(adapter);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Any load error shows the retry view. initNoJobView runs only while noJobView is
                // still null, so its layout is inflated once.
                if (noJobView == null) {
                    initNoJobView();
                }

                joblist.setVisibility(View.GONE);
                tips.setVisibility(View.GONE);
                noJobView.setVisibility(View.VISIBLE);
            }
        }));
    }

    private void initNoJobView() {
        noJobView = (ViewGroup) findViewById(R.id.no_job_view);
        // Inflates the no-resume layout into the placeholder container, then reuses it for a
        // network-failure message by hiding the second line and the search button and swapping the
        // image.
        LayoutInflater.from(this).inflate(R.layout.job_no_resume_view, noJobView);
        Button btnSearch = (Button) noJobView.findViewById(R.id.apply_job_noresume_search_button);
        IMTextView tvUp = (IMTextView) noJobView.findViewById(R.id.apply_job_noresume_up);
        IMTextView tvDown = (IMTextView) noJobView.findViewById(R.id.apply_job_noresume_down);
        IMImageView imageView = (IMImageView) noJobView.findViewById(R.id.image_view);
        tvUp.setText("网络不给力，点击屏幕重新加载");
        tvDown.setVisibility(View.GONE);
        btnSearch.setVisibility(View.GONE);
        imageView.setImageResource(R.drawable.client_framework_no_phone_number_icon);
        // A tap anywhere on the view reruns initData, which creates a new refresh task and
        // requests the list again.
        noJobView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                initData();
            }
        });

    }


    public void getRefreshIsGuideAuth(final String jobId) {
        // The guide check is called with 11 passed through as is. A refresh follows only when the
        // listener reports that no guide dialog was shown; showError does nothing, so an error
        // also skips the refresh.
        JobAuthGuide.getIsAuthGuideDialog(this, 11, new JobAuthGuideShowListener() {

            @Override
            public void showJobAuthGuide(JobGuideAuthVo jobGuideAuthVo, boolean guideDialogShow) {
                if (guideDialogShow) {
                    // 显示了权限引导，这里就不弹刷新提示
                } else {
                    goRefresh(jobId);
                }
            }

            @Override
            public void showError() {

            }
        });
    }

    private void goRefresh(String jobId) {
        // Busy is set here and cleared on both error and result, so the indicator does not stay up
        // after a failed request.
        setOnBusy(true);
        getPostRefreshStateTask.setJobId(jobId);
        addSubscription(getPostRefreshStateTask.exeForObservable().subscribe(new SimpleSubscriber<JobRefreshStateVo>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setOnBusy(false);
            }

            @Override
            public void onNext(JobRefreshStateVo jobRefreshStateVo) {
                super.onNext(jobRefreshStateVo);
                setOnBusy(false);
                JobComNameContactVo jobComNameContactVo = jobRefreshStateVo.getJobComNameContactVo();
                // The refresh state is acted on only when the company-relation handler returns
                // true, with 5 passed through unchanged; otherwise the result is dropped.
                Boolean comSave = CompanyRelate.handleCompanyRelateResult(
                        RefreshJobListActivity.this, jobComNameContactVo, 5);
                if (comSave) {
                    handleJobRefreshState(jobRefreshStateVo);
                }
            }


        }));
    }

    @Override
    protected void onResponse(ProxyEntity response) {
        // Clears busy and, when the error code is non-zero and data is present, shows that data as
        // a type-2 toast; the value read from getAction is not used.
        setOnBusy(false);
        int errorCode = response.getErrorCode();
        response.getAction();

        if (errorCode != 0 && null != response.getData()) {
            IMCustomToast.makeText(this, response.getData().toString(), 2).show();
        }
    }

    // 处理职位刷新状态
    private void handleJobRefreshState(JobRefreshStateVo jobRefreshStateVo) {
        int refreshState;
        String context;

        refreshState = jobRefreshStateVo.getRefreshstate();
        context = jobRefreshStateVo.getRefreshmsg();

        final String refreshJobId = jobRefreshStateVo.getJobId();

        // Dispatches on the state code. For example, 1 opens the quality-refresh purchase page for
        // the job id in the response, 3 shows the verify dialog titled with the server message,
        // and 4 does nothing. -1, -2, -3 and any unknown code show the message as a type-2 toast,
        // while 0 uses type 1.
        switch (refreshState) {
            case REFRESH_STATE_REFRESH_SUCCESS:
                // 刷新成功
                ZCMTrace.trace(pageInfo(), "bjob_zwgl_shuax_success_show");
                IMCustomToast.makeText(this, context, 1).show();
                break;
            case REFRESH_STATE_REFRESH_FAIL_:
            case REFRESH_STATE_PARA_ERROR:
            case REFRESH_STATE_SERVER_ERROR:
                // 其他错误
                IMCustomToast.makeText(this, context, 2).show();
                break;
            case REFRESH_STATE_GOTO_BUY_PAGE:
                // 跳转购买优质刷新
                BusinessProductHelper.simpleGoQualityRefresh(this, refreshJobId);
                break;
            case REFRESH_STATE_RECOMMEND_INTELLI_REFRESH:
                // 推荐使用智能刷新
                ZCMTrace.trace(pageInfo(), "bjob_zwgl_shuax_success_show");
                JobNewRefreshDlg.show(this, jobRefreshStateVo);

                break;
            case REFRESH_STATE_AUTHENTICATION:
                // 进行认证
                recommendVerifyDialog(this, context);
                break;
            case REFRESH_STATE_PUT_SHELF:
                // 职位已下架，不做处理
                break;
            default:
                IMCustomToast.makeText(this, context, 2).show();
                break;
        }
    }


    /**
     * The dialog title is the server message. The confirm button opens the auth list with
     * AUTHENTICATION_REQUEST_CODE; the cancel button has no action of its own.
     */
    private void recommendVerifyDialog(final Context ctx, String msg) {
        IMAlert.Builder builder = new IMAlert.Builder(ctx);
        builder.setTitle(msg);
        builder.setEditable(false);
        builder.setPositiveButton("去认证", new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View v, int which) {
                RouterPacketHelper.openAuthList(0, AUTHENTICATION_REQUEST_CODE).jump(ctx);
            }
        });
        builder.setNegativeButton("取消", new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View v, int which) {
            }
        });
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    /**
     * Only records the click for analytics; a refresh starts from the row's refresh button, not
     * from a row tap.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int poisition, long id) {
        WmdaAgent.onItemClick(parent, view, poisition, id);
    }
}
