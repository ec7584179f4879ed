/*
 * Edits a company work address: a city, a district with an optional business group, a detail
 * address line, and map coordinates. onCreate seeds the working copy resultVo and the holders
 * currentCityVo and currentAreaVo from the "vo" extra. Three pickers started for a result (city
 * list, area sheet, and a map editor opened after the location permission is granted) then update
 * those holders in onActivityResult. Each edit of the detail field posts the text, with a path
 * built from cityPath and areaPath, to a server check that shows or hides a tip. Saving merges the
 * holders and the shown text into resultVo, validates it, may ask the server for the audit state,
 * and then returns resultVo as RESULT_OK.
 */
package com.dortefen.jobb.information.view.activity;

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
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.information.task.CheckAuditStateTask;
import com.dortefen.jobb.audit.task.JobDetailAddressCheckTask;
import com.dortefen.jobb.information.utils.AndroidUtil;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.jobb.information.utils.IMAlertUtil;
import com.dortefen.jobb.information.utils.JobPublishParamsCheckUtils;
import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.jobb.information.view.widgets.IMAlert;
import com.dortefen.jobb.information.view.widgets.IMAlertClickListener;
import com.dortefen.bangjob.common.view.activity.SelectCityActivity;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.RegularEditText;
import com.dortefen.jobb.audit.vo.AuditStateVo;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.jobb.audit.vo.JobCheckAddressVo;
import com.dortefen.jobb.audit.publishmap.bean.JobDistrictVo;
import com.dortefen.jobb.audit.vo.JobFilterJobVo;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The head bar's back and right buttons and the clickable text views all report to this activity,
 * which dispatches on the view id in onClick.
 */
public class JobAreaSelectorWithMapActivity extends RxActivity implements IMHeadBar.IOnRightBtnClickListener, View.OnClickListener, IMHeadBar.IOnBackClickListener {
    public static final String TAG = "JobAreaSelectorWithMapActivity";
    /**
     * The incoming address. It is passed on to the map editor, gets the coordinates of a new area
     * pick, and is replaced by the map editor's result.
     */
    private JobAreaVo vo;// save content data
    /**
     * The object handed back to the caller. It starts empty, becomes vo.copy() when that is
     * non-null, and collectCurrentInfo overwrites its fields right before validation.
     */
    private JobAreaVo resultVo = new JobAreaVo();// save user selected data
    private IMHeadBar mHeadBar;
    /**
     * current City
     */
    private JobFilterJobVo currentCityVo = new JobFilterJobVo();
    private TextView mWorkCityLabel;
    private TextView mWorkAreaLabel;
    private TextView mDetailAddrLabel;
    private TextView mDetailAddrTip;
    private TextView mWorkCityTxt;
    private TextView mWorkAreaTxt;
    private RegularEditText mDetailAddrTxt;
    /** current Area */
    private JobDistrictVo currentAreaVo = new JobDistrictVo();
    /**
     * Parsed from the "from" extra. checkAuditState compares it with a layout resource id, and at
     * the default 0 the server audit check is skipped.
     */
    private int from = 0;
    private int fromtype = -1;
    private TextView mWorkPositionTxt;
    /**
     * When true, a failed address validation is also passed to the work-place logger together with
     * addressLogUserType.
     */
    private boolean isNeedAddressLog = false;
    private String addressLogUserType = "";
    /**uri Type*/
    private int currentType = -1;
    public static final String PARAM_IS_NEED_ADDRESS_LOG = "JobAreaSelectorWithMapActivity.param_is_need_address_log";
    public static final String PARAM_ADDRESS_LOG_USER_TYPE = "JobAreaSelectorWithMapActivity.param_address_log_user_type";
    /**
     * fullPath is cityPath followed by areaPath. For city id "1", district 5 and group 7 it is
     * "1、5、7". Only afterSelectCityEvent and handleAreaSelectResp set the two parts, so until a
     * pick is made they stay empty and the address check is sent an empty path.
     */
    private String fullPath = "";
    private String cityPath = "";
    private String areaPath = "";

