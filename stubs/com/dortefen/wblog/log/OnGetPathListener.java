// Stand-in for the WLog SDK's log-file path callback (see WLog).
package com.dortefen.wblog.log;

public interface OnGetPathListener {
    void onGetFilePath(String[] paths);
}
