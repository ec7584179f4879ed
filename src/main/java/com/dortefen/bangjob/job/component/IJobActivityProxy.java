/*
 * Lists the activity lifecycle callbacks, back presses, activity results and ProxyEntity
 * responses, so a host can forward each of these events to one object that implements them.
 */
package com.dortefen.bangjob.job.component;

import android.content.Intent;
import android.os.Bundle;

import com.dortefen.client.framework.base.ProxyEntity;

public interface IJobActivityProxy {

    public void onCreate(Bundle saveInstanceState);

    public void onResume();

    public void onPause();

    public void onStart();

    public void onStop();

    public void onDestroy();

    /**
     * Unlike the lifecycle callbacks, this returns a boolean result to the caller.
     */
    boolean onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onResponse(ProxyEntity entity);

}
