/*
 * Gives a route's source context, its name, and a way to close it.
 */
package com.dortefen.client.framework.jump.router.core;

import android.content.Context;

public interface IRouterSource {
    Context sourceContext();

    void sourceClose();

    String sourceName();
}
