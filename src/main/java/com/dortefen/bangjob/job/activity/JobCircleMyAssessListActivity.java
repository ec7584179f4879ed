package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.config.ReportLogData;
import com.dortefen.bangjob.common.model.orm.JobCircleMyAssess;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.adapter.JobMyAssessListAdapter;
import com.dortefen.bangjob.job.model.vo.JobCircleWorkbenchVO;
import com.dortefen.bangjob.job.proxy.JobCircleProxy;
import com.dortefen.bangjob.job.utils.JobSharedPrefencesUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's comment and praise entries. Local pages are appended, remote entries are
 * prepended, and a divider row with rowId "-1" is added once. Pulling from the start reloads
 * remote data; pulling from the end pages local data.
 */
public class JobCircleMyAssessListActivity extends BaseActivity implements
        PullToRefreshBase.OnRefreshListener<IMListView> {

    private IMHeadBar headBar;
    private PullToRefreshListView listView;
    private View nodata;

    private JobCircleProxy proxy = null;

    /**
     * The adapter holds this same list, so it is changed in place and followed by refreshListView.
     */
    private final List<JobCircleMyAssess> dataList = new ArrayList<JobCircleMyAssess>();
    private JobMyAssessListAdapter adapter;
    private boolean isAddDivide = false;
    private boolean isLoadedFromNet = false;
    IMAlert clearActionDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_myassess_list);

        initData();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Zeroes the saved unread comment and praise counts every time the screen starts.
        clearCommentAndPraiseUnread();
    }

    private void initData() {
        // The remote request and the first local page (sort id 0) are issued together. Only a
        // remote response, success or error, clears the busy state.
        proxy = new JobCircleProxy(getProxyCallbackHandler(), this);
        proxy.getRemoteMyassessList();
        setOnBusy(true);
        proxy.getLocalMyassessList(0L);
    }

    private void initView() {
        headBar = (IMHeadBar) findViewById(R.id.headBar);
        headBar.enableDefaultBackEvent(this);
        headBar.setOnRightBtnClickListener(new IMHeadBar.IOnRightBtnClickListener() {

            @Override
            public void onRightBtnClick(View v) {
                doClearAction();

            }
        });
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                WmdaAgent.onItemClick(adapterView, view, i, l);
                Logger.trace(ReportLogData.BJOB_ZHPL_JINRXQ_CLICK);
                // List positions are one ahead of dataList indexes, hence i - 1.
                JobCircleMyAssess dataObj = dataList.get(i
                        - 1);
                // The divider row carries no state, so taps on it open nothing.
                if (!"-1"
                        .equals(dataObj
                                .getRowId())) {
                    Logger.d("JobCircleMyAssessListActivity",  "stateid = " + dataObj.getStateid());
                    Intent intent = new Intent(
                            JobCircleMyAssessListActivity.this,
                            JobCircleStateDetailsActivity.class);
                    intent.putExtra("stateid",
                            dataObj.getStateid());
                    JobCircleMyAssessListActivity.this
                            .startActivity(intent);
                }
            }
        });
        adapter = new JobMyAssessListAdapter(this, dataList);
        listView.setAdapter(adapter);
        nodata = findViewById(R.id.nodata);
    }

    @Override
    protected void onResponse(ProxyEntity response) {
        super.onResponse(response);
        // Responses are told apart by action string; these literals must match the actions
        // JobCircleProxy reports.
        if (response.getErrorCode() == 0) {
            if ("JobCircleProxy.action_myassess_list_local".equals(response
                    .getAction())) {
                listView.onRefreshComplete();
                List<JobCircleMyAssess> values = (List<JobCircleMyAssess>) response
                        .getData();
                if (values != null && values.size() > 0) {
                    dataList.addAll(values);
                }
                // The divider is inserted once, after the first non-empty local page. isAddDivide
                // keeps later pages from adding another.
                if (!isAddDivide && dataList.size() > 0) {
                    // 列表首位插入分隔项
                    JobCircleMyAssess dataObj = new JobCircleMyAssess();
                    dataObj.setRowId("-1");
                    dataList.add(0, dataObj);
                    isAddDivide = true;
                }
                // A page shorter than 20 is treated as the last local page, so pulling from the
                // end is turned off. For example 20 rows keep BOTH, while 13 switch to
                // PULL_FROM_START.
                if (values != null
                        && values.size() < 20) {
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                refreshListView();
            } else if ("JobCircleProxy.action_myassess_list_remote"
                    .equals(response.getAction())) {
                setOnBusy(false);
                isLoadedFromNet = true;
                // Remote entries go at index 0, ahead of the divider and the local rows.
                dataList.addAll(0, (List<JobCircleMyAssess>) response
                        .getData());
                listView.onRefreshComplete();
                refreshListView();
            } else if ("JobCircleProxy.action_clear_myassess_list_local"
                    .equals(response.getAction())) {
                // Clears every row, divider included.
                dataList.clear();
                refreshListView();
            }
        } else {
            if ("JobCircleProxy.action_myassess_list_remote"
                    .equals(response.getAction())) {
                setOnBusy(false);
                isLoadedFromNet = true;
            }
            listView.onRefreshComplete();
            Crouton.makeText(this, response.getData().toString(), Style.ALERT).show();
        }
    }

    private void refreshListView() {
        // The empty view shows only once the remote load has finished, so an empty local list
        // alone does not trigger it. The clear button is disabled while the empty view is shown.
        if (dataList.size() == 0 && isLoadedFromNet) {
            nodata.setVisibility(View.VISIBLE);
            headBar.setRightButtonClickable(false);
        } else {
            nodata.setVisibility(View.GONE);
            headBar.setRightButtonClickable(true);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<IMListView> refreshView) {
        // A footer pull pages local data from the sort id of the last row. A header pull reloads
        // the remote list.
        if (!refreshView.isHeaderShown()) {
            if (dataList.size() > 0) {
                JobCircleMyAssess dataObj = dataList.get(dataList.size() - 1);
                proxy.getLocalMyassessList(dataObj.getSortid());
            }
        } else {
            proxy.getRemoteMyassessList();
        }

    }

    private void doClearAction() {
        Logger.trace(ReportLogData.BJOB_ZHPL_QINGKAN_CLICK);
        // Kept in a field so both button listeners can dismiss it.
        clearActionDialog = new IMAlert.Builder(this)
                .setTitle("确定清空吗？").setEditable(false)
                .setNegativeButton("取消", new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View view, int which) {
                        clearActionDialog.dismiss();
                    }
                }).setPositiveButton("确定", new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View view, int which) {
                        clearActionDialog.dismiss();
                        // Only the local list is cleared. The screen empties when the clear action
                        // response arrives.
                        proxy.clearLocalMyassessList();
                    }
                }).create();
        clearActionDialog.show();
    }

    /**
     * Writes back only when a saved workbench VO exists.
     */
    private void clearCommentAndPraiseUnread() {
        JobCircleWorkbenchVO circleVo = JobSharedPrefencesUtil.getInstance().getJobCircleWorkbenchVO();
        if (circleVo != null) {
            circleVo.commentNum = 0;
            circleVo.praiseNum = 0;

            JobSharedPrefencesUtil.getInstance().updateLocalCircleData(circleVo);
        }
    }
}
