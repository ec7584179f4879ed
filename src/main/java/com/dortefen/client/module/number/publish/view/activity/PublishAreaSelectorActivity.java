/*
 * Lets the user edit a job's work location (city, district or business area, and detail address),
 * either through picker screens or a map screen. The caller's JobAreaVo seeds resultVo and
 * currentAreaVo in onCreate. Each picker is opened with startActivityForResult under its own
 * request code (100 city, 299 area, 399 map), and onActivityResult merges what it returns back
 * into the same state. Text typed into the detail address is checked live against the server.
 * Saving copies the screen into resultVo, validates it, sends a create or modify request chosen by
 * EXTRA_AUTO_SAVE, and returns resultVo to the caller on success.
 */
package com.dortefen.client.module.number.publish.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dortefen.api.zp.permission.IPermissionCallback;
import com.dortefen.api.zp.permission.ZpPermission;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.Interface.permission.PermissionScene;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.address.AddressParse;
import com.dortefen.client.module.number.publish.bean.address.City;
import com.dortefen.client.module.number.publish.bean.address.JobAreaVo;
import com.dortefen.client.module.number.publish.bean.address.JobCheckAddressVo;
import com.dortefen.client.module.number.publish.bean.address.JobDistrictVo;
import com.dortefen.jobb.audit.vo.JobFilterJobVo;
import com.dortefen.client.module.number.publish.map.PublishMapEditActivity;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishDetailAddressCheckTask;
import com.dortefen.client.module.number.publish.net.task.ZpPublishSaveAreaStrTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.AndroidUtil;
import com.dortefen.bangbang.uicomponents.v2.utils.IMAlertUtil;
import com.dortefen.client.module.number.publish.utils.NetUtils;
import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.client.module.number.publish.utils.StringUtils;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.bangbang.uicomponents.CustomDialog;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.client.module.number.publish.view.toast.IMCustomToast;
import com.dortefen.client.module.number.publish.view.widgets.HeadBar;
import com.dortefen.bangbang.uicomponents.RegularEditText;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 *
 *修改⼯作地点的页面
 */
@Deprecated
public class PublishAreaSelectorActivity extends BaseActivity implements HeadBar.IOnRightBtnClickListener, View.OnClickListener, HeadBar.IOnBackClickListener, ITracePage {
    //保存结果
    private JobAreaVo resultVo = new JobAreaVo();
    /**
     * The address passed in by the caller. The map result replaces it, an area result creates it
     * if it is missing so it can hold the coordinates, and the modify request reads its address
     * id.
     */
    private JobAreaVo vo;
    //城市信息
    private JobFilterJobVo currentCityVo = new JobFilterJobVo();
    //行政区域信息
    private JobDistrictVo currentAreaVo = new JobDistrictVo();

    public static final String TAG = "PublishAreaSelectorActivity";
    private TextView mWorkCityLabel;
    private TextView mWorkAreaLabel;
    private TextView mDetailAddrLabel;
    private TextView mDetailAddrTip;
    private TextView mWorkCityTxt;
    private TextView mWorkAreaTxt;
    private RegularEditText mDetailAddrTxt;
    private TextView mWorkPositionTxt;
    private HeadBar mHeadBar;
    private boolean requestMoveCenter;
    /**
     * Copied from vo.fromType in onCreate; stays -1 when no vo was passed.
     */
    private int fromtype = -1;
    //是否需要埋日志地址中心工作地址编辑页面埋日志
    private boolean isNeedAddressLog = false;
    /**
     * Read from EXTRA_AUTO_SAVE; on save, true sends the create request (URL 13) and false sends
     * the modify request (URL 29).
     */
    private boolean isNewCreate;
    //地址中心工作地址编辑页面埋日志用户角色
    private String addressLogUserType = "";
    private boolean isFirstEnter = true;
    /**
     * Read from the "type" extra only when a "vo" extra is present; a value of 0 stops the user
     * from changing the city and shows a toast instead.
     */
    private int currentType = -1;
    /**
     * Set only when a city is picked on this page, not from the incoming vo. It forms the prefix
     * of the path sent with the live address check, so that path stays empty until the user picks
     * a city here.
     */
    private String currentCityId = "";
    /**
     * Holds the district id, plus the business id when there is one, each preceded by "、", for
     * example "、23、456". It is appended to currentCityId in checkAddress and cleared whenever a
     * new city is picked.
     */
    private String currentArea = "";
    /**
     * Sent with every save or modify request. It starts at 1 and becomes 0 once the user confirms
     * "继续保存" on a -11 response; nothing on this page sets it back to 1.
     */
    private int forceCheck = 1;

