/*
 * Holds the work-address module of the publish form, which switches between two modes by the
 * shared address-type id read from PublishModuleSingle. A fixed address uses the localdiduanid,
 * localcityid, localareaid, addressid and address items; an unfixed one uses only unfixedcityid
 * plus addressid. parseObject fills actionAddressVo from the formUnitMap object. addParams,
 * addAIParams, getModuleValue, getModuleTitle and getModuleDefaultValue re-read the address type
 * on every call, so their output follows whatever type is current at that moment. showView opens
 * the city picker for the unfixed mode; for the fixed mode it first asks the server which
 * address-list screen to open, with the hosting BaseActivity shown busy while it waits.
 */
package com.dortefen.client.module.number.publish.bean.address;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.module.number.publish.address.AddrListArg;
import com.dortefen.client.module.number.publish.address.PublishAddrListActivity;
import com.dortefen.client.module.number.publish.address.PublishAddressListOldActivity;
import com.dortefen.client.module.number.publish.bean.PublishModuleSingle;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.addressType.PublishAddressTypeItemVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.net.task.ZpSwitchAddrListUITask;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.utils.PublishAIParamsHelper;
import com.dortefen.client.module.number.publish.utils.StringUtils;
import com.dortefen.client.module.number.publish.view.activity.PublishJobCityActivity;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.hrg.utils.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PublishModuleAddressVo extends PublishModuleVo implements Serializable {
    /**
     * Starts as an empty object, but parseObject replaces it with whatever
     * PublishActionAddressVo.parseObject returns, which is why the later methods check it for
     * null.
     */
    public PublishActionAddressVo actionAddressVo = new PublishActionAddressVo();

    public PublishModuleAddressVo() {
    }

    public PublishModuleAddressVo(String modelId, String modelKey, String modelParam, String modelPlaceholder, String serviceCodeForLP, String bizCode) {
        super(modelId, modelKey, modelParam, modelPlaceholder, serviceCodeForLP, bizCode);
    }

    @Override
    public PublishModuleVo parseObject(JSONObject jsonObject, JSONObject jsonErrMsg) {
        // The base fields are parsed first. If formUnitMap is absent the method returns null
        // instead of baseVo and leaves actionAddressVo unchanged.
        PublishModuleVo baseVo = super.parseObject(jsonObject, jsonErrMsg);
        JSONObject jsonObjFormUnit = jsonObject.optJSONObject("formUnitMap");
        if (jsonObjFormUnit == null) {
            return null;
        }
        actionAddressVo = PublishActionAddressVo.parseObject(jsonObjFormUnit);
        return baseVo;
    }

    @Override
    public void addParams(Map<String, Object> params) {
        super.addParams(params);
        if (actionAddressVo == null) return;
        // Fixed mode writes all five items, each under its own submitParam key with its raw
        // currValue. Unfixed mode writes only unfixedcityid and addressid, so the keys of the
        // other mode are not added. A null item is skipped, but an item with an empty currValue is
        // still put.
        if (PublishAddressTypeItemVo.isFixedAddress(PublishModuleSingle.getInstance().getAddressTypeId())) {
            PublishActionAddressItemVo itemAddrProvince = actionAddressVo.localdiduanid;
            PublishActionAddressItemVo itemAddrCity = actionAddressVo.localcityid;
            PublishActionAddressItemVo itemAddrArea = actionAddressVo.localareaid;
            PublishActionAddressItemVo itemAddrHome = actionAddressVo.addressid;
            PublishActionAddressItemVo itemAddrDetail = actionAddressVo.address;

            //按key值添加对应参数到参数集中
            if (itemAddrProvince != null) {
                params.put(itemAddrProvince.submitParam, itemAddrProvince.currValue);
            }
            if (itemAddrCity != null) {
                params.put(itemAddrCity.submitParam, itemAddrCity.currValue);
            }
            if (itemAddrArea != null) {
                params.put(itemAddrArea.submitParam, itemAddrArea.currValue);
            }
            if (itemAddrHome != null) {
                params.put(itemAddrHome.submitParam, itemAddrHome.currValue);
            }
            if (itemAddrDetail != null) {
                params.put(itemAddrDetail.submitParam, itemAddrDetail.currValue);
            }
        } else {
            PublishActionAddressItemVo itemUnCity = actionAddressVo.unfixedcityid;
            PublishActionAddressItemVo itemAddrHome = actionAddressVo.addressid;
            if (itemUnCity != null) {
                params.put(itemUnCity.submitParam, itemUnCity.currValue);
            }
            if (itemAddrHome != null) {
                params.put(itemAddrHome.submitParam, itemAddrHome.currValue);
            }
        }
    }

    @Override
    public void addAIParams(Map<String, Object> params) {
        // Starts from the normal submit params. For a fixed address with a city item that has a
        // submitParam, it adds the city again through PublishAIParamsHelper together with its
        // display name, plus a separate localcityidtext entry when that name is non-empty. Unfixed
        // mode adds nothing beyond addParams.
        addParams(params);

        if (actionAddressVo == null) {
            return;
        }
        if (PublishAddressTypeItemVo.isFixedAddress(PublishModuleSingle.getInstance().getAddressTypeId())) {
            PublishActionAddressItemVo itemAddrCityId = actionAddressVo.localcityid;
            if (itemAddrCityId != null && !TextUtils.isEmpty(itemAddrCityId.submitParam)) {
                PublishAIParamsHelper.putSubmitKeyWithText(params, itemAddrCityId.submitParam, itemAddrCityId.currValue, itemAddrCityId.currValueName);
                if(!TextUtils.isEmpty(itemAddrCityId.currValueName)){
                    params.put("localcityidtext",itemAddrCityId.currValueName);
                }
            }
        }
    }

    @Override
    public void clearCurrentValue(List<String> cleanTypeSubmitParams) {
        // Only items whose submitParam appears in the given list are reset; a list that
        // ArrayUtils.isEmpty reports as empty leaves everything as is. The fixed-mode items and
        // unfixedcityid are all checked, whatever the current address type is.
        if (ArrayUtils.isEmpty(cleanTypeSubmitParams)) {
            return;
        }
        if (actionAddressVo == null) {
            return;
        }
        clearAddressItem(actionAddressVo.localcityid, cleanTypeSubmitParams);
        clearAddressItem(actionAddressVo.localareaid, cleanTypeSubmitParams);
        clearAddressItem(actionAddressVo.localdiduanid, cleanTypeSubmitParams);
        clearAddressItem(actionAddressVo.addressid, cleanTypeSubmitParams);
        clearAddressItem(actionAddressVo.address, cleanTypeSubmitParams);

        clearAddressItem(actionAddressVo.unfixedcityid, cleanTypeSubmitParams);
    }

    /**
     * Clears both the value and its display name, so getModuleValue and addParams afterwards see
     * nothing for this item. Items without a submitParam can never match and are skipped.
     */
    private void clearAddressItem(PublishActionAddressItemVo addressItem, List<String> cleanTypeSubmitParams) {
        if (addressItem == null || TextUtils.isEmpty(addressItem.submitParam)) {
            return;
        }
        if (cleanTypeSubmitParams.contains(addressItem.submitParam)) {
            addressItem.currValue = "";
            addressItem.currValueName = "";
        }
    }

    @Override
    public String getModuleValue() {
        // For a fixed address, the display text joins the non-empty city, area and localdiduanid
        // names and the detail text in that order, each followed by a dash, then drops the final
        // dash. For example, city "A", area "B", an empty localdiduanid and detail "C" give
        // "A-B-C". Unfixed mode shows only the unfixed city name. In either mode the result is
        // empty when nothing is set.
        StringBuffer stringBuffer = new StringBuffer();
        if (actionAddressVo == null) return "";
        String value = "";
        if (PublishAddressTypeItemVo.isFixedAddress(PublishModuleSingle.getInstance().getAddressTypeId())) {
            if (actionAddressVo.localcityid != null) {
                if (!StringUtils.isEmpty(actionAddressVo.localcityid.currValueName)) {
                    stringBuffer.append(actionAddressVo.localcityid.currValueName + "-");
                }
            }
            if (actionAddressVo.localareaid != null) {
                if (!StringUtils.isEmpty(actionAddressVo.localareaid.currValueName)) {
                    stringBuffer.append(actionAddressVo.localareaid.currValueName + "-");
                }
            }
            if (actionAddressVo.localdiduanid != null) {
                if (!StringUtils.isEmpty(actionAddressVo.localdiduanid.currValueName)) {
                    stringBuffer.append(actionAddressVo.localdiduanid.currValueName + "-");
                }
            }
            if (actionAddressVo.address != null) {
                if (!StringUtils.isEmpty(actionAddressVo.address.currValue)) {
                    stringBuffer.append(actionAddressVo.address.currValue + "-");
                }
            }
            if (stringBuffer.length() > 0) {
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                value = stringBuffer.toString();
            }
        } else {
            if (actionAddressVo.unfixedcityid != null && !StringUtils.isEmpty(actionAddressVo.unfixedcityid.currValueName)) {
                value = actionAddressVo.unfixedcityid.currValueName;
            }
        }
        Logger.e("PublishModuleAddressVo", "当前currentValue:" + value);
        return value;
    }

    @Override
    public String getModuleDefaultValue() {
        // The placeholder and the title below also follow the current address type, so they change
        // when the type is switched, without reparsing.
        if (PublishAddressTypeItemVo.isFixedAddress(PublishModuleSingle.getInstance().getAddressTypeId())) {
            return modulePlaceholder;
        } else {
            return cityModulePlaceholder;
        }
    }

    @Override
    public String getModuleTitle() {
        if (PublishAddressTypeItemVo.isFixedAddress(PublishModuleSingle.getInstance().getAddressTypeId())) {
            return modelTitle;
        } else {
            return cityModuleTitle;
        }
    }

    @Override
    public boolean getIsMust() {
        return isMust;
    }

    @Override
    public void showView(Context context, PublishModuleCallback callback) {

        // Nothing is opened from here when isSingleOpenAction returns true.
        if (isSingleOpenAction()) {
            return;
        }

        if (PublishAddressTypeItemVo.isFixedAddress(PublishModuleSingle.getInstance().getAddressTypeId())) {
            // The busy flag is set before the request and cleared in both the success and the
            // error handler, so the hosting BaseActivity does not stay busy after either outcome.
            setOnBusy(context, true);
            // The category id is read once before the request, so both branches pass the same
            // value even if JobCateManager changes while the request is pending.
            final String cateId = JobCateManager.getInstance().getCateId();
            final Disposable subscribe = new ZpSwitchAddrListUITask().exec().observeOn(AndroidSchedulers.mainThread()).subscribe(iBaseResponse -> {
                setOnBusy(context, false);
                // Only a response whose data reports isNewUi opens the new address list, which
                // also receives the current company id. A null response, null data, a false flag
                // or a failed request all fall back to the old list screen, without the company
                // id.
                if (iBaseResponse != null && iBaseResponse.getData() != null && iBaseResponse.getData().isNewUi()) {
                    AddrListArg arg = new AddrListArg();
                    arg.setHrEntId(PublishModuleSingle.getInstance().getCurCompanyId());
                    arg.setInfoId(infoId);
                    arg.setCateId(cateId);
                    PublishAddrListActivity.request(context, this, arg, callback);
                } else {
                    AddrListArg arg = new AddrListArg();
                    arg.setInfoId(infoId);
                    arg.setCateId(cateId);
                    PublishAddressListOldActivity.request(context, this, arg, callback);
                }
            }, throwable -> {
                setOnBusy(context, false);
                AddrListArg arg = new AddrListArg();
                arg.setInfoId(infoId);
                arg.setCateId(cateId);
                PublishAddressListOldActivity.request(context, this, arg, callback);
            });
            // Registers the subscription with the hosting BaseActivity; for any other context this
            // method does not keep it.
            addDisposable(context, subscribe);
        } else {
            PublishJobCityActivity.request(context, this, callback);
        }
    }

    /**
     * Does nothing unless the context is a BaseActivity, so the busy state only shows on such
     * screens.
     */
    public void setOnBusy(Context context, boolean isOnBusy) {
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).setOnBusy(isOnBusy);
        }
    }

    public void addDisposable(Context context, Disposable disposable) {
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).addDisposable(disposable);
        }
    }
}
