/*
 * Contract for collectors: collect() builds one data record, possibly null, and code() names its
 * group with one of the constants below.
 */
package com.dortefen.infosecurity.collectors;

import com.dortefen.infosecurity.data.BaseSecInfoData;

public interface ICollector<T extends BaseSecInfoData> {
    int INIT_CODE = 0;
    int GROUP_CONTROL_BATTERY = 1;
    int GROUP_CONTROL_DEBUG = 2;
    int GROUP_CONTROL_NETWORK = 3;
    int GROUP_CONTROL_DEVICE = 4;
    int GROUP_CONTROL_EMULATOR = 5;
    int GROUP_CONTROL_HARDWARE = 6;
    int GROUP_CONTROL_INSTALL_APP = 7;

    T collect();
    int code();
}
