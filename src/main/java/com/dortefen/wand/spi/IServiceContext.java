/*
 * Callback that ServiceProvider.getImplement runs with the attached application right after
 * building an implementation.
 */
package com.dortefen.wand.spi;

import android.app.Application;

public interface IServiceContext {

    void onCreate(Application app);

}
