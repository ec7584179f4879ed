/*
 * Contract for binding views into an activity, a view, or an object with its root view; the
 * inflater form returns a View.
 */
package com.dortefen.client.core.viewinjector.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ViewInjector {
    View inject(Object target, LayoutInflater inflater, ViewGroup container);

    void inject(Activity target);

    void inject(View view);

    void inject(Object fragment, View view);
}
