/*
 * Screen that composes an interview invitation for a chat contact, sends it to the server, and
 * puts the interview into the device calendar on success. onCreate finds the views, wires clicks
 * and then runs initData, which reads the contact, prefills the form from the contact's first job
 * post and asks for calendar access. The field invitationVO holds the shared form state: the area
 * selector, the post list and the time picker all write into it, and setViewData copies it back to
 * the views. Sending checks the network, reads and validates the fields in checkParams, posts the
 * request and closes the screen with RESULT_OK once the reply arrives.
 */
package com.dortefen.bangjob.job.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.v2.custom.timepicker.JobActionSheetTimePickerNew;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.userinfo.GetImInviteJobListTask;
import com.dortefen.bangjob.common.im.utils.IMTrace;
import com.dortefen.bangjob.common.im.vo.JobPostInfo;
import com.dortefen.bangjob.common.utils.calendar.CalendarReminderUtils;
import com.dortefen.bangjob.common.view.activity.ChatPostListActivity;
import com.dortefen.bangjob.job.model.vo.JobInvitationVO;
import com.dortefen.bangjob.job.model.vo.JobSendInvitationRequestVo;
import com.dortefen.bangjob.job.model.vo.JobSendInvitationVo;
import com.dortefen.bangjob.job.proxy.JobSendInvitationTask;
import com.dortefen.bangjob.job.utils.TimePickerTrace;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.JobPublishParamsCheckUtils;
import com.dortefen.client.framework.utils.PermissionAllowDialog;
import com.dortefen.client.framework.utils.PhoneUtils;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.bangjob.common.model.bean.post.PostInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class JobSendInvitationActivity extends BaseActivity implements IMHeadBar.IOnBackClickListener,
        android.view.View.OnClickListener, IMHeadBar.IOnRightBtnClickListener {

    /**
     * Request codes for the area selector and the post list. onActivityResult tests the literals 0
     * and 1, which must stay equal to these values.
     */
    private static final int WORKSPACE_ACTIVITY_CODE = 0;
    private static final int INVITATION_LIST_ACTIVITY_CODE = 1;
    /**
     * Passed both to the job-list task and to the time picker constructor.
     */
    private static final int INVITATION_DATE = 30;
    /**
     * Single model of the form. Handlers write into it, and checkParams reads time, job name,
     * contact and phone back from the views before sending.
     */
    private JobInvitationVO invitationVO = new JobInvitationVO();
    private IMHeadBar headBar;
    private Button sendButton;
    private RelativeLayout timeLayout, jobNameLayout, addressLayout;
    private IMTextView timeTxt, jobNameTxt, addressTxt;
    private EditText contactTxt, phoneTxt;
    /**
     * Last time confirmed in the picker. It is null until the first confirm and is handed to each
     * new picker that showTimePicker creates.
     */
    private String timeFromPick=null;
    
    private FriendInfo mFriendInfo = null;
    /**
     * View that isPassed last marked with the red border. checkParams resets its background first;
     * before any failure it is null, and the try block absorbs that case.
     */
    private View currentErrorView;
    private GetImInviteJobListTask imJobListTask;

    /**
     * Uses request code 3, so the caller gets RESULT_OK on that code after a send completes (see
     * handleInviteResult).
     */
    public static void start(Activity activity, FriendInfo info){
        Intent intent = new Intent(activity, JobSendInvitationActivity.class);
        intent.putExtra("friendInfo",info);
        activity.startActivityForResult(intent, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Listeners attach to the views found in initView, so initView must run first. initData
        // runs last because its callbacks write into those views.
        initListener();
        initData();
        ZCMTrace.trace(pageInfo(),"zcm_interview_time_page_show");
    }

    private void initView() {
        setContentView(R.layout.activity_job_send_invitation);
        headBar = (IMHeadBar) findViewById(R.id.job_send_invitation_headbar);
        // The head bar's right button, labelled cancel, is the only close control wired here; it
        // finishes through onRightBtnClick.
        headBar.showBackButton(false);
        headBar.setRightButtonText("取消");
        sendButton = (Button) findViewById(R.id.job_send_invitation_send_button);
        timeLayout = (RelativeLayout) findViewById(R.id.job_send_invitation_time_group);
        jobNameLayout = (RelativeLayout) findViewById(R.id.job_send_invitation_job_group);
        addressLayout = (RelativeLayout) findViewById(R.id.job_send_invitation_item_place_group);
        timeTxt = (IMTextView) findViewById(R.id.job_send_invitation_time_item);
        jobNameTxt = (IMTextView) findViewById(R.id.job_send_invitation_job_item);
        contactTxt = (EditText) findViewById(R.id.job_send_invitation_contact_item);
        phoneTxt = (EditText) findViewById(R.id.job_send_invitation_phone_item);
        addressTxt = (IMTextView) findViewById(R.id.job_send_invitation_place_item);

        ZCMTrace.trace(pageInfo(),"bjob_miansbd_show");
    }

    private void initListener() {
        headBar.setOnRightBtnClickListener(this);
        sendButton.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        jobNameLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        // Clicks on the contact and phone fields only log trace events in onClick.
        contactTxt.setOnClickListener(this);
        phoneTxt.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        if(intent.hasExtra("friendInfo")){
            mFriendInfo = (FriendInfo) intent.getSerializableExtra("friendInfo");
        }

        // Fetches the contact's job posts for the current session, passing 1 and INVITATION_DATE
        // as the task's first two arguments.
        imJobListTask = new GetImInviteJobListTask(1, INVITATION_DATE, mFriendInfo.sessionInfo);
        imJobListTask.exeForObservable().subscribe(new SimpleSubscriber<List<JobPostInfo>>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The busy indicator is cleared on both error and result, so a failed load still
                // leaves the form usable.
                setOnBusy(false);
            }
            
            @Override
            public void onNext(List<JobPostInfo> data) {
                super.onNext(data);
                setOnBusy(false);
                // Only the first post prefills the form. A null or empty list leaves every field
                // untouched, including the default time, because setViewData is never reached.
                if (null != data && data.size() > 0) {
                    JobPostInfo postInfo = data.get(0);
                    invitationVO.jobName = postInfo.getTitle();
                    invitationVO.jobId = postInfo.getPostId();
                    invitationVO.url = postInfo.getPostUrl();
                    setInvitationInfo(postInfo);
                }
            }
        });
        setOnBusy(true);
        
        // Calendar access is needed because addCalendar writes an event after a successful send.
        // Denial only shows the explanation dialog, and sending still works.
        ZCMPermissions.with(this)
                .permission(Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR)
                .request(new OnPermission() {

                    @Override
                    public void noPermission(List<PermissionState> permissionState) {
                        //无日历访问权限时
                        PermissionAllowDialog.show(JobSendInvitationActivity.this, view -> {
                            // A null view from the dialog callback opens the app's permission
                            // settings; any other view does nothing.
                            if (view == null) {
                                //权限设置页面
                                ZCMPermissions.gotoPermissionSettings(JobSendInvitationActivity.this);
                            }
                        }, "在设置中开启赶集直招商家版日历访问权限，可享用面试日程提醒服务", "暂不设置","");
                    }

                    @Override
                    public void hasPermission() {
                    }
                });
    }

    /**
     * Copies the post's location, contact name and phone into the model, then refreshes every
     * field.
     */
    private void setInvitationInfo(JobPostInfo info) {
        invitationVO.address = info.zpWorkAddress;
        invitationVO.localId = info.areaId;
        invitationVO.sqId = info.quanId;
        invitationVO.cityId = info.cityId;
        invitationVO.cityName = info.cityName;
        invitationVO.sqName = info.quaName;
        invitationVO.localName = info.areaName;
        invitationVO.lat = info.latitude;
        invitationVO.lng = info.longitude;
        invitationVO.contact = info.nickName;
        invitationVO.phone = info.phone;
        setViewData();
    }

    private void setViewData() {
        // A default time is built only when none is set, so a picked time survives later
        // refreshes. Called on day D at 09:37, it gives day D+1 at 14:00. addCalendar parses with
        // the same pattern, so the two patterns must stay identical.
        if (StringUtils.isNullOrEmpty(invitationVO.time)) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 14);
            calendar.set(Calendar.MINUTE, 0);
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
            String timeShow = format.format(calendar.getTime());
            invitationVO.time = timeShow;
        }
        timeTxt.setText(invitationVO.time);
        addressTxt.setText(invitationVO.address);
        jobNameTxt.setText(invitationVO.jobName);
        // Contact and phone reach the model only in checkParams, so this refresh (after a job or
        // time pick) replaces unsent typing in those fields with the model values.
        contactTxt.setText(invitationVO.contact);
        phoneTxt.setText(invitationVO.phone);
    }

    @Override
    public void onBackClick(View backButton) {
        IMTrace.trace(pageInfo(), "zcm_interview_cancel_click");
        finish();
    }

    @Override
    public void onRightBtnClick(View rightBtn) {
        // Closes without setting a result, so the caller sees the default canceled result.
        finish();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        
        switch (v.getId()) {
            case R.id.job_send_invitation_item_place_group:
                ZCMTrace.trace(pageInfo(), "bjob_miansbdaddress_click");
                IMTrace.trace(pageInfo(), "zcm_interview_address_click");
                onWorkPlaceCk();
                break;
            case R.id.job_send_invitation_job_group:
                IMTrace.trace(pageInfo(), "bjob_miansbdjob_click");
                onJobNameCk();
                break;
            case R.id.job_send_invitation_send_button:
                sendInvitation();
                break;
            case R.id.job_send_invitation_time_group:
                IMTrace.trace(pageInfo(), "bjob_miansbdtime_click");
                showTimePicker();
                break;
            case R.id.job_send_invitation_contact_item:
                IMTrace.trace(pageInfo(), "zcm_interview_contact_click");
                break;
            case R.id.job_send_invitation_phone_item:
                IMTrace.trace(pageInfo(), "zcm_interview_phone_click");
                break;
            default:
                break;
        }
    }

    private void onWorkPlaceCk() {
        JobAreaVo vo = new JobAreaVo();
        // An unset city id (0 or negative) is sent to the selector as 1.
        vo.cityId = invitationVO.cityId > 0 ? invitationVO.cityId : 1;
        vo.cityName = invitationVO.cityName;
        vo.dispLocalId = invitationVO.localId;
        vo.dispLocalName = invitationVO.localName;
        vo.address = invitationVO.address;
        vo.bussId = invitationVO.sqId;
        vo.bussName = invitationVO.sqName;
        // lat and lng are strings that may be null or non-numeric. A parse failure leaves the
        // selector's coordinates at their defaults.
        try {
            vo.latitude = Double.parseDouble(invitationVO.lat);
            vo.longitude = Double.parseDouble(invitationVO.lng);
        } catch (Exception e) {
        }
        Intent intent = new Intent(this, JobAreaSelectorWithMapActivity.class);
        intent.putExtra("vo", vo);
        intent.putExtra("from", R.layout.activity_job_send_invitation);
        startActivityForResult(intent, WORKSPACE_ACTIVITY_CODE);
    }

    private void onJobNameCk() {
        Intent entrust = new Intent(this, ChatPostListActivity.class);
        entrust.putExtra("title", "选择职位");
        entrust.putExtra("rightText", "确定");
        entrust.putExtra("param_friend_info", mFriendInfo);
        startActivityForResult(entrust, INVITATION_LIST_ACTIVITY_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location result is handled whatever the resultCode, because workspaceResult checks
        // for a resultVo itself. The post-list result needs RESULT_OK.
        if (requestCode == 0) {
            workspaceResult(data);
        } else if (requestCode == 1) {
            selectPostlistItem(resultCode, data);
        }
    }

    private void workspaceResult(Intent intent) {
        if (intent != null && intent.getSerializableExtra("resultVo") != null) {
            JobAreaVo areaVo = (JobAreaVo) intent.getSerializableExtra("resultVo");
            invitationVO.cityId = areaVo.cityId;
            invitationVO.cityName = areaVo.cityName;
            invitationVO.localId = areaVo.dispLocalId;
            invitationVO.localName = areaVo.dispLocalName;
            invitationVO.sqId = areaVo.bussId;
            invitationVO.sqName = areaVo.bussName;
            invitationVO.address = areaVo.address;
            // The doubles become strings by concatenation (39.9 becomes "39.9"). onWorkPlaceCk
            // parses them back.
            invitationVO.lat = areaVo.latitude + "";
            invitationVO.lng = areaVo.longitude + "";
            // Only the address text is refreshed here; the other location fields live only in the
            // model.
            addressTxt.setText(invitationVO.address);
        }

    }

    private void selectPostlistItem(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // A RESULT_OK reply is expected to carry an Intent whose "data" extra holds the chosen
        // PostInfo.
        PostInfo info = (PostInfo) data.getSerializableExtra("data");
        if (info == null) {
            return;
        }
        refershInvitation(info);
    }

    /**
     * Updates only the job name and id (not the url), then refreshes the views, which also fills
     * in the default time if it is still empty.
     */
    public void refershInvitation(PostInfo info) {
        if (info == null) {
            return;
        }
        invitationVO.jobName = info.getTitle();
        invitationVO.jobId = info.getPostId();
        setViewData();
    }

    private void sendInvitation() {
        // The network is checked before any trace or request, so an offline tap only shows the
        // failure toast.
        boolean isHasNetwork = NetworkDetection.isNetworkAvailable(this);
        if (!isHasNetwork) {
            IMCustomToast.makeText(this, "网络有问题，请稍后重试", 2000, IMCustomToast.TYPE_FAIL).show();
            return;
        }
        IMTrace.trace(pageInfo(), "bjob_yqbd_fasyq_click");
        IMTrace.trace(pageInfo(), "zcm_interview_time_confirm_click");
        // The recipient name is set before validation, so it is in place even when a check fails.
        invitationVO.toUserName = mFriendInfo.getFriendName();
        if (checkParams()) {
            sendInvitation(invitationVO, mFriendInfo.getFriendMB(), mFriendInfo.getSource());
            // The busy state is never cleared here, because both callbacks finish the screen.
            setOnBusy(true);
        }
    }

    private void sendInvitation(final JobInvitationVO data, String chatId, int source) {
        JobSendInvitationRequestVo requestVo = new JobSendInvitationRequestVo();
        // The business-area id wins when positive. For example, sqId 0 and localId 12 send "12";
        // sqId 7 sends "7".
        String localId = data.sqId > 0 ? String.valueOf(data.sqId) : String.valueOf(data.localId);
        requestVo.setContact(data.contact).setAddress(data.address).
                setUid(UserHelper.getUid()).setToUid(data.toUid).setJobName(data.jobName).
                setJobId(data.jobId).setTime(data.time).setLocalid(localId).
                setLat(data.lat).setLng(data.lng).setPhone(data.phone);

        JobSendInvitationTask invitTask = new JobSendInvitationTask(requestVo, mFriendInfo.sessionInfo);
        invitTask.exeForObservable().subscribe(new SimpleSubscriber<JobSendInvitationVo>(){
            @Override
            public void onNext(JobSendInvitationVo vo) {
                super.onNext(vo);
                // Only a non-null reply closes the screen and adds the calendar event.
                if (null != vo) {
                    final String textMessage = vo.getTextmsg();
                    final String cardMessage = vo.getCardmsg();
                    final int isSendCard = vo.getIsSendCard();
                    handleInviteResult();
                    // finish does not destroy the activity at once, so it still serves as the
                    // Context for the calendar insert.
                    addCalendar(data);
                }

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error takes the same path as success, so the caller receives RESULT_OK either
                // way.
                handleInviteResult();
            }
        });
    }

    private void handleInviteResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void addCalendar(JobInvitationVO vo) {

        // The stored display string is parsed back with the pattern used in setViewData. A parse
        // exception skips the event; a null result would leave begin at 0.
        long begin = 0;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
            Date sourceDate = formatter.parse(vo.time);
            if (sourceDate != null) {
                begin = sourceDate.getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The event starts and ends at the same instant. 5 is passed straight to addCalendarEvent.
        long end = begin;

        CalendarReminderUtils.addCalendarEvent(this, "赶集直招商家版候选人线下面试日程",
                "线下面试", begin, end, 5);
    }

    /**
     * Checks run in order: job name, address, contact, phone. The first failure marks its view and
     * stops. The time is copied from its view but not validated.
     */
    private boolean checkParams() {
        try {
            currentErrorView.setBackgroundResource(0);
        } catch (Exception e) {
        }

        invitationVO.time = timeTxt.getText().toString();
        invitationVO.jobName = jobNameTxt.getText().toString();

        String check = JobPublishParamsCheckUtils.checkJobName(invitationVO.jobName);
        if (!isPassed(check, jobNameTxt)) {
            return false;
        }

        check = JobPublishParamsCheckUtils.checkWorkPlace(invitationVO.address);
        if (!isPassed(check, addressTxt)) {
            return false;
        }

        invitationVO.contact = contactTxt.getText().toString();
        check = JobPublishParamsCheckUtils.checkContact(invitationVO.contact);
        if (!isPassed(check, contactTxt)) {
            return false;
        }

        String phoneString = phoneTxt.getText().toString();
        // The phone is normalised by PhoneUtils.optimize and written back to the field, so the
        // user sees exactly the value that is checked and sent.
        String phone = PhoneUtils.optimize(phoneString);
        phoneTxt.setText(phone);
        invitationVO.phone = phone;
        check = JobPublishParamsCheckUtils.checkPhone(invitationVO.phone);
        return isPassed(check, phoneTxt);
    }

    /**
     * A null or empty message means the check passed. Otherwise the view is bordered red, focused
     * and remembered, and the message is shown as a toast.
     */
    private boolean isPassed(String errorMsg, View errorView) {
        if (!StringUtils.isNullOrEmpty(errorMsg)) {
            errorView.setBackgroundResource(R.drawable.red_edittext_border_background);
            errorView.requestFocus();
            // The cast succeeds only for EditText-based views. For others, the cursor-to-end step
            // is skipped silently.
            try {
                ((EditText) errorView).setSelection(((EditText) errorView).getText().length());
            } catch (Exception e) {
            }
            currentErrorView = errorView;
            IMCustomToast.makeText(this, errorMsg, IMCustomToast.TYPE_FAIL).show();
            return false;
        }
        return true;
    }

    private void showTimePicker() {

        JobActionSheetTimePickerNew dateTimePicker = new JobActionSheetTimePickerNew(this,timeFromPick,true,INVITATION_DATE,new TimePickerTrace(pageInfo()));
        // The confirmed time goes to the model and to timeFromPick. setViewData then shows it, and
        // it is kept because it is non-empty.
        dateTimePicker.setOnConfirmListener((sheet, time) -> {
            invitationVO.time = time;
            timeFromPick=time;
            setViewData();
        });
        dateTimePicker.show();
    }

}
