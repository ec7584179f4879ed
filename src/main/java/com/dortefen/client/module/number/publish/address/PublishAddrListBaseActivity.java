package com.dortefen.client.module.number.publish.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.client.module.number.publish.Interface.SharedPreferencesUtil;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.address.JobAddressDialog;
import com.dortefen.client.module.number.publish.bean.address.JobAreaVo;
import com.dortefen.client.module.number.publish.bean.address.JobWarningAddressVo;
import com.dortefen.client.module.number.publish.bean.address.JobWorkAddress;
import com.dortefen.client.module.number.publish.bean.address.PublishActionAddressVo;
import com.dortefen.client.module.number.publish.bean.address.PublishModuleAddressVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishCheckAddressTask;
import com.dortefen.client.module.number.publish.net.task.ZpPublishClearAddressTask;
import com.dortefen.client.module.number.publish.net.task.ZpPublishModifyDialogTask;
import com.dortefen.client.module.number.publish.trace.ITraceActionPage;
import com.dortefen.client.module.number.publish.util.AndroidUtil;
import com.dortefen.client.module.number.publish.utils.NetUtils;
import com.dortefen.client.module.number.publish.view.activity.PublishAreaEditActivity;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.dialog.ButtonType;
import com.dortefen.client.module.number.publish.view.dialog.DataLRVo;
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonDialogNew;
import com.dortefen.jobb.audit.utils.SPManager;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 地址列表基类：选中项、新建/修改地址、选中结果回传
 */
public abstract class PublishAddrListBaseActivity extends BaseActivity implements ITraceActionPage {

    private static final int REQ_EDIT_ADDRESS = 1;

    /**
     * 由 request 在启动前设置，每次启动替换上一个
     */
    private static PublishModuleCallback moduleCallback;

    protected View btnNewWorkAddr;
    private PublishModuleAddressVo jobArea;
    private AddrListArg addrListArg;
    private JobWorkAddress curSelectItem;

    public static void setModuleCallback(PublishModuleCallback callback) {
        moduleCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jobArea = (PublishModuleAddressVo) getIntent().getSerializableExtra("extra_address");
        addrListArg = (AddrListArg) getIntent().getSerializableExtra("extra_address_arg");
        btnNewWorkAddr = findViewById(R.id.btn_new_work_addr);
        if (btnNewWorkAddr != null) {
            btnNewWorkAddr.setOnClickListener(v -> addNewWorkAddress());
        }
        View btnOk = findViewById(R.id.location_ok_btn);
        if (btnOk != null) {
            btnOk.setOnClickListener(v -> confirmSelect());
        }
    }

    /**
     * 确认选中的地址：先校验地址，有提示先确认，再回传
     */
    protected void confirmSelect() {
        final JobWorkAddress item = curSelectItem;
        if (item == null) {
            ZPToast.showToast("请新建工作地址");
            return;
        }
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(46);
        if (reqCmd == null || TextUtils.isEmpty(item.getAddressid())) {
            return;
        }
        ZpPublishCheckAddressTask task = new ZpPublishCheckAddressTask(reqCmd.reqUrl, reqCmd.reqParam);
        task.setAddressId(item.getAddressid());
        task.method(reqCmd.reqMethod);
        setOnBusy(true);
        addDisposable(task.exec().observeOn(AndroidSchedulers.mainThread()).subscribe(rst -> {
            setOnBusy(false);
            JobWarningAddressVo data = rst == null ? null : rst.getData();
            if (data == null) {
                return;
            }
            if (data.lbsAddressAlert != null) {
                if (isShowAlert(data.lbsAddressAlert.maxLimit)) {
                    showAlert(data.lbsAddressAlert, "我要发布", "返回修改", ButtonType.LEFT, () -> selectFinish(data));
                    setAlertShowLimit();
                    return;
                }
            } else if (data.lngLatUpdateAlert != null) {
                showAlert(data.lngLatUpdateAlert, "返回修改", "我要发布", ButtonType.RIGHT, () -> clearAddress(item, data));
                return;
            }
            selectFinish(data);
        }, e -> {
            setOnBusy(false);
            NetUtils.INSTANCE.netErrorTip(e);
        }));
    }

