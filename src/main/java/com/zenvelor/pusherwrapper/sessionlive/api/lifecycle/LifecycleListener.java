/*
 * Declares the six lifecycle events that LifecycleFragment forwards, one method for each stage
 * from create to destroy.
 */
package com.zenvelor.pusherwrapper.sessionlive.api.lifecycle;

import android.os.Bundle;

public interface LifecycleListener {
    void onCreate(Bundle savedInstanceState);
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();

}
