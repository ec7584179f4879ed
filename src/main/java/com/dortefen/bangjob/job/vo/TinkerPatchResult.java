/*
 * Gson model holding a version, an md5 string, a path URL, a patch version, a build type and an
 * enable flag.
 */
package com.dortefen.bangjob.job.vo;

import com.google.gson.annotations.SerializedName;

public class TinkerPatchResult {

    @SerializedName("version")
    public String version;

    @SerializedName("md5")
    public String md5;

    @SerializedName("pathUrl")
    public String pathUrl;

    /**
     * The field initializers give defaults of "0" for patchVersion and 1 for enable. These stay in
     * place when the JSON omits those keys, because Gson builds the object through its no-argument
     * constructor.
     */
    @SerializedName("patchVersion")
    public String patchVersion = "0";

    @SerializedName("buildType")
    public int buildType;

    @SerializedName("enable")
    public int enable = 1;

    @Override
    public String toString() {
        return "TinkerPatchResult{" +
                "version='" + version + '\'' +
                ", md5='" + md5 + '\'' +
                ", pathUrl='" + pathUrl + '\'' +
                ", patchVersion='" + patchVersion + '\'' +
                ", buildType=" + buildType +
                ", enable=" + enable +
                '}';
    }
}
