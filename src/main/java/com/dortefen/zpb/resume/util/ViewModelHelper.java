/*
 * Hands out ViewModels scoped to a fragment or an activity, all created through one
 * AndroidViewModelFactory that is built on first use from the application context supplied by
 * ResumeApiFactory.
 */
package com.dortefen.zpb.resume.util;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dortefen.zpb.resume.support.ResumeApiFactory;

/**
 * @class : ViewModel获取工具类
 * Fragment与Activity
 */
public final class ViewModelHelper {
    private static ViewModelProvider.Factory sFactory;

    private ViewModelHelper() {}

    private static ViewModelProvider.Factory getFactory() {
        // Checked again inside the lock so that only one caller builds the factory.
        if (sFactory == null) {
            synchronized (ViewModelHelper.class) {
                if (sFactory == null) {
                    ViewModelProvider.AndroidViewModelFactory factory =
                            ViewModelProvider.AndroidViewModelFactory.getInstance((Application) ResumeApiFactory.getResumeApi().getAppContext());
                    sFactory = factory;
                }
            }
        }
        return sFactory;
    }


    public static <T extends ViewModel> T getVM(Fragment fragment, Class<T> cls) {
        // A fragment-scoped instance is separate from one obtained for its activity.
        return new ViewModelProvider(fragment, getFactory()).get(cls);
    }

    public static <T extends ViewModel> T getVM(FragmentActivity activity, Class<T> cls) {
        return new ViewModelProvider(activity, getFactory()).get(cls);
    }

}
