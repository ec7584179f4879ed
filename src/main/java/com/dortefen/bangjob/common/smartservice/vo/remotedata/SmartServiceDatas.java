/*
 * Holds a map from string keys to lists of remote data entries.
 */
package com.dortefen.bangjob.common.smartservice.vo.remotedata;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartServiceDatas {
    private Map<String, List<ISmartRemoteData>> datas;

    public Map<String, List<ISmartRemoteData>> getDatas() {
        // Lazily creates an empty HashMap when the map was never set or was set to null, so
        // getDatas never returns null and callers can add to the result directly.
        if (null == datas) {
            datas = new HashMap<String, List<ISmartRemoteData>>();
        }
        return datas;
    }

    public void setDatas(Map<String, List<ISmartRemoteData>> datas) {
        this.datas = datas;
    }
}
