/*
 * Sends each trace event to two log ids, zcmLog and defaultLog, through NewLogger.traceById. The
 * event is given either as a key, a value and two extra name/value pairs, or as a prepared map.
 */
package com.dortefen.bangjob.common.trace;

import com.dortefen.bangjob.common.logger.NewLogger;
import com.dortefen.client.core.utils.StringUtils;

import java.util.Map;

public class Trace {
    public static void trace(String k, String v, String extendParam1, String extendValue1, String extendParam2, String extendValue2) {
        NewLogger.traceById("zcmLog", k, v, extendParam1, extendValue1, extendParam2, extendValue2);
        NewLogger.traceById("defaultLog", k, v, extendParam1, extendValue1, extendParam2, extendValue2);
    }

    /**
     * Writes k, and v0 when v is non-empty, into the caller's own map, overwriting any entries
     * under those keys. A null map falls back to the six-argument form with empty extras.
     */
    public static void trace(String k, String v, Map<String, String> map) {
        if (map != null) {
            map.put("k", k);
            if (!StringUtils.isNullOrEmpty(v)) {
                map.put("v0", v);
            }
            NewLogger.traceById("zcmLog", map);
            NewLogger.traceById("defaultLog", map);
        } else {
            trace(k, v, "", "", "", "");
        }
    }
}
