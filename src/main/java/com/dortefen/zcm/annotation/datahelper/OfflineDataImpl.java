/*
 * Holds a fixed set of event IDs and answers whether a given ID is in it.
 */
package com.dortefen.zcm.annotation.datahelper;

import java.util.HashSet;

public final class OfflineDataImpl {
    private static HashSet offlineDataSet = new HashSet();

    static {
        offlineDataSet.add("bjob_create_company_success");
        offlineDataSet.add("bjob_create_company_suc_pub_fail");
        offlineDataSet.add("zcm_rank_zdyd1_click");
        offlineDataSet.add("zcm_rank_zdyd2_show");
    }

    /**
     * Exact, case-sensitive match against the four static entries; any other ID returns false.
     */
    public static boolean isOfflineData(String eventid) {
        return offlineDataSet.contains(eventid);
    }
}
