package com.dortefen.cf;

import com.dortefen.cf.view.ViewInjector;

/**
 * 注解注入入口：x.view().inject(...)
 */
public final class x {

    private static final ViewInjector VIEW_INJECTOR = new ViewInjector();

    private x() {
    }

    public static ViewInjector view() {
        return VIEW_INJECTOR;
    }
}
