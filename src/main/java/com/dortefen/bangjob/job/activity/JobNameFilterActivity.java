/*
 * Lets the user pick a job title when publishing a job and hands the choice back to the calling
 * screen. Typing in the search box asks JobNameFilterProxy for matching titles. An empty box, or a
 * search with no matches, asks for history instead, and hot titles are shown when there is none.
 * Results come back through onResponse, keyed by an action string, and fill the one adapter.
 * Clicking a row either finishes at once or first asks the proxy for category info, and that
 * response then finishes the screen. The result intent carries a "type" of 1, 2 or 3 and a
 * JobPublishVO under "data".
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.adapter.JobNameFilterAdapter;
import com.dortefen.bangjob.job.model.vo.JobNameFilterVO;
import com.dortefen.bangjob.job.model.vo.JobPublishVO;
import com.dortefen.bangjob.job.proxy.JobNameFilterProxy;
import com.dortefen.bangjob.job.utils.JobPublishParamsCheckUtils;

import java.util.List;

public class JobNameFilterActivity extends BaseActivity implements View.OnClickListener,
        IMHeadBar.IOnBackClickListener {
    public static final String JOB_NAME = "title";
    public static final String CITYID = "cityid";//城市id
    private IMHeadBar headBar;
    private IMEditText searchEcitText;
    private IMListView listView;
    private IMRelativeLayout tipLayout;
    private IMTextView tipTxt;
    private JobNameFilterProxy mProxy;
    private JobNameFilterAdapter adapter;
    /**
     * Defaults to 1 and is only passed on to getCategoryInfo when a category row is clicked.
     */
    private int cityid = 1;
    /**
     * When not empty, this title is typed into the search box so that the first request is a title
     * search rather than history.
     */
    private String defaultName;//传入的默认职位名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ReportHelper.report("16580e3c2338279f38dab0403200e271");
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent.hasExtra(JOB_NAME)) {
            defaultName = getIntent().getStringExtra(JOB_NAME);
        }
        if (intent.hasExtra(CITYID)) {
            // A missing extra keeps the default 1. A value of 0 or below is also reset to 1, so an
            // extra of -5 ends up as 1.
            cityid = getIntent().getIntExtra(CITYID, 1);
            if (cityid <= 0) {
                cityid = 1;
            }
        }

        // The watcher is attached here, but mProxy is only created in initData. This is safe
        // because no text is set until after mProxy is assigned.
        initView();
        initListener();

        initData();

        Logger.trace("bjob_ptfb_zwss_show");
    }

    /**
     * 初始化view
     */
    private void initView() {
        ReportHelper.report("02a5998d398ca4da7b8c7e9bd31d644e");
        setContentView(R.layout.job_publish_name_filter_activity);
        headBar = (IMHeadBar) findViewById(R.id.job_name_filter_headbar);
        headBar.setOnBackClickListener(this);

        searchEcitText = (IMEditText) findViewById(R.id.job_filter_search_txt);

        listView = (IMListView) findViewById(R.id.job_filter_list);
        adapter = new JobNameFilterAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemButtonOnClickListener());
        tipLayout = (IMRelativeLayout) findViewById(R.id.job_name_tip_layout);
        tipTxt = (IMTextView) findViewById(R.id.job_name_tip_txt);
    }

    private void initListener() {
        ReportHelper.report("7dd1205e6c398705898bb08d9c0935f6");
        NameTextWatcher nameWatcher = new NameTextWatcher();
        searchEcitText.addTextChangedListener(nameWatcher);
    }

    private class NameTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ReportHelper.report("9db4dd8d18ff026fbdf85a8cc1381592");
            // Reads the whole box instead of using s. Non-empty text hides the tip header and asks
            // for suggestions. Empty text asks for history, and getHistoryResult makes the header
            // visible again.
            String name = searchEcitText.getText().toString();
            if (!StringUtils.isNullOrEmpty(name)) {
                mProxy.filterNames(name);
                tipLayout.setVisibility(View.GONE);
            } else {
                mProxy.getHistoryData();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }


    /**
     * 初始化相关数据
     */
    private void initData() {
        ReportHelper.report("23602e7fb88db858b25fcb48067f9a7e");
        // Must be created before the setText below, because that setText fires NameTextWatcher,
        // which calls mProxy.
        mProxy = new JobNameFilterProxy(getProxyCallbackHandler(), this);
        if (StringUtils.isNullOrEmpty(defaultName)) {
            mProxy.getHistoryData();
        } else {
            // Goes through the text watcher, so a default name starts filterNames instead of the
            // history request in the other branch.
            searchEcitText.setText(defaultName);
            try {
                Editable etext = searchEcitText.getText();
                // Moves the cursor to the end of the prefilled name. Any failure here is ignored.
                Selection.setSelection(etext, etext.length());
            } catch (Exception e) {
            }
        }
    }

    /**
     * 把数据设置给对应的adapter
     *
     * @param data
     */
    private void setAdapterData(List<JobNameFilterVO> data) {
        ReportHelper.report("5d5497cb08547c020551b4df3bffb4c2");
        // A null list leaves the adapter showing its previous rows.
        if (data != null) {
            adapter.setDataList(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        ReportHelper.report("8a2150a1d7c8dcac1d52552d1e2ebbaf");
        super.onResponse(entity);
        // The three checks are independent, and a given action string matches at most one of them.
        if (entity.getAction().equals("action_filter_name")) {
            filterNamesResult(entity.getData());
        }
        if (entity.getAction().equals("action_get_category_info")) {
            getCategoryInfoResult(entity);
        }
        if (entity.getAction().equals("action_get_history")) {
            getHistoryResult(entity);
        }
    }

    /**
     * 联想职位名称返回的数据
     *
     * @param data
     */
    private void filterNamesResult(Object data) {
        ReportHelper.report("cd80ee0e96b85b457d7d1cf288ae1fad");
        List<JobNameFilterVO> vos = null;
        try {
            // If the cast fails, vos stays null. A null or empty suggestion list then falls back
            // to history, so the list is refilled instead of left stale.
            vos = (List<JobNameFilterVO>) data;
        } catch (Exception e) {
        }
        if (vos == null || vos.size() == 0) {
            mProxy.getHistoryData();
        } else {
            setAdapterData(vos);
        }

    }

    /**
     * 历史记录的返回数据 这里也包括热门职位的数据
     * 历史记录为空时显示热门职位
     *
     * @param entity
     */
    private void getHistoryResult(ProxyEntity entity) {
        ReportHelper.report("d1889c13838790e5f216e051eaff5055");
        // The header is shown with the hot-title tip before any branch runs. Only a non-empty
        // history list switches the text to the history label.
        tipLayout.setVisibility(View.VISIBLE);
        tipTxt.setText(getString(R.string.job_hot_tip));
        List<JobNameFilterVO> vos = null;
        if (entity == null || entity.getData() == null) {
            Logger.d(mTag, "显示热门职位");
            // With no data at all, the hot titles cached on the user's job cache are shown.
            setAdapterData(User.getInstance().getJobCache().hotJobList);
            return;
        } else {
            try {
                vos = (List<JobNameFilterVO>) entity.getData();
                if (vos.size() > 0) {
                    setAdapterData(vos);
                    tipTxt.setText(getString(R.string.job_history));
                    Logger.d(mTag, "显示历史数据");
                } else {
                    Logger.d(mTag, "显示热门职位");
                    setAdapterData(User.getInstance().getJobCache().hotJobList);
                }

            } catch (Exception e) {
                // If the history data cannot be used as a list, the cached hot titles are shown
                // and the header keeps the hot-title text.
                setAdapterData(User.getInstance().getJobCache().hotJobList);
            }
        }
    }

    /**
     * 获取分类信息的返回
     *
     * @param entity
     */
    @SuppressWarnings("deprecation")
    private void getCategoryInfoResult(ProxyEntity entity) {
        ReportHelper.report("b2f42d53799e0a85c390a9218bc6605e");
        // Clears the busy state set in onItemClick before the category request.
        setOnBusy(false);
        // A non-zero error code shows the data's text as an alert and keeps the screen open. On
        // success, a null result or a failed cast also leaves the screen open.
        if (entity.getErrorCode() != 0) {
            Crouton.makeText(this, entity.getData().toString(), Style.ALERT).show();
        } else {
            JobPublishVO vo = null;
            try {
                vo = (JobPublishVO) entity.getData();
            } catch (Exception e) {
            }

            if (vo != null) {
                goBack(vo);
            }
        }
    }


    @Override
    public void onClick(View v) {
        ReportHelper.report("091af2d16d5891504e08e353438554f1", v);
        super.onClick(v);
        // There are no cases, so clicks are handled only by the superclass.
        switch (v.getId()) {

        }
    }

    /**
     * 返回并清空当前页面
     *
     * @param type
     * @param obj
     */
    private void goBack(int type, String obj) {
        ReportHelper.report("c8af9c5e3af8d7dab0f04d643b5cc6f8");
        // Reuses the launching intent, so the caller gets back its own extras plus "type" and
        // "data".
        Intent in = getIntent();
        in.putExtra("type", type);
        JobPublishVO p = new JobPublishVO();
        // Type 2 sends a plain name with templateType 0. Type 3 treats obj as JSON for a whole
        // JobPublishVO, and if parsing throws, a blank one with templateType 0 is sent instead.
        // Any other type sends a blank JobPublishVO.
        switch (type) {
            case 2:
                p.templateType = 0;
                p.jobName = obj;
                break;
            case 3:
                try {
                    p = JsonUtils.getDataFromJson(obj, JobPublishVO.class);
                } catch (Exception e) {
                    p = new JobPublishVO();
                    p.templateType = 0;
                }
                break;
        }
        in.putExtra("data", p);
        setResult(RESULT_OK, in);
        finish();
    }

    private void goBack(JobPublishVO p) {
        ReportHelper.report("3a98796162b14743beba2e386db5c9ec");
        Intent in = getIntent();
        // Type 1 marks a result built from the category-info response.
        in.putExtra("type", 1);
        in.putExtra("data", p);
        setResult(RESULT_OK, in);
        finish();
    }

    @Override
    public void onBackClick(View view) {
        ReportHelper.report("23168d0b5f3a048c01ccc6a31563278c");
        // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
        finish();
    }

    /**
     * 下来提示点击事件监听事件监听器
     */
    private class ItemButtonOnClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
            ReportHelper.report("dd7852a1f960db05933cdb4c82898d87");
            try {
                // Logs the typed keyword only when the box is not empty.
                if (!StringUtils.isNullOrEmpty(searchEcitText.getText().toString())) {
                    Logger.trace("bjob_zwss_gjc", searchEcitText.getText().toString());
                }
                JobNameFilterVO vo = (JobNameFilterVO) adapter.getDataList().get(position);
                // Tracking label for the click: 3 or 4 for a type-2 row (3 when the list has more
                // than one row), 2 for type 3, 1 for type 1, and 0 for any other type.
                String name = "0";
                if (vo.type == 2) {
                    if (adapter.getDataList().size() > 1) {
                        name = "3";
                    } else {
                        name = "4";
                    }
                    Logger.trace("bjob_ptfb_zwss_mingc_click", "", "name", name);

                    // An empty error text means the name passed the check. Otherwise the text is
                    // shown as an alert and the screen stays open.
                    String errorTip = JobPublishParamsCheckUtils.checkJobName(vo.jobName);
                    if (StringUtils.isNullOrEmpty(errorTip)) {
                        goBack(vo.type, vo.jobName);
                    } else {
                        Crouton.makeText(JobNameFilterActivity.this, errorTip, Style.ALERT).show();
                    }
                } else if (vo.type == 3) {
                    name = "2";
                    Logger.trace("bjob_ptfb_zwss_mingc_click", "", "name", name);

                    goBack(vo.type, vo.data);
                } else {
                    // Any type other than 2 or 3 goes asynchronous. The busy state is shown, and
                    // the response returns through onResponse to getCategoryInfoResult, which
                    // clears it and may finish with type 1.
                    setOnBusy(true);
                    mProxy.getCategoryInfo(vo.cateID, cityid, vo.jobName);
                    if (vo.type == 1) {
                        name = "1";
                    }
                    Logger.trace("bjob_ptfb_zwss_mingc_click", "", "name", name);
                }
            } catch (Exception e) {
                // An exception, such as a position past the end of the list, is printed and the
                // click is ignored.
                e.printStackTrace();
            }
        }

    }
}
