package com.dortefen.client.framework.base;

import android.app.Activity;
import android.content.Intent;

public interface IOnActivityResultListener {

    /**
     * @return true when the result was handled
     */
    boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
