package com.dortefen.wand.spi.factory;

import android.app.Application;

@Deprecated
public class DefaultServiceFactory<T> implements ServiceFactory<T> {

    private final Class<T> implClass;

    public DefaultServiceFactory(Class<T> implClass) {
        this.implClass = implClass;
    }

    @Override
    public T onCreate(Application appContext) {
        // appContext is ignored. Needs an accessible no-arg constructor; these failures are
        // rethrown as an IllegalStateException carrying the cause.
        T service = null;
        try {
            service = implClass.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalStateException("Cannot instantiate " + implClass.getName(), e);
        }
        return service;
    }
}
