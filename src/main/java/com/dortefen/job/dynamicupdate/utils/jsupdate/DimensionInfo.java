/*
 * Supplies the query parameters that UpdateInfoProxy attaches to its update request.
 */
package com.dortefen.job.dynamicupdate.utils.jsupdate;

import java.util.Map;

public interface DimensionInfo {
    public Map<String, String> init();
}
