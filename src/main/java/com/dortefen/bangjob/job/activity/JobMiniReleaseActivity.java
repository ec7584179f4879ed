/*
 * Shows the jobs of one industry, whose id arrives as the "id" intent extra, lets the user tick
 * jobs and edit each job's salary or description in child screens, then asks the server how many
 * jobs may be published at once before opening the publish-info screen. The flow runs from
 * onCreate through a location lookup to a job-list request, and onResponse routes each proxy
 * result by its action string to handlerMiniJobList or handlerBathPostcout. All-check, single-row
 * toggles and the confirm button share checkedJobVos. clickPosition is set before a child editor
 * starts and read back in onActivityResult. When the type id is 0, an extra button row is appended
 * to the list and left out of every count.
 */
package com.dortefen.bangjob.job.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMCheckBox;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMLoadingDialog;
import com.dortefen.bangbang.uicomponents.actionsheets.NormalActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.OnNormalASItemClickListener;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.imservice.IMLocaltionService;
import com.dortefen.bangjob.common.model.vo.LocationInfo;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.adapter.CustomItemClickListener;
import com.dortefen.bangjob.job.adapter.JobMiniRelAdapter;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobMiniRelJobListVo;
import com.dortefen.bangjob.job.model.vo.JobSalaryVo;
import com.dortefen.bangjob.job.proxy.JobSimplePublishProxy;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;
import java.util.List;

