/*
 * Lets a user pick a work city, a district and business area, and a detailed address, then returns
 * the chosen location to the caller as a JobAreaVo under "resultVo". The input arrives as a
 * serialized JobAreaVo, and onCreate seeds resultVo, currentCityVo and currentAreaVo from it.
 * Child screens opened with request codes 1 (city list), 299 (district sheet) and 399 (map editor,
 * opened only after location permission is granted) update those same fields in onActivityResult.
 * Each edit of the address box sends the address and a path of city and area ids to a server
 * check, and shows any returned message under the box. Saving gathers the fields with
 * collectCurrentInfo, validates the city and the address, then queries the audit state before it
 * returns the result.
 */
package com.dortefen.jobb.audit.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dortefen.api.zp.permission.IPermissionCallback;
import com.dortefen.api.zp.permission.ZpPermission;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.audit.interfaces.ZpBAuditProxy;
import com.dortefen.jobb.audit.task.CheckAuditStateTask;
import com.dortefen.jobb.audit.task.JobDetailAddressCheckTask;
import com.dortefen.jobb.audit.utils.AndroidUtil;
import com.dortefen.jobb.audit.utils.IMAlertUtil;
import com.dortefen.jobb.audit.utils.JobPublishParamsCheckUtils;
import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.jobb.audit.view.widgets.IMAlert;
import com.dortefen.jobb.audit.view.widgets.IMAlertClickListener;
import com.dortefen.jobb.audit.view.widgets.IMHeadBar;
import com.dortefen.bangbang.uicomponents.RegularEditText;
import com.dortefen.jobb.audit.vo.AuditStateVo;
import com.dortefen.jobb.audit.vo.City;
import com.dortefen.jobb.audit.vo.JobAreaVo;
import com.dortefen.jobb.audit.vo.JobCheckAddressVo;
import com.dortefen.jobb.audit.vo.JobDistrictVo;
import com.dortefen.jobb.audit.vo.JobFilterJobVo;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The screen handles the header's back and right (save) buttons and clicks on the city, area and
 * location views.
 */
