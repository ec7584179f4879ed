/*
 * Android screen for composing an interview invitation to a chat friend and sending it. onCreate
 * builds the views, wires the listeners, reads the optional friend extra, then loads the last
 * published job asynchronously to prefill one lazily created JobInvitationVO. The job list
 * activity, the area picker activity and the time picker each write into that same VO, and
 * setViewData renders it back into the form. Sending validates the fields in a fixed order, copies
 * them into request params and submits GanjiGetInvitationForSend. On success it finishes with
 * RESULT_OK.
 */
package com.dortefen.bangjob.ganji.job.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.EditText;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.model.bean.post.PostInfo;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.ReportLogData;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.rx.retrofit.RequestParams;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.component.timepicker.JobActionSheetTimePicker;
import com.dortefen.bangjob.ganji.common.model.user.GanJiUserInfoHelper;
import com.dortefen.bangjob.ganji.common.model.user.GanjiUserInfo;
import com.dortefen.bangjob.ganji.common.view.activity.GanjiAreaSelectorWithMapActivity;
import com.dortefen.bangjob.ganji.common.vo.GanjiJobAreaVo;
import com.dortefen.bangjob.ganji.job.task.GanjiGetInvitationForSend;
import com.dortefen.bangjob.ganji.publish.task.GanjiGetLastInfoTask;
import com.dortefen.bangjob.ganji.publish.utils.GanjiJobPublishParamsCheckUtils;
import com.dortefen.bangjob.ganji.publish.vo.GanjiJobPublishVO;
import com.dortefen.bangjob.job.model.vo.JobInvitationVO;
import com.dortefen.wmda.autobury.WmdaAgent;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 赶集版发送面试邀请
 */
public class GanjiSendInvitationActivity extends RxActivity implements IMHeadBar.IOnBackClickListener, View.OnClickListener, IMHeadBar.IOnRightBtnClickListener {

    /**
     * Request code for the area selector; onActivityResult uses it to route the returned Intent to
     * workspaceResult.
     */
    private static final int WORKSPACE_ACTIVITY_CODE = 0;
    /**
     * Request code for the post list; onActivityResult routes it to selectPostlistItem.
     */
    private static final int INVITATION_LIST_ACTIVITY_CODE = 1;

    /**
     * Last time confirmed in the picker, passed back as the picker's starting value so reopening
     * it shows the previous choice; null until the first pick.
     */
    private String timeFromPick = null;
    /**
     * Always read through getInvitationVO, which creates it on first use; every picker, loader and
     * validator writes into this one object.
     */
    private JobInvitationVO invitationVO;
    private FriendInfo mFriendInfo = null;
    /**
     * View most recently outlined in red by isPassed; checkParams clears its background before
     * validating again, so only the latest failing field stays marked.
     */
    private View currentErrorView;

    /**
     * Returns an error text for a null or empty job name and "" otherwise; isPassed treats the
     * empty string as success.
     */
    public static String checkJobName(String jobName) {
        if (StringUtils.isNullOrEmpty(jobName)) {
            return "请选择邀请职位";
        }
        return "";
    }

    private IMHeadBar headBar;
    private IMButton sendButton;
    private IMRelativeLayout addressLayout;
    private IMRelativeLayout timeLayout;
    private IMRelativeLayout jobNameLayout;
    private IMTextView timeTxt, jobNameTxt, addressTxt;
    private IMEditText contactTxt;
    private IMEditText phoneTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run before initListener, which dereferences the views, and both before
        // initData, whose async callback renders into them.
        initView();

        initListener();

