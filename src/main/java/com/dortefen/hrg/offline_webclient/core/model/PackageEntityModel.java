/*
 * Parsed form of the update response, made of a package list and a cycle value.
 * json2PackageEntityModel parses a stream or a string. It then fills in fields the JSON leaves out
 * of each package's latest, pre and patch entries: the owning projectId, the patch flag and the
 * md5 the merged patch must match. Both overloads run the same post-processing, so a change to one
 * has to be copied to the other.
 */
package com.dortefen.hrg.offline_webclient.core.model;

import com.google.gson.annotations.SerializedName;
import com.dortefen.hrg.offline_webclient.utils.GsonUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PackageEntityModel {
    /**
     * Starts as an empty list; the null check in json2PackageEntityModel still covers a list set
     * to null by the JSON or by setItems.
     */
    @SerializedName("packages")
    public List<PackageInfoModel> packages = new ArrayList<>();

    /**
     * Defaults to 0, which cycleIsValid treats as invalid.
     */
    @SerializedName("cycle")
    public long cycle = 0;

    public PackageEntityModel() {
    }

    /**
     * Stores the given list as it is, which may be null.
     */
    public PackageEntityModel(List<PackageInfoModel> items) {
        this.packages = items;
    }

    public long getCycle() {
        return cycle;
    }

    /**
     * Returns null when GsonUtils returns null; null entries in the list are skipped.
     */
    public static PackageEntityModel json2PackageEntityModel(InputStream json) {
        PackageEntityModel packageEntityModel = GsonUtils.fromJsonIgnoreException(json, PackageEntityModel.class);
        if (packageEntityModel != null && packageEntityModel.getItems() != null) {
            for (PackageInfoModel item : packageEntityModel.getItems()) {
                if (item == null) {
                    continue;
                }
                // Each sub-entry takes the parent's projectId, because projectId is not read from
                // the JSON.
                if (item.latestPack != null) {
                    item.latestPack.setProjectId(item.getProjectId());
                }
                if (item.prePack != null) {
                    item.prePack.setProjectId(item.getProjectId());
                }
                if (item.patchPack != null) {
                    item.patchPack.setProjectId(item.getProjectId());
                    // With a latestPack md5 of "abc", the patch entry gets a mergedFileMd5 of
                    // "abc"; the value stays null when latestPack is missing.
                    item.patchPack.setPatch(true);
                    if (item.latestPack != null) {
                        item.patchPack.setMergedFileMd5(item.latestPack.getMd5());
                    }
                }
            }
        }
        return packageEntityModel;
    }

    /**
     * Same steps as the stream overload.
     */
    public static PackageEntityModel json2PackageEntityModel(String json) {
        PackageEntityModel packageEntityModel = GsonUtils.fromJsonIgnoreException(json, PackageEntityModel.class);
        if (packageEntityModel != null && packageEntityModel.getItems() != null) {
            for (PackageInfoModel item : packageEntityModel.getItems()) {
                if (item == null) {
                    continue;
                }
                if (item.latestPack != null) {
                    item.latestPack.setProjectId(item.getProjectId());
                }
                if (item.prePack != null) {
                    item.prePack.setProjectId(item.getProjectId());
                }
                if (item.patchPack != null) {
                    item.patchPack.setProjectId(item.getProjectId());
                    item.patchPack.setPatch(true);
                    if (item.latestPack != null) {
                        item.patchPack.setMergedFileMd5(item.latestPack.getMd5());
                    }
                }
            }
        }
        return packageEntityModel;
    }

    /**
     * Only a positive cycle is valid, so zero, negatives and a missing "cycle" are all invalid.
     */
    public boolean cycleIsValid() {
        return cycle > 0;
    }

    public void setItems(List<PackageInfoModel> packageInfoMap) {
        this.packages = packageInfoMap;
    }

    public List<PackageInfoModel> getItems() {
        return packages;
    }

}
