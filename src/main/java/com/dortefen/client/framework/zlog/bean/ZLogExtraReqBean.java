/*
 * Builds the extra device and app metadata sent with log uploads. The constructor fills an inner
 * value object from platform, app and network helpers and stores it as a JSON string in data, next
 * to an encode flag of 0. Every field is captured once, at construction, so a bean built earlier
 * keeps the network type and reporting time of that moment.
 */
package com.dortefen.client.framework.zlog.bean;

import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.MMKVHelper;

public class ZLogExtraReqBean {

    public int encode;
    public String data;

    public ZLogExtraReqBean(){
        this.encode = 0;
        this.data = JsonUtils.toJson(new ZLogExtraReqVo());
    }

    /**
     * A non-static inner class, so it can only be created through an enclosing bean instance,
     * which is what the outer constructor does.
     */
    public class ZLogExtraReqVo{
        public String system;   //操作系统
        public String system_version; //操作系统版本
        public String app_type; //应用类型
        public String app_version;//应用版本号
        public int version_code;//应用版本码
        public String build_id;//应用迭代版本号
        public String phone_type;//手机型号
        public String rom;//手机rom
        public String architecture;//处理器架构
        public boolean is_root;//终端是否ROOT
        public String app_channel;//渠道号
        public String deviceID;//手机唯一标识
        public String uid;//用户id
        public String network_type;//网络环境
        public long reporting_time;//上报时间

        public ZLogExtraReqVo(){
            system = "Android";
            system_version = AndroidUtil.getSystemVersion();
            app_type = "赶集直招商家版";
            app_version = AndroidUtil.getVersionName(Docker.getGlobalContext());
            version_code = AndroidUtil.getVersionCode(Docker.getGlobalContext());
            build_id = com.dortefen.client.framework.utils.AndroidUtil.getBuildVersion();
            phone_type = AndroidUtil.getModel();
            rom = AndroidUtil.getRom();
            architecture = com.dortefen.client.framework.utils.AndroidUtil.getCPUArch(Docker.getGlobalContext());
            is_root = com.dortefen.client.framework.utils.AndroidUtil.isRoot();
            app_channel = com.dortefen.client.framework.utils.AndroidUtil.getChannel(Docker.getGlobalContext());
            deviceID = com.dortefen.client.framework.utils.AndroidUtil.getDeviceId(Docker.getGlobalContext());
            // Reads the last uid saved after a successful login and defaults to an empty string
            // when none is stored.
            uid = MMKVHelper.getKV().decodeString(UserComponent.LAST_PASSPORT_LOGIN_SUCCESS_UID, "");
            network_type = NetworkDetection.getNetworkType(Docker.getGlobalContext());
            // Milliseconds since the epoch, taken when this object is built rather than when the
            // request is sent.
            reporting_time = System.currentTimeMillis();
        }
    }
}