public class JobAreaSelectorWithMapActivity extends RxActivity implements IMHeadBar.IOnRightBtnClickListener,
        View.OnClickListener, IMHeadBar.IOnBackClickListener {
    public static final String TAG = "JobAreaSelectorWithMapActivity";
    private IMHeadBar mHeadBar;
    private TextView mWorkCityLabel;
    private TextView mWorkCityTxt;
    private TextView mWorkAreaLabel;
    private TextView mWorkAreaTxt;
    private TextView mDetailAddrLabel;
    private RegularEditText mDetailAddrTxt;
    private TextView mWorkPositionTxt;
    private TextView mDetailAddrTip;

    /**
     * Working copy of the input location. It is handed to the map editor, and after a 399 result
     * it is the same object as resultVo.
     */
    private JobAreaVo vo;

    /**
     * Location returned to the caller. It starts empty, then takes the input's copy or the map
     * editor's result, and collectCurrentInfo overwrites it just before validation.
     */
    private JobAreaVo resultVo = new JobAreaVo();
    /**
     * Selection in progress. The city id is kept as a string in mId and parsed only when used.
     */
    private JobFilterJobVo currentCityVo = new JobFilterJobVo();
    private JobDistrictVo currentAreaVo = new JobDistrictVo();
    private int from = 0;
    private int fromtype = -1;

    /**
     * When the boolean extra under this key is true, a rejected address is also logged with the
     * user type passed under PARAM_ADDRESS_LOG_USER_TYPE.
     */
    public static final String PARAM_IS_NEED_ADDRESS_LOG = "JobAreaSelectorWithMapActivity.param_is_need_address_log";
    public static final String PARAM_ADDRESS_LOG_USER_TYPE = "JobAreaSelectorWithMapActivity.param_address_log_user_type";
    private boolean isNeedAddressLog = false;
    private String addressLogUserType = "";
    private int currentType = -1;
    /**
     * fullPath is cityPath followed by areaPath. areaPath always starts with the separator, so the
     * two join directly. cityPath is set only when a city comes from the city list.
     */
    private String fullPath  = "";
    private String cityPath  = "";
    private String areaPath  = "";

    /**
     * Opens this screen for a result under requestCode. The location goes under "vo" only when it
     * is non-null; otherwise onCreate starts from an empty JobAreaVo.
     */
    public static void start(Activity activity, int requestCode, JobAreaVo vo, boolean isNewUser) {
        Intent intent = new Intent(activity, JobAreaSelectorWithMapActivity.class);
        intent.putExtra("IS_NEW_USER_GUIDE", isNewUser);
        if (null != vo) {
            intent.putExtra("vo", vo);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.hasExtra("vo")) {
            vo = (JobAreaVo) intent.getSerializableExtra("vo");
            if (vo != null) {
                this.fromtype = vo.fromType;
                // resultVo takes the input's copy, and keeps its empty instance when copy()
                // returns null.
                if (null != vo.copy()) {
                    resultVo = vo.copy();
                }
                // Only positive ids and coordinates and non-empty names are taken, so zero or
                // blank input fields leave currentAreaVo at its defaults.
                if (vo.getDispLocalId() > 0) {
                    currentAreaVo.setDistrictId(vo.getDispLocalId());
                }

                if (!TextUtils.isEmpty(vo.getDispLocalName())) {
                    currentAreaVo.setDistrictName(vo.getDispLocalName());
                }

                if (vo.getBussId() > 0) {
                    currentAreaVo.setCommerialGroupId(vo.getBussId());
                }

                if (!TextUtils.isEmpty(vo.getBussName())) {
                    currentAreaVo.setCommerialGroupName(vo.getBussName());
                }

                if (vo.getLongitude() > 0) {
                    currentAreaVo.setLongitude(vo.getLongitude());
                }

                if (vo.getLatitude() > 0) {
                    currentAreaVo.setLatitude(vo.getLatitude());
                }
            }

            // The "type" extra is read only when a "vo" extra is present; otherwise currentType
            // stays -1.
            currentType = intent.getIntExtra("type", -1);
        } else {
            vo = new JobAreaVo();
        }

        // The "from" extra may be any Serializable. Its string form is parsed, and if that parse
        // throws NumberFormatException, from stays 0.
        if (intent.hasExtra("from")) {
            String str = intent.getSerializableExtra("from").toString();
            if (!TextUtils.isEmpty(str)) {
                try {
                    from = NumberUtils.parseInt(str);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        isNeedAddressLog = intent.getBooleanExtra(PARAM_IS_NEED_ADDRESS_LOG, false);
        addressLogUserType = intent.getStringExtra(PARAM_ADDRESS_LOG_USER_TYPE);
        this.setContentView(R.layout.zpb_audit_activity_area_selector_with_map);
        initializeView();

        ZpTrace.build(JobAreaSelectorWithMapActivity.this, "zpb_audit_company_workplace_page_show", "zp_b_enterprise_audit").trace();
    }

    private void initializeView() {
        mHeadBar = (IMHeadBar) findViewById(R.id.job_jobmodify_area_selector_headbar);

        mHeadBar.setOnBackClickListener(this);
        mHeadBar.setOnRightBtnClickListener(this);
        mHeadBar.setRightButtonText("保存");
        mHeadBar.setTitle("公司地址");

        mWorkCityLabel = (TextView) this.findViewById(R.id.job_jobmodify_area_selector_city_label);
        mWorkAreaLabel = (TextView) this.findViewById(R.id.job_jobmodify_area_selector_area_label);
        mDetailAddrLabel = (TextView) this.findViewById(R.id.job_jobmodify_area_selector_address_label);
        mDetailAddrTip = (TextView) findViewById(R.id.job_area_selector_address_tip);

        mWorkCityTxt = (TextView) this.findViewById(R.id.job_jobmodify_area_selector_city_txt);
        mWorkCityTxt.setOnClickListener(this);
        mWorkPositionTxt = (TextView) this.findViewById(R.id.job_jobmodify_position_txt);
        mWorkPositionTxt.setOnClickListener(this);
        mWorkAreaTxt = (TextView) this.findViewById(R.id.job_jobmodify_area_selector_area_txt);
        mWorkAreaTxt.setOnClickListener(this);
        mDetailAddrTxt = (RegularEditText) this.findViewById(R.id.job_jobmodify_area_selector_address_txt);
        mDetailAddrTxt.setLogInterface(new RegularEditText.LogInterface() {
            @Override
            public void onLog() {
            }
        });

        mDetailAddrTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // This runs on every change to the text, including text set in code, such as after a
            // map result. Blank text is skipped, and so is any change for which
            // AndroidUtil.isFastClick() reports true.
            @Override
            public void afterTextChanged(Editable s) {
                if(AndroidUtil.isFastClick())return;

                Logger.d("addresun","--afterTextChanged--:"+s.toString());
                String address = s.toString().trim();
                if(!TextUtils.isEmpty(address)){
                    checkAddress(address);
                }

            }
        });

        mWorkCityLabel.setText(getString(R.string.zpb_audit_job_work_city) + ":");
        mWorkAreaLabel.setText(getString(R.string.zpb_audit_job_work_area) + ":");
        mDetailAddrLabel.setText(getString(R.string.zpb_audit_job_work_detail_address) + ":");

        // The area text shows "district-business" only when the business id is positive and both
        // names are non-empty. It shows the district alone when only the district id is positive,
        // and is empty otherwise; for example, district "A" with business "B" gives "A-B".
        if (vo != null) {
            mDetailAddrTxt.addValue(vo.address);

            if (vo.getBussId() > 0) {
                if (!TextUtils.isEmpty(vo.getDispLocalName()) && !TextUtils.isEmpty(vo.getBussName())) {
                    mWorkAreaTxt.setText(vo.getDispLocalName() + "-" + vo.getBussName());
                } else {
                    mWorkAreaTxt.setText("");
                }
            } else {
                if (vo.getDispLocalId() > 0) {
                    if (!TextUtils.isEmpty(vo.getDispLocalName())) {
                        mWorkAreaTxt.setText(vo.getDispLocalName());
                    } else {
                        mWorkAreaTxt.setText("");
                    }
                } else {
                    mWorkAreaTxt.setText("");
                }
            }

           // The city id goes into a fresh currentCityVo without a name. The shown text comes from
           // vo.cityName, and collectCurrentInfo later reads that text back as the city name.
           if (vo.getCityId() > 0) {
                currentCityVo = new JobFilterJobVo();
                currentCityVo.setmId(String.valueOf(vo.getCityId()));
                mWorkCityTxt.setText(vo.cityName);
            }
        }

    }

    /**
     * System back goes through the same save-or-exit prompt as the header back button.
     */
    @Override
    public void onBackPressed() {
        onBackClick(null);
    }

    @Override
    public void onBackClick(View v) {
        ZpTrace.build(JobAreaSelectorWithMapActivity.this, "zpb_audit_company_workplace_backbtn_click", "zp_b_enterprise_audit").trace();
        hideKeyboard(mDetailAddrTxt);

        ZpTrace.build(JobAreaSelectorWithMapActivity.this, "zpb_audit_company_workplace_backpop_view", "zp_b_enterprise_audit").trace();
        // Save runs the full onSaveAddress validation, so a failed check keeps the screen open.
        // Exit finishes without setting a result.
        IMAlertUtil.createAlert(mContext, "",
                "您还未保存工作地址，退出前是否需要保存地址？",
                "保存地址", "直接退出", null, new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View view, int position, Object model) {
                        super.alertClick(view,position,model);
                        ZpTrace.build(JobAreaSelectorWithMapActivity.this, "zpb_audit_company_workplace_backpop_savebtn_click", "zp_b_enterprise_audit").trace();
                        onSaveAddress();
                    }
                }, new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View view, int position, Object model) {
                        super.alertClick(view,position,model);
                        ZpTrace.build(JobAreaSelectorWithMapActivity.this, "zpb_audit_company_workplace_backpop_exit_click", "zp_b_enterprise_audit").trace();
                        finish();
                    }
                }).show();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int i = v.getId();
        // Request code 1 returns the picked city under "city_out".
        if (i == R.id.job_jobmodify_area_selector_city_txt) {
            ZpTrace.build(JobAreaSelectorWithMapActivity.this, "zpb_audit_company_workplace_choosecity_btn_clk", "zp_b_enterprise_audit").trace();
            startActivityForResult(new Intent(this, SelectCityActivity.class), 1);
        } else if (i == R.id.job_jobmodify_area_selector_area_txt) {
            // A city must be chosen first. A null currentCityVo, or an id that does not parse to a
            // positive number, shows a toast instead of opening the district sheet.
            if (currentCityVo == null) {
                ZpTrace.build(JobAreaSelectorWithMapActivity.this, "zpb_audit_company_workplace_choosearea_btn_clk", "zp_b_enterprise_audit").trace();

                ServiceProvider.getService(ZpBAuditProxy.class).showCommonToast(this, "请选择城市！");
                return;
            }
            int cityId = NumberUtils.parseInt(currentCityVo.getmId());
            if (cityId <= 0) {
                ServiceProvider.getService(ZpBAuditProxy.class).showCommonToast(this, "请选择城市！");
                return;
            }
            // The district sheet receives the city id under "cid" and answers with request code
            // 299.
            Intent intent = new Intent(this, JobInfoActionSheetActivity.class);
            intent.putExtra("show_my_local", 1);
            intent.putExtra("cid", cityId);
            this.startActivityForResult(intent, 299, false);
        } else if (v.getId() == R.id.job_jobmodify_position_txt) {
            checkoutLocationPermission();
            ZpTrace.build(JobAreaSelectorWithMapActivity.this, "zpb_audit_company_workplace_location_click", "zp_b_enterprise_audit").trace();
        }
    }

    /**
     * Opens the map editor with the current vo under request code 399, but only when both location
     * permissions are granted. Denial or cancel leaves the screen unchanged.
     */
    private void checkoutLocationPermission() {
        ZpPermission.requestPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new IPermissionCallback() {
            @Override
            public void onGranted(boolean allGranted) {
                if (allGranted) {
                    Intent intent = new Intent(mContext, JobInfoAreaSelectorEditActivity.class);
                    intent.putExtra("vo", vo);
                    startActivityForResult(intent, 399, false);
                }
            }

            @Override
            public void onDenied(List<String> deniedList) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are dispatched by request code and extras only; the result code is not checked.
        // A null data intent is ignored for every request.
        if (data == null) {
            return;
        }
        Logger.d(TAG, "" + requestCode);
        if (requestCode == 1 && data.hasExtra("city_out")) {
            if (data.getSerializableExtra("city_out") instanceof City) {
                afterSelectCityEvent((City) data.getSerializableExtra("city_out"));
            }
        } else if (requestCode == 299) {
            if (data.hasExtra("resultVo") && data.getSerializableExtra("resultVo") instanceof JobDistrictVo) {
                currentAreaVo = (JobDistrictVo) data.getSerializableExtra("resultVo");
                handleAreaSelectResp();
                if (currentAreaVo != null) {
                    if (vo == null) {
                        vo = new JobAreaVo();
                    }
                    vo.latitude = currentAreaVo.getLatitude();
                    vo.longitude = currentAreaVo.getLongitude();
                }
            }

            // The district sheet may also report a city. An empty "cityId" becomes "0", which
            // makes the next save fail the city check. The shown city text is replaced by the
            // returned name.
            if (data.hasExtra("cityId")) {
                currentCityVo = new JobFilterJobVo();

                String cityIdStr = data.getStringExtra("cityId");
                if (!TextUtils.isEmpty(cityIdStr)) {
                    currentCityVo.setmId(cityIdStr);
                } else currentCityVo.setmId("0");
                if (!TextUtils.isEmpty(data.getStringExtra("cityName"))) {
                    currentCityVo.setmName(data.getStringExtra("cityName"));
                }

                mWorkCityTxt.setText(currentCityVo.getmName());
            }
        } else if (requestCode == 399 && data.getSerializableExtra("resultVo") instanceof JobAreaVo) {
            resultVo = (JobAreaVo) data.getSerializableExtra("resultVo");
            vo = resultVo;
            currentCityVo.setmId(String.valueOf(vo.cityId));
            currentCityVo.setmName(resultVo.cityName);
            currentAreaVo.setCityId(resultVo.cityId);
            currentAreaVo.setCommerialGroupId(resultVo.bussId);
            currentAreaVo.setCommerialGroupName(resultVo.bussName);
            currentAreaVo.setDistrictId(resultVo.dispLocalId);
            currentAreaVo.setDistrictName(resultVo.dispLocalName);
            currentAreaVo.setLatitude(resultVo.latitude);
            currentAreaVo.setLongitude(resultVo.longitude);
            mWorkCityTxt.setText(resultVo.cityName);
            if (TextUtils.isEmpty(resultVo.bussName)) {
                mWorkAreaTxt.setText(resultVo.dispLocalName);
            } else {
                mWorkAreaTxt.setText(resultVo.dispLocalName + "-" + resultVo.bussName);
            }
            mDetailAddrTxt.setText(resultVo.address);

        }
    }

    /**
     * Shows the chosen area and rebuilds areaPath from its ids, each one prefixed by the
     * separator. For district 12 and business group 345 it yields "、12、345" and the text
     * "district-group"; with no positive group id it yields just "、12".
     */
    private void handleAreaSelectResp() {
        Logger.e(getTag(), "工作区域选择结果：[" + currentAreaVo.getLatitude() + "," + currentAreaVo.getLongitude() + "],dis:" + currentAreaVo.getDistrictName() +
                ",groupName:" + currentAreaVo.getCommerialGroupName() + ",groudID:" + currentAreaVo.getCommerialGroupId());

        areaPath = "";
        if (currentAreaVo.getCommerialGroupId() > 0) {
            mWorkAreaTxt.setText(currentAreaVo.getDistrictName() + "-" + currentAreaVo.getCommerialGroupName());
            areaPath = "、"+currentAreaVo.getDistrictId()+"、"+currentAreaVo.getCommerialGroupId();
        } else {
            mWorkAreaTxt.setText(currentAreaVo.getDistrictName());
            areaPath = "、"+currentAreaVo.getDistrictId();
        }
    }

    /**
     * A new city invalidates everything below it: the area, the stored area ids and coordinates,
     * the area text and the address text are all cleared. cityPath restarts at the city id, and
     * areaPath is reset to empty. Clearing the address fires the text watcher, which skips the
     * check because the text is blank.
     */
    private void afterSelectCityEvent(City city) {
        if (city != null) {
            currentCityVo = new JobFilterJobVo();
            currentCityVo.setmId(city.getId());
            currentCityVo.setmName(city.getName());
            mWorkCityTxt.setText(currentCityVo.getmName());
            currentAreaVo.clear();
            if (null != resultVo) {
                resultVo.setDispLocalId(0);
                resultVo.setDispLocalName("");
                resultVo.setBussId(0);
                resultVo.setBussName("");
                resultVo.setLatitude(0);
                resultVo.setLongitude(0);
            }
            Logger.d(getTag(), "cityID==" + city.getId() + "cityName" + city.getName());
            mWorkAreaTxt.setText("");
            mDetailAddrTxt.setText("");

            cityPath = city.getId();
            areaPath = "";
        }
    }

    /**
     * The header's right button saves directly, without the back prompt.
     */
    @Override
    public void onRightBtnClick(View v) {
        ZpTrace.build(JobAreaSelectorWithMapActivity.this, "zpb_audit_company_workplace_savebtn_click", "zp_b_enterprise_audit").trace();
        onSaveAddress();
    }

    /**
     * Collects the fields into resultVo first, so validation sees what is on screen. The city
     * needs a positive id and a non-empty name. checkWorkAddress returns a non-empty message for a
     * rejected address; that message is toasted, logged when requested, and the screen stays open.
     */
    public void onSaveAddress() {
        hideKeyboard(mDetailAddrTxt);
        collectCurrentInfo();
        if (resultVo.cityId <= 0 || TextUtils.isEmpty(resultVo.cityName)) {
            ServiceProvider.getService(ZpBAuditProxy.class).showCommonToast(mContext, "请选择城市！");
            return;
        }

        String checkResult = JobPublishParamsCheckUtils.checkWorkAddress(resultVo.address);
        if (!TextUtils.isEmpty(checkResult)) {
            if (isNeedAddressLog) {
                JobPublishParamsCheckUtils.workPlaceLogger(checkResult, addressLogUserType);
            }
            ServiceProvider.getService(ZpBAuditProxy.class).showCommonToast(this, checkResult);
            return;
        }

        // Only a passing address reaches the audit-state request, which decides how the screen
        // closes.
        checkAuditState();
    }

    /**
     * Returns resultVo under "resultVo" on the intent that started this screen, with RESULT_OK. If
     * attaching it throws, the exception is logged and the screen still finishes, then without a
     * result.
     */
    private void setResultAndFinish() {
        try {
            final Intent intent = this.getIntent();
            intent.putExtra("resultVo", resultVo);
            this.setResult(RESULT_OK, intent);
        } catch (Exception e) {
            Logger.d(mTag, e.getMessage());
        }
        finish();
    }

    /**
     * Posts an audit-state query with the argument "2". When the response reports isAuditSuccess,
     * a dialog shows the server's title, message and button labels: the left button finishes
     * without a result, and the right one returns resultVo. Any other response, and any request
     * error, returns resultVo directly, so a failed query never blocks saving.
     */
    private void checkAuditState() {
        CheckAuditStateTask task = new CheckAuditStateTask("2");

        addDisposable(task.method("POST").exec().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<AuditStateVo>>() {
                    @Override
                    public void accept(IBaseResponse<AuditStateVo> vo) throws Exception {
                        if(vo != null&&vo.getData()!= null && vo.getData().isAuditSuccess) {
                            final AuditStateVo auditStateVo = vo.getData();
                            new IMAlert.Builder(JobAreaSelectorWithMapActivity.this)
                                    .setEditable(false)
                                    .setTitle(auditStateVo.promptTitle)
                                    .setMessage(auditStateVo.promptDesc)
                                    .setNegativeButton(auditStateVo.leftButtonDesc, new IMAlert.IOnClickListener() {
                                        @Override
                                        public void onClick(View v, int which) {
                                            finish();
                                        }
                                    }).setPositiveButton(auditStateVo.rightButtonDesc, new IMAlert.IOnClickListener() {
                                @Override
                                public void onClick(View v, int which) {
                                    setResultAndFinish();
                                }
                            }).create().show();
                        } else {
                            setResultAndFinish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setResultAndFinish();
                    }
                }));
    }

    /**
     * Sends the address and fullPath to the server; for example, cityPath "10" and areaPath
     * "、12、345" give "10、12、345". A non-zero code in the response shows its bizMsg under the box,
     * while code 0 or no data hides the tip. Request errors are ignored, and the tip stays as it
     * was.
     */
    private void checkAddress(String address){
        JobDetailAddressCheckTask task = new JobDetailAddressCheckTask();
        task.setmAddress(address);
        fullPath = cityPath +areaPath;
        task.setFullPath(fullPath);

        addDisposable(task.method("POST").exec().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<JobCheckAddressVo>>() {
                    @Override
                    public void accept(IBaseResponse<JobCheckAddressVo> iBaseResponse) throws Exception {
                        JobCheckAddressVo vo = iBaseResponse.getData();
                        if(vo != null&&vo.code != 0){
                            mDetailAddrTip.setVisibility(View.VISIBLE);
                            mDetailAddrTip.setText(vo.bizMsg);
                        }else{
                            mDetailAddrTip.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    /**
     * Copies the on-screen selection into resultVo just before validation. An empty city id, or
     * one whose parse throws, leaves the city id at 0, which then fails the save check.
     */
    private void collectCurrentInfo() {
        if (currentCityVo != null) {
            try {
                String cityIdStr = currentCityVo.getmId();
                int cityId = 0;
                if (!TextUtils.isEmpty(cityIdStr)) {
                    try {
                        cityId = NumberUtils.parseInt(cityIdStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                resultVo.setCityId(cityId);
            } catch (NumberFormatException e) {
            }
        }

        if (currentAreaVo != null) {
            resultVo.setDispLocalName(currentAreaVo.getDistrictName());
            resultVo.setDispLocalId(currentAreaVo.getDistrictId());
            // Coordinates are copied only when positive, so zero values keep whatever resultVo
            // already holds, such as values from the input copy.
            if (currentAreaVo.getLatitude() > 0) {
                resultVo.setLatitude(currentAreaVo.getLatitude());
            }
            if (currentAreaVo.getLongitude() > 0) {
                resultVo.setLongitude(currentAreaVo.getLongitude());
            }
            resultVo.setBussId(currentAreaVo.getCommerialGroupId());
            resultVo.setBussName(currentAreaVo.getCommerialGroupName());
        }
        // The city name comes from the visible text rather than from currentCityVo. The address is
        // stored untrimmed, exactly as typed.
        resultVo.setCityName(mWorkCityTxt.getText().toString());
        resultVo.setAddress(mDetailAddrTxt.getText().toString());
    }

    /**
     * Hides the soft keyboard for the view's window. A null view does nothing, and nothing is
     * requested when the input method manager reports it is not active.
     */
    public void hideKeyboard(View view) {
        if (view == null)
            return;

        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

}
