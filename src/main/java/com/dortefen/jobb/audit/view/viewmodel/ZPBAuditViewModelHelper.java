/*
 * Hands out view models scoped to a fragment or an activity, all created through one shared
 * AndroidViewModelFactory. The factory is built lazily from the first Application passed in and is
 * reused afterwards.
 */
package com.dortefen.jobb.audit.view.viewmodel;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ZPBAuditViewModelHelper {
    private static ViewModelProvider.Factory sFactory;

    private ZPBAuditViewModelHelper() {

    }

    /**
     * Uses double-checked locking, so the factory is created once even if several threads call
     * this first.
     */
    private static ViewModelProvider.Factory getFactory(Application application) {
        if (sFactory == null) {
            synchronized (ZPBAuditViewModelHelper.class) {
                if (sFactory == null) {
                    sFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
                }
            }
        }
        return sFactory;
    }

    /**
     * The fragment must be attached, because its activity supplies the Application. The instance
     * is scoped to the fragment, so it differs from the one that the activity overload returns.
     */
    public static <T extends ViewModel> T getVM(Fragment fragment, Class<T> clz) {
        return new ViewModelProvider(fragment, getFactory(fragment.getActivity().getApplication())).get(clz);
    }

    public static <T extends ViewModel> T getVM(FragmentActivity activity, Class<T> clz) {
        return new ViewModelProvider(activity, getFactory(activity.getApplication())).get(clz);
    }
}
