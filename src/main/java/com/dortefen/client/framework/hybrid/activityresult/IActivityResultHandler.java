package com.dortefen.client.framework.hybrid.activityresult;

import android.content.Intent;

import com.dortefen.client.framework.hybrid.core.WebContext;

public interface IActivityResultHandler {

    void onActivityResult(WebContext context, int requestCode, int resultCode, Intent data);
}