    //Intent extra
    public static final String PARAM_IS_NEED_ADDRESS_LOG = "JobAreaSelectorWithMapActivity.param_is_need_address_log";
    public static final String PARAM_ADDRESS_LOG_USER_TYPE = "JobAreaSelectorWithMapActivity.param_address_log_user_type";

    /**
     * Launches this page for a result. isNewCreate travels as EXTRA_AUTO_SAVE, and vo is attached
     * only when it is non-null. On success the caller receives RESULT_OK with a "resultVo" extra.
     */
    public static void start(Activity activity, int requestCode, JobAreaVo vo, boolean isNewCreate) {
        Intent intent = new Intent(activity, PublishAreaSelectorActivity.class);
        intent.putExtra("EXTRA_AUTO_SAVE", isNewCreate);
        if (vo != null) {
            intent.putExtra("vo", vo);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        isNewCreate = intent.getBooleanExtra("EXTRA_AUTO_SAVE", false);
        if (intent.hasExtra("vo")) {
            vo = (JobAreaVo) intent.getSerializableExtra("vo");
            if (vo != null) {
                fromtype = vo.fromType;
                // When vo.copy() returns null, resultVo keeps the empty JobAreaVo it was
                // initialised with.
                if (vo.copy() != null) {
                    resultVo = vo.copy();
                }
                // Only positive ids, non-empty names and positive coordinates are copied, so zero
                // or negative values keep JobDistrictVo's defaults.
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
            // "type" is read only inside the "vo" branch, so without a vo currentType stays -1 and
            // city changes are allowed.
            currentType = intent.getIntExtra("type", -1);
        }
        isNeedAddressLog = intent.getBooleanExtra(PARAM_IS_NEED_ADDRESS_LOG, false);
        addressLogUserType = intent.getStringExtra(PARAM_ADDRESS_LOG_USER_TYPE);
        // The layout must be set before initializeView, because initializeView looks up every view
        // with findViewById.
        setContentView(R.layout.cm_number_publish_area_selector_activity);
        initializeView();

        ZpTrace.build(this, "b_publish_address_add_page_view", "zp_b_publish_address_add").trace();
    }

    private void initializeView() {
        mHeadBar = findViewById(R.id.job_jobmodify_area_selector_headbar);
        mHeadBar.setOnBackClickListener(this);
        mHeadBar.setOnRightBtnClickListener(this);
        mHeadBar.setRightButtonText("保存");
        mWorkCityLabel = findViewById(R.id.job_jobmodify_area_selector_city_label);
        mWorkAreaLabel = findViewById(R.id.job_jobmodify_area_selector_area_label);
        mDetailAddrLabel = findViewById(R.id.job_jobmodify_area_selector_address_label);
        mDetailAddrTip = findViewById(R.id.job_area_selector_address_tip);
        mWorkCityTxt = findViewById(R.id.job_jobmodify_area_selector_city_txt);
        mWorkCityTxt.setOnClickListener(this);
        mWorkPositionTxt = findViewById(R.id.job_jobmodify_position_txt);
        mWorkPositionTxt.setOnClickListener(this);
        mWorkAreaTxt = findViewById(R.id.job_jobmodify_area_selector_area_txt);
        mWorkAreaTxt.setOnClickListener(this);
        mDetailAddrTxt = findViewById(R.id.job_jobmodify_area_selector_address_txt);
        mDetailAddrTxt.setLogInterface(new RegularEditText.LogInterface() {
            @Override
            public void onLog() {
                if (isNeedAddressLog) {

                }
            }
        });
        // Drives the live server check of the detail address shown in mDetailAddrTip.
        mDetailAddrTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override

            public void afterTextChanged(Editable s) {
                // An edit is skipped while AndroidUtil.isFastClick reports true. Only non-blank
                // trimmed text is sent, so clearing the field leaves the tip as it was.
                if (AndroidUtil.isFastClick()) {
                    return;
                }
                Logger.d("addresun", "--afterTextChanged--:" + s.toString());

                String detailAddress = s.toString().trim();
                if (!TextUtils.isEmpty(detailAddress)) {
                    checkAddress(detailAddress);
                }
            }
        });
        mWorkCityLabel.setText(getString(R.string.cm_number_publish_work_city) + ":");
        mWorkAreaLabel.setText(getString(R.string.cm_number_publish_work_area) + ":");
        mDetailAddrLabel.setText(getString(R.string.cm_number_publish_work_detail_address) + ":");
        mHeadBar.setTitle(getString(R.string.cm_number_publish_work_place));

        // 显示原始数据
        if (vo != null) {
            // Shows the incoming data: the address text, then the area label, then the city.
            mDetailAddrTxt.addValue(vo.address);

            // With a business id above 0 the label reads "district-business" (for example "A-B")
            // only when both names are present, and is blank otherwise. Without a business id it
            // shows the district name only when the district id is positive and the name is
            // non-empty.
            if (vo.getBussId() > 0) {
                if (!TextUtils.isEmpty(vo.getDispLocalName())
                        && !TextUtils.isEmpty(vo.getBussName())) {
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

            // The city is seeded only when its id is positive. Otherwise currentCityVo keeps an
            // empty id, which later fails both the area-click check and the save check.
            if (vo.getCityId() > 0) {
                currentCityVo = new JobFilterJobVo();
                currentCityVo.setmId(vo.getCityId() + "");
                mWorkCityTxt.setText(vo.getCityName());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same save-or-exit dialog as the head bar's back
        // button.
        onBackClick(null);
    }

    @Override
    public void onBackClick(View view) {
        ZpTrace.build(this, "zp_publish_address_add_page_back_click", "zp_b_publish_address_add").trace();

        hideKeyboard(mDetailAddrTxt);
        ZpTrace.build(this, "zp_publish_address_back_pop_show", "zp_b_publish_address_add").trace();
        // The dialog appears on every back press, whether or not anything was edited. "保存地址" runs
        // the full save flow, which may stop on validation and keep the page open. "直接退出" finishes
        // the page without setting a result.
        IMAlertUtil.createAlert(PublishAreaSelectorActivity.this, "", "您还未保存工作地址，退出前是否需要保存地址？", "保存地址", "直接退出", null
                , new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View view, int which, Object object) {
                        super.alertClick(view, which, object);
                        onRightBtnClick(null);
                        ZpTrace.build(PublishAreaSelectorActivity.this, "zp_publish_address_back_save_click", "zp_b_publish_address_add").trace();
                    }
                }, new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View view, int which, Object data) {
                        super.alertClick(view, which, data);
                        finish();
                        ZpTrace.build(PublishAreaSelectorActivity.this, "zp_publish_address_back_cancel_click", "zp_b_publish_address_add").trace();
                    }
                }).show();
    }

