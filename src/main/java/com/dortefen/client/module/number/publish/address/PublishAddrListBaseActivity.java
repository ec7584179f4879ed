package com.dortefen.client.module.number.publish.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.address.JobAddressDialog;
import com.dortefen.client.module.number.publish.bean.address.JobAreaVo;
import com.dortefen.client.module.number.publish.bean.address.JobWorkAddress;
import com.dortefen.client.module.number.publish.bean.address.PublishActionAddressVo;
import com.dortefen.client.module.number.publish.bean.address.PublishModuleAddressVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishModifyDialogTask;
import com.dortefen.client.module.number.publish.trace.ITraceActionPage;
import com.dortefen.client.module.number.publish.util.AndroidUtil;
import com.dortefen.client.module.number.publish.utils.NetUtils;
import com.dortefen.client.module.number.publish.view.activity.PublishAreaEditActivity;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.dialog.ButtonType;
import com.dortefen.client.module.number.publish.view.dialog.DataLRVo;
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonDialogNew;
import com.dortefen.zpb.common.business.devtrace.PageInfo;

import java.io.Serializable;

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
