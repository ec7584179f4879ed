/*
 * Supplies the values that the operations module asks for through ParamCallBack. Location comes
 * from the location service found through Docker, the user id and VIP type from the cached user,
 * and the located city from shared preferences. Cookie, channel and device ids come from framework
 * helpers. Each getter reads its source on every call and nothing is cached here.
 */
package com.dortefen.bangjob.common.operations;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.operations.callback.ParamCallBack;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.rx.retrofit.JobInterceptor;
import com.dortefen.client.framework.service.location.CFLocationBaseService;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.UserLocalCache;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.client.framework.utils.sp.SpManager;

public class OperationParams implements ParamCallBack {


    @Override
    public double getLat() {
        CFLocationBaseService service= Docker.getService(CFLocationBaseService.class);
        // Falls back to 0 when Docker has no location service registered; getLon does the same.
        return service == null ? 0 : service.getLatitude();
    }

    @Override
    public double getLon() {
        CFLocationBaseService service= Docker.getService(CFLocationBaseService.class);
        return service == null ? 0 : service.getLongtitude();
    }

    @Override
    public long getUid() {
        // Prefers the locally cached user's id and asks UserHelper only when no cached user
        // exists.
        return UserLocalCache.getCacheUser() == null ? UserHelper.getUidLong() : UserLocalCache.getCacheUser().getUid();
    }

    @Override
    public String getCityName() {
       // Returns an empty string when no "locate_city" value has been stored.
       return SpManager.getSP().getString("locate_city","");
    }

    @Override
    public String getCookie() {
        return JobInterceptor.getCookie();
    }

    @Override
    public String getSource() {
        return String.valueOf(13);
    }

    @Override
    public String getChannel() {
        return AndroidUtil.getChannel(App.getApp());
    }

    @Override
    public String IsVip() {
       // Returns "-1" when no JobUserInfo instance is available.
       return JobUserInfo.getInstance() == null ? "-1" : JobUserInfo.getInstance().getUserType();
    }

    @Override
    public String getImei() {
        return AndroidUtil.getImei(Docker.getGlobalContext());
    }

    @Override
    public String getDeviceId() {
        return AndroidUtil.getDeviceId(Docker.getGlobalContext());
    }

    @Override
    public String getZcmType() {
        return "2";
    }
}
