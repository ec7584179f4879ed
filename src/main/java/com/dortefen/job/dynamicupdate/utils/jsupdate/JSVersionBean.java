package com.dortefen.job.dynamicupdate.utils.jsupdate;

import android.text.TextUtils;

/**
 * js版本信息：apk版本 + js版本，文件中存为 "apk_version|js_version"
 */
public class JSVersionBean {
    public String apk_version;
    public String js_version;

    public JSVersionBean(String apkVersion, String jsVersion) {
        this.apk_version = apkVersion;
        this.js_version = jsVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JSVersionBean)) {
            return false;
        }
        JSVersionBean other = (JSVersionBean) o;
        return TextUtils.equals(apk_version, other.apk_version) && TextUtils.equals(js_version, other.js_version);
    }

    @Override
    public int hashCode() {
        return (apk_version == null ? 0 : apk_version.hashCode()) * 31 + (js_version == null ? 0 : js_version.hashCode());
    }

    @Override
    public String toString() {
        return apk_version + "|" + js_version;
    }
}
