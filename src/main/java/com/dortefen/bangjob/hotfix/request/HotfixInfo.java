package com.dortefen.bangjob.hotfix.request;

import java.util.Arrays;

/**
 * 补丁包信息：来自补丁配置文件或配置接口，安装成功后以 JSON 存入 SP
 */
public class HotfixInfo {

    private String version;
    private String patchVer;
    private String md5;
    private String url;
    private int enalbe;
    private String[] exChannels;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPatchVer() {
        return patchVer;
    }

    public void setPatchVer(String patchVer) {
        this.patchVer = patchVer;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getEnalbe() {
        return enalbe;
    }

    public void setEnalbe(int enalbe) {
        this.enalbe = enalbe;
    }

    public String[] getExChannels() {
        return exChannels;
    }

    public void setExChannels(String[] exChannels) {
        this.exChannels = exChannels;
    }

    /**
     * 补丁的标识，也是补丁文件名（去掉 .patch）：带上应用版本号，换版本后旧补丁文件会被清理
     */
    public String getTargetToken() {
        return version + "_" + patchVer;
    }

    @Override
    public String toString() {
        return "HotfixInfo{version='" + version + "', patchVer='" + patchVer + "', md5='" + md5
                + "', url='" + url + "', enalbe=" + enalbe + ", exChannels=" + Arrays.toString(exChannels) + "}";
    }
}
