package com.dortefen.client.framework.hybrid.life;

import com.dortefen.client.framework.hybrid.core.WebContext;

public interface IActivitylifeRegister {

    void registerOnActivitylifeListener(WebContext context, IActivityLifeHandler parser);
}