    private void showAlert(JobWarningAddressVo.JobWarningAlertVo alert, String cancel, String confirm,
                           ButtonType publishBtn, Runnable publish) {
        PublishCommonDialogNew.show(this, new DataLRVo(TextUtils.isEmpty(alert.title) ? "提示" : alert.title, alert.content,
                        TextUtils.isEmpty(alert.cancelTitle) ? cancel : alert.cancelTitle,
                        TextUtils.isEmpty(alert.confirmTitle) ? confirm : alert.confirmTitle, false),
                (buttonType, view, dialog) -> {
                    dialog.dismiss();
                    if (buttonType == publishBtn) {
                        publish.run();
                    }
                    return null;
                });
    }

    /**
     * 经纬度需更新的地址：清空后再回传
     */
    private void clearAddress(JobWorkAddress item, JobWarningAddressVo data) {
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(52);
        if (reqCmd == null) {
            return;
        }
        ZpPublishClearAddressTask task = new ZpPublishClearAddressTask(reqCmd.reqUrl, reqCmd.reqParam);
        task.setAddressId(item.getAddressid());
        task.method(reqCmd.reqMethod);
        setOnBusy(true);
        addDisposable(task.exec().observeOn(AndroidSchedulers.mainThread()).subscribe(rst -> {
            setOnBusy(false);
            selectFinish(data);
        }, e -> {
            setOnBusy(false);
            NetUtils.INSTANCE.netErrorTip(e);
        }));
    }

    private void selectFinish(JobWarningAddressVo data) {
        if (jobArea != null) {
            jobArea.lbsAddressTip = data.lbsAddressWarningText;
        }
        addressFinish();
    }

    /**
     * 地址限制提示每天最多 maxLimit 次
     */
    private boolean isShowAlert(int maxLimit) {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        if (!today.equals(SPManager.getSP(this).getString(SharedPreferencesUtil.JOB_ADDRESS_ALERT_SHOW_TIME_KEY))) {
            return maxLimit > 0;
        }
        return SPManager.getSP(this).getInt(SharedPreferencesUtil.JOB_ADDRESS_ALERT_CURRENT_LIMIT_KEY, 0) < maxLimit;
    }

    private void setAlertShowLimit() {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        int count = today.equals(SPManager.getSP(this).getString(SharedPreferencesUtil.JOB_ADDRESS_ALERT_SHOW_TIME_KEY))
                ? SPManager.getSP(this).getInt(SharedPreferencesUtil.JOB_ADDRESS_ALERT_CURRENT_LIMIT_KEY, 0) : 0;
        SPManager.getSP(this).setString(SharedPreferencesUtil.JOB_ADDRESS_ALERT_SHOW_TIME_KEY, today);
        SPManager.getSP(this).setInt(SharedPreferencesUtil.JOB_ADDRESS_ALERT_CURRENT_LIMIT_KEY, count + 1);
    }

    public abstract void loadData(boolean isRefresh);

    protected abstract JobAreaVo getNewAddressAreaVo();

    protected abstract Boolean disallowModifyCity();

    public String getScene() {
        return addrListArg == null ? null : addrListArg.getScene();
    }

    public AddrListArg getAddrListArg() {
        return addrListArg;
    }

    /**
     * 当前选中项的地址id，未选时取传入的地址id
     */
    public String getSelectAddressId() {
        if (curSelectItem != null) {
            return curSelectItem.getAddressid();
        }
        if (jobArea != null && jobArea.actionAddressVo != null && jobArea.actionAddressVo.addressid != null) {
            return jobArea.actionAddressVo.addressid.currValue;
        }
        return null;
    }

    public JobWorkAddress getCurSelectItem() {
        return curSelectItem;
    }

    public void setCurSelectItem(JobWorkAddress item) {
        curSelectItem = item;
    }

