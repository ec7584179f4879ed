package com.dortefen.client.framework.hybrid.activityresult;

import com.dortefen.client.framework.hybrid.core.WebContext;

public interface IActivityResultRegister {

    void registerOnActivityResultListener(int requestCode, WebContext context, IActivityResultHandler parser);
}
