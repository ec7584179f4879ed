package com.dortefen.infosecurity;

import com.dortefen.infosecurity.data.BaseSecInfoData;

/**
 * Receives each collected security data item for upload.
 */
public interface IDataReport {
    void onReport(BaseSecInfoData data);
}