    private String getHrEntId() {
        return addrListArg == null ? null : addrListArg.getHrEntId();
    }

    /**
     * 新建工作地址
     */
    protected void addNewWorkAddress() {
        if (AndroidUtil.isFastClick()) {
            return;
        }
        PublishAreaEditActivity.start(this, REQ_EDIT_ADDRESS, getNewAddressAreaVo(), true,
                getHrEntId(), getTracePageType(), true, addrListArg);
    }

    /**
     * 获取修改地址的提示，有提示先确认再修改
     */
    protected void checkModifyDialog(final JobWorkAddress address) {
        if (address == null) {
            return;
        }
        final ReqCmd reqCmd = PublishUrlManager.getPublishUrl(30);
        if (reqCmd == null) {
            return;
        }
        ZpPublishModifyDialogTask task = new ZpPublishModifyDialogTask(reqCmd.reqUrl, reqCmd.reqParam);
        task.method(reqCmd.reqMethod);
        setOnBusy(true);
        addDisposable(task.exec().observeOn(AndroidSchedulers.mainThread()).subscribe(rst -> {
            setOnBusy(false);
            if (rst == null) {
                return;
            }
            JobAddressDialog data = rst.getData();
            if (data == null || TextUtils.isEmpty(data.content)) {
                modifyAddress(address);
                return;
            }
            PublishCommonDialogNew.show(this, new DataLRVo("提示", data.content, data.cancel, data.confirm, false),
                    (buttonType, view, dialog) -> {
                        dialog.dismiss();
                        if (buttonType == ButtonType.RIGHT) {
                            modifyAddress(address);
                        }
                        return null;
                    });
        }, e -> {
            setOnBusy(false);
            NetUtils.INSTANCE.netErrorTip(e);
        }));
    }

    private void modifyAddress(JobWorkAddress address) {
        if (AndroidUtil.isFastClick()) {
            return;
        }
        PublishAreaEditActivity.start(this, REQ_EDIT_ADDRESS, new JobAreaVo(address), false,
                getHrEntId(), getTracePageType(), true, addrListArg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_EDIT_ADDRESS || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Serializable vo = data.getSerializableExtra(PublishAreaEditActivity.ext_resultVo);
        if (vo instanceof JobAreaVo) {
            onNewOrModifyAddressReturn(data, new JobWorkAddress((JobAreaVo) vo));
        } else if (data.getBooleanExtra("result_is_trusted_import", false)) {
            loadData(true);
        }
    }

    /**
     * 新建或修改后的地址选为当前项，列表重新加载
     */
    protected void onNewOrModifyAddressReturn(Intent data, JobWorkAddress newAddress) {
        if (newAddress != null) {
            setCurSelectItem(newAddress);
        }
        loadData(true);
    }

    /**
     * 选中项写入地址模块，回传后关闭
     */
    protected void addressFinish() {
        JobWorkAddress item = curSelectItem;
        if (item != null && jobArea != null && jobArea.actionAddressVo != null) {
            PublishActionAddressVo actionVo = jobArea.actionAddressVo;
            if (actionVo.addressid != null) {
                actionVo.addressid.currValue = item.getAddressid();
            }
            if (actionVo.address != null) {
                actionVo.address.currValue = item.getAddress();
            }
            if (actionVo.localcityid != null) {
                actionVo.localcityid.currValue = item.getCityid();
                actionVo.localcityid.currValueName = item.getCityname();
            }
            if (actionVo.localareaid != null) {
                actionVo.localareaid.currValue = item.getLocalid();
                actionVo.localareaid.currValueName = item.getLocalname();
            }
            if (actionVo.localdiduanid != null) {
                actionVo.localdiduanid.currValue = item.getCircleid();
                actionVo.localdiduanid.currValueName = item.getCirclename();
            }
        }
        if (moduleCallback != null && jobArea != null) {
            moduleCallback.moduleCallback(jobArea);
        }
        finish();
    }

    @Override
    public String getTracePageName() {
        return new PageInfo(this).toPageInfoName();
    }
}