    private void checkAddress(String address) {
        // The request settings come from PublishUrlManager under key 25; when there are none, the
        // check is silently skipped.
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(25);
        if (reqCmd == null) {
            return;
        }
        // Builds the path from the city id followed by the area suffix. For example, city "1" and
        // area "、23、456" give "1、23、456". An area without a city gives an empty path.
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(currentCityId)) {
            sb.append(currentCityId);
            if (!TextUtils.isEmpty(currentArea)) {
                sb.append(currentArea);
            }
        }
        String fullPath = sb.toString();

        ZpPublishDetailAddressCheckTask checkTask = new ZpPublishDetailAddressCheckTask(reqCmd.reqUrl, reqCmd.reqParam);
        checkTask.setAddress(address);
        checkTask.setFullPath(fullPath);
        checkTask.method(reqCmd.reqMethod);

        addDisposable(checkTask.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<JobCheckAddressVo>>() {
                    @Override
                    public void accept(IBaseResponse<JobCheckAddressVo> resp) throws Exception {
                        if (resp == null) {
                            return;
                        }
                        JobCheckAddressVo checkAddressVo = resp.getData();
                        // A non-zero code shows the server's bizMsg under the field. A null
                        // payload or code 0 hides the tip. A null response or an error leaves the
                        // tip unchanged.
                        if (checkAddressVo != null && checkAddressVo.code != 0) {
                            mDetailAddrTip.setVisibility(View.VISIBLE);
                            mDetailAddrTip.setText(checkAddressVo.bizMsg);
                        } else {
                            mDetailAddrTip.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.job_jobmodify_area_selector_city_txt) {
            ZpTrace.build(this, "zp_publish_address_add_page_city_click", "zp_b_publish_address_add").trace();
            // 修改城市
            if (currentType != 0) {
                Intent intent = new Intent(this, PublishCityListActivity.class);
                startActivityForResult(intent, 100);
            } else {
                IMCustomToast.makeText(this, "请先下架职位", 2000, 3).show();
            }
        } else if (v.getId() == R.id.job_jobmodify_area_selector_area_txt) {
            ZpTrace.build(this, "zp_publish_address_add_page_area_click", "zp_b_publish_address_add").trace();
            // 修改行政区域/商圈
            if (currentCityVo == null) {
                IMCustomToast.makeText(PublishAreaSelectorActivity.this, "请选择城市！", 2000, 2).show();
                return;
            }
            int cityId = NumberUtils
                    .parseInt(currentCityVo.getmId());
            if (cityId <= 0) {
                IMCustomToast.makeText(PublishAreaSelectorActivity.this, "请选择城市！", 2000, 2).show();
                return;
            }
            Intent intent = new Intent(this, PublishActionSheetActivity.class);
            // The area picker gets the city under "cid" and the flag "show_my_local" set to 1. Its
            // result comes back under request code 299.
            intent.putExtra("show_my_local", 1);
            Logger.e("PublishAreaSelectorActivity", cityId + "");
            intent.putExtra("cid", cityId);
            startActivityForResult(intent, 299, null);
        } else if (v.getId() == R.id.job_jobmodify_position_txt) {
            ZpTrace.build(this, "b_publish_address_location_click", "zp_b_publish_address_add").trace();
            // The map opens only after the location permission is granted. Both a denial and a
            // cancel show the same toast. The current vo, which may be null, is passed under "vo",
            // and the result comes back under code 399.
            ZpPermission.requestPermission(this, PermissionScene.LOCAL_PERMISSION, new IPermissionCallback() {
                @Override
                public void onDenied(List<String> permissionList) {
                    ZPToast.showToast("开启定位才能使用地图哦~");
                }

                @Override
                public void onGranted(boolean isOpen) {
                    Intent intent = new Intent(PublishAreaSelectorActivity.this,
                            PublishMapEditActivity.class);
                    intent.putExtra("vo", vo);
                    startActivityForResult(intent, 399);
                }

                @Override
                public void onCancel() {
                    ZPToast.showToast("开启定位才能使用地图哦~");
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is never checked: any returned Intent is processed, and a return without data
        // changes nothing.
        if (data == null) {
            return;
        }
        Logger.d(TAG, "" + requestCode);
        // A city result counts only when "city_out" holds a City; any other value is ignored.
        if (requestCode == 100
                && data.hasExtra("city_out")) {
            if (data.getSerializableExtra("city_out") instanceof City) {
                City cityVo = (City) data
                        .getSerializableExtra("city_out");
                afterSelectCityEvent(cityVo);
            }
        } else if (requestCode == 299) {
            if (data.hasExtra("resultVo")) {
                // The area picker's JobDistrictVo replaces the whole currentAreaVo, then the label
                // and path suffix are rebuilt. Its coordinates are also copied into vo, creating
                // one if needed, so a later map launch starts from them.
                if (data.getSerializableExtra("resultVo") instanceof JobDistrictVo) {
                    currentAreaVo = (JobDistrictVo) data
                            .getSerializableExtra("resultVo");
                    handleAreaSelectResp();
                    if (currentAreaVo != null) {
                        if (vo == null) {
                            vo = new JobAreaVo();
                        }
                        vo.setLatitude(currentAreaVo.getLatitude());
                        vo.setLongitude(currentAreaVo.getLongitude());
                    }
                }
            }
            // The area picker may also return a city. An empty id is stored as "0", which later
            // fails the save check. The name is set only when present, otherwise the label shows
            // the fresh vo's empty name. currentCityId is not updated here.
            if (data.hasExtra("cityId")) {
                currentCityVo = new JobFilterJobVo();
                String cityId = data.getStringExtra("cityId");
                if (!TextUtils.isEmpty(cityId)) {
                    currentCityVo.setmId(cityId);
                } else {
                    currentCityVo.setmId("0");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("cityName"))) {
                    currentCityVo.setmName(data.getStringExtra("cityName"));
                }
                mWorkCityTxt.setText(currentCityVo.getmName());
            }
        } else if (requestCode == 399
                && data.getSerializableExtra("resultVo") instanceof JobAreaVo) {
            // The map result replaces resultVo, and vo now points to that same object. Every city
            // and area field is copied into currentCityVo and currentAreaVo so that
            // collectCurrentInfo rebuilds the same values on save.
            resultVo = (JobAreaVo) data.getSerializableExtra("resultVo");
            vo = resultVo;
            currentCityVo.setmId(String.valueOf(vo.getCityId()));
            currentCityVo.setmName(resultVo.getCityName());

            currentAreaVo.setCityId(resultVo.getCityId());
            currentAreaVo.setCommerialGroupId(resultVo.getBussId());
            currentAreaVo.setCommerialGroupName(resultVo.getBussName());
            currentAreaVo.setDistrictId(resultVo.getDispLocalId());
            currentAreaVo.setDistrictName(resultVo.getDispLocalName());
            currentAreaVo.setLatitude(resultVo.getLatitude());
            currentAreaVo.setLongitude(resultVo.getLongitude());

            mWorkCityTxt.setText(resultVo.getCityName());
            if (TextUtils.isEmpty(resultVo.getBussName())) {
                mWorkAreaTxt.setText(resultVo.getDispLocalName());
            } else {
                mWorkAreaTxt.setText(resultVo.getDispLocalName() + "-" + resultVo.getBussName());
            }
            // Setting the text fires the TextWatcher, so the map's address also goes through the
            // live check.
            mDetailAddrTxt.setText(resultVo.getAddress());
        }
    }

    // 处理地区选择结果：包括更新控件、保存结果
    private void handleAreaSelectResp() {
        Logger.d(TAG, "工作区域选择结果："
                + "[" + currentAreaVo.getLatitude() + ","
                + currentAreaVo.getLongitude() + "]" + ",dis:"
                + currentAreaVo.getDistrictName() + ",groupName:"
                + currentAreaVo.getCommerialGroupName() + ",groudID:"
                + currentAreaVo.getCommerialGroupId());

        // A business id above 0 gives, for example, district 23 "D" with group 456 "G" the label
        // "D-G" and the suffix "、23、456". Otherwise the label is "D" and the suffix "、23".
        if (currentAreaVo.getCommerialGroupId() > 0) {
            mWorkAreaTxt.setText(currentAreaVo.getDistrictName() + "-"
                    + currentAreaVo.getCommerialGroupName());
            currentArea = "、" + currentAreaVo.getDistrictId() + "、"
                    + currentAreaVo.getCommerialGroupId();
        } else {
            mWorkAreaTxt.setText(currentAreaVo.getDistrictName());
            currentArea = "、" + currentAreaVo.getDistrictId();
        }
    }

    private void afterSelectCityEvent(City cityVo) {
        if (cityVo == null) {
            return;
        }
        // A new object replaces the city rather than editing the old one.
        currentCityVo = new JobFilterJobVo();
        currentCityVo.setmId(cityVo.getId());
        currentCityVo.setmName(cityVo.getName());
        mWorkCityTxt.setText(currentCityVo.getmName());

        // 清空区域商圈信息
        currentAreaVo.clear();
        // Resets the area, business and coordinate fields in resultVo, so that collectCurrentInfo
        // cannot carry the previous city's district into the save.
        if (resultVo != null) {
            resultVo.setDispLocalId(0);
            resultVo.setDispLocalName("");
            resultVo.setBussId(0);
            resultVo.setBussName("");
            resultVo.setLatitude(0);
            resultVo.setLongitude(0);
        }
        Logger.d(TAG, "cityID==" + cityVo.getId() + "cityName" + cityVo.getName());

        mWorkAreaTxt.setText("");
        // Clearing the address fires the TextWatcher, but the empty text skips the server check.
        mDetailAddrTxt.setText("");

        currentCityId = cityVo.getId();
        currentArea = "";
    }

    @Override
    public void onRightBtnClick(View v) {
        ZpTrace.build(this, "b_publish_address_add_page_save_click", "zp_b_publish_address_add").trace();
        hideKeyboard(mDetailAddrTxt);
        // 按顺序检查
        collectCurrentInfo();

        // A city is required: the id must be above 0 and the name taken from the label must be
        // non-empty.
        if (resultVo.getCityId() <= 0 || TextUtils.isEmpty(resultVo.getCityName())) {
            IMCustomToast.makeText(PublishAreaSelectorActivity.this, "请选择城市！", 2000, 3).show();
            return;
        }

        // The address check returns a message, and an empty message means the address is valid.
        String result = checkWorkAddress(resultVo.getAddress());
        if (!TextUtils.isEmpty(result)) {
            IMCustomToast.makeText(PublishAreaSelectorActivity.this, result, 2000, 2).show();
            return;
        }
        onResultDataCheckSucceed();
    }

    /**
     * Returns the toast text for an invalid detail address, or "" when it passes. Only a null or
     * empty address is rejected.
     */
    public String checkWorkAddress(String detailAddress) {
        if (StringUtils.isNullOrEmpty(detailAddress)) {
            return "请输入详细地址";
        }
        return "";
    }

    // 所有⼯作地点参数校验成功
    private void onResultDataCheckSucceed() {
        if (isNewCreate) {
            saveResultToWorkAddrress();
        } else {
            modifyToWorkAddrress();
        }
    }

    /**
     * Reuses the launching Intent as the result, so the caller gets its original extras back along
     * with "resultVo". The page finishes even if setting the result throws.
     */
    private void setResultAndFinish() {
        try {
            Intent intent = this.getIntent();
            intent.putExtra("resultVo", resultVo);
            this.setResult(RESULT_OK, intent);
        } catch (Exception e) {
            Logger.d(TAG, e.getMessage());
        }
        this.finish();
    }

    private void saveResultToWorkAddrress() {
        // Create request, under URL key 13. The busy state is turned on before sending and turned
        // off in both callbacks.
        final ReqCmd reqCmd = PublishUrlManager.getPublishUrl(13);
        if (reqCmd == null) {
            return;
        }
        ZpPublishSaveAreaStrTask saveAddrTask = new ZpPublishSaveAreaStrTask(reqCmd.reqUrl, reqCmd.reqParam);

        saveAddrTask.setAddress(resultVo);
        saveAddrTask.method(reqCmd.reqMethod);
        saveAddrTask.setForceCheck(forceCheck);
        setOnBusy(true);
        addDisposable(saveAddrTask.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<String>>() {
                    @Override
                    public void accept(IBaseResponse<String> resp) throws Exception {
                        setOnBusy(false);
                        // The page finishes only when the response carries non-empty data. The new
                        // address id is parsed from that data into resultVo. Empty data clears the
                        // busy state and leaves the page open.
                        if (resp != null && !TextUtils.isEmpty(resp.getData())) {
                            resultVo.setAddressId(AddressParse.parseAddAddress(resp.getData()));
                            setResultAndFinish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setOnBusy(false);
                        // Errors that are not ServerApiException end silently once busy is
                        // cleared.
                        if (throwable == null || !(throwable instanceof ServerApiException)) {
                            return;
                        }
                        final ServerApiException exception = (ServerApiException) throwable;
                        int code = exception.getCode();
                        switch (code) {
                            // -10 shows the server message in a dialog whose only button is "知道了";
                            // nothing is retried.
                            case -10:
                                new CustomDialog.Builder(PublishAreaSelectorActivity.this)
                                        .setLayout(R.layout.cm_number_horizontal_dialog)
                                        .setTitle(exception.getMessage())
                                        .setNegativeButton("知道了", null)
                                        .setPositiveButton(null, null)
                                        .setNegativeButtonColor(Color.BLACK)
                                        .create()
                                        .show();
                                break;
                            // -11 lets the user choose. "修改地址" only closes the dialog so the
                            // address can be edited. "继续保存" sets forceCheck to 0 and resends the
                            // same create request.
                            case -11:
                                ZpTrace.build(PublishAreaSelectorActivity.this, "b_publish_address_indistinct_dialog_expo", "zp_b_publish_address_indistinct").trace();
                                IMAlertUtil.createAlert(PublishAreaSelectorActivity.this, exception.getMessage(), null, "修改地址", "继续保存", null
                                        , new IMAlertClickListener(true, null) {
                                            @Override
                                            protected void alertClick(View view, int which, Object data) {
                                                super.alertClick(view, which, data);
                                                ZpTrace.build(PublishAreaSelectorActivity.this, "b_publish_address_indistinct_dialog_change_click", "zp_b_publish_address_indistinct").trace();
                                            }
                                        }, new IMAlertClickListener(true, null) {
                                            @Override
                                            protected void alertClick(View view, int which, Object data) {
                                                super.alertClick(view, which, data);
                                                ZpTrace.build(PublishAreaSelectorActivity.this, "b_publish_address_indistinct_dialog_confirm_click", "zp_b_publish_address_indistinct").trace();
                                                forceCheck = 0;
                                                saveResultToWorkAddrress();
                                            }
                                        }).show();
                                break;
                            default:
                                NetUtils.INSTANCE.netErrorTip(throwable);
                                break;
                        }
                    }
                })

        );
    }

    /**
     * Modify path: it reads the address id from vo; without a vo the request goes out with no
     * address id. Any successful response finishes the page regardless of its body. Unlike the save
     * path, -10 gets no dialog here and falls to the generic tip.
     */
    private void modifyToWorkAddrress() {
        final ReqCmd reqCmd = PublishUrlManager.getPublishUrl(29);
        if (reqCmd == null) {
            return;
        }
        ZpPublishSaveAreaStrTask saveAddrTask = new ZpPublishSaveAreaStrTask(reqCmd.reqUrl, reqCmd.reqParam);

        saveAddrTask.setAddress(resultVo);
        saveAddrTask.method(reqCmd.reqMethod);
        saveAddrTask.setForceCheck(forceCheck);
        // A null address id is passed through when there is no vo.
        saveAddrTask.setAddressId(vo != null ? vo.getAddressId() : null);
        setOnBusy(true);
        addDisposable(saveAddrTask.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<String>>() {
                    @Override
                    public void accept(IBaseResponse<String> s) throws Exception {
                        setOnBusy(false);
                        setResultAndFinish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setOnBusy(false);
                        if (throwable == null || !(throwable instanceof ServerApiException)) {
                            return;
                        }
                        ServerApiException exception = (ServerApiException) throwable;
                        if (exception.getCode() == -11) {
                            ZpTrace.build(PublishAreaSelectorActivity.this, "b_publish_address_indistinct_dialog_expo", "zp_b_publish_address_indistinct").trace();
                            IMAlertUtil.createAlert(PublishAreaSelectorActivity.this, exception.getMessage(), null, "修改地址", "继续保存", null, new IMAlertClickListener(true, null) {
                                @Override
                                protected void alertClick(View view, int which, Object data) {
                                    super.alertClick(view, which, data);
                                    ZpTrace.build(PublishAreaSelectorActivity.this, "b_publish_address_indistinct_dialog_change_click", "zp_b_publish_address_indistinct").trace();
                                }
                            }, new IMAlertClickListener(true, null) {
                                @Override
                                protected void alertClick(View view, int which, Object data) {
                                    super.alertClick(view, which, data);
                                    ZpTrace.build(PublishAreaSelectorActivity.this, "b_publish_address_indistinct_dialog_confirm_click", "zp_b_publish_address_indistinct").trace();
                                    forceCheck = 0;
                                    // The retry resends the modify request with forceCheck now 0,
                                    // so the same server check should not block it again.
                                    modifyToWorkAddrress();
                                }
                            }).show();
                        } else {
                            NetUtils.INSTANCE.netErrorTip(throwable);
                        }
                    }
                })
        );
    }

    /**
     * 收集当前页面信息
     */
    private void collectCurrentInfo() {
        // 设置城市
        if (currentCityVo != null) {
            // An empty or unparsable city id falls back to 0, which the save check then rejects
            // with "请选择城市！".
            try {
                String cityId = currentCityVo.getmId();
                int id = 0;
                if (!TextUtils.isEmpty(cityId)) {
                    try {
                        id = Integer.parseInt(cityId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                resultVo.setCityId(id);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // 设置行政区域-商圈
        if (currentAreaVo != null) {
            resultVo.setDispLocalName(currentAreaVo.getDistrictName());
            resultVo.setDispLocalId(currentAreaVo.getDistrictId());
            // Only positive coordinates overwrite resultVo, so a district without coordinates
            // keeps whatever resultVo already holds.
            if (currentAreaVo.getLatitude() > 0) {
                resultVo.setLatitude(currentAreaVo.getLatitude());
            }
            if (currentAreaVo.getLongitude() > 0) {
                resultVo.setLongitude(currentAreaVo.getLongitude());
            }
            // Business id and name are always copied, so an area without a business group clears
            // any earlier one.
            resultVo.setBussId(currentAreaVo.getCommerialGroupId());
            resultVo.setBussName(currentAreaVo.getCommerialGroupName());
        }

        // The city name comes from the label text, not from currentCityVo, so the label must be
        // kept in step with the chosen city. The address is taken untrimmed.
        resultVo.setCityName(mWorkCityTxt.getText().toString());
        resultVo.setAddress(mDetailAddrTxt.getText().toString());
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        // The keyboard is hidden through the view's application window token, and only when the
        // input method reports it is active.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public String getTracePageName() {
        // The trace page name comes from PageInfo built from this activity.
        return new PageInfo(this).toPageInfoName();
    }
}
