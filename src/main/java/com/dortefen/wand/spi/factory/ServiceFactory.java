/*
 * Deprecated contract that builds a T, given the Application instance.
 */
package com.dortefen.wand.spi.factory;

import android.app.Application;

@Deprecated
public interface ServiceFactory<T> {

    T onCreate(Application appContext);

}
