/*
 * Collects the details of an interview invitation and sends it for one delivery. onCreate reads
 * the job title and the did from the launching intent, then asks JobCompanyDetailProxy for company
 * info and shows the busy state. When onResponse gets that info, a shared JobInterviewerInfoVo is
 * filled with address and contact data, and the time defaults to the next day at 14:00. The time
 * picker and the area selector screen then edit the same object. Sending validates the form, asks
 * for confirmation in a dialog and calls JobInterviewProxy; a successful reply posts a bus event,
 * returns the object to the caller and finishes.
 */
package com.dortefen.bangjob.job.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.common.view.component.timepicker.JobActionSheetTimePicker;
import com.dortefen.bangjob.job.model.vo.JobAreaVo;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoVo;
import com.dortefen.bangjob.job.model.vo.JobInterviewerInfoVo;
import com.dortefen.bangjob.job.proxy.JobCompanyDetailProxy;
import com.dortefen.bangjob.job.proxy.JobInterviewProxy;
import com.dortefen.bangjob.job.utils.JobPublishParamsCheckUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 发送面试邀请函
 */
public class JobInterviewSendInvitationActivity extends BaseActivity implements IMHeadBar.IOnBackClickListener,
        View.OnClickListener, IMHeadBar.IOnRightBtnClickListener {

    /**
     * Intent extra keys read in onCreate; when an extra is absent the matching field keeps its
     * empty-string default.
     */
    public static final String GET_TITLE = "GET_TITLE";
    public static final String GET_JOBID = "GET_JOBID";
    public static final String GET_DID = "GET_DID";

    private IMHeadBar headBar;
    private IMButton sendButton;
    private IMRelativeLayout timeLayout, addressLayout;
    private IMTextView timeTxt, jobNameTxt, addressTxt;
    private IMEditText phoneTxt, contactTxt;
    private JobInterviewProxy mJobInterviewerProxy;
    /**
     * Shared invitation data edited by every step; it stays null until company info arrives or
     * getInvitationVO creates it.
     */
    private JobInterviewerInfoVo invitationVO;
    private JobCompanyDetailProxy mJobCompanyDetailProxy;
    /**
     * Full picker text in the form year + "年" + MM月dd日HH时mm分, passed to the picker as its starting
     * value.
     */
    private String timeFromPick = null;
    /**
     * Year of the chosen time; the picker text has no year, so this is prepended before parsing
     * with getStringToDate.
     */
    private int yearForPick = 0;

    private String jobname = "";
    private String jobid = "";
    private String did = "";

    private final static int WORKSPACE_ACTIVITY_CODE = 0;
    private final static int INVITATION_LIST_ACTIVITY_CODE = 1;

    private View currentErrorView;

    /**
     * Chosen interview time in epoch milliseconds, mirrored into invitationVO.datetime.
     */
    private long datetime = 0l;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read before initView, so jobname is already set when setViewData later writes
        // it into the job-name view.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (intent.hasExtra(GET_TITLE)) {
            jobname = bundle.getString(GET_TITLE);
        }
        if (intent.hasExtra(GET_JOBID)) {
            jobid = bundle.getString(GET_JOBID);
        }
        if (intent.hasExtra(GET_DID)) {
            did = bundle.getString(GET_DID);
        }

        initView();
        initListener();
        // initData must run after initView and initListener because a response may touch the
        // views.
        initData();
    }

    private void initView() {
        setContentView(R.layout.activity_job_interview_send_invitation);
        headBar = (IMHeadBar) findViewById(R.id.job_interview_send_invitation_headbar);
        headBar.showBackButton(false);
        headBar.setRightButtonText("取消");
        headBar.setBackButtonText("");
        sendButton = (IMButton) findViewById(R.id.job_interview_send_invitation_send_button);
        timeLayout = (IMRelativeLayout) findViewById(R.id.job_interview_send_invitation_time_group);
        addressLayout = (IMRelativeLayout) findViewById(R.id.job_interview_send_invitation_item_place_group);
        timeTxt = (IMTextView) findViewById(R.id.job_interview_send_invitation_time_item);
        jobNameTxt = (IMTextView) findViewById(R.id.job_interview_send_invitation_job_item);
        contactTxt = (IMEditText) findViewById(R.id.job_interview_send_invitation_contact_item);
        phoneTxt = (IMEditText) findViewById(R.id.job_interview_send_invitation_phone_item);
        addressTxt = (IMTextView) findViewById(R.id.job_interview_send_invitation_place_item);
    }

    private void initListener() {
        headBar.setOnRightBtnClickListener(this);
        sendButton.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);

        contactTxt.setOnClickListener(this);
        phoneTxt.setOnClickListener(this);
    }

    private void initData() {
        mJobInterviewerProxy = new JobInterviewProxy(getProxyCallbackHandler(), this);
        mJobCompanyDetailProxy = new JobCompanyDetailProxy(getProxyCallbackHandler(), this);
        mJobCompanyDetailProxy.getCompanyInfo();
        // Busy state stays on until onResponse clears it, whatever the result.
        setOnBusy(true);
    }

    /**
     * Sets the default time: today's date plus one day at 14:00, shown as MM月dd日HH时mm分, with the
     * year kept apart in yearForPick. Called only after invitationVO has been created by
     * setInvitationInfo.
     */
    private void setViewData() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日HH时mm分");
        Calendar cal = Calendar.getInstance();
        // 默认面试时间为次日14:00
        cal.add(Calendar.DAY_OF_YEAR, 1);
        cal.set(Calendar.HOUR_OF_DAY, 14);
        cal.set(Calendar.MINUTE, 0);
        String nextDay = sdf.format(cal.getTimeInMillis());
        datetime = cal.getTimeInMillis();
        invitationVO.time = nextDay;
        invitationVO.datetime = datetime;
        // Year is taken after the day is added, so on the last day of a year the default moves
        // into the next year.
        yearForPick = cal.get(Calendar.YEAR);
        timeFromPick = yearForPick + "年" + nextDay;

        timeTxt.setText(invitationVO.time);
        addressTxt.setText(invitationVO.address);
        jobNameTxt.setText(jobname);
        contactTxt.setText(invitationVO.contact);
        phoneTxt.setText(invitationVO.phone);
    }

    /**
     * Refreshes the form after a pick. With no time text, it falls back to now plus 86,400,000 ms
     * (1000 × 60 × 60 × 24, one day) without rounding to 14:00. Otherwise the stored yearForPick
     * is prepended and the text is parsed into datetime.
     */
    private void setViewDataBack() {
        String dateForPick;
        if (StringUtils.isNullOrEmpty(invitationVO.time)) {
            datetime = System.currentTimeMillis();
            datetime += 1000 * 60 * 60 * 24;
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日HH时mm分");
            dateForPick = sdf.format(datetime);
            invitationVO.time = dateForPick;
            invitationVO.datetime = datetime;
        } else {
            dateForPick = yearForPick + "年" + invitationVO.time;
            datetime = getStringToDate(dateForPick);
            invitationVO.datetime = datetime;
        }


        timeTxt.setText(invitationVO.time);
        addressTxt.setText(invitationVO.address);
        jobNameTxt.setText(jobname);
        contactTxt.setText(invitationVO.contact);
        phoneTxt.setText(invitationVO.phone);
    }

    /**
     * Ignores null or non-JobCompanyInfoVo data; copies the company's place and contact fields
     * into the invitation, with plocalid stored as localid, then applies the default time.
     */
    private void setInvitationInfo(Object data) {
        if (data == null || !(data instanceof JobCompanyInfoVo)) {
            return;
        }
        JobCompanyInfoVo vo = (JobCompanyInfoVo) data;
        if (invitationVO == null) {
            invitationVO = new JobInterviewerInfoVo();
        }
        invitationVO.address = vo.address;
        invitationVO.localid = vo.plocalid;
        invitationVO.sqid = vo.sqid;
        invitationVO.cityid = vo.cityid;
        invitationVO.cityname = vo.cityname;
        invitationVO.sqname = vo.sqname;
        invitationVO.localname = vo.localname;
        invitationVO.latitude = vo.latitude;
        invitationVO.longitude = vo.longitude;
        invitationVO.contact = vo.contact;
        invitationVO.phone = vo.phone;
        setViewData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back is consumed here and closes the screen without a result, the same as
        // onBackClick.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick(null);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Analytics hook and the base handler run first for every click; the contact and phone
        // fields only log, since editing happens in place.
        WmdaAgent.onViewClick(v);
        super.onClick(v);

        switch (v.getId()) {
            case R.id.job_interview_send_invitation_time_group:
                Logger.trace("bjob_kzmsyq_sj_click", "");
                showTimePicker();
                break;
            case R.id.job_interview_send_invitation_contact_item:
                Logger.trace("bjob_kzmsyq_lxr_click", "");
                break;
            case R.id.job_interview_send_invitation_phone_item:
                Logger.trace("bjob_kzmsyq_dh_click", "");
                break;
            case R.id.job_interview_send_invitation_item_place_group:
                Logger.trace("bjob_kzmsyq_msdz_click", "");
                onWorkPlaceCk();
                break;
            case R.id.job_interview_send_invitation_send_button:
                sendInvitation();
                break;
        }
    }

    /**
     * Opens the picker at the current timeFromPick, so reopening it starts from the last choice.
     */
    private void showTimePicker() {
        JobActionSheetTimePicker picker = new JobActionSheetTimePicker(this, timeFromPick);
        picker.setOnConfirmListener(new JobActionSheetTimePicker.OnConfirmListener() {

            @Override
            public void onClick(JobActionSheetTimePicker picker, String time) {
                getInvitationVO().time = time;
                // The picker returns the time without a year, so the year is worked out from the
                // picked date and stored for both the next picker and parsing.
                yearForPick = getPickYear(time);
                timeFromPick = yearForPick + "年" + time;
                setViewDataBack();
            }
        });
        picker.show();
    }

    /**
     * Parses the picked text in the current year and compares it with today's midnight. Late in
     * the year, for example, a January pick parses to a moment before today, so the next year is
     * returned; a pick later today stays in the current year.
     */
    private static int getPickYear(String time) {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // A date earlier than today in the current year belongs to the next year.
        return getStringToDate(year + "年" + time) < today.getTimeInMillis() ? year + 1 : year;
    }

    /**
     * Opens the area selector seeded with the current place. City id 1 is used when no positive
     * city id is known.
     */
    private void onWorkPlaceCk() {
        JobAreaVo vo = new JobAreaVo();
        vo.cityId = getInvitationVO().cityid > 0 ? getInvitationVO().cityid : 1;
        vo.cityName = getInvitationVO().cityname;
        vo.dispLocalId = getInvitationVO().localid;
        vo.dispLocalName = getInvitationVO().localname;
        vo.address = getInvitationVO().address;
        vo.bussId = getInvitationVO().sqid;
        vo.bussName = getInvitationVO().sqname;
        // Latitude and longitude are stored as strings. If either is null or not a number, the
        // exception is swallowed and the remaining coordinate fields keep the values JobAreaVo
        // gives them.
        try {
            vo.latitude = Double.parseDouble(getInvitationVO().latitude);
            vo.longitude = Double.parseDouble(getInvitationVO().longitude);
        } catch (Exception e) {

        }

        Intent intent = new Intent(this, JobAreaSelectorWithMapActivity.class);
        intent.putExtra("vo", vo);// 区域对象
        // The layout id tells the selector which screen launched it.
        intent.putExtra("from", R.layout.activity_job_interview_send_invitation);// 当前Activity
        // 传给子Activity
        // 使其返回到当前Activity
        // 的标识
        startActivityForResult(intent, WORKSPACE_ACTIVITY_CODE);
    }

    /**
     * Copies the selected area back into the invitation. Coordinates are turned back into strings
     * by concatenation, and only the address view is refreshed.
     */
    private void workspaceResult(Intent data) {
        if (data == null || data.getSerializableExtra("resultVo") == null) {
            return;
        }
        JobAreaVo areaVo = (JobAreaVo) data.getSerializableExtra("resultVo");
        getInvitationVO().cityid = areaVo.cityId;
        getInvitationVO().cityname = areaVo.cityName;
        getInvitationVO().localid = areaVo.dispLocalId;
        getInvitationVO().localname = areaVo.dispLocalName;
        getInvitationVO().sqid = areaVo.bussId;
        getInvitationVO().sqname = areaVo.bussName;
        getInvitationVO().address = areaVo.address;
        getInvitationVO().latitude = "" + areaVo.latitude;
        getInvitationVO().longitude = "" + areaVo.longitude;
        addressTxt.setText(getInvitationVO().address);
    }

    /**
     * Lazily creates the invitation so that picker and area results work before the company info
     * response has arrived.
     */
    private JobInterviewerInfoVo getInvitationVO() {
        if (invitationVO == null) {
            invitationVO = new JobInterviewerInfoVo();
        }
        return invitationVO;
    }

    /**
     * 发送面试邀请函
     */
    private void sendInvitation() {
        Logger.trace("bjob_kzmsyq_fs_click", "");
        // did is copied here rather than in onCreate so that the sent object always carries the
        // extra's value.
        getInvitationVO().did = did;

        // Nothing is sent yet; the request goes out only from the dialog's positive button.
        if (checkParams()) {
            initializeAlert(getInvitationVO().time + "面试求职者", getResources().getString(R.string.job_interview_send_content),
                    getResources().getString(R.string.ok), getResources().getString(R.string.cancel), null, getInvitationVO());
        }
    }

    /**
     * Handles every proxy reply. The busy state is cleared first, and any non-zero error code
     * shows the reply data as an alert instead of processing it.
     */
    @Override
    protected void onResponse(ProxyEntity entity) {
        setOnBusy(false);
        super.onResponse(entity);
        if (entity.getErrorCode() != 0) {
            Crouton.makeText(this, entity.getData().toString(), Style.ALERT).show();
        } else {
            if (entity.getAction().equals("JobCompanyDetailProxy.action_get_company_info")) {
                setInvitationInfo(entity.getData());
            }
            // The reply is expected to be a map holding datenum, leftnum and did; a missing key
            // throws on toString.
            if (entity.getAction().equals("action_send_invitation_action")) {
                if (entity.getData() == null) {
                    return;
                }
                HashMap map = (HashMap) entity.getData();
                String datenum = map.get("datenum").toString();
                String leftnum = map.get("leftnum").toString();
                String did = map.get("did").toString();

                HashMap photMap = new HashMap();
                photMap.put("datenum", datenum);
                photMap.put("leftnum", leftnum);
                photMap.put("did", did);
                // Notifies other subscribers of the new interview, then returns the edited
                // invitation to the caller under "invitationvo" with RESULT_OK.
                RxBus.getInstance().postEmptyEvent("notify_interview_datedata_success");
                Intent intent = getIntent();
                intent.putExtra("invitationvo", invitationVO);
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }

    /**
     * Validates in a fixed order: job name, place, contact, phone. It stops at the first failure,
     * so later fields are not read back into the invitation.
     */
    private boolean checkParams() {
        // Clears the red border left by the previous failed check. On the first run
        // currentErrorView is null, and the exception is swallowed.
        try {
            currentErrorView.setBackgroundResource(0);
        } catch (Exception ex) {

        }

        // The time is taken from the visible text, which can differ from datetime if the view was
        // changed elsewhere.
        getInvitationVO().time = timeTxt.getText().toString();
        getInvitationVO().jname = jobNameTxt.getText().toString();

        if (!isPassed(JobPublishParamsCheckUtils.checkJobName(getInvitationVO().jname), jobNameTxt)) {
            return false;
        }
        if (!isPassed(JobPublishParamsCheckUtils.checkWorkPlace(getInvitationVO().address, getInvitationVO().localid, getInvitationVO().sqid),
                addressTxt)) {
            return false;
        }
        getInvitationVO().contact = contactTxt.getText().toString();
        if (!isPassed(JobPublishParamsCheckUtils.checkContact(getInvitationVO().contact),
                contactTxt)) {
            return false;
        }

        getInvitationVO().phone = phoneTxt.getText().toString();

        if (!isPassed(JobPublishParamsCheckUtils.checkPhone(getInvitationVO().phone), phoneTxt)) {
            return false;
        }
        return true;
    }

    /**
     * 验证输入框输入文本是否合法
     *
     * @param strID 提示语
     * @param view  错误节点
     * @return 合法返回true, 否则返回false
     */
    private boolean isPassed(String strID, View view) {
        // A non-empty message from a check means failure. The view gets a red border and focus,
        // and for EditText the cursor moves to the end of the text.
        if (!StringUtils.isNullOrEmpty(strID)) {
            view.setBackgroundResource(R.drawable.red_edittext_border_background);
            view.requestFocus();
            try {
                if (view instanceof EditText) {
                    EditText tmp = (EditText) view;
                    CharSequence text = tmp.getText();
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        Selection.setSelection(spanText, text.length());
                    }
                }
            } catch (Exception e) {

            }
            // Remembered so the next checkParams call can remove this border.
            currentErrorView = view;
            Crouton.makeText(this, strID, Style.ALERT).show();
            return false;
        }
        return true;
    }

    /**
     * init alert dialog
     *
     * @param title
     * @param Content
     * @param btnName1        positive
     * @param btnName2        negative
     * @param contentView
     * @param JobDepartUnitVO
     */
    private void initializeAlert(String title, String Content, String btnName1, String btnName2, View contentView, final JobInterviewerInfoVo JobDepartUnitVO) {
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setEditable(false);
        builder.setTitle(title);
        builder.setMessage(Content);
        builder.setMessageGravity(Gravity.CENTER);// 设置内容文字位置
        builder.setContentView(contentView);
        builder.setPositiveButton(btnName1, new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View arg0, int swith) {
                Logger.trace("bjob_kzmsyq_qd_click", "");
                // The confirmed send uses the lazily created invitation; the busy state set next
                // is cleared when the reply reaches onResponse.
                mJobInterviewerProxy.sendInvitation(getInvitationVO());

                setOnBusy(true);
            }
        });
        // The negative button is hidden when btnName2 fails either StringUtils check; otherwise it
        // is shown and only logs.
        if (!StringUtils.isNotBlank(btnName2) || !StringUtils.isNotEmpty(btnName2))
            builder.setIsShowNegativeButton(View.GONE);
        else
            builder.setNegativeButton(btnName2, new IMAlert.IOnClickListener() {
                @Override
                public void onClick(View v, int which) {
                    Logger.trace("bjob_kzmsyq_qx_click", "");
                }
            });

        final IMAlert alert = builder.create();
        // Back dismisses the dialog only on the first key event, not on repeats. Returning false
        // lets the key continue to normal handling.
        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getRepeatCount() == 0) {
                        dialog.dismiss();
                    }
                }
                return false;
            }
        });
        alert.show();
    }

    /**
     * Parses text of the form year + "年" + MM月dd日HH时mm分 in the default time zone. On a
     * ParseException the stack trace is printed and the current time is returned.
     */
    public static long getStringToDate(String dateString) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
        try {
            date = sdf.parse(dateString);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date.getTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both proxies are destroyed when the screen goes away; the null checks cover the case
        // where initData did not run.
        if (mJobInterviewerProxy != null) {
            mJobInterviewerProxy.destroy();
        }
        if (mJobCompanyDetailProxy != null) {
            mJobCompanyDetailProxy.destroy();
        }
    }

    @Override
    protected void onActivityResult(int resultcode, int requestCode, Intent data) {
        super.onActivityResult(resultcode, requestCode, data);
        switch (resultcode) {
            case WORKSPACE_ACTIVITY_CODE:
                workspaceResult(data);
                break;
            default:
                break;
        }
    }


    @Override
    public void onRightBtnClick(View v) {
        // The cancel button logs and closes without setting a result.
        Logger.trace("bjob_kzmsyq_fh_click", "");
        finish();
    }
}