public class JobMiniReleaseActivity extends BaseActivity implements
        View.OnClickListener, IMHeadBar.IOnBackClickListener, CustomItemClickListener, IMHeadBar.IOnRightBtnClickListener {

    public static final String JOB_TALENT_SELECT_DATA = "JobMiniReleaseActivity.job_talent_select_data";
    private IMHeadBar job_minirelease_headbar;
    private IMLinearLayout job_ll_minirel_error;
    private IMListView job_lv_minirelease;
    private IMCheckBox job_rb_minirel_check_all;
    private IMButton job_bt_minirel_choseok;
    /**
     * Flipped by handleAllCheck and recomputed after every single-row toggle, so it follows the
     * selection rather than only user clicks on the box.
     */
    private boolean isCheckAll = false;//全选状态false的时候是未全选的
    private JobSimplePublishProxy miniRelProxy;
    private ArrayList<JobMiniRelJobListVo> miniRelJobListVos;
    private JobMiniRelAdapter miniRelAdapter;
    /**
     * Seeded from rows the server marks as selected, then edited by all-check and row toggles; the
     * whole list is handed to the publish-info screen.
     */
    private ArrayList<JobMiniRelJobListVo> checkedJobVos = new ArrayList<JobMiniRelJobListVo>();
    private IMLoadingDialog loadDialog;
    private String mStrId;
    private int mTypeId;
    public static final String FROM_JOB_MINIRELEASE_ACTIVITY = "JobMiniReleaseActivity.from_job_minirelease_activity";
    /**
     * Adapter position of the row whose salary or description editor was opened last;
     * onActivityResult writes the returned value into that row.
     */
    private int clickPosition;
    /**
     * Extra key under which the tapped row's job object is passed to the salary or description
     * editor.
     */
    public static final String JOB_LIST_VO = "JobMiniReleaseActivity.job_list_vo";
    /**
     * Each row's value before editing, compared with the returned value to set the change flags
     * below; the flags are never reset, so they stay true once any edit differs.
     */
    private String initJobinfo = "";
    private String initSalary = "";
    private boolean changeJobinfo = false;
    private boolean changeSalary = false;

    public JobMiniReleaseActivity() {
        // Boolean.FALSE unboxes to false, so the print never runs; the block only references the
        // Hack class.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = User.getInstance();
        mStrId = (String) getIntent().getSerializableExtra("id");
        // Integer.parseInt throws NumberFormatException when the extra is missing or not numeric,
        // so callers must pass a numeric string.
        mTypeId = Integer.parseInt(mStrId);
        Logger.trace("bjob_plfb_xuanzzw_show", "", "industry", mStrId);
        // The layout must be set before initializeView looks up views, and setListener needs the
        // fields that initializeView fills.
        setContentView(R.layout.job_minirelease);
        initializeData();
        initializeView();
        setListener();
    }


    private void setListener() {
        //添加默认的返回事件
        job_minirelease_headbar.enableDefaultBackEvent(this);
        job_rb_minirel_check_all.setOnClickListener(this);
        job_bt_minirel_choseok.setOnClickListener(this);
        job_minirelease_headbar.setOnBackClickListener(this);
    }

    /**
     * 初始化View
     */
    private void initializeView() {
        job_minirelease_headbar = (IMHeadBar) findViewById(R.id.job_minirelease_headbar);
        job_minirelease_headbar.setOnRightBtnClickListener(this);
        job_ll_minirel_error = (IMLinearLayout) findViewById(R.id.job_ll_minirel_error);
        job_lv_minirelease = (IMListView) findViewById(R.id.job_lv_minirelease);
        job_rb_minirel_check_all = (IMCheckBox) findViewById(R.id.job_rb_minirel_check_all);
        job_bt_minirel_choseok = (IMButton) findViewById(R.id.job_bt_minirel_choseok);
        if (mTypeId == 0) {
            job_minirelease_headbar.setTitle(getString(R.string.job_common_job_for_you));
        }
    }

    /**
     * 初始化数据
     */
    private void initializeData() {
        // The busy state set here is cleared by setOnBusy(false) in onResponse once the job-list
        // result arrives.
        loadDialog = new IMLoadingDialog.Builder(this)
                .setCancelable(true)
                .setText("")
                .create();
        setOnBusy(true);
        miniRelProxy = new JobSimplePublishProxy(this.getProxyCallbackHandler(), this);
        // The job list is requested only after the location callback, with the city id when one is
        // known, e.g. a located city id of "12" sends "12", while an empty id or a failed lookup
        // sends "0".
        IMLocaltionService.getInstance().getLocation(new IMLocaltionService.OnLocationListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onSuccess(LocationInfo locationIfno) {
                String cityId = "0";
                if (!StringUtils.isNullOrEmpty(locationIfno.getCityId())) {
                    cityId = locationIfno.getCityId();
                }
                miniRelProxy.getMiniRelJobListData(mTypeId, cityId);
            }

            @Override
            public void onFailure(int errorCode) {
                miniRelProxy.getMiniRelJobListData(mTypeId, "0");
            }
        });


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        User user = User.getInstance();
        switch (id) {
            case R.id.job_rb_minirel_check_all:
                handleAllCheck();
                break;
            case R.id.job_bt_minirel_choseok:

                // Encodes which kinds of edit happened for the trace: salary and description give
                // "1|2", salary only "1", description only "2", neither an empty string.
                String changeValue = "";
                if (changeSalary && changeJobinfo) {
                    changeValue = "1|2";
                } else if (changeSalary && !changeJobinfo) {
                    changeValue = "1";
                } else if (!changeSalary && changeJobinfo) {
                    changeValue = "2";
                } else if (!changeSalary && !changeJobinfo) {
                    changeValue = "";
                }

                // select is "1" only when every real job is ticked. Example: type 0 with 5 loaded
                // jobs plus the button row gives 6 entries, so 5 checked equals 6 - 1 and yields
                // "1"; for other types all entries must be checked.
                String select = "0";
                if (checkedJobVos != null && checkedJobVos.size() > 0) {
                    if (mTypeId == 0) {
                        if (checkedJobVos.size() == miniRelJobListVos.size() - 1) {
                            select = "1";
                        } else {
                            select = "0";
                        }
                    } else {
                        if (checkedJobVos.size() == miniRelJobListVos.size()) {
                            select = "1";
                        } else {
                            select = "0";
                        }
                    }
                }
                Logger.trace("bjob_plfb_xzzw_xiayb_select_click", "", "industry", mStrId, "select", select);
                Logger.trace("bjob_plfb_xzzw_xiayb_change_click", "", "industry", mStrId, "change", changeValue);
                // The batch-limit request is sent only when something is selected; its answer
                // decides in handlerBathPostcout whether to proceed.
                if (checkedJobVos != null && checkedJobVos.size() > 0) {
                    setOnBusy(true);
                    miniRelProxy.getBathPostcout();
                } else {
                    IMCustomToast.makeText(JobMiniReleaseActivity.this, getResources().getString(R.string.job_simple_publish_no_job_msg), 2).show();
                }
                break;

        }
    }

    /**
     * The selection is cleared first and, when checking all, rebuilt from the adapter, so it never
     * keeps stale rows from earlier toggles.
     */
    private void handleAllCheck() {
        if (checkedJobVos != null) {
            checkedJobVos.clear();
            isCheckAll = !isCheckAll;
            Logger.d(getTag(), "onCheckedChanged:" + isCheckAll);
            job_rb_minirel_check_all.setChecked(isCheckAll);
            // Every row, the button row included, gets the new selected flag; notifyDataSetChanged
            // is called once per row inside the loop.
            if (miniRelAdapter != null && miniRelAdapter.getCount() > 0) {
                for (int i = 0; i < miniRelAdapter.getCount(); i++) {
                    JobMiniRelJobListVo localJobMiniRelJobListVo = (JobMiniRelJobListVo) miniRelAdapter.getDataArray().get(i);
                    localJobMiniRelJobListVo.setSelected(isCheckAll);
                    miniRelAdapter.notifyDataSetChanged();
                }
                if (isCheckAll) {
                    for (int i = 0; i < miniRelAdapter.getCount(); i++) {
                        // Button rows are skipped so the selection holds only real jobs and the
                        // counts in onClick and the row toggle stay consistent.
                        if (!((JobMiniRelJobListVo) miniRelAdapter.getDataArray().get(i)).isButton) {
                            checkedJobVos.add((JobMiniRelJobListVo) miniRelAdapter.getDataArray().get(i));
                        }
                    }
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see com.dortefen.bangjob.common.view.activity.BaseActivity#onResponse(com.dortefen.bangjob.common.proxy.ProxyEntity)
     */
    @Override
    protected void onResponse(ProxyEntity entity) {
        super.onResponse(entity);
        // Results are told apart only by these action strings; an unknown action does nothing
        // beyond the base class handling.
        String entityAction = entity.getAction();
        if (entityAction.equals("JobSimplePublishProxy.ACTION_GETCOMPANYJOBLIST")) {
            int errorcode = entity.getErrorCode();
            setOnBusy(false);
            // Error code 0 means success; otherwise any non-null payload is shown as alert text,
            // and a null payload leaves the failure silent.
            if (errorcode == 0) {
                handlerMiniJobList(entity.getData());
            } else {
                if (entity.getData() != null) {
                    Crouton.makeText(this, entity.getData().toString(), Style.ALERT).show();
                }
            }
        } else if (entityAction.equals("JobSimplePublishProxy.ACTION_GETBATHPOSTCOUT")) {
            int errorcode = entity.getErrorCode();
            setOnBusy(false);
            if (errorcode == 0) {
                handlerBathPostcout(entity.getData());
            } else {
                if (entity.getData() != null) {
                    Crouton.makeText(this, entity.getData().toString(), Style.ALERT).show();
                }
            }
        }

    }


    /**
     * 选中职位数超过可批量发布数量时弹窗提示，否则进入发布信息页
     *
     * @param data 可批量发布的职位数量
     */
    private void handlerBathPostcout(Object data) {
        try {
            // The payload is treated as the maximum count in string form; a non-string or
            // non-numeric value throws, is caught and printed, and nothing is shown.
            String toastInfo = (String) data;
            // Example: 8 ticked jobs against a limit of "5" shows the alert built from the two
            // text parts around "5", while 5 ticked jobs opens the publish-info screen.
            if (checkedJobVos.size() > Long.valueOf(toastInfo)) {
                String alert = getResources().getString(R.string.job_alert_bathtcout_front) + toastInfo + getResources().getString(R.string.job_alert_bathtcout_below);
                initializeOneBtnAlert(null, alert, getResources().getString(R.string.ok), null);
            } else {
                // The publish-info screen receives the type id as a string, the ticked job list
                // and a "from" value of "0".
                Intent mIntent = new Intent(this, JobSimplePublishInfoActivity.class);
                mIntent.putExtra("id", String.valueOf(mTypeId));
                mIntent.putExtra("checkedJobList", checkedJobVos);
                mIntent.putExtra("from", "0");
                startActivity(mIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a single-button alert; with an empty title the message becomes the title, and the
     * button's handler is empty, so it only closes the dialog.
     */
    private void initializeOneBtnAlert(String title, String msg,
                                       String postTitle, View contentView) {
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setEditable(false);
        if (!StringUtils.isNullOrEmpty(title)) {
            builder.setTitle(title);
            builder.setMessage(msg);
        } else {
            builder.setTitle(msg);
        }
        builder.setContentView(contentView);
        builder.setNegativeButton(postTitle, new IMAlert.IOnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v, int which) {
            }
        });

        IMAlert imAlert = builder.create();
        imAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // The first back press dismisses the dialog; returning false leaves the key event
                // unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        imAlert.show();
    }

    /**
     * 得到全部的职位信息
     *
     * @param data
     */
    private void handlerMiniJobList(Object data) {
        // The proxy's list is cast unchecked and used directly, so appending the button row
        // changes that same list and its size.
        miniRelJobListVos = (ArrayList<JobMiniRelJobListVo>) data;
        if (mTypeId == 0) {
            JobMiniRelJobListVo jobListVo = new JobMiniRelJobListVo();
            jobListVo.isButton = true;
            miniRelJobListVos.add(jobListVo);
        }
        miniRelAdapter = new JobMiniRelAdapter(this, this);
        miniRelAdapter.setDataArray(miniRelJobListVos);
        job_lv_minirelease.setAdapter(miniRelAdapter);
        // Rows the server already marks as selected go into the selection, so the confirm button
        // works without any tick by the user.
        for (JobMiniRelJobListVo jobListVo : miniRelJobListVos) {
            if (jobListVo.isSelected()) {
                checkedJobVos.add(jobListVo);
            }
        }
    }

    @Override
    public void onCustomItemClick(View view, int position) {
        Logger.d(getTag(), "view :" + view + "position:" + position);
        clickPosition = position;
        Class<?> clazz = null;
        User user = User.getInstance();
        JobMiniRelJobListVo jobListVo = null;
        // The salary picker opens without a transition animation, while the description editor
        // keeps the default one.
        boolean hasAnmi = true;
        switch (view.getId()) {
            case R.id.job_bt_mini_salarey:
                // The row's current value is stored before the editor opens so onActivityResult
                // can tell whether it changed.
                jobListVo = (JobMiniRelJobListVo) miniRelAdapter.getItem(position);
                initSalary = jobListVo.getSalary();
                clazz = JobMiniRelSaLevelActivity.class;
                hasAnmi = false;
                break;
            case R.id.job_rl_minirel_desc:
            case R.id.job_bt_minirel_desc:
            case R.id.job_tv_minrel_desc:
                jobListVo = (JobMiniRelJobListVo) miniRelAdapter.getItem(position);
                initJobinfo = jobListVo.getJobInfo();
                clazz = JobMiniRelDescActivity.class;
                break;
        }
        Intent intent = new Intent();
        intent.putExtra(JOB_LIST_VO, jobListVo);
        intent.setClass(this, clazz);
        // Request code 0 is shared by both editors; onActivityResult tells them apart by result
        // code 100 for salary and 102 for description.
        startActivityForResult(intent, 0, hasAnmi);
    }

    @Override
    public void onCustomItemClick(View view, boolean isSelect, int position) {
        User user = User.getInstance();
        // Removal relies on the job object's equals to find the row taken from the list view at
        // this position.
        JobMiniRelJobListVo jobVo = (JobMiniRelJobListVo) job_lv_minirelease.getItemAtPosition(position);
        if (isSelect) {
            checkedJobVos.add(jobVo);
        } else {
            checkedJobVos.remove(jobVo);
        }
        // The check-all box and its flag are synced against the list view's item count, less the
        // appended button row, after every single-row toggle.
        isCheckAll = checkedJobVos.size() == job_lv_minirelease.getCount() - (mTypeId == 0 ? 1 : 0);
        // Example: type 0 with 5 jobs gives a list count of 6, so the box turns checked when the
        // fifth job is ticked.
        job_rb_minirel_check_all.setChecked(isCheckAll);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 carries a salary object and 102 a description string; any other code, a
        // cancel included, only refreshes the list.
        switch (resultCode) {
            case 100:
                JobSalaryVo jobSalaryVo = (JobSalaryVo) data.getSerializableExtra("JobMiniRelSaLevelActivity.chose_salary");
                ((JobMiniRelJobListVo) miniRelAdapter.getItem(clickPosition)).setSalayrId(jobSalaryVo.getSalaryId());
                ((JobMiniRelJobListVo) miniRelAdapter.getItem(clickPosition)).setSalary(jobSalaryVo.getSalaryStr());

                // A change counts when the new text differs from the stored one or when the stored
                // value was null and a value came back; e.g. "3000-5000" replaced by "5000-8000"
                // sets changeSalary.
                if (initSalary != null && !initSalary.equals(jobSalaryVo.getSalaryStr())) {
                    changeSalary = true;
                } else if (initSalary == null && jobSalaryVo.getSalaryStr() != null) {
                    changeSalary = true;
                }
                break;
            case 102:
                String job_desc = (String) data.getSerializableExtra("JobMiniRelDescActivity.mini_jobrel_desc");
                // The row is checked for null before the description is written, while the salary
                // branch writes without that check.
                if ((JobMiniRelJobListVo) miniRelAdapter.getItem(clickPosition) != null) {
                    ((JobMiniRelJobListVo) miniRelAdapter.getItem(clickPosition)).setJobInfo(job_desc);
                }
                if (initJobinfo != null && !initJobinfo.equals(job_desc)) {
                    changeJobinfo = true;
                } else if (initJobinfo == null && job_desc != null) {
                    changeJobinfo = true;
                }
                break;
            default:
                break;
        }
        // Runs after every result so edited salary or description text shows in the list at once.
        miniRelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackClick(View view) {
        // Logs the back event for this industry, then closes only this screen, unlike the exit
        // action, which returns to the main screen.
        Logger.trace("bjob_plfb_xzzw_fanh_click", "", "industry", mStrId);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean superValue = true;
        // The back key logs its own trace and then goes through onBackClick, so two trace events
        // fire; other keys fall through to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Logger.trace("bjob_plfb_xzzw_backclick", "", "industry", mStrId);
            onBackClick(null);
            superValue = false;
        } else {
            superValue = super.onKeyDown(keyCode, event);
        }
        return superValue;
    }

    @Override
    public void onRightBtnClick(View v) {
        Logger.trace("bjob_plfb_xzzw_qux_click", "", "industry", mStrId);
        // The sheet has one "退出" item, so any item click leads to the exit path.
        NormalActionSheet as = new NormalActionSheet(this);
        List<String> items = new ArrayList<String>();
        items.add("退出");
        as.builder().setItems(items)
                .setTitle(getString(R.string.job_simple_publish_exit_title))
                .setListener(new OnNormalASItemClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(String value) {
                        Logger.trace("bjob_plfb_xzzw_tuic_click", "", "industry", mStrId);
                        finishActivity();
                    }
                }).show();
    }

    private void finishActivity() {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_CLEAR_TOP brings up the main screen and closes activities above it in the
        // task; this screen is then finished too.
        intent.setClass(this, JobMainInterfaceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The proxy is created in initializeData during onCreate and is destroyed here with the
        // activity.
        this.miniRelProxy.destroy();
    }
}
