/*
 * Sends an encrypted COMPANY_SET_ADDRESS request that changes the company address. It carries the
 * user id, the address text, longitude and latitude as strings, and three integer area ids
 * (cityid, localid, sqid). The raw Wrapper02 reply is passed on unparsed on the main thread, so
 * callers must check its result code themselves.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Function：
 * 修改公司地址
 * <p>
 * e.g. uid       --- 用户ID
 *      address   --- 地址
 *      longitude --- 经度
 *      latitude  --- 纬度
 */
public class CompanySetAddressTask extends AbstractEncrptyRetrofitTask<Wrapper02> {

    public CompanySetAddressTask(String address, String longitude, String latitude, int cityid, int localid, int sqid) {
        super(JobRetrofitEncrptyInterfaceConfig.COMPANY_SET_ADDRESS);
        addParams("uid", mUid);
        addParams("address", address);
        addParams("longitude", longitude);
        addParams("latitude", latitude);
        addParams("cityid", cityid);
        addParams("localid", localid);
        addParams("sqid", sqid);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return encrptyExeForObservable().observeOn(AndroidSchedulers.mainThread());
    }

}
