// Stand-in for the push SDK's configuration (com.dortefen.wbpush.PushConfig): holds what the app sets.
package com.dortefen.wbpush;

import com.dortefen.wbpush.suppliers.getui.PushSupplierForGetui;

import java.util.ArrayList;
import java.util.List;

public class PushConfig {
    public final List<Object> suppliers = new ArrayList<>();
    public String appId;
    public String appKey;
    public String launcherActivityName;
    public String appPn;
    public boolean enableMiPush;
    public boolean backgroundStartCompatEnable;
    public boolean enableLog;
    public boolean onlineEnvironment;
    public boolean enableJump;

    public PushConfig addSuppliers(PushSupplierForGetui supplier) {
        suppliers.add(supplier);
        return this;
    }

    public PushConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public PushConfig setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public PushConfig setLauncherActivityName(String name) {
        this.launcherActivityName = name;
        return this;
    }

    public PushConfig setEnableMiPush(boolean enable) {
        this.enableMiPush = enable;
        return this;
    }

    public PushConfig setBackgroundStartCompatEnable(boolean enable) {
        this.backgroundStartCompatEnable = enable;
        return this;
    }

    public PushConfig setAppPn(String appPn) {
        this.appPn = appPn;
        return this;
    }

    public PushConfig setEnableLog(boolean enable) {
        this.enableLog = enable;
        return this;
    }

    public PushConfig setOnlineEnvironment(boolean online) {
        this.onlineEnvironment = online;
        return this;
    }

    public PushConfig setEnableJump(boolean enable) {
        this.enableJump = enable;
        return this;
    }
}
