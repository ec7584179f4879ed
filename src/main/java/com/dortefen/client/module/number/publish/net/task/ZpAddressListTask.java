/*
 * Fetches one page of addresses of size PAGE_SIZE, optionally narrowed by address, info and
 * category IDs. Setters fill the fields before processParams runs. That method adds the caller
 * map, then the fixed page size, then each optional value that is set.
 */
package com.dortefen.client.module.number.publish.net.task;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.address.AddressParse;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

public class ZpAddressListTask extends ZpPublishBaseTask<AddressParse.Result> {

    /**
     * Sent as pagesize on every request, whatever page is asked for.
     */
    public static final int PAGE_SIZE = 20;

    private String addressId;

    private String infoId;

    private String cateId;

    private int page;

    private Map<String, Object> mParam;

    public ZpAddressListTask(String url, Map<String, Object> hashMap) {
        mParam = hashMap;
        setUrl(url);
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getAddressId() {
        return addressId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    protected void processParams() {
        if(null != mParam) {
            addParams(mParam);
        }
        addParam("pagesize", PAGE_SIZE);
        if(!TextUtils.isEmpty(addressId)) {
            addParam("addressid", addressId);
        }
        // Page 0, the int default, is left out of the request, so setPage(0) and never calling
        // setPage look the same. For example, setPage(3) sends page=3.
        if(page != 0) {
            addParam("page", page);
        }
        if (!TextUtils.isEmpty(infoId)) {
            addParam("infoId", infoId);
        }
        if (!TextUtils.isEmpty(cateId)) {
            addParam("cateId", cateId);
        }
    }
}
