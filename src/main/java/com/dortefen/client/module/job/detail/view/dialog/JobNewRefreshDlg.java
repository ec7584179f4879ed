/*
 * Shows a prompt offering a paid refresh for one job. The static show() checks a JobRefreshStateVo
 * and builds the dialog only when all five strings it needs are non-empty. onCreate sends a show
 * trace, looks up the views, binds the text and attaches the click handlers. The refresh button
 * traces a click, opens a web activity at the paid-refresh URL for infoId, and dismisses. The
 * close image only dismisses.
 */
package com.dortefen.client.module.job.detail.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.constant.config.JobInterfaceConfig;
import com.dortefen.bangjob.job.model.vo.JobRefreshStateVo;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobNewRefreshDlg extends RxDialog implements View.OnClickListener {

    private Context context;
    private String infoId;
    private String titleOne;
    private String titleTwo;
    private String content;
    private String refreshBtn;
    private IMTextView jobRefreshTitleOne;
    private IMTextView jobRefreshTitleTwo;
    private IMTextView jobRefreshContentTv;
    private IMTextView jobRefreshBtn;
    private IMImageView jobRefreshCloseImg;

    /**
     * Parameters map to views in order: titleone to the first title, titletwo to the second,
     * content to the body, refreshBtn to the button label.
     */
    public JobNewRefreshDlg(Context context, int themeResId, String infoId,
                            String titleone, String titletwo,
                            String content, String refreshBtn) {
        super(context, themeResId);
        this.context = context;
        this.infoId = infoId;
        this.titleOne = titleone;
        this.titleTwo = titletwo;
        this.content = content;
        this.refreshBtn = refreshBtn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_job_refresh_gudie);

        // The show trace fires once per onCreate, before any view is bound.
        ZCMTrace.trace(pageInfo(), "bjob_new_refresh_dialog_show");

        // initView must come first, because initData and initListener dereference the views it
        // assigns.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        jobRefreshTitleOne = findViewById(R.id.job_refresh_title_one);
        jobRefreshTitleTwo = findViewById(R.id.job_refresh_title_two);
        jobRefreshContentTv = findViewById(R.id.job_refresh_ctonent_tv);
        jobRefreshBtn = findViewById(R.id.job_refresh_btn);
        jobRefreshCloseImg = findViewById(R.id.job_refresh_close);
    }

    private void initData() {
        jobRefreshTitleOne.setText(titleOne);
        jobRefreshTitleTwo.setText(titleTwo);
        jobRefreshContentTv.setText(content);
        jobRefreshBtn.setText(refreshBtn);
    }

    private void initListener() {
        jobRefreshBtn.setOnClickListener(this);
        jobRefreshCloseImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (R.id.job_refresh_btn == v.getId()) {
            // 前往刷新
            ZCMTrace.trace(pageInfo(), "bjob_new_refresh_dialog_click");
            doMoreRefreshClick();
        } else if (R.id.job_refresh_close == v.getId()) {
            dismiss();
        }
    }

    /**
     * 跳转至付费刷新h5界面
     */
    private void doMoreRefreshClick() {
        // Opens the web page before dismissing. The "zcm2" passed here is dropped by the overload,
        // so the URL always carries from=7.
        Docker.getGlobalVisitor().openJobCommWebActivity(context, "购买刷新", getVipRefreshUrl(infoId, "zcm2"), true, 0);
        dismiss();
    }

    /**
     * 获取付费刷新url，from 参数未使用
     */
    private String getVipRefreshUrl(String infoId, String from) {
        // Delegates to the single-argument overload and ignores from.
        return getVipRefreshUrl(infoId);
    }

    /**
     * 获取付费刷新url
     */
    private String getVipRefreshUrl(String infoId) {
        // For infoId "123" this yields JOB_VIP_REFRESH +
        // "?infoId=123&from=7&systemName=android&imei=" followed by the value AndroidUtil.getImei
        // returns for the global context.
        return JobInterfaceConfig.JOB_VIP_REFRESH +
                "?infoId="+infoId+"&from=7&systemName=android&" +
                "imei=" + AndroidUtil.getImei(Docker.getGlobalContext());
    }

    public static void show(Activity activity, JobRefreshStateVo refreshStateVo) {
        // When the vo is null or any required string is empty, it returns silently: no dialog and
        // no trace.
        if (refreshStateVo == null ||
                StringUtils.isEmpty(refreshStateVo.getJobId()) ||
                StringUtils.isEmpty(refreshStateVo.getSave()) ||
                StringUtils.isEmpty(refreshStateVo.getTips()) ||
                StringUtils.isEmpty(refreshStateVo.getButtonMsg()) ||
                StringUtils.isEmpty(refreshStateVo.getDesc())) {
            return;
        }
        // getTips goes to the first title, getSave to the second, getDesc to the body and
        // getButtonMsg to the button.
        JobNewRefreshDlg refreshDlg =
                new JobNewRefreshDlg(activity, R.style.cm_jobdetail_dialog_goku,
                        refreshStateVo.getJobId(), refreshStateVo.getTips(),
                        refreshStateVo.getSave(), refreshStateVo.getDesc(),
                        refreshStateVo.getButtonMsg());
        refreshDlg.setCanceledOnTouchOutside(false);
        refreshDlg.show();
    }

}
