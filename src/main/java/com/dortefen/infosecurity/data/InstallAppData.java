/*
 * Holds the three package-name lists filled by InstallAppCollector, tagged through the base
 * constructor with the install-app collection type code.
 */
package com.dortefen.infosecurity.data;

import com.dortefen.infosecurity.CollectType;

import java.util.List;

public class InstallAppData extends BaseSecInfoData {
    public List<String> sysAppList;
    public List<String> sysThirdAppList;
    public List<String> thirdAppList;

    public InstallAppData() {
        super(CollectType.GROUP_CONTROL_INSTALL_APP.getCode());
    }
}
