/*
 * Hook that ServiceProvider calls with the Application on each service it creates.
 */
package com.dortefen.wand.spi.android;

import android.app.Application;

public interface IServiceContext {
    void onCreate(Application application);
}