        initData();

    }

    private void initData() {
        Intent intent = getIntent();
        // The extra is optional; without it mFriendInfo stays null, while sendInvitation reads the
        // recipient name and ids from it.
        if (intent.hasExtra("friendInfo")) {
            mFriendInfo = (FriendInfo) intent.getSerializableExtra("friendInfo");
        }
        initLastInfo();
    }

    private void initListener() {

        headBar.setOnRightBtnClickListener(this);

        sendButton.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        jobNameLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);

        contactTxt.setOnClickListener(this);
        phoneTxt.setOnClickListener(this);
    }

    private void initView() {

        setContentView(R.layout.activity_job_send_invitation);

        headBar = findViewById(R.id.job_send_invitation_headbar);
        // The back arrow is hidden and the right button serves as cancel, handled by
        // onRightBtnClick.
        headBar.showBackButton(false);
        headBar.setRightButtonText("取消");

        sendButton = findViewById(R.id.job_send_invitation_send_button);

        timeLayout = findViewById(R.id.job_send_invitation_time_group);
        jobNameLayout = findViewById(R.id.job_send_invitation_job_group);
        addressLayout = findViewById(R.id.job_send_invitation_item_place_group);

        timeTxt = findViewById(R.id.job_send_invitation_time_item);
        jobNameTxt = findViewById(R.id.job_send_invitation_job_item);
        contactTxt = findViewById(R.id.job_send_invitation_contact_item);
        phoneTxt = findViewById(R.id.job_send_invitation_phone_item);
        addressTxt = findViewById(R.id.job_send_invitation_place_item);


    }

    @Override
    public void onBackClick(View view) {
        // Logs the cancel event, then closes the screen without setting a result.
        IMUtils.trace("zcm_interview_cancel_click");
        finish();
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the analytics agent first, then dispatches on the view id.
        WmdaAgent.onViewClick(v);
        super.onClick(v);

        switch (v.getId()) {
            case R.id.job_send_invitation_job_group:
                IMUtils.trace("bjob_miansbdjob_click");
                onJobNameCk();
                break;

            case R.id.job_send_invitation_item_place_group:
                IMUtils.trace("bjob_miansbdaddress_click");
                IMUtils.trace("zcm_interview_address_click");
                onWorkPlaceCk();
                break;

            case R.id.job_send_invitation_time_group:
                IMUtils.trace("bjob_miansbdtime_click");
                showTimePicker();
                break;

            case R.id.job_send_invitation_send_button:
                sendInvitation();
                break;

            // The contact and phone fields only log a click here; their text is read later by
            // checkParams.
            case R.id.job_send_invitation_contact_item:
                IMUtils.trace("zcm_interview_contact_click");
                break;

            case R.id.job_send_invitation_phone_item:
                IMUtils.trace("zcm_interview_phone_click");
                break;

            default:
                break;
        }


    }

    /**
     * Copies the recipient from the friend info into the VO, then validates; the request is built
     * only when every check passes, using the values checkParams just read from the form.
     */
    private void sendInvitation() {
        IMUtils.trace(ReportLogData.BJOB_YQBD_FASYQ_CLICK);
        IMUtils.trace("zcm_interview_time_confirm_click");

        getInvitationVO().toUserName = mFriendInfo.getFriendName();
        getInvitationVO().toUid = mFriendInfo.getFriendEB();

        final JobInvitationVO invitationVO = getInvitationVO();

        if (checkParams() && invitationVO != null) {

            RequestParams params = new RequestParams();
            params.put("contact", invitationVO.contact);
            params.put("address", invitationVO.address);
            params.put("uid", String.valueOf(User.getInstance().getUid()));
            params.put("touid", invitationVO.toUid);
            params.put("jobname", invitationVO.jobName);
            params.put("jobid", invitationVO.jobId);
            params.put("time", invitationVO.time);

            // A positive business-area id takes precedence over the district id, e.g. sqId 0 and
            // localId 12 sends localid "12".
            if (invitationVO.sqId > 0) {
                params.put("localid", "" + invitationVO.sqId);
            } else
                params.put("localid", "" + invitationVO.localId);

            params.put("latitude", invitationVO.lat);
            params.put("longitude", invitationVO.lng);
            params.put("phone", invitationVO.phone);
            // Submits with the busy indicator; success returns RESULT_OK and closes, while an
            // error shows a message and keeps the form open for another try.
            addSubscription(submitForObservableWithBusy(new GanjiGetInvitationForSend(mFriendInfo.getFriendMB(), mFriendInfo.getSource(),
                    params.params())).subscribe(new SimpleSubscriber<Void>() {
                @Override
                public void onNext(Void o) {
                    super.onNext(o);
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    showErrormsg(e);
                }
            }));

        }
    }


    /**
     * Clears the previous red mark, reads time and job name from the views, then checks job name,
     * work place, contact and phone in that order. The && chain stops at the first failure, so
     * later fields are neither checked nor copied into the VO. Returns true only when all four
     * pass; the time is stored without a check.
     */
    private boolean checkParams() {
        boolean passed = false;

        try {
            currentErrorView.setBackgroundResource(0);
        } catch (Exception e) {
            // no view has been marked as erroneous yet
        }

        getInvitationVO().time = timeTxt.getText().toString();
        getInvitationVO().jobName = jobNameTxt.getText().toString();

        if (isPassed(checkJobName(getInvitationVO().jobName), jobNameTxt)
                && isPassed(GanjiJobPublishParamsCheckUtils.checkWorkPlace(getInvitationVO().address
                        , getInvitationVO().localId, getInvitationVO().sqId), addressTxt)) {
            getInvitationVO().contact = contactTxt.getText().toString();
            if (isPassed(GanjiJobPublishParamsCheckUtils.checkContact(getInvitationVO().contact), contactTxt)) {
                getInvitationVO().phone = phoneTxt.getText().toString();
                passed = isPassed(GanjiJobPublishParamsCheckUtils.checkPhone(getInvitationVO().phone), phoneTxt);
            }
        }
        return passed;
    }

    /**
     * A non-empty error outlines the view in red, focuses it, puts the cursor at the end of
     * editable text, remembers the view and shows an alert crouton, returning false. A null or
     * empty error returns true.
     */
    private boolean isPassed(String error, View view) {
        if (!StringUtils.isNullOrEmpty(error)) {
            view.setBackgroundResource(R.drawable.red_edittext_border_background);
            view.requestFocus();

            try {
                // Only an EditText holds editable text; setting the selection at its length places
                // the cursor after the last character.
                if (view instanceof EditText) {
                    CharSequence txt = ((EditText) view).getText();
                    if (txt instanceof Spannable) {
                        Spannable spannable = (Spannable) txt;
                        Selection.setSelection(spannable, txt.length());
                    }
                }
            } catch (Exception e) {
            }

            currentErrorView = view;
            Crouton.makeText(this, error, Style.ALERT).show();
            return false;
        }
        return true;
    }

    private void onWorkPlaceCk() {
        GanjiJobAreaVo vo = new GanjiJobAreaVo();
        // Falls back to city 1 when no positive city id is known, e.g. cityId 0 becomes 1.
        vo.cityId = getInvitationVO().cityId > 0 ? getInvitationVO().cityId : 1;
        vo.cityName = getInvitationVO().cityName;
        vo.dispLocalId = getInvitationVO().localId;
        vo.dispLocalName = getInvitationVO().localName;
        vo.address = getInvitationVO().address;
        vo.bussId = getInvitationVO().sqId;
        vo.bussName = getInvitationVO().sqName;
        try {
            // The VO stores coordinates as strings, so they are parsed back; if the latitude fails
            // to parse, the longitude is not attempted either.
            vo.latitude = Double.parseDouble(getInvitationVO().lat);
            vo.longitude = Double.parseDouble(getInvitationVO().lng);
        } catch (Exception e) {
            // coordinates missing or malformed; leave them unset
        }

        Intent intent = new Intent(this, GanjiAreaSelectorWithMapActivity.class);
        intent.putExtra("vo", vo);
        // Passes this screen's layout id as the "from" marker to the selector.
        intent.putExtra("from", R.layout.activity_job_send_invitation);
        startActivityForResult(intent, WORKSPACE_ACTIVITY_CODE);

    }

    private void onJobNameCk() {
        Intent intent = new Intent(this, GanjiChatPostListActivity.class);
        intent.putExtra("title", "选择职位");
        intent.putExtra("rightText", "确定");
        startActivityForResult(intent, INVITATION_LIST_ACTIVITY_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area result is handled whatever the result code, relying on the presence of its
        // extra, while the post list result is used only with RESULT_OK.
        switch (requestCode) {

            case WORKSPACE_ACTIVITY_CODE:
                workspaceResult(data);
                break;
            case INVITATION_LIST_ACTIVITY_CODE:
                selectPostlistItem(resultCode, data);
                break;
            default:
                break;
        }

    }

    private void selectPostlistItem(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The chosen post arrives as a serialized PostInfo under the "data" extra; a null post
            // leaves the form unchanged.
            PostInfo selectedPost = (PostInfo) data.getSerializableExtra("data");
            if (null != selectedPost) {
                refershInvitation(selectedPost);
            }
        }
    }

    private void workspaceResult(Intent data) {
        // A selection that returns no Intent or no "resultVo" leaves the VO untouched.
        if (null != data && null != data.getSerializableExtra("resultVo")) {

            GanjiJobAreaVo vo = (GanjiJobAreaVo) data.getSerializableExtra("resultVo");
            getInvitationVO().cityId = vo.cityId;
            getInvitationVO().cityName = vo.cityName;
            getInvitationVO().localId = vo.dispLocalId;
            getInvitationVO().localName = vo.dispLocalName;
            getInvitationVO().sqId = vo.bussId;
            getInvitationVO().sqName = vo.bussName;
            getInvitationVO().address = vo.address;
            // Coordinates become strings by concatenation, e.g. 39.9 is stored as "39.9", matching
            // what onWorkPlaceCk parses back.
            getInvitationVO().lat = "" + vo.latitude;
            getInvitationVO().lng = "" + vo.longitude;

            // Only the address view is refreshed here; the other fields keep their current text.
            addressTxt.setText(getInvitationVO().address);
        }
    }

    /**
     * Stores the post's title and id, then setViewData re-renders every field from the VO,
     * including contact and phone.
     */
    public void refershInvitation(PostInfo selectedPost) {
        if (selectedPost != null) {
            getInvitationVO().jobName = selectedPost.getTitle();
            getInvitationVO().jobId = selectedPost.getPostId();
            setViewData();
        }
    }


    private void showTimePicker() {
        // Opens the picker at the previously confirmed time; confirming stores the time in both
        // the VO and timeFromPick and refreshes the form.
        JobActionSheetTimePicker picker = new JobActionSheetTimePicker(this, timeFromPick, true);
        picker.setOnConfirmListener(new JobActionSheetTimePicker.OnConfirmListener() {

            @Override
            public void onClick(JobActionSheetTimePicker picker, String time) {
                getInvitationVO().time = time;
                timeFromPick = time;
                setViewData();
            }
        });
        picker.show();
    }

    /**
     * Creates the VO on first access, so callers always get a non-null instance shared by the
     * whole screen.
     */
    private JobInvitationVO getInvitationVO() {
        if (invitationVO == null) {
            invitationVO = new JobInvitationVO();
        }
        return invitationVO;
    }


    /**
     * 用上次发布的职位信息（首次发布时用用户资料）填充邀请
     */
    public void initLastInfo() {

        // Loads the last publish info and observes it on the main thread, since the callback
        // writes to views. On a first publish the form is filled from the cached user profile;
        // otherwise it is filled from the previous post. If no profile is cached, the callback
        // returns before setViewData, leaving the form unfilled.
        addSubscription(submitForObservable(new GanjiGetLastInfoTask("")).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<GanjiJobPublishVO>() {
                    @Override
                    public void onNext(GanjiJobPublishVO entity) {
                        super.onNext(entity);
                        if (entity.isFirstPublishJobInfo) {
                            GanjiUserInfo userInfo = GanJiUserInfoHelper.getInstance().getUserInfo();

                            if (userInfo == null) {
                                return;
                            }
                            getInvitationVO().address = userInfo.getAddress();
                            getInvitationVO().localId = userInfo.getLocalid();
                            getInvitationVO().sqId = userInfo.getSqid();
                            getInvitationVO().cityId = userInfo.getCityid();
                            // The city name is taken from the profile's local name, the same value
                            // used for localName below.
                            getInvitationVO().cityName = userInfo.getLocalname();
                            getInvitationVO().sqName = userInfo.getSqname();
                            getInvitationVO().localName = userInfo.getLocalname();
                            getInvitationVO().lat = "" + userInfo.getLatitude();
                            getInvitationVO().lng = "" + userInfo.getLongitude();

                            getInvitationVO().contact = userInfo.getContact();
                            getInvitationVO().phone = userInfo.getPhone();
                        } else {
                            setInvitationInfo(entity);
                        }
                        setViewData();
                    }
                }));
    }

    /**
     * Maps the publish VO onto the invitation: district to localId, street to sqId and puid to
     * jobId as a string. The JSON debug log is wrapped so that a serialization failure cannot stop
     * the mapping.
     */
    private void setInvitationInfo(GanjiJobPublishVO vo) {
        if (vo != null) {

            try {
                Logger.d(mTag, JsonUtils.makeDataToJson(vo));
            } catch (Exception e) {
            }

            getInvitationVO().jobName = vo.title;
            getInvitationVO().address = vo.workAddress;
            getInvitationVO().localId = vo.districtId;
            getInvitationVO().sqId = vo.streetId;
            getInvitationVO().cityId = vo.cityId;
            getInvitationVO().cityName = vo.cityName;
            getInvitationVO().sqName = vo.streetName;
            getInvitationVO().localName = vo.districtName;
            getInvitationVO().jobId = "" + vo.puid;
            getInvitationVO().lat = "" + vo.latitude;
            getInvitationVO().lng = "" + vo.longitude;

            getInvitationVO().contact = vo.person;
            getInvitationVO().phone = vo.phone;
        }
    }

    private void setViewData() {

        // An empty time is replaced by a fixed default slot and written back into the VO, so that
        // slot is what gets sent unless the user picks another.
        if (StringUtils.isNullOrEmpty(getInvitationVO().time)) {
            getInvitationVO().time = "明天14:00—16:00";
        }

        timeTxt.setText(getInvitationVO().time);
        addressTxt.setText(getInvitationVO().address);
        jobNameTxt.setText(getInvitationVO().jobName);

        contactTxt.setText(getInvitationVO().contact);
        phoneTxt.setText(getInvitationVO().phone);
    }

    @Override
    protected void onResponse(ProxyEntity response) {
        setOnBusy(false);
        super.onResponse(response);
        if (response.getAction().equals("send_invitation_action")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRightBtnClick(View rightBtn) {
        // Closes without calling setResult, so the caller receives Android's default
        // RESULT_CANCELED.
        finish();
    }

}