    /**
     * @param activity
     * @param requestCode 跳转requestCode
     * @param vo          填充数据
     * @param fromType    passed as EXTRA_AUTO_SAVE
     * @param isAutoProcess passed as IS_NEW_USER_GUIDE
     */
    public static void start(Activity activity, int requestCode, JobAreaVo vo, boolean fromType, boolean isAutoProcess) {
        Intent intent = new Intent(activity, JobAreaSelectorWithMapActivity.class);
        intent.putExtra("EXTRA_AUTO_SAVE", fromType);
        intent.putExtra("IS_NEW_USER_GUIDE", isAutoProcess);
        // The "vo" extra is added only for a non-null vo; without it onCreate starts from a new,
        // empty JobAreaVo. The result arrives in the caller's onActivityResult under requestCode,
        // with the address in "resultVo".
        if (null != vo) {
            intent.putExtra("vo", vo);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Each field is copied into currentAreaVo only when it is positive or non-empty, so a
        // missing value keeps the default of the new JobDistrictVo instead of being overwritten
        // with 0 or "".
        if (intent.hasExtra("vo")) {
            vo = (JobAreaVo) intent.getSerializableExtra("vo");
            if (vo != null) {
                fromtype = vo.fromType;
                // When copy() returns null, resultVo stays the empty JobAreaVo created at the
                // field, and collectCurrentInfo later fills it from the holders.
                if (vo.copy() != null) {
                    resultVo = vo.copy();
                }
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

                // A zero or negative coordinate counts as unset here and leaves currentAreaVo's
                // own value in place.
                if (vo.getLongitude() > 0) {
                    currentAreaVo.setLongitude(vo.getLongitude());
                }

                if (vo.getLatitude() > 0) {
                    currentAreaVo.setLatitude(vo.getLatitude());
                }
            }
            // "type" is read only when a "vo" extra is present; otherwise currentType stays -1.
            currentType = intent.getIntExtra("type", -1);
        } else {
            // After this point vo is null only if the intent carried a "vo" extra whose value was
            // null.
            vo = new JobAreaVo();
        }
        if (intent.hasExtra("from")) {
            // The extra is read as a Serializable and converted with toString, so both a String
            // and a number are accepted. A NumberFormatException leaves from at 0.
            String strTmp = intent.getSerializableExtra("from").toString();
            if (!TextUtils.isEmpty(strTmp)) {
                try {
                    from = NumberUtils.parseInt(strTmp);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        isNeedAddressLog = intent.getBooleanExtra(JobAreaSelectorWithMapActivity.PARAM_IS_NEED_ADDRESS_LOG, false);
        // Null when the extra is absent; it is only used when isNeedAddressLog is true.
        addressLogUserType = intent.getStringExtra(JobAreaSelectorWithMapActivity.PARAM_ADDRESS_LOG_USER_TYPE);
        // The layout must be set before initializeView, because initializeView looks up every view
        // by id.
        setContentView(R.layout.zpb_information_activity_area_selector_with_map);
        initializeView();
        ZpTrace.build(this, "company_workplace_page_show", "zp_b_corporate_information").trace();
    }

    private void initializeView() {
        mHeadBar = (IMHeadBar) findViewById(R.id.job_jobmodify_area_selector_headbar);
        mHeadBar.setOnBackClickListener(this);
        mHeadBar.setOnRightBtnClickListener(this);
        mHeadBar.setRightButtonText("保存");
        mHeadBar.setTitle("公司地址");
        mWorkCityLabel = (TextView) findViewById(R.id.job_jobmodify_area_selector_city_label);
        mWorkAreaLabel = (TextView) findViewById(R.id.job_jobmodify_area_selector_area_label);
        mDetailAddrLabel = (TextView) findViewById(R.id.job_jobmodify_area_selector_address_label);
        mDetailAddrTip = (TextView) findViewById(R.id.job_area_selector_address_tip);

        mWorkCityTxt = (TextView) findViewById(R.id.job_jobmodify_area_selector_city_txt);
        mWorkCityTxt.setOnClickListener(this);

        mWorkPositionTxt = (TextView) findViewById(R.id.job_jobmodify_position_txt);
        mWorkPositionTxt.setOnClickListener(this);

        mWorkAreaTxt = (TextView) findViewById(R.id.job_jobmodify_area_selector_area_txt);
        mWorkAreaTxt.setOnClickListener(this);

        mDetailAddrTxt = (RegularEditText) findViewById(R.id.job_jobmodify_area_selector_address_txt);
        mDetailAddrTxt.setLogInterface(new RegularEditText.LogInterface() {
            @Override
            public void onLog() {
                if (isNeedAddressLog) {
                }
            }
        });
        mDetailAddrTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When isFastClick reports a rapid repeat, this change is dropped and no check is
                // sent for it.
                if (AndroidUtil.isFastClick()) {
                    return;
                }
                Logger.d("addresun", "--afterTextChanged--:" + s.toString());
                String content = s.toString().trim();
                // Blank or whitespace-only text sends no request, so a tip from an earlier check
                // stays as it was.
                if (!TextUtils.isEmpty(content)) {
                    checkAddress(content);
                }
            }
        });

        // Each label is its string resource followed by a colon.
        mWorkCityLabel.setText(getString(R.string.zpb_information_job_work_city) + ":");
        mWorkAreaLabel.setText(getString(R.string.zpb_information_job_work_area) + ":");
        mDetailAddrLabel.setText(getString(R.string.zpb_information_job_work_detail_address) + ":");
        // 填 充初始数据
        if (vo != null) {
            mDetailAddrTxt.addValue(vo.address);
            // With a business group id, the area shows "district-group" only when both names are
            // present and is blank otherwise. For "A" and "B" it shows "A-B". Without a group, the
            // district name is shown when its id is positive.
            if (vo.bussId > 0) {
                if (TextUtils.isEmpty(vo.dispLocalName) || TextUtils.isEmpty(vo.bussName)) {
                    mWorkAreaTxt.setText("");
                } else {
                    mWorkAreaTxt.setText(vo.dispLocalName + "-" + vo.bussName);
                }
            } else {
                if (vo.getDispLocalId() > 0) {
                    if (!TextUtils.isEmpty(vo.dispLocalName)) {
                        mWorkAreaTxt.setText(vo.dispLocalName);
                    } else {
                        mWorkAreaTxt.setText("");
                    }
                } else {
                    mWorkAreaTxt.setText("");
                }
            }

            // Only the city id is put in the new currentCityVo, not its name. collectCurrentInfo
            // reads the city name from mWorkCityTxt, so the text set here is what gets saved.
            if (vo.getCityId() > 0) {
                currentCityVo = new JobFilterJobVo();
                currentCityVo.setmId(String.valueOf(vo.getCityId()));
                mWorkCityTxt.setText(vo.cityName);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the hardware back key through the same confirm dialog, so the screen does not
        // simply finish.
        onBackClick(null);
    }

    @Override
    public void onBackClick(View v) {
        ZpTrace.build(this, "company_workplace_backbtn_click", "zp_b_corporate_information").trace();
        // Closes the soft keyboard before the dialog opens over the address field.
        hideKeyboard(this.mDetailAddrTxt);
        ZpTrace.build(this, "company_workplace_backpop_view", "zp_b_corporate_information").trace();
        // The first button runs the full save path, which can keep the screen open when validation
        // fails. The second button finishes without setting a result.
        IMAlertUtil.createAlert(mContext, "", "您还未保存工作地址，退出前是否需要保存地址？", "保存地址", "直接退出", null,
                new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View v, int witch, Object args) {
                        super.alertClick(v, witch, args);
                        ZpTrace.build(JobAreaSelectorWithMapActivity.this, "company_workplace_backpop_savebtn_click", "zp_b_corporate_information").trace();
                        onSaveAddress();
                    }
                }, new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View v, int witch, Object args) {
                        super.alertClick(v, witch, args);
                        ZpTrace.build(JobAreaSelectorWithMapActivity.this, "company_workplace_backpop_exit_click", "zp_b_corporate_information").trace();
                        finish();
                    }
                }).show();

    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        // The city pick returns under request code 1 with a City in "city_out", which
        // onActivityResult passes to afterSelectCityEvent.
        if (id == R.id.job_jobmodify_area_selector_city_txt) {
            ZpTrace.build(this, "company_workplace_choosecity_btn_clk", "zp_b_corporate_information").trace();
            Intent intend = new Intent(this, SelectCityActivity.class);
            startActivityForResult(intend, 1);
        } else if (id == R.id.job_jobmodify_area_selector_area_txt) {
            // The area sheet needs the city id. When the parsed id is not positive, a toast asks
            // for a city and nothing is opened.
            if (currentCityVo == null) {
                ZpTrace.build(this, "company_workplace_choosearea_btn_clk", "zp_b_corporate_information").trace();
                ServiceProvider.getService(ZpBInfoProxy.class).showCommonToast(this, "请选择城市！");
                return;
            }
            int id_ = NumberUtils.parseInt(currentCityVo.getmId());
            if (id_ <= 0) {
                ServiceProvider.getService(ZpBInfoProxy.class).showCommonToast(this, "请选择城市！");
            } else {
                // The sheet is given the city id in "cid" and returns under request code 299.
                Intent intent = new Intent(this, JobInfoActionSheetActivity.class);
                intent.putExtra("show_my_local", 1);
                intent.putExtra("cid", id_);
                startActivityForResult(intent, 299, false);
            }
        } else if (id == R.id.job_jobmodify_position_txt) {
            // The trace is logged as soon as the permission request call returns, whatever the
            // user later answers.
            checkoutLocationPermission();
            ZpTrace.build(this, "company_workplace_location_click", "zp_b_corporate_information").trace();
        }
    }

    private void checkoutLocationPermission() {
        // Fine and coarse location are requested together. The map editor opens with the current
        // vo under request code 399 only on a grant; denial and cancel do nothing.
        ZpPermission.requestPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new IPermissionCallback() {
            @Override
            public void onGranted(boolean permissionsGranted) {
                if (permissionsGranted) {
                    Intent intent = new Intent(mContext, JobInfoAreaSelectorEditActivity.class);
                    intent.putExtra("vo", vo);
                    startActivityForResult(intent, 399, false);
                }
            }

            @Override
            public void onDenied(List<String> permissionsDenied) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick that returns no data leaves every field unchanged. resultCode is not checked, so
        // any returned data is applied.
        if (data == null) {
            return;
        }
        Logger.d(TAG, requestCode + "");
        if (requestCode == 1 && data.hasExtra("city_out")) {
            Object obj = data.getSerializableExtra("city_out");
            if (obj instanceof City) {
                City city = (City) obj;
                afterSelectCityEvent(city);
            }
        } else if (requestCode == 299) {
            Object vo = null;
            if (data.hasExtra("resultVo")) {
                vo = data.getSerializableExtra("resultVo");
                if (vo instanceof JobDistrictVo) {
                    currentAreaVo = (JobDistrictVo) vo;
                    handleAreaSelectResp();
                    if (currentAreaVo != null) {
                        if (this.vo == null) {
                            this.vo = new JobAreaVo();
                        }
                        this.vo.latitude = currentAreaVo.getLatitude();
                        this.vo.longitude = currentAreaVo.getLongitude();
                    }
                }
            }
            // The sheet may also return a city. An empty id becomes "0", which later fails the
            // positive-id check in onSaveAddress. The name is set only when present; otherwise the
            // city text shows the new holder's default name.
            if (data.hasExtra("cityId")) {
                currentCityVo = new JobFilterJobVo();
                String strTmp = data.getStringExtra("cityId");
                if (!TextUtils.isEmpty(strTmp)) {
                    currentCityVo.setmId(strTmp);
                } else {
                    currentCityVo.setmId("0");
                }
                strTmp = data.getStringExtra("cityName");
                if (!TextUtils.isEmpty(strTmp)) {
                    currentCityVo.setmName(data.getStringExtra("cityName"));
                }
                mWorkCityTxt.setText(currentCityVo.getmName());
            }

        } else if (requestCode == 399) {
            // The map editor's JobAreaVo becomes both resultVo and vo, the same object, and every
            // holder field and all three texts are rewritten from it. cityPath and areaPath are
            // not touched here. Setting the address text fires the text watcher and so triggers a
            // fresh address check.
            Object obj = data.getSerializableExtra("resultVo");
            if (obj instanceof JobAreaVo) {
                resultVo = (JobAreaVo) obj;
                vo = resultVo;
                currentCityVo.setmId(String.valueOf(resultVo.cityId));
                currentCityVo.setmName(resultVo.cityName);
                currentAreaVo.setCityId(resultVo.cityId);
                currentAreaVo.setCommerialGroupId(resultVo.bussId);
                currentAreaVo.setCommerialGroupName(resultVo.bussName);
                currentAreaVo.setDistrictId(resultVo.dispLocalId);
                currentAreaVo.setDistrictName(resultVo.dispLocalName);
                currentAreaVo.setLatitude(resultVo.latitude);
                currentAreaVo.setLongitude(resultVo.longitude);

                mWorkCityTxt.setText(resultVo.cityName);
                // Without a business group only the district name is shown; otherwise it shows
                // "district-group".
                if (TextUtils.isEmpty(resultVo.bussName)) {
                    mWorkAreaTxt.setText(resultVo.dispLocalName);
                } else {
                    mWorkAreaTxt.setText(resultVo.dispLocalName + "-" + resultVo.bussName);
                }
                mDetailAddrTxt.setText(resultVo.address);
            }
        }
    }

    /**
     * Process the information returned after user selects an area.
     */
    private void handleAreaSelectResp() {
        Logger.e(getTag(), "工作区域选择结果：[" + currentAreaVo.getLatitude() + ","
                + currentAreaVo.getLongitude() + "],dis:"
                + currentAreaVo.getDistrictName() + ",groupName:"
                + currentAreaVo.getCommerialGroupName() + ",groudID:"
                + currentAreaVo.getCommerialGroupId());
        // Reset first so that a district-only pick does not keep the group id from an earlier
        // pick.
        areaPath = "";
        // A positive group id means a business group was chosen. For district 12 and group 34,
        // areaPath becomes "、12、34" and the area shows "name-groupname"; without a group it
        // becomes "、12".
        if (currentAreaVo.getCommerialGroupId() > 0) {
            mWorkAreaTxt.setText(currentAreaVo.getDistrictName() + "-"
                    + currentAreaVo.getCommerialGroupName());
            areaPath = "、" + currentAreaVo.getDistrictId() + "、" + currentAreaVo.getCommerialGroupId();
        } else {
            mWorkAreaTxt.setText(currentAreaVo.getDistrictName());
            areaPath = "、" + currentAreaVo.getDistrictId();
        }
    }

    /**
     * A new city invalidates the area. The area holder is cleared, resultVo's district, group and
     * coordinates are zeroed, and the area and address texts are blanked. Clearing the address
     * sends no check because the content is empty.
     */
    private void afterSelectCityEvent(City city) {
        if (city != null) {
            currentCityVo = new JobFilterJobVo();
            currentCityVo.setmId(city.getId());
            currentCityVo.setmName(city.getName());
            mWorkCityTxt.setText(currentCityVo.getmName());
            currentAreaVo.clear();
            if (resultVo != null) {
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
            // The city id starts the path for later address checks, and areaPath is emptied until
            // a new area is picked.
            cityPath = city.getId();
            areaPath = "";
        }
    }

    @Override
    public void onRightBtnClick(View v) {
        ZpTrace.build(this, "company_workplace_savebtn_click", "zp_b_corporate_information").trace();
        // Shares onSaveAddress with the save button of the back dialog.
        onSaveAddress();
    }

    public void onSaveAddress() {
        // The order matters: collectCurrentInfo must fill resultVo from the holders and texts
        // before cityId, cityName and address are checked.
        hideKeyboard(this.mDetailAddrTxt);
        collectCurrentInfo();
        if (resultVo.cityId > 0 && !TextUtils.isEmpty(resultVo.cityName)) {
            String tip = "";
            // A non-empty tip means the address failed validation. It is shown as a toast, also
            // logged when isNeedAddressLog is set, and the screen stays open.
            tip = JobPublishParamsCheckUtils.checkWorkAddress(resultVo.address);
            if (!TextUtils.isEmpty(tip)) {
                if (isNeedAddressLog) {
                    JobPublishParamsCheckUtils.workPlaceLogger(tip, addressLogUserType);
                }
                ServiceProvider.getService(ZpBInfoProxy.class).showCommonToast(this, tip);
                return;
            }
            onResultDataCheckSucceed();
        } else {
            ServiceProvider.getService(ZpBInfoProxy.class).showCommonToast(mContext, "请选择城市！");
        }
    }

    private void onResultDataCheckSucceed() {
        // Validation passed; the audit check decides whether a prompt comes before the result is
        // returned.
        checkAuditState();
    }

    /**
     * 检查修改后的工作地址是否在审核中
     */
    private void checkAuditState() {
        // Only a launch whose "from" equals this layout id gets the server audit check; every
        // other launch returns the result at once.
        if (from != R.layout.zpb_information_comp_dtl_main_activity) {
            setResultAndFinish();
            return;
        }
        // The request is posted with "2", its result is observed on the main thread, and the
        // subscription is registered through addDisposable.
        addDisposable(new CheckAuditStateTask("2").method("POST").exec()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<IBaseResponse<AuditStateVo>>() {
                            @Override
                            public void accept(IBaseResponse<AuditStateVo> baseResponse) throws Exception {
                                AuditStateVo auditStateVo = baseResponse.getData();
                                // When isAuditSuccess is set, the prompt uses the titles and
                                // button labels sent by the server. The left button finishes
                                // without a result, and the right button returns the edited
                                // address.
                                if (auditStateVo != null && auditStateVo.isAuditSuccess) {
                                    new IMAlert.Builder(mContext).setEditable(false)
                                            .setTitle(auditStateVo.promptTitle)
                                            .setMessage(auditStateVo.promptDesc)
                                            .setNegativeButton(auditStateVo.leftButtonDesc, new IMAlert.IOnClickListener() {
                                                @Override
                                                public void onClick(View view, int which) {
                                                    finish();
                                                }
                                            }).setPositiveButton(auditStateVo.rightButtonDesc, new IMAlert.IOnClickListener() {
                                        @Override
                                        public void onClick(View view, int which) {
                                            setResultAndFinish();
                                        }
                                    }).create().show();
                                } else {
                                    setResultAndFinish();
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failed request shows its error and still returns the result,
                                // so a network error does not block the save.
                                ErrorResultHelper.showErrorMsg(throwable);
                                setResultAndFinish();
                            }
                        }
                )
        );
    }

    private void setResultAndFinish() {
        try {
            // The launching intent is reused as the result data, so its original extras, including
            // "vo", go back together with "resultVo". An exception is only logged, and finish runs
            // in every case.
            Intent data_ = this.getIntent();
            data_.putExtra("resultVo", resultVo);
            setResult(Activity.RESULT_OK, data_);
        } catch (Exception e) {
            Logger.d(mTag, e.getMessage());
        }
        this.finish();
    }

    private void checkAddress(final String address) {
        JobDetailAddressCheckTask mJobDetailAddressCheckTask = new JobDetailAddressCheckTask();
        mJobDetailAddressCheckTask.setmAddress(address);
        // The path is assembled at call time from the latest city and area picks.
        fullPath = cityPath + areaPath;
        mJobDetailAddressCheckTask.setFullPath(fullPath);
        addDisposable(mJobDetailAddressCheckTask.method("POST").exec()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<IBaseResponse<JobCheckAddressVo>>() {
                            @Override
                            public void accept(IBaseResponse<JobCheckAddressVo> jobCheckAddressVo) throws Exception {
                                JobCheckAddressVo addVo = jobCheckAddressVo.getData();
                                // A non-zero code shows the server's bizMsg under the field. A
                                // zero code or missing data hides the tip.
                                if (addVo != null && addVo.code != 0) {
                                    mDetailAddrTip.setVisibility(View.VISIBLE);
                                    mDetailAddrTip.setText(addVo.bizMsg);
                                } else {
                                    mDetailAddrTip.setVisibility(View.GONE);
                                }

                            }
                        },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On failure only an error message is shown, and the tip keeps its
                                // previous state.
                                showErrormsg(throwable);
                            }
                        }
                )
        );
    }

    private void collectCurrentInfo() {
        if (currentCityVo != null) {
            // cityId stays 0 when the holder's id is empty or fails to parse. A 0 then makes
            // onSaveAddress show the choose-city toast, for example for an id of "abc".
            int cityId = 0;
            try {
                String strcityId = currentCityVo.getmId();
                if (!TextUtils.isEmpty(strcityId)) {
                    try {
                        cityId = NumberUtils.parseInt(strcityId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                resultVo.setCityId(cityId);
            } catch (NumberFormatException e) {
            }
        }
        if (currentAreaVo != null) {
            // District and group values are copied even when empty, so clearing the area also
            // clears them in the result.
            resultVo.setDispLocalName(currentAreaVo.getDistrictName());
            resultVo.setDispLocalId(currentAreaVo.getDistrictId());
            // Coordinates are copied only when positive, so resultVo keeps any earlier values when
            // the area carries none.
            if (currentAreaVo.getLatitude() > 0) {
                resultVo.setLatitude(currentAreaVo.getLatitude());
            }
            if (currentAreaVo.getLongitude() > 0) {
                resultVo.setLongitude(currentAreaVo.getLongitude());
            }
            resultVo.setBussId(currentAreaVo.getCommerialGroupId());
            resultVo.setBussName(currentAreaVo.getCommerialGroupName());
        }
        // The city name and address come from the shown text rather than the holders. This is what
        // makes the name set only on mWorkCityTxt in initializeView reach the result.
        resultVo.setCityName(mWorkCityTxt.getText().toString());
        resultVo.setAddress(mDetailAddrTxt.getText().toString());
    }

    public void hideKeyboard(View edit) {
        // Accepts null and then does nothing, and it hides the keyboard only while the input
        // method is active.
        if (edit == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) edit.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(edit.getApplicationWindowToken(), 0);
        }
    }
}
