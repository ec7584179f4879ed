/*
 * Collects company details (name, phone, city, district or business area, street address and
 * welfare) and publishes them, then may push matching talents to the new jobs. The "from" extra
 * ("0", "1" or "2") decides the header, the submit path and what happens after the server answers.
 * A device location lookup pre-fills city and area unless the user has already picked one. On
 * submit, three validators run in turn, and a JobCompanyInfoTempVo is built from mAreaVo and the
 * edit fields. Proxy replies come back through onResponse, which routes them by action string into
 * a chain: publish result, then talent list, then talent push, then the success or main screen.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMLoadingDialog;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.actionsheets.NormalActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.OnNormalASItemClickListener;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.imservice.IMLocaltionService;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.bangjob.common.model.vo.LocationInfo;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.common.view.activity.CityActionSheetActivity;
import com.dortefen.bangjob.common.view.activity.DistrictActionSheetActivity;
import com.dortefen.bangjob.job.model.vo.JobAreaVo;
import com.dortefen.bangjob.job.model.vo.JobCompanyInfoTempVo;
import com.dortefen.bangjob.job.model.vo.JobCompanyItemDataVo;
import com.dortefen.bangjob.job.model.vo.JobDateTalentVO;
import com.dortefen.bangjob.job.model.vo.JobDistrictVo;
import com.dortefen.bangjob.job.model.vo.JobFilterJobVo;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobMiniRelJobListVo;
import com.dortefen.bangjob.job.proxy.JobDateTalentProxy;
import com.dortefen.bangjob.job.proxy.JobSimplePublishProxy;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class JobSimplePublishInfoActivity extends BaseActivity implements
        android.view.View.OnClickListener, IMHeadBar.IOnBackClickListener,
        IMHeadBar.IOnRightBtnClickListener {
    /**
     * Rebuilt on every submit tap. getTalentPreferData reads it later to copy the company name
     * into the user, so it must still hold the submitted value when the batch-publish reply
     * arrives.
     */
    private JobCompanyInfoTempVo mCompanyInfoVo;
    IMHeadBar mHeadBar;
    private IMLoadingDialog loadDialog;

    /**
     * Set only by the district picker, and cleared whenever a new city is picked, because an old
     * district need not belong to the new city. Together with currentCityVo it stops the location
     * callback from overwriting a manual choice.
     */
    private JobDistrictVo currentAreaVo;
    /**
     * Set by a successful location lookup (id only, no name) or by the city and district pickers.
     * The district picker can only open once this holds an id above zero.
     */
    private JobFilterJobVo currentCityVo;

    /**
     * Both proxies take the activity's callback handler, so their results come back through
     * onResponse rather than through return values.
     */
    JobSimplePublishProxy mSimplePublishProxy = new JobSimplePublishProxy(
            this.getProxyCallbackHandler(), this);
    private JobDateTalentProxy mJobDateTalentProxy = new JobDateTalentProxy(
            this.getProxyCallbackHandler(), this);

    private static final int RESULT_CITY = 199;
    private IMLinearLayout mIconGroup;
    private IMTextView mUptitle;
    private IMImageView mIcon;
    private int mTypeId;
    /**
     * Filled from the "id" extra only when mfrom is "0". Otherwise it stays empty and is still
     * sent as the industry field in trace events.
     */
    private String mStrId = "";

    private static final int RESULT_DISTRICT = 299;
    private IMRelativeLayout mDetailAllView;

    private IMTextView mWorkCityLabel;
    private IMTextView mWorkAreaLabel;
    private IMTextView mDetailAddrLabel;
    private IMTextView mWelfareLabel;
    private IMTextView mWorkCityTxt;
    private IMTextView mWorkAreaTxt;
    private IMEditText mDetailAddrTxt;

    /**
     * Collects the location fields from either the location callback or the pickers.
     * submitClickHandler then copies them into the request object.
     */
    private JobAreaVo mAreaVo = new JobAreaVo();
    private ArrayList<JobDateTalentVO> mTalentList;
    /**
     * Replaced by the intent's list when mfrom is "0". If that extra is absent the field becomes
     * null, and uploadJobList then sends nothing.
     */
    private ArrayList<JobMiniRelJobListVo> checkedJobVos = new ArrayList<JobMiniRelJobListVo>();

    private IMEditText mEditName;
    private IMEditText mEditPhone;
    private static final int RESULT_WELFARE = 4;

    private IMTextView mWelfareTxt;
    /**
     * Welfare text and id chosen in JobCompanyFlActivity. They are handed back to it on the next
     * open, and the id goes into the submitted company info.
     */
    private String welfare = "";
    private String welfareid = "";

    public JobSimplePublishInfoActivity() {
        // 引用 Hack 类，供热修复使用
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadDialog = new IMLoadingDialog.Builder(this).setCancelable(true).setText("").create();
        
        // The caller must supply "from" as a String. The equals calls here and in later methods
        // need it to be non-null.
        mfrom = (String) getIntent().getSerializableExtra("from");
        if (mfrom.equals("0")) {
            mStrId = (String) getIntent().getSerializableExtra("id");
            // The "id" extra must be numeric text, or parseInt throws before the layout is set.
            mTypeId = Integer.parseInt(mStrId);
            @SuppressWarnings("unchecked")
            ArrayList<JobMiniRelJobListVo> tempArrayList = (ArrayList<JobMiniRelJobListVo>) getIntent()
                    .getSerializableExtra("checkedJobList");
            checkedJobVos = tempArrayList;
            Logger.trace("bjob_plfb_gongszl_show", "", "industry",
                    mStrId, "from", "103");
        } else if (mfrom.equals("1")) {
            Logger.trace("bjob_infooptimization_me_createcompany_appear");
            Logger.trace("bjob_plfb_gongszl_show", "", "industry",
                    "", "from", "116");

        } else if (mfrom.equals("2")) {
            Logger.trace("bjob_plfb_gongszl_show", "", "industry",
                    "", "from", "138");
        }
        setContentView(R.layout.job_simple_publsh_info_view);
        mHeadBar = (IMHeadBar) findViewById(R.id.simple_publish_info_title);

        mIcon = (IMImageView) findViewById(R.id.job_batch_release_3_icon);
        mIconGroup = (IMLinearLayout) findViewById(R.id.job_batch_release_3_group);
        mUptitle = (IMTextView) findViewById(R.id.job_publish_info_uptitle);
        mUptitle.setText("" + getResources().getString(R.string.job_publish_up_titile));
        // With mfrom "2" the right button gets no text and no listener, so the exit action sheet
        // in onRightBtnClick cannot be reached from this entry.
        if (mfrom.equals("2")) {
            mHeadBar.setRightButtonText("");
        } else {
            mHeadBar.setRightButtonText(getResources().getString(
                    R.string.cancel));
            mHeadBar.setOnRightBtnClickListener(this);
        }
        mHeadBar.setOnBackClickListener(this);

        mDetailAllView = (IMRelativeLayout) findViewById(R.id.job_publish_info_view);

        mEditName = (IMEditText) findViewById(R.id.job_publish_info_edit_name);
        mEditPhone = (IMEditText) findViewById(R.id.job_publish_info_edit_phone);
        mEditPhone.setInputType(InputType.TYPE_CLASS_PHONE);

        mWorkCityLabel = (IMTextView) findViewById(R.id.job_jobmodify_area_selector_city_label);
        mWorkAreaLabel = (IMTextView) findViewById(R.id.job_jobmodify_area_selector_area_label);
        mWelfareLabel = (IMTextView) findViewById(R.id.job_jobmodify_welfare_selector_label);
        mDetailAddrLabel = (IMTextView) findViewById(R.id.job_jobmodify_area_selector_address_label);

        mWorkCityTxt = (IMTextView) findViewById(R.id.job_jobmodify_area_selector_city_txt);

        mWorkAreaTxt = (IMTextView) findViewById(R.id.job_jobmodify_area_selector_area_txt);
        mDetailAddrTxt = (IMEditText) findViewById(R.id.job_jobmodify_area_selector_address_txt);
        mWelfareTxt = (IMTextView) findViewById(R.id.job_jobmodify_welfare_selector_txt);

        IMButton mInfoButton = (IMButton) findViewById(R.id.job_publish_info_button);
        mInfoButton.setOnClickListener(this);
        // Entry "0" shows the icon group and hides the up-title. The other entries show the
        // up-title and relabel the submit button.
        if (mfrom.equals("0")) {
            mIconGroup.setVisibility(View.VISIBLE);
            mUptitle.setVisibility(View.GONE);
        } else {
            mIconGroup.setVisibility(View.GONE);
            mUptitle.setVisibility(View.VISIBLE);
            mInfoButton.setText("确定");
        }

        // 开始定位
        IMLocaltionService.getInstance().getLocation(
                new IMLocaltionService.OnLocationListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onSuccess(LocationInfo location) {
                        // The callback is asynchronous. If a picker result has already set either
                        // field, the location result is dropped so it cannot replace the user's
                        // choice.
                        if (currentAreaVo == null && currentCityVo == null) {

                            // 更新经纬度 和 address
                            mAreaVo.setLatitude(location.getLatitude());
                            mAreaVo.setLongitude(location.getLongtitude());

                            mAreaVo.setCityId(Integer.valueOf(location.getCityId()));
                            mAreaVo.setCityName(location.getCityName());
                            mAreaVo.setDispLocalId(Integer.valueOf(location.getAreaId()));
                            mAreaVo.setDispLocalName(location.getAreaName());
                            mAreaVo.setBussId(Integer.valueOf(location.getBussId()));
                            mAreaVo.setBussName(location.getBussName());
                            mAreaVo.setAddress(location.getAddrss());

                            // The area text first gets the raw address, but the branch below
                            // always replaces it. The detail address field keeps the raw address,
                            // and that field is what submission reads.
                            mWorkAreaTxt.setText(mAreaVo.getAddress());
                            mDetailAddrTxt.setText(mAreaVo.address);

                            // Area label rule: with a business area id above zero it reads
                            // district-business (district "A" with area "B" gives "A-B").
                            // Otherwise it shows the district alone, or stays empty. An empty
                            // label later fails checkAddress.
                            if (mAreaVo.bussId > 0) {
                                mWorkAreaTxt.setText(mAreaVo.dispLocalName+"-"+mAreaVo.bussName);
                            } else if (mAreaVo.getDispLocalId() > 0) {
                                mWorkAreaTxt.setText(mAreaVo.dispLocalName);
                            } else {
                                mWorkAreaTxt.setText("");
                            }

                            // A non-zero city id creates currentCityVo with only the id, which is
                            // enough to open the district picker. The city name is shown directly
                            // from mAreaVo.
                            if (mAreaVo.getCityId() != 0) {
                                currentCityVo = new JobFilterJobVo();
                                currentCityVo.setmId(String.valueOf(mAreaVo
                                        .getCityId()));
                                mWorkCityTxt.setText(mAreaVo.cityName);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode) {

                        // A missing string resource is caught here, so a failed lookup only logs
                        // instead of crashing. The fields stay empty for manual picking.
                        try {
                            IMCustomToast.makeText(JobSimplePublishInfoActivity.this,
                                    getResources().getString(R.string.location_error),
                                            2)
                                    .show();
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }

                    }
                });

        // 添加监听器
        mWorkCityTxt.setOnClickListener(this);
        mWorkAreaTxt.setOnClickListener(this);
        mDetailAllView.setOnClickListener(this);
        mWelfareTxt.setOnClickListener(this);

    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        super.onResponse(entity);
        // The action checks below are independent ifs. Each known action string leads to at most
        // one handler.
        String action = entity.getAction();
        int code = entity.getErrorCode();

        // Company-info reply. On success the User singleton takes the name and phone from the edit
        // fields as they read now, plus a created flag of "1". Entry "2" shows a confirmation and
        // leaves after a delay. Entry "1" opens the company detail page. Entry "0" does nothing
        // more here.
        if (action.equals("JobResumeManagerProxy.action_get_update_companyinfo")) {
            setOnBusy(false);
            if (code == 0) {
                User user = User.getInstance();
                user.getJobUserInfo().setCompanyname(mEditName.getText().toString());
                user.getJobUserInfo().setCreateqy("1");
                user.getJobUserInfo().setPhone(mEditPhone.getText().toString());
                Logger.d(mTag, user.getJobUserInfo().getPhone());
                if (!mfrom.equals("0")) {
                    if (mfrom.equals("2")) {
                        Crouton.makeText(this,
                                getResources().getString(R.string.job_itinterview_companyinfo),
                                Style.CONFIRM).show();
                        this.showWave();
                    } else {
                        startActivity(new Intent(this, JobCompanyDetailActivity.class));
                        finishWithoutAnim();
                    }
                }
            } else {
                Crouton.makeText(this,
                        getResources().getString(R.string.fail_server_data),
                        Style.ALERT).show();
            }
        }
        // Batch-publish reply. getTalentPreferData handles both its failure and its success.
        if (action.equals("JobSimplePublishProxy.action_batch_publish_click")) {
            Logger.trace("bjob_plfb_success", "");
            getTalentPreferData(entity);
        }
        if (action.equals("jobdatetalentproxy.action_get_date_talentslist")) {
            this.handleTalentPrefer(entity);
        }

        // Busy was left on through the talent request and the push, so it is cleared here before
        // handlePushTalent navigates away.
        if (action.equals("jobdatetalentproxy.action_push_batch_date_talents_data")) {
            setOnBusy(false);
            this.handlePushTalent(entity);
        }

    }

    /**
     * Holds the pending delayed exit. hideWave clears it, so onDestroy can cancel an exit that has
     * not yet run.
     */
    private Handler mWaveHandler;

    private void showWave() {
        mWaveHandler = new Handler();
        // The exit runs 3100 ms after the confirmation, which leaves the message visible before
        // the screen changes.
        mWaveHandler.postDelayed(runnable, 3100);
    }

    private void hideWave() {
        if (mWaveHandler != null) {
            mWaveHandler.removeCallbacks(runnable);
            mWaveHandler = null;
        }
    }

    /**
     * Delayed exit: goes to the main screen through finishActivity, then drops the handler
     * reference.
     */
    private Runnable runnable = new Runnable() {
        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        public void run() {
            finishActivity();
            hideWave();
        }
    };

    private User user = User.getInstance();

    /**
     * On failure it clears busy and shows an alert whose OK opens the main screen and whose Cancel
     * finishes this one. On success it stores the company name and phone in the user, then
     * requests the talent list for the published ids. Busy stays on until the talent chain ends.
     */
    @SuppressWarnings("unchecked")
    private void getTalentPreferData(ProxyEntity entity) {

        if (entity != null) {
            int errorCode = entity.getErrorCode();
            if (errorCode != 0) {
                setOnBusy(false);
                onAlertShow(this.getString(R.string.job_batchpublish_fail));
                User.getInstance();
            } else {

                // 用户赋值
                User.getInstance().getJobUserInfo()
                        .setCompanyname(mCompanyInfoVo.getEnname());
                User.getInstance().getJobUserInfo().setCreateqy("1");
                user.getJobUserInfo().setPhone(mEditPhone.getText().toString());
                Logger.d(mTag, user.getJobUserInfo().getPhone());

                // parse jobid

                // The batch publish proxy passes the server's result object on success, with the
                // job ids under "Jobid" as the quick publish page reads them.
                String jobId = "";
                if (entity.getData() instanceof JSONObject) {
                    jobId = ((JSONObject) entity.getData()).optString("Jobid");
                }
                // Only the first two ids are used for the talent request, and the first one is
                // kept for the success page. "11,22,33" gives jobId "11,22" and mJobId "11". An
                // empty Jobid splits to one empty element, so both become empty. A value made only
                // of commas splits to no elements and leaves jobId unchanged.
                String[] arr = jobId.split(",");
                if (arr.length > 0) {
                    if (arr.length == 1) {
                        jobId = arr[0];
                    } else {
                        jobId = arr[0] + "," + arr[1];
                    }
                    mJobId = arr[0];
                }

                // Busy is turned back on so the user cannot act while the talent list loads.
                // handleTalentPrefer or the push reply clears it.
                this.setOnBusy(true);
                mJobDateTalentProxy.getDateTalentsList(false, jobId);
            }
        }
    }

    @SuppressWarnings({
            "unchecked"
    })
    private void handleTalentPrefer(ProxyEntity entity) {
        if (entity != null) {
            int errorCode = entity.getErrorCode();
            if (errorCode != 0) {
                this.setOnBusy(false);
                this.startSuccessActivity();
            } else {
                HashMap<String, ArrayList<JobDateTalentVO>> listStringHashMap = (HashMap<String, ArrayList<JobDateTalentVO>>) entity
                        .getData();
                mTalentList = listStringHashMap.get("talentList");

                if (mTalentList != null && mTalentList.size() > 3) {
                    String talentParams = "";
                    // Each talent becomes ruserid_infoid_resumeid_distance_type_1, and each new
                    // entry is placed before the previous ones with a comma. So talents A then B
                    // yield "B..._1,A..._1", in reverse list order.
                    for (int i = 0; i < mTalentList.size(); i++) {
                        JobDateTalentVO tempVo = mTalentList.get(i);
                        if (i == 0) {
                            talentParams = tempVo.ruserid
                                    + "_"
                                    + Long.toString(tempVo.infoid)
                                    + "_"
                                    + Long.toString(tempVo.resumeid)
                                    + "_"
                                    + tempVo.distance
                                    + "_"
                                    + tempVo.type
                                    + "_1";
                        } else {
                            talentParams = tempVo.ruserid
                                    + "_"
                                    + Long.toString(tempVo.infoid)
                                    + "_"
                                    + Long.toString(tempVo.resumeid)
                                    + "_"
                                    + tempVo.distance
                                    + "_"
                                    + tempVo.type
                                    + "_1"
                                    + ","
                                    + talentParams;

                        }
                    }
                    mJobDateTalentProxy.pushDateTalent(talentParams,
                            "jobdatetalentproxy.action_push_batch_date_talents_data");
                } else {
                    this.setOnBusy(false);
                    this.startSuccessActivity();
                }
            }
        }
    }

    private String mJobId = "";

    /**
     * The success page gets an int "from" of 1, a different type from this activity's String
     * "from". It gets "jobid" only when a first id was parsed.
     */
    private void startSuccessActivity() {
        Intent intent = new Intent(this, JobPublishSuccessActivity.class);
        intent.putExtra("from", 1);
        if (!StringUtils.isNullOrEmpty(mJobId)) {
            intent.putExtra("jobid", mJobId);
        }
        startActivity(intent);
        finishWithoutAnim();
    }

    /**
     * A failed push still ends on the success page. A successful one shows a message and jumps to
     * the talent tab instead.
     */
    private void handlePushTalent(ProxyEntity entity) {
        if (entity != null) {
            int errorCode = entity.getErrorCode();
            if (errorCode != 0) {
                this.startSuccessActivity();
            } else {
                Crouton.makeText(this, "发布成功！", Style.SUCCESS).show();
                this.goToTabPage(JobMainInterfaceActivity.PATH_TANLENT_TALENT);
            }
        }
    }

    /**
     * The target path is written into the shared job cache before the main activity starts.
     * CLEAR_TOP removes activities above an existing main instance, and this one finishes as well.
     */
    private void goToTabPage(String path) {
        Intent chat = new Intent(this, JobMainInterfaceActivity.class);
        User.getInstance().getJobCache().mainAcitivtySkipPath = path;
        chat.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(chat);
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. A picker that returns no data leaves every field unchanged.
        if (data != null) {
            // Request code 1 is the literal used when opening the city picker in onClick.
            if (requestCode == 1) {
                City city1 = (City) data.getSerializableExtra("city_out");
                if (city1 != null) {
                    currentCityVo = new JobFilterJobVo();
                    currentCityVo.setmId(city1.getId());
                    currentCityVo.setmName(city1.getName());
                    mWorkCityTxt.setText(currentCityVo.getmName());

                    // 重置区域
                    currentAreaVo = null;
                    mWorkAreaTxt.setText("");
                }
            } else if (requestCode == RESULT_DISTRICT) {
                if (data.hasExtra("resultVo")) {
                    currentAreaVo = (JobDistrictVo) data
                            .getSerializableExtra("resultVo");
                    // Same label rule as the location callback: district-group when a commercial
                    // group id is above zero, otherwise the district name.
                    if (currentAreaVo.getCommerialGroupId() > 0) {
                        mWorkAreaTxt.setText(currentAreaVo.getDistrictName()
                                + "-"
                                + currentAreaVo.getCommerialGroupName());
                    } else {
                        mWorkAreaTxt.setText(currentAreaVo.getDistrictName());
                    }
                }
                // The district picker may also report a city. That replaces currentCityVo with
                // both id and name.
                if (data.hasExtra("cityId")) {
                    currentCityVo = new JobFilterJobVo();
                    currentCityVo.setmId(data.getStringExtra("cityId"));
                    currentCityVo.setmName(data.getStringExtra("cityName"));
                    mWorkCityTxt.setText(currentCityVo.getmName());
                }
            } else if (requestCode == RESULT_WELFARE) {
                // The welfare picker is expected to always return "resultVo" when it returns data.
                JobCompanyItemDataVo resultVo = (JobCompanyItemDataVo) data
                        .getSerializableExtra("resultVo");
                welfareid = resultVo.getId();
                welfare = resultVo.getData();
                mWelfareTxt.setText(welfare);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.job_jobmodify_area_selector_city_txt:
                Intent intent = new Intent(this, CityActionSheetActivity.class);
                // Request code 1 must match the city branch in onActivityResult.
                startActivityForResult(intent, 1, false);
                break;

            case R.id.job_jobmodify_area_selector_area_txt:
                Intent intent2 = new Intent(this,
                        DistrictActionSheetActivity.class);
                intent2.putExtra("show_my_local", 1);
                // The stored city id must parse as an int. Without a city above zero the user is
                // told to pick one first, and the picker is not opened.
                if (currentCityVo != null
                        && Integer.parseInt(currentCityVo.getmId()) > 0) {
                    Logger.d(this.getTag(), Integer.parseInt(currentCityVo.getmId()));
                    intent2.putExtra("cid",
                            Integer.parseInt(currentCityVo.getmId()));
                    startActivityForResult(intent2, RESULT_DISTRICT, false);
                } else {
                    Crouton.makeText(this, "请选择城市！", Style.ALERT).show();
                }
                break;

            case R.id.job_publish_info_view:
                // Tapping the empty background closes the soft keyboard.
                hideIMSoftKeyboard();
                break;

            case R.id.job_jobmodify_welfare_selector_txt:
                Intent intent3 = new Intent(this, JobCompanyFlActivity.class);
                // The current welfare id and text are passed to the picker inside a vo.
                JobCompanyItemDataVo vo = new JobCompanyItemDataVo();
                vo.setId(welfareid);
                vo.setData(welfare);
                intent3.putExtra("vo", vo);
                startActivityForResult(intent3, RESULT_WELFARE, false);
                break;

            case R.id.job_publish_info_button:
                // A null result means a validator failed and has already shown its alert, so
                // nothing is sent. Entry "0" uploads the checked jobs together with the company
                // info. Entries "1" and "2" send only the company info and differ just in the
                // trace event.
                mCompanyInfoVo = null;
                mCompanyInfoVo = submitClickHandler();
                if (mCompanyInfoVo != null) {
                    setOnBusy(true);

                    if (mfrom.equals("0")) {
                        Logger.trace("bjob_plfb_gszl_woyzr_click",
                                "", "industry", mStrId);
                        uploadJobList(checkedJobVos, mCompanyInfoVo);
                    } else if (mfrom.equals("2")) {
                        Logger.trace("bjob_plfb_gszl_woyzr_click",
                                "", "industry", mStrId, "from", "138");
                        mSimplePublishProxy.setCompanyInfo(mCompanyInfoVo);
                    } else {
                        mSimplePublishProxy.setCompanyInfo(mCompanyInfoVo);
                    }
                }

                break;
        }
    }

    /**
     * Alert for a failed batch publish. OK opens the main screen without finishing this one.
     * Cancel only finishes this screen.
     */
    public void onAlertShow(String content) {
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setEditable(false);
        builder.setTitle(content);
        builder.setPositiveButton(R.string.ok,
                new IMAlert.IOnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View aview, int which) {
                    	returnTOMainavaiew();
                    }
                });
        builder.setNegativeButton(R.string.cancel,
                new IMAlert.IOnClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(View aview, int which) {
                        finish();
                    }
                });
        builder.create().show();
        
    }

    /**
     * Unlike finishActivity, this does not finish the current activity, so it stays in the stack
     * below the main screen unless CLEAR_TOP removes it.
     */
    private void returnTOMainavaiew() {
        Intent intent = new Intent();
        intent.setClass(this, JobMainInterfaceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Sends nothing when the list is null or empty. "103" matches the value traced for this entry
     * in onCreate.
     */
    private void uploadJobList(List<JobMiniRelJobListVo> passedJobVos,
            JobCompanyInfoTempVo mCompanyInfoVo) {

        if (passedJobVos != null && passedJobVos.size() > 0) {

            mSimplePublishProxy.uploadPublishInfo(passedJobVos,
                    "fom_piliang_publish_view", mCompanyInfoVo,
                    "103");

        }

    }

    /**
     * Picker values override the location values in mAreaVo only when both a city and a district
     * were picked. City name and address always come from the visible fields. The validators
     * short-circuit, so only the first failing check shows an alert. The result is null unless all
     * three pass.
     */
    protected JobCompanyInfoTempVo submitClickHandler() {

        JobCompanyInfoTempVo mCompanyTempInfoVo = null;

        // 进入地址选项
        if (currentAreaVo != null && currentCityVo != null) {
            mAreaVo.setDispLocalName(currentAreaVo.getDistrictName());
            mAreaVo.setCityId(Integer.parseInt(currentCityVo.getmId()));
            mAreaVo.setDispLocalId(currentAreaVo.getDistrictId());

            mAreaVo.setLatitude(currentAreaVo.getLatitude());
            mAreaVo.setLongitude(currentAreaVo.getLongitude());

            mAreaVo.setBussId(currentAreaVo.getCommerialGroupId());
            mAreaVo.setBussName(currentAreaVo.getCommerialGroupName());

            mAreaVo.setLatitude(currentAreaVo.getLatitude());
            mAreaVo.setLongitude(currentAreaVo.getLongitude());
        }
        mAreaVo.setCityName(mWorkCityTxt.getText().toString());
        mAreaVo.setAddress(mDetailAddrTxt.getText().toString());

        // 以下为接口TempVo 插入数据请填充至 vo当中
        if (checkCompanyName() && checkPhone() && checkAddress()) {

            // The publishing busy text appears as soon as validation passes, before any request is
            // sent.
            setOnBusyWithString(true, getString(R.string.job_publishing));

            mCompanyTempInfoVo = new JobCompanyInfoTempVo();
            mCompanyTempInfoVo.setAddress(mAreaVo.getAddress());
            mCompanyTempInfoVo.setCityid(mAreaVo.getCityId());
            mCompanyTempInfoVo.setCityname(mAreaVo.getCityName());
            mCompanyTempInfoVo.setLatitude(mAreaVo.getLatitude());
            mCompanyTempInfoVo.setLongitude(mAreaVo.getLongitude());
            // The business area id is sent as sqid. With only a location fix it is the located
            // business area, otherwise the picked commercial group.
            mCompanyTempInfoVo.setSqid(mAreaVo.getBussId());
            mCompanyTempInfoVo.setPlocalid(mAreaVo.getDispLocalId());
            mCompanyTempInfoVo.setWelfareid(welfareid);
            // The industry type id is only sent for entry "0", the only entry that parsed one.
            if (mfrom.equals("0")) {
                mCompanyTempInfoVo.setTypeid(mTypeId);
            }

            mCompanyTempInfoVo.setPhone(mEditPhone.getText().toString());
            mCompanyTempInfoVo.setEnname(mEditName.getText().toString());

        }

        return mCompanyTempInfoVo;
    }

    /**
     * Blank or empty input gives pattern1. Then exp1 requires at least 2 characters of any kind,
     * and exp2 requires 2 to 50 characters without line breaks (both give pattern2). exp3 allows
     * only ASCII word characters, CJK ideographs, full-width or ASCII parentheses and whitespace
     * (pattern3). "A" fails the length check, and "A&B" fails only exp3.
     */
    private boolean checkCompanyName() {
        // 检查公司名称格式
        String alertText = "";
        String companyname = mEditName.getText().toString();
        if (!StringUtils.isEmpty(companyname)
                && !StringUtils.isBlank(companyname)) {
            String exp1 = "^[\\s\\S]{2,}$";
            String exp2 = "^(.){2,50}$";
            String exp3 = "^[\\w\\u4e00-\\u9fa5（）\\(\\)\\s]*$";

            if (!Pattern.matches(exp1, companyname)) {
                alertText = getResources().getString(
                        R.string.job_publish_info_name_pattern2);
            } else if (!Pattern.matches(exp2, companyname)) {
                alertText = getResources().getString(
                        R.string.job_publish_info_name_pattern2);
            } else if (!Pattern.matches(exp3, companyname)) {
                alertText = getResources().getString(
                        R.string.job_publish_info_name_pattern3);
            }
        } else {
            alertText = getResources().getString(
                    R.string.job_publish_info_name_pattern1);
        }

        if (!StringUtils.isNullOrEmpty(alertText)) {
            Crouton.makeText(this, alertText, Style.ALERT).show();
            return false;
        } else {
            return true;
        }
    }

    private boolean checkPhone() {
        // 检查电话格式
        String alertText = "";
        String phone = mEditPhone.getText().toString();
        if (!StringUtils.isEmpty(phone) && !StringUtils.isBlank(phone)) {
            // Four accepted forms. A landline with an optional 0-led area code, an optional
            // hyphen, 7 or 8 digits starting 2-9 and an optional extension. An 11-digit mobile
            // starting 13, 14, 15, 17 or 18, optionally after a three-digit parenthesised prefix.
            // A 400/800 number with 7 digits and an optional extension. 95013 followed by 6 to 8
            // digits. "010-62345678" and "13812345678" pass, "16012345678" fails.
            String exp1 = "(^(0\\d{2,3})?-?([2-9]\\d{6,7})(-\\d{1,5})?$)|(^((\\(\\d{3}\\))|(\\d{0}))?(13|14|15|17|18)\\d{9}$)|(^(400|800)\\d{7}(-\\d{1,6})?$)|(^(95013)\\d{6,8}$)";
            if (!Pattern.matches(exp1, phone)) {
                alertText = getResources().getString(
                        R.string.job_publish_info_phone_pattern2);
            }
        } else {
            alertText = getResources().getString(
                    R.string.job_publish_info_phone_pattern1);
        }
        if (!StringUtils.isNullOrEmpty(alertText)) {
            Crouton.makeText(this, alertText, Style.ALERT).show();
            return false;
        } else {
            return true;
        }
    }

    private boolean checkAddress() {
        // 检查地址格式及商圈
        String alertText = "";
        // The address was copied from the detail field in submitClickHandler. The business id is
        // the decimal text of getUploadSqID, so zero counts as no area chosen.
        String address = mAreaVo.getAddress();
        String bussinessID = Integer.toString(mAreaVo.getUploadSqID());
        if (!StringUtils.isEmpty(address) && !StringUtils.isBlank(address)) {

            // exp2 needs 8 to 50 characters without line breaks, so a 5-character address passes
            // exp1 but fails exp2, and both failures show pattern2.
            String exp1 = "^[\\s\\S]{4,}$";
            String exp2 = "^(.){8,50}$";

            if (!Pattern.matches(exp1, address)) {
                alertText = getResources().getString(
                        R.string.job_publish_info_adress_pattern2);
            } else if (!Pattern.matches(exp2, address)) {
                alertText = getResources().getString(
                        R.string.job_publish_info_adress_pattern2);
            }
        } else {
            alertText = getResources().getString(
                    R.string.job_publish_info_adress_pattern1);
        }

        // This check runs even when the address already failed, and its pattern3 message then
        // replaces the address message. Zero or an empty area label both trigger it.
        if (StringUtils.isEmpty(bussinessID) || StringUtils.isBlank(bussinessID)
                || bussinessID.equals("0")
                || StringUtils.isEmpty(mWorkAreaTxt.getText())) {
            alertText = getResources().getString(
                    R.string.job_publish_info_adress_pattern3);
        }

        if (!StringUtils.isNullOrEmpty(alertText)) {
            Crouton.makeText(this, alertText, Style.ALERT).show();
            return false;
        } else {
            return true;
        }

    }

    private String mfrom;

    /**
     * Header back only traces and finishes. Entry "2" logs a second trace with its source value.
     */
    @Override
    public void onBackClick(View v) {
        Logger.trace("bjob_plfb_gszl_fanh_click", "", "industry",
                mStrId);
        if (mfrom.equals("2")) {
            Logger.trace("bjob_plfb_gszl_fanh_click", "",
                    "industry", mStrId, "from", "138");

        }
        finish();
    }

    @Override
    public void onRightBtnClick(View v) {
        Logger.trace("bjob_plfb_gszl_qux_click", "", "industry",
                mStrId);
        NormalActionSheet as = new NormalActionSheet(this);
        List<String> items = new ArrayList<String>();
        items.add("退出");
        as.builder()
                .setItems(items)
                .setTitle(getString(R.string.job_simple_publish_exit_title))
                .setListener(new OnNormalASItemClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClick(String value) {
                        Logger.trace("bjob_plfb_gszl_tuic_click", "");
                        finishActivity();
                    }
                }).show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Logger.trace("bjob_plfb_gszl_backclick", "");
            finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Clears activities above the main screen, starts it, and finishes this one. Both the delayed
     * exit and the exit sheet end here.
     */
    private void finishActivity() {
        Intent intent = new Intent();
        intent.setClass(this, JobMainInterfaceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending delayed exit first, so it cannot start the main screen after this
        // activity is gone.
        hideWave();
        super.onDestroy();
        mSimplePublishProxy.destroy();
    }
}
